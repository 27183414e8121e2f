/*
 * Lets a doctor replace ID-card and certificate photos. Existing images come from the stored
 * doctor info in bm_initData. Tapping an upload control stores the field name in mType and opens
 * the gallery, then passes the picked file to BMEditPhotoActivity; the edited path is queued in
 * mLocalPhotos and shown. Saving hands each queued path to the presenter. bm_uploadSuccess
 * collects the returned addresses in mUploaded and sends them together once every field has one.
 * After that succeeds, the fragment posts events, reloads the doctor info and finishes the
 * activity.
 */
package com.talnozo.doctor.ui.doctor.doctorauthentication.auth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.talnozo.doctor.R;
import com.talnozo.doctor.api.BMCommonApi;
import com.talnozo.doctor.bean.BMHisDoctorBean;
import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.eventbus.BMChangeEvent;
import com.talnozo.doctor.eventbus.BMSwitchEvent;
import com.talnozo.doctor.inter.BMPermissionCallBack;
import com.talnozo.doctor.library.util.ToastUtil;
import com.talnozo.doctor.ui.BaseFragment;
import com.talnozo.doctor.ui.doctor.authority.editphoto.BMEditPhotoActivity;
import com.talnozo.doctor.ui.doctor.dialog.BMLoadingDialog;
import com.talnozo.doctor.ui.doctor.dialog.BMSamplePhotoDialog;
import com.talnozo.doctor.ui.doctor.doctorauthentication.BMDoctorAuthenticationComponent;
import com.talnozo.doctor.util.BMGlideEngine;
import com.talnozo.doctor.util.BMPhotoUtils;
import com.talnozo.doctor.util.BMPermissionShowUtils;
import com.talnozo.doctor.util.image.BMRoundTransform;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * 认证信息：身份证、执业证书、资格证书、职称证书的照片。
 *
 * A newly chosen photo is only queued (shown at once); on save every queued photo is uploaded, and
 * when the last upload has returned the field names and image ids go to PUT app/doctor in one
 * update. The request codes differ from the basic fragment's, because the hosting activity passes
 * every result to all of its pages.
 */
