/*
 * Shows one patient's record to a doctor: the header with demographics and histories, up to two
 * medical-image thumbnails, and one list that switches between past prescriptions and past
 * consultation records. The screen can also upload images and open or start a chat consultation.
 * Intent extras supply the patient, doctor, ongoing consultation and source type.
 * bm_initUiAndListener wires every listener and both load-more wrappers, then requests the first
 * prescription page. The presenter answers through the View callbacks below, and onResume fetches
 * patient info again on every resume, reloading the checked tab once isInitLoad is true.
 */
package com.talnozo.doctor.ui.doctor.patient.record;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.mmkv.MMKV;
import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.BMPatientHistoryPrescriptionInfoBean;
import com.talnozo.doctor.bean.BMPatientHistoryRecordInfoBean;
import com.talnozo.doctor.bean.InquiriesStateBean;
import com.talnozo.doctor.bean.PatientRecordInfoBean;
import com.talnozo.doctor.bean.QuickSquareSuccessBean;
import com.talnozo.doctor.components.BMJsonUtils;
import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.inter.BMPermissionCallBack;
import com.talnozo.doctor.library.adapter.wrapper.LoadMoreWrapper;
import com.talnozo.doctor.library.util.ToastUtil;
import com.talnozo.doctor.ui.BaseActivity;
import com.talnozo.doctor.ui.doctor.dialog.BMLoadingDialog;
import com.talnozo.doctor.ui.doctor.graphicinquiry.chat.BMGraphicInquiryActivity;
import com.talnozo.doctor.ui.doctor.imagegallery.BMImageGalleryActivity;
import com.talnozo.doctor.ui.doctor.patient.record.adapter.HistoryPrescriptionAdapter;
import com.talnozo.doctor.ui.doctor.patient.record.adapter.HistoryRecordAdapter;
import com.talnozo.doctor.ui.doctor.patient.record.detail.image.BMHistoryRecordImageActivity;
import com.talnozo.doctor.ui.doctor.patient.record.detail.prescription.BMHistoryPrescriptionDetailActivity;
import com.talnozo.doctor.ui.doctor.patient.record.detail.record.BMHistoryRecordDetailActivity;
import com.talnozo.doctor.ui.doctor.patient.record.detail.record.BMHistoryRecordDetailEditActivity;
import com.talnozo.doctor.util.BMGlideEngine;
import com.talnozo.doctor.util.BMPermissionShowUtils;
import com.talnozo.doctor.util.BMPhotoUtils;
import com.talnozo.doctor.view.title.UniteTitle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * @description: 患者档案
 */
public class BMPatientMedicalRecordActivity extends BaseActivity implements BMPatientMedicalRecordContract.View {

    @BindView(R.id.uniteTitle)
    UniteTitle uniteTitle;
    @BindView(R.id.tv_patient_info)
    TextView mTvPatientInfo;
    @BindView(R.id.tv_patient_phone)
    TextView mTvPatientPhone;
    @BindView(R.id.tv_patient_allergy_history)
    TextView mtvPatientAllergyHistory;
    @BindView(R.id.tv_patient_past_history)
    TextView mtvPatientPastHistory;
    @BindView(R.id.tv_patient_family_history)
    TextView mtvPatientFamilyHistory;
    @BindView(R.id.rlv_history_info)
    RecyclerView mRlvHistoryInfo;
    @BindView(R.id.rg_history_group)
    RadioGroup mRgHistoryGroup;
    @BindView(R.id.tv_no_data)
    TextView mtvNoData;
    /**
     * Adapters for the two history tabs. Both feed the single RecyclerView mRlvHistoryInfo, which
     * swaps between their load-more wrappers when the tab changes.
     */
    private HistoryPrescriptionAdapter pAdapter;
    private HistoryRecordAdapter rAdapter;


    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;

    // 用于起始获取处方历史记录，医生信息等用
    private Integer patientId;
    /**
     * Stays -1 when the intent has no such extra. The confirm button then asks the presenter to
     * create a consultation instead of opening an existing one.
     */
    private Integer ingConsultationId;
    private Integer doctorId;

    @Inject
    BMPatientMedicalRecordPresenter mPresenter;

