/*
 * Lets a doctor write a new notice, or edit an existing one, made of text and a grid of images,
 * and submits it through the presenter. When the intent carries a "noticeDetail" extra, the screen
 * switches to edit mode and fills in that notice's text and image paths. imageList backs the grid
 * and is kept with a trailing placeholder entry of type -1 that shows the add button. Tapping the
 * title's right button starts a two-step submit: bm_uploadPic uploads local files, then
 * bm_onUploadSuccess merges the URLs and calls bm_addNewNotice, which ends in
 * bm_onAddNewNoticeSuccess.
 */
package com.talnozo.doctor.ui.doctor.notice;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.mmkv.MMKV;
import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.BMNoticeListInfoBean;
import com.talnozo.doctor.bean.NoticeImageBean;
import com.talnozo.doctor.bean.UploadImageForNoticeResultBean;
import com.talnozo.doctor.components.BMJsonUtils;
import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.inter.BMPermissionCallBack;
import com.talnozo.doctor.library.adapter.CommonAdapter;
import com.talnozo.doctor.library.adapter.base.ViewHolder;
import com.talnozo.doctor.library.util.ToastUtil;
import com.talnozo.doctor.ui.BaseActivity;
import com.talnozo.doctor.ui.doctor.dialog.BMLoadingDialog;
import com.talnozo.doctor.ui.doctor.imagegallery.BMImageGalleryActivity;
import com.talnozo.doctor.util.BMGlideEngine;
import com.talnozo.doctor.util.BMPermissionShowUtils;
import com.talnozo.doctor.util.BMPhotoUtils;
import com.talnozo.doctor.view.title.UniteTitle;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 类描述：新增我的发布
 */
public class BMAddNewNoticeActivity extends BaseActivity implements BMAddNewNoticeContract.View{

    @BindView(R.id.uniteTitle)
    UniteTitle uniteTitle;
    @BindView(R.id.et_notice_message)
    EditText mEtNoticeMessage;
    @BindView(R.id.rv_notice_pic)
    RecyclerView mRvNoticePic;

    @Inject
    BMAddNewNoticePresenter mPresenter;

    @Inject
    BMUserStorage mUserStorage;

    /**
     * Grid adapter over imageList; the null check in bm_initUiAndListener means it is built only
     * once per activity instance.
     */
    private CommonAdapter<NoticeImageBean> mAdapter;
    /**
     * The same list instance is given to the adapter and passed to the presenter, so every add or
     * remove here shows in both once notifyDataSetChanged runs.
     */
    private final List<NoticeImageBean> imageList = new ArrayList<>();
    private BMLoadingDialog mLoadingDialog;

    /**
     * The notice being edited, or null for a new notice; its id is sent only when isEdit is true.
     */
    private BMNoticeListInfoBean.Rows noticeDetail;
    private boolean isEdit = false;

    @Override
    public int bm_initContentView() {
        return R.layout.activity_notice_add_new;
    }

    @Override
    protected void bm_initInjector() {
        DaggerBMAddNewNoticeComponent.builder()
                .applicationComponent(bm_getApplicationComponent())
                .activityModule(bm_getActivityModule())
                .build().bm_inject(this);
    }

