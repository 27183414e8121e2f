/*
 * Screen where the user types a medicinal herb name and submits it as a registration request for
 * the vendor id passed in the launching intent. Setup first injects dependencies through the
 * feed-back component. It then attaches this screen to the presenter, reads the vendor id and
 * wires the send button. A tap validates the input and passes the trimmed name and id to the
 * presenter, whose result comes back through bm_onSendRegistrationSuccess or bm_onError.
 */
package com.talnozo.doctor.ui.doctor.prescription.tcm.add.feed;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.talnozo.doctor.R;
import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.library.util.ToastUtil;
import com.talnozo.doctor.ui.BaseActivity;
import com.talnozo.doctor.view.title.UniteTitle;

import javax.inject.Inject;

/**
 * 描 述：中药房  药材登记   反馈
 */
public class BMTCMFeedBackActivity extends BaseActivity implements BMTCMFeedBackContract.View {

    private  BMTCMFeedBackComponent mComponent;

    @Inject
    BMTCMFeedBackPresenter mPresenter;
    @Inject
    BMUserStorage mUserStorage;
    @BindView(R.id.title)
    UniteTitle uniteTitle;
    @BindView(R.id.tv_send_registration_request)
    TextView mTvSendRegistrationRequest;
    @BindView(R.id.et_registration_input)
    EditText mETRegistrationInput;
    /**
     * Vendor id from the launching intent; -1 means the extra was absent, and the send handler
     * refuses to submit in that case.
     */
    private Integer phamVendorId;

    @Override
    protected void bm_initInjector() {
        mComponent = DaggerBMTCMFeedBackComponent.builder()
                .applicationComponent(this.bm_getApplicationComponent())
                .activityModule(this.bm_getActivityModule())
                .build();
        mComponent.bm_inject(this);
    }

    @Override
    protected void bm_initUiAndListener() {
        // Attached before the click listener exists, so the presenter already has a view to call
        // back into by the time any request can be sent.
        mPresenter.attachView(this);
        // getIntExtra returns the default when no "phamVendorId" extra is present, so a launch
        // without it leaves -1 here and every tap shows the vendor-id error toast.
        phamVendorId=getIntent().getIntExtra("phamVendorId",-1);
        uniteTitle.setBackListener(-1, view -> finish());
        mTvSendRegistrationRequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The trim makes whitespace-only input count as empty, so "   " shows the
                // enter-a-name prompt and nothing is sent.
                if (TextUtils.isEmpty(mETRegistrationInput.getText().toString().trim())){
                    ToastUtil.showToast("请输入药材名称");
                    return;
                }
                if (phamVendorId==-1){
                    ToastUtil.showToast("商家ID异常");
                    return;
                }
                // The name is trimmed again before sending, so " ginseng " goes to the presenter
                // as "ginseng".
                mPresenter.bm_onSendRegistrationRequest(mETRegistrationInput.getText().toString().trim(),phamVendorId);
            }
        });
    }

    @Override
    public int bm_initContentView() {
        return R.layout.activity_tcm_feed_back;
    }

    @Override
    public void bm_showLoading() {

    }

    @Override
    public void bm_hideLoading() {

    }

    @Override
    public void bm_onError(Throwable e) {
        bm_loadError(e);
    }

    @Override
    public void bm_onSendRegistrationSuccess(Integer status) {
        // Only status 1 counts as success and closes the screen; another value such as 0 shows the
        // failure toast and keeps the screen open with the input intact for another try.
        if (status==1){
            ToastUtil.showToast("登记成功");
            finish();
        }else {
            ToastUtil.showToast("登记失败,请稍后再试");
        }
    }
}
