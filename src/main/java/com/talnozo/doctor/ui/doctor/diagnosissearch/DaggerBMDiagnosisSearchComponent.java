/*
 * Supplies the diagnosis-search activity with its dependencies, taking every one of them from an
 * application component. The Builder must receive that component before build is called. bm_inject
 * then fills the activity's base-class fields (the shared-preferences helper and user storage) and
 * its presenter field, building a new presenter for each injection.
 */
package com.talnozo.doctor.ui.doctor.diagnosissearch;

import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerBMDiagnosisSearchComponent implements BMDiagnosisSearchComponent {
  private final DaggerBMDiagnosisSearchComponent bMDiagnosisSearchComponent = this;

  private final ApplicationComponent applicationComponent;

  private DaggerBMDiagnosisSearchComponent(ApplicationComponent applicationComponentParam) {

    this.applicationComponent = applicationComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * A new presenter is made on every call. Each argument is null-checked, so a missing application
   * binding fails here with an exception instead of reaching the presenter.
   */
  private BMDiagnosisSearchPresenter bMDiagnosisSearchPresenter() {
    return new BMDiagnosisSearchPresenter(Preconditions.checkNotNullFromComponent(applicationComponent.getCommonApi()), Preconditions.checkNotNullFromComponent(applicationComponent.getBus()), Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
  }

  @Override
  public void bm_inject(BMDiagnosisSearchActivity instance) {
    injectBMDiagnosisSearchActivity(instance);
  }

  private BMDiagnosisSearchActivity injectBMDiagnosisSearchActivity(BMDiagnosisSearchActivity instance) {
    BaseActivity_MembersInjector.injectMSPUtil(instance, Preconditions.checkNotNullFromComponent(applicationComponent.provideSPUtil()));
    BaseActivity_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
    BMDiagnosisSearchActivity_MembersInjector.injectMPresenter(instance, bMDiagnosisSearchPresenter());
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
      // A null component is rejected at once rather than later in build.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public BMDiagnosisSearchComponent build() {
      // Throws IllegalStateException when applicationComponent was never called, since every
      // binding in this component depends on it.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerBMDiagnosisSearchComponent(applicationComponent);
    }
  }
}
