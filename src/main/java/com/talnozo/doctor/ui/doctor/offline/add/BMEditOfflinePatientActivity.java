/*
 * Runs the offline-treatment patient form, then saves it and opens either the physiotherapy
 * project page or the health-care page with the saved record id. Typing an 11-digit phone asks the
 * presenter for that number's patients; the reply fills a drop-down, and picking an entry fills
 * name, age and sex and triggers a lookup of the last record. That lookup only fills fields that
 * are still blank. mPatientId, mPatientMedicalInfoId and mImageList are shared by these callbacks
 * and by bm_checkAndSave. bm_checkAndSave validates the form, builds the request map, and either
 * uploads new local images first or saves directly. Presenter replies come back through the
 * Contract.View callbacks.
 */
package com.talnozo.doctor.ui.doctor.offline.add;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.BarUtils;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.mmkv.MMKV;
import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.BMPhonePatientInfoBean;
import com.talnozo.doctor.bean.BindPhonePatientInfoBean;
import com.talnozo.doctor.bean.DialecticalTopBean;
import com.talnozo.doctor.bean.MedicalUploadImageResultBean;
import com.talnozo.doctor.bean.OffLineTreatmentBean;
import com.talnozo.doctor.bean.template.MultipleLabelCheckBean;
import com.talnozo.doctor.components.BMJsonUtils;
import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.eventbus.BMChangeSelectDialecticalEvent;
import com.talnozo.doctor.inter.BMPermissionCallBack;
import com.talnozo.doctor.inter.MyTextWatcher;
import com.talnozo.doctor.library.adapter.CommonAdapter;
import com.talnozo.doctor.library.adapter.MultiItemTypeAdapter;
import com.talnozo.doctor.library.adapter.base.ViewHolder;
import com.talnozo.doctor.library.util.ToastUtil;
import com.talnozo.doctor.ui.BaseActivity;
import com.talnozo.doctor.ui.doctor.care.BMHealthCareActivity;
import com.talnozo.doctor.ui.doctor.dialog.BMLoadingDialog;
import com.talnozo.doctor.ui.doctor.imagegallery.BMImageGalleryActivity;
import com.talnozo.doctor.ui.doctor.offline.BMOfflinePhysiotherapyActivity;
import com.talnozo.doctor.ui.doctor.offline.add.adapter.PhoneBindPatientPopupAdapter;
import com.talnozo.doctor.ui.doctor.prescription.chinesemedicine.dialectical.BMSearchDialecticalActivity;
import com.talnozo.doctor.util.BMGlideEngine;
import com.talnozo.doctor.util.BMPermissionShowUtils;
import com.talnozo.doctor.util.BMPhotoUtils;
import com.talnozo.doctor.view.dialog.ChooseLabelDialog;
import com.talnozo.doctor.view.pickview.builder.OptionsPickerBuilder;
import com.talnozo.doctor.view.pickview.listener.OnOptionsSelectListener;
import com.talnozo.doctor.view.pickview.view.OptionsPickerView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 线下诊疗：录入（或补全）患者病历信息。
 * <p>
 * 从线下诊疗列表进入时带 extra "patientWechatInfo"（扫码患者，可为空：新增患者）。
 * 输入 11 位手机号后查询该号码下已建档的就诊人，弹窗选择后按手机号和姓名带出上次的病历信息。
 * 底部"项目服务" / "标准处方"：校验后先上传新选的图片，再保存病历信息，
 * 以返回的病历信息 id（patientMedicalInfoId）和患者姓名打开外治理疗项目页或标准处方页。
 */
public class BMEditOfflinePatientActivity extends BaseActivity implements BMEditOfflinePatientContract.View {

    /** 保存后进入外治理疗项目服务 */
    private static final int PATIENT_TYPE_PROJECT = 1;
    /** 保存后进入标准处方 */
    private static final int PATIENT_TYPE_PRESCRIPTION = 2;
    /** 选择图片的请求码 */
    private static final int REQUEST_IMAGE = 110;
    /** 最多上传图片数 */
    private static final int MAX_IMAGE = 9;
    /** 病史开关关闭时提交的内容 */
    private static final String NONE_HISTORY = "无";

