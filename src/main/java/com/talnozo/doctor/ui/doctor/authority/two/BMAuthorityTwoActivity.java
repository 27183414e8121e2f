/*
 * Second step of doctor certification: it collects photos of the practice and qualification
 * certificates, which are required, and of the title certificate, which is optional, then submits
 * them together with the authentication type. Certificates already on the server are read from
 * stored doctor info when the screen starts, shown in their slots, and count as present. A newly
 * picked photo goes through the gallery and then an edit screen, and is kept as a local path under
 * its body field name. Each picked photo is uploaded in its own request through the presenter;
 * when every reply has arrived, one body with authType and the new addresses is sent, and on
 * success the flow moves to step three.
 */
package com.talnozo.doctor.ui.doctor.authority.two;

import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.talnozo.doctor.BMConstants;
import com.talnozo.doctor.R;
import com.talnozo.doctor.api.BMCommonApi;
import com.talnozo.doctor.bean.BMHisDoctorBean;
import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.eventbus.BMChangeEvent;
import com.talnozo.doctor.inter.BMPermissionCallBack;
import com.talnozo.doctor.library.util.ToastUtil;
import com.talnozo.doctor.ui.BaseActivity;
import com.talnozo.doctor.ui.doctor.authority.editphoto.BMEditPhotoActivity;
import com.talnozo.doctor.ui.doctor.authority.one.BMAuthorityOneActivity;
import com.talnozo.doctor.ui.doctor.authority.three.BMAuthorityThreeActivity;
import com.talnozo.doctor.ui.doctor.dialog.BMLoadingDialog;
import com.talnozo.doctor.ui.doctor.dialog.BMSamplePhotoDialog;
import com.talnozo.doctor.ui.doctor.web.BMWebActivity;
import com.talnozo.doctor.util.BMAppManager;
import com.talnozo.doctor.util.BMPhotoUtils;
import com.talnozo.doctor.util.BMGlideEngine;
import com.talnozo.doctor.util.BMPermissionShowUtils;
import com.talnozo.doctor.util.image.BMRoundTransform;
import com.talnozo.doctor.view.title.UniteTitle;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * 资质认证第二步：医师执业证书、医师资格证书（必填）和职称证书（选填），同意协议后提交审核
 * （照片上传后 PUT app/doctor），成功后进入第三步 BMAuthorityThreeActivity。
 *
 * Extras from step one: "authenticationType" and "isShow". The identity-card views of the layout
 * belong to step one and stay hidden here.
 */
public class BMAuthorityTwoActivity extends BaseActivity implements BMAuthorityTwoContract.View, View.OnClickListener {

    /**
     * These request codes tell apart the two chained results in onActivityResult: the gallery pick
     * comes first, then the edit screen.
     */
    private static final int REQUEST_CHOOSE_PHOTO = 188;
    private static final int REQUEST_EDIT_PHOTO = 200;

    /**
     * Each key is used both as the map key in the three photo maps and as the field name in the
     * submitted body, so renaming one changes what the server receives.
     */
    private static final String KEY_PRACTICE = "practiceCertificate";
    private static final String KEY_QUALIFICATIONS = "qualificationsCertificate";
    private static final String KEY_TITLE = "titleCertificate";

    @Inject
    BMAuthorityTwoPresenter mPresenter;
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
    @BindView(R.id.tv_law)
    TextView tvLaw;

    /**
     * Read from the "authenticationType" extra with a default of 1, sent as "authType" in the
     * body, and forwarded to step three.
     */
    private int mAuthenticationType;
    /**
     * Built once during setup and applied to every certificate thumbnail, whether it comes from a
     * server URL or a local path.
     */
    private RequestOptions options;
    private BMLoadingDialog mLoadingDialog;
    /** 正在选择的证书（字段名） */
    private String mType = "";
    /** 待上传的照片：字段名 -> 本地路径 */
    private final Map<String, String> mLocalPhotos = new LinkedHashMap<>();
    /** 本次上传的照片：字段名 -> 图片地址 */
    private final Map<String, Object> mUploaded = new HashMap<>();
    /** 服务器上已有的证书照片（上次提交过）：字段名 -> 图片地址 */
    private final Map<String, String> mServerPhotos = new HashMap<>();

