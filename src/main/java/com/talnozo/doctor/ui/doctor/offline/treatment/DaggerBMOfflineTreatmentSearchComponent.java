/*
 * Injects a BMOfflineTreatmentSearchActivity with a BMOfflineTreatmentSearchPresenter built from
 * the ApplicationComponent's api, bus and user storage. The Builder must be given that component
 * before build(). bm_inject first sets the base activity fields, then the presenter. The presenter
 * is created by calling its constructor directly, not through
 * BMOfflineTreatmentSearchPresenter_Factory, and a new one is made for every injection.
 */
package com.talnozo.doctor.ui.doctor.offline.treatment;

import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerBMOfflineTreatmentSearchComponent implements BMOfflineTreatmentSearchComponent {
  private final ApplicationComponent applicationComponent;

  private DaggerBMOfflineTreatmentSearchComponent(ApplicationComponent applicationComponent) {
    this.applicationComponent = applicationComponent;

  }

  public static Builder builder() {
    return new Builder();
  }

  private BMOfflineTreatmentSearchPresenter bMOfflineTreatmentSearchPresenter() {
    // Each argument is null-checked. The presenter reads the doctor id from this storage on every
    // search.
    return new BMOfflineTreatmentSearchPresenter(Preconditions.checkNotNullFromComponent(applicationComponent.getCommonApi()), Preconditions.checkNotNullFromComponent(applicationComponent.getBus()), Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
  }

  @Override
  public void bm_inject(BMOfflineTreatmentSearchActivity activity) {
    // Must run before the activity uses its presenter, since that field stays null until
    // injection.
    injectBMOfflineTreatmentSearchActivity(activity);
  }

  private BMOfflineTreatmentSearchActivity injectBMOfflineTreatmentSearchActivity(BMOfflineTreatmentSearchActivity instance) {
    BaseActivity_MembersInjector.injectMSPUtil(instance, Preconditions.checkNotNullFromComponent(applicationComponent.provideSPUtil()));
    BaseActivity_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
    BMOfflineTreatmentSearchActivity_MembersInjector.injectMPresenter(instance, bMOfflineTreatmentSearchPresenter());
    return instance;
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      // The module is checked for null and then ignored.
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public BMOfflineTreatmentSearchComponent build() {
      // A missing applicationComponent fails here with IllegalStateException instead of later
      // inside an injection.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerBMOfflineTreatmentSearchComponent(applicationComponent);
    }
  }
}
