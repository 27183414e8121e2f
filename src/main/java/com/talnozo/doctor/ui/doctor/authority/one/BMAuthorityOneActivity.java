/*
 * First step of doctor qualification. It collects name, ID number, area, hospital, department,
 * title, introduction, specialty and both ID-card photos, then saves them and opens step two. The
 * department, title and area lists load asynchronously into mDeptRows, mTitleRows and
 * mAreaList/mCityNames, and each picker refuses to open until its list has arrived. A picked photo
 * goes through the gallery and then BMEditPhotoActivity. The front side is first sent for
 * recognition and is queued in mLocalPhotos only once that path ends, whether it succeeds or
 * fails. On next, each queued photo is uploaded and its URL collected in mUploaded; once all
 * uploads return, the URLs are merged into mBody and the info is saved.
 */
package com.talnozo.doctor.ui.doctor.authority.one;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.talnozo.doctor.R;
import com.talnozo.doctor.api.BMCommonApi;
import com.talnozo.doctor.bean.BMAreaBean;
import com.talnozo.doctor.bean.BMHisDoctorBean;
import com.talnozo.doctor.bean.BMIdcardEntity;
import com.talnozo.doctor.bean.BaidubceTokenEntity;
import com.talnozo.doctor.bean.pickview.BMSysDeptNameBean;
import com.talnozo.doctor.bean.pickview.BMSysTitleNameBean;
import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.inter.BMPermissionCallBack;
import com.talnozo.doctor.library.util.ToastUtil;
import com.talnozo.doctor.ui.BaseActivity;
import com.talnozo.doctor.ui.doctor.authority.editphoto.BMEditPhotoActivity;
import com.talnozo.doctor.ui.doctor.authority.goodat.BMAuthorityGoodAtActivity;
import com.talnozo.doctor.ui.doctor.authority.info.BMAuthorityInfoActivity;
import com.talnozo.doctor.ui.doctor.authority.two.BMAuthorityTwoActivity;
import com.talnozo.doctor.ui.doctor.dialog.BMLoadingDialog;
import com.talnozo.doctor.util.BMGlideEngine;
import com.talnozo.doctor.util.BMPhotoUtils;
import com.talnozo.doctor.util.BMIDCard;
import com.talnozo.doctor.util.BMPermissionShowUtils;
import com.talnozo.doctor.util.image.BMRoundTransform;
import com.talnozo.doctor.view.pickview.builder.OptionsPickerBuilder;
import com.talnozo.doctor.view.pickview.view.OptionsPickerView;
import com.talnozo.doctor.view.title.UniteTitle;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * 资质认证第一步：基本信息（姓名、身份证号、所在地、医院、科室、职称、简介、擅长）和身份证照片。
 * 人像面经百度 OCR 识别后自动填入姓名和身份证号。提交（PUT app/doctor）成功后进入第二步
 * BMAuthorityTwoActivity 上传资质证书。
 *
 * Extras: "authenticationType" 1 西医, 2 中医, 3 中西医结合 (chosen in BMPhysicianCertificationDialog;
 * also used as the doctor type for the department list), "isShow" the last submission was refused.
 * The certificate and agreement views of the layout belong to step two and stay hidden here.
 */
public class BMAuthorityOneActivity extends BaseActivity implements AuthorityOneContract.View, View.OnClickListener {

    /** 百度 OCR 的应用凭证（与资料页一致） */
    private static final String BAIDU_GRANT_TYPE = "client_credentials";
    private static final String BAIDU_API_KEY = "YOUR_BAIDU_API_KEY";
    private static final String BAIDU_SECRET_KEY = "YOUR_BAIDU_SECRET_KEY";

    /**
     * Request codes let onActivityResult tell the two editors, the gallery and the photo editor
     * apart. They must stay distinct.
     */
    private static final int REQUEST_INFO = 100;
    private static final int REQUEST_GOOD_AT = 101;
    private static final int REQUEST_CHOOSE_PHOTO = 188;
    private static final int REQUEST_EDIT_PHOTO = 200;

