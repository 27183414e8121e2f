/*
 * Runs an edit screen for one consultation's history record. It loads the record through the
 * presenter into text fields, a childbearing radio group and two three-column image grids (record
 * images and face photos), and saves the edited form back. Each grid list ends with the same
 * shared addImageBean tile: tapping it opens a multi-select gallery whose picks come back through
 * onActivityResult, and tapping a real image opens a preview. Confirm queues tasks 0, 1 and 2 in
 * uploadTask. checkSaveInfo runs the head task, and each upload callback pops it and calls
 * checkSaveInfo again, so the steps run strictly in order. The save callback closes the screen.
 */
package com.talnozo.doctor.ui.doctor.patient.record.detail.record;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.talnozo.doctor.bean.HistoryConsultationDetailBean;
import com.talnozo.doctor.bean.HistoryImageBean;
import com.talnozo.doctor.components.BMJsonUtils;
import com.talnozo.doctor.inter.BMPermissionCallBack;
import com.talnozo.doctor.library.adapter.CommonAdapter;
import com.talnozo.doctor.library.adapter.MultiItemTypeAdapter;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class BMHistoryRecordDetailEditActivity extends BaseActivity implements BMHistoryRecordDetailEditContract.View {

    /**
     * Null until bm_initInjector runs, and bm_initUiAndListener uses it at once, so injection has
     * to come first.
     */
    @Inject
    BMHistoryRecordDetailEditPresenter mPresenter;

    @BindView(R.id.uniteTitle)
    UniteTitle uniteTitle;

    @BindView(R.id.tv_detail_patient_info)
    TextView mTvPatientInfo;

    @BindView(R.id.et_patient_readme)
    EditText mEtPatientReadme;

    @BindView(R.id.et_patient_past_history)
    EditText mEtPastHistory;

    @BindView(R.id.et_patient_family_history)
    EditText mEtFamilyHistory;

    @BindView(R.id.et_patient_allergy_history)
    EditText mEtAllergyHistory;

    @BindView(R.id.radio_group)
    RadioGroup mRadioGroup;

    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;

    @BindView(R.id.rlv_record_image)
    RecyclerView mRlvRecordImage;

    @BindView(R.id.rlv_face_photo)
    RecyclerView mRlvFacePhoto;

    @BindView(R.id.ll_baby_history_root)
    LinearLayout mLlBabyHistoryRoot;

    @BindView(R.id.ll_face_root)
    LinearLayout mLlFaceRoot;

    private BMLoadingDialog mLoadingDialog;

    //就诊咨询id
    private int consultationId;

    /**
     * Grid adapter for record images, bound to imageList; it is created once and reused, thanks to
     * the null check below.
     */
    private CommonAdapter<HistoryImageBean> imageListAdapter;

    private CommonAdapter<HistoryImageBean> faceImageAdapter;

    /**
     * Holds server images (url set) and new local picks (path set) in one list, with addImageBean
     * kept last once details have loaded.
     */
    private List<HistoryImageBean> imageList = new ArrayList<>();

    private List<HistoryImageBean> faceList = new ArrayList<>();

    /**
     * Raw gallery result for request 110; it is cleared before the picker opens and replaced in
     * onActivityResult.
     */
    private List<LocalMedia> selectImageList = new ArrayList<>();

    private List<LocalMedia> selectFaceList = new ArrayList<>();

    //列表末尾的添加图片项
    private HistoryImageBean addImageBean = new HistoryImageBean(true);

    /**
     * URLs sent as medicalRecordImages; rebuilt in bm_onUpLoadSuccess for task 0.
     */
    private List<String> uploadImageList = new ArrayList<>();

    /**
     * URLs sent as faceAndFurImages; rebuilt in bm_onUpLoadSuccess for task 1.
     */
    private List<String> uploadFaceList = new ArrayList<>();

    //待执行的任务：0 上传病历图片，1 上传面部照片，2 保存信息
    private List<Integer> uploadTask = new ArrayList<>();

    @Override
    protected void bm_initInjector() {
        // Builds the Dagger component and injects this activity, which fills mPresenter and the
        // base-class fields through the members injector.
        DaggerBMHistoryRecordDetailEditComponent.builder().applicationComponent(bm_getApplicationComponent())
                .activityModule(bm_getActivityModule()).build().bm_inject(this);
    }

    private HistoryConsultationDetailBean detailBean;

    @Override
    protected void bm_initUiAndListener() {
        mPresenter.attachView(this);

        uniteTitle.setBackListener(-1, v -> {
            finish();
        });
        // Falls back to -1 when the extra is missing, and that value goes unchanged into both the
        // detail request and the save body.
        consultationId = getIntent().getIntExtra("consultationId",-1);

        //病历图片和面部照片列表
        mRlvRecordImage.setLayoutManager(new GridLayoutManager(this.getViewContext(),3));
        mRlvFacePhoto.setLayoutManager(new GridLayoutManager(this.getViewContext(),3));
        // The null check means a second call of this method reuses the adapter instead of binding
        // a new one to the same list.
        if (imageListAdapter == null) {
            imageListAdapter = new CommonAdapter<HistoryImageBean>(this.getViewContext(),R.layout.recycler_item_medical_image,imageList) {

                @Override
                protected void convert(ViewHolder holder, HistoryImageBean bean, int position) {
                    ImageView imageView = holder.getView(R.id.img_item);
                    ImageView deleteImage = holder.getView(R.id.img_item_delete);
                    RelativeLayout addLayout = holder.getView(R.id.rl_image_add);
                    //展示的状态
                    if (bean.isAddImage()) {
                        // The add tile shows only its add layout, so its delete icon is hidden and
                        // cannot remove it.
                        addLayout.setVisibility(View.VISIBLE);
                        imageView.setVisibility(View.GONE);
                        deleteImage.setVisibility(View.GONE);
                    } else {
                        addLayout.setVisibility(View.GONE);
                        imageView.setVisibility(View.VISIBLE);
                        deleteImage.setVisibility(View.VISIBLE);
                        // Picks set only path and loaded images set only url, so this shows
                        // whichever one the bean carries.
                        Glide.with(getViewContext())
                                .load(TextUtils.isEmpty(bean.getPath()) ? bean.getUrl() : bean.getPath())
                                .placeholder(R.drawable.icon_image_loading).into(imageView);
                    }
                    // The captured position is refreshed because notifyDataSetChanged rebinds
                    // every row after a removal.
                    deleteImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            imageList.remove(position);
                            imageListAdapter.notifyDataSetChanged();
                        }
                    });
                }
            };
            imageListAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    // addImageBean is always last, so a tap on the last tile opens the picker and
                    // any other tap opens the preview.
                    if (imageList.get(position).isAddImage()) {
                        // Clearing drops the previous pick so that a refused permission leaves no
                        // stale selection behind.
                        selectImageList.clear();
                        //打开相册，最多选择9张图片
                        BMPermissionShowUtils.showWriteReadPermissionRequest(getViewContext(), new BMPermissionCallBack() {
                            @Override
                            public void onAgree() {
                                // Each pick allows one to nine images with no camera and no crop,
                                // and the result returns to onActivityResult under request code
                                // 110. The nine-image limit applies to each pick, not to the list
                                // total.
                                PictureSelector.create(BMHistoryRecordDetailEditActivity.this.getViewContext())
                                        .openGallery(PictureMimeType.ofImage())
                                        .theme(R.style.picture_default_style)
                                        .imageEngine(BMGlideEngine.bm_createGlideEngine())//图片加载引擎
                                        .maxSelectNum(9)//选择的最大数量
                                        .minSelectNum(1)//必须选择多少张
                                        .selectionMode(PictureConfig.MULTIPLE)//多选
                                        .isPreviewImage(true)//是否可预览图片
                                        .isCompress(false)//是否压缩
                                        .compressQuality(90)//压缩图片的质量
                                        .minimumCompressSize(100)//小于100kb的图片不压缩
                                        .isCamera(false)//是否显示拍照
                                        .isEnableCrop(false)//是否裁剪
                                        .isPreviewEggs(true)
                                        .withAspectRatio(1,1)//裁剪宽高比
                                        .isGif(false)//是否显示gif图片
                                        .forResult(110);//结果回调onActivityResult code
                            }

                            // On refusal nothing happens and the grid stays unchanged.
                            @Override
                            public void onRefuse() {

                            }
                        });
                        return;
                    }
                    // The add tile is last, so skipping it keeps each index equal to its grid
                    // position. For example, [urlA, pathB, add] with pathB tapped gives [urlA,
                    // pathB] and position 1.
                    List<String> imageUrls = new ArrayList<>();
                    for (int i = 0; i < imageList.size(); i++) {
                        if (!imageList.get(i).isAddImage()) {
                            if (TextUtils.isEmpty(imageList.get(i).getPath())) {
                                imageUrls.add(imageList.get(i).getUrl());
                            } else {
                                imageUrls.add(imageList.get(i).getPath());
                            }
                        }
                    }
                    Intent intent = new Intent(getViewContext(), BMImageGalleryActivity.class);
                    // The list and index are passed through MMKV under these keys, not as Intent
                    // extras.
                    MMKV.defaultMMKV().putString("imageUrls", BMJsonUtils.getGson().toJson(imageUrls));
                    MMKV.defaultMMKV().putInt("imagePosition",position);
                    startActivity(intent);
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    // Returning false leaves long presses unhandled.
                    return false;
                }
            });
            mRlvRecordImage.setAdapter(imageListAdapter);
        }

        // Same as the record adapter but bound to faceList; its delete and click handlers act on
        // faceList and faceImageAdapter.
        if (faceImageAdapter == null) {
            faceImageAdapter = new CommonAdapter<HistoryImageBean>(this.getViewContext(),R.layout.recycler_item_medical_image
                    ,faceList) {

                @Override
                protected void convert(ViewHolder holder, HistoryImageBean bean, int position) {
                    ImageView imageView = holder.getView(R.id.img_item);
                    ImageView deleteImage = holder.getView(R.id.img_item_delete);
                    Glide.with(getViewContext())
                            .load(bean)
                            .placeholder(R.drawable.icon_image_loading).into(imageView);
                    RelativeLayout addLayout = holder.getView(R.id.rl_image_add);
                    //展示的状态
                    if (bean.isAddImage()) {
                        addLayout.setVisibility(View.VISIBLE);
                        imageView.setVisibility(View.GONE);
                        deleteImage.setVisibility(View.GONE);
                    } else {
                        addLayout.setVisibility(View.GONE);
                        imageView.setVisibility(View.VISIBLE);
                        deleteImage.setVisibility(View.VISIBLE);
                        Glide.with(getViewContext())
                                .load(TextUtils.isEmpty(bean.getPath()) ? bean.getUrl() : bean.getPath())
                                .placeholder(R.drawable.icon_image_loading).into(imageView);
                    }
                    deleteImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            faceList.remove(position);
                            faceImageAdapter.notifyDataSetChanged();
                        }
                    });
                }
            };
            // Mirrors the record-image click handling, but picks return under request code 120.
            faceImageAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    if (faceList.get(position).isAddImage()) {
                        selectFaceList.clear();
                        //打开相册，最多选择9张图片
                        BMPermissionShowUtils.showWriteReadPermissionRequest(getViewContext(), new BMPermissionCallBack() {
                            @Override
                            public void onAgree() {
                                PictureSelector.create(BMHistoryRecordDetailEditActivity.this.getViewContext())
                                        .openGallery(PictureMimeType.ofImage())
                                        .theme(R.style.picture_default_style)
                                        .imageEngine(BMGlideEngine.bm_createGlideEngine())//图片加载引擎
                                        .maxSelectNum(9)//选择的最大数量
                                        .minSelectNum(1)//必须选择多少张
                                        .selectionMode(PictureConfig.MULTIPLE)//多选
                                        .isPreviewImage(true)//是否可预览图片
                                        .isCompress(false)//是否压缩
                                        .compressQuality(90)//压缩图片的质量
                                        .minimumCompressSize(100)//小于100kb的图片不压缩
                                        .isCamera(false)//是否显示拍照
                                        .isEnableCrop(false)//是否裁剪
                                        .isPreviewEggs(true)
                                        .withAspectRatio(1,1)//裁剪宽高比
                                        .isGif(false)//是否显示gif图片
                                        .forResult(120);//结果回调onActivityResult code
                            }

                            @Override
                            public void onRefuse() {

                            }
                        });
                        return;
                    }
                    List<String> imageUrls = new ArrayList<>();
                    for (int i = 0; i < faceList.size(); i++) {
                        if (!faceList.get(i).isAddImage()) {
                            // Checks url first, where the record grid checks path first. In this
                            // file each bean has only one of the two set, so both orders yield the
                            // same list.
                            if (TextUtils.isEmpty(faceList.get(i).getUrl())) {
                                imageUrls.add(faceList.get(i).getPath());
                            } else {
                                imageUrls.add(faceList.get(i).getUrl());
                            }
                        }
                    }
                    Intent intent = new Intent(getViewContext(), BMImageGalleryActivity.class);
                    MMKV.defaultMMKV().putString("imageUrls", BMJsonUtils.getGson().toJson(imageUrls));
                    MMKV.defaultMMKV().putInt("imagePosition",position);
                    startActivity(intent);
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    return false;
                }
            });
            mRlvFacePhoto.setAdapter(faceImageAdapter);
        }



        // Clearing first drops any tasks left by an earlier run that failed partway, then queues
        // upload record images, upload face photos and save, in that order.
        mBtnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uploadTask.clear();
                uploadTask.add(0);
                uploadTask.add(1);
                uploadTask.add(2);
                bm_showLoading();
                checkSaveInfo();
            }
        });

        // Until this request's result arrives, both lists are empty and hold no add tile.
        mPresenter.bm_getConsultationDetailInfoById(consultationId);
    }

    /**
     * Returns the checked button's label, which is the stored childbearingHistory value, or ""
     * when nothing is checked, because findViewById(-1) yields null.
     */
    private String getRadioBtn() {
        RadioButton btn = findViewById(mRadioGroup.getCheckedRadioButtonId());
        if (btn != null) {
           return btn.getText().toString();
        } else {
            return "";
        }
    }

    @Override
    public void bm_onUpLoadSuccess(int taskType, List<String> urls) {
        if (taskType == 0) {
            uploadImageList.clear();
            if (urls != null) {
                for (int i = 0; i < imageList.size(); i++) {
                    if (!TextUtils.isEmpty(imageList.get(i).getUrl())) {
                        uploadImageList.add(imageList.get(i).getUrl());
                    }
                }
                uploadImageList.addAll(urls);
            }
        } else if (taskType == 1) {
            uploadFaceList.clear();
            if (urls != null) {
                for (int i = 0; i < faceList.size(); i++) {
                    if (!TextUtils.isEmpty(faceList.get(i).getUrl())) {
                        uploadFaceList.add(faceList.get(i).getUrl());
                    }
                }
                uploadFaceList.addAll(urls);
            }
        }
        // Assumes the head of the queue is the task that just finished; popping it lets
        // checkSaveInfo start the next one.
        uploadTask.remove(0);
        checkSaveInfo();
    }

    private void checkSaveInfo() {
        // An empty queue means nothing is pending, for example after a successful save has cleared
        // it.
        if (uploadTask.size() == 0) {
            return;
        }
        //当前任务的执行情况
        switch (uploadTask.get(0)) {
            case 0:
                //已有的网络图片在回调中统一加入，这里只传新上传的部分
                List<String> updateImageData = new ArrayList<>();
                boolean willUpdateData = false;
                for (int i = 0; i < imageList.size(); i++) {
                    // Any bean with a local path sends the whole list, server URLs and add tile
                    // included, to the presenter for upload.
                    if (!TextUtils.isEmpty(imageList.get(i).getPath())) {
                        willUpdateData = true;
                    }
                }
                if (willUpdateData) {
                    mPresenter.bm_uploadImage(0,imageList);
                } else {
                    // With no new pictures, this calls back synchronously with an empty list,
                    // which keeps only the existing URLs. If neither grid has new picks, tasks 0
                    // and 1 finish inside the click and the save request goes out at once.
                    bm_onUpLoadSuccess(0,updateImageData);
                }
                break;
            case 1:
                List<String> updateFaceData = new ArrayList<>();
                boolean willUpdateFaceData = false;
                for (int i = 0; i < faceList.size(); i++) {
                    if (!TextUtils.isEmpty(faceList.get(i).getPath())) {
                        willUpdateFaceData = true;
                    }
                }
                if (willUpdateFaceData) {
                    mPresenter.bm_uploadImage(1,faceList);
                } else {
                    bm_onUpLoadSuccess(1,updateFaceData);
                }
                break;
            case 2:
                // Field values are read at save time, so edits made during the uploads are
                // included; childbearingHistory is the checked radio label or "".
                Map<String,Object> parameters = new HashMap<>();
                parameters.put("allergicHistory",mEtAllergyHistory.getText().toString());
                parameters.put("childbearingHistory", getRadioBtn());
                parameters.put("consultationId",consultationId);
                parameters.put("faceAndFurImages",uploadFaceList);
                parameters.put("familyHistory",mEtFamilyHistory.getText().toString());
                parameters.put("illnessDesc",mEtPatientReadme.getText().toString());
                parameters.put("medicalRecordImages",uploadImageList);
                parameters.put("previousHistory",mEtPastHistory.getText().toString());
                mPresenter.bm_saveConsultationInfo(parameters);
                break;
        }
    }

    @Override
    public void bm_onSaveConsultationInfoSuccess(HistoryConsultationDetailBean bean) {
        bm_hideLoading();
        uploadTask.clear();
        ToastUtil.showToast("保存成功");
        finish();
    }

    @Override
    public void bm_showLoading() {
        // Dismisses any open dialog before creating a new one, so only one loading dialog is shown
        // at a time.
        if (mLoadingDialog != null) {
            bm_hideLoading();
        }
        mLoadingDialog = BMLoadingDialog.show(getViewContext(),"");
    }

    @Override
    public void bm_hideLoading() {
        // Only a dialog that is showing is dismissed and nulled, and the null check makes repeat
        // calls harmless.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
    }

    @Override
    public void bm_onError(Throwable throwable) {
        bm_loadError(throwable);
        bm_hideLoading();
    }

    @Override
    public void bm_onConsultationDetailInfoSuccess(HistoryConsultationDetailBean bean) {
        this.detailBean = bean;
        // The childbearing section appears only when the sex is "女".
        mLlBabyHistoryRoot.setVisibility("女".equals(bean.getSex()) ? View.VISIBLE : View.GONE);
        mTvPatientInfo.setText(bean.getName() + "  " + bean.getSex() + "  " + bean.getAge() + "岁");
        mEtPatientReadme.setText(TextUtils.isEmpty(bean.getIllnessDesc()) ? "" : bean.getIllnessDesc());
        mEtPastHistory.setText(bean.getPreviousHistory());
        mEtFamilyHistory.setText(bean.getFamilyHistory());
        if (!TextUtils.isEmpty(bean.getChildbearingHistory())) {
            // Maps the stored label onto its radio button; any other label leaves the group
            // unchanged.
            switch (bean.getChildbearingHistory()) {
                case "备孕中":
                    mRadioGroup.check(R.id.rb_getting_baby);
                    break;
                case "已生育":
                    mRadioGroup.check(R.id.rb_have_baby);
                    break;
                case "怀孕期":
                    mRadioGroup.check(R.id.rb_pregnancy_baby);
                    break;
                case "未生育":
                    mRadioGroup.check(R.id.rb_barren_baby);
                    break;
            }
        }

        mEtAllergyHistory.setText(bean.getAllergicHistory());
        // Clearing before the rebuild keeps a repeated load from duplicating images, and the same
        // addImageBean instance then ends both lists.
        imageList.clear();
        faceList.clear();
        if (bean.getMedicalRecordImages() != null) {
            for (int i = 0; i < bean.getMedicalRecordImages().size(); i++) {
                HistoryImageBean historyImageBean = new HistoryImageBean();
                historyImageBean.setUrl(bean.getMedicalRecordImages().get(i));
                imageList.add(historyImageBean);
            }
        }
        imageList.add(addImageBean);
        imageListAdapter.notifyDataSetChanged();

        if (bean.getFaceAndFurImages() != null) {
            for (int i = 0; i < bean.getFaceAndFurImages().size(); i++) {
                HistoryImageBean historyImageBean = new HistoryImageBean();
                historyImageBean.setUrl(bean.getFaceAndFurImages().get(i));
                faceList.add(historyImageBean);
            }
        }
        faceList.add(addImageBean);
        faceImageAdapter.notifyDataSetChanged();
        // The face photo section is shown only for consultation doctor type "2".
        mLlFaceRoot.setVisibility("2".equals(bean.getConsultationDoctorType()) ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case 110:
                    selectImageList = PictureSelector.obtainMultipleResult(data);
                    if (selectImageList != null && selectImageList.size() > 0) {
                        List<HistoryImageBean> tempList = new ArrayList<>();
                        for (int i = 0; i < selectImageList.size(); i++) {
                            HistoryImageBean bean = new HistoryImageBean();
                            // Stores the value BMPhotoUtils.getRealFilePath returns for the picked
                            // item's URI, and that path later triggers an upload in checkSaveInfo.
                            bean.setPath(BMPhotoUtils.getRealFilePath(getViewContext(),Uri.parse(selectImageList.get(i).getPath())));
                            tempList.add(bean);
                        }
                        imageList.remove(addImageBean);
                        imageList.addAll(tempList);
                        imageList.add(addImageBean);
                        imageListAdapter.notifyDataSetChanged();
                    }
                    break;
                case 120:
                    selectFaceList = PictureSelector.obtainMultipleResult(data);
                    if (selectFaceList != null && selectFaceList.size() > 0) {
                        List<HistoryImageBean> tempList = new ArrayList<>();
                        for (int i = 0; i < selectFaceList.size(); i++) {
                            HistoryImageBean bean = new HistoryImageBean();
                            bean.setPath(BMPhotoUtils.getRealFilePath(getViewContext(),Uri.parse(selectFaceList.get(i).getPath())));
                            tempList.add(bean);
                        }
                        faceList.remove(addImageBean);
                        faceList.addAll(tempList);
                        faceList.add(addImageBean);
                        faceImageAdapter.notifyDataSetChanged();
                    }
                    break;
            }
        }

    }

    @Override
    public int bm_initContentView() {
        return R.layout.activity_patient_history_record_detail_edit;
    }
}
