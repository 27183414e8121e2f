/*
 * Dialog with a share card showing the doctor line, the patient line, a tip and a QR code of the
 * share URL. The card is drawn into a bitmap and sent to WeChat when the doctor taps send.
 * onCreate fills the card; send needs the card to be laid out and an Activity found by unwrapping
 * the constructor's context. patientInfo is package-visible so SendScanDialog can use the same
 * patient line.
 */
package com.talnozo.doctor.ui.doctor.prescription.chinesemedicine.options.success.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.prescription.BMPrescriptionDetailBean;
import com.talnozo.doctor.library.util.ToastUtil;
import com.talnozo.doctor.util.WXAPIUtils;
import com.talnozo.doctor.util.ZXingUtils;

/**
 * 发送到微信：一张带二维码（处方或治疗单的分享链接）的卡片，确认后把卡片图片经 WXAPIUtils 分享给微信好友，
 * 患者长按识别二维码即可查看。
 */
public class SendWechatDialog extends Dialog {

    /** perscriptionTypeId of a treatment sheet */
    private static final int TYPE_TREATMENT_SHEET = 3;

    /**
     * Kept so send can look for the hosting Activity, which WXAPIUtils.shareWechat takes as its
     * first argument.
     */
    private final Context mContext;
    private final String mShareUrl;
    private final BMPrescriptionDetailBean mBean;

    private View mCard;

    public SendWechatDialog(Context context, String shareUrl, BMPrescriptionDetailBean bean) {
        super(context, R.style.CustomDialog);
        this.mContext = context;
        this.mShareUrl = shareUrl;
        this.mBean = bean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_send_wechat);

        // Same rule as in SendScanDialog: only a non-null type id equal to 3 means a treatment
        // sheet.
        boolean isTreatmentSheet = mBean != null && mBean.getPerscriptionTypeId() != null
                && mBean.getPerscriptionTypeId() == TYPE_TREATMENT_SHEET;
        String what = isTreatmentSheet ? "治疗单" : "处方";

        mCard = findViewById(R.id.ll_share_card);
        TextView tvDoctor = findViewById(R.id.tv_doctor_info);
        TextView tvPatient = findViewById(R.id.tv_patient_info);
        TextView tvTip = findViewById(R.id.tv_tip);
        ImageView imgQrCode = findViewById(R.id.img_qr_code);

        // With name X and department Y the line reads "X医生（Y）为您开具了处方". With no name it starts with
        // plain 医生, and the department is still added if present.
        String doctor = mBean == null || TextUtils.isEmpty(mBean.getDoctorName()) ? "医生" : mBean.getDoctorName() + "医生";
        if (mBean != null && !TextUtils.isEmpty(mBean.getDeptName())) {
            doctor = doctor + "（" + mBean.getDeptName() + "）";
        }
        tvDoctor.setText(doctor + "为您开具了" + what);
        tvPatient.setText(patientInfo(mBean));
        tvTip.setText("长按识别二维码，查看" + what);
        // 180 dp here, a little smaller than the 200 dp code in SendScanDialog.
        int size = ConvertUtils.dp2px(180);
        imgQrCode.setImageBitmap(ZXingUtils.createQRImage(mShareUrl, size, size, null));

        findViewById(R.id.btn_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.btn_send).setOnClickListener(v -> send());
    }

    /**
     * Draws the card into a bitmap and shares it with a WeChat friend.
     */
    private void send() {
        Activity activity = findActivity(mContext);
        // A card that has not been laid out has zero width or height, and Bitmap.createBitmap
        // throws in that case, so both sizes are checked before drawing.
        if (activity == null || mCard.getWidth() == 0 || mCard.getHeight() == 0) {
            ToastUtil.showToast("分享失败，请重试");
            return;
        }
        // ARGB_8888 takes 4 bytes per pixel, so a 900 × 1200 px card needs 4,320,000 bytes.
        Bitmap bitmap = Bitmap.createBitmap(mCard.getWidth(), mCard.getHeight(), Bitmap.Config.ARGB_8888);
        // Draws only the card view and its children at their current layout, not the dialog's
        // buttons around it.
        mCard.draw(new Canvas(bitmap));
        WXAPIUtils.shareWechat(activity, bitmap);
        // Runs right after shareWechat returns, whatever happens to the share afterwards.
        dismiss();
    }

    private static Activity findActivity(Context context) {
        // Walks the wrapper chain, for example through a ContextThemeWrapper, until it reaches an
        // Activity. A context that is not a wrapper, or a chain with no Activity in it, ends in
        // null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * "张三 男 35岁" of the prescription's patient; empty without a bean.
     */
    static String patientInfo(BMPrescriptionDetailBean bean) {
        // A null bean gives "", with no 患者： prefix. A bean with an empty name, sex 2 and age 35
        // gives "患者： 女 35岁"; any sex other than 1 or 2 leaves an empty sex between two spaces.
        if (bean == null) return "";
        String name = TextUtils.isEmpty(bean.getPatientName()) ? "" : bean.getPatientName();
        String sex = bean.getPatientSex() == 1 ? "男" : (bean.getPatientSex() == 2 ? "女" : "");
        return "患者：" + name + " " + sex + " " + bean.getPatientAge() + "岁";
    }
}
