/*
 * Implements the add-prescription component on top of an ApplicationComponent, which supplies the
 * API client, user storage and SP utility. The Builder must receive that component before build.
 * bm_inject then fills the activity's base-class fields first and its own fields second, and
 * builds a new presenter on every call.
 */
package com.talnozo.doctor.ui.doctor.prescription.tcm.add.prescription;

import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerBMTCMAddPrescriptionComponent implements BMTCMAddPrescriptionComponent {
  private final DaggerBMTCMAddPrescriptionComponent bMTCMAddPrescriptionComponent = this;

  private final ApplicationComponent applicationComponent;

  private DaggerBMTCMAddPrescriptionComponent(ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Constructed directly rather than through the factory, and no instance is kept, so injecting
   * twice yields two presenters.
   */
  private BMTCMAddPrescriptionPresenter bMTCMAddPrescriptionPresenter() {
    // checkNotNullFromComponent throws if ApplicationComponent returns null, so a missing
    // dependency fails at injection rather than later.
    return new BMTCMAddPrescriptionPresenter(Preconditions.checkNotNullFromComponent(applicationComponent.getCommonApi()), Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
  }

  @Override
  public void bm_inject(BMTCMAddPrescriptionActivity activity) {
    injectBMTCMAddPrescriptionActivity(activity);
  }

  private BMTCMAddPrescriptionActivity injectBMTCMAddPrescriptionActivity(
      BMTCMAddPrescriptionActivity instance) {
    BaseActivity_MembersInjector.injectMSPUtil(instance, Preconditions.checkNotNullFromComponent(applicationComponent.provideSPUtil()));
    BaseActivity_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
    BMTCMAddPrescriptionActivity_MembersInjector.injectMPresenter(instance, bMTCMAddPrescriptionPresenter());
    // getUserStorage is called again here, so whether this field and the base-class field share
    // one object depends on ApplicationComponent.
    BMTCMAddPrescriptionActivity_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
    return instance;
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * The module is null-checked and then ignored, because nothing in this component is drawn from
     * it.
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

    public BMTCMAddPrescriptionComponent build() {
      // Throws if applicationComponent was never set.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerBMTCMAddPrescriptionComponent(applicationComponent);
    }
  }
}
