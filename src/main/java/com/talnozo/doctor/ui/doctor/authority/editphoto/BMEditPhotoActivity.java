/*
 * Loads one picture scaled down to about screen size and lets the user rotate it in 90° steps. On
 * confirm, it either hands back the picture's path or uploads it. Rotation works on the in-memory
 * bitmap. The bitmap is written as a JPEG to the cache directory only on confirm, and only if the
 * net angle is not zero. An upload goes through the presenter, and the answer from either upload
 * endpoint is reduced to one URL and saved as headImgUrl. When that save succeeds, the screen ends
 * with RESULT_OK; any failure hides the loading dialog and shows a toast.
 */
package com.talnozo.doctor.ui.doctor.authority.editphoto;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.gyf.barlibrary.ImmersionBar;
import com.talnozo.doctor.R;
import com.talnozo.doctor.library.util.ToastUtil;
import com.talnozo.doctor.ui.BaseActivity;
import com.talnozo.doctor.ui.doctor.dialog.BMLoadingDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * 编辑照片：预览选中的图片，可旋转，确认后返回或上传。
 *
 * Extras: "path" local image, "type" the slot it is for (idCardFront, practiceCertificate, ...,
 * or "doctor" for the avatar), "isUpload" upload it here, "isEditHeadPhoto" it is the avatar (new
 * upload API, then saved as headImgUrl through app/doctor/editInfo).
 * Without "isUpload" the (possibly rotated) image path is returned as "photoPath" and the caller
 * uploads it with its form. Every success returns RESULT_OK; the avatar screens refresh the doctor
 * info themselves on that result.
 */
public class BMEditPhotoActivity extends BaseActivity implements BMEditPhotoContract.View {

