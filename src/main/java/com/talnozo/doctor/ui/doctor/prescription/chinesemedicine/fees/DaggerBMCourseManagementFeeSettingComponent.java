/*
 * Builds the object graph for the course management fee setting screen from an application
 * component and fills the activity's injected fields. Callers get a Builder from builder(), supply
 * the application component, call build(), and then pass the activity to bm_inject. Injection sets
 * the base-class fields first and then the activity's own presenter and user storage. Each of
 * these dependencies is read from the application component at the moment of injection.
 */
package com.talnozo.doctor.ui.doctor.prescription.chinesemedicine.fees;

import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerBMCourseManagementFeeSettingComponent implements BMCourseManagementFeeSettingComponent {
  private final ApplicationComponent applicationComponent;

  private final DaggerBMCourseManagementFeeSettingComponent bMCourseManagementFeeSettingComponent = this;

  private DaggerBMCourseManagementFeeSettingComponent(ApplicationComponent applicationComponent) {
    this.applicationComponent = applicationComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void bm_inject(BMCourseManagementFeeSettingActivity mActivity) {
    injectBMCourseManagementFeeSettingActivity(mActivity);
  }

  /**
   * Creates a new presenter on each call, so every injected activity gets its own instance.
   * checkNotNullFromComponent throws if the application component returns null for either
   * dependency.
   */
  private BMCourseManagementFeeSettingPresenter bMCourseManagementFeeSettingPresenter(
      ) {
    return new BMCourseManagementFeeSettingPresenter(Preconditions.checkNotNullFromComponent(applicationComponent.getCommonApi()), Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
  }

  /**
   * Base-class fields are set before the subclass's own fields. The user storage is requested from
   * the application component separately for each of its two fields.
   */
  private BMCourseManagementFeeSettingActivity injectBMCourseManagementFeeSettingActivity(BMCourseManagementFeeSettingActivity instance) {
    BaseActivity_MembersInjector.injectMSPUtil(instance, Preconditions.checkNotNullFromComponent(applicationComponent.provideSPUtil()));
    BaseActivity_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
    BMCourseManagementFeeSettingActivity_MembersInjector.injectMPresenter(instance, bMCourseManagementFeeSettingPresenter());
    BMCourseManagementFeeSettingActivity_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
    return instance;
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Only null-checks the module and stores nothing, so the built component does not depend on
     * it.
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

    /**
     * Throws IllegalStateException if applicationComponent(...) was never called on this builder.
     */
    public BMCourseManagementFeeSettingComponent build() {
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerBMCourseManagementFeeSettingComponent(applicationComponent);
    }
  }
}
