/*
 * Shows a prescription share card built from the SharePrescriptionInfoBean that the caller puts in
 * the "shareInfo" intent extra: doctor name, department, avatar, a label with the patient name,
 * the usage text, the total price and a QR code. The save button captures the fl_container view as
 * a bitmap and passes it to saveImage. saveImage hands that bitmap to WXAPIUtils.shareWechat and
 * closes the activity. The view fields are null until ButterKnife.bind runs, so binding must come
 * after setContentView and before any field is read.
 */
package com.talnozo.doctor.ui.doctor.myprescription.detail;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.gyf.barlibrary.ImmersionBar;
import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.SharePrescriptionInfoBean;
import com.talnozo.doctor.util.WXAPIUtils;
import com.talnozo.doctor.util.ZXingUtils;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 医生处方分享
 */
public class BMSharePrescriptionActivity extends AppCompatActivity {

    @BindView(R.id.tv_doctor_name)
    TextView mTvDoctorName;
    @BindView(R.id.img_qr_code)
    ImageView imgQRCode;
    @BindView(R.id.img_doctor_head)
    CircleImageView mImgDoctorHead;
    @BindView(R.id.tv_doctor_dept)
    TextView mTvDoctorDept;
    @BindView(R.id.tv_who_prescription)
    TextView mTvWhoPrescription;
    @BindView(R.id.tv_prescription_use)
    TextView mTvUse;
    @BindView(R.id.tv_total_price)
    TextView mTvTotalPrice;
    @BindView(R.id.btn_save)
    Button mBtnSave;
    @BindView(R.id.fl_container)
    FrameLayout mFlContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_prescription);
        // Binding looks views up in the content set on the line above, so the order matters. Every
        // field below reads null until this call.
        ButterKnife.bind(this);
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        // The caller must store the bean under the key "shareInfo"; the cast assumes that exact
        // type.
        SharePrescriptionInfoBean shareInfoBean =
                (SharePrescriptionInfoBean) this.getIntent().getSerializableExtra("shareInfo");
        mTvDoctorName.setText(shareInfoBean.getDoctorName());
        mTvDoctorDept.setText(shareInfoBean.getDoctorDeptName());
        // The avatar is loaded only when the URL is non-empty. Otherwise the image the layout
        // declares stays in place.
        if (!TextUtils.isEmpty(shareInfoBean.getDoctorHeadUrl())) {
            Glide.with(this)
                    .load(shareInfoBean.getDoctorHeadUrl())
                    .into(mImgDoctorHead);
        }
        mTvWhoPrescription.setText(shareInfoBean.getPatientName() + "的处方");
        // Each comma becomes a line break, so "a,b,c" shows as three lines.
        mTvUse.setText(shareInfoBean.
                getUsageAndDosage().replace(",", "\n"));
        // The price is inserted after a fixed leading symbol through the %s slot.
        mTvTotalPrice.setText(String.format("\uffe5%s", shareInfoBean.getTotalPrice()));
        String qrCode ;
        // An empty share code falls back to the app name string, so the QR image always encodes
        // some text.
        if (TextUtils.isEmpty(shareInfoBean.getShareQRCode())) {
            qrCode = getString(R.string.app_name);
        }else {
            qrCode = shareInfoBean.getShareQRCode();
        }
        // The px_80 dimension is passed through dp2px, and the result is used as both width and
        // height, which keeps the QR image square.
        int dp = ConvertUtils.dp2px(getResources().getDimension(R.dimen.px_80));
        imgQRCode.setImageBitmap(ZXingUtils.createQRImage(qrCode, dp,dp, null));
        mBtnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The drawing cache is switched on only for this capture and is switched off again
                // once the bitmap has been created. The capture covers the whole container, so
                // everything inside it appears in the saved image.
                mFlContainer.setDrawingCacheEnabled(true);
                mFlContainer.buildDrawingCache();
                Bitmap bitmap = Bitmap.createBitmap(mFlContainer.getDrawingCache());
                mFlContainer.setDrawingCacheEnabled(false);
                saveImage(bitmap);
            }
        });
    }

    /**
     * A null bitmap is only logged, and the activity stays open. Any other bitmap is handed to the
     * share helper, and then the activity finishes.
     */
    public void saveImage(Bitmap bitmap) {
        if (bitmap == null) {
            LogUtils.d("bitMap null");
            return;
        }

        WXAPIUtils.shareWechat(this, bitmap);
        finish();

    }

    /**
     * 调用微信api
     */
    private void getWechatApi() {
        ToastUtils.showLong("保存成功");

        try {
            Intent it = new Intent(Intent.ACTION_MAIN);
            ComponentName cn = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            it.addCategory(Intent.CATEGORY_LAUNCHER);
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            it.setComponent(cn);
            startActivity(it);
            finish();
        } catch (ActivityNotFoundException e) {
            ToastUtils.showLong("检查到您\u2f3f机没有安装微信，请安装后使\u2f64该功能");
            finish();
        }
    }
}
