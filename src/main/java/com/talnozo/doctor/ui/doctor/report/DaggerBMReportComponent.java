/*
 * Builds report-screen injection from an ApplicationComponent. The builder requires that
 * component, and injection takes the shared preference helper, user storage and API from it.
 * Injection fills the base activity fields first, then gives the activity a new presenter.
 */
package com.talnozo.doctor.ui.doctor.report;

import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerBMReportComponent implements BMReportComponent {
  private final ApplicationComponent applicationComponent;

  private final DaggerBMReportComponent bMReportComponent = this;

  private DaggerBMReportComponent(
      ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  private BMReportPresenter bMReportPresenter() {
    // A new presenter is built on every call; a null API from the application component fails the
    // check.
    return new BMReportPresenter(Preconditions.checkNotNullFromComponent(applicationComponent.getCommonApi()));
  }

  @Override
  public void BM_inject(BMReportActivity reportActivity) {
    injectBMReportActivity(reportActivity);
  }

  private BMReportActivity injectBMReportActivity(BMReportActivity instance) {
    // Each dependency from the application component is null-checked before it is set.
    BaseActivity_MembersInjector.injectMSPUtil(instance, Preconditions.checkNotNullFromComponent(applicationComponent.provideSPUtil()));
    BaseActivity_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
    BMReportActivity_MembersInjector.injectMPresenter(instance, bMReportPresenter());
    return instance;
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * The module is only null-checked and never stored, because nothing from it is used.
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

    public BMReportComponent build() {
      // build fails if applicationComponent was never supplied.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerBMReportComponent(applicationComponent);
    }
  }
}
