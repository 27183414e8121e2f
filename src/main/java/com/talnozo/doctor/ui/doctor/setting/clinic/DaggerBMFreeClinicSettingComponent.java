/*
 * Builds the injector for the free-clinic screen. A Builder takes the required
 * ApplicationComponent, and bm_inject fills a BMFreeClinicSettingActivity's fields from it: base
 * fields first, then a new presenter and the activity's own user storage.
 */
package com.talnozo.doctor.ui.doctor.setting.clinic;

import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerBMFreeClinicSettingComponent implements BMFreeClinicSettingComponent {
  private final ApplicationComponent applicationComponent;

  private final DaggerBMFreeClinicSettingComponent bMFreeClinicSettingComponent = this;

  private DaggerBMFreeClinicSettingComponent(ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a fresh presenter on every call around the application's common API;
   * checkNotNullFromComponent throws a NullPointerException if that API is null.
   */
  private BMFreeClinicSettingPresenter bMFreeClinicSettingPresenter() {
    return new BMFreeClinicSettingPresenter(Preconditions.checkNotNullFromComponent(applicationComponent.getCommonApi()));
  }

  @Override
  public void bm_inject(BMFreeClinicSettingActivity bm_activity) {
    injectBMFreeClinicSettingActivity(bm_activity);
  }

  private BMFreeClinicSettingActivity injectBMFreeClinicSettingActivity(
      BMFreeClinicSettingActivity instance) {
    BaseActivity_MembersInjector.injectMSPUtil(instance, Preconditions.checkNotNullFromComponent(applicationComponent.provideSPUtil()));
    // getUserStorage is called separately for the base field and for the activity's own field, so
    // whether both fields hold one object depends on what the application component returns.
    BaseActivity_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
    BMFreeClinicSettingActivity_MembersInjector.injectMPresenter(instance, bMFreeClinicSettingPresenter());
    BMFreeClinicSettingActivity_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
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

    public BMFreeClinicSettingComponent build() {
      // Throws an IllegalStateException when applicationComponent(...) was never set on this
      // builder.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerBMFreeClinicSettingComponent(applicationComponent);
    }
  }
}