public class BMDoctorAuthenticationAuthFragment extends BaseFragment implements View.OnClickListener,
        BMDoctorAuthenticationAuthContract.View {

    /** 相册选择 */
    private static final int REQUEST_CHOOSE_PHOTO = 288;
    /** 编辑图片 */
    private static final int REQUEST_EDIT_PHOTO = 300;

    @Inject
    BMDoctorAuthenticationAuthPresenter mPresenter;
    @Inject
    BMUserStorage mUserStorage;

    @BindView(R.id.img_idf)
    ImageView imgIdf;
    @BindView(R.id.tv_idf_upload)
    TextView tvIdfUpload;
    @BindView(R.id.img_idb)
    ImageView imgIdb;
    @BindView(R.id.tv_idb_upload)
    TextView tvIdbUpload;
    @BindView(R.id.img_doctorP)
    ImageView imgDoctorP;
    @BindView(R.id.tv_doctorP_upload)
    TextView tvDoctorPUpload;
    @BindView(R.id.img_doctorZ)
    ImageView imgDoctorZ;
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
    @BindView(R.id.buttonSave)
    Button buttonSave;
    @BindView(R.id.scrollViewBasic)
    ScrollView scrollViewBasic;
    @BindView(R.id.imageDoctorP)
    ImageView imageDoctorP;
    @BindView(R.id.imageDoctorZ)
    ImageView imageDoctorZ;
    @BindView(R.id.imageDoctorT)
    ImageView imageDoctorT;

    /** 待上传的照片：字段名 -> 本地路径 */
    private final Map<String, String> mLocalPhotos = new LinkedHashMap<>();
    /** 已上传的照片：字段名 -> 图片地址 */
    private final Map<String, Object> mUploaded = new HashMap<>();
    /** 正在选择的证件（字段名） */
    private String mType = "";
    /**
     * Shared Glide options, centre-cropped with a rounded transform. They are built in bm_initUI,
     * so bm_loadUrl and bm_showPhoto depend on that having run.
     */
    private RequestOptions options;
    /**
     * Only one dialog is tracked; bm_showLoading closes an existing one before opening another.
     */
    private BMLoadingDialog mLoadingDialog;

    @Override
    public int bm_initContentView() {
        return R.layout.fragment_doctor_authentication_auth;
    }

    @Override
    public void bm_initInjector() {
        // Injected from the hosting activity's component, so that activity must provide
        // BMDoctorAuthenticationComponent.
        getComponent(BMDoctorAuthenticationComponent.class).inject(this);
    }

    @Override
    public void getBundle(Bundle bundle) {
    }

    @Override
    public void bm_initUI(View view) {
        // Attached before any request can start; detached in onDestroyView.
        mPresenter.attachView(this);
        options = new RequestOptions()
                .centerCrop()
                .transform(new BMRoundTransform(getActivity(), 5));

        tvIdfUpload.setOnClickListener(this);
        tvIdbUpload.setOnClickListener(this);
        tvDoctorPUpload.setOnClickListener(this);
        tvDoctorZUpload.setOnClickListener(this);
        imgAddDoctorT.setOnClickListener(this);
        tvHintDoctorT.setOnClickListener(this);
        tvDoctorTUpload.setOnClickListener(this);
        imageDoctorP.setOnClickListener(this);
        imageDoctorZ.setOnClickListener(this);
        imageDoctorT.setOnClickListener(this);
        buttonSave.setOnClickListener(this);
    }

    @Override
    public void bm_initData() {
        BMHisDoctorBean doctorInfo = mUserStorage.getDoctorInfo();
        // Without stored info the image views keep whatever the layout shows.
        if (doctorInfo == null) {
            return;
        }
        bm_loadUrl(doctorInfo.getIdCardFrontUrl(), imgIdf);
        bm_loadUrl(doctorInfo.getIdCardBackUrl(), imgIdb);
        bm_loadUrl(doctorInfo.getPracticeCertificateUrl(), imgDoctorP);
        bm_loadUrl(doctorInfo.getQualificationsCertificateUrl(), imgDoctorZ);
        // 职称证选填：没有时显示"点击上传"
        boolean hasTitle = !TextUtils.isEmpty(doctorInfo.getTitleCertificateUrl());
        bm_loadUrl(doctorInfo.getTitleCertificateUrl(), imgDoctorT);
        // The add icon and hint are visible only while no title certificate exists; otherwise the
        // re-upload text replaces them, matching what bm_showPhoto does after a pick.
        imgAddDoctorT.setVisibility(hasTitle ? View.GONE : View.VISIBLE);
        tvHintDoctorT.setVisibility(hasTitle ? View.GONE : View.VISIBLE);
        tvDoctorTUpload.setVisibility(hasTitle ? View.VISIBLE : View.GONE);
    }

    private void bm_loadUrl(String url, ImageView imageView) {
        // Empty URLs are skipped, so a missing image leaves the view unchanged instead of clearing
        // it.
        if (!TextUtils.isEmpty(url)) {
            Glide.with(this).load(url).apply(options).into(imageView);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_idf_upload) {
            bm_choosePhoto("idCardFront");
        } else if (id == R.id.tv_idb_upload) {
            bm_choosePhoto("idCardBack");
        } else if (id == R.id.tv_doctorP_upload) {
            bm_choosePhoto("practiceCertificate");
        } else if (id == R.id.tv_doctorZ_upload) {
            bm_choosePhoto("qualificationsCertificate");
        } else if (id == R.id.img_add_doctorT || id == R.id.tv_hint_doctorT || id == R.id.tv_doctorT_upload) {
            bm_choosePhoto("titleCertificate");
        } else if (id == R.id.imageDoctorP) {
            // The sample buttons only show guidance dialogs and never change mType.
            new BMSamplePhotoDialog(getActivity(), R.style.dialog_physician_certification, BMSamplePhotoDialog.TYPE_PRACTICE).show();
        } else if (id == R.id.imageDoctorZ) {
            new BMSamplePhotoDialog(getActivity(), R.style.dialog_physician_certification, BMSamplePhotoDialog.TYPE_QUALIFICATIONS).show();
        } else if (id == R.id.imageDoctorT) {
            new BMSamplePhotoDialog(getActivity(), R.style.dialog_physician_certification, BMSamplePhotoDialog.TYPE_TITLE).show();
        } else if (id == R.id.buttonSave) {
            bm_save();
        }
    }

    private void bm_save() {
        // With nothing queued there is nothing to upload, and the button stays enabled.
        if (mLocalPhotos.isEmpty()) {
            ToastUtil.showToast("请先选择需要更新的证件照片");
            return;
        }
        // The button stays disabled until bm_uploadInfoSuccess or bm_onError, so a second tap
        // cannot start a duplicate round of uploads.
        buttonSave.setEnabled(false);
        bm_showLoading();
        // Cleared so addresses from an earlier failed round do not count toward this one.
        mUploaded.clear();
        // Each upload carries its field name, which comes back as imgType in bm_uploadSuccess;
        // replies may arrive in any order.
        for (Map.Entry<String, String> entry : mLocalPhotos.entrySet()) {
            mPresenter.bm_uploadNewImg(entry.getValue(), entry.getKey());
        }
    }

    private void bm_choosePhoto(String type) {
        // Set before the permission prompt and read again when the edited photo returns, so it
        // must still name the same field at that point.
        mType = type;
        BMPermissionShowUtils.showWriteReadPermissionRequest(getActivity(), new BMPermissionCallBack() {
            @Override
            public void onAgree() {
                PictureSelector.create(BMDoctorAuthenticationAuthFragment.this)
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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers or edits arrive with a non-OK code or no data, and nothing changes.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_CHOOSE_PHOTO) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null && selectList.size() > 0) {
                // Only the first selection is used, which matches maxSelectNum(1).
                String path = BMPhotoUtils.bm_localPath(selectList.get(0));
                if (TextUtils.isEmpty(path)) {
                    return;
                }
                Intent intent = new Intent(getActivity(), BMEditPhotoActivity.class);
                intent.putExtra("path", path);
                // The editor's result comes back under REQUEST_EDIT_PHOTO, with the new path in
                // the "photoPath" extra.
                intent.putExtra("type", mType);
                startActivityForResult(intent, REQUEST_EDIT_PHOTO);
            }
        } else if (requestCode == REQUEST_EDIT_PHOTO) {
            bm_showPhoto(data.getStringExtra("photoPath"));
        }
    }

    private void bm_showPhoto(String path) {
        // Both a path and a field are needed; mType is empty until the first upload control is
        // tapped.
        if (TextUtils.isEmpty(path) || TextUtils.isEmpty(mType)) {
            return;
        }
        // Choosing the same field again replaces its queued path, so each field is uploaded at
        // most once per save.
        mLocalPhotos.put(mType, path);
        ImageView target;
        switch (mType) {
            case "idCardFront":
                target = imgIdf;
                break;
            case "idCardBack":
                target = imgIdb;
                break;
            case "practiceCertificate":
                target = imgDoctorP;
                break;
            case "qualificationsCertificate":
                target = imgDoctorZ;
                break;
            // Any field not matched above is the title certificate. Picking it also swaps the add
            // controls for the re-upload text.
            default:
                target = imgDoctorT;
                imgAddDoctorT.setVisibility(View.GONE);
                tvHintDoctorT.setVisibility(View.GONE);
                tvDoctorTUpload.setVisibility(View.VISIBLE);
                break;
        }
        Glide.with(this).load(path).apply(options).into(target);
    }

    /**
     * 每张照片上传成功后记下地址；全部返回后一次提交
     */
    @Override
    public void bm_uploadSuccess(List<String> pictures, String imgType) {
        // An empty result is handled as an error, which re-enables saving; nothing is added to
        // mUploaded.
        if (pictures == null || pictures.isEmpty()) {
            bm_onError(new BMCommonApi.BMAPIException(-1, "图片上传失败"));
            return;
        }
        mUploaded.put(imgType, pictures.get(0));
        // Because the keys are the same field names, equal sizes mean every field has returned.
        // For example, with idCardFront and practiceCertificate queued, the update is sent only
        // after the second reply. A copy of the map is passed, so the later clear leaves the
        // request's data alone.
        if (mUploaded.size() == mLocalPhotos.size()) {
            mPresenter.bm_putDoctorInfo(new HashMap<>(mUploaded));
        }
    }

    @Override
    public void bm_uploadInfoSuccess(String useId) {
        ToastUtil.showToast("保存成功");
        // Both queues are emptied so the next save starts from nothing.
        mLocalPhotos.clear();
        mUploaded.clear();
        buttonSave.setEnabled(true);
        // Posted before the reload; the activity closes only once bm_getDoctorInfoSuccess arrives.
        EventBus.getDefault().post(new BMChangeEvent(1)); //更新基本信息
        mPresenter.bm_getDoctorInfo();
    }

    @Override
    public void bm_getDoctorInfoSuccess() {
        EventBus.getDefault().post(new BMSwitchEvent("change"));//切换刷新界面
        // getActivity returns null once the fragment is detached, so finishing is skipped in that
        // case.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void bm_onError(Throwable e) {
        bm_hideLoading();
        bm_loadError(e);
        // Re-enables saving so the user can retry; the queued photos are still in mLocalPhotos for
        // that retry.
        if (buttonSave != null) {
            buttonSave.setEnabled(true);
        }
    }

    @Override
    public void bm_showLoading() {
        // A second call replaces the dialog rather than stacking another one on top.
        if (mLoadingDialog != null) {
            bm_hideLoading();
        }
        mLoadingDialog = BMLoadingDialog.show(getActivity(), "");
    }

    @Override
    public void bm_hideLoading() {
        // The reference is cleared only when the dialog was showing; one closed some other way
        // stays referenced until the next bm_showLoading.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
    }

    @Override
    public void onDestroyView() {
        // Detached together with the view, matching the attach in bm_initUI.
        mPresenter.detachView();
        super.onDestroyView();
    }
}