    @Inject
    BMEditPhotoPresenter mPresenter;

    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_rotate)
    TextView tvRotate;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    private String mPath;
    private String mType;
    private boolean isUpload;
    private boolean isEditHeadPhoto;
    /** 当前显示的图片（旋转后即为旋转后的图片） */
    private Bitmap mBitmap;
    /** 累计旋转角度 */
    private int mDegree = 0;
    private BMLoadingDialog mLoadingDialog;

    @Override
    public int bm_initContentView() {
        return R.layout.activity_edit_photo;
    }

    @Override
    protected void bm_initInjector() {
        DaggerBMEditPhotoComponent.builder()
                .applicationComponent(bm_getApplicationComponent())
                .activityModule(bm_getActivityModule())
                .build()
                .inject(this);
    }

    @Override
    public void bm_setStatusBar() {
        // 黑色背景，浅色状态栏文字
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.transparentStatusBar()
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    protected void bm_initUiAndListener() {
        mPresenter.attachView(this);
        Intent intent = getIntent();
        mPath = intent.getStringExtra("path");
        mType = intent.getStringExtra("type");
        isUpload = intent.getBooleanExtra("isUpload", false);
        isEditHeadPhoto = intent.getBooleanExtra("isEditHeadPhoto", false);
        // The flag is given to the presenter before any upload can start, because bm_confirm calls
        // bm_uploadNewImg without it.
        mPresenter.setEditPhoto(isEditHeadPhoto);

        if (!TextUtils.isEmpty(mPath)) {
            mBitmap = bm_decode(mPath);
        }
        // This covers both a missing path and a file that cannot be decoded. The screen closes
        // before any button is wired, so the click handlers can rely on mBitmap being set.
        if (mBitmap == null) {
            ToastUtil.showToast("图片读取失败");
            finish();
            return;
        }
        img.setImageBitmap(mBitmap);

        tvCancel.setOnClickListener(v -> finish());
        tvRotate.setOnClickListener(v -> bm_rotate());
        tvConfirm.setOnClickListener(v -> bm_confirm());
    }

    /**
     * 按屏幕大小采样读取，避免大图占用过多内存
     */
    private Bitmap bm_decode(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int maxSide = Math.max(getResources().getDisplayMetrics().widthPixels,
                getResources().getDisplayMetrics().heightPixels);
        // The first pass reads only the size. The sample doubles while the image, divided by twice
        // the current sample, is still at least the longer screen side. For example, 6000×4000 on
        // a 2340px screen gives sample 2 and decodes at 3000×2000, while 4000×3000 stays at sample
        // 1.
        int sample = 1;
        while (options.outWidth / (sample * 2) >= maxSide || options.outHeight / (sample * 2) >= maxSide) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * 顺时针旋转 90 度
     */
    private void bm_rotate() {
        Matrix matrix = new Matrix();
        matrix.postRotate(90);
        Bitmap rotated = Bitmap.createBitmap(mBitmap, 0, 0, mBitmap.getWidth(), mBitmap.getHeight(), matrix, true);
        // createBitmap can return the source bitmap itself, so the old bitmap is recycled only
        // when a new one was made.
        if (rotated != mBitmap) {
            mBitmap.recycle();
            mBitmap = rotated;
        }
        // The angle is kept modulo 360, so four turns count as no rotation and bm_confirm then
        // sends the original file unchanged.
        mDegree = (mDegree + 90) % 360;
        img.setImageBitmap(mBitmap);
    }

    private void bm_confirm() {
        String path = mPath;
        if (mDegree != 0) {
            path = bm_saveRotated();
            if (path == null) {
                ToastUtil.showToast("图片保存失败");
                return;
            }
        }
        if (isUpload) {
            bm_showLoading();
            // The saved path and a zero angle are kept, so a retry after a failed upload reuses
            // the same file instead of writing another one. bm_uploadInfoSuccess returns this
            // path.
            mPath = path;
            mDegree = 0;
            mPresenter.bm_uploadNewImg(path);
        } else {
            Intent intent = new Intent();
            intent.putExtra("photoPath", path);
            // The slot type is sent back so the caller knows which picture the path belongs to.
            intent.putExtra("type", mType);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * 旋转后的图片存到应用缓存目录，返回新路径
     */
    private String bm_saveRotated() {
        // The timestamp gives each save its own file name in the cache directory. The JPEG is
        // written at quality 90.
        File file = new File(getCacheDir(), "edit_photo_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            mBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            // The path is returned before the finally block closes the stream. A write failure
            // returns null, which bm_confirm turns into a toast.
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 旧上传接口（app/doctor/exportPhoto）返回图片地址列表
     */
    @Override
    public void bm_uploadSuccess(List<String> list) {
        // Only the first address is used. A null or empty list ends the wait with a toast.
        if (list == null || list.isEmpty()) {
            bm_hideLoading();
            ToastUtil.showToast("上传失败，请重试");
            return;
        }
        bm_saveHeadImg(list.get(0));
    }

    /**
     * 头像上传接口（common/uploadDoctorHeadImgToMinIo）返回的地址；取 "url"，没有时取第一个值
     */
    @Override
    public void bm_onNewApiUploadSuccess(HashMap<String, String> map) {
        // For example, {"url": "", "path": "a"} falls back to "a". The fallback walks a HashMap,
        // so when there are several non-empty values, which one wins is not fixed.
        String url = map == null ? null : map.get("url");
        if (TextUtils.isEmpty(url) && map != null) {
            for (String value : map.values()) {
                if (!TextUtils.isEmpty(value)) {
                    url = value;
                    break;
                }
            }
        }
        if (TextUtils.isEmpty(url)) {
            bm_hideLoading();
            ToastUtil.showToast("上传失败，请重试");
            return;
        }
        bm_saveHeadImg(url);
    }

    private void bm_saveHeadImg(String url) {
        Map<String, Object> body = new HashMap<>();
        body.put("headImgUrl", url);
        // Both upload callbacks end here, so the uploaded picture is always saved as the doctor's
        // headImgUrl, whichever endpoint answered.
        mPresenter.bm_putDoctorInfo(body);
    }

    @Override
    public void bm_uploadInfoSuccess(Object object) {
        ToastUtil.showToast("修改成功");
        Intent intent = new Intent();
        // mPath here is the uploaded file's path, set in bm_confirm.
        intent.putExtra("photoPath", mPath);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void bm_showLoading() {
        // Any dialog already held is dismissed first, so two never stack.
        if (mLoadingDialog != null) {
            bm_hideLoading();
        }
        mLoadingDialog = BMLoadingDialog.show(this, "");
    }

    @Override
    public void bm_hideLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
    }

    @Override
    public void bm_onError(Throwable e) {
        bm_hideLoading();
        bm_loadError(e);
    }

    @Override
    protected void onDestroy() {
        mPresenter.detachView();
        super.onDestroy();
    }
}
