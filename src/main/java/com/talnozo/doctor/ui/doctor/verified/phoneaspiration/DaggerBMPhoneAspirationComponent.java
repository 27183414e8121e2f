/*
 * Implements BMPhoneAspirationComponent by reading every dependency from an ApplicationComponent
 * supplied through the Builder. bm_inject sets the activity's base fields for the SP utility and
 * user storage, then a newly constructed presenter and the user storage again, in the same order
 * as the members injector. Each value taken from the application component is null-checked before
 * use.
 */
package com.talnozo.doctor.ui.doctor.verified.phoneaspiration;

import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerBMPhoneAspirationComponent implements BMPhoneAspirationComponent {
  private final ApplicationComponent applicationComponent;

  private final DaggerBMPhoneAspirationComponent bMPhoneAspirationComponent = this;

  private DaggerBMPhoneAspirationComponent(ApplicationComponent applicationComponent) {
    this.applicationComponent = applicationComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * No caching: each injection constructs a new presenter from the application component's API,
   * bus and user storage.
   */
  private BMPhoneAspirationPresenter bMPhoneAspirationPresenter() {
    return new BMPhoneAspirationPresenter(Preconditions.checkNotNullFromComponent(applicationComponent.getCommonApi()), Preconditions.checkNotNullFromComponent(applicationComponent.getBus()), Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
  }

  @Override
  public void bm_inject(BMPhoneAspirationActivity mActivity) {
    injectBMPhoneAspirationActivity(mActivity);
  }

  /**
   * Returns the same instance it was given, after all four fields are set.
   */
  private BMPhoneAspirationActivity injectBMPhoneAspirationActivity(
      BMPhoneAspirationActivity instance) {
    BaseActivity_MembersInjector.injectMSPUtil(instance, Preconditions.checkNotNullFromComponent(applicationComponent.provideSPUtil()));
    BaseActivity_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
    BMPhoneAspirationActivity_MembersInjector.injectMPresenter(instance, bMPhoneAspirationPresenter());
    BMPhoneAspirationActivity_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
    return instance;
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * The module is only null-checked and then ignored, because no binding in this component reads
     * from it.
     */
    @Deprecated
    public Builder activityModule(ActivityModule module) {
      Preconditions.checkNotNull(module);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public BMPhoneAspirationComponent build() {
      // build fails if applicationComponent was never set, so applicationComponent must be called
      // before build.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerBMPhoneAspirationComponent(applicationComponent);
    }
  }
}