    @Override
    public int bm_initContentView() {
        return R.layout.activity_authority_two;
    }

    @Override
    protected void bm_initInjector() {
        DaggerBMAuthorityTwoComponent.builder()
                .applicationComponent(bm_getApplicationComponent())
                .activityModule(bm_getActivityModule())
                .build()
                .bm_inject(this);
    }

    @Override
    protected void bm_initUiAndListener() {
        mPresenter.attachView(this);
        title.setBackListener(-1, v -> finish());
        mAuthenticationType = getIntent().getIntExtra("authenticationType", 1);

        // The options centre-crop and then apply BMRoundTransform(this, 5). They must be built
        // before the stored photos below are drawn, because bm_showPhoto applies them.
        options = new RequestOptions()
                .centerCrop()
                .transform(new BMRoundTransform(this, 5));

        // Only non-empty URLs are recorded, so a certificate that is missing on the server still
        // has to be picked before submit.
        BMHisDoctorBean doctorInfo = mUserStorage.getDoctorInfo();
        if (doctorInfo != null) {
            bm_showStored(KEY_PRACTICE, doctorInfo.getPracticeCertificateUrl());
            bm_showStored(KEY_QUALIFICATIONS, doctorInfo.getQualificationsCertificateUrl());
            bm_showStored(KEY_TITLE, doctorInfo.getTitleCertificateUrl());
        }

        bm_initLawText();
        // Tapping the agreement text toggles the checkbox, which widens the tap target; the links
        // beside it open the agreement pages instead.
        tvAgree.setOnClickListener(v -> cbAgree.setChecked(!cbAgree.isChecked()));

        // Every view of a slot (thumbnail, add icon, hint and upload label) opens the picker for
        // that slot, so tapping a filled slot replaces its photo.
        View[] practice = {imgDoctorP, imgAddDoctorP, tvHintDoctorP, tvDoctorPUpload};
        View[] qualifications = {imgDoctorZ, imgAddDoctorZ, tvHintDoctorZ, tvDoctorZUpload};
        View[] titles = {imgDoctorT, imgAddDoctorT, tvHintDoctorT, tvDoctorTUpload};
        for (View view : practice) {
            view.setOnClickListener(v -> bm_choosePhoto(KEY_PRACTICE));
        }
        for (View view : qualifications) {
            view.setOnClickListener(v -> bm_choosePhoto(KEY_QUALIFICATIONS));
        }
        for (View view : titles) {
            view.setOnClickListener(v -> bm_choosePhoto(KEY_TITLE));
        }
        // The example images open a sample dialog through onClick instead of the picker.
        imageDoctorP.setOnClickListener(this);
        imageDoctorZ.setOnClickListener(this);
        imageDoctorT.setOnClickListener(this);
        btnNext.setOnClickListener(this);
    }

