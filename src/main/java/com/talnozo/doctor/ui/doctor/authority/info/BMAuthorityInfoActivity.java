/*
 * Brief-introduction editor built on BMAuthorityTextActivity. It supplies the layout, the intent
 * and result key "info", the request field "briefIntroduction" and the empty-input hint. It hands
 * the save map to its injected presenter, whose result callbacks come back to this view.
 */
package com.talnozo.doctor.ui.doctor.authority.info;

import com.talnozo.doctor.R;
import com.talnozo.doctor.ui.doctor.authority.BMAuthorityTextActivity;

import java.util.Map;

import javax.inject.Inject;

/**
 * 医生简介
 *
 * The text comes and goes back as "info"; see {@link BMAuthorityTextActivity}.
 */
public class BMAuthorityInfoActivity extends BMAuthorityTextActivity implements BMAuthorityInfoContract.View {

    @Inject
    BMAuthorityInfoPresenter mPresenter;

    @Override
    public int bm_initContentView() {
        return R.layout.activity_authority_info;
    }

    @Override
    protected void bm_initInjector() {
        DaggerBMAuthorityInfoComponent.builder()
                .applicationComponent(bm_getApplicationComponent())
                .activityModule(bm_getActivityModule())
                .build()
                .bm_inject(this);
    }

    @Override
    protected void bm_initUiAndListener() {
        // The presenter is attached before the base class sets up the UI. That way it already has
        // a view when any save reaches bm_putDoctorInfo.
        mPresenter.attachView(this);
        super.bm_initUiAndListener();
    }

    @Override
    protected String bm_textKey() {
        return "info";
    }

    @Override
    protected String bm_field() {
        return "briefIntroduction";
    }

    @Override
    protected String bm_emptyHint() {
        return "请填写医生简介";
    }

    @Override
    protected void bm_putDoctorInfo(Map<String, Object> map) {
        mPresenter.bm_putDoctorInfo(map);
    }

    @Override
    protected void onDestroy() {
        // Detaching before super.onDestroy disposes pending requests while the presenter still
        // holds this view.
        mPresenter.detachView();
        super.onDestroy();
    }
}
