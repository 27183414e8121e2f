/*
 * Shows the signed-in doctor's card. Name, title and hospital come from the doctor info in
 * BMUserStorage, the avatar is loaded with Glide, and the QR code image is fetched through
 * BMAddPatientPresenter and handed back to bm_getDoctorCodePhotoSuccess. The save button snapshots
 * the doctor info layout and writes it to the device image gallery through saveImage. The
 * presenter and user storage are injected in bm_initInjector and must be in place before
 * bm_initUiAndListener reads them. bm_showLoading and bm_hideLoading share mLoadingDialog, so only
 * one dialog reference is held at a time.
 */
package com.talnozo.doctor.ui.doctor.addpatient;

import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.BMHisDoctorBean;
import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.ui.BaseActivity;
import com.talnozo.doctor.ui.doctor.dialog.BMLoadingDialog;
import com.talnozo.doctor.util.image.BMRoundTransform;
import com.talnozo.doctor.view.title.UniteTitle;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 *
 * 添加患者
 */
public class BMAddPatientActivity extends BaseActivity implements BMAddPatientContract.View{

    /**
     * Views filled by BMAddPatientActivity_ViewBinding from the layout; binding fails if any of
     * these ids is missing.
     */
    @BindView(R.id.title)
    UniteTitle title;
    @BindView(R.id.imgHead)
    ImageView imgHead;
    @BindView(R.id.textName)
    TextView textName;
    @BindView(R.id.textJob)
    TextView textJob;
    @BindView(R.id.textAddress)
    TextView textAddress;
    @BindView(R.id.imgCode)
    ImageView imgCode;
    @BindView(R.id.rlALl)
    RelativeLayout rlALl;
    @BindView(R.id.tv_save_pic)
    TextView mTvSavePic;
    @BindView(R.id.cl_doctor_info_root)
    ConstraintLayout mClDoctorInfoRoot;
    /**
     * Injected by DaggerBMAddPatientComponent, which builds a new presenter for each injection; it
     * is attached in bm_initUiAndListener.
     */
    @Inject
    BMAddPatientPresenter mPresenter;
    /**
     * The loading dialog currently tracked; null when none has been shown or after bm_hideLoading
     * dismissed it.
     */
    private BMLoadingDialog mLoadingDialog;

    @Override
    public int bm_initContentView() {
        return R.layout.activity_add_patient;
    }

    @Override
    protected void bm_initInjector() {
        // Builds this screen's component on top of the application component. The activity module
        // is only null-checked by the builder, and bm_inject fills mPresenter and mUserStorage.
        DaggerBMAddPatientComponent.builder()
                .applicationComponent(bm_getApplicationComponent())
                .activityModule(bm_getActivityModule())
                .build()
                .bm_inject(this);
    }

