/*
 * Shows a prescription for the doctor to check and then signs it, first making sure a seal image
 * exists. Loading the prescription by id fills mBean, which bm_sign requires; a silent doctor-info
 * refresh runs alongside to keep the cached seal and state current. Without a seal, bm_sign opens
 * the freehand pad with signAfterUpload set; the returned image is uploaded, doctor info is
 * reloaded and bm_setDoctorInfoSuccess resumes signing. With a seal, type 1 signs directly through
 * the presenter and other types go to the will-verification chooser; both paths end in
 * bm_onSigned.
 */
package com.talnozo.doctor.ui.doctor.verified.sign;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.tencent.mmkv.MMKV;
import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.BMHisDoctorBean;
import com.talnozo.doctor.bean.prescription.BMHisPrescriptionDetailDtosBean;
import com.talnozo.doctor.bean.prescription.BMPrescriptionDetailBean;
import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.library.adapter.CommonAdapter;
import com.talnozo.doctor.library.adapter.base.ViewHolder;
import com.talnozo.doctor.library.util.ToastUtil;
import com.talnozo.doctor.ui.BaseActivity;
import com.talnozo.doctor.ui.doctor.dialog.BMLoadingDialog;
import com.talnozo.doctor.ui.doctor.prescription.chinesemedicine.options.success.BMQuickAddPrescribeSuccessActivity;
import com.talnozo.doctor.ui.doctor.verified.choose.BMAspirationVerifiedChooseActivity;
import com.talnozo.doctor.ui.doctor.verified.freehand.BMFreeHandActivity;
import com.talnozo.doctor.view.title.UniteTitle;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * 处方签名：展示处方笺供医生核对，签署这张处方（extra "prescriptionId"）。
 * <p>
 * 医生还没有签章图片（signImgUrl 为空）时先手写签名：BMFreeHandActivity 返回图片路径，
 * 上传为签章，再刷新医生信息。签署方式由 extra "type" 决定（开方页按 desireState 传入）：
 * 1 直接用签章签署（无需意愿认证）；2 或未传时每次签署需意愿认证，
 * 打开 BMAspirationVerifiedChooseActivity 选择短信或刷脸。
 * <p>
 * 签署成功后：entrance 为 1（默认）时以 RESULT_OK（带 prescriptionId）返回，
 * 否则打开开方成功页。extra "authentication"（实名认证方式）、"mobileNo" 交给意愿认证页。
 */
public class BMPrescriptionSignActivity extends BaseActivity implements BMPrescriptionSignContract.View {

    /** 手写签名板的请求码 */
    private static final int REQUEST_FREE_HAND = 100;
    /** 意愿认证签署的请求码 */
    private static final int REQUEST_ASPIRATION = 200;
    /** 直接用签章签署 */
    private static final int TYPE_SIGN_NONE = 1;

    @Inject
    BMPrescriptionSignPresenter mPresenter;
    @Inject
    BMUserStorage mUserStorage;

