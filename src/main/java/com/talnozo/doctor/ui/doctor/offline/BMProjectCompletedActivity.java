/*
 * Shows a message that a patient's service list was created and a QR code for the share URL, both
 * taken from intent extras, under a transparent status bar with dark icons.
 */
package com.talnozo.doctor.ui.doctor.offline;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.talnozo.doctor.R;
import com.talnozo.doctor.ui.BaseActivity;
import com.talnozo.doctor.util.ZXingUtils;

public class BMProjectCompletedActivity extends BaseActivity {

    @BindView(R.id.tv_patient_project_completed_show)
    TextView mTvPatientProjectCompletedShow;
    @BindView(R.id.img_qr_code)
    ImageView mImgQrCode;

    @BindView(R.id.vBar)
    View mVBar;

    private String patientName;
    private String shareUrl;

    /**
     * Nothing is injected into this screen.
     */
    @Override
    protected void bm_initInjector() {

    }

    @Override
    public void bm_setStatusBar() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.transparentStatusBar()  //透明状态栏
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public int bm_initContentView() {
        return R.layout.activity_project_completed;
    }

    @Override
    protected void bm_initUiAndListener() {
        patientName = getIntent().getStringExtra("patientName");
        shareUrl = getIntent().getStringExtra("shareUrl");

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mVBar.getLayoutParams();
        // The spacer view takes the status bar's height, so the content starts below the
        // transparent bar.
        layoutParams.height = BarUtils.getStatusBarHeight();
        mVBar.setLayoutParams(layoutParams);

        findViewById(R.id.img_go_back).setOnClickListener(view -> finish());

        mTvPatientProjectCompletedShow.setText(patientName + "的项目服务清单已生成");
        int qrSize = ConvertUtils.dp2px(getViewContext().getResources().getDimension(R.dimen.px_200));
        // Encodes shareUrl into a square bitmap of qrSize pixels on each side.
        mImgQrCode.setImageBitmap(ZXingUtils.createQRImage(shareUrl, qrSize, qrSize, null));
    }
}
