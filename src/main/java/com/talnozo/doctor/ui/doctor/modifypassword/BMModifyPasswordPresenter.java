/*
 * Runs the three server steps of the phone change for the view. It sends an SMS code to the new
 * number, then submits the number and code with the uuid from that send, then refetches the doctor
 * info into BMUserStorage. Each success hands the view its next step, so the calls come in that
 * order; detachView clears pending requests.
 */
package com.talnozo.doctor.ui.doctor.modifypassword;

import com.squareup.otto.Bus;
import com.talnozo.doctor.api.BMCommonApi;
import com.talnozo.doctor.bean.BMHisDoctorBean;
import com.talnozo.doctor.components.storage.BMUserStorage;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * 更换绑定手机号：给新号码发验证码，提交新号码和验证码，成功后重新获取医生信息。
 * The uuid returned with the SMS send is kept here and sent along with the change request.
 */
public class BMModifyPasswordPresenter implements BMModifyPasswordContract.Presenter {

    private final CompositeDisposable disposables = new CompositeDisposable();
    private BMModifyPasswordContract.View mView;
    private BMCommonApi mCommonApi;
    private Bus mBus;
    private BMUserStorage mUserStorage;
    /** 发送验证码接口返回的 uuid，提交时一并发送 */
    private String mUuid;

    @Inject
    public BMModifyPasswordPresenter(BMCommonApi commonApi, Bus bus, BMUserStorage userStorage) {
        this.mCommonApi = commonApi;
        this.mBus = bus;
        this.mUserStorage = userStorage;
    }

    @Override
    public void attachView(BMModifyPasswordContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        disposables.clear();
        mView = null;
    }

    @Override
    public void bm_getPhoneCode(String phone) {
        disposables.add(mCommonApi.bm_sendSmsCode(phone)
                .debounce(800, TimeUnit.MILLISECONDS)
                .flatMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // doFinally also runs on error or disposal, after the view may have been
                    // detached, hence the null check.
                    if (mView != null) {
                        mView.bm_hideLoading();
                    }
                })
                .subscribe(uuid -> {
                    // Stored before the view is told, so a later bm_changeDoctorPhone sends the
                    // uuid from the most recent successful send.
                    mUuid = uuid;
                    mView.bm_refreshSmsCodeUi();
                    mView.bm_SmsCodeSuccess(uuid);
                }, e -> mView.bm_onError(e)));
    }

    /**
     * @param phone    当前绑定的手机号（只用于显示，不发送）
     * @param code     新号码收到的验证码
     * @param newPhone 新手机号
     */
    @Override
    public void bm_changeDoctorPhone(String phone, String code, String newPhone) {
        BMHisDoctorBean doctorInfo = mUserStorage.getDoctorInfo();
        // Without stored doctor info there is no id to send, so no request is made and the view
        // gets a -1 error instead.
        if (doctorInfo == null) {
            mView.bm_hideLoading();
            mView.bm_onError(new BMCommonApi.BMAPIException(-1, "请先登录"));
            return;
        }
        disposables.add(mCommonApi.bm_changeDoctorPhone(doctorInfo.getId(), newPhone, code, mUuid)
                .debounce(800, TimeUnit.MILLISECONDS)
                .flatMap(BMCommonApi::bm_flatNullResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                }, e -> {
                    mView.bm_hideLoading();
                    mView.bm_onError(e);
                }, () -> mView.bm_changeSuccess()));
    }

    @Override
    public void bm_getDoctorInfo() {
        disposables.add(mCommonApi.bm_getDoctorInfo()
                .debounce(800, TimeUnit.MILLISECONDS)
                .flatMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mView != null) {
                        mView.bm_hideLoading();
                    }
                })
                .subscribe(entity -> {
                    // Saved before the view is told, because bm_getDoctorInfoSuccess reads the new
                    // phone back from storage.
                    mUserStorage.setDoctorInfo(entity);
                    mUserStorage.setApprovalState(entity.getApprovalState());
                    mView.bm_getDoctorInfoSuccess();
                }, e -> mView.bm_onError(e)));
    }
}
