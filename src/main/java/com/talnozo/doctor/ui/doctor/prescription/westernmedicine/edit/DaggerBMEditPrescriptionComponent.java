/*
 * Wires the edit-prescription activity from an application component. The builder requires that
 * component, and build fails if it was not set. Injection fills the base activity fields first,
 * then the activity's own presenter and user storage. Each dependency is requested from the
 * application component at injection time, and each injection builds a new presenter.
 */
package com.talnozo.doctor.ui.doctor.prescription.westernmedicine.edit;

import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerBMEditPrescriptionComponent implements BMEditPrescriptionComponent {
    private final DaggerBMEditPrescriptionComponent bMEditPrescriptionComponent = this;

  private final ApplicationComponent applicationComponent;

  private DaggerBMEditPrescriptionComponent(ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new presenter on each call. checkNotNullFromComponent throws as soon as the
   * application component returns null for the API, bus or storage.
   */
  private BMEditPrescriptionPresenter bMEditPrescriptionPresenter() {
    return new BMEditPrescriptionPresenter(
        Preconditions.checkNotNullFromComponent(applicationComponent.getCommonApi()), Preconditions.checkNotNullFromComponent(applicationComponent.getBus()), Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
  }

  @Override
  public void bm_inject(BMEditPrescriptionActivity activity) {
    injectBMEditPrescriptionActivity(activity);
  }

  /**
   * Sets the base class fields (SP util and user storage) before the subclass fields. The user
   * storage is fetched once for each of the two fields that hold it.
   */
  private BMEditPrescriptionActivity injectBMEditPrescriptionActivity(BMEditPrescriptionActivity instance) {
    BaseActivity_MembersInjector.injectMSPUtil(instance, Preconditions.checkNotNullFromComponent(applicationComponent.provideSPUtil()));
    BaseActivity_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
    BMEditPrescriptionActivity_MembersInjector.injectMPresenter(instance, bMEditPrescriptionPresenter());
    BMEditPrescriptionActivity_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
    return instance;
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * The module is only null-checked and then dropped; build never reads it.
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
     * Fails with an exception if applicationComponent(...) was never called.
     */
    public BMEditPrescriptionComponent build() {
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerBMEditPrescriptionComponent(applicationComponent);
    }
  }
}
