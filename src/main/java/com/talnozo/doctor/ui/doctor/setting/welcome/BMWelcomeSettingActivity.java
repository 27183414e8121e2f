/*
 * Lets a doctor view and change an automatic welcome message, with a switch that turns sending on
 * or off and a text field that holds the message. Starting values come from a serializable intent
 * extra. Each switch change and each saved text goes through the injected presenter, using the
 * doctor id read from user storage. The presenter's refreshed settings come back through
 * bm_onDoctorWelcomeInfoSuccess. The isEdit flag records whether the field is open for typing, and
 * it decides whether a refresh may overwrite the text.
 */
package com.talnozo.doctor.ui.doctor.setting.welcome;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;

import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.BMDoctorWelcomeSetInfoBean;
import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.ui.BaseActivity;
import com.talnozo.doctor.view.title.UniteTitle;

import javax.inject.Inject;

public class BMWelcomeSettingActivity extends BaseActivity implements BMWelcomeSettingContract.View {

    @Inject
    BMWelcomeSettingPresenter mPresenter;
    @Inject
    BMUserStorage mUserStorage;
    @BindView(R.id.title)
    UniteTitle title;
    @BindView(R.id.switchState)
    SwitchCompat mSwitchState;
    @BindView(R.id.et_welcome_input)
    EditText mEtWelcomeInput;
    @BindView(R.id.tv_edit)
    TextView mTvEdit;

    private BMDoctorWelcomeSetInfoBean setInfoBean;
    /**
     * True while the input field is unlocked for typing; it starts false, so the first tap on the
     * edit button opens the field rather than saving.
     */
    private boolean isEdit = false;

    @Override
    protected void bm_initInjector() {
        // mPresenter and mUserStorage stay null until this inject call fills them, and both are
        // used by the listeners set up below.
        DaggerBMWelcomeSettingComponent.builder().applicationComponent(bm_getApplicationComponent()).activityModule(bm_getActivityModule()).build().bm_inject(this);
    }

    @Override
    protected void bm_initUiAndListener() {
        mPresenter.attachView(this);
        // The extra may be absent; the null check below then leaves the switch and text at their
        // layout defaults.
        setInfoBean = (BMDoctorWelcomeSetInfoBean) getIntent().getSerializableExtra("setInfo");
        title.setBackListener(-1, view -> finish());
        if (setInfoBean != null) {
            // Only the value 1 counts as on; any other value, such as 0, leaves the switch off.
            mSwitchState.setChecked(setInfoBean.getOpeanWelMsg() == 1);
            mEtWelcomeInput.setText(setInfoBean.getWelcomeMsg());
        }
        // The listener is attached after the initial setChecked, so filling the switch from the
        // intent extra does not send an update to the server.
        mSwitchState.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mPresenter.bm_updateAutoMessageControl(mUserStorage.getDoctorInfo().getId(), isChecked);
            }
        });
        mTvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles between editing the message and saving it
                mEtWelcomeInput.setEnabled(!isEdit);
                // When isEdit is true the field was open, so this tap saves its current text;
                // otherwise this tap opens it, and after 200 ms the field takes focus with the
                // cursor at the end of its existing text.
                if (isEdit) {
                    mPresenter.bm_updateWelcomeMessage(mUserStorage.getDoctorInfo().getId(), mEtWelcomeInput.getText().toString());
                } else {
                    mEtWelcomeInput.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mEtWelcomeInput.requestFocus();
                            mEtWelcomeInput.setSelection(mEtWelcomeInput.getText().toString().length());
                        }
                    }, 200);
                }
                // The label is chosen from the old isEdit value, before the flip on the next line.
                mTvEdit.setText(isEdit ? "修改" : "完成");
                isEdit = !isEdit;
            }
        });
    }

    @Override
    public void bm_showLoading() {
    }

    @Override
    public void bm_hideLoading() {
    }

    @Override
    public void bm_onError(Throwable throwable) {
        bm_loadError(throwable);
    }

    @Override
    public void bm_onDoctorWelcomeInfoSuccess(BMDoctorWelcomeSetInfoBean data) {
        // A refresh that arrives while the user is editing updates only the switch, so typed text
        // is not replaced; otherwise the saved text is shown, the field is locked and the label is
        // reset.
        setInfoBean = data;
        if (setInfoBean != null) {
            mSwitchState.setChecked(setInfoBean.getOpeanWelMsg() == 1);
            if (!isEdit) {
                mEtWelcomeInput.setText(setInfoBean.getWelcomeMsg());
                mEtWelcomeInput.setEnabled(false);
                mTvEdit.setText("修改");
            }
        }
    }

    @Override
    public int bm_initContentView() {
        return R.layout.activity_welcome_setting;
    }
}