    @BindView(R.id.uniteTitle)
    UniteTitle uniteTitle;
    @BindView(R.id.textNo)
    TextView textNo;
    @BindView(R.id.textName)
    TextView textName;
    @BindView(R.id.textSex)
    TextView textSex;
    @BindView(R.id.textAge)
    TextView textAge;
    @BindView(R.id.textOffice)
    TextView textOffice;
    @BindView(R.id.textAllergicHistory)
    TextView textAllergicHistory;
    @BindView(R.id.textDate)
    TextView textDate;
    @BindView(R.id.textMedicalNo)
    TextView textMedicalNo;
    @BindView(R.id.textDiagnose)
    TextView textDiagnose;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.textRp)
    TextView textRp;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.textHint)
    TextView textHint;
    @BindView(R.id.view3)
    View view3;
    @BindView(R.id.textPhysician)
    TextView textPhysician;
    @BindView(R.id.imgPhysician)
    ImageView imgPhysician;
    @BindView(R.id.view4)
    View view4;
    @BindView(R.id.imgSignature)
    ImageView imgSignature;
    @BindView(R.id.textSignature)
    TextView textSignature;
    @BindView(R.id.imgSignaturePhoto)
    ImageView imgSignaturePhoto;
    @BindView(R.id.buttonSubmit)
    Button buttonSubmit;
    @BindView(R.id.textUse)
    TextView textUse;
    @BindView(R.id.textUseDesc)
    TextView textUseDesc;
    @BindView(R.id.textMethod)
    TextView textMethod;
    @BindView(R.id.textMethodDesc)
    TextView textMethodDesc;
    @BindView(R.id.textAdvice)
    TextView textAdvice;
    @BindView(R.id.rl_chinese)
    RelativeLayout rlChinese;
    @BindView(R.id.llTextSupplement)
    LinearLayout llTextSupplement;
    @BindView(R.id.textSupplement)
    TextView textSupplement;
    @BindView(R.id.textDiagnoseTip)
    TextView textDiagnoseTip;

    private BMLoadingDialog mLoadingDialog;
    /**
     * Null until the prescription loads. bm_sign refuses to go on while it is null, and
     * bm_onSigned passes it to the success page.
     */
    private BMPrescriptionDetailBean mBean;

    private int prescriptionId;
    /**
     * Holds 0 when the extra is missing, which takes the will-verification branch just as 2 does.
     */
    private int type;
    /**
     * Defaults to 1, so callers that do not pass it get a returned result rather than the success
     * page.
     */
    private int entrance;
    private String prescriptionType;
    //上传签章后接着签署
    private boolean signAfterUpload;

    @Override
    protected void bm_initInjector() {
        DaggerBMPrescriptionSignComponent.builder()
                .applicationComponent(bm_getApplicationComponent())
                .activityModule(bm_getActivityModule())
                .build()
                .bm_inject(this);
    }

    @Override
    public int bm_initContentView() {
        return R.layout.activity_prescription_sign;
    }

    @Override
    protected void bm_initUiAndListener() {
        mPresenter.attachView(this);
        uniteTitle.setBackListener(-1, v -> finish());

        Intent intent = getIntent();
        prescriptionId = intent.getIntExtra("prescriptionId", -1);
        type = intent.getIntExtra("type", 0);
        entrance = intent.getIntExtra("entrance", 1);
        // 开方页在打开本页前写入处方类型（"西药" 或 "中药"）
        prescriptionType = MMKV.defaultMMKV().getString("prescriptionType", "");

        // Uses the seal from the cached record as it is now. Only a later bm_setDoctorInfoSuccess
        // redraws it.
        bm_showSignature();
        // Tapping any signature view opens the pad without signing afterwards, so the doctor can
        // redo the seal. Only bm_sign passes true.
        View.OnClickListener freeHandListener = v -> bm_goFreeHand(false);
        imgSignature.setOnClickListener(freeHandListener);
        textSignature.setOnClickListener(freeHandListener);
        imgSignaturePhoto.setOnClickListener(freeHandListener);
        buttonSubmit.setOnClickListener(v -> bm_sign());

        // 静默刷新医生信息（签章、意愿状态），不回调界面
        mPresenter.bm_getDoctorInfo(true);
        bm_showLoading();
        // Only this request shows loading. bm_getPrescriptionFromIdSuccess or bm_onError hides it.
        mPresenter.bm_getPrescriptionFromId(prescriptionId);
    }

    /**
     * 已有签章时显示签章，隐藏手写入口；没有时显示手写入口
     */
    private void bm_showSignature() {
        BMHisDoctorBean doctorInfo = mUserStorage.getDoctorInfo();
        String signImgUrl = doctorInfo == null ? null : doctorInfo.getSignImgUrl();
        // Empty covers a missing record, a null URL and a blank one. INVISIBLE hides the seal slot
        // but keeps its space in the layout.
        if (TextUtils.isEmpty(signImgUrl)) {
            imgPhysician.setVisibility(View.INVISIBLE);
            imgSignature.setVisibility(View.VISIBLE);
            textSignature.setVisibility(View.VISIBLE);
        } else {
            imgPhysician.setVisibility(View.VISIBLE);
            Glide.with(getViewContext()).load(signImgUrl).into(imgPhysician);
            imgSignature.setVisibility(View.GONE);
            textSignature.setVisibility(View.GONE);
            imgSignaturePhoto.setVisibility(View.VISIBLE);
            Glide.with(getViewContext()).load(signImgUrl).into(imgSignaturePhoto);
        }
    }

    /**
     * Same test as bm_showSignature, but read fresh on each call, so a seal uploaded moments ago
     * counts.
     */
    private boolean bm_hasSignature() {
        BMHisDoctorBean doctorInfo = mUserStorage.getDoctorInfo();
        return doctorInfo != null && !TextUtils.isEmpty(doctorInfo.getSignImgUrl());
    }

    private void bm_goFreeHand(boolean signAfter) {
        // Kept in a field because the flag must last through the pad activity, the upload and the
        // doctor-info reload before bm_setDoctorInfoSuccess reads it.
        signAfterUpload = signAfter;
        startActivityForResult(new Intent(getViewContext(), BMFreeHandActivity.class), REQUEST_FREE_HAND);
    }

    /**
     * 签署：没有签章先手写；type 1 直接签署，其余先做意愿认证
     */
    private void bm_sign() {
        // Order matters: the prescription must be loaded first, then a seal must exist, and only
        // then is the signing method chosen.
        if (mBean == null) {
            ToastUtil.showToast("处方信息加载中，请稍后");
            return;
        }
        if (!bm_hasSignature()) {
            ToastUtil.showToast("请先手写签名");
            // After the pad returns and both the upload and the refresh succeed,
            // bm_setDoctorInfoSuccess calls bm_sign again, which now finds the seal.
            bm_goFreeHand(true);
            return;
        }
        if (type == TYPE_SIGN_NONE) {
            // Disabled while direct signing runs. bm_onError re-enables it, and bm_onSigned closes
            // the page.
            buttonSubmit.setEnabled(false);
            bm_showLoading();
            Map<String, Object> map = new HashMap<>();
            map.put("prescriptionId", prescriptionId);
            mPresenter.bm_caSignPDFNone(map);
        } else {
            Intent intent = new Intent(getViewContext(), BMAspirationVerifiedChooseActivity.class);
            intent.putExtra("prescriptionId", prescriptionId);
            // Passed through unchanged; they are -1 and null when this page was opened without
            // them.
            intent.putExtra("authentication", getIntent().getIntExtra("authentication", -1));
            intent.putExtra("mobileNo", getIntent().getStringExtra("mobileNo"));
            startActivityForResult(intent, REQUEST_ASPIRATION);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK changes nothing here, for either request code.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_FREE_HAND && data != null) {
            String path = data.getStringExtra("path");
            if (TextUtils.isEmpty(path)) {
                return;
            }
            //先显示刚写的签名，再上传为签章
            imgSignature.setVisibility(View.GONE);
            textSignature.setVisibility(View.GONE);
            imgSignaturePhoto.setVisibility(View.VISIBLE);
            // The local file is shown at once, before the upload and the reload finish.
            imgSignaturePhoto.setImageBitmap(BitmapFactory.decodeFile(path));
            bm_showLoading();
            mPresenter.bm_caImgUpload(path);
        } else if (requestCode == REQUEST_ASPIRATION) {
            // RESULT_OK from the chooser means signing was completed there, so this page goes
            // straight to the success handling without sending another request.
            bm_onSigned();
        }
    }

    @Override
    public void bm_caImgUploadSuccess(String url) {
        //签章已上传，刷新医生信息取得签章地址
        mPresenter.bm_getDoctorInfo();
    }

    @Override
    public void bm_setDoctorInfoSuccess() {
        bm_showSignature();
        if (signAfterUpload) {
            // Reset before bm_sign so that a second reload cannot start signing twice.
            signAfterUpload = false;
            bm_sign();
        }
    }

    @Override
    public void bm_caSignPDFNoneSuccess(String url) {
        bm_onSigned();
    }

    private void bm_onSigned() {
        ToastUtil.showToast("处方签署成功");
        // entrance 1 (the default) hands the result back to the opener, as BMVerifiedPhoneActivity
        // expects. Any other value opens the success page with the loaded prescription. In both
        // cases this page finishes.
        if (entrance == 1) {
            Intent intent = new Intent();
            intent.putExtra("prescriptionId", prescriptionId);
            setResult(RESULT_OK, intent);
        } else {
            Intent intent = new Intent(getViewContext(), BMQuickAddPrescribeSuccessActivity.class);
            intent.putExtra("patientInfo", mBean);
            intent.putExtra("prescriptionId", prescriptionId);
            startActivity(intent);
        }
        finish();
    }

    @Override
    public void bm_getPrescriptionFromIdSuccess(BMPrescriptionDetailBean detail) {
        bm_hideLoading();
        mBean = detail;
        bm_initData();
    }

    private void bm_initData() {
        String visitDate = mBean.getVisitDate();
        // Keeps the first 10 characters, e.g. a value shaped "yyyy-MM-dd HH:mm:ss" shows as
        // "yyyy-MM-dd". Shorter or empty values are shown as they are, and null prints "null"
        // through String.format.
        String date = (!TextUtils.isEmpty(visitDate) && visitDate.length() >= 10) ? visitDate.substring(0, 10) : visitDate;
        textNo.setText(String.format("No：%s", mBean.getPerscriptionNo()));
        textName.setText(String.format("姓名：%s", mBean.getPatientName()));
        textSex.setText(String.format("性别：%s", mBean.getSexName()));
        textAge.setText(String.format("年龄：%d岁", mBean.getPatientAge()));
        textOffice.setText(String.format("科室：%s", mBean.getDeptName()));
        textAllergicHistory.setVisibility(TextUtils.isEmpty(mBean.getAllergicHistory()) ? View.GONE : View.VISIBLE);
        textAllergicHistory.setText(String.format("过敏史：%s", mBean.getAllergicHistory()));
        textDate.setText(String.format("日期：%s", date));
        textMedicalNo.setText(String.format("门诊病历号：%s", mBean.getConsulationNo()));

        // 中医科室的诊断由辨病、辨证组成，其他科室取诊断描述
        String diagnose = "";
        // Departments whose name contains 中医 join dialectical and debate, each followed by ";",
        // e.g. A and B give "A;B;". An empty part is left out, and if both are empty the text is
        // blank.
        if (mBean.getDeptName() != null && mBean.getDeptName().contains("中医")) {
            if (!TextUtils.isEmpty(mBean.getDialectical())) {
                diagnose += (mBean.getDialectical() + ";");
            }
            if (!TextUtils.isEmpty(mBean.getDebate())) {
                diagnose += (mBean.getDebate() + ";");
            }
        } else if (mBean.getDiagDesc() != null) {
            diagnose = mBean.getDiagDesc();
        }
        textDiagnose.setText(diagnose);

        if (TextUtils.isEmpty(mBean.getSupplement())) {
            llTextSupplement.setVisibility(View.GONE);
        } else {
            llTextSupplement.setVisibility(View.VISIBLE);
            textSupplement.setText(String.format("医师补充说明：%s", mBean.getSupplement()));
        }

        // Only the exact value 西药 takes the western layout. An empty or missing type shows the
        // Chinese-medicine layout.
        if ("西药".equals(prescriptionType)) {
            rlChinese.setVisibility(View.GONE);
            List<BMHisPrescriptionDetailDtosBean> westDetails = mBean.getHisPrescriptionDetailDtos();
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getViewContext()));
            mRecyclerView.setAdapter(new CommonAdapter<BMHisPrescriptionDetailDtosBean>(getViewContext(), R.layout.item_prescription_west_item, westDetails) {
                @Override
                protected void convert(ViewHolder holder, BMHisPrescriptionDetailDtosBean bean, int position) {
                    TextView name = holder.getView(R.id.textName);
                    TextView spec = holder.getView(R.id.textSpec);
                    TextView size = holder.getView(R.id.textSize);
                    TextView specification = holder.getView(R.id.textSpecification);
                    // Name and spec sit in two views that together read like "Drug(10mg)", and the
                    // amount shows as e.g. x2.
                    name.setText(String.format("%s(", bean.getPhamName()));
                    spec.setText(String.format("%s)", bean.getPhamSpec()));
                    size.setText(String.format("x%d", bean.getAmount()));
                    specification.setText(String.format("用法用量：%s, 每次%s%s, %s，共用%s天", bean.getAdministration(), bean.getDosage(), bean.getDosageUnits(), bean.getFrequency(), bean.getMedicationDays()));
                }
            });
        } else {
            rlChinese.setVisibility(View.VISIBLE);
            // Herbs are shown two per row.
            mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
            List<BMPrescriptionDetailBean.HisTcmPrescriptionDetails> tcmDetails = mBean.getHisTcmPrescriptionDetails();
            mRecyclerView.setAdapter(new CommonAdapter<BMPrescriptionDetailBean.HisTcmPrescriptionDetails>(getViewContext(), R.layout.item_prescription_chinese_item, tcmDetails) {
                @Override
                protected void convert(ViewHolder holder, BMPrescriptionDetailBean.HisTcmPrescriptionDetails bean, int position) {
                    TextView name = holder.getView(R.id.textName);
                    // Without a decocting method the text is name, a space, then amount and units,
                    // e.g. "X 10g". With a method the space is dropped and the method follows in
                    // parentheses, e.g. "X10g(method)".
                    name.setText(bean.getDecoctingMethod() == null || TextUtils.isEmpty(bean.getDecoctingMethod().getName())
                            ? bean.getPhamName() + " " + bean.getAmount() + bean.getUnits()
                            : bean.getPhamName() + bean.getAmount() + bean.getUnits() + "(" + bean.getDecoctingMethod().getName() + ")");
                }
            });

            textUseDesc.setText(String.format(" %s", mBean.getUsage()));
            textMethodDesc.setText(String.format(" %s", mBean.getProcessMethodName()));
            // Note, time and added order are joined with full-width semicolons, each part followed
            // by one. When all three are empty, the advice view keeps whatever text it already
            // had.
            String advice = "";
            if (!TextUtils.isEmpty(mBean.getOrderNote())) {
                advice += (mBean.getOrderNote() + "；");
            }
            if (!TextUtils.isEmpty(mBean.getOrderTime())) {
                advice += (mBean.getOrderTime() + "；");
            }
            if (!TextUtils.isEmpty(mBean.getOrderAdded())) {
                advice += (mBean.getOrderAdded() + "；");
            }
            if (!TextUtils.isEmpty(advice)) {
                textAdvice.setText(String.format("医嘱：%s", advice));
            }
        }
    }

    @Override
    public void bm_showLoading() {
        if (mLoadingDialog != null) {
            // Dismisses any dialog still shown, so overlapping loads leave a single dialog.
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
    public void bm_onError(Throwable throwable) {
        bm_loadError(throwable);
        bm_hideLoading();
        buttonSubmit.setEnabled(true);
        // Clearing the flag means a later bm_setDoctorInfoSuccess does not resume a signing whose
        // upload or reload failed.
        signAfterUpload = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
    }
}
