/*
 * Edits a doctor's basic profile (name, ID number, hospital, location, department, title, two text
 * blurbs and five certificate photos), prefilled from the stored doctor record. The presenter
 * delivers the picker lists through success callbacks, and each picker stays unavailable until its
 * list arrives. A chosen photo passes from the gallery to the edit screen and then to
 * bm_showPhoto, which queues it by type in map; the ID front first goes through a token and
 * recognition request. Saving sends only changed fields, uploading queued photos first and sending
 * one combined update after the last upload reports back.
 */
package com.talnozo.doctor.ui.doctor.doctorauthentication.basic;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.BMAreaBean;
import com.talnozo.doctor.bean.BMHisDoctorBean;
import com.talnozo.doctor.bean.BMIdcardEntity;
import com.talnozo.doctor.bean.BaidubceTokenEntity;
import com.talnozo.doctor.bean.pickview.BMSysDeptNameBean;
import com.talnozo.doctor.bean.pickview.BMSysTitleNameBean;
import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.eventbus.BMChangeEvent;
import com.talnozo.doctor.eventbus.BMSwitchEvent;
import com.talnozo.doctor.inter.BMPermissionCallBack;
import com.talnozo.doctor.library.util.ToastUtil;
import com.talnozo.doctor.ui.BaseFragment;
import com.talnozo.doctor.ui.doctor.authority.editphoto.BMEditPhotoActivity;
import com.talnozo.doctor.ui.doctor.authority.goodat.BMAuthorityGoodAtActivity;
import com.talnozo.doctor.ui.doctor.authority.info.BMAuthorityInfoActivity;
import com.talnozo.doctor.ui.doctor.dialog.BMLoadingDialog;
import com.talnozo.doctor.ui.doctor.dialog.BMSamplePhotoDialog;
import com.talnozo.doctor.ui.doctor.doctorauthentication.BMDoctorAuthenticationComponent;
import com.talnozo.doctor.util.BMGlideEngine;
import com.talnozo.doctor.util.BMIDCard;
import com.talnozo.doctor.util.BMPermissionShowUtils;
import com.talnozo.doctor.util.image.BMRoundTransform;
import com.talnozo.doctor.view.pickview.builder.OptionsPickerBuilder;
import com.talnozo.doctor.view.pickview.view.OptionsPickerView;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the view of the basic-authentication contract and as the single click listener for every
 * row, upload label and sample image, dispatching on view id in onClick.
 */
