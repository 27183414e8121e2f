/*
 * Screen for one patient's medical images. Images are grouped into dated rows, each with a
 * three-column grid, and the screen supports paging, deletion and upload. Setup attaches the
 * presenter, reads patientId from the intent and loads the first page. Results arrive in
 * bm_onImageListSuccess, which clears the list on refresh and appends otherwise, and
 * bm_onLoadCompleted stops further paging. Picked images come back through onActivityResult with
 * request code 188 and are uploaded as file paths, and a successful upload reloads the first page.
 * A delete sets mDeleting, which success or error clears, so only one delete runs at a time.
 */
package com.talnozo.doctor.ui.doctor.patient.record.detail.image;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.mmkv.MMKV;
import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.PatientMedicalImageBean;
import com.talnozo.doctor.components.BMJsonUtils;
import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.inter.BMPermissionCallBack;
import com.talnozo.doctor.library.adapter.CommonAdapter;
import com.talnozo.doctor.library.adapter.MultiItemTypeAdapter;
import com.talnozo.doctor.library.adapter.base.ViewHolder;
import com.talnozo.doctor.library.adapter.wrapper.LoadMoreWrapper;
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
 * The presenter calls back into this view through the contract methods below.
 */
public class BMHistoryRecordImageActivity
        extends BaseActivity
        implements BMHistoryRecordImageContract.View {
    @Inject
    BMHistoryRecordImagePresenter mPresenter;
    @BindView(R.id.uniteTitle)
    UniteTitle uniteTitle;
    @BindView(R.id.rlv_image_list)
    RecyclerView mRlvImageList;

    @Inject
    BMUserStorage mUserStorage;
    @BindView(R.id.rl_no_data)
    RelativeLayout mRlNoData;

    private CommonAdapter<PatientMedicalImageBean.RowsDTO> mAdapter;
    /**
     * Group list shared with mAdapter: it is passed in at construction and again through setDatas,
     * and it is edited in place on load and delete.
     */
    private List<PatientMedicalImageBean.RowsDTO> mData;
    private BMLoadingDialog mLoadingDialog;
    /**
     * Gallery result from the last pick; it is cleared before each new pick.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Boxed from getIntExtra, so it is -1 when the intent carries no "patientId".
     */
    private Integer patientId;
    private LoadMoreWrapper loadMoreWrapper;
    /**
     * Blocks a second delete until the presenter answers through bm_onImageDeleteSuccess or
     * bm_onError.
     */
    private boolean mDeleting;

    @Override
    protected void bm_initInjector() {
        // The Dagger component fills mPresenter and mUserStorage; this must run before
        // bm_initUiAndListener uses the presenter.
        DaggerBMHistoryRecordImageComponent.builder()
                                           .applicationComponent(bm_getApplicationComponent())
                                           .activityModule(bm_getActivityModule())
                                           .build()
                                           .bm_inject(this);
    }

    @Override
    protected void bm_initUiAndListener() {
        // The view is attached first, so the loadImage call below has a view to report to.
        mPresenter.attachView(this);
        patientId = getIntent().getIntExtra("patientId", -1);
        uniteTitle.setBackListener(-1, (View.OnClickListener) v -> finish());
        mRlvImageList.setLayoutManager(new LinearLayoutManager(getViewContext()));
        // The adapters are built only once; later runs reuse them and the list they share.
        if (mAdapter == null) {
            mData = new ArrayList<>();
            mAdapter = new CommonAdapter<PatientMedicalImageBean.RowsDTO>(getViewContext(),
                                                                          R.layout.recycler_item_record_image,
                                                                          mData) {
                @Override
                protected void convert(ViewHolder holder, PatientMedicalImageBean.RowsDTO o, final int p) {
                    ((TextView) holder.getView(R.id.tv_date_time)).setText(o.getTime());
                    RecyclerView recyclerView = holder.getView(R.id.rlv_item_image);
                    // Each bind of a group row makes a new 3-column grid and a new inner adapter
                    // for that group's images.
                    recyclerView.setLayoutManager(new GridLayoutManager(holder.itemView.getContext(), 3));
                    // The inner adapter is built over o.getData(), the same list that
                    // bm_onImageDeleteSuccess removes from.
                    CommonAdapter<PatientMedicalImageBean.RowsDTO.DataDTO> commonAdapter = new CommonAdapter<PatientMedicalImageBean.RowsDTO.DataDTO>(
                            holder.getConvertView()
                                  .getContext(),
                            R.layout.recycler_item_medical_image,
                            o.getData()) {
                        @Override
                        protected void convert(ViewHolder holder, PatientMedicalImageBean.RowsDTO.DataDTO o,
                                               final int position) {
                            ImageView img_item = holder.getView(R.id.img_item);
                            ImageView img_item_delete = holder.getView(R.id.img_item_delete);
                            Glide.with(getViewContext())
                                 .load(o.getMedicalImagingUrl())
                                 .placeholder(R.drawable.icon_image_loading)
                                 .into(img_item);
                            img_item_delete.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // p and position are taken from the bind, not at click time.
                                    // Only one delete is in flight at a time, so the indices still
                                    // match mData when its result comes back.
                                    if (mDeleting) {
                                        return;
                                    }
                                    mDeleting = true;
                                    mPresenter.bm_deleteImage(o.getId(), p, position);
                                }
                            });
                        }

                    };
                    // Opening an image passes every URL of the group, as JSON, plus the tapped
                    // index through MMKV keys, not intent extras. Example: tapping the second of
                    // three stores position 1.
                    commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

                            List<String> imageUrls = new ArrayList<>();
                            for (int i = 0; i < o.getData().size(); i++) {
                                imageUrls.add(o.getData().get(i).getMedicalImagingUrl());
                            }
                            Intent intent = new Intent(getViewContext(), BMImageGalleryActivity.class);
                            MMKV.defaultMMKV().putString("imageUrls", BMJsonUtils.getGson().toJson(imageUrls));
                            MMKV.defaultMMKV().putInt("imagePosition", position);
                            startActivity(intent);
                        }

                        @Override
                        public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                            return false;
                        }
                    });

                    recyclerView.setAdapter(commonAdapter);
                    // Forces the freshly attached inner adapter to draw the current group's
                    // images.
                    commonAdapter.notifyDataSetChanged();
                }
            };
        }
        // The wrapper adds a load-more footer under mAdapter; reaching it asks the presenter for
        // the next page of this patient.
        if (loadMoreWrapper == null) {
            loadMoreWrapper = new LoadMoreWrapper(mAdapter);
            View inflate = LayoutInflater.from(getViewContext())
                                         .inflate(R.layout.footer_view_load_more, mRlvImageList, false);
            loadMoreWrapper.setLoadMoreView(inflate);
            loadMoreWrapper.setOnLoadMoreListener(new LoadMoreWrapper.OnLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    mPresenter.loadMore(patientId);
                }
            });
        }
        // The wrapper is attached, not mAdapter, so the footer shows and the wrapper is what must
        // be notified.
        mRlvImageList.setAdapter(loadMoreWrapper);
        // Starts the first page; the result arrives in bm_onImageListSuccess.
        mPresenter.loadImage(patientId);

        findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops the previous selection before asking for storage permission.
                selectList.clear();
                BMPermissionShowUtils.showWriteReadPermissionRequest(getViewContext(), new BMPermissionCallBack() {
                    @Override
                    public void onAgree() {

                        // Picking starts only after permission is granted and allows one to nine
                        // images. Refusing does nothing.
                        PictureSelector.create(getViewContext())
                                       .openGallery(PictureMimeType.ofImage())
                                       .theme(R.style.picture_default_style)//主题样式设置
                                       .imageEngine(BMGlideEngine.bm_createGlideEngine())
                                       .maxSelectNum(9)// 最大图片选择数量
                                       .minSelectNum(1)// 最小选择数量
                                       .selectionMode(2)// 多选
                                       .isPreviewImage(true)// 是否可预览图片
                                       .isCompress(false)// 是否压缩
                                       .compressQuality(100)// 图片压缩质量
                                       .minimumCompressSize(100)// 小于100kb的图片不压缩
                                       .isCamera(false)// 是否显示拍照按钮
                                       .isEnableCrop(false)// 是否裁剪
                                       .isPreviewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                                       .withAspectRatio(1, 1)//裁剪比例
                                       .isGif(false)// 是否显示gif图片
                                       .forResult(188);//结果回调onActivityResult code
                    }

                    @Override
                    public void onRefuse() {

                    }
                });

            }
        });
    }

    /**
     * Dismisses any existing dialog first, so only one loading dialog is ever kept in
     * mLoadingDialog.
     */
    @Override
    public void bm_showLoading() {
        if (mLoadingDialog != null) {
            bm_hideLoading();
        }
        mLoadingDialog = BMLoadingDialog.show(getViewContext(), "");
    }

    @Override
    public void bm_hideLoading() {
        // The field is cleared only when the dialog was still showing.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a null result intent is ignored.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {

                case 188:
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    this.selectList = selectList;
                    if (this.selectList != null && this.selectList.size() > 0) {
                        List<String> paths = new ArrayList<>();
                        for (int i = 0; i < this.selectList.size(); i++) {
                            // Each picked item's path is parsed as a URI and converted to a file
                            // path for upload.
                            paths.add(BMPhotoUtils.getRealFilePath(getViewContext(),
                                                                   Uri.parse(this.selectList.get(i).getPath())));
                        }
                        // The dialog stays up until bm_onUploadSuccess or bm_onError hides it.
                        bm_showLoading();
                        mPresenter.bm_upLoadImage(patientId, paths);
                    }

                    break;
            }
        }
    }

    @Override
    public void bm_onError(Throwable e) {
        // Clearing the flag lets the user retry a delete after a failure.
        mDeleting = false;
        bm_loadError(e);
        bm_hideLoading();
    }

    /**
     * 图片列表
     *
     * @param isReFresh
     * @param bean
     */
    @Override
    public void bm_onImageListSuccess(boolean isReFresh, PatientMedicalImageBean bean) {
        // A refresh replaces the groups, while a load-more page is appended to them.
        if (isReFresh) {
            mData.clear();
        }
        mData.addAll(bean.getRows());
        mAdapter.setDatas(mData);
        // The wrapper is notified because it is the adapter attached to the list.
        loadMoreWrapper.notifyDataSetChanged();

        // The empty-state view replaces the list when no groups remain.
        if (mData.size() == 0) {
            mRlNoData.setVisibility(View.VISIBLE);
            mRlvImageList.setVisibility(View.GONE);
        } else {
            mRlNoData.setVisibility(View.GONE);
            mRlvImageList.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void bm_onLoadCompleted(boolean loadCompleted) {
        // Tells the wrapper whether every page has loaded, so it stops asking for more.
        loadMoreWrapper.setLoadAll(loadCompleted);
    }

    /**
     * 删除
     *
     * @param success
     * @param groupPosition
     * @param imagePosition
     */
    @Override
    public void bm_onImageDeleteSuccess(boolean success, int groupPosition, int imagePosition) {
        mDeleting = false;
        if (success) {
            ToastUtil.showToast("删除成功");
            // Removing a group's only image removes the whole group. Example: group 0 with three
            // images and index 2 keeps two, while a one-image group disappears.
            if (mData.get(groupPosition).getData().size() == 1) {
                mData.remove(groupPosition);
            } else {
                mData.get(groupPosition).getData().remove(imagePosition);
            }
            // One full refresh rebuilds the group rows, and with them their inner grids.
            loadMoreWrapper.notifyDataSetChanged();
        }
    }

    /**
     * 上传图片
     */
    @Override
    public void bm_onUploadSuccess() {
        ToastUtil.showToast("上传成功");
        bm_hideLoading();
        // Reloads from the first page so the new images appear.
        mPresenter.loadImage(patientId);
    }

    @Override
    public int bm_initContentView() {
        // Layout inflated for this screen.
        return R.layout.activity_patient_history_record_image;
    }
}
