/*
 * Builds the herbs-screen injector from an ApplicationComponent and uses it to fill a
 * BMTCMAddHerbsActivity's fields. bm_inject first writes the base-class SP util and user storage.
 * It then writes a presenter made from the common API and user storage, and last the activity's
 * own user storage. No value is kept between calls, so each injection gets a new presenter.
 */
package com.talnozo.doctor.ui.doctor.prescription.tcm.add.herbs;

import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.checkNotNull;
import static dagger.internal.Preconditions.checkNotNullFromComponent;

import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;

public final class DaggerBMTCMAddHerbsComponent implements BMTCMAddHerbsComponent {
  private final ApplicationComponent applicationComponent;

  private final DaggerBMTCMAddHerbsComponent bMTCMAddHerbsComponent = this;

  private DaggerBMTCMAddHerbsComponent(ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  private BMTCMAddHerbsPresenter bMTCMAddHerbsPresenter() {
    // checkNotNullFromComponent throws NullPointerException if the application component returns
    // null for either dependency.
    return new BMTCMAddHerbsPresenter(checkNotNullFromComponent(applicationComponent.getCommonApi()), checkNotNullFromComponent(applicationComponent.getUserStorage()));
  }

  @Override
  public void bm_inject(BMTCMAddHerbsActivity mActivity) {
    injectBMTCMAddHerbsActivity(mActivity);
  }

  /**
   * Base-class fields are set before the activity's own, and the user storage is requested from
   * the application component twice.
   */
  private BMTCMAddHerbsActivity injectBMTCMAddHerbsActivity(BMTCMAddHerbsActivity instance) {
    BaseActivity_MembersInjector.injectMSPUtil(instance, checkNotNullFromComponent(applicationComponent.provideSPUtil()));
    BaseActivity_MembersInjector.injectMUserStorage(instance, checkNotNullFromComponent(applicationComponent.getUserStorage()));
    BMTCMAddHerbsActivity_MembersInjector.injectMPresenter(instance, bMTCMAddHerbsPresenter());
    BMTCMAddHerbsActivity_MembersInjector.injectMUserStorage(instance, checkNotNullFromComponent(applicationComponent.getUserStorage()));
    return instance;
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * The module is only checked for null and then dropped; nothing in the component reads it.
     */
    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      checkNotNull(activityModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = checkNotNull(applicationComponent);
      return this;
    }

    /**
     * Throws IllegalStateException if applicationComponent(...) was never called on this builder.
     */
    public BMTCMAddHerbsComponent build() {
      checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerBMTCMAddHerbsComponent(applicationComponent);
    }
  }
}
