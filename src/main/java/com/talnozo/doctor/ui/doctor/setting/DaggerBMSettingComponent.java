/*
 * Builds the injector for the settings screen. A Builder takes the required ApplicationComponent,
 * and bm_inject then fills a BMSettingActivity's fields from it: first the base activity's SP
 * utility and user storage, then the activity's own presenter and user storage.
 */
package com.talnozo.doctor.ui.doctor.setting;

import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerBMSettingComponent implements BMSettingComponent {
  private final ApplicationComponent applicationComponent;

  private final DaggerBMSettingComponent bMSettingComponent = this;

  private DaggerBMSettingComponent(ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * A new BMSettingPresenter is built around the application component's common API on every call,
   * and nothing is cached, so each injected activity gets its own presenter.
   */
  private BMSettingPresenter bMSettingPresenter() {
    return new BMSettingPresenter(Preconditions.checkNotNullFromComponent(applicationComponent.getCommonApi()));
  }

  @Override
  public void bm_inject(BMSettingActivity bm_activity) {
    injectBMSettingActivity(bm_activity);
  }

  private BMSettingActivity injectBMSettingActivity(BMSettingActivity instance) {
    // checkNotNullFromComponent throws a NullPointerException if the application component returns
    // null, so a missing binding fails here at injection time rather than later inside the
    // activity.
    BaseActivity_MembersInjector.injectMSPUtil(instance, Preconditions.checkNotNullFromComponent(applicationComponent.provideSPUtil()));
    BaseActivity_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
    BMSettingActivity_MembersInjector.injectMPresenter(instance, bMSettingPresenter());
    BMSettingActivity_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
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

    public BMSettingComponent build() {
      // build throws an IllegalStateException when applicationComponent(...) was never called on
      // this builder.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerBMSettingComponent(applicationComponent);
    }
  }
}