    @Override
    protected void bm_initUiAndListener() {
        mPresenter.attachView(this);
        noticeDetail = (BMNoticeListInfoBean.Rows) getIntent().getSerializableExtra("noticeDetail");

        uniteTitle.setBackListener(-1, view -> finish());
        uniteTitle.setRightButtonColor(Color.parseColor("#1982F5"));
        // The check uses size > 1 because the placeholder always counts as one item: empty text
        // with one picked image gives size 2 and passes, while empty text with no images gives
        // size 1 and only shows the toast.
        uniteTitle.setRightButton("发布", view -> {
            //判断公告内容 或者图片
            if (!TextUtils.isEmpty(mEtNoticeMessage.getText().toString()) || mAdapter.getDatas().size() > 1){
              mPresenter.bm_uploadPic(imageList);
            }else {
                ToastUtil.showToast("请输入公告内容");
            }
        });

        // Edit mode: prefill the text and wrap each existing image path as a grid entry before the
        // placeholder is appended.
        if (noticeDetail != null){
            isEdit = true;
            if (!TextUtils.isEmpty(noticeDetail.getNoticeContent())){
                mEtNoticeMessage.setText(noticeDetail.getNoticeContent());
            }

            if (noticeDetail.getImages() != null){
                //解析image图片
                for (int i = 0; i < noticeDetail.getImages().size();i++){
                    // Existing paths are wrapped like any other path; bm_uploadPic skips paths
                    // starting with "http", and bm_onUploadSuccess keeps type-1 "http" paths as
                    // URLs that are already remote.
                    NoticeImageBean imageBean = new NoticeImageBean(noticeDetail.getImages().get(i));
                    imageList.add(imageBean);
                }
            }
        }
        // Appended after any loaded images so the placeholder is last; onActivityResult relies on
        // this when it inserts before the final slot.
        NoticeImageBean imageBean = new NoticeImageBean(-1);
        imageList.add(imageBean);
        mRvNoticePic.setLayoutManager(new GridLayoutManager(getViewContext(),3));
        if (mAdapter == null){
            mAdapter  = new CommonAdapter<NoticeImageBean>(getViewContext(),R.layout.recycler_item_notice_add_image,imageList) {
                @Override
                protected void convert(ViewHolder holder, NoticeImageBean noticeImageBean, int position) {
                    ImageView mImgShow = holder.getView(R.id.img_show);
                    ImageView mImgDelete = holder.getView(R.id.img_delete);
                    ImageView mImgAdd = holder.getView(R.id.img_add);
                    // The placeholder shows only the add button; real images show the picture and
                    // a delete button.
                    if (noticeImageBean.imageType == -1){
                        mImgShow.setVisibility(View.GONE);
                        mImgDelete.setVisibility(View.GONE);
                        mImgAdd.setVisibility(View.VISIBLE);
                    }else {
                        mImgShow.setVisibility(View.VISIBLE);
                        mImgDelete.setVisibility(View.VISIBLE);
                        mImgAdd.setVisibility(View.GONE);
                        Glide.with(getViewContext()).load(noticeImageBean.imagePath).into(mImgShow);
                    }

                    // The gallery gets the single tapped image through default MMKV storage rather
                    // than intent extras: a JSON list under "imageUrls" and index 0 under
                    // "imagePosition".
                    mImgShow.setOnClickListener(v->{
                        List<String> imageUrls = new ArrayList<>();
                        imageUrls.add(noticeImageBean.imagePath);
                        Intent intent = new Intent(getViewContext(), BMImageGalleryActivity.class);
                        MMKV.defaultMMKV().putString("imageUrls", BMJsonUtils.getGson().toJson(imageUrls));
                        MMKV.defaultMMKV().putInt("imagePosition", 0);
                        startActivity(intent);
                    });

                    mImgDelete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Removes by the position that was bound in convert, then redraws the
                            // whole grid.
                            imageList.remove(position);
                            mAdapter.notifyDataSetChanged();
                        }
                    });
                    mImgAdd.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Storage permission is requested first; the picker opens only in
                            // onAgree, and a refusal leaves the screen unchanged.
                            BMPermissionShowUtils.showWriteReadPermissionRequest(getViewContext(), new BMPermissionCallBack() {
                                @Override
                                public void onAgree() {
                                    // The limit is 7 minus the current list size, placeholder
                                    // included: two images plus the placeholder give size 3, so up
                                    // to 4 more can be picked. The results arrive in
                                    // onActivityResult under CHOOSE_REQUEST.
                                    PictureSelector.create(getViewContext())
                                            .openGallery(PictureMimeType.ofImage())
                                            .theme(R.style.picture_default_style)
                                            .imageEngine(BMGlideEngine.bm_createGlideEngine())
                                            .maxSelectNum(7 - imageList.size())

                                            .minSelectNum(1)
                                            .selectionMode(PictureConfig.MULTIPLE)
                                            .isPreviewImage(true)
                                            .isCompress(false)
                                            .compressQuality(100)
                                            .minimumCompressSize(100)
                                            .isCamera(false)
                                            .isEnableCrop(false)
                                            .isPreviewEggs(true)
                                            .withAspectRatio(1, 1)
                                            .isGif(false)
                                            .forResult(PictureConfig.CHOOSE_REQUEST);

                                }

                                @Override
                                public void onRefuse() {

                                }
                            });
                        }
                    });

                }
            };
        }
        mRvNoticePic.setAdapter(mAdapter);
    }

    /**
     * Any dialog already tracked is dismissed first, so the field holds only one dialog at a time.
     */
    @Override
    public void bm_showLoading() {
        if (mLoadingDialog != null)
            bm_hideLoading();
        mLoadingDialog = BMLoadingDialog.show(getViewContext(), "");

    }

    @Override
    public void bm_hideLoading() {
        // The field is cleared only when the dialog was showing.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()){
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }

    }

    /**
     * Dismisses loading for both presenter steps before handing the error to the base class's
     * bm_loadError.
     */
    @Override
    public void bm_onError(Throwable e) {
        bm_hideLoading();
        bm_loadError(e);
    }

    /**
     * Builds the final URL list: existing remote images first, in grid order, then the newly
     * uploaded URLs. bean is null when nothing needed uploading. The notice id is passed only in
     * edit mode, and the doctor id comes from stored doctor info.
     */
    @Override
    public void bm_onUploadSuccess(UploadImageForNoticeResultBean bean) {
        //获取图片信息
       List<String> urls = new ArrayList<>();
        for (int i = 0; i < imageList.size();i++){
            if (imageList.get(i).imageType == 1){
                if (imageList.get(i).imagePath.startsWith("http"))
                 urls.add(imageList.get(i).imagePath);
            }
        }
        if (bean != null)
        urls.addAll(bean.getUrls());
        mPresenter.bm_addNewNotice(isEdit,isEdit?noticeDetail.getId():null, mUserStorage.getDoctorInfo().getId(), urls,mEtNoticeMessage.getText().toString());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (RESULT_OK == resultCode && data != null) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                //回调回来的图片
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // A cancelled or empty selection changes nothing.
                if (selectList == null || selectList.size() <= 0)
                    return;

            for (int i = 0 ; i< selectList.size();i++){
                //实际路径转换
                String path = BMPhotoUtils.getRealFilePath(getViewContext(), Uri.parse(selectList.get(i).getPath()));
                // Inserting at size - 1 keeps the placeholder last: [a, +] becomes [a, b, +].
                imageList.add(imageList.size() - 1,new NoticeImageBean(path));
            }
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void bm_onAddNewNoticeSuccess() {
        // The toast text depends on whether an existing notice was edited or a new one published;
        // the screen then closes.
        ToastUtil.showToast(isEdit?"修改成功":"发布成功");
        finish();
    }
}
