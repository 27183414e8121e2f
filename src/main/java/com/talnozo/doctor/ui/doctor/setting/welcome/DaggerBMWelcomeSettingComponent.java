/*
 * Implements the welcome-setting component on top of an application component. bm_inject fills the
 * activity's four injected fields in order: first the shared-preferences helper and user storage
 * of BaseActivity, then a presenter and user storage on the activity. A new presenter is built on
 * each injection from the application component's common API. Each value taken from the
 * application component is checked for null. The Builder requires an application component before
 * build, while the activity module is checked for null and then discarded.
 */
package com.talnozo.doctor.ui.doctor.setting.welcome;

import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerBMWelcomeSettingComponent implements BMWelcomeSettingComponent {
  private final ApplicationComponent applicationComponent;

  private final DaggerBMWelcomeSettingComponent bMWelcomeSettingComponent = this;

  private DaggerBMWelcomeSettingComponent(ApplicationComponent applicationComponentParam) {

    this.applicationComponent = applicationComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  private BMWelcomeSettingPresenter bMWelcomeSettingPresenter() {
    // There is no caching, so every call returns a new presenter.
    return new BMWelcomeSettingPresenter(Preconditions.checkNotNullFromComponent(applicationComponent.getCommonApi()));
  }

  @Override
  public void bm_inject(BMWelcomeSettingActivity activity) {
    injectBMWelcomeSettingActivity(activity);
  }

  private BMWelcomeSettingActivity injectBMWelcomeSettingActivity(
      BMWelcomeSettingActivity instance) {
    // checkNotNullFromComponent throws if the application component returns null for that binding.
    BaseActivity_MembersInjector.injectMSPUtil(instance, Preconditions.checkNotNullFromComponent(applicationComponent.provideSPUtil()));
    BaseActivity_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
    BMWelcomeSettingActivity_MembersInjector.injectMPresenter(instance, bMWelcomeSettingPresenter());
    BMWelcomeSettingActivity_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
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

    public BMWelcomeSettingComponent build() {
      // build throws if applicationComponent was never called on this builder.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerBMWelcomeSettingComponent(applicationComponent);
    }
  }
}
