/*
 * Builds the work-setting injector from an ApplicationComponent and fills a
 * BMWorkSettingActivity's fields when bm_inject is called. Callers go through builder(), set
 * applicationComponent and then call build(). Each injection takes the shared objects from the
 * application component and creates the presenter itself.
 */
package com.talnozo.doctor.ui.doctor.worksetting;

import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerBMWorkSettingComponent implements BMWorkSettingComponent {
  /**
   * The source of the injected objects; each injection calls its getters again rather than keeping
   * the results.
   */
  private final ApplicationComponent applicationComponent;

  private final DaggerBMWorkSettingComponent bMWorkSettingComponent = this;

  private DaggerBMWorkSettingComponent(ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  private BMWorkSettingPresenter bMWorkSettingPresenter() {
    // A new presenter is constructed each time this runs, so each bm_inject gives the activity its
    // own presenter. If getCommonApi returns null, checkNotNullFromComponent throws.
    return new BMWorkSettingPresenter(Preconditions.checkNotNullFromComponent(applicationComponent.getCommonApi()));
  }

  @Override
  public void bm_inject(BMWorkSettingActivity activity) {
    injectBMWorkSettingActivity(activity);
  }

  private BMWorkSettingActivity injectBMWorkSettingActivity(BMWorkSettingActivity instance) {
    // Base-class fields are filled before the activity's own, and getUserStorage is called once
    // for each of the two user-storage fields.
    BaseActivity_MembersInjector.injectMSPUtil(instance, Preconditions.checkNotNullFromComponent(applicationComponent.provideSPUtil()));
    BaseActivity_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
    BMWorkSettingActivity_MembersInjector.injectMPresenter(instance, bMWorkSettingPresenter());
    BMWorkSettingActivity_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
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

    public BMWorkSettingComponent build() {
      // Throws IllegalStateException if applicationComponent was never set, so build fails at once
      // instead of returning a component that breaks on its first injection.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerBMWorkSettingComponent(applicationComponent);
    }
  }
}
