/*
 * Implements the add-screen component around an application component that the builder requires.
 * bm_inject fills the two base-class fields and then the activity's presenter and user storage. It
 * builds a new presenter on each call using the application component's common API. Each value
 * taken from the application component passes through checkNotNullFromComponent, which throws if
 * the component returns null.
 */
package com.talnozo.doctor.ui.doctor.assistant.add;

import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerBMStudentAssistantAddComponent implements BMStudentAssistantAddComponent {
  private final ApplicationComponent applicationComponent;

  private final DaggerBMStudentAssistantAddComponent bMStudentAssistantAddComponent = this;

  private DaggerBMStudentAssistantAddComponent(
      ApplicationComponent applicationComponentParam) {

    this.applicationComponent = applicationComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void bm_inject(BMStudentAssistantAddActivity activity) {
    injectBMStudentAssistantAddActivity(activity);
  }

  private BMStudentAssistantAddActivity injectBMStudentAssistantAddActivity(
      BMStudentAssistantAddActivity instance) {
    BaseActivity_MembersInjector.injectMSPUtil(instance, Preconditions.checkNotNullFromComponent(applicationComponent.provideSPUtil()));
    BaseActivity_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
    BMStudentAssistantAddActivity_MembersInjector.injectMPresenter(instance, bMStudentAssistantAddPresenter());
    BMStudentAssistantAddActivity_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
    return instance;
  }

  private BMStudentAssistantAddPresenter bMStudentAssistantAddPresenter() {
    // A new presenter for every injection; nothing is kept between calls.
    return new BMStudentAssistantAddPresenter(Preconditions.checkNotNullFromComponent(applicationComponent.getCommonApi()));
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

    public BMStudentAssistantAddComponent build() {
      // Throws if applicationComponent was never called on this builder.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerBMStudentAssistantAddComponent(applicationComponent);
    }
  }
}
