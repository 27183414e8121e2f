/*
 * Implements BMStudentAssistantComponent on top of an ApplicationComponent: the Builder takes the
 * application component, build checks that it was set, and bm_inject fills the activity's fields.
 * Every dependency is read from the application component at injection time and checked for null.
 * The presenter is created new for each injection and is not kept by the component.
 */
package com.talnozo.doctor.ui.doctor.assistant;

import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerBMStudentAssistantComponent implements BMStudentAssistantComponent {
  private final DaggerBMStudentAssistantComponent bMStudentAssistantComponent = this;

  private final ApplicationComponent applicationComponent;

  private DaggerBMStudentAssistantComponent(ApplicationComponent applicationComponent) {
    this.applicationComponent = applicationComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  private BMStudentAssistantPresenter bMStudentAssistantPresenter() {
    // Each call builds a new presenter and fails at once if the application component returns a
    // null BMCommonApi.
    return new BMStudentAssistantPresenter(Preconditions.checkNotNullFromComponent(applicationComponent.getCommonApi()));
  }

  @Override
  public void bm_inject(BMStudentAssistantActivity activity) {
    injectBMStudentAssistantActivity(activity);
  }

  private BMStudentAssistantActivity injectBMStudentAssistantActivity(
      BMStudentAssistantActivity instance) {
    BaseActivity_MembersInjector.injectMSPUtil(instance, Preconditions.checkNotNullFromComponent(applicationComponent.provideSPUtil()));
    BaseActivity_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
    BMStudentAssistantActivity_MembersInjector.injectMPresenter(instance, bMStudentAssistantPresenter());
    // getUserStorage is called again here for the activity's own field, which is separate from the
    // BaseActivity field set above.
    BMStudentAssistantActivity_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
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

    public BMStudentAssistantComponent build() {
      // Throws if applicationComponent was never supplied to the builder.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerBMStudentAssistantComponent(applicationComponent);
    }
  }
}
