/*
 * Dagger component that injects BMHistoryPrescriptionDetailActivity using dependencies exposed by
 * ApplicationComponent. Builder collects the ApplicationComponent, and build refuses to proceed
 * without it. bm_inject fills the activity's BaseActivity fields first, then its own presenter and
 * user-storage fields. Every injection builds a new presenter, with no scoping or caching.
 */
package com.talnozo.doctor.ui.doctor.patient.record.detail.prescription;

import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerBMHistoryPrescriptionDetailComponent implements BMHistoryPrescriptionDetailComponent {
  private final ApplicationComponent applicationComponent;

  private final DaggerBMHistoryPrescriptionDetailComponent bMHistoryPrescriptionDetailComponent = this;

  private DaggerBMHistoryPrescriptionDetailComponent(ApplicationComponent applicationComponentParam) {

    this.applicationComponent = applicationComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  private BMHistoryPrescriptionDetailPresenter bMHistoryPrescriptionDetailPresenter() {
    // Each call constructs a new presenter. checkNotNullFromComponent throws NullPointerException
    // if the application component returns null for any of the three dependencies.
    return new BMHistoryPrescriptionDetailPresenter(
        Preconditions.checkNotNullFromComponent(applicationComponent.getCommonApi()),
        Preconditions.checkNotNullFromComponent(applicationComponent.getBus()),
        Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
  }

  @Override
  public void bm_inject(BMHistoryPrescriptionDetailActivity activity) {
    injectBMHistoryPrescriptionDetailActivity(activity);
  }

  private BMHistoryPrescriptionDetailActivity injectBMHistoryPrescriptionDetailActivity(BMHistoryPrescriptionDetailActivity instance) {
    // getUserStorage is requested twice: once for the BaseActivity field and once for the
    // activity's own userStorage field.
    BaseActivity_MembersInjector.injectMSPUtil(instance, Preconditions.checkNotNullFromComponent(applicationComponent.provideSPUtil()));
    BaseActivity_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
    BMHistoryPrescriptionDetailActivity_MembersInjector.injectMPresenter(instance, bMHistoryPrescriptionDetailPresenter());
    BMHistoryPrescriptionDetailActivity_MembersInjector.injectUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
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

    public BMHistoryPrescriptionDetailComponent build() {
      // Throws IllegalStateException if applicationComponent(...) was never called on this
      // builder.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerBMHistoryPrescriptionDetailComponent(applicationComponent);
    }
  }
}