    /**
     * Attached in bm_initUiAndListener and detached in onDestroy; its preloaded top-diagnosis and
     * top-syndrome lists are read directly by the label dialogs.
     */
    @Inject
    BMEditOfflinePatientPresenter mPresenter;
    @Inject
    BMUserStorage mUserStorage;

    @BindView(R.id.vBar)
    View mVBar;
    @BindView(R.id.img_go_back)
    ImageView imgGoBack;
    @BindView(R.id.ll_wechat_info)
    LinearLayout llWechatInfo;
    @BindView(R.id.img_wechat_head)
    CircleImageView imgWechatHead;
    @BindView(R.id.tv_wechat_name)
    TextView tvWechatName;
    @BindView(R.id.ll_phone_info)
    LinearLayout llPhoneInfo;
    @BindView(R.id.et_patient_phone)
    EditText etPatientPhone;
    @BindView(R.id.v_phone_line)
    View vPhoneLine;
    @BindView(R.id.et_patient_name)
    EditText etPatientName;
    @BindView(R.id.et_patient_age)
    EditText etPatientAge;
    @BindView(R.id.rb_man)
    RadioButton rbMan;
    @BindView(R.id.rb_women)
    RadioButton rbWomen;
    @BindView(R.id.rg_sex_root)
    RadioGroup rgSexRoot;
    @BindView(R.id.ll_birth_history_info)
    LinearLayout mLlBirthHistoryInfo;
    @BindView(R.id.et_chief_complaint)
    EditText etChiefComplaint;
    @BindView(R.id.tv_birth_history)
    TextView tvBirthHistory;
    @BindView(R.id.et_patient_allergy_history)
    EditText etPatientAllergyHistory;
    @BindView(R.id.et_patient_medical_history)
    EditText etPatientMedicalHistory;
    @BindView(R.id.et_patient_family_history)
    EditText etPatientFamilyHistory;
    @BindView(R.id.et_patient_diseases)
    EditText etPatientDiseases;
    @BindView(R.id.tv_patient_dialectical)
    TextView tvPatientDialectical;
    @BindView(R.id.tv_go_project_services)
    TextView tvGoProjectServices;
    @BindView(R.id.tv_go_standard_prescription)
    TextView tvGoStandardPrescription;
    @BindView(R.id.rl_add_image)
    RelativeLayout rlAddImage;
    @BindView(R.id.rlv_image_list)
    RecyclerView rlvImageList;
    @BindView(R.id.img_switch_allergy)
    ImageView imgSwitchAllergy;
    @BindView(R.id.tv_switch_allergy_show)
    CheckBox tvSwitchAllergyShow;
    @BindView(R.id.img_switch_medical)
    ImageView imgSwitchMedical;
    @BindView(R.id.tv_switch_medical_show)
    CheckBox tvSwitchMedicalShow;
    @BindView(R.id.img_switch_family)
    ImageView imgSwitchFamily;
    @BindView(R.id.tv_switch_family_show)
    CheckBox tvSwitchFamilyShow;
    @BindView(R.id.tv_selected_diseases)
    TextView mTvSelectedDiseases;
    @BindView(R.id.tv_selected_dialectical)
    TextView mTvSelectedDialectical;

    /**
     * At most one loading dialog is kept; bm_showLoading dismisses any previous one before showing
     * a new one.
     */
    private BMLoadingDialog mLoadingDialog;
    /**
     * Created lazily on the first non-empty phone lookup result and reused for every later result.
     */
    private PopupWindow mPhonePopup;
    private PhoneBindPatientPopupAdapter mPopupAdapter;
    private CommonAdapter<MedicalUploadImageResultBean> mImageAdapter;
    /** 已上传（只有网络地址）和新选（有本地路径）的图片 */
    private final List<MedicalUploadImageResultBean> mImageList = new ArrayList<>();