public class BMDoctorAuthenticationFragment extends BaseFragment implements View.OnClickListener, BMDoctorAuthenticationBasicContract.View {

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_idcard)
    EditText etIdcard;
    @BindView(R.id.et_hospital)
    EditText etHospital;
    @BindView(R.id.buttonSave)
    Button buttonSave;
    /**
     * Filled in bm_initInjector; bm_initUI attaches this view before issuing any request, so
     * presenter callbacks have a target.
     */
    @Inject
    BMDoctorAuthenticationBasicPresenter mPresenter;
    @Inject
    BMUserStorage mUserStorage;
    @BindView(R.id.scrollViewBasic)
    ScrollView scrollViewBasic;
    @BindView(R.id.img_idf)
    ImageView imgIdf;
    @BindView(R.id.img_idb)
    ImageView imgIdb;
    @BindView(R.id.img_doctorP)
    ImageView imgDoctorP;
    @BindView(R.id.tv_idf_upload)
    TextView tvIdfUpload;
    @BindView(R.id.tv_idb_upload)
    TextView tvIdbUpload;
    @BindView(R.id.tv_doctorP_upload)
    TextView tvDoctorPUpload;
    private Map<String, Object> mInfoData;
    /**
     * Gathers uploaded media ids keyed by photo type, plus the changed text and picker fields at
     * save time; bm_uploadSuccess sends it as one update.
     */
    private Map<String, Object> mData; //图片数据
    /**
     * Compressed path of the gallery pick, handed to the photo editor as its path extra.
     */
    private String mCompressPath;
    /**
     * Centre-crop plus rounded-corner transform, applied only to freshly chosen photos, not to the
     * prefilled remote images.
     */
    private RequestOptions options;
    /**
     * At most one dialog is referenced here; bm_showLoading replaces it and bm_hideLoading clears
     * it.
     */
    private BMLoadingDialog mLoadingDialog;
    /**
     * Stored record used for prefill and as the baseline onClick compares against to decide which
     * text fields changed.
     */
    private BMHisDoctorBean doctorInfo;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.rl_info)
    RelativeLayout rlInfo;
    @BindView(R.id.rl_good)
    RelativeLayout rlGood;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.tv_good)
    TextView tvGood;
    @BindView(R.id.rl_office)
    RelativeLayout rlOffice;
    @BindView(R.id.rl_job)
    RelativeLayout rlJob;
    @BindView(R.id.tv_office)
    TextView tvOffice;
    @BindView(R.id.tv_job)
    TextView tvJob;
    @BindView(R.id.imageDoctorP)
    ImageView imageDoctorP;
    @BindView(R.id.img_doctorZ)
    ImageView imgDoctorZ;
    @BindView(R.id.img_doctorT)
    ImageView imgDoctorT;
    @BindView(R.id.tv_doctorZ_upload)
    TextView tvDoctorZUpload;
    @BindView(R.id.img_add_doctorT)
    ImageView imgAddDoctorT;
    @BindView(R.id.tv_doctorT_upload)
    TextView tvDoctorTUpload;
    @BindView(R.id.tv_hint_doctorT)
    TextView tvHintDoctorT;
    @BindView(R.id.imageDoctorZ)
    ImageView imageDoctorZ;
    @BindView(R.id.imageDoctorT)
    ImageView imageDoctorT;

    @Override
    public void bm_initInjector() {
        getComponent(BMDoctorAuthenticationComponent.class).inject(this);
    }

    @Override
    public void bm_initUI(View view) {
        // The three requests are issued up front; their answers land in bm_getSysDeptSuccess,
        // bm_getDoctorTitleDictSuccess and bm_getAddressSuccess, and until then the matching rows
        // show a toast instead of a picker.
        mPresenter.attachView(this);
        mPresenter.bm_getSysDept();//获取科室
        mPresenter.bm_getDoctorTitleDict();//医生职称
        mPresenter.bm_getProvinceDict();//左边数据源
        // Prefill happens before bm_initData attaches the text watchers, so filling the fields
        // here does not enable the save button.
        doctorInfo = mUserStorage.getDoctorInfo();
        etName.setText(doctorInfo.getName());
        etIdcard.setText(doctorInfo.getIdCard());
        tvAddress.setText(doctorInfo.getAreaCNNmae()); //所在地
        etHospital.setText(doctorInfo.getHospitalName());
        tvOffice.setText(doctorInfo.getHisSysDeptName());
        tvJob.setText(doctorInfo.getDoctorTitleName());
        tvInfo.setText(doctorInfo.getBriefIntroduction());
        tvGood.setText(doctorInfo.getGoodAt());
        bm_initData();
        rlAddress.setOnClickListener(this);
        rlOffice.setOnClickListener(this); //科室
        rlJob.setOnClickListener(this); //职称
        rlInfo.setOnClickListener(this); //简介
        rlGood.setOnClickListener(this); //擅长
        buttonSave.setOnClickListener(this);  //提交

        // Created before any photo can be chosen; bm_uploadSuccess and onClick write into it.
        mData = new HashMap<>(); //图片数据

        // Radius 5 is passed to the rounded transform after the centre crop.
        options = new RequestOptions()
                .centerCrop()
                .transform(new BMRoundTransform(getActivity(), 5));

        // Fills the five photo slots from the stored URLs without the rounded options.
        BMHisDoctorBean doctorInfo = mUserStorage.getDoctorInfo();
        Glide.with(getActivity()).load(doctorInfo.getIdCardFrontUrl()).into(imgIdf); //身份证带入
        Glide.with(getActivity()).load(doctorInfo.getIdCardBackUrl()).into(imgIdb); //身份证带入
        Glide.with(getActivity()).load(doctorInfo.getPracticeCertificateUrl()).into(imgDoctorP); //执业证书带入
        Glide.with(getActivity()).load(doctorInfo.getQualificationsCertificateUrl()).into(imgDoctorZ); //资格证带入
        Glide.with(getActivity()).load(doctorInfo.getTitleCertificateUrl()).into(imgDoctorT); //职称证带入
        // The title-certificate slot starts in its has-image state: add icon and hint hidden,
        // upload label shown, matching the other four slots.
        imgAddDoctorT.setVisibility(View.GONE);
        tvHintDoctorT.setVisibility(View.GONE);
        tvDoctorTUpload.setVisibility(View.VISIBLE);
        tvIdfUpload.setOnClickListener(this); //身份证正面上传
        tvIdbUpload.setOnClickListener(this); //身份证反面上传
        tvDoctorPUpload.setOnClickListener(this); //执业证书上传
        tvDoctorZUpload.setOnClickListener(this); //资格证上传
        imgAddDoctorT.setOnClickListener(this); //职称证上传
        tvHintDoctorT.setOnClickListener(this); //职称证
        tvDoctorTUpload.setOnClickListener(this); //职称证上传

        buttonSave.setOnClickListener(this);
        // Each sample image opens the same dialog style, differing only by the index 1, 2 or 3
        // passed in onClick.
        imageDoctorP.setOnClickListener(this); //图片示例弹窗
        imageDoctorZ.setOnClickListener(this);
        imageDoctorT.setOnClickListener(this);
    }

    @Override
    public void bm_initData() {
        // Any edit in the three text fields enables save; the watchers never disable it.
        etName.addTextChangedListener(new ChangeTextWatcher());
        etHospital.addTextChangedListener(new ChangeTextWatcher());
        etIdcard.addTextChangedListener(new ChangeTextWatcher());
    }

    /**
     * Only afterTextChanged acts, and it also fires for setText, so filling name and number from
     * ID recognition enables save too.
     */
    private class ChangeTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) { }
        @Override
        public void afterTextChanged(Editable s) {
            bm_setBtnSave(true);
        }
    }

    /**
     * Photo type mapped to the local edited-image path for photos waiting to upload; choosing a
     * type again overwrites its earlier path, so each type uploads at most once per save.
     */
    private Map<String, String> map = new HashMap<>();

    /**
     * Upload callbacks received in the current save, reset in onClick before uploads start and
     * compared with map.size() in bm_uploadSuccess.
     */
    private int num = 0;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buttonSave: //个人信息提交
                String name;
                String idCard;
                String hospital;
                name = etName.getText().toString().trim();
                idCard = etIdcard.getText().toString().trim();
                hospital = etHospital.getText().toString().trim();
                // Checks run in order: name, ID number present, ID number passing BMIDCard,
                // hospital; the first failure toasts and returns with the button still enabled.
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.showToast("姓名不能为空");
                    return;
                }
                if (TextUtils.isEmpty(idCard)) {
                    ToastUtil.showToast("身份证号码不能为空");
                    return;
                }
                if (!BMIDCard.bm_IDCardValidate(idCard)) {
                    ToastUtil.showToast("身份证号码不正确");
                    return;
                }
                if (TextUtils.isEmpty(hospital)) {
                    ToastUtil.showToast("所在医院不能为空");
                    return;
                }
                // Blocks a second submit; bm_onError, bm_uploadInfoSuccess or the last upload
                // callback enable it again.
                buttonSave.setEnabled(false);
                // Only values differing from doctorInfo go in, and -1 marks an untouched picker.
                // Example: editing only the hospital and picking department id 7 gives
                // {hospitalName, deptId=7}.
                Map<String, Object> data = new HashMap<>();
                if (!name.equals(doctorInfo.getName())) {
                    data.put("name", name);
                }
                if (!idCard.equals(doctorInfo.getIdCard())) {
                    data.put("idCard", idCard);
                }
                if (mCityId != -1) {
                    data.put("areaId", mCityId);
                }
                if (!hospital.equals(doctorInfo.getHospitalName())) {
                    data.put("hospitalName", hospital);
                }
                if (mSysDept != -1) {
                    data.put("deptId", mSysDept);
                }
                if (mDoctorTitle != -1) {
                    data.put("titleId", mDoctorTitle);
                }

                //请求修改信息
                bm_showLoading();
                // Must be reset before the uploads start, since each callback increments it toward
                // map.size().
                num = 0;
                // When photos are queued, the text and picker changes go with the photo update
                // that bm_uploadSuccess sends, bm_putDoctorInfo(mData).
                if (map == null || map.size() == 0) {
                    mPresenter.bm_putDoctorInfo(data);
                } else {
                    // Text fields are merged first so that whichever upload callback arrives last
                    // finds them in mData. Two queued photos mean two bm_uploadNewImg calls and
                    // two callbacks.
                    mData.putAll(data);
                    for (String field : map.keySet()) { //遍历map
                        String value = map.get(field);
                        mPresenter.bm_uploadNewImg(field, value); //调用上传方法
                    }
                }
                break;
            case R.id.rl_address:
                // mBean is null until bm_getAddressSuccess runs.
                if (mBean == null) {
                    ToastUtil.showToast("所在地暂时没有信息");
                    return;
                }
                bm_showAddressDialog();
                break;
            case R.id.rl_info: //简介
                // Request code 100 brings the edited introduction back in the info extra; type 2
                // is passed to the editor as-is.
                Intent info = new Intent(getActivity(), BMAuthorityInfoActivity.class);
                info.putExtra("info", tvInfo.getText().toString());
                info.putExtra("type", "2");
                startActivityForResult(info, 100);
                break;
            case R.id.rl_good: //擅长
                // Request code 101 brings the text back in the good extra rather than info.
                Intent good = new Intent(getActivity(), BMAuthorityGoodAtActivity.class);
                good.putExtra("info", tvGood.getText().toString());
                good.putExtra("type", "2");
                startActivityForResult(good, 101);
                break;
            case R.id.rl_office: //科室
                // Null until bm_getSysDeptSuccess stores the rows; bm_getDoctorTitleDictSuccess
                // plays the same role for the title list below.
                if (sysDeptRows == null) {
                    ToastUtil.showToast("平台科室暂时没有信息");
                    return;
                }
                bm_showDeptNameDialog();
                break;
            case R.id.rl_job: //职称
                if (doctorTitleRows == null) {
                    ToastUtil.showToast("医生职称暂时没有信息");
                    return;
                }
                bm_showTitleNameDialog();
                break;
            case R.id.tv_idf_upload: //身份证正面
                // mType records which slot the next photo belongs to; it is read again when the
                // gallery (188) and editor (200) results arrive, so it must not change in between.
                mType = "idCardFront";
                bm_choosePhoto();
                break;
            case R.id.tv_idb_upload: //身份证反面
                mType = "idCardBack";
                bm_choosePhoto();
                break;
            case R.id.tv_doctorP_upload: //执业证书
                mType = "practiceCertificate";
                bm_choosePhoto();
                break;
            case R.id.tv_doctorZ_upload: //资格证
                mType = "qualificationsCertificate";
                bm_choosePhoto();
                break;
            // All three title-certificate views lead to the same picker.
            case R.id.img_add_doctorT:
            case R.id.tv_hint_doctorT: //职称证
            case R.id.tv_doctorT_upload:
                mType = "titleCertificate";
                bm_choosePhoto();
                break;
            case R.id.imageDoctorP: //执业证书--示例图片弹窗
                BMSamplePhotoDialog pdialog = new BMSamplePhotoDialog(getActivity(), R.style.dialog_physician_certification,1);
                pdialog.show();
                break;
            case R.id.imageDoctorZ:
                BMSamplePhotoDialog zdialog = new BMSamplePhotoDialog(getActivity(), R.style.dialog_physician_certification,2);
                zdialog.show();
                break;
            case R.id.imageDoctorT:
                BMSamplePhotoDialog tdialog = new BMSamplePhotoDialog(getActivity(), R.style.dialog_physician_certification,3);
                tdialog.show();
                break;
        }
    }

    /**
     * City names per province, index-aligned with mBean, so picker indices (i, j) address
     * mBean.get(i).getCity().get(j).
     */
    ArrayList<List<String>> mCityBean = new ArrayList<>();

    private List<BMAreaBean> mBean; //所在地

    private List<BMSysDeptNameBean.RowsBean> sysDeptRows; //科室数据源

    private List<BMSysTitleNameBean.RowsBean> doctorTitleRows; //职称数据源

    /**
     * Department id chosen in this session; -1 keeps deptId out of the save request.
     */
    private int mSysDept = -1;
    private void bm_showDeptNameDialog() {
        // options1 is the index into sysDeptRows as passed to setPicker; the other indices have no
        // column here.
        OptionsPickerView deptPickerView = new OptionsPickerBuilder(getActivity(), (options1, options2, options3, v) -> {
            String deptName = sysDeptRows.get(options1).getDeptName();
            tvOffice.setText(deptName); //科室
            mSysDept = sysDeptRows.get(options1).getId();
            bm_setBtnSave(true);
        }).setTitleText("请选择平台科室") //标题文字
                .setCancelText(" ") //取消按钮文字
                .setDividerColor(Color.BLACK) //分割线颜色
                .setContentTextSize(15) //设置选项字体大小
                .build();
        deptPickerView.setPicker(sysDeptRows);
        deptPickerView.show();
    }

    /**
     * Title id chosen in this session; -1 keeps titleId out of the save request.
     */
    private int mDoctorTitle = -1;
    private void bm_showTitleNameDialog() {
        // options1 indexes doctorTitleRows, the list given to setPicker below.
        OptionsPickerView titleNamePickerView = new OptionsPickerBuilder(getActivity(), (options1, options2, options3, v) -> {
            String titleName = doctorTitleRows.get(options1).getTitleName();
            tvJob.setText(titleName); //职称
            mDoctorTitle = doctorTitleRows.get(options1).getId();
            bm_setBtnSave(true);
        }).setTitleText("请选择您的职称") //标题文字
                .setCancelText(" ") //取消按钮文字
                .setDividerColor(Color.BLACK) //分割线颜色
                .setContentTextSize(15) //设置选项字体大小
                .build();
        titleNamePickerView.setPicker(doctorTitleRows);
        titleNamePickerView.show();
    }

    /**
     * City id from the address picker; -1 keeps areaId out of the save request.
     */
    private int mCityId = -1;
    private String mType = ""; //记录选取图片信息

    private void bm_showAddressDialog() { //显示地址弹窗
        OptionsPickerView areaPickerView = new OptionsPickerBuilder(getActivity(), (options1, options2, options3, v) -> {
            // The label joins province text and city name with no separator. Example: indices (2,
            // 0) give mBean[2]'s text plus mCityBean[2][0], and mCityId becomes the id of
            // mBean[2]'s first city.
            String tx = (mBean.size() > 0 ? mBean.get(options1).getPickerViewText() : "") //省
                    + (mCityBean.size() > 0 && mCityBean.get(options1).size() > 0 ? mCityBean.get(options1).get(options2) : "");
            mCityId = mBean.get(options1).getCity().get(options2).getId();
            tvAddress.setText(tx);
            bm_setBtnSave(true);
        }).setTitleText("请选择省市") //标题文字
                .setCancelText(" ") //取消按钮文字
                .setDividerColor(Color.BLACK) //分割线颜色
                .setContentTextSize(15) //设置选项字体大小
                .build();
        // First column is mBean, second is the city list of the chosen province.
        areaPickerView.setPicker(mBean, mCityBean);//二级选择器
        areaPickerView.show();
    }

    private List<LocalMedia> selectList = new ArrayList<>();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            String stringExtra;
            switch (requestCode) {
                case 188: //相册选择结果
                    selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList != null && selectList.size() > 0) {
                        // Only the first item is used; the gallery is set to a single selection.
                        mCompressPath = selectList.get(0).getCompressPath(); //压缩路径
                        // The editor receives the compressed path and the slot type and answers
                        // under 200 with a photoPath extra.
                        Intent intent = new Intent(getActivity(), BMEditPhotoActivity.class);
                        intent.putExtra("path", mCompressPath);
                        intent.putExtra("type", mType);
                        startActivityForResult(intent, 200);
                    }
                    break;
                case 100: //简介
                    stringExtra = data.getStringExtra("info"); //简介
                    tvInfo.setText(stringExtra);
                    break;
                case 101: //擅长
                    stringExtra = data.getStringExtra("good");
                    tvGood.setText(stringExtra);
                    break;
                case 200:  //编辑图片成功
                    String currentPhotoPath = data.getStringExtra("photoPath");
                    // The edited path is queued by mType inside bm_showPhoto.
                    bm_showPhoto(currentPhotoPath);
                    bm_setBtnSave(true);
                    break;
            }
        }
    }

    @Override
    public void bm_showLoading() {
        // Dismisses any earlier dialog first, so a second show does not leave one behind.
        if (mLoadingDialog != null) {
            bm_hideLoading();
        }
        mLoadingDialog = BMLoadingDialog.show(getActivity(), "");
    }

    @Override
    public void bm_hideLoading() {
        // Clears the field only while the dialog is showing.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
    }

    @Override
    public void bm_onError(Throwable e) {
        bm_hideLoading();
        bm_loadError(e);
        buttonSave.setEnabled(true);
    }

    @Override
    public void bm_getSysDeptSuccess(BMSysDeptNameBean bmSysDeptNameBean) { //科室
        sysDeptRows = bmSysDeptNameBean.getRows();

    }

    @Override
    public void bm_getDoctorTitleDictSuccess(BMSysTitleNameBean bmSysTitleNameBean) { //医生职称
        doctorTitleRows = bmSysTitleNameBean.getRows();
    }

    @Override
    public int bm_initContentView() {
        return R.layout.fragment_doctor_authentication_basic;
    }

    @Override
    public void getBundle(Bundle extras) { }

    @Override
    public void bm_getAddressSuccess(List<BMAreaBean> bean) { //所在地
        // Fills mCityBean index by index alongside mBean. Example: province A with cities [x, y]
        // and B with [z] gives [[x, y], [z]].
        mBean = bean;
        for (int i = 0; i < mBean.size(); i++) {
            List<String> cityList = new ArrayList<>();
            for (int j = 0; j < mBean.get(i).getCity().size(); j++) {
                String cityName = mBean.get(i).getCity().get(j).getCityNameZh();
                cityList.add(mBean.get(i).getCity().get(j).getCityNameZh());
            }
            mCityBean.add(cityList);
        }
    }

    public void bm_choosePhoto() {
        // The gallery opens only after the read/write permission is granted; refusal does nothing.
        BMPermissionShowUtils.showWriteReadPermissionRequest(getActivity(), new BMPermissionCallBack() {
            @Override
            public void onAgree() {
                // One image, no camera or crop; images over 100 KB are compressed at quality 10,
                // and the result arrives under request code 188.
                PictureSelector.create(getActivity())
                        .openGallery(PictureMimeType.ofImage())//全部.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                        .theme(R.style.picture_default_style)//主题样式
                        .imageEngine(BMGlideEngine.bm_createGlideEngine())//图片加载框架
                        .maxSelectNum(1)//最大图片选择数量
                        .minSelectNum(1)//最小选择数量
                        .selectionMode(1)//单选
                        .isPreviewImage(true)//是否可预览图片
                        .isCompress(true)//是否压缩
                        .compressQuality(10)//图片压缩后输出质量 0~ 100
                        .minimumCompressSize(100)//小于100kb的图片不压缩
                        .isCamera(false)//是否显示拍照按钮
                        .isEnableCrop(false)//是否裁剪
                        .isPreviewEggs(true)//预览图片时是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                        .withAspectRatio(1, 1)//裁剪比例
                        .isGif(false)//是否显示gif图片
                        .forResult(188);//结果回调onActivityResult code
            }

            @Override
            public void onRefuse() {
            }
        });
    }

    /**
     * Holds the ID-front path across the token and recognition calls, which read it later.
     */
    private String currentPhotoPath = "";

    private void bm_showPhoto(String mCurrentUrl) {
        // The front side is not queued here: it starts the token request, and bm_getIDCardSuccess
        // queues and shows it. The other four types are queued and shown at once.
        if(mType.equals("idCardFront")){ //身份证正面
            currentPhotoPath = mCurrentUrl;
            mPresenter.bm_getBaidubceToken("client_credentials","YOUR_BAIDU_API_KEY","YOUR_BAIDU_SECRET_KEY");
        }else if(mType.equals("idCardBack")){ //反面
            map.put(mType, mCurrentUrl);
            tvIdbUpload.setVisibility(View.VISIBLE);
            Glide.with(getActivity()).load(mCurrentUrl).apply(options).into(imgIdb);
        }else if(mType.equals("practiceCertificate")){ //执业证
            map.put(mType, mCurrentUrl);
            tvDoctorPUpload.setVisibility(View.VISIBLE);
            Glide.with(getActivity()).load(mCurrentUrl).apply(options).into(imgDoctorP);
        }else if(mType.equals("qualificationsCertificate")){ //资格证
            map.put(mType, mCurrentUrl);
            tvDoctorZUpload.setVisibility(View.VISIBLE);
            Glide.with(getActivity()).load(mCurrentUrl).apply(options).into(imgDoctorZ);
        }else if(mType.equals("titleCertificate")){ //职称证
            map.put(mType, mCurrentUrl);
            tvDoctorTUpload.setVisibility(View.VISIBLE);
            tvHintDoctorT.setVisibility(View.GONE);
            imgAddDoctorT.setVisibility(View.GONE);
            Glide.with(getActivity()).load(mCurrentUrl).apply(options).into(imgDoctorT);
        }
    }

    @Override
    public void bm_uploadInfoSuccess(String result) { //基本信息 修改接口
        // End of a successful save: posts BMChangeEvent(1), starts a reload of the doctor record
        // and hides loading while that reload runs.
        ToastUtil.showToast("保存成功");
        EventBus.getDefault().post(new BMChangeEvent(1)); //更新基本信息
        mPresenter.bm_getDoctorInfo(); //获取最新医生信息
        buttonSave.setEnabled(true);
        bm_hideLoading();
    }

    @Override
    public void bm_getDoctorInfoSuccess() { //返回最新个人信息
        EventBus.getDefault().post(new BMSwitchEvent("change"));//切换刷新界面
        getActivity().finish();
    }

    public void setData(Map<String, Object> mInfoData) {
        this.mInfoData = mInfoData;
    }

    @Override
    public void bm_uploadSuccess(List<String> mediaIds, String type) {
        num++;
        mData.put(type, mediaIds.get(0)); //图片数据
        // Sent once, after the last queued upload has reported back, with the text fields
        // gathered in onClick.
        if ((num == map.size() && mData != null) && mData.size() > 0) {
            mPresenter.bm_putDoctorInfo(mData); //个人信息新增
        } else if (num == map.size()) {
            bm_hideLoading();
            buttonSave.setEnabled(true);
        }
    }

    @Override
    public void bm_getBaidubceTokenSuccess(BaidubceTokenEntity bmBaidubceTokenEntity) { //身份证token
        // Encodes the stored front photo and sends it with side front for recognition; an
        // exception is only printed, which ends the flow and leaves the photo unqueued.
        try {
            String and64 = bm_imageToBase64(currentPhotoPath); //base64图片
            Map<String,Object> datamap = new HashMap<>();
            datamap.put("id_card_side","front"); //身份证
            datamap.put("image",and64); //base64图片
            mPresenter.bm_getIDCard(bmBaidubceTokenEntity.getAccess_token(),datamap,"front",and64);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void bm_getIDCardSuccess(BMIdcardEntity bmIdcardEntity) { //身份证返回照片
        // A type of null, 0 or -1 counts as an unreadable front side and only shows a toast.
        // Otherwise the recognised name and number overwrite the fields. Either way the photo is
        // queued and shown.
        if( bmIdcardEntity.getIdcard_number_type() == null || bmIdcardEntity.getIdcard_number_type() == 0 || bmIdcardEntity.getIdcard_number_type() == -1){
            ToastUtil.showToast("身份证正面照片不正确");
        }else{
            String idCard = bmIdcardEntity.getWords_result().get公民身份号码().getWords();
            String name = bmIdcardEntity.getWords_result().get姓名().getWords();
            etName.setText(name);
            etIdcard.setText(idCard);
        }
        map.put("idCardFront", currentPhotoPath);
        tvIdfUpload.setVisibility(View.VISIBLE);
        Glide.with(getActivity()).load(currentPhotoPath).apply(options).into(imgIdf);
    }

    public static String bm_imageToBase64(String path) {
        // Empty path returns null before any file access.
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        FileInputStream inputStream = null;
        byte[] data = null;
        String result = null;
        try {
            inputStream = new FileInputStream(path);
            // Reads the file into one buffer sized by available(); any exception leaves result
            // null, and the stream is closed in finally.
            data = new byte[inputStream.available()];
            inputStream.read(data);
            result = Base64.encodeToString(data, Base64.NO_CLOSE);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != inputStream) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    private void bm_setBtnSave(boolean result) {
        // true gives the active background with white text, false a grey background with #666666
        // text; every call in this class passes true.
        if (result) {
            buttonSave.setClickable(true);
            buttonSave.setFocusable(true);
            buttonSave.setEnabled(true);
            buttonSave.setBackground(getResources().getDrawable(R.drawable.bg_btn_save_origin));
            buttonSave.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            buttonSave.setClickable(false);
            buttonSave.setFocusable(false);
            buttonSave.setEnabled(false);
            buttonSave.setBackground(getResources().getDrawable(R.drawable.bg_btn_save_gray));
            buttonSave.setTextColor(Color.parseColor("#666666"));
        }
    }
}
