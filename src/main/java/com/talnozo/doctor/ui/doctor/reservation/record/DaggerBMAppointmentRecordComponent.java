/*
 * Implements the record screen's injector on top of an ApplicationComponent, which supplies the
 * common api, the shared-preferences helper and the user storage. Each bm_inject call builds a new
 * presenter for its target and sets the fields through the static member-injector setters. Nothing
 * is cached here, so the activity and each page fragment get separate presenter instances. The
 * Builder requires the application component and only null-checks the activity module.
 */
package com.talnozo.doctor.ui.doctor.reservation.record;

import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;
import com.talnozo.doctor.ui.BaseFragment_MembersInjector;
import com.talnozo.doctor.ui.doctor.reservation.record.fragment.BMAppointmentRecordStateFragment;
import com.talnozo.doctor.ui.doctor.reservation.record.fragment.BMAppointmentRecordStateFragment_MembersInjector;
import com.talnozo.doctor.ui.doctor.reservation.record.fragment.BMAppointmentRecordStatePresenter;

import dagger.internal.Preconditions;

public final class DaggerBMAppointmentRecordComponent implements BMAppointmentRecordComponent {
  private final ApplicationComponent applicationComponent;

  private final DaggerBMAppointmentRecordComponent bMAppointmentRecordComponent = this;

  private DaggerBMAppointmentRecordComponent(ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  private BMAppointmentRecordPresenter bMAppointmentRecordPresenter() {
    // checkNotNullFromComponent throws if the application component returns null, so a missing api
    // fails at injection time rather than at first use.
    return new BMAppointmentRecordPresenter(Preconditions.checkNotNullFromComponent(applicationComponent.getCommonApi()));
  }

  private BMAppointmentRecordStatePresenter bMAppointmentRecordStatePresenter() {
    return new BMAppointmentRecordStatePresenter(Preconditions.checkNotNullFromComponent(applicationComponent.getCommonApi()));
  }

  @Override
  public void bm_inject(BMAppointmentRecordActivity mactive) {
    injectBMAppointmentRecordActivity(mactive);
  }

  @Override
  public void bm_inject(BMAppointmentRecordStateFragment fragment) {
    injectBMAppointmentRecordStateFragment(fragment);
  }

  /**
   * Same order as BMAppointmentRecordActivity_MembersInjector: base-class fields first, then the
   * presenter and the activity's own user storage, each read fresh from the application component.
   */
  private BMAppointmentRecordActivity injectBMAppointmentRecordActivity(
      BMAppointmentRecordActivity instance) {
    BaseActivity_MembersInjector.injectMSPUtil(instance, Preconditions.checkNotNullFromComponent(applicationComponent.provideSPUtil()));
    BaseActivity_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
    BMAppointmentRecordActivity_MembersInjector.injectMPresenter(instance, bMAppointmentRecordPresenter());
    BMAppointmentRecordActivity_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
    return instance;
  }

  /**
   * A fragment gets only its base-class user storage and a new state presenter built from the same
   * api.
   */
  private BMAppointmentRecordStateFragment injectBMAppointmentRecordStateFragment(
      BMAppointmentRecordStateFragment instance) {
    BaseFragment_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
    BMAppointmentRecordStateFragment_MembersInjector.injectMPresenter(instance, bMAppointmentRecordStatePresenter());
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

    /**
     * The module is never stored, yet a null argument still throws.
     */
    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * Throws IllegalStateException if applicationComponent was never set.
     */
    public BMAppointmentRecordComponent build() {
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerBMAppointmentRecordComponent(applicationComponent);
    }
  }
}