    @Override
    protected void bm_initUiAndListener() {

        // Attach first, so the request started at the end of this method has a view to report to.
        mPresenter.attachView(this);
        //填充医生信息
        BMHisDoctorBean doctorBean = mUserStorage.getDoctorInfo();
        textName.setText(doctorBean.getName());
        textJob.setText(doctorBean.getDoctorTitleName());
        textAddress.setText(doctorBean.getHospitalName());

        // The back button in the title bar closes the screen.
        title.setBackListener(-1, v -> finish());
        mTvSavePic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 获取特定View的缓存图片
                mClDoctorInfoRoot.setDrawingCacheEnabled(true);
                // Renders the doctor info layout into its drawing cache. The bitmap is taken from
                // the cache before the cache is disabled again, so the saved image is what the
                // layout showed at the moment of the tap.
                mClDoctorInfoRoot.buildDrawingCache();
                Bitmap bitmap = Bitmap.createBitmap(mClDoctorInfoRoot.getDrawingCache());
                mClDoctorInfoRoot.setDrawingCacheEnabled(false);
                saveImage(bitmap);
            }
        });
        // The default doctor head drawable is shown while the avatar URL loads.
        Glide.with(getViewContext()).load(doctorBean.getHeadImgUrl()).placeholder(R.drawable.ic_man_doctor_default_head)
                .apply(new RequestOptions().centerCrop()).into(imgHead);

        // Asks the presenter for the QR code image; the result arrives in
        // bm_getDoctorCodePhotoSuccess or bm_onError.
        mPresenter.bm_getDoctorCodePhoto();
    }

    /**
     * 生成二维码方法
     *
     * @param url 二维码里面的数据
     */
    public static Bitmap bm_generateBitmap(String url, int width, int height) {
        // Encodes url into a width by height module matrix; the UTF-8 hint lets non-ASCII text be
        // encoded.
        QRCodeWriter writer = new QRCodeWriter();
        Map<EncodeHintType, String> map = new HashMap();
        map.put(EncodeHintType.CHARACTER_SET, "utf-8");
        //写数据
        BitMatrix matrix = null;
        Bitmap bitmap = null;
        try {
            matrix = writer.encode(url, BarcodeFormat.QR_CODE, width, height, map);
            //利用二维码数据创建Bitmap图片，分别设黑白
            int[] pixels = new int[width * height];
            // Fills pixels row by row at index y * width + x. With width 200, the module at x 3, y
            // 2 lands at index 403.
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (matrix.get(x, y)) {
                        // RGB_565 keeps no alpha, so 0x00000000 draws black, and cleared modules
                        // become opaque white.
                        pixels[y * width+x] = 0x00000000;
                    }else{
                        pixels[y * width+x] = 0xffffffff;
                    }
                }
            }
            // The stride equals width, so each width-long run of the array becomes one bitmap row.
            bitmap = Bitmap.createBitmap(pixels, 0, width,
                    width, height, Bitmap.Config.RGB_565);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        // Null when encoding throws WriterException.
        return bitmap;
    }

    /**
     * 生成view的图片
     */
    public Bitmap bm_createViewBitmap(View v) {
        // Sized from the view's current width and height, so the view must already be laid out; a
        // zero size makes Bitmap.createBitmap throw IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(),
                Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Override
    public void bm_showLoading() {
        // Dismisses a dialog that is still showing before opening a new one, so the old one does
        // not stay on screen untracked.
        if (mLoadingDialog != null) {
            bm_hideLoading();
        }
        mLoadingDialog = BMLoadingDialog.show(getViewContext(), "");
    }

    @Override
    public void bm_hideLoading() {
        // The reference is cleared only if the dialog was showing.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
    }

    @Override
    public void bm_getDoctorCodePhotoSuccess(String s) {
        // The string is given to Glide as the image source for imgCode.
        Glide.with(this).load(s).into(imgCode);
    }

    @Override
    public void bm_onError(Throwable e) {
        // Hides loading before bm_loadError reports the error.
        bm_hideLoading();
        bm_loadError(e);
    }

    @Override
    public void bm_imgDownload(List<String> images){
        // A null or empty list leaves the avatar as it is.
        if(images == null || images.size() == 0){
            return;
        }
        // Only the first URL is used. It is center-cropped, then passed through BMRoundTransform
        // with 5.
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .transform(new BMRoundTransform(this, 5));
        Glide.with(getViewContext())
                .load(images.get(0))
                .apply(requestOptions)
                .into(imgHead);
    }


    /**
     * Source of the doctor info read in bm_initUiAndListener.
     */
    @Inject
    BMUserStorage mUserStorage;

    public void saveImage(Bitmap bit) {
        // A null bitmap is logged and nothing is saved.
        if (bit == null) {
            LogUtils.d("bitMap null");
            return;
        }
        // From API 29 the image is written through a MediaStore row. An empty ContentValues row is
        // inserted, an output stream is opened on its URI, and the bitmap is compressed into it as
        // JPEG at quality 100.
        if (Build.VERSION.SDK_INT >= 29) {
            final ContentValues values = new ContentValues();

            Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            // 打开输出流，"rw"表示可读写
            try (OutputStream outStream = getContentResolver().openOutputStream(uri, "rw")) {
                // 这里需要一个输出流，根据前面返回的URI，获取一个输出流。
                if (bit.compress(Bitmap.CompressFormat.JPEG, 100, outStream)) {
                    //保存bitmap到本地
                    ToastUtils.showLong("\u4fdd\u5b58\u6210\u529f\uff1b\u56fe\u7247\u4fdd\u5b58\u81f3\u624b\u673a\u76f8\u518c");
                } else {
                    ToastUtils.showLong("\u4fdd\u5b58\u5931\u8d25");
                }
            } catch (IOException e) {
                // An error opening or closing the stream only prints the stack trace, and no toast
                // is shown.
                e.printStackTrace();
            }

        } else {
            // Before API 29, insertImage stores the bitmap with an empty title and description.
            // Only a non-empty returned URI shows a toast, so a failure gives the user no message.
            String uri = MediaStore.Images.Media.insertImage(getContentResolver(), bit, "", "");
            if (!TextUtils.isEmpty(uri)) {
                ToastUtils.showLong("\u4fdd\u5b58\u6210\u529f");
            }
        }
    }




}
