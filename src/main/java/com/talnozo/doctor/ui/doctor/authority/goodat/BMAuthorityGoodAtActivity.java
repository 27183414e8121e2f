/*
 * Fills in BMAuthorityTextActivity for the doctor's area of expertise. It supplies the key names
 * and the empty-text toast, and it routes saving to this screen's own presenter. The presenter is
 * attached when the UI is set up and detached when the screen is destroyed.
 */
package com.talnozo.doctor.ui.doctor.authority.goodat;

import com.talnozo.doctor.R;
import com.talnozo.doctor.ui.doctor.authority.BMAuthorityTextActivity;

import java.util.Map;

import javax.inject.Inject;

/**
 * 擅长领域
 *
 * The text comes and goes back as "good"; see {@link BMAuthorityTextActivity}.
 */
public class BMAuthorityGoodAtActivity extends BMAuthorityTextActivity implements BMAuthorityGoodAtContract.View {

    @Inject
    BMAuthorityGoodAtPresenter mPresenter;

    @Override
    public int bm_initContentView() {
        return R.layout.activity_authority_good_at;
    }

    @Override
    protected void bm_initInjector() {
        DaggerBMAuthorityGoodAtComponent.builder()
                .applicationComponent(bm_getApplicationComponent())
                .activityModule(bm_getActivityModule())
                .build()
                .inject(this);
    }

    @Override
    protected void bm_initUiAndListener() {
        // The presenter is attached before super wires the save button, because that button may
        // call bm_putDoctorInfo and so reach the presenter.
        mPresenter.attachView(this);
        super.bm_initUiAndListener();
    }

    @Override
    protected String bm_textKey() {
        return "good";
    }

    @Override
    protected String bm_field() {
        return "goodAt";
    }

    @Override
    protected String bm_emptyHint() {
        return "请填写擅长领域";
    }

    @Override
    protected void bm_putDoctorInfo(Map<String, Object> map) {
        mPresenter.bm_putDoctorInfo(map);
    }

    @Override
    protected void onDestroy() {
        // Detached before the base teardown unregisters EventBus and removes the screen from the
        // app manager.
        mPresenter.detachView();
        super.onDestroy();
    }
}
