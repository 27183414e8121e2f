/*
 * Implements the search component. The builder needs an ApplicationComponent, and build() fails
 * without one. bm_inject sets the activity's SP util and user storage from the application
 * component, then gives it a new presenter built on the application's BMCommonApi. Nothing is
 * cached, so each bm_inject call makes another presenter. Each value taken from the application
 * component is null-checked before use.
 */
package com.talnozo.doctor.ui.doctor.reservation.search;

import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerBMSearchReservationComponent implements BMSearchReservationComponent {
  private final DaggerBMSearchReservationComponent bMSearchReservationComponent = this;

  private final ApplicationComponent applicationComponent;

  private DaggerBMSearchReservationComponent(ApplicationComponent applicationComponent) {
    this.applicationComponent = applicationComponent;

  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void bm_inject(BMSearchReservationActivity activity) {
    injectBMSearchReservationActivity(activity);
  }

  private BMSearchReservationPresenter bMSearchReservationPresenter() {
    // checkNotNullFromComponent fails if the application component returns a null BMCommonApi.
    return new BMSearchReservationPresenter(Preconditions.checkNotNullFromComponent(applicationComponent.getCommonApi()));
  }

  private BMSearchReservationActivity injectBMSearchReservationActivity(
      BMSearchReservationActivity instance) {
    // The base-class fields are set first and the presenter last, following
    // BMSearchReservationActivity_MembersInjector.injectMembers.
    BaseActivity_MembersInjector.injectMSPUtil(instance, Preconditions.checkNotNullFromComponent(applicationComponent.provideSPUtil()));
    BaseActivity_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
    BMSearchReservationActivity_MembersInjector.injectMPresenter(instance, bMSearchReservationPresenter());
    return instance;
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      // The module is only null-checked and is not stored, since nothing this component provides
      // comes from it.
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public BMSearchReservationComponent build() {
      // This fails when applicationComponent(...) was never called.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerBMSearchReservationComponent(applicationComponent);
    }
  }
}
