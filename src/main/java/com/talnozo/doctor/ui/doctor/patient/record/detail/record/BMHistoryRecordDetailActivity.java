/*
 * Activity that shows one past consultation record. It reads consultationId from the launching
 * Intent, asks BMHistoryRecordDetailPresenter for the details, and fills the bound text views and
 * two image grids when the success callback arrives. bm_initInjector must run before
 * bm_initUiAndListener, which calls attachView on the injected presenter. The two image lists
 * belong to the activity and are reused across callbacks: every callback clears and refills them,
 * and each adapter is created only once. Tapping an image stores the whole list and the tapped
 * index in default MMKV storage, then starts BMImageGalleryActivity.
 */
package com.talnozo.doctor.ui.doctor.patient.record.detail.record;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.tencent.mmkv.MMKV;
import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.HistoryConsultationDetailBean;
import com.talnozo.doctor.components.BMJsonUtils;
import com.talnozo.doctor.library.adapter.CommonAdapter;
import com.talnozo.doctor.library.adapter.MultiItemTypeAdapter;
import com.talnozo.doctor.library.adapter.base.ViewHolder;
import com.talnozo.doctor.ui.BaseActivity;
import com.talnozo.doctor.ui.doctor.imagegallery.BMImageGalleryActivity;
import com.talnozo.doctor.view.title.UniteTitle;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class BMHistoryRecordDetailActivity extends BaseActivity implements BMHistoryRecordDetailContract.View {

    @Inject
    BMHistoryRecordDetailPresenter mPresenter;
    @BindView(R.id.uniteTitle)
    UniteTitle uniteTitle;
    @BindView(R.id.tv_outpatient_number)
    TextView mTvOutpatientNumber;
    @BindView(R.id.tv_patient_name)
    TextView mTvPatientName;
    @BindView(R.id.tv_patient_sex)
    TextView mTvPatientSex;
    @BindView(R.id.tv_patient_age)
    TextView mTvPatientAge;
    @BindView(R.id.tv_department)
    TextView mTvDepartment;
    @BindView(R.id.tv_date_time)
    TextView mTvDateTime;
    @BindView(R.id.tv_patient_current_medical_history)
    TextView mTvPatientCurrentMedicalHistory;
    @BindView(R.id.tv_preliminary_diagnosis)
    TextView mTvPreliminaryDiagnosis;
    @BindView(R.id.tv_handling_opinions)
    TextView mTvHandlingOpinions;
    @BindView(R.id.tv_patient_readme)
    TextView mTvPatientReadme;
    @BindView(R.id.tv_patient_past_history)
    TextView mTvPastHistory;
    @BindView(R.id.tv_patient_family_history)
    TextView mTvFamilyHistory;
    @BindView(R.id.tv_patient_childbearing_history)
    TextView mTvChildBearingHistory;
    @BindView(R.id.tv_patient_allergy_history)
    TextView mTvAllergyHistory;
    @BindView(R.id.rlv_face_photo)
    RecyclerView mRlvFacePhoto;
    @BindView(R.id.rlv_record_image)
    RecyclerView mRlvRecordImage;
    @BindView(R.id.ll_baby_history_root)
    LinearLayout mLlBabyHistoryRoot;
    @BindView(R.id.ll_face_root)
    LinearLayout mLlFaceRoot;
    /**
     * Becomes -1 when the Intent lacks the "consultationId" extra, and is passed to the presenter
     * as is.
     */
    private int consultationId;
    private CommonAdapter<String> imageListAdapter;
    private HistoryConsultationDetailBean detailBean;
    private CommonAdapter<String> faceImageAdapter;
    /**
     * Backing lists are handed to the adapters by reference, so clearing, refilling and calling
     * notifyDataSetChanged updates the grids without new adapters.
     */
    private List<String> imageList = new ArrayList<>();
    private List<String> faceList = new ArrayList<>();

    @Override
    protected void bm_initInjector() {
        DaggerBMHistoryRecordDetailComponent
                .builder()
                .applicationComponent(bm_getApplicationComponent())
                .activityModule(bm_getActivityModule())
                .build()
                .bm_inject(this);

    }

    @Override
    protected void bm_initUiAndListener() {
        // Attached before the detail request below, so the response has a view to deliver to.
        mPresenter.attachView(this);

        uniteTitle.setBackListener(-1, (View v) -> BMHistoryRecordDetailActivity.this.finish());

        //获取从上一个activity传递过来的consultationId
        Intent i = getIntent();
        consultationId = i.getIntExtra("consultationId", -1);

        // Both grids lay out three images per row.
        mRlvRecordImage.setLayoutManager(new GridLayoutManager(getViewContext(), 3));
        mRlvFacePhoto.setLayoutManager(new GridLayoutManager(getViewContext(), 3));

        mPresenter.bm_getConsultationDetailInfoById(consultationId);

    }


    @Override
    public int bm_initContentView() {
        return R.layout.activity_patient_history_record_detail;
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void bm_onError(Throwable e) {
        // Errors are passed to the BaseActivity handler bm_loadError.
        bm_loadError(e);
    }

    @Override
    public void bm_onConsultationDetailInfoSuccess(HistoryConsultationDetailBean detailBean) {
        this.detailBean = detailBean;

        //判断是否是女性
        mLlBabyHistoryRoot.setVisibility("女".equals(detailBean.getSex()) ? View.VISIBLE : View.GONE);
        // String concatenation renders a null field as the text "null" after the label.
        mTvOutpatientNumber.setText("门诊号：" + detailBean.getConsultationNo());
        mTvPatientName.setText("姓名：" + detailBean.getName());
        mTvPatientSex.setText("性别：" + detailBean.getSex());
        mTvPatientAge.setText("年龄：" + detailBean.getAge());
        mTvDepartment.setText("科室：" + detailBean.getDeptName());
        mTvDateTime.setText("时间：" + detailBean.getCreateTime());
        // An empty or null history, diagnosis or opinion falls back to "暂无", and the readme falls
        // back to an empty string. The four history fields below are set with no fallback.
        mTvPatientCurrentMedicalHistory.setText(TextUtils.isEmpty(detailBean.getHpi()) ? "暂无" : detailBean.getHpi());
        mTvPreliminaryDiagnosis.setText(TextUtils.isEmpty(detailBean.getPrimaryDiagnosis()) ? "暂无" : detailBean.getPrimaryDiagnosis());
        mTvHandlingOpinions.setText(!TextUtils.isEmpty(detailBean.getHandlingOpinions()) ? detailBean.getHandlingOpinions() : "暂无");
        mTvPatientReadme.setText(TextUtils.isEmpty(detailBean.getIllnessDesc()) ? "" : detailBean.getIllnessDesc());
        mTvPastHistory.setText(detailBean.getPreviousHistory());
        mTvFamilyHistory.setText(detailBean.getFamilyHistory());
        mTvChildBearingHistory.setText(detailBean.getChildbearingHistory());
        mTvAllergyHistory.setText(detailBean.getAllergicHistory());

        // The list is cleared even when the new bean has no images. The adapter is created on the
        // first bean whose image list is non-null, and later beans reuse it.
        imageList.clear();
        if (detailBean.getMedicalRecordImages() != null) {
            imageList.addAll(detailBean.getMedicalRecordImages());
            if (imageListAdapter == null) {
                imageListAdapter = new CommonAdapter<String>(getViewContext(), R.layout.recycler_item_medical_image, imageList) {
                    @Override
                    protected void convert(ViewHolder holder, String s, int position) {
                        ImageView mImgItem = holder.getView(R.id.img_item);
                        ImageView mImgItemDelete = holder.getView(R.id.img_item_delete);
                        // The shared item layout has a delete badge, which this read-only grid
                        // hides.
                        mImgItemDelete.setVisibility(View.GONE);

                        // Glide shows icon_image_loading until the URL in s has loaded.
                        Glide.with(getViewContext()).load(s)
                                .placeholder(R.drawable.icon_image_loading)
                                .into(mImgItem);
                    }
                };
                imageListAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        Intent intent = new Intent(getViewContext(), BMImageGalleryActivity.class);
                        // The gallery gets its data through default MMKV rather than Intent
                        // extras: the whole current list as JSON under "imageUrls" and the tapped
                        // position under "imagePosition". For example, tapping the third image
                        // stores 2.
                        MMKV.defaultMMKV().putString("imageUrls", BMJsonUtils.getGson().toJson(imageList));
                        MMKV.defaultMMKV().putInt("imagePosition", position);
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
            imageListAdapter.notifyDataSetChanged();
        }


        // Face and tongue images follow the same clear, refill and create-once pattern as the
        // record images.
        faceList.clear();
        if (detailBean.getFaceAndFurImages() != null) {
            faceList.addAll(detailBean.getFaceAndFurImages());
            if (faceImageAdapter == null) {
                faceImageAdapter = new CommonAdapter<String>(getViewContext(), R.layout.recycler_item_medical_image, faceList) {
                    @Override
                    protected void convert(ViewHolder holder, String s, int position) {
                        ImageView mImgItem = holder.getView(R.id.img_item);
                        ImageView mImgItemDelete = holder.getView(R.id.img_item_delete);
                        mImgItemDelete.setVisibility(View.GONE);

                        Glide.with(getViewContext()).load(s)
                                .placeholder(R.drawable.icon_image_loading)
                                .into(mImgItem);
                    }
                };
                faceImageAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        Intent intent = new Intent(getViewContext(), BMImageGalleryActivity.class);
                        // faceList is serialized here, so the gallery opens on the face images
                        // rather than the record images.
                        MMKV.defaultMMKV().putString("imageUrls", BMJsonUtils.getGson().toJson(faceList));
                        MMKV.defaultMMKV().putInt("imagePosition", position);
                        startActivity(intent);
                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                        return false;
                    }
                });
                mRlvFacePhoto.setAdapter(faceImageAdapter);
            }
            faceImageAdapter.notifyDataSetChanged();
        }


        // The face section shows only when getConsultationDoctorType() equals the string "2".
        // faceList is filled either way.
        mLlFaceRoot.setVisibility("2".equals(detailBean.getConsultationDoctorType()) ? View.VISIBLE : View.GONE);

    }

    /**
     * The screen has no loading indicator, so both loading callbacks do nothing.
     */
    @Override
    public void bm_showLoading() {
    }

    @Override
    public void bm_hideLoading() {
    }
}
