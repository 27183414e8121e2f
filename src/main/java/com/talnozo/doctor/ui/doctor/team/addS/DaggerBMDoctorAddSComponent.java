package com.talnozo.doctor.ui.doctor.team.addS;

import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerBMDoctorAddSComponent implements BMDoctorAddSComponent {
  private final DaggerBMDoctorAddSComponent bMDoctorAddSComponent = this;

  private final ApplicationComponent applicationComponent;

  private DaggerBMDoctorAddSComponent(ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  private BMDoctorAddSPresenter bMDoctorAddSPresenter() {
    // Each getter result passes through checkNotNullFromComponent. A null from the application
    // component then fails here, before the presenter is constructed.
    return new BMDoctorAddSPresenter(Preconditions.checkNotNullFromComponent(applicationComponent.getCommonApi()), Preconditions.checkNotNullFromComponent(applicationComponent.getBus()), Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
  }

  private BMDoctorAddSActivity injectBMDoctorAddSActivity(BMDoctorAddSActivity instance) {
    // The presenter built by this component receives user storage from a separate getUserStorage
    // call made in bMDoctorAddSPresenter.
    BaseActivity_MembersInjector.injectMSPUtil(instance, Preconditions.checkNotNullFromComponent(applicationComponent.provideSPUtil()));
    BaseActivity_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
    // A new presenter is built for every injection, because the component keeps no presenter of
    // its own.
    BMDoctorAddSActivity_MembersInjector.injectMPresenter(instance, bMDoctorAddSPresenter());
    return instance;
  }

  @Override
  public void bm_inject(BMDoctorAddSActivity activity) {
    injectBMDoctorAddSActivity(activity);
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      // A null module is still rejected, even though it is not stored.
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public BMDoctorAddSComponent build() {
      // Throws if applicationComponent was never set. That call is the only builder step that
      // build requires.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerBMDoctorAddSComponent(applicationComponent);
    }
  }
}
