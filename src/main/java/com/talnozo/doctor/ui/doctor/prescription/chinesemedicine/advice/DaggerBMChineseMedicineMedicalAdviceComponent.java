/*
 * Implements the advice component on top of an ApplicationComponent supplied through the Builder.
 * bm_inject fills the activity in three steps. First the SP util and the user storage go into the
 * base activity's fields. Then a new presenter, built from the application component's API, bus
 * and user storage, goes into mPresenter. Each bm_inject call builds a new presenter.
 */
package com.talnozo.doctor.ui.doctor.prescription.chinesemedicine.advice;

import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerBMChineseMedicineMedicalAdviceComponent implements BMChineseMedicineMedicalAdviceComponent {
  private final DaggerBMChineseMedicineMedicalAdviceComponent bMChineseMedicineMedicalAdviceComponent = this;

  private final ApplicationComponent applicationComponent;

  private DaggerBMChineseMedicineMedicalAdviceComponent(ApplicationComponent applicationComponent) {
    this.applicationComponent = applicationComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  private BMChineseMedicineMedicalAdvicePresenter bMChineseMedicineMedicalAdvicePresenter() {
    // checkNotNullFromComponent throws if the application component returns null for any of the
    // three dependencies, so a missing binding fails here and is not passed on.
    return new BMChineseMedicineMedicalAdvicePresenter(
        Preconditions.checkNotNullFromComponent(applicationComponent.getCommonApi()),
        Preconditions.checkNotNullFromComponent(applicationComponent.getBus()),
        Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage())
        );
  }

  @Override
  public void bm_inject(BMChineseMedicineMedicalAdviceActivity activity) {
    injectBMChineseMedicineMedicalAdviceActivity(activity);
  }

  private BMChineseMedicineMedicalAdviceActivity injectBMChineseMedicineMedicalAdviceActivity(BMChineseMedicineMedicalAdviceActivity instance) {
    BaseActivity_MembersInjector.injectMSPUtil(instance, Preconditions.checkNotNullFromComponent(applicationComponent.provideSPUtil()));
    // The activity and its presenter both ask getUserStorage for their storage.
    BaseActivity_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
    BMChineseMedicineMedicalAdviceActivity_MembersInjector.injectMPresenter(instance, bMChineseMedicineMedicalAdvicePresenter());
    return instance;
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public BMChineseMedicineMedicalAdviceComponent build() {
      // Throws if applicationComponent was never called, so that setter must run before build.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerBMChineseMedicineMedicalAdviceComponent(applicationComponent);
    }
  }
}
