/*
 * Dialog that shows a QR code of the share URL, with a title and a tip that say 处方 or 治疗单
 * depending on the bean's type, plus the patient line from SendWechatDialog.patientInfo. The views
 * are filled in onCreate, so nothing is built until the dialog is first shown. Both buttons just
 * close it.
 */
package com.talnozo.doctor.ui.doctor.prescription.chinesemedicine.options.success.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.prescription.BMPrescriptionDetailBean;
import com.talnozo.doctor.util.ZXingUtils;

/**
 * 扫码发送：显示处方（或治疗单）分享链接的二维码，患者用微信扫码查看。
 */
public class SendScanDialog extends Dialog {

    /** perscriptionTypeId of a treatment sheet */
    private static final int TYPE_TREATMENT_SHEET = 3;

    private final String mShareUrl;
    private final BMPrescriptionDetailBean mBean;

    public SendScanDialog(Context context, String shareUrl, BMPrescriptionDetailBean bean) {
        super(context, R.style.CustomDialog);
        this.mShareUrl = shareUrl;
        this.mBean = bean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_send_scan);

        // A null bean or a null type id counts as a prescription. The null check comes before the
        // Integer is unboxed for the comparison, so the comparison cannot throw.
        boolean isTreatmentSheet = mBean != null && mBean.getPerscriptionTypeId() != null
                && mBean.getPerscriptionTypeId() == TYPE_TREATMENT_SHEET;
        String what = isTreatmentSheet ? "治疗单" : "处方";

        TextView tvTitle = findViewById(R.id.tv_title);
        TextView tvPatient = findViewById(R.id.tv_patient_info);
        TextView tvTip = findViewById(R.id.tv_tip);
        ImageView imgQrCode = findViewById(R.id.img_qr_code);

        tvTitle.setText("扫码查看" + what);
        tvPatient.setText(SendWechatDialog.patientInfo(mBean));
        tvTip.setText("请患者使用微信扫描二维码，查看" + what);
        // 200 dp converted to pixels for a square code; at a density of 3 it is 600 × 600 px.
        int size = ConvertUtils.dp2px(200);
        imgQrCode.setImageBitmap(ZXingUtils.createQRImage(mShareUrl, size, size, null));

        findViewById(R.id.img_close).setOnClickListener(v -> dismiss());
        findViewById(R.id.btn_done).setOnClickListener(v -> dismiss());
    }
}
