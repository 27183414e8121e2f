/*
 * Dagger component that builds and injects the questionnaire detail activity from an
 * ApplicationComponent. The builder requires the application component; the activity module is
 * only null-checked. Each bm_inject call creates a new presenter and then fills the base class
 * fields and the activity's own fields, in that order.
 */
package com.talnozo.doctor.ui.doctor.graphicinquiry.questionnaire;

import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerBMQuestionnaireDetailComponent implements BMQuestionnaireDetailComponent {
  private final ApplicationComponent applicationComponent;

  private final DaggerBMQuestionnaireDetailComponent bMQuestionnaireDetailComponent = this;

  private DaggerBMQuestionnaireDetailComponent(ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void bm_inject(BMQuestionnaireDetailActivity activity) {
    injectBMQuestionnaireDetailActivity(activity);
  }

  /**
   * Creates a new presenter on every call. A null API from the application component throws
   * instead of being passed on.
   */
  private BMQuestionnaireDetailPresenter bMQuestionnaireDetailPresenter() {
    return new BMQuestionnaireDetailPresenter(Preconditions.checkNotNullFromComponent(applicationComponent.getCommonApi()));
  }

  private BMQuestionnaireDetailActivity injectBMQuestionnaireDetailActivity(
      BMQuestionnaireDetailActivity instance) {
    // Base-class fields are filled first, matching the order used by the activity's members
    // injector.
    BaseActivity_MembersInjector.injectMSPUtil(instance, Preconditions.checkNotNullFromComponent(applicationComponent.provideSPUtil()));
    BaseActivity_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
    BMQuestionnaireDetailActivity_MembersInjector.injectMPresenter(instance, bMQuestionnaireDetailPresenter());
    // Fetches user storage from the application component a second time, this time for the
    // activity's own field.
    BMQuestionnaireDetailActivity_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
    return instance;
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    public BMQuestionnaireDetailComponent build() {
      // Throws IllegalStateException if applicationComponent was never set, so a component is
      // never built without its dependency.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerBMQuestionnaireDetailComponent(applicationComponent);
    }
  }
}
