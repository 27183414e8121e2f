/*
 * Dagger implementation of the time-setting component. It is assembled through Builder, which
 * requires an ApplicationComponent. bm_inject fills the activity's base fields from that
 * application component and gives it a newly built presenter. ActivityModule is accepted for
 * compatibility but contributes nothing to the graph.
 */
package com.talnozo.doctor.ui.doctor.worksetting.timesetting;

import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerBMServiceTimeSettingComponent implements BMServiceTimeSettingComponent {
  private final ApplicationComponent applicationComponent;

  private final DaggerBMServiceTimeSettingComponent bMServiceTimeSettingComponent = this;

  private DaggerBMServiceTimeSettingComponent(ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * A new presenter is built on every injection, because no instance is kept on this component.
   */
  private BMServiceTimeSettingPresenter bMServiceTimeSettingPresenter() {
    // checkNotNullFromComponent throws if the application component returns a null api.
    return new BMServiceTimeSettingPresenter(Preconditions.checkNotNullFromComponent(applicationComponent.getCommonApi()));
  }

  @Override
  public void bm_inject(BMServiceTimeSettingActivity activity) {
    injectBMServiceTimeSettingActivity(activity);
  }

  private BMServiceTimeSettingActivity injectBMServiceTimeSettingActivity(BMServiceTimeSettingActivity instance) {
    // The base-activity fields are filled first, then the presenter below, each one null-checked
    // in the same way.
    BaseActivity_MembersInjector.injectMSPUtil(instance, Preconditions.checkNotNullFromComponent(applicationComponent.provideSPUtil()));
    BaseActivity_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
    BMServiceTimeSettingActivity_MembersInjector.injectMPresenter(instance, bMServiceTimeSettingPresenter());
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

    public BMServiceTimeSettingComponent build() {
      // Throws if applicationComponent was never supplied, so build cannot produce a component
      // without it.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerBMServiceTimeSettingComponent(applicationComponent);
    }
  }
}
