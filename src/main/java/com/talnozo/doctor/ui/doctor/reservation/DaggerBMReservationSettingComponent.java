/*
 * Implements the reservation setting component by wiring the activity's fields from an application
 * component. The builder must receive an application component before build. The activity module
 * is only null-checked and is not stored. Each bm_inject call creates a new presenter over the
 * application's common API, and takes the SP utility and user storage from the application
 * component, rejecting null results.
 */
package com.talnozo.doctor.ui.doctor.reservation;

import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerBMReservationSettingComponent implements BMReservationSettingComponent {
  private final ApplicationComponent applicationComponent;

  private final DaggerBMReservationSettingComponent bMReservationSettingComponent = this;

  private DaggerBMReservationSettingComponent(ApplicationComponent applicationComponentParam) {

    this.applicationComponent = applicationComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  private BMReservationSettingPresenter bMReservationSettingPresenter() {
    // A new presenter per call, so each injected activity gets its own page counter and
    // disposables.
    return new BMReservationSettingPresenter(Preconditions.checkNotNullFromComponent(applicationComponent.getCommonApi()));
  }

  @Override
  public void bm_inject(BMReservationSettingActivity target) {
    injectBMReservationSettingActivity(target);
  }

  private BMReservationSettingActivity injectBMReservationSettingActivity(
      BMReservationSettingActivity instance) {
    BaseActivity_MembersInjector.injectMSPUtil(instance, Preconditions.checkNotNullFromComponent(applicationComponent.provideSPUtil()));
    BaseActivity_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
    BMReservationSettingActivity_MembersInjector.injectMPresenter(instance, bMReservationSettingPresenter());
    // User storage is fetched a second time for the activity's own field, so that field holds
    // whatever the application component returns on this call.
    BMReservationSettingActivity_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
    return instance;
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      // The module is null-checked and then discarded; the component is built from the application
      // component alone.
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public BMReservationSettingComponent build() {
      // Throws if applicationComponent was never set on the builder.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerBMReservationSettingComponent(applicationComponent);
    }
  }
}
