/*
 * Lets the doctor pick a new head photo. It shows the current photo from the "headPath" extra, and
 * the title's right button asks for storage permission and opens a single-image, cropped,
 * compressed gallery picker. The picked image's compressed path goes to BMEditPhotoActivity. When
 * that screen returns OK, this activity returns RESULT_OK with its own starting intent and closes.
 * Request code 188 marks the picker result and 200 the editor result, which is how
 * onActivityResult tells the two steps apart.
 */
package com.talnozo.doctor.ui.doctor.headimg;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.talnozo.doctor.R;
import com.talnozo.doctor.inter.BMPermissionCallBack;
import com.talnozo.doctor.ui.BaseActivity;
import com.talnozo.doctor.ui.doctor.authority.editphoto.BMEditPhotoActivity;
import com.talnozo.doctor.util.BMGlideEngine;
import com.talnozo.doctor.util.BMPermissionShowUtils;
import com.talnozo.doctor.view.title.UniteTitle;

import java.util.ArrayList;
import java.util.List;

/**
 * 头像
 */
public class BMDoctorHeadActivity extends BaseActivity {

    @BindView(R.id.uniteTitle)
    UniteTitle uniteTitle;
    @BindView(R.id.imgHead)
    ImageView imgHead;


    /**
     * Holds the picker's latest result; each return replaces the list rather than adding to it.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Compressed file path of the chosen image, forwarded to the editor as the "path" extra.
     */
    private String mCompressPath;

    @Override
    protected void bm_initUiAndListener() {
        uniteTitle.setBackListener(-1, v -> finish());
        String headPath = getIntent().getStringExtra("headPath");
        // An empty or missing path leaves the image view as the layout defines it.
        if (!TextUtils.isEmpty(headPath)) {
            Glide.with(getViewContext()).load(headPath).into(imgHead);
        }
        uniteTitle.setRightButton("从相册选择", v -> bm_choosePhoto());
    }

    @Override
    protected void bm_initInjector() {

    }

    @Override
    public int bm_initContentView() {
        return R.layout.activity_doctor_head;
    }

    //选择图片
    public void bm_choosePhoto() {
        BMPermissionShowUtils.showWriteReadPermissionRequest(getViewContext(), new BMPermissionCallBack() {
            @Override
            public void onAgree() {
                // Runs only once the permission is granted. Exactly one image must be picked, with
                // the camera button and GIFs hidden. The crop is fixed at a 1:1 ratio, and the
                // picker's result arrives in onActivityResult under request code 188.
                PictureSelector.create(BMDoctorHeadActivity.this.getViewContext())
                        .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                        .theme(R.style.picture_default_style)// 主题样式设置 具体参考 values/styles
                        .imageEngine(BMGlideEngine.bm_createGlideEngine())
                        .maxSelectNum(1)// 最大图片选择数量
                        .minSelectNum(1)// 最小选择数量
                        .selectionMode(1) // 单选
                        .isPreviewImage(true)// 是否可预览图片
                        .isCompress(true)// 是否压缩
                        .compressQuality(10)// 图片压缩后输出质量 0~ 100
                        .minimumCompressSize(100) // 小于100kb的图片不压缩
                        .isEnableCrop(true)
                        .withAspectRatio(1, 1)
                        .showCropFrame(true)
                        .showCropGrid(false)
                        .freeStyleCropEnabled(true)
                        .isCamera(false)// 是否显示拍照按钮
                        .setCropDimmedColor(ContextCompat.getColor(BMDoctorHeadActivity.this.getViewContext(), R.color.transparent))
                        .isPreviewEggs(true)
                        .withAspectRatio(1,1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                        .isGif(false)// 是否显示gif图片
                        .forResult(188);
            }

            @Override
            public void onRefuse() {
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result from either step is ignored, and the screen stays open.
        if (resultCode == RESULT_OK) {
            if (requestCode == 188) {
                List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
                selectList = result;
                // An empty or null selection starts nothing.
                if (selectList != null && selectList.size() > 0) {
                    LocalMedia localMedia = selectList.get(0);
                    mCompressPath = localMedia.getCompressPath();
                    // The editor gets type "doctor" and both flags set to true; its OK result
                    // comes back under request code 200.
                    Intent intent = new Intent(BMDoctorHeadActivity.this, BMEditPhotoActivity.class);
                    intent.putExtra("path", mCompressPath);
                    intent.putExtra("type", "doctor");
                    intent.putExtra("isUpload", true);
                    intent.putExtra("isEditHeadPhoto", true);
                    startActivityForResult(intent,200);
                }
            } else if (requestCode==200){
                // The starting intent is returned unchanged as result data, so the caller learns
                // only that the edit succeeded.
                setResult(RESULT_OK,getIntent());
                finish();
            }

        }
    }

}
