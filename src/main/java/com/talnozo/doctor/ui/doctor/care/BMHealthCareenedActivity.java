/*
 * Shows a finished health-care prescription passed in the launching Intent, with its medicinal
 * lines, usage, advice, diagnosis and a QR code, and can save the top detail block to the photo
 * album. bm_initUiAndListener reads the prescription, fills the text views, builds the medicinal
 * summary through getMedicinalMaterialsShowStr and draws the QR code. The save button first asks
 * for storage permission; on consent the detail layout is copied into a bitmap and handed to
 * saveImage, which writes through a MediaStore row on Android 10 and later and through insertImage
 * before that.
 */
package com.talnozo.doctor.ui.doctor.care;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.HealthPrescriptionBean;
import com.talnozo.doctor.inter.BMPermissionCallBack;
import com.talnozo.doctor.library.util.ToastUtil;
import com.talnozo.doctor.ui.BaseActivity;
import com.talnozo.doctor.util.BMPermissionShowUtils;
import com.talnozo.doctor.util.ZXingUtils;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;

/**
 * desc : 保健处方单显示页面
 */
public class BMHealthCareenedActivity extends BaseActivity {


    @BindView(R.id.vBar)
    View mVBar;

    @Override
    public void bm_setStatusBar() {
        //透明状态栏
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.transparentStatusBar().statusBarDarkFont(true).init();
    }

    @Override
    public int bm_initContentView() {
        return R.layout.activity_health_care_careened;
    }

    @Override
    protected void bm_initInjector() {

    }

    /**
     * Container captured as the image when saving, so only views inside it appear in the saved
     * picture.
     */
    @BindView(R.id.cl_top_detail)
    ConstraintLayout mClTopDetail;

    @BindView(R.id.tv_project_name)
    TextView mTvProjectName;

    @BindView(R.id.tv_project_des)
    TextView mTvProjectDes;

    @BindView(R.id.tv_dosage_form)
    TextView mTvDosageForm;

    @BindView(R.id.tv_project_price)
    TextView mTvProjectPrice;

    @BindView(R.id.tv_medicinal_materials)
    TextView mTvMedicinalMaterials;

    @BindView(R.id.tv_usage)
    TextView mTvUsage;

    @BindView(R.id.tv_doctor_advice)
    TextView mTvDoctorAdvice;

    @BindView(R.id.tv_diagnosis)
    TextView mTvDiagnosis;

    @BindView(R.id.btn_save_to_album)
    Button mBtSaveToAlbum;

    @BindView(R.id.img_result_pay_qr_code)
    ImageView mImgResultPayQrCode;

    private HealthPrescriptionBean editDetail;


    @Override
    protected void bm_initUiAndListener() {
        //重新设置控制栏目高度
        LinearLayout.LayoutParams layoutParamsStatusBar = (LinearLayout.LayoutParams) mVBar.getLayoutParams();
        layoutParamsStatusBar.height = BarUtils.getStatusBarHeight();
        mVBar.setLayoutParams(layoutParamsStatusBar);

        findViewById(R.id.img_go_back).setOnClickListener(v -> finish());


        // Same extra key as the edit page but holding a HealthPrescriptionBean; a missing value
        // closes the page and skips the rest of setup.
        editDetail = (HealthPrescriptionBean) getIntent().getSerializableExtra("editCareInfo");
        if (editDetail == null) {
            finish();
            ToastUtil.showToast("数据异常");
            return;
        }

        mTvProjectName.setText(editDetail.getPrescriptionName());
        mTvProjectDes.setText(editDetail.getEfficacy());
        mTvDosageForm.setText(editDetail.getProcessMethodName());
        mTvProjectPrice.setText(String.valueOf(editDetail.getPrice()));

        // Usage type 1 shows a total built from amount and units; any other type shows the custom
        // usage text, or blank when that is empty.
        if (editDetail.getUsageType() == 1) {
            String medicinalQtyUnit = "共" + editDetail.getUasgeAmount() + editDetail.getUasgeUnits();
            mTvUsage.setText(medicinalQtyUnit);
        } else {
            mTvUsage.setText(TextUtils.isEmpty(editDetail.getUsageCustom()) ? "" : editDetail.getUsageCustom());
        }
        mTvDoctorAdvice.setText(editDetail.getOrderAdded());
        // The two diagnosis parts are joined with a semicolon, so a and b give "a;b", and a null
        // part appears as the text null.
        String diagnosisStr = editDetail.getDebate() + ";" + editDetail.getDialectical();
        mTvDiagnosis.setText(diagnosisStr);

        mTvMedicinalMaterials.setText(getMedicinalMaterialsShowStr());

        // The dimension value goes through dp2px and is used as both width and height of the
        // square QR bitmap.
        int layoutMargin = ConvertUtils.dp2px(getViewContext().getResources().getDimension(R.dimen.px_120));
        mImgResultPayQrCode.setImageBitmap(ZXingUtils.createQRImage(editDetail.getQrCodeUrl(), layoutMargin, layoutMargin, null));

        mBtSaveToAlbum.setOnClickListener(v -> BMPermissionShowUtils.showWriteReadPermissionRequest(getViewContext(), new BMPermissionCallBack() {
            @Override
            public void onAgree() {
                // The drawing cache is on only long enough to copy it into a new bitmap, so the
                // copy stays valid after the cache is turned off again.
                mClTopDetail.setDrawingCacheEnabled(true);
                mClTopDetail.buildDrawingCache();
                Bitmap bitmap = Bitmap.createBitmap(mClTopDetail.getDrawingCache());
                mClTopDetail.setDrawingCacheEnabled(false);
                saveImage(bitmap);
            }

            @Override
            public void onRefuse() {
                ToastUtil.showToast("没有文件读写权限，无法保存");
            }
        }));

    }