    @Inject
    BMUserStorage mUserStorage;

    @BindView(R.id.scroll_layout)
    NestedScrollView mScrollLayout;

    @BindView(R.id.rl_image_record1)
    RelativeLayout mRlImageRecord1;
    @BindView(R.id.img_record1)
    ImageView mImgRecord1;

    @BindView(R.id.rl_image_record2)
    RelativeLayout mRlImageRecord2;
    @BindView(R.id.img_record2)
    ImageView mImgRecord2;
    @BindView(R.id.tv_history_more_image)
    TextView mTvHistoryMoreImage;
    private BMLoadingDialog mLoadingDialog;

    @BindView(R.id.rl_image_add)
    RelativeLayout mRlImageAdd;
    /**
     * Cleared before each picker launch and replaced by the picker result in onActivityResult.
     */
    private List<LocalMedia> selectList = new ArrayList<>();

    /**
     * Only controls the confirm button: values 1 and 3 show it, while 2, -1 and any other value
     * hide it.
     */
    private int sourceType;

    private boolean isInitLoad = false;  // 是否进行了加载

    /**
     * Wrap the adapters with a load-more footer. They are created once and reused on every tab
     * switch, so their listeners and load-all state carry over.
     */
    private LoadMoreWrapper pWrapper;
    private LoadMoreWrapper rWrapper;

    /**
     * Null until the first bm_onPatientInfoSuccess. The confirm button checks it because the chat
     * screen needs the patient name.
     */
    private PatientRecordInfoBean patientRecordInfoBean;

    @BindView(R.id.ll_baby_history_root)
    LinearLayout mLlBabyHistoryRoot;
    @BindView(R.id.tv_patient_baby_history)
    TextView mTvPatientBabyHistory;

    @Override
    protected void bm_initInjector() {
        // Fills mPresenter and mUserStorage from a component built on the application and activity
        // modules. mPresenter stays null until this runs.
        DaggerBMPatientMedicalRecordComponent.builder().applicationComponent(bm_getApplicationComponent()).activityModule(bm_getActivityModule()).build().bm_inject(this);
    }

    @Override
    protected void bm_initUiAndListener() {
        // Registers this activity so the presenter's results arrive through the View callbacks
        // below.
        mPresenter.attachView(this);

        uniteTitle.setBackListener(-1, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        Intent intent = getIntent();
        // Each of the four extras falls back to -1 when absent. The int values are boxed into the
        // Integer fields.
        sourceType = intent.getIntExtra("sourceType", -1);
        patientId = intent.getIntExtra("patientId", -1);
        doctorId = intent.getIntExtra("doctorId", -1);
        ingConsultationId = intent.getIntExtra("ingConsultationId", -1);
        switch (sourceType){
            case 1:
                mBtnConfirm.setVisibility(View.VISIBLE);
                break;
            case 2:
                mBtnConfirm.setVisibility(View.GONE);
                break;
            case 3:
                mBtnConfirm.setVisibility(View.VISIBLE);
                break;
            default:
                mBtnConfirm.setVisibility(View.GONE);
        }

        // Opens the full image list for this patient, keyed only by patientId.
        mTvHistoryMoreImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putInt("patientId", patientId);
                Intent intent = new Intent(getViewContext(), BMHistoryRecordImageActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        mRlImageAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Emptied so a cancelled pick leaves no earlier selection behind. onActivityResult
                // replaces the list only on RESULT_OK.
                selectList.clear();
                // The gallery opens only after the storage permission is granted. A refusal does
                // nothing.
                BMPermissionShowUtils.showWriteReadPermissionRequest(getViewContext(), new BMPermissionCallBack() {
                    @Override
                    public void onAgree() {
                        // Picks 1 to 9 still images in multi-select mode, with no camera, cropping
                        // or compression. The result returns to onActivityResult under request
                        // code 188.
                        PictureSelector.create(getViewContext())
                                .openGallery(PictureMimeType.ofImage())
                                .theme(R.style.picture_default_style)
                                .imageEngine(BMGlideEngine.bm_createGlideEngine())
                                .maxSelectNum(9)
                                .minSelectNum(1)// 最小选择数量
                                .selectionMode(2)// 多选
                                .isPreviewImage(true)
                                .isCompress(false)
                                .compressQuality(100)
                                .minimumCompressSize(100)
                                .isCamera(false)
                                .isEnableCrop(false)
                                .isPreviewEggs(true)
                                .withAspectRatio(1, 1)
                                .isGif(false)
                                .forResult(188);
                    }

                    @Override
                    public void onRefuse() {

                    }
                });

            }
        });

        findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (patientRecordInfoBean == null){
                    ToastUtil.showToast("患者信息异常");
                    return;
                }

                // 已有进行中的咨询，直接进入
                if (ingConsultationId != -1) {
                    Intent intent = new Intent(getViewContext(), BMGraphicInquiryActivity.class);
                    intent.putExtra("id", ingConsultationId);
                    intent.putExtra("patientName",patientRecordInfoBean.getName());
                    startActivity(intent);
                    setResult(RESULT_OK);
                    finish();
                } else {
                    // With no ongoing consultation, the presenter is asked to create one from
                    // patientId alone. bm_onQuickSquare then opens it, and the loading dialog
                    // stays up until then or bm_onError.
                    bm_showLoading();
                    Map<String,Object> map = new HashMap<>();
                    map.put("patientId",patientId);
                    mPresenter.bm_quickSquare(map);
                }
            }
        });
        mRlvHistoryInfo.setLayoutManager(new LinearLayoutManager(getViewContext()));
        ((SimpleItemAnimator) mRlvHistoryInfo.getItemAnimator()).setSupportsChangeAnimations(false); //解决闪烁动画
        // The null checks keep adapters and wrappers from being rebuilt if this method runs again,
        // so existing data and listeners survive.
        if (pAdapter == null) {
            pAdapter = new HistoryPrescriptionAdapter();
            pAdapter.setOnItemClickListener(new HistoryPrescriptionAdapter.onItemClickListener() {
                @Override
                public void onItemClick(int position) {


                    // The position indexes the adapter's data directly. The ongoing consultation
                    // and doctor ids are forwarded as they are, possibly -1.
                    BMPatientHistoryPrescriptionInfoBean.RowsDTO rowsDTO = pAdapter.getData().get(position);
                    Bundle bundle = new Bundle();
                    bundle.putInt("prescriptionId", rowsDTO.getPrescriptionId());
                    bundle.putInt("ingConsultationId", ingConsultationId);
                    bundle.putInt("doctorId", doctorId);
                    Intent intent = new Intent(getViewContext(), BMHistoryPrescriptionDetailActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            });
        }
        if (pWrapper == null) {

            // Inflates a footer for each wrapper. It is inflated against the RecyclerView without
            // attaching, so the wrapper controls where it appears.
            pWrapper = new LoadMoreWrapper<>(pAdapter);
            pWrapper.setLoadMoreView(LayoutInflater.from(getViewContext())
                    .inflate(R.layout.footer_view_load_more, mRlvHistoryInfo, false));
            pWrapper.setOnLoadMoreListener(new LoadMoreWrapper.OnLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    // Asks the presenter for further prescription rows for the same patient and
                    // doctor. The rows come back through
                    // bm_onPatientHistoryPrescriptionListSuccess.
                    mPresenter.loadMoreHistoryList(patientId,doctorId);
                }
            });
        }
        // The prescription wrapper is attached first, matching the tab that starts checked.
        mRlvHistoryInfo.setAdapter(pWrapper);

        if (rAdapter == null) {
            rAdapter = new HistoryRecordAdapter();
            rAdapter.setOnItemClickListener(new HistoryRecordAdapter.onItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // A tap opens the read-only consultation record, and the edit menu opens the
                    // editable one. Both are keyed by the row's consultationId.
                    BMPatientHistoryRecordInfoBean.RowsDTO rowsDTO = rAdapter.getData().get(position);
                    Bundle bundle = new Bundle();
                    Intent intent = new Intent(getViewContext(), BMHistoryRecordDetailActivity.class);
                    bundle.putInt("consultationId", rowsDTO.getConsultationId());
                    intent.putExtras(bundle);
                    startActivity(intent);
                }

                @Override
                public void onItemEditMenuClick(int position) {
                    BMPatientHistoryRecordInfoBean.RowsDTO rowsDTO = rAdapter.getData().get(position);
                    Bundle bundle = new Bundle();
                    Intent intent = new Intent(getViewContext(), BMHistoryRecordDetailEditActivity.class);
                    bundle.putInt("consultationId", rowsDTO.getConsultationId());
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            });
        }
        if (rWrapper == null) {

            rWrapper = new LoadMoreWrapper<>(rAdapter);
            rWrapper.setLoadMoreView(LayoutInflater.from(getViewContext())
                    .inflate(R.layout.footer_view_load_more, mRlvHistoryInfo, false));
            rWrapper.setOnLoadMoreListener(new LoadMoreWrapper.OnLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    // Requests further consultation records, which come back through
                    // bm_onPatientHistoryRecordListSuccess.
                    mPresenter.loadMoreHistoryRList(patientId,doctorId);
                }
            });
        }


        // 点击事件监听
        mRgHistoryGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Every tab switch swaps the wrapper and requests a refresh of that tab's list, so
                // switching back always reloads from the first page.
                if (checkedId == R.id.rb_history_prescription) {
                    mRlvHistoryInfo.setAdapter(pWrapper);
                    mPresenter.loadHistoryList(patientId,doctorId);
                } else {
                    mRlvHistoryInfo.setAdapter(rWrapper);
                    mPresenter.loadHistoryRList(patientId,doctorId);
                }

            }
        });


        // The checked prescription tab fires no change event, so its first page is loaded here.
        mPresenter.loadHistoryList(patientId, doctorId);
        // A missing patientId extra leaves -1. The screen then closes with a toast, by which point
        // the first prescription request has already been issued.
        if (patientId == -1) {
            ToastUtil.showToast("患者ID异常");
            finish();
        }

    }

    @Override
    public int bm_initContentView() {
        return R.layout.activity_patient_medical_record;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Patient info is fetched on every resume, including the first. Edits made in the detail
        // screens, and images just uploaded, therefore appear on return.
        mPresenter.bm_getPatientInfoById(patientId);

        // History lists are reloaded only after the first prescription page has arrived. Before
        // that, the initial load is left to bm_initUiAndListener, which avoids
        // a duplicate request on the first resume.
        if (isInitLoad){
            // Reloads whichever tab is checked, so edits made in a detail screen show up in the
            // list.
            if (mRgHistoryGroup.getCheckedRadioButtonId() == R.id.rb_history_prescription) {
                mPresenter.loadHistoryList(patientId,doctorId);
            } else {
                mPresenter.loadHistoryRList(patientId,doctorId);
            }
        }

    }

    @Override
    public void bm_showLoading() {
        // Any earlier dialog is dismissed first, so mLoadingDialog only ever refers to the newest
        // one.
        if(mLoadingDialog != null){
            bm_hideLoading();
        }
        mLoadingDialog = BMLoadingDialog.show(getViewContext(),"");
    }

    @Override
    public void bm_hideLoading() {
        // The dialog is only dismissed and cleared while it is showing. A dialog already closed
        // some other way keeps its reference until the next bm_showLoading.
        if(mLoadingDialog != null && mLoadingDialog.isShowing()){
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // 188 is the request code given to the picker. Other codes and cancelled picks are
        // ignored.
        if (resultCode == RESULT_OK && intent != null &&requestCode == 188) {
            selectList = PictureSelector.obtainMultipleResult(intent);
            if (selectList != null && selectList.size() > 0) {
                List<String> imageFiles = new ArrayList<>();
                for (int i=0;i<selectList.size();i++){
                    // Each picker path is parsed as a Uri and converted to a file path by
                    // BMPhotoUtils. The resulting list has the same order and size as the
                    // selection.
                    imageFiles.add(BMPhotoUtils.getRealFilePath(getViewContext(), Uri.parse(selectList.get(i).getPath())));
                }
                // The dialog stays up until bm_onUploadSuccess or bm_onError hides it.
                bm_showLoading();
                mPresenter.bm_upLoadImage(patientId,imageFiles);
            }
        }
    }

    @Override
    public void bm_onInquiriesStateSuccess(InquiriesStateBean bean) {

    }

    @Override
    public void bm_onError(Throwable e) {

        // Hides any loading dialog before showing the error, covering failed uploads and
        // consultation creation.
        bm_hideLoading();
        bm_loadError(e);
    }

    @Override
    public void bm_onPatientInfoSuccess(PatientRecordInfoBean bean) {
        this.patientRecordInfoBean = bean;
        // A patientId of 0 shows placeholder text for name and phone. The histories and images
        // below still come from the bean.
        if (patientId == 0) {
            mTvPatientInfo.setText("未填写");
            mTvPatientPhone.setText("未填写");
        } else {
            // Example: name Li, sex 男 and age 45 produce "Li  （男  45岁）", with two spaces around
            // each part.
            mTvPatientInfo.setText(bean.getName() + "  （" + bean.getSex() + "  " + bean.getAge() + "岁）");
            mTvPatientPhone.setText(bean.getPhone());
        }
        // The childbearing-history block is shown only when the sex is exactly "女". Any other
        // value, including null, hides it.
        if ("女".equals(bean.getSex())){
            mLlBabyHistoryRoot.setVisibility(View.VISIBLE);
        }else {
            mLlBabyHistoryRoot.setVisibility(View.GONE);
        }
        // A null or empty childbearing history is shown as an empty string.
        mTvPatientBabyHistory.setText((TextUtils.isEmpty(bean.getChildbearingHistory())?"":bean.getChildbearingHistory()));
        mtvPatientAllergyHistory.setText(bean.getAllergicHistory());
        mtvPatientPastHistory.setText(bean.getPreviousHistory());
        mtvPatientFamilyHistory.setText(bean.getFamilyHistory());

        // A null image list leaves both thumbnails and their click listeners as they were from any
        // earlier call.
        if (bean.getMedicalImagings() != null){
            // Example: 0 images hide both slots, 1 image shows only the first, and 3 images show
            // the first two. The gallery is then given at most two URLs, and the rest are reached
            // through the more-images link.
            if (bean.getMedicalImagings().size() == 0){
                mRlImageRecord1.setVisibility(View.GONE);
                mRlImageRecord2.setVisibility(View.GONE);
            }else if (bean.getMedicalImagings().size() == 1){
                mRlImageRecord1.setVisibility(View.VISIBLE);
                mRlImageRecord2.setVisibility(View.GONE);
                Glide.with(getViewContext()).load(bean.getMedicalImagings().get(0).getMedicalImagingUrl())
                        .placeholder(R.drawable.icon_image_loading).into(mImgRecord1);
                mImgRecord1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        List<String> imageUrls = new ArrayList<>();
                        imageUrls.add(bean.getMedicalImagings().get(0).getMedicalImagingUrl());
                        Intent intent = new Intent(getViewContext(), BMImageGalleryActivity.class);
                        // The gallery receives its URLs and start position through MMKV rather
                        // than intent extras. Both values are written before startActivity.
                        MMKV.defaultMMKV().putString("imageUrls",BMJsonUtils.getGson().toJson(imageUrls));
                        MMKV.defaultMMKV().putInt("imagePosition",0);
                        startActivity(intent);
                    }
                });
            }else {
                mRlImageRecord1.setVisibility(View.VISIBLE);
                mRlImageRecord2.setVisibility(View.VISIBLE);
                Glide.with(getViewContext()).load(bean.getMedicalImagings().get(0).getMedicalImagingUrl())
                        .placeholder(R.drawable.icon_image_loading).into(mImgRecord1);
                Glide.with(getViewContext()).load(bean.getMedicalImagings().get(1).getMedicalImagingUrl())
                        .placeholder(R.drawable.icon_image_loading).into(mImgRecord2);
                mImgRecord1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        List<String> imageUrls = new ArrayList<>();
                        imageUrls.add(bean.getMedicalImagings().get(0).getMedicalImagingUrl());
                        imageUrls.add(bean.getMedicalImagings().get(1).getMedicalImagingUrl());

                        Intent intent = new Intent(getViewContext(), BMImageGalleryActivity.class);
                        MMKV.defaultMMKV().putString("imageUrls",BMJsonUtils.getGson().toJson(imageUrls));
                        MMKV.defaultMMKV().putInt("imagePosition",0);
                        startActivity(intent);
                    }
                });
                mImgRecord2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        List<String> imageUrls = new ArrayList<>();
                        imageUrls.add(bean.getMedicalImagings().get(0).getMedicalImagingUrl());
                        imageUrls.add(bean.getMedicalImagings().get(1).getMedicalImagingUrl());
                        Intent intent = new Intent(getViewContext(), BMImageGalleryActivity.class);
                        MMKV.defaultMMKV().putString("imageUrls",BMJsonUtils.getGson().toJson(imageUrls));
                        // Position 1 makes the gallery open on the second image of the same
                        // two-image list.
                        MMKV.defaultMMKV().putInt("imagePosition",1);
                        startActivity(intent);
                    }
                });
            }
        }

    }

    @Override
    public void bm_onPatientHistoryPrescriptionListSuccess(boolean isRefresh, BMPatientHistoryPrescriptionInfoBean bean) {
        // Only the prescription callback sets this flag. Until the first prescription page
        // arrives, onResume does not reload any list.
        isInitLoad = true;
        if (isRefresh) {
            // A refresh replaces the rows, and a load-more page is appended after the existing
            // ones.
            pAdapter.clearData();
            pAdapter.setData(bean.getRows());

        } else {
            pAdapter.addData(bean.getRows());
        }
        pWrapper.notifyDataSetChanged();
        // The empty state is shown only when a refresh returns zero rows. A load-more page with
        // zero rows keeps the list visible, because earlier rows are still in the adapter.
        if(isRefresh && bean.getRows().size() == 0){
            mtvNoData.setVisibility(View.VISIBLE);
            mRlvHistoryInfo.setVisibility(View.GONE);
        }else {
            mtvNoData.setVisibility(View.GONE);
            mRlvHistoryInfo.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void bm_onPatientHistoryRecordListSuccess(boolean isRefresh, BMPatientHistoryRecordInfoBean bean) {
        if (isRefresh) {
            rAdapter.clearData();
            rAdapter.setData(bean.getRows());

        } else {
            rAdapter.addData(bean.getRows());
        }
        rWrapper.notifyDataSetChanged();
        // The same empty-state rule applies here. In addition, an empty refresh scrolls to the
        // bottom, posted so it runs after the list has been hidden and the layout has updated.
        if(isRefresh && bean.getRows().size() == 0){
            mtvNoData.setVisibility(View.VISIBLE);
            mRlvHistoryInfo.setVisibility(View.GONE);
            mScrollLayout.post(new Runnable() {
                @Override
                public void run() {
                    mScrollLayout.fullScroll(View.FOCUS_DOWN);
                }
            });
        }else {
            mtvNoData.setVisibility(View.GONE);
            mRlvHistoryInfo.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void bm_onLoadCompleted(boolean noMoreData) {
        // The flag is applied to both wrappers, whichever list produced it, so both footers share
        // one load-all state.
        if(pWrapper != null){
            pWrapper.setLoadAll(noMoreData);
        }
        if(rWrapper != null){
            rWrapper.setLoadAll(noMoreData);
        }

    }

    @Override
    public void bm_onUploadSuccess() {
        ToastUtil.showToast("上传成功");
        bm_hideLoading();
        // Calling onResume directly fetches patient info again, so new thumbnails appear, and
        // reloads the checked tab if isInitLoad is set.
        onResume();
    }

    @Override
    public void bm_onQuickSquare(QuickSquareSuccessBean quickSquareSuccessBean) {
        Intent intent = new Intent(getViewContext(), BMGraphicInquiryActivity.class);
        intent.putExtra("id", quickSquareSuccessBean.getConsultationId());
        // patientRecordInfoBean was checked as non-null in the confirm click before this request
        // was sent.
        intent.putExtra("patientName", patientRecordInfoBean.getName());
        startActivity(intent);
        // Reports RESULT_OK to the caller and finishes, so going back from the chat does not
        // return to this screen.
        setResult(RESULT_OK);
        finish();
    }
}
