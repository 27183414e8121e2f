/*
 * Implements BMDoctorAddFComponent using a supplied ApplicationComponent. The Builder must receive
 * that component before build(). bm_inject then sets the activity's BMSPUtil and BMUserStorage
 * through the base-activity injector and gives it a newly constructed presenter. No values are
 * kept: each injection asks the application component again.
 */
package com.talnozo.doctor.ui.doctor.team.addF;

import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerBMDoctorAddFComponent implements BMDoctorAddFComponent {
  private final ApplicationComponent applicationComponent;

  private final DaggerBMDoctorAddFComponent bMDoctorAddFComponent = this;

  private DaggerBMDoctorAddFComponent(ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;

  }

  public static Builder builder() {
    return new Builder();
  }

  private BMDoctorAddFPresenter bMDoctorAddFPresenter() {
    // Each checkNotNullFromComponent throws if the application component returns null. A missing
    // api, bus or user storage therefore fails during injection, not later inside the presenter.
    return new BMDoctorAddFPresenter(Preconditions.checkNotNullFromComponent(applicationComponent.getCommonApi()), Preconditions.checkNotNullFromComponent(applicationComponent.getBus()), Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
  }

  @Override
  public void bm_inject(BMDoctorAddFActivity BMDoctorAddFActivity) {
    injectBMDoctorAddFActivity(BMDoctorAddFActivity);

  }

  private BMDoctorAddFActivity injectBMDoctorAddFActivity(BMDoctorAddFActivity instance) {
    BaseActivity_MembersInjector.injectMSPUtil(instance, Preconditions.checkNotNullFromComponent(applicationComponent.provideSPUtil()));
    // getUserStorage is called here and again inside bMDoctorAddFPresenter, so one injection makes
    // two such calls.
    BaseActivity_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
    BMDoctorAddFActivity_MembersInjector.injectMPresenter(instance, bMDoctorAddFPresenter());
    return instance;
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      // The module is only checked for null and then dropped. The built component keeps no module
      // state.
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public BMDoctorAddFComponent build() {
      // Throws if applicationComponent was never set, so build() cannot produce a component
      // without it.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerBMDoctorAddFComponent(applicationComponent);
    }
  }
}
