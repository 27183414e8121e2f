/*
 * Puts together the screen's dependencies using only an ApplicationComponent. The Builder requires
 * that component before build. bm_inject sets the base-class fields, a new presenter and the
 * activity's own user storage. Each value read from the application component is checked for null.
 */
package com.talnozo.doctor.ui.doctor.reservation.add;

import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;

import dagger.internal.Preconditions;

@SuppressWarnings("unchecked")
public final class DaggerBMAddNewReservationComponent implements BMAddNewReservationComponent {
  private final ApplicationComponent applicationComponent;

  private DaggerBMAddNewReservationComponent(
      ApplicationComponent applicationComponent) {
    this.applicationComponent = applicationComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  private BMAddNewReservationPresenter bMAddNewReservationPresenter() {
    // Each call creates a new presenter; nothing here caches it, so injecting twice gives the
    // activity a different instance.
    return new BMAddNewReservationPresenter(Preconditions.checkNotNullFromComponent(applicationComponent.getCommonApi()));
  }

  @Override
  public void bm_inject(BMAddNewReservationActivity activity) {
    injectBMAddNewReservationActivity(activity);
  }

  private BMAddNewReservationActivity injectBMAddNewReservationActivity(
      BMAddNewReservationActivity instance) {
    BaseActivity_MembersInjector.injectMSPUtil(instance, Preconditions.checkNotNullFromComponent(applicationComponent.provideSPUtil()));
    // getUserStorage is called here and again below, once for the base-class field and once for
    // the activity's field.
    BaseActivity_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
    BMAddNewReservationActivity_MembersInjector.injectMPresenter(instance, bMAddNewReservationPresenter());
    BMAddNewReservationActivity_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
    return instance;
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * The module is checked for null and then dropped; none of the bindings here read from it.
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

    public BMAddNewReservationComponent build() {
      // Throws if applicationComponent was never set on this builder.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerBMAddNewReservationComponent(applicationComponent);
    }
  }
}
