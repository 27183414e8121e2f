/*
 * Provides the recruit-service screen's dependencies from an ApplicationComponent. The Builder
 * requires that component, and build() passes it to the private constructor. BM_inject then fills
 * a BMRecruitServiceActivity with the shared-preferences helper, the user storage and a new
 * presenter, all taken from that one component.
 */
package com.talnozo.doctor.ui.doctor.recruit;

import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerBMRecruitServiceComponent implements BMRecruitServiceComponent {
  private final ApplicationComponent applicationComponent;

  private final DaggerBMRecruitServiceComponent bMRecruitServiceComponent = this;

  private DaggerBMRecruitServiceComponent(ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * A new presenter is built on every injection. checkNotNullFromComponent throws if
   * getCommonApi() returns null, so a missing API fails here and not later inside the presenter.
   */
  private BMRecruitServicePresenter bMRecruitServicePresenter() {
    return new BMRecruitServicePresenter(Preconditions.checkNotNullFromComponent(applicationComponent.getCommonApi()));
  }

  @Override
  public void BM_inject(BMRecruitServiceActivity activity) {
    injectBMRecruitServiceActivity(activity);
  }

  private BMRecruitServiceActivity injectBMRecruitServiceActivity(
      BMRecruitServiceActivity instance) {
    // The base-activity fields are set first and the screen's own presenter last. Each value is
    // null-checked against the application component before it is assigned.
    BaseActivity_MembersInjector.injectMSPUtil(instance, Preconditions.checkNotNullFromComponent(applicationComponent.provideSPUtil()));
    BaseActivity_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
    BMRecruitServiceActivity_MembersInjector.injectMPresenter(instance, bMRecruitServicePresenter());
    return instance;
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * The module is only null-checked and then dropped, so passing it changes nothing in the built
     * component.
     */
    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public BMRecruitServiceComponent build() {
      // Throws if applicationComponent(...) was never called, so build() cannot return a component
      // without its source of dependencies.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerBMRecruitServiceComponent(applicationComponent);
    }
  }
}
