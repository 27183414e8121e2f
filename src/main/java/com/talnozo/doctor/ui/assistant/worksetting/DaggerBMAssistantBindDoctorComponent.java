/*
 * Dagger component implementation whose Builder collects the required ApplicationComponent.
 * bm_inject sets the activity's base-class SP util and user storage from that component, then a
 * newly built presenter. ActivityModule supplies none of these bindings, so the module passed to
 * the builder is only null-checked and then dropped.
 */
package com.talnozo.doctor.ui.assistant.worksetting;

import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerBMAssistantBindDoctorComponent implements BMAssistantBindDoctorComponent {
  private final ApplicationComponent applicationComponent;

  private final DaggerBMAssistantBindDoctorComponent bMAssistantBindDoctorComponent = this;

  private DaggerBMAssistantBindDoctorComponent(Builder builder) {
    this.applicationComponent = builder.applicationComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new presenter on every call; checkNotNullFromComponent throws if ApplicationComponent
   * returns null for the common api.
   */
  private BMAssistantBindDoctorPresenter bMAssistantBindDoctorPresenter() {
    return new BMAssistantBindDoctorPresenter(Preconditions.checkNotNullFromComponent(applicationComponent.getCommonApi()));
  }

  @Override
  public void bm_inject(BMAssistantBindDoctorActivity activity) {
    injectBMAssistantBindDoctorActivity(activity);
  }

  private BMAssistantBindDoctorActivity injectBMAssistantBindDoctorActivity(BMAssistantBindDoctorActivity instance) {
    // Fields are set in order: SP util, user storage, then presenter, with each provided value
    // null-checked first.
    BaseActivity_MembersInjector.injectMSPUtil(instance, Preconditions.checkNotNullFromComponent(applicationComponent.provideSPUtil()));
    BaseActivity_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
    BMAssistantBindDoctorActivity_MembersInjector.injectMPresenter(instance, bMAssistantBindDoctorPresenter());
    return instance;
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Kept so existing builder chains still compile; it rejects null but stores nothing.
     */
    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // A null component fails immediately here rather than later during injection.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public BMAssistantBindDoctorComponent build() {
      // Throws IllegalStateException if applicationComponent was never called, so build cannot
      // yield a component without its dependency.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerBMAssistantBindDoctorComponent(this);
    }
  }
}
