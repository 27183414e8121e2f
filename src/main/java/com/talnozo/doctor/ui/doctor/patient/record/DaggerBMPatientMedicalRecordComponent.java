/*
 * Implements the activity component on top of an ApplicationComponent, which must be supplied
 * through Builder before build. Each bm_inject builds a new presenter from the application
 * component's API, bus and user storage. It then sets the activity's fields in the same order as
 * BMPatientMedicalRecordActivity_MembersInjector: the two inherited fields first, then the
 * presenter and the user storage.
 */
package com.talnozo.doctor.ui.doctor.patient.record;

import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;

import dagger.internal.Preconditions;

@SuppressWarnings("unchecked")
public final class DaggerBMPatientMedicalRecordComponent implements BMPatientMedicalRecordComponent {
  private final ApplicationComponent applicationComponent;

  private final DaggerBMPatientMedicalRecordComponent bMPatientMedicalRecordComponent = this;

  private DaggerBMPatientMedicalRecordComponent(ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void bm_inject(BMPatientMedicalRecordActivity activity) {
    injectBMPatientMedicalRecordActivity(activity);
  }

  private BMPatientMedicalRecordPresenter bMPatientMedicalRecordPresenter() {
    // Each getter's result is null-checked, so a null from the application component fails here
    // instead of inside the presenter.
    return new BMPatientMedicalRecordPresenter(Preconditions.checkNotNullFromComponent(applicationComponent.getCommonApi()), Preconditions.checkNotNullFromComponent(applicationComponent.getBus()), Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
  }

  private BMPatientMedicalRecordActivity injectBMPatientMedicalRecordActivity(
      BMPatientMedicalRecordActivity instance) {
    BaseActivity_MembersInjector.injectMSPUtil(instance, Preconditions.checkNotNullFromComponent(applicationComponent.provideSPUtil()));
    // getUserStorage is called separately for the inherited field and for the activity's own
    // field.
    BaseActivity_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
    BMPatientMedicalRecordActivity_MembersInjector.injectMPresenter(instance, bMPatientMedicalRecordPresenter());
    BMPatientMedicalRecordActivity_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
    return instance;
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * The module is null-checked and then discarded; the built component never holds it.
     */
    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // Null is rejected here at once rather than later at build.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public BMPatientMedicalRecordComponent build() {
      // Throws if applicationComponent was never set.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerBMPatientMedicalRecordComponent(applicationComponent);
    }
  }
}
