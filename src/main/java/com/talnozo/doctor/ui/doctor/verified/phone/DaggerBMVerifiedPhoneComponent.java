/*
 * Implements BMVerifiedPhoneComponent by pulling every dependency from an ApplicationComponent and
 * wiring it into a BMVerifiedPhoneActivity. The Builder requires the application component and
 * then build() creates the component. Each bm_inject call builds a new presenter and writes the
 * base-class fields before the activity's own fields.
 */
package com.talnozo.doctor.ui.doctor.verified.phone;

import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerBMVerifiedPhoneComponent implements BMVerifiedPhoneComponent {
  private final ApplicationComponent applicationComponent;

  /**
   * Self-reference that nothing else in this class reads.
   */
  private final DaggerBMVerifiedPhoneComponent bMVerifiedPhoneComponent = this;

  private DaggerBMVerifiedPhoneComponent(ApplicationComponent applicationComponentParam) {

    this.applicationComponent = applicationComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * A new presenter is built on every call, so two injections get two separate presenters.
   */
  private BMVerifiedPhonePresenter bMVerifiedPhonePresenter() {
    // Each checkNotNullFromComponent fails with an exception if the application component returns
    // null.
    return new BMVerifiedPhonePresenter(Preconditions.checkNotNullFromComponent(applicationComponent.getCommonApi()), Preconditions.checkNotNullFromComponent(applicationComponent.getBus()), Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
  }

  @Override
  public void bm_inject(BMVerifiedPhoneActivity activity) {
    injectBMVerifiedPhoneActivity(activity);
  }

  private BMVerifiedPhoneActivity injectBMVerifiedPhoneActivity(
      BMVerifiedPhoneActivity instance) {
    // Same order as BMVerifiedPhoneActivity_MembersInjector.injectMembers: the two base fields
    // come first, then the presenter and the activity's own user storage.
    BaseActivity_MembersInjector.injectMSPUtil(instance, Preconditions.checkNotNullFromComponent(applicationComponent.provideSPUtil()));
    BaseActivity_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
    BMVerifiedPhoneActivity_MembersInjector.injectMPresenter(instance, bMVerifiedPhonePresenter());
    BMVerifiedPhoneActivity_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
    return instance;
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * The module is only null-checked and then dropped, because nothing in this component reads
     * from ActivityModule.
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

    public BMVerifiedPhoneComponent build() {
      // Throws if applicationComponent(...) was never called, so the component cannot be built
      // without its one dependency.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerBMVerifiedPhoneComponent(applicationComponent);
    }
  }
}