    /**
     * Builds "first和second" with one clickable span per agreement. The first title is 9 characters
     * and covers [0,9); "和" sits at 9, so the 8-character second title covers [10,18). start must
     * stay tied to first.length() or the links shift.
     */
    private void bm_initLawText() {
        String first = "《工作室服务协议》";
        String second = "《医师注册协议》";
        SpannableString spanText = new SpannableString(first + "和" + second);
        spanText.setSpan(new LawSpan(BMConstants.WEB_001, "工作室服务协议"), 0, first.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        int start = first.length() + 1;
        spanText.setSpan(new LawSpan(BMConstants.WEB_007, "医师注册协议"), start, start + second.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvLaw.setText(spanText);
        // LinkMovementMethod is what passes taps to the ClickableSpans; without it the text does
        // not react. The transparent highlight removes the pressed background.
        tvLaw.setMovementMethod(LinkMovementMethod.getInstance());
        tvLaw.setHighlightColor(Color.TRANSPARENT);
    }

    /**
     * Opens BMWebActivity with the agreement's URL and title, and draws the link in blue with no
     * underline.
     */
    private class LawSpan extends ClickableSpan {
        private final String mUrl;
        private final String mTitle;

        LawSpan(String url, String title) {
            mUrl = url;
            mTitle = title;
        }

        @Override
        public void onClick(@NonNull View widget) {
            Intent intent = new Intent(BMAuthorityTwoActivity.this, BMWebActivity.class);
            intent.putExtra("url", mUrl);
            intent.putExtra("title", mTitle);
            startActivity(intent);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setUnderlineText(false);
            ds.setColor(Color.parseColor("#1982F5"));
        }
    }

    /**
     * Records the server copy so bm_hasPhoto accepts it, and shows it in its slot; a null or empty
     * URL is ignored.
     */
    private void bm_showStored(String key, String url) {
        if (!TextUtils.isEmpty(url)) {
            mServerPhotos.put(key, url);
            bm_showPhoto(key, url);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.imageDoctorP) { //示例
            new BMSamplePhotoDialog(this, R.style.dialog_physician_certification, BMSamplePhotoDialog.TYPE_PRACTICE).show();
        } else if (id == R.id.imageDoctorZ) {
            new BMSamplePhotoDialog(this, R.style.dialog_physician_certification, BMSamplePhotoDialog.TYPE_QUALIFICATIONS).show();
        } else if (id == R.id.imageDoctorT) {
            new BMSamplePhotoDialog(this, R.style.dialog_physician_certification, BMSamplePhotoDialog.TYPE_TITLE).show();
        } else if (id == R.id.btn_next) {
            bm_submit();
        }
    }

    /**
     * 提交审核：执业证书、资格证书必填，须同意协议
     */
    private void bm_submit() {
        // The checks run in order and stop at the first failure, so only one toast appears. The
        // title certificate is never required.
        if (!bm_hasPhoto(KEY_PRACTICE)) {
            ToastUtil.showToast("请上传医师执业证书");
            return;
        }
        if (!bm_hasPhoto(KEY_QUALIFICATIONS)) {
            ToastUtil.showToast("请上传医师资格证书");
            return;
        }
        if (!cbAgree.isChecked()) {
            ToastUtil.showToast("请先阅读并同意《工作室服务协议》和《医师注册协议》");
            return;
        }
        // The button stays disabled until bm_onError enables it again or success closes the
        // screen, which blocks double submits.
        btnNext.setEnabled(false);
        bm_showLoading();
        // Cleared on every attempt so the completion count in bm_uploadSuccess starts at zero,
        // even after an earlier attempt failed.
        mUploaded.clear();
        // When nothing new was picked, because the required certificates are already on the
        // server, the body is sent at once with only authType.
        if (mLocalPhotos.isEmpty()) {
            bm_putInfo();
        } else {
            // One upload starts per picked photo. Each reply returns through bm_uploadSuccess.
            // Example: the practice certificate is on the server and qualifications and title are
            // picked; two uploads start, and the body is sent after the second reply.
            for (Map.Entry<String, String> entry : mLocalPhotos.entrySet()) {
                mPresenter.bm_uploadNewImg(entry.getKey(), entry.getValue());
            }
        }
    }

    /**
     * The body holds authType plus only this attempt's uploaded addresses. Photos that are already
     * on the server are not sent again.
     */
    private void bm_putInfo() {
        Map<String, Object> body = new HashMap<>();
        body.put("authType", mAuthenticationType);
        body.putAll(mUploaded);
        mPresenter.bm_putDoctorInfo(body);
    }

    /**
     * True when the slot has either a newly picked local path or an address loaded from stored
     * doctor info.
     */
    private boolean bm_hasPhoto(String key) {
        return mLocalPhotos.containsKey(key) || mServerPhotos.containsKey(key);
    }

    /**
     * mType remembers which slot is being filled. It must last until the edit screen returns,
     * because both results use it. Nothing happens if storage permission is refused.
     */
    private void bm_choosePhoto(String type) {
        mType = type;
        BMPermissionShowUtils.showWriteReadPermissionRequest(this, new BMPermissionCallBack() {
            @Override
            public void onAgree() {
                // Allows one image from the gallery only (no camera, crop or GIF), compressed
                // before it is returned.
                PictureSelector.create(BMAuthorityTwoActivity.this)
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

            @Override
            public void onRefuse() {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty result from either screen leaves all slots unchanged.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_CHOOSE_PHOTO) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null && selectList.size() > 0) {
                // Only the first selection is used, and a missing local path ends the flow without
                // a message.
                String path = BMPhotoUtils.bm_localPath(selectList.get(0));
                if (TextUtils.isEmpty(path)) {
                    return;
                }
                // The picked file goes to the edit screen along with the slot key, and the edited
                // file's path comes back as "photoPath".
                Intent intent = new Intent(this, BMEditPhotoActivity.class);
                intent.putExtra("path", path);
                intent.putExtra("type", mType);
                startActivityForResult(intent, REQUEST_EDIT_PHOTO);
            }
        } else if (requestCode == REQUEST_EDIT_PHOTO) {
            String path = data.getStringExtra("photoPath");
            if (!TextUtils.isEmpty(path) && !TextUtils.isEmpty(mType)) {
                // Putting under the same key replaces an earlier pick for that slot, so each
                // certificate has at most one pending upload.
                mLocalPhotos.put(mType, path);
                bm_showPhoto(mType, path);
            }
        }
    }

    /**
     * Maps a key to its slot's views; any key other than practice or qualifications falls to the
     * title slot. It hides the add icon and hint, shows the upload label, and loads a local path
     * or a remote URL the same way.
     */
    private void bm_showPhoto(String key, String pathOrUrl) {
        ImageView image;
        View add;
        View hint;
        View upload;
        if (KEY_PRACTICE.equals(key)) {
            image = imgDoctorP;
            add = imgAddDoctorP;
            hint = tvHintDoctorP;
            upload = tvDoctorPUpload;
        } else if (KEY_QUALIFICATIONS.equals(key)) {
            image = imgDoctorZ;
            add = imgAddDoctorZ;
            hint = tvHintDoctorZ;
            upload = tvDoctorZUpload;
        } else {
            image = imgDoctorT;
            add = imgAddDoctorT;
            hint = tvHintDoctorT;
            upload = tvDoctorTUpload;
        }
        add.setVisibility(View.GONE);
        hint.setVisibility(View.GONE);
        upload.setVisibility(View.VISIBLE);
        Glide.with(this).load(pathOrUrl).apply(options).into(image);
    }

    /**
     * 每张照片上传后记下地址；全部返回后一次提交
     */
    @Override
    public void bm_uploadSuccess(List<String> imgs, String flag) {
        // An empty reply is turned into an API error, so the dialog closes and the button is
        // enabled again through bm_onError.
        if (imgs == null || imgs.isEmpty()) {
            bm_onError(new BMCommonApi.BMAPIException(-1, "图片上传失败"));
            return;
        }
        // Only the first returned address is kept, stored under flag as the body field name. The
        // body is sent once the number of stored addresses equals the number of picked photos.
        mUploaded.put(flag, imgs.get(0));
        if (mUploaded.size() == mLocalPhotos.size()) {
            bm_putInfo();
        }
    }

    /**
     * 已提交审核：刷新医生信息（认证状态），进入第三步，关闭前两步
     */
    @Override
    public void bm_uploadInfoSuccess(String msg) {
        // Posts BMChangeEvent(2) for other screens, then starts step three with the same
        // authentication type.
        EventBus.getDefault().post(new BMChangeEvent(2));
        Intent intent = new Intent(this, BMAuthorityThreeActivity.class);
        intent.putExtra("authenticationType", mAuthenticationType);
        startActivity(intent);
        // Step one is closed through the app manager and this screen finishes, so pressing back in
        // step three does not return to either form.
        BMAppManager.getAppManager().bm_finishActivity(BMAuthorityOneActivity.class);
        finish();
    }

    @Override
    public void bm_onError(Throwable t) {
        // Any failure, in upload or in submit, closes the dialog, reports through bm_loadError and
        // lets the user submit again.
        bm_hideLoading();
        bm_loadError(t);
        btnNext.setEnabled(true);
    }

    @Override
    public void bm_showLoading() {
        // Closes a dialog that is still open before a new one is shown, so only one is referenced.
        if (mLoadingDialog != null) {
            bm_hideLoading();
        }
        mLoadingDialog = BMLoadingDialog.show(this, "");
    }

    @Override
    public void bm_hideLoading() {
        // The reference is cleared only when the dialog was showing.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Detaches before super so the presenter no longer calls back into a destroyed screen.
        mPresenter.detachView();
        super.onDestroy();
    }
}
