/*
 * Collects a patient's name, sex, age and diagnosis for a list of physiotherapy items passed in as
 * JSON, shows each item with its line total, and submits them as an order through the presenter.
 * Submission checks the form first, then the doctor's verification state, then whether a signature
 * image exists. A missing signature opens a handwriting screen; its result is uploaded, the
 * presenter refreshes the doctor info, and the callback then places the order. On success the page
 * opens a summary screen with the entered patient data and the returned id, then closes itself.
 */
package com.talnozo.doctor.ui.doctor.offline;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.OfflinePhysiotherapyInfoBean;
import com.talnozo.doctor.bean.prescription.BMPrescriptionDetailBean;
import com.talnozo.doctor.components.BMJsonUtils;
import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.eventbus.BMCACertificationNoticeEvent;
import com.talnozo.doctor.library.adapter.CommonAdapter;
import com.talnozo.doctor.library.adapter.base.ViewHolder;
import com.talnozo.doctor.library.util.ToastUtil;
import com.talnozo.doctor.ui.BaseActivity;
import com.talnozo.doctor.ui.doctor.dialog.BMLoadingDialog;
import com.talnozo.doctor.ui.doctor.prescription.chinesemedicine.options.success.BMQuickAddPrescribeSuccessActivity;
import com.talnozo.doctor.ui.doctor.verified.freehand.BMFreeHandActivity;
import com.talnozo.doctor.ui.doctor.verified.start.BMVerifiedStartActivity;
import com.talnozo.doctor.view.pickview.builder.OptionsPickerBuilder;
import com.talnozo.doctor.view.pickview.listener.OnOptionsSelectListener;
import com.talnozo.doctor.view.pickview.view.OptionsPickerView;
import com.talnozo.doctor.view.title.UniteTitle;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 信息完善页面
 */

public class BMPhysicalImproveInformationActivity extends BaseActivity implements BMPhysicalImproveInformationContract.View {

    @BindView(R.id.uniteTitle)
    UniteTitle mUniteTitle;
    @BindView(R.id.et_patient_name)
    EditText mEtPatientName;
    @BindView(R.id.tv_patient_sex)
    TextView mTvPatientSex;
    @BindView(R.id.et_patient_age)
    EditText mEtPatientAge;
    @BindView(R.id.et_diagnosis)
    EditText mEtDiagnosis;
    @BindView(R.id.rlv_improve_info)
    RecyclerView mRlvImproveInfo;
    @BindView(R.id.buttonSubmit)
    Button mBtnSubmit;

    @Inject
    BMPhysicalImproveInformationPresenter mPresenter;
    @Inject
    BMUserStorage mUserStorage;

    private BMLoadingDialog mLoadingDialog;
    /**
     * Items to order, replaced by the parsed intent JSON in bm_initUiAndListener; the same list
     * feeds the adapter and the order's detailsList.
     */
    private List<OfflinePhysiotherapyInfoBean.Rows> mShopCarData = new ArrayList<>();
    /**
     * Category sent with the order; it is overwritten from the intent before use, with 1 when the
     * extra is absent.
     */
    private int physiotherapyCategory = -1;

    @Override
    protected void bm_initInjector() {
        DaggerBMPhysicalImproveInformationComponent.builder()
                .applicationComponent(bm_getApplicationComponent())
                .activityModule(bm_getActivityModule())
                .build()
                .bm_inject(this);
    }

    @Override
    public int bm_initContentView() {
        return R.layout.activity_physical_improve_information;
    }

