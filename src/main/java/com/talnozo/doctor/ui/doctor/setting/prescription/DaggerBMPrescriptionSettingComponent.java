/*
 * Builds the activity component on top of an ApplicationComponent and injects the activity's
 * base-class and own fields. The Builder must be given an ApplicationComponent; the activity
 * module is only null-checked. Every bm_inject call creates a new presenter.
 */
package com.talnozo.doctor.ui.doctor.setting.prescription;

import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.checkNotNull;
import static dagger.internal.Preconditions.checkNotNullFromComponent;

import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;

public final class DaggerBMPrescriptionSettingComponent implements BMPrescriptionSettingComponent {
  private final ApplicationComponent applicationComponent;

  private final DaggerBMPrescriptionSettingComponent bMPrescriptionSettingComponent = this;

  private DaggerBMPrescriptionSettingComponent(ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  private BMPrescriptionSettingPresenter bMPrescriptionSettingPresenter() {
    // checkNotNullFromComponent throws if the application component returns null for the API.
    return new BMPrescriptionSettingPresenter(checkNotNullFromComponent(applicationComponent.getCommonApi()));
  }

  @Override
  public void bm_inject(BMPrescriptionSettingActivity activity) {
    injectBMPrescriptionSettingActivity(activity);
  }

  private BMPrescriptionSettingActivity injectBMPrescriptionSettingActivity(
      BMPrescriptionSettingActivity instance) {
    BaseActivity_MembersInjector.injectMSPUtil(instance, checkNotNullFromComponent(applicationComponent.provideSPUtil()));
    // Storage is requested here for the base-class field and again below for the activity's own
    // field; whether both get the same instance is up to the application component.
    BaseActivity_MembersInjector.injectMUserStorage(instance, checkNotNullFromComponent(applicationComponent.getUserStorage()));
    BMPrescriptionSettingActivity_MembersInjector.injectMPresenter(instance, bMPrescriptionSettingPresenter());
    BMPrescriptionSettingActivity_MembersInjector.injectMUserStorage(instance, checkNotNullFromComponent(applicationComponent.getUserStorage()));
    return instance;
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      // The module is checked for null but not stored, because no binding in this component uses
      // it.
      checkNotNull(activityModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = checkNotNull(applicationComponent);
      return this;
    }

    public BMPrescriptionSettingComponent build() {
      // build throws if applicationComponent was never set.
      checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerBMPrescriptionSettingComponent(applicationComponent);
    }
  }
}