    /** 扫码进入的患者，新增患者时为空 */
    private OffLineTreatmentBean.RowsDTO mWechatInfo;
    /** 从手机号弹窗选中的就诊人 id */
    private Integer mPatientId;
    /** 本页保存过后的病历信息 id，再次保存时更新同一条 */
    private Integer mPatientMedicalInfoId;

    @Override
    protected void bm_initInjector() {
        // Fills mPresenter and mUserStorage; bm_initUiAndListener dereferences mPresenter
        // immediately, so injection must already have run by then.
        DaggerBMEditOfflinePatientComponent.builder()
                .applicationComponent(bm_getApplicationComponent())
                .activityModule(bm_getActivityModule())
                .build()
                .bm_inject(this);
    }

    @Override
    public int bm_initContentView() {
        return R.layout.activity_edit_offline_patient;
    }

    @Override
    protected void bm_initUiAndListener() {
        mPresenter.attachView(this);
        // Sizes the spacer view to the status bar height so the content starts below it.
        ViewGroup.LayoutParams barParams = mVBar.getLayoutParams();
        barParams.height = BarUtils.getStatusBarHeight();
        mVBar.setLayoutParams(barParams);
        imgGoBack.setOnClickListener(v -> finish());

        // The extra may be absent; then mWechatInfo stays null, the scanned-user header is hidden,
        // and bm_checkAndSave requires a phone number.
        mWechatInfo = (OffLineTreatmentBean.RowsDTO) getIntent().getSerializableExtra("patientWechatInfo");
        if (mWechatInfo != null) {
            llWechatInfo.setVisibility(View.VISIBLE);
            Glide.with(getViewContext()).load(mWechatInfo.getAvatar())
                    .placeholder(R.drawable.default_user_icon).into(imgWechatHead);
            tvWechatName.setText(mWechatInfo.getName());
        } else {
            llWechatInfo.setVisibility(View.GONE);
        }

        bm_initPhone();
        bm_initSex();
        bm_initHistorySwitch(tvSwitchAllergyShow, imgSwitchAllergy, etPatientAllergyHistory);
        bm_initHistorySwitch(tvSwitchMedicalShow, imgSwitchMedical, etPatientMedicalHistory);
        bm_initHistorySwitch(tvSwitchFamilyShow, imgSwitchFamily, etPatientFamilyHistory);
        bm_initDiagnosis();
        bm_initImageList();

        // Both buttons share one validation and save path; only the destination page differs.
        tvGoProjectServices.setOnClickListener(v -> bm_checkAndSave(PATIENT_TYPE_PROJECT));
        tvGoStandardPrescription.setOnClickListener(v -> bm_checkAndSave(PATIENT_TYPE_PRESCRIPTION));

        //医生常用的诊断、辨证
        mPresenter.bm_loadDiseasesWithDoctorTop();
        mPresenter.bm_loadDialecticalWithDoctorTop();
    }