    @Override
    protected void bm_initUiAndListener() {
        // Attached before any listener can trigger a presenter call, since the presenter calls
        // back into this view.
        mPresenter.attachView(this);
        //返回
        mUniteTitle.setBackListener(-1, view -> {
            finish();
        });
        //初始化数据
        String shopCarDataJson = getIntent().getStringExtra("shopCarData");
        physiotherapyCategory = getIntent().getIntExtra("physiotherapyCategory", 1);

        Type listType = new TypeToken<List<OfflinePhysiotherapyInfoBean.Rows>>() {
        }.getType();
        // Gson returns null when the extra is missing, hence the null check below.
        mShopCarData = BMJsonUtils.getGson().fromJson(shopCarDataJson, listType);
        if(mShopCarData != null){
            for (int i = 0; i< mShopCarData.size(); i++){
                // Fills in each row's line total, which both the adapter and the submitted map
                // read: a unit price of 12.50 with a pay number of 3 gives 37.50.
                mShopCarData.get(i).setTotalPrice(mShopCarData.get(i).getUnitPrice().multiply(new BigDecimal(mShopCarData.get(i).getPayNumber())));
            }
        }

        // The sex field is a TextView filled only by this picker, so it holds "男" or "女", or stays
        // empty.
        mTvPatientSex.setOnClickListener(view -> {
            List<String> list = new ArrayList<>();
            list.add("男");
            list.add("女");
            OptionsPickerView pvCustomOptions = new OptionsPickerBuilder(getViewContext(), new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    // options1 is the picked index into list, 0 for "男" and 1 for "女".
                    mTvPatientSex.setText(list.get(options1));
                    // After a choice, focus moves on to the age field 200 ms later instead of at
                    // once.
                    mEtPatientAge.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mEtPatientAge.requestFocus();
                        }
                    },200);
                }
            }).setTitleText("选择性别")
                    .setDividerColor(Color.BLACK)
                    .setContentTextSize(16)
                    .build();
            pvCustomOptions.setPicker(list);
            pvCustomOptions.show();
        });

        mRlvImproveInfo.setLayoutManager(new LinearLayoutManager(getViewContext()));
        CommonAdapter<OfflinePhysiotherapyInfoBean.Rows> mAdapter = new CommonAdapter<OfflinePhysiotherapyInfoBean.Rows>(getViewContext(), R.layout.recycler_item_improve_info, mShopCarData) {
            @Override
            protected void convert(ViewHolder holder, OfflinePhysiotherapyInfoBean.Rows rows, int position) {
                TextView projectName = holder.getView(R.id.tv_project_name);
                TextView projectQty = holder.getView(R.id.tv_project_qty);
                TextView projectPrice = holder.getView(R.id.tv_project_price);

                projectName.setText(rows.getPhysiotherapyProgramName());
                projectQty.setText(String.valueOf(rows.getPayNumber()));
                // Shows the line total set by the loop above, not the unit price.
                projectPrice.setText("￥" + rows.getTotalPrice().toString());
            }
        };
        mRlvImproveInfo.setAdapter(mAdapter);
        //提交信息
        mBtnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkBuild();
            }
        });
    }

    @Override
    public void bm_showLoading() {
        // Dismisses a dialog that is still showing, so only one is on screen at a time.
        if (mLoadingDialog != null) {
            bm_hideLoading();
        }
        mLoadingDialog = BMLoadingDialog.show(BMPhysicalImproveInformationActivity.this, "");
    }

    @Override
    public void bm_hideLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            // The reference is cleared only when the dialog was showing; a hidden dialog keeps its
            // reference until the next show replaces it.
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
    }

    @Override
    public void bm_onError(Throwable e) {
        // Shows the error first, then removes the loading dialog.
        bm_loadError(e);
        bm_hideLoading();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && null != data) {
            // 100 is the request code used when checkBuild opens the handwriting screen; its
            // "path" extra is uploaded, and once the presenter has refreshed the doctor info,
            // bm_setDoctorInfoSuccess places the order.
            if (requestCode == 100) {//手写板
                String result = data.getStringExtra("path");
                mPresenter.bm_caImgUpload(result);
            }
        }
    }

    @Override
    public void bm_setDoctorInfoSuccess() {
        // Reached only after a signature upload and a doctor-info refresh, so the order uses the
        // form values as they stand at that moment.
        placeOrder();
    }

    /**
     * 检查信息完成性
     */
    private void checkBuild() {
        // Checks run in field order and stop at the first problem. Each shows a toast, and for
        // text fields it also focuses that field after 200 ms; the sex field has no focus step
        // because the picker fills it.
        if (TextUtils.isEmpty(mEtPatientName.getText().toString().trim())) {
            mEtPatientName.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mEtPatientName.requestFocus();
                }
            }, 200);
            ToastUtil.showToast("请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(mTvPatientSex.getText().toString())) {
            ToastUtil.showToast("请选择性别");
            return;
        }
        if (TextUtils.isEmpty(mEtPatientAge.getText().toString().trim())) {
            mEtPatientAge.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mEtPatientAge.requestFocus();
                }
            }, 200);
            ToastUtil.showToast("请输入年龄");
            return;
        }
        if (TextUtils.isEmpty(mEtDiagnosis.getText().toString().trim())) {
            mEtDiagnosis.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mEtDiagnosis.requestFocus();
                }
            }, 200);
            ToastUtil.showToast("请输入诊断");
            return;
        }
        //未认证
        if (mUserStorage.getDoctorInfo().getAuthType() == null || mUserStorage.getDoctorInfo().getAuthState() == null || mUserStorage.getDoctorInfo().getAuthState() == 0) {
            startActivity(new Intent(getViewContext(), BMVerifiedStartActivity.class));
            return;
        }

        //没有手写板
        if (TextUtils.isEmpty(mUserStorage.getDoctorInfo().getSignImgUrl())) {
            startActivityForResult(new Intent(getViewContext(), BMFreeHandActivity.class), 100);
            return;
        }

        placeOrder();
    }

    /**
     * 调用接口
     */
    private void placeOrder() {
        Map<String, Object> mMap = new HashMap<>();
        // Name and diagnosis are sent as typed, without the trim used in checkBuild.
        mMap.put("patientName", mEtPatientName.getText().toString());
        mMap.put("patientGenderName", mTvPatientSex.getText().toString());
        // Any text other than "男" maps to 2, so the code is 1 for "男" and 2 for "女".
        mMap.put("patientGender", mTvPatientSex.getText().toString().equals("男") ? 1 : 2);
        // intValue drops any fraction, so an age typed as "30.7" is sent as 30.
        mMap.put("patientAge", new BigDecimal(mEtPatientAge.getText().toString()).intValue());
        mMap.put("diagnosisName", mEtDiagnosis.getText().toString());
        // The rows, carrying the line totals computed on entry.
        mMap.put("detailsList", mShopCarData);
        mMap.put("physiotherapyCategory", physiotherapyCategory);
        mPresenter.bm_buildPhysical(mMap);

    }

    @Override
    public void bm_onBuildPhysicalSuccess(Integer prescriptionId) {
        Intent intent = new Intent(getViewContext(), BMQuickAddPrescribeSuccessActivity.class);
        BMPrescriptionDetailBean detail = new BMPrescriptionDetailBean();
        detail.setDoctorName(mUserStorage.getDoctorInfo().getName());
        detail.setPatientName(mEtPatientName.getText().toString());
        detail.setPatientSex(mTvPatientSex.getText().toString().equals("男") ? 1 : 2);
        detail.setPatientAge(new BigDecimal(mEtPatientAge.getText().toString()).intValue());
        // Fixed type id 3 for every order made here.
        detail.setPerscriptionTypeId(3);
        detail.setDiagDesc(mEtDiagnosis.getText().toString());
        intent.putExtra("patientInfo", detail);
        intent.putExtra("prescriptionId", prescriptionId);
        startActivity(intent);
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BMCACertificationNoticeEvent event) {
        ToastUtil.showToast("认证成功");
    }


}
