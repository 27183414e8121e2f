/*
 * Adds a student assistant account from a form with name, phone number and SMS code fields.
 * Tapping the get-code button checks the phone number, clears mUuid and asks the presenter to send
 * a code. On success the presenter starts a 60-second countdown on the button and stores the
 * returned uuid here. Tapping confirm checks the name, phone, uuid and code in that order, shows a
 * loading dialog and sends a map of those values plus the doctor id; success closes the screen,
 * and an error hides the dialog. mPresenter must be injected before bm_initUiAndListener runs,
 * because that method attaches this view to it.
 */
package com.talnozo.doctor.ui.doctor.assistant.add;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.talnozo.doctor.R;
import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.library.util.ToastUtil;
import com.talnozo.doctor.ui.BaseActivity;
import com.talnozo.doctor.ui.doctor.dialog.BMLoadingDialog;
import com.talnozo.doctor.view.title.UniteTitle;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class BMStudentAssistantAddActivity extends BaseActivity implements BMStudentAssistantAddContract.View {


    @BindView(R.id.title)
    UniteTitle uniteTitle;
    @BindView(R.id.et_student_name)
    EditText mEtStudentName;
    @BindView(R.id.et_student_phone)
    EditText mEtStudentPhone;
    @BindView(R.id.tv_get_phone_code)
    TextView mTvGetPhoneCode;
    @BindView(R.id.et_phone_code)
    EditText mEtPhoneCode;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    /**
     * Filled when the component built in bm_initInjector injects this activity; the field is
     * package-private so the injector can assign it directly.
     */
    @Inject
    BMStudentAssistantAddPresenter mPresenter;
    /**
     * Source of the doctor id put into the add request.
     */
    @Inject
    BMUserStorage mUserStorage;


    /**
     * Holds the one visible loading dialog; it is null whenever no dialog is shown.
     */
    private BMLoadingDialog mLoadingDialog;
    /**
     * Empty until a send-code request succeeds; confirm is refused while it is empty or null.
     */
    private String mUuid;

    @Override
    public int bm_initContentView() {
        return R.layout.activity_student_assistant_add;
    }

    @Override
    protected void bm_initInjector() {
        // The application component supplies the API, user storage and SP util; bm_inject then
        // sets this activity's fields.
        DaggerBMStudentAssistantAddComponent.builder()
                .applicationComponent(bm_getApplicationComponent())
                .activityModule(bm_getActivityModule())
                .build()
                .bm_inject(this);
    }

    @Override
    protected void bm_initUiAndListener() {
        // Attaching first lets presenter callbacks reach this view; before that the presenter's
        // view reference is null.
        mPresenter.attachView(this);

        uniteTitle.setBackListener(-1, view -> finish());
        mTvGetPhoneCode.setOnClickListener(view -> {
            if (TextUtils.isEmpty(mEtStudentPhone.getText().toString().trim())){
                ToastUtil.showToast("请输入手机号");
                // Focus is requested 200 ms after the toast rather than at once.
                mEtStudentPhone.postDelayed(()->{
                    mEtStudentPhone.requestFocus();
                },200);
                return;
            }else if (mEtStudentPhone.getText().toString().startsWith("1")&&mEtStudentPhone.getText().toString().length()==11){
                // Clearing the old uuid means confirm cannot send a previous uuid with a code from
                // this new request.
                mUuid="";
                mPresenter.bm_getPhoneCode(mEtStudentPhone.getText().toString());
            }else {
                ToastUtil.showToast("手机号码格式错误");
            }
        });

        mTvConfirm.setOnClickListener(view -> {

            if (TextUtils.isEmpty(mEtStudentName.getText().toString().trim())){
                ToastUtil.showToast("请输入姓名");
                mEtStudentName.postDelayed(()->{
                    mEtStudentName.requestFocus();
                },200);
                return;
            }
            if (TextUtils.isEmpty(mEtStudentPhone.getText().toString().trim())){
                ToastUtil.showToast("请输入手机号");
                mEtStudentPhone.postDelayed(()->{
                    mEtStudentPhone.requestFocus();
                },200);
                return;
            }
            // Checked before the code field, so a user who never requested a code is told to
            // request one rather than to type one.
            if (TextUtils.isEmpty(mUuid)){
                ToastUtil.showToast("请获取短信验证码");
                return;
            }

            if (TextUtils.isEmpty(mEtPhoneCode.getText().toString().trim())){
                ToastUtil.showToast("请输入验证码");
                mEtPhoneCode.postDelayed(()->{
                    mEtPhoneCode.requestFocus();
                },200);
                return;
            }
            // The dialog stays up until bm_onError or the presenter's success path calls
            // bm_hideLoading.
            bm_showLoading();
            Map<String,Object> map=new HashMap<>();
            // Requires stored doctor info; the id is read at submit time, not when the screen
            // opens.
            map.put("doctorId",mUserStorage.getDoctorInfo().getId());
            map.put("name",mEtStudentName.getText().toString().trim());
            map.put("phone",mEtStudentPhone.getText().toString().trim());
            map.put("code",mEtPhoneCode.getText().toString().trim());
            map.put("uuid",mUuid);
            mPresenter.bm_addNewStudent(map);
        });
    }

    @Override
    public void bm_showLoading() {
        // Dismisses any current dialog first, so repeated calls never stack two dialogs.
        if (mLoadingDialog!=null){
            bm_hideLoading();
        }
        mLoadingDialog=BMLoadingDialog.show(getViewContext(),"");

    }

    @Override
    public void bm_hideLoading() {
        // Nulling the field after dismiss makes a second call do nothing.
        if (mLoadingDialog!=null&&mLoadingDialog.isShowing()){
            mLoadingDialog.dismiss();
            mLoadingDialog=null;
        }
    }

    @Override
    public void bm_onError(Throwable e) {
        // The base class reports the error first, then the loading dialog is removed so the form
        // can be used again.
        bm_loadError(e);
        bm_hideLoading();
    }

    @Override
    public void bm_refreshSmsCodeUi() {
        ToastUtil.showToast("验证码已发送");
        // The interval emits 0, 1, 2 and so on, one per second with no initial delay, and take(61)
        // keeps 61 ticks. The map turns them into 60 down to 0, so the label reads "60秒" at once
        // and "0秒" about a minute later, and then onComplete runs.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(61)
                .map(aLong -> 60 - aLong)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    // Disabled as soon as the countdown subscribes, so the button cannot be tapped
                    // again until onComplete.
                    mTvGetPhoneCode.setEnabled(false);
                    mTvGetPhoneCode.setClickable(false);
                })
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(Long integer) {
                        // Set on every tick, although only the first tick changes it.
                        mTvGetPhoneCode.setBackgroundResource(R.drawable.gray_btn_bg);
                        mTvGetPhoneCode.setText(integer+"秒");
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                        // Re-enables the button and restores the blue background so a new code can
                        // be requested.
                        mTvGetPhoneCode.setEnabled(true);
                        mTvGetPhoneCode.setClickable(true);
                        mTvGetPhoneCode.setBackgroundResource(R.drawable.blue_btn_bg);
                        mTvGetPhoneCode.setText("重新获取");
                    }
                });

    }

    @Override
    public void bm_SmsCodeSuccess(String uuid) {
        // Called by the presenter right after the countdown starts; confirm later sends this value
        // as "uuid".
        mUuid=uuid;
    }

    @Override
    public void bm_onAddNewSuccess() {
        // finish closes the screen; the presenter hides the loading dialog after this call.
        ToastUtil.showToast("学生账号添加成功");
        finish();
    }
}