    /**
     * Builds the medicinal summary: each entry is the name, a space, the amount truncated to an
     * int and then the units; entries are joined by a separator, capped at eight, and followed by
     * a closing suffix.
     */
    private String getMedicinalMaterialsShowStr() {
        // An empty list returns an empty string, without the suffix.
        if (editDetail.getDetailList().isEmpty()) {
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder();
        if (editDetail.getDetailList().size() <= 8) {
            for (int i = 0; i < editDetail.getDetailList().size(); i++) {
                HealthPrescriptionBean.DetailListDTO detailListDTO = editDetail.getDetailList().get(i);
                // intValue drops any fractional part of the amount before it is printed.
                stringBuilder.append(detailListDTO.getPhamName()).append(" ").append(BigDecimal.valueOf(detailListDTO.getAmount()).intValue()).append(detailListDTO.getUnits());
                // No separator follows the last entry, so three lines give two separators.
                if (i < editDetail.getDetailList().size() - 1) {
                    stringBuilder.append("、");
                }
            }
        } else {
            // With more than eight lines only the first eight are shown, so 12 lines give 8
            // entries and 7 separators.
            for (int i = 0; i < 8; i++) {
                HealthPrescriptionBean.DetailListDTO detailListDTO = editDetail.getDetailList().get(i);
                stringBuilder.append(detailListDTO.getPhamName()).append(" ").append(BigDecimal.valueOf(detailListDTO.getAmount()).intValue()).append(detailListDTO.getUnits());
                if (i < 7) {
                    stringBuilder.append("、");
                }
            }
        }
        // The suffix is added in both branches, even when every line fits.
        stringBuilder.append(" ").append("等中药药材");
        return stringBuilder.toString();
    }


    public void saveImage(Bitmap bitMap) {
        // A null bitmap is only logged, and no toast is shown.
        if (bitMap == null) {
            LogUtils.d("bitMap null");
            return;
        }
        boolean saveSuccess = false;
        // On Android 10 and later a MediaStore row is inserted with empty ContentValues and the
        // bitmap is written into it as a JPEG at quality 100.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver resolver = getContentResolver();
            ContentValues contentValues = new ContentValues();
            // 插入图片信息
            Uri insert = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            // 再已创建的Uri下创建文件。
            // The stream is closed when the try ends; a null Uri from insert is not checked before
            // it is opened.
            try (OutputStream os = resolver.openOutputStream(insert, "rw")) {
                // 保存图片
                saveSuccess = bitMap.compress(Bitmap.CompressFormat.JPEG, 100, os);
                if (saveSuccess) {
                    ToastUtil.showToast("保存成功");
                } else {
                    ToastUtil.showToast("保存失败");
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

        } else {
            // Before Android 10 insertImage stores the bitmap with a blank title and description,
            // and the success toast appears only when it returns a non-empty path.
            String savePath = MediaStore.Images.Media.insertImage(getContentResolver(), bitMap, "", "");
            if (!TextUtils.isEmpty(savePath)) {
                ToastUtil.showToast("保存成功");
            }
        }


    }

    /**
     * Builds a directory path and creates it: the app's external files dir plus /current/ on
     * Android 10 and later; earlier, DCIM/Camera/ on external storage for the listed brands and
     * DCIM/ for any other.
     */
    public String getPath(Context context) {
        String path;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            path = context.getExternalFilesDir("").getAbsolutePath() + "/current/";
        } else {
            if ("Xiaomi".equalsIgnoreCase(Build.BRAND)) {
                path = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/";
            } else if ("HUAWEI".equalsIgnoreCase(Build.BRAND)) {
                path = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/";
            } else if ("HONOR".equalsIgnoreCase(Build.BRAND)) {
                path = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/";
            } else if ("OPPO".equalsIgnoreCase(Build.BRAND)) {
                path = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/";
            } else if ("vivo".equalsIgnoreCase(Build.BRAND)) {
                path = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/";
            } else if ("samsung".equalsIgnoreCase(Build.BRAND)) {
                path = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/";
            } else {
                path = Environment.getExternalStorageDirectory().getPath() + "/DCIM/";
            }
        }
        // The mkdirs result is ignored, so the path is returned whether or not the directory was
        // created.
        File file = new File(path);
        //noinspection ResultOfMethodCallIgnored
        file.mkdirs();
        return path;
    }
}