    /**
     * These keys are the map keys in mLocalPhotos, mUploaded and mServerPhotos. They are also the
     * field names under which uploaded URLs are merged into mBody.
     */
    private static final String KEY_ID_CARD_FRONT = "idCardFront";
    private static final String KEY_ID_CARD_BACK = "idCardBack";

    @Inject
    BMAuthorityOnePresent mPresenter;
    @Inject
    BMUserStorage mUserStorage;

    @BindView(R.id.title)
    UniteTitle title;
    @BindView(R.id.image1)
    ImageView image1;
    @BindView(R.id.image2)
    ImageView image2;
    @BindView(R.id.image3)
    ImageView image3;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_idcard)
    EditText etIdcard;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.et_hospital)
    EditText etHospital;
    @BindView(R.id.tv_office)
    TextView tvOffice;
    @BindView(R.id.rl_office)
    RelativeLayout rlOffice;
    @BindView(R.id.tv_job)
    TextView tvJob;
    @BindView(R.id.rl_job)
    RelativeLayout rlJob;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.rl_info)
    RelativeLayout rlInfo;
    @BindView(R.id.tv_good)
    TextView tvGood;
    @BindView(R.id.rl_good)
    RelativeLayout rlGood;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.img_idf)
    ImageView imgIdf;
    @BindView(R.id.img_add_idf)
    ImageView imgAddIdf;
    @BindView(R.id.tv_idf_upload)
    TextView tvIdfUpload;
    @BindView(R.id.tv_hint_idf)
    TextView tvHintIdf;
    @BindView(R.id.img_idb)
    ImageView imgIdb;
    @BindView(R.id.img_add_idb)
    ImageView imgAddIdb;
    @BindView(R.id.tv_hint_idb)
    TextView tvHintIdb;
    @BindView(R.id.tv_idb_upload)
    TextView tvIdbUpload;
    @BindView(R.id.img_doctorP)
    ImageView imgDoctorP;
    @BindView(R.id.img_add_doctorP)
    ImageView imgAddDoctorP;
    @BindView(R.id.tv_hint_doctorP)
    TextView tvHintDoctorP;
    @BindView(R.id.tv_doctorP_upload)
    TextView tvDoctorPUpload;
    @BindView(R.id.img_doctorZ)
    ImageView imgDoctorZ;
    @BindView(R.id.img_add_doctorZ)
    ImageView imgAddDoctorZ;
    @BindView(R.id.tv_hint_doctorZ)
    TextView tvHintDoctorZ;
    @BindView(R.id.tv_doctorZ_upload)
    TextView tvDoctorZUpload;
    @BindView(R.id.img_doctorT)
    ImageView imgDoctorT;
    @BindView(R.id.img_add_doctorT)
    ImageView imgAddDoctorT;
    @BindView(R.id.tv_hint_doctorT)
    TextView tvHintDoctorT;
    @BindView(R.id.tv_doctorT_upload)
    TextView tvDoctorTUpload;
    @BindView(R.id.imageDoctorP)
    ImageView imageDoctorP;
    @BindView(R.id.imageDoctorZ)
    ImageView imageDoctorZ;
    @BindView(R.id.imageDoctorT)
    ImageView imageDoctorT;
    @BindView(R.id.cb_agree)
    CheckBox cbAgree;
    @BindView(R.id.tv_agree)
    TextView tvAgree;

    /** 1 西医，2 中医，3 中西医结合 */
    private int mAuthenticationType;
    /**
     * True when the previous submission was refused. It triggers a toast here and is forwarded to
     * step two.
     */
    private boolean isShow;
    private BMHisDoctorBean mDoctorInfo;
    private RequestOptions options;
    private BMLoadingDialog mLoadingDialog;

    /** 所在地：省列表及各省的城市名 */
    private List<BMAreaBean> mAreaList;
    /**
     * Kept parallel to mAreaList: entry i holds the city names of province i, which is the shape
     * the two-level picker needs.
     */
    private final ArrayList<List<String>> mCityNames = new ArrayList<>();
    private List<BMSysDeptNameBean.RowsBean> mDeptRows;
    private List<BMSysTitleNameBean.RowsBean> mTitleRows;
    /** 本次选择的城市、科室、职称 id，-1 表示未选（沿用已保存的） */
    private int mCityId = -1;
    private int mDeptId = -1;
    private int mTitleId = -1;

    /** 正在选择的照片（字段名） */
    private String mType = "";
    /** 等待 OCR 的人像面路径 */
    private String mIdCardFrontPath;
    /** 待上传的照片：字段名 -> 本地路径 */
    private final Map<String, String> mLocalPhotos = new LinkedHashMap<>();
    /** 本次上传的照片：字段名 -> 图片地址 */
    private final Map<String, Object> mUploaded = new HashMap<>();
    /** 服务器上已有的身份证照片：字段名 -> 图片地址 */
    private final Map<String, Object> mServerPhotos = new HashMap<>();
    /** 人像面正在识别 */
    private boolean mOcrPending;
    /** 提交的基本信息，照片上传完成后一起发送 */
    private Map<String, Object> mBody;

    @Override
    public int bm_initContentView() {
        return R.layout.activity_authority_one;
    }

    @Override
    protected void bm_initInjector() {
        DaggerAuthorityOneComponent.builder()
                .applicationComponent(bm_getApplicationComponent())
                .activityModule(bm_getActivityModule())
                .build()
                .bm_inject(this);
    }

    @Override
    protected void bm_initUiAndListener() {
        mPresenter.attachView(this);
        title.setBackListener(-1, v -> finish());

        // authType wins over deptTypeId, and either is used only when positive; otherwise the
        // default is 1. Example: authType null and deptTypeId 2 give a default of 2, but an intent
        // extra of 3 still overrides it.
        mDoctorInfo = mUserStorage.getDoctorInfo();
        int defaultType = 1;
        if (mDoctorInfo != null) {
            if (mDoctorInfo.getAuthType() != null && mDoctorInfo.getAuthType() > 0) {
                defaultType = mDoctorInfo.getAuthType();
            } else if (mDoctorInfo.getDeptTypeId() != null && mDoctorInfo.getDeptTypeId() > 0) {
                defaultType = mDoctorInfo.getDeptTypeId();
            }
        }
        mAuthenticationType = getIntent().getIntExtra("authenticationType", defaultType);
        isShow = getIntent().getBooleanExtra("isShow", false);
        // Any value other than 2 or 3, including an unexpected one, gets the Western-medicine
        // title.
        switch (mAuthenticationType) {
            case 2:
                title.setTitleName("中医资质认证");
                break;
            case 3:
                title.setTitleName("中西医结合资质认证");
                break;
            default:
                title.setTitleName("西医资质认证");
                break;
        }

        // Rounded-corner transform shared by both ID-card previews, whether they show a local file
        // or a server URL.
        options = new RequestOptions()
                .centerCrop()
                .transform(new BMRoundTransform(this, 5));

        // The three lists load independently and arrive in the bm_get…Success callbacks. The
        // department list depends on mAuthenticationType, so the type must be resolved first.
        mPresenter.bm_getSysDept(mAuthenticationType);//科室
        mPresenter.bm_getDoctorTitleDict();//职称
        mPresenter.bm_getProvinceDict();//所在地

        bm_fillStoredInfo();
        if (isShow) {
            ToastUtil.showToast("您提交的资质认证未通过审核，请核对信息后重新提交");
        }

        rlAddress.setOnClickListener(this);
        rlOffice.setOnClickListener(this);
        rlJob.setOnClickListener(this);
        rlInfo.setOnClickListener(this);
        rlGood.setOnClickListener(this);
        imgIdf.setOnClickListener(this);
        imgAddIdf.setOnClickListener(this);
        tvHintIdf.setOnClickListener(this);
        tvIdfUpload.setOnClickListener(this);
        imgIdb.setOnClickListener(this);
        imgAddIdb.setOnClickListener(this);
        tvHintIdb.setOnClickListener(this);
        tvIdbUpload.setOnClickListener(this);
        btnNext.setOnClickListener(this);
    }

    /**
     * 已保存的资料（如上次认证未通过）先带入，用户只需修改有误的部分
     */
    private void bm_fillStoredInfo() {
        // Stored photo URLs go only into mServerPhotos, so bm_hasPhoto accepts them without
        // uploading them again. mCityId, mDeptId and mTitleId stay -1, so stored area, department
        // and title text passes validation without a new choice.
        if (mDoctorInfo == null) {
            return;
        }
        bm_setIfNotEmpty(etName, mDoctorInfo.getName());
        bm_setIfNotEmpty(etIdcard, mDoctorInfo.getIdCard());
        bm_setIfNotEmpty(tvAddress, mDoctorInfo.getAreaCNNmae());
        bm_setIfNotEmpty(etHospital, mDoctorInfo.getHospitalName());
        bm_setIfNotEmpty(tvOffice, mDoctorInfo.getHisSysDeptName());
        bm_setIfNotEmpty(tvJob, mDoctorInfo.getDoctorTitleName());
        bm_setIfNotEmpty(tvInfo, mDoctorInfo.getBriefIntroduction());
        bm_setIfNotEmpty(tvGood, mDoctorInfo.getGoodAt());
        if (!TextUtils.isEmpty(mDoctorInfo.getIdCardFrontUrl())) {
            mServerPhotos.put(KEY_ID_CARD_FRONT, mDoctorInfo.getIdCardFrontUrl());
            bm_showIdCard(true, mDoctorInfo.getIdCardFrontUrl());
        }
        if (!TextUtils.isEmpty(mDoctorInfo.getIdCardBackUrl())) {
            mServerPhotos.put(KEY_ID_CARD_BACK, mDoctorInfo.getIdCardBackUrl());
            bm_showIdCard(false, mDoctorInfo.getIdCardBackUrl());
        }
    }

    /**
     * An empty or null value leaves the layout's own text in place.
     */
    private static void bm_setIfNotEmpty(TextView view, String text) {
        if (!TextUtils.isEmpty(text)) {
            view.setText(text);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Each picker opens only once its list has loaded. An empty area list passes this check,
        // but the picker callback then returns early.
        if (id == R.id.rl_address) {
            if (mAreaList == null) {
                ToastUtil.showToast("所在地暂时没有信息");
                return;
            }
            bm_showAddressDialog();
        } else if (id == R.id.rl_office) {
            if (mDeptRows == null || mDeptRows.isEmpty()) {
                ToastUtil.showToast("平台科室暂时没有信息");
                return;
            }
            bm_showDeptNameDialog();
        } else if (id == R.id.rl_job) {
            if (mTitleRows == null || mTitleRows.isEmpty()) {
                ToastUtil.showToast("医生职称暂时没有信息");
                return;
            }
            bm_showTitleNameDialog();
        } else if (id == R.id.rl_info) {
            // The current text goes out as "info" and comes back as "info" under REQUEST_INFO.
            Intent info = new Intent(this, BMAuthorityInfoActivity.class);
            info.putExtra("info", tvInfo.getText().toString());
            info.putExtra("type", "1");
            startActivityForResult(info, REQUEST_INFO);
        } else if (id == R.id.rl_good) {
            // The current text goes out as "info", but the result is read back under "good" under
            // REQUEST_GOOD_AT.
            Intent good = new Intent(this, BMAuthorityGoodAtActivity.class);
            good.putExtra("info", tvGood.getText().toString());
            good.putExtra("type", "1");
            startActivityForResult(good, REQUEST_GOOD_AT);
        } else if (id == R.id.img_idf || id == R.id.img_add_idf || id == R.id.tv_hint_idf || id == R.id.tv_idf_upload) {
            bm_choosePhoto(KEY_ID_CARD_FRONT);
        } else if (id == R.id.img_idb || id == R.id.img_add_idb || id == R.id.tv_hint_idb || id == R.id.tv_idb_upload) {
            bm_choosePhoto(KEY_ID_CARD_BACK);
        } else if (id == R.id.btn_next) {
            bm_next();
        }
    }

    /**
     * 下一步：检查必填项，先上传新选的身份证照片，再提交基本信息
     */
    private void bm_next() {
        // Checks run in a fixed order and stop at the first failure, so only one toast is shown.
        String name = etName.getText().toString().trim();
        String idCard = etIdcard.getText().toString().trim();
        String hospital = etHospital.getText().toString().trim();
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
        // Area, department and title pass if either a new choice was made (id not -1) or text is
        // already shown, such as stored text.
        if (mCityId == -1 && TextUtils.isEmpty(tvAddress.getText())) {
            ToastUtil.showToast("请选择所在地");
            return;
        }
        if (TextUtils.isEmpty(hospital)) {
            ToastUtil.showToast("所在医院不能为空");
            return;
        }
        if (mDeptId == -1 && TextUtils.isEmpty(tvOffice.getText())) {
            ToastUtil.showToast("请选择平台科室");
            return;
        }
        if (mTitleId == -1 && TextUtils.isEmpty(tvJob.getText())) {
            ToastUtil.showToast("请选择您的职称");
            return;
        }
        // A photo passes whether it was newly picked or already on the server.
        if (!bm_hasPhoto(KEY_ID_CARD_FRONT)) {
            ToastUtil.showToast("请上传身份证人像面照片");
            return;
        }
        if (!bm_hasPhoto(KEY_ID_CARD_BACK)) {
            ToastUtil.showToast("请上传身份证国徽面照片");
            return;
        }

        // The body is kept in a field because it may be sent later from bm_uploadSuccess, after
        // the photos upload. Choices left at -1 are not put in it.
        mBody = new HashMap<>();
        mBody.put("authType", mAuthenticationType);
        mBody.put("name", name);
        mBody.put("idCard", idCard);
        mBody.put("hospitalName", hospital);
        if (mCityId != -1) {
            mBody.put("areaId", mCityId);
        }
        if (mDeptId != -1) {
            mBody.put("deptId", mDeptId);
        }
        if (mTitleId != -1) {
            mBody.put("titleId", mTitleId);
        }
        String info = tvInfo.getText().toString().trim();
        if (!TextUtils.isEmpty(info)) {
            mBody.put("briefIntroduction", info);
        }
        String good = tvGood.getText().toString().trim();
        if (!TextUtils.isEmpty(good)) {
            mBody.put("goodAt", good);
        }

        // The button stays disabled until bm_uploadInfoSuccess or bm_onError enables it again, so
        // one tap sends one submission.
        btnNext.setEnabled(false);
        bm_showLoading();
        // The map is reset so the count check in bm_uploadSuccess starts from zero for this
        // attempt.
        mUploaded.clear();
        // With no new photos the info is sent at once. Otherwise one upload starts per queued
        // photo: two photos give two uploads, and the info is sent only after the second one
        // returns.
        if (mLocalPhotos.isEmpty()) {
            mPresenter.bm_putDoctorInfo(mBody);
        } else {
            for (Map.Entry<String, String> entry : mLocalPhotos.entrySet()) {
                mPresenter.bm_uploadNewImg(entry.getKey(), entry.getValue());
            }
        }
    }

    private boolean bm_hasPhoto(String key) {
        return mLocalPhotos.containsKey(key) || mServerPhotos.containsKey(key);
    }

    private void bm_showAddressDialog() {
        OptionsPickerView areaPickerView = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
            // The guard covers an area list that loaded empty, since the null check in onClick
            // lets it through.
            if (mAreaList.isEmpty()) {
                return;
            }
            BMAreaBean province = mAreaList.get(options1);
            // Skips the choice when the province has no city at that index, for example a province
            // whose city list was null and became an empty list.
            if (province.getCity() == null || province.getCity().size() <= options2) {
                return;
            }
            BMAreaBean.CityBean city = province.getCity().get(options2);
            // Only the city id is sent. The shown text joins the province and city names without a
            // separator.
            mCityId = city.getId();
            tvAddress.setText(province.getPickerViewText() + city.getCityNameZh());
        }).setTitleText("请选择省市")
                .setCancelText(" ")
                .setDividerColor(Color.BLACK)
                .setContentTextSize(15)
                .build();
        areaPickerView.setPicker(mAreaList, mCityNames);//二级选择器
        areaPickerView.show();
    }

    private void bm_showDeptNameDialog() {
        OptionsPickerView deptPickerView = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
            // options1 indexes mDeptRows directly, because the same list was given to setPicker.
            BMSysDeptNameBean.RowsBean row = mDeptRows.get(options1);
            tvOffice.setText(row.getDeptName());
            mDeptId = row.getId();
        }).setTitleText("请选择平台科室")
                .setCancelText(" ")
                .setDividerColor(Color.BLACK)
                .setContentTextSize(15)
                .build();
        deptPickerView.setPicker(mDeptRows);
        deptPickerView.show();
    }

    private void bm_showTitleNameDialog() {
        OptionsPickerView titlePickerView = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
            // options1 indexes mTitleRows directly, because the same list was given to setPicker.
            BMSysTitleNameBean.RowsBean row = mTitleRows.get(options1);
            tvJob.setText(row.getTitleName());
            mTitleId = row.getId();
        }).setTitleText("请选择您的职称")
                .setCancelText(" ")
                .setDividerColor(Color.BLACK)
                .setContentTextSize(15)
                .build();
        titlePickerView.setPicker(mTitleRows);
        titlePickerView.show();
    }

    private void bm_choosePhoto(String type) {
        // The key is remembered because the gallery and editor results return asynchronously. It
        // is passed to the editor and read again in bm_onPhotoEdited.
        mType = type;
        BMPermissionShowUtils.showWriteReadPermissionRequest(this, new BMPermissionCallBack() {
            @Override
            public void onAgree() {
                // Opens a single-image gallery with compression and no camera, crop or GIFs. Its
                // result arrives under REQUEST_CHOOSE_PHOTO.
                PictureSelector.create(BMAuthorityOneActivity.this)
                        .openGallery(PictureMimeType.ofImage())//图片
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
                        .isGif(false)//是否显示gif图片
                        .forResult(REQUEST_CHOOSE_PHOTO);
            }

            // When permission is refused nothing happens and no photo is chosen.
            @Override
            public void onRefuse() {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data are ignored for every request code.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CHOOSE_PHOTO: //相册选择结果
                // Only the first selection is used. If no local path can be resolved, the pick is
                // dropped before the editor opens.
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList != null && selectList.size() > 0) {
                    String path = BMPhotoUtils.bm_localPath(selectList.get(0));
                    if (TextUtils.isEmpty(path)) {
                        return;
                    }
                    Intent intent = new Intent(this, BMEditPhotoActivity.class);
                    intent.putExtra("path", path);
                    intent.putExtra("type", mType);
                    startActivityForResult(intent, REQUEST_EDIT_PHOTO);
                }
                break;
            case REQUEST_EDIT_PHOTO: //编辑图片成功
                bm_onPhotoEdited(data.getStringExtra("photoPath"));
                break;
            case REQUEST_INFO: //简介
                tvInfo.setText(data.getStringExtra("info"));
                break;
            case REQUEST_GOOD_AT: //擅长
                tvGood.setText(data.getStringExtra("good"));
                break;
            default:
                break;
        }
    }

    private void bm_onPhotoEdited(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        // mType still holds the key set in bm_choosePhoto. The back side is queued at once; the
        // front side waits for recognition.
        if (KEY_ID_CARD_FRONT.equals(mType)) {
            // 人像面先识别，识别结果回来后再带入照片
            mIdCardFrontPath = path;
            // The pending flag tells bm_onError that any failure from here on belongs to
            // recognition, not to submission.
            mOcrPending = true;
            bm_showLoading();
            mPresenter.bm_getBaidubceToken(BAIDU_GRANT_TYPE, BAIDU_API_KEY, BAIDU_SECRET_KEY);
        } else if (KEY_ID_CARD_BACK.equals(mType)) {
            mLocalPhotos.put(KEY_ID_CARD_BACK, path);
            bm_showIdCard(false, path);
        }
    }

    private void bm_showIdCard(boolean front, String pathOrUrl) {
        // Hides the add icon and hint and shows the re-upload label. Glide loads either a local
        // path or a URL.
        ImageView image = front ? imgIdf : imgIdb;
        (front ? imgAddIdf : imgAddIdb).setVisibility(View.GONE);
        (front ? tvHintIdf : tvHintIdb).setVisibility(View.GONE);
        (front ? tvIdfUpload : tvIdbUpload).setVisibility(View.VISIBLE);
        Glide.with(this).load(pathOrUrl).apply(options).into(image);
    }

    @Override
    public void bm_getBaidubceTokenSuccess(BaidubceTokenEntity entity) { //身份证识别 token
        // The front file is read before checking the token. If there is no token or the file can't
        // be read, the photo is still queued and the fields are left for manual entry.
        String image = bm_imageToBase64(mIdCardFrontPath);
        if (entity == null || TextUtils.isEmpty(entity.getAccess_token()) || image == null) {
            // 识别不可用时照片照常使用，姓名和身份证号手动填写
            bm_queueIdCardFront();
            return;
        }
        // The request map names the side as "front" and carries the base64 image, which is also
        // passed as a separate argument.
        Map<String, Object> header = new HashMap<>();
        header.put("id_card_side", "front");
        header.put("image", image);
        mPresenter.bm_getIDCard(entity.getAccess_token(), header, "front", image);
    }

    @Override
    public void bm_getIDCardSuccess(BMIdcardEntity entity) { //身份证识别结果
        // A missing result, a null, 0 or -1 number type, or missing words all count as a failed
        // recognition.
        if (entity == null || entity.getIdcard_number_type() == null || entity.getIdcard_number_type() == 0
                || entity.getIdcard_number_type() == -1 || entity.getWords_result() == null) {
            ToastUtil.showToast("未能识别身份证人像面，请确认照片清晰或手动填写");
        } else {
            BMIdcardEntity.Words_resultBean words = entity.getWords_result();
            // The name and number fields are overwritten only by non-empty recognised values, so a
            // partial result keeps what the user typed.
            if (words.get姓名() != null && !TextUtils.isEmpty(words.get姓名().getWords())) {
                etName.setText(words.get姓名().getWords());
            }
            if (words.get公民身份号码() != null && !TextUtils.isEmpty(words.get公民身份号码().getWords())) {
                etIdcard.setText(words.get公民身份号码().getWords());
            }
        }
        // The photo is queued whether or not recognition succeeded.
        bm_queueIdCardFront();
    }

    private void bm_queueIdCardFront() {
        // The flag is cleared first, so later errors are handled as submission errors.
        mOcrPending = false;
        if (TextUtils.isEmpty(mIdCardFrontPath)) {
            return;
        }
        mLocalPhotos.put(KEY_ID_CARD_FRONT, mIdCardFrontPath);
        bm_showIdCard(true, mIdCardFrontPath);
    }

    /**
     * 读取本地图片转成 base64；路径为空或读取失败时返回 null
     */
    private static String bm_imageToBase64(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        FileInputStream inputStream = null;
        try {
            inputStream = new FileInputStream(path);
            // Reads the whole file in one call sized by available(). Example: a 0-byte file gives
            // a 0-length array, read returns 0, and the method returns null.
            byte[] data = new byte[inputStream.available()];
            int read = inputStream.read(data);
            if (read <= 0) {
                return null;
            }
            // NO_WRAP keeps the base64 text on one line.
            return Base64.encodeToString(data, Base64.NO_WRAP);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void bm_getSysDeptSuccess(BMSysDeptNameBean entity) { //科室
        mDeptRows = entity.getRows();
    }

    @Override
    public void bm_getDoctorTitleDictSuccess(BMSysTitleNameBean bean) { //职称
        mTitleRows = bean.getRows();
    }

    @Override
    public void bm_getAddressSuccess(List<BMAreaBean> data) { //所在地
        // Rebuilds the city names in province order. A province with no city list gets an empty
        // list so the indexes stay aligned.
        mAreaList = data;
        mCityNames.clear();
        for (BMAreaBean province : data) {
            List<String> cityList = new ArrayList<>();
            if (province.getCity() != null) {
                for (BMAreaBean.CityBean city : province.getCity()) {
                    cityList.add(city.getCityNameZh());
                }
            }
            mCityNames.add(cityList);
        }
    }

    /**
     * 每张照片上传后记下地址；全部返回后连同基本信息一起提交
     */
    @Override
    public void bm_uploadSuccess(List<String> url, String key) {
        // An empty URL list goes through bm_onError, which re-enables the button unless
        // recognition is pending.
        if (url == null || url.isEmpty()) {
            bm_onError(new BMCommonApi.BMAPIException(-1, "图片上传失败"));
            return;
        }
        mUploaded.put(key, url.get(0));
        // Example with two queued photos: after the first callback the sizes are 1 and 2, so it
        // waits. After the second they are equal, so the URLs are merged into the body and the
        // info is sent.
        if (mUploaded.size() == mLocalPhotos.size() && mBody != null) {
            mBody.putAll(mUploaded);
            mPresenter.bm_putDoctorInfo(mBody);
        }
    }

    @Override
    public void bm_imgDownload(List<String> urls) {
        // 本界面不下载图片
    }

    /**
     * 基本信息已保存：照片已是服务器上的地址，进入第二步
     */
    @Override
    public void bm_uploadInfoSuccess(String msg) {
        // Uploaded URLs become server photos and the queue is emptied. A later next tap sends the
        // info again without repeating the uploads.
        btnNext.setEnabled(true);
        mServerPhotos.putAll(mUploaded);
        mLocalPhotos.clear();
        mUploaded.clear();
        Intent intent = new Intent(this, BMAuthorityTwoActivity.class);
        intent.putExtra("authenticationType", mAuthenticationType);
        intent.putExtra("isShow", isShow);
        startActivity(intent);
    }

    @Override
    public void bm_onError(Throwable message) {
        bm_hideLoading();
        // While recognition is pending, any error counts as a recognition failure. The front photo
        // is still queued and the button state is left as it is.
        if (mOcrPending) {
            // 识别失败不影响使用照片，姓名和身份证号手动填写
            ToastUtil.showToast("未能识别身份证人像面，请手动填写姓名和身份证号");
            bm_queueIdCardFront();
            return;
        }
        bm_loadError(message);
        btnNext.setEnabled(true);
    }

    @Override
    public void bm_showLoading() {
        // Any dialog already showing is dismissed first, so at most one loading dialog is tracked.
        if (mLoadingDialog != null) {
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
    protected void onDestroy() {
        mPresenter.detachView();
        super.onDestroy();
    }
}