    /**
     * 输满 11 位手机号时查询该号码下的就诊人；姓名输完（失去焦点）时按手机号和姓名带出上次的病历信息
     */
    private void bm_initPhone() {
        etPatientPhone.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Every edit runs this, so each change of digits re-queries at 11 characters and
                // hides the popup below that.
                String phone = s.toString().trim();
                mPatientMedicalInfoId = null;
                if (phone.length() == 11) {
                    mPresenter.bm_lodePhonePatientInfo(phone);
                } else {
                    mPatientId = null;
                    bm_dismissPhonePopup();
                }
            }
        });
        // Losing focus on the name with a complete phone fetches the previous record for that
        // phone and name; typing into the name alone does nothing.
        etPatientName.setOnFocusChangeListener((v, hasFocus) -> {
            String phone = etPatientPhone.getText().toString().trim();
            String name = etPatientName.getText().toString().trim();
            if (!hasFocus && phone.length() == 11 && !TextUtils.isEmpty(name)) {
                mPresenter.bm_queryConsultationWithPhoneAndName(phone, name);
            }
        });
    }

    private void bm_initSex() {
        // 生育史只对女性患者填写
        mLlBirthHistoryInfo.setVisibility(View.GONE);
        rgSexRoot.setOnCheckedChangeListener((group, checkedId) ->
                mLlBirthHistoryInfo.setVisibility(checkedId == R.id.rb_women ? View.VISIBLE : View.GONE));
        tvBirthHistory.setOnClickListener(v -> {
            // The picker writes the chosen option's text into tvBirthHistory, which is submitted
            // only when the patient is a woman.
            List<String> list = Arrays.asList("未生育", "备孕中", "怀孕期", "已生育");
            OptionsPickerView<String> picker = new OptionsPickerBuilder(getViewContext(), new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View view) {
                    tvBirthHistory.setText(list.get(options1));
                }
            }).setTitleText("生育史")
                    .setDividerColor(Color.BLACK)
                    .setContentTextSize(16)
                    .build();
            picker.setPicker(list);
            picker.show();
        });
    }

    /**
     * 过敏史、既往史、家族史：勾选"有"（或点开关图标）后填写，不勾选时提交"无"
     */
    private void bm_initHistorySwitch(CheckBox checkBox, ImageView imgSwitch, EditText editText) {
        // Keeps the icon and the text box in step with the checkbox on every change, including
        // changes made from code by bm_setHistory.
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> bm_showHistory(isChecked, imgSwitch, editText));
        // Tapping the icon toggles the checkbox, which fires the listener above rather than
        // updating views directly.
        imgSwitch.setOnClickListener(v -> checkBox.setChecked(!checkBox.isChecked()));
        // Syncs the icon and text box with the checkbox's current state before any toggle has
        // happened.
        bm_showHistory(checkBox.isChecked(), imgSwitch, editText);
    }

    private void bm_showHistory(boolean have, ImageView imgSwitch, EditText editText) {
        imgSwitch.setImageResource(have ? R.drawable.cb_choose : R.drawable.cb_no_choose);
        editText.setVisibility(have ? View.VISIBLE : View.GONE);
    }

    /**
     * A checked switch with a blank box submits the same value as an unchecked one.
     */
    private String bm_getHistory(CheckBox checkBox, EditText editText) {
        if (!checkBox.isChecked()) {
            return NONE_HISTORY;
        }
        String text = editText.getText().toString().trim();
        return TextUtils.isEmpty(text) ? NONE_HISTORY : text;
    }

    /**
     * A blank or none value leaves the switch as it is; anything else checks it, which reveals the
     * box, and puts the text in.
     */
    private void bm_setHistory(String history, CheckBox checkBox, EditText editText) {
        if (TextUtils.isEmpty(history) || NONE_HISTORY.equals(history)) {
            return;
        }
        checkBox.setChecked(true);
        editText.setText(history);
    }

    /**
     * 诊断可手填或从常用诊断中选；辨证从辨证搜索页选或从常用辨证中选
     */
    private void bm_initDiagnosis() {
        mTvSelectedDiseases.setOnClickListener(v ->
                bm_showChooseLabel("常用诊断", mPresenter.diseasesListTop, etPatientDiseases));
        mTvSelectedDialectical.setOnClickListener(v ->
                bm_showChooseLabel("常用辨证", mPresenter.dialecticalListTop, tvPatientDialectical));
        // Unlike diagnosis, the syndrome text is set from the search page's result event rather
        // than typed.
        tvPatientDialectical.setOnClickListener(v -> {
            // tag 中是上次在搜索页选中的辨证，再次打开时带回
            BMChangeSelectDialecticalEvent tag = (BMChangeSelectDialecticalEvent) tvPatientDialectical.getTag();
            BMSearchDialecticalActivity.forward(getViewContext(), tag);
        });
    }

    /**
     * 选中的标签追加到输入框末尾（空格分隔），已有的不重复添加
     */
    private void bm_showChooseLabel(String title, List<DialecticalTopBean> labels, TextView target) {
        ChooseLabelDialog dialog = new ChooseLabelDialog(this);
        dialog.setOnLabelSelectListener(checkedLabelList -> {
            // Starts from the current text, so earlier typed or selected content is kept. The
            // duplicate check is a substring match: with text "A B", selecting B and C gives "A B
            // C", and a label that appears inside an existing word is skipped too.
            StringBuilder builder = new StringBuilder(target.getText().toString().trim());
            for (MultipleLabelCheckBean bean : checkedLabelList) {
                String name = bean.getLabelName();
                if (TextUtils.isEmpty(name) || builder.indexOf(name) >= 0) {
                    continue;
                }
                if (builder.length() > 0) {
                    builder.append(" ");
                }
                builder.append(name);
            }
            target.setText(builder.toString());
        });
        dialog.show();
        dialog.setDialogTitle(title);
        dialog.setCheckData(labels);
    }

    private void bm_initImageList() {
        // Three images per row.
        rlvImageList.setLayoutManager(new GridLayoutManager(getViewContext(), 3));
        mImageAdapter = new CommonAdapter<MedicalUploadImageResultBean>(getViewContext(), R.layout.recycler_item_medical_image, mImageList) {
            @Override
            protected void convert(ViewHolder holder, MedicalUploadImageResultBean bean, int position) {
                ImageView imageView = holder.getView(R.id.img_item);
                ImageView deleteImage = holder.getView(R.id.img_item_delete);
                // The add tile inside each cell is always hidden; adding goes through rlAddImage
                // outside the list.
                holder.getView(R.id.rl_image_add).setVisibility(View.GONE);
                imageView.setVisibility(View.VISIBLE);
                deleteImage.setVisibility(View.VISIBLE);
                Glide.with(getViewContext())
                        .load(bm_getImagePath(bean))
                        .placeholder(R.drawable.icon_image_loading).into(imageView);
                // Removes by object identity and redraws the whole list, so positions stay
                // consistent after deletion.
                deleteImage.setOnClickListener(v -> {
                    mImageList.remove(bean);
                    mImageAdapter.notifyDataSetChanged();
                });
            }
        };
        mImageAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                List<String> imageUrls = new ArrayList<>();
                for (MedicalUploadImageResultBean bean : mImageList) {
                    imageUrls.add(bm_getImagePath(bean));
                }
                // 大图页从 MMKV 读取图片列表和起始位置
                MMKV.defaultMMKV().putString("imageUrls", BMJsonUtils.getGson().toJson(imageUrls));
                MMKV.defaultMMKV().putInt("imagePosition", position);
                startActivity(new Intent(getViewContext(), BMImageGalleryActivity.class));
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        rlvImageList.setAdapter(mImageAdapter);

        rlAddImage.setOnClickListener(v -> {
            // Only the free slots may be picked. For example, with 6 images already listed, remain
            // is 3, and that becomes the picker's maximum.
            int remain = MAX_IMAGE - mImageList.size();
            if (remain <= 0) {
                ToastUtil.showToast("最多上传" + MAX_IMAGE + "张图片");
                return;
            }
            // Nothing happens if the permission is refused.
            BMPermissionShowUtils.showWriteReadPermissionRequest(this, new BMPermissionCallBack() {
                @Override
                public void onAgree() {
                    PictureSelector.create(BMEditOfflinePatientActivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .theme(R.style.picture_default_style)
                            .imageEngine(BMGlideEngine.bm_createGlideEngine())
                            .maxSelectNum(remain)
                            .minSelectNum(1)
                            .selectionMode(PictureConfig.MULTIPLE)
                            .isPreviewImage(true)
                            .isCompress(false)
                            .isCamera(false)
                            .isEnableCrop(false)
                            .isGif(false)
                            .forResult(REQUEST_IMAGE);
                }

                @Override
                public void onRefuse() {
                }
            });
        });
    }

    /**
     * 新选的图片用本地路径，已上传的用网络地址
     */
    private String bm_getImagePath(MedicalUploadImageResultBean bean) {
        // A bean that has a local path is shown from disk even if it also has a network address.
        return TextUtils.isEmpty(bean.getLocalPath()) ? bean.getCheckImgFullPath() : bean.getLocalPath();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes, cancelled picks, and results without data.
        if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK && data != null) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null) {
                for (LocalMedia media : selectList) {
                    MedicalUploadImageResultBean bean = new MedicalUploadImageResultBean();
                    // Each picked image becomes a bean holding only a local path; that path is
                    // what later marks it for upload in bm_checkAndSave.
                    bean.setLocalPath(BMPhotoUtils.getRealFilePath(getViewContext(), Uri.parse(media.getPath())));
                    mImageList.add(bean);
                }
                mImageAdapter.notifyDataSetChanged();
            }
        }
    }

    // ---------------- 手机号下的就诊人 ----------------

    @Override
    public void bm_onPhonePatientInfoSuccess(String phone, List<BMPhonePatientInfoBean.UserPatientDtoListDTO> objectList) {
        // 号码已改动时丢弃旧结果
        if (!phone.equals(etPatientPhone.getText().toString().trim()) || objectList == null || objectList.isEmpty()) {
            return;
        }
        if (mPhonePopup == null) {
            RecyclerView recyclerView = new RecyclerView(getViewContext());
            recyclerView.setLayoutManager(new LinearLayoutManager(getViewContext()));
            mPopupAdapter = new PhoneBindPatientPopupAdapter();
            mPopupAdapter.setListener(this::bm_onSelectPatient);
            recyclerView.setAdapter(mPopupAdapter);
            // Full-width popup whose height follows the number of rows.
            mPhonePopup = new PopupWindow(recyclerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mPhonePopup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            mPhonePopup.setElevation(8f);
            // With a background drawable set, a touch outside the popup dismisses it.
            mPhonePopup.setOutsideTouchable(true);
            // 不抢输入框焦点，可继续输入
            mPhonePopup.setFocusable(false);
        }
        // Data is replaced on every reply, even while the popup is already showing.
        mPopupAdapter.setData(objectList);
        // Skips showing a window when the activity is finishing.
        if (!mPhonePopup.isShowing() && !isFinishing()) {
            mPhonePopup.showAsDropDown(vPhoneLine);
        }
    }

    /**
     * Setting the name from code does not move focus, so the previous-record lookup is requested
     * explicitly at the end of this method.
     */
    private void bm_onSelectPatient(BMPhonePatientInfoBean.UserPatientDtoListDTO dto) {
        bm_dismissPhonePopup();
        mPatientId = dto.getPatientId();
        etPatientName.setText(dto.getPatientName());
        etPatientAge.setText(String.valueOf(dto.getPatientAge()));
        // Sex code 1 maps to man and any other value to woman, matching the 1/2 coding used when
        // saving.
        rgSexRoot.check(dto.getPatientSex() == 1 ? R.id.rb_man : R.id.rb_women);
        mPresenter.bm_queryConsultationWithPhoneAndName(etPatientPhone.getText().toString().trim(), dto.getPatientName());
    }

    private void bm_dismissPhonePopup() {
        if (mPhonePopup != null && mPhonePopup.isShowing()) {
            mPhonePopup.dismiss();
        }
    }

    /**
     * 带出上次的病历信息，只填入还没有填写的项
     */
    @Override
    public void bm_onPatientConsultationSuccess(String phone, String username, BindPhonePatientInfoBean bean) {
        if (bean == null) {
            return;
        }
        // Age is filled only when the field is blank, so it also stays as set by a popup
        // selection.
        if (TextUtils.isEmpty(etPatientAge.getText()) && bean.getPatientAge() != null) {
            etPatientAge.setText(String.valueOf(bean.getPatientAge()));
        }
        // A value of -1 means no sex button is checked yet.
        if (rgSexRoot.getCheckedRadioButtonId() == -1 && bean.getPatientSex() != null) {
            rgSexRoot.check(bean.getPatientSex() == 1 ? R.id.rb_man : R.id.rb_women);
        }
        // A patient chosen from the popup keeps its id over the one in the record.
        if (mPatientId == null) {
            mPatientId = bean.getPatientId();
        }
        if (TextUtils.isEmpty(etChiefComplaint.getText())) {
            etChiefComplaint.setText(bean.getChiefComplaint());
        }
        // Filled even for men; the value is dropped on save unless the women button is checked.
        if (TextUtils.isEmpty(tvBirthHistory.getText())) {
            tvBirthHistory.setText(bean.getBirthHistory());
        }
        if (TextUtils.isEmpty(etPatientAllergyHistory.getText())) {
            bm_setHistory(bean.getAllergyHistory(), tvSwitchAllergyShow, etPatientAllergyHistory);
        }
        if (TextUtils.isEmpty(etPatientMedicalHistory.getText())) {
            bm_setHistory(bean.getMedicalHistory(), tvSwitchMedicalShow, etPatientMedicalHistory);
        }
        if (TextUtils.isEmpty(etPatientFamilyHistory.getText())) {
            bm_setHistory(bean.getFamilyHistory(), tvSwitchFamilyShow, etPatientFamilyHistory);
        }
        if (TextUtils.isEmpty(etPatientDiseases.getText())) {
            etPatientDiseases.setText(bean.getDiseases());
        }
        if (TextUtils.isEmpty(tvPatientDialectical.getText())) {
            tvPatientDialectical.setText(bean.getDialectical());
        }
        // Images are added only to an empty list; these beans carry no local path, so a save does
        // not upload them again.
        if (mImageList.isEmpty() && bean.getCheckImgList() != null) {
            mImageList.addAll(bean.getCheckImgList());
            mImageAdapter.notifyDataSetChanged();
        }
    }

    // ---------------- 保存 ----------------

    private void bm_checkAndSave(int patientType) {
        String phone = etPatientPhone.getText().toString().trim();
        String name = etPatientName.getText().toString().trim();
        String age = etPatientAge.getText().toString().trim();
        // 扫码患者可以不填手机号
        if (mWechatInfo == null && TextUtils.isEmpty(phone)) {
            ToastUtil.showToast("请输入手机号");
            etPatientPhone.requestFocus();
            return;
        }
        // A phone is optional for a scanned patient, but any phone given must still be 11
        // characters.
        if (!TextUtils.isEmpty(phone) && phone.length() != 11) {
            ToastUtil.showToast("请输入正确的手机号");
            etPatientPhone.requestFocus();
            return;
        }
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showToast("请输入姓名");
            etPatientName.requestFocus();
            return;
        }
        if (TextUtils.isEmpty(age)) {
            ToastUtil.showToast("请输入年龄");
            etPatientAge.requestFocus();
            return;
        }
        int sexId = rgSexRoot.getCheckedRadioButtonId();
        if (sexId == -1) {
            ToastUtil.showToast("请选择性别");
            return;
        }
        // Hides the drop-down so it cannot stay over the next page.
        bm_dismissPhonePopup();

        Map<String, Object> params = new HashMap<>();
        // Present only after an earlier save from this page with the same phone; that sends the
        // same record id again.
        if (mPatientMedicalInfoId != null) {
            params.put("id", mPatientMedicalInfoId);
        }
        if (mPatientId != null) {
            params.put("patientId", mPatientId);
        }
        if (mWechatInfo != null && mWechatInfo.getId() != null) {
            params.put("cpUserExternalId", mWechatInfo.getId());
        }
        params.put("patientPhone", phone);
        params.put("patientName", name);
        params.put("patientAge", Integer.parseInt(age));
        boolean isWomen = sexId == R.id.rb_women;
        // Women are sent as 2 and men as 1.
        params.put("patientSex", isWomen ? 2 : 1);
        params.put("chiefComplaint", etChiefComplaint.getText().toString().trim());
        // Birth history is sent empty for men even if the field holds text.
        params.put("birthHistory", isWomen ? tvBirthHistory.getText().toString() : "");
        params.put("allergyHistory", bm_getHistory(tvSwitchAllergyShow, etPatientAllergyHistory));
        params.put("medicalHistory", bm_getHistory(tvSwitchMedicalShow, etPatientMedicalHistory));
        params.put("familyHistory", bm_getHistory(tvSwitchFamilyShow, etPatientFamilyHistory));
        params.put("diseases", etPatientDiseases.getText().toString().trim());
        params.put("dialectical", tvPatientDialectical.getText().toString().trim());

        // Any image with a local path means it was picked here and still needs uploading.
        boolean hasLocalImage = false;
        for (MedicalUploadImageResultBean bean : mImageList) {
            if (!TextUtils.isEmpty(bean.getLocalPath())) {
                hasLocalImage = true;
                break;
            }
        }
        if (hasLocalImage) {
            // 上传后 mImageList 中的本地图片被换成上传结果，再在回调中保存
            mPresenter.bm_uploadImageList(mImageList, params, patientType);
        } else {
            // Copies the list, so later changes to mImageList do not change the map being saved.
            params.put("checkImgList", new ArrayList<>(mImageList));
            bm_showLoading();
            mPresenter.bm_savePatientInfo(params, patientType);
        }
    }

    @Override
    public void bm_onUploadImageListSuccess(List<MedicalUploadImageResultBean> list, Map<String, Object> params, int patientType) {
        // Redraws the list after the upload has replaced its local entries, as noted in
        // bm_checkAndSave.
        mImageAdapter.notifyDataSetChanged();
        params.put("checkImgList", new ArrayList<>(list));
        bm_showLoading();
        mPresenter.bm_savePatientInfo(params, patientType);
    }

    @Override
    public void bm_onSavePatientInfoSuccess(Integer id, int patientType) {
        bm_hideLoading();
        // Keeping the id means that returning and tapping either button again sends it as id with
        // the next save.
        mPatientMedicalInfoId = id;
        Intent intent = new Intent(getViewContext(),
                patientType == PATIENT_TYPE_PROJECT ? BMOfflinePhysiotherapyActivity.class : BMHealthCareActivity.class);
        intent.putExtra("patientMedicalInfoId", id.intValue());
        intent.putExtra("patientName", etPatientName.getText().toString().trim());
        startActivity(intent);
    }

    /**
     * 辨证搜索页选中的辨证，名称用空格连接
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BMChangeSelectDialecticalEvent event) {
        if (event != null && event.selectResultList != null && event.selectResultList.size() > 0) {
            // Stored so that reopening the search page passes this selection back in.
            tvPatientDialectical.setTag(event);
            StringBuilder builder = new StringBuilder();
            // Replaces the field with the names joined by single spaces, for example two results X
            // and Y give "X Y"; an event with no results changes nothing.
            for (int i = 0; i < event.selectResultList.size(); i++) {
                builder.append(event.selectResultList.get(i).getIcdStandardDiseaseName());
                if (i < event.selectResultList.size() - 1) {
                    builder.append(" ");
                }
            }
            tvPatientDialectical.setText(builder.toString());
        }
    }

    @Override
    public void bm_showLoading() {
        // Dismisses an earlier dialog first so two loading dialogs never stack.
        if (mLoadingDialog != null) {
            bm_hideLoading();
        }
        mLoadingDialog = BMLoadingDialog.show(this, "");
    }

    @Override
    public void bm_hideLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
            // The reference is cleared only when the dialog was showing; a dialog that was already
            // hidden stays referenced until replaced.
            mLoadingDialog = null;
        }
    }

    @Override
    public void bm_onError(Throwable e) {
        // Reports through the base activity and then closes any loading dialog, so a failed upload
        // or save leaves the form usable.
        bm_loadError(e);
        bm_hideLoading();
    }

    @Override
    protected void onDestroy() {
        // Dismisses the drop-down while the activity window still exists; the presenter is
        // detached after super.onDestroy.
        bm_dismissPhonePopup();
        super.onDestroy();
        mPresenter.detachView();
    }
}
