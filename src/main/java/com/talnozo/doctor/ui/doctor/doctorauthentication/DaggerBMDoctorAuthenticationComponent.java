/*
 * Implements the authentication component by building each presenter from the application
 * component's getters and writing it, along with shared services, into the activity or a fragment.
 * Each inject call creates a new presenter, so the activity and the two fragments never share one,
 * and injecting the same object twice replaces its presenter. The Builder needs only the
 * application component and discards the activity module and the screen module after a null check.
 * Every value read from the application component goes through checkNotNullFromComponent, so a
 * null from a getter fails during injection rather than later.
 */
package com.talnozo.doctor.ui.doctor.doctorauthentication;

import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;
import com.talnozo.doctor.ui.BaseFragment_MembersInjector;
import com.talnozo.doctor.ui.doctor.doctorauthentication.auth.BMDoctorAuthenticationAuthFragment;
import com.talnozo.doctor.ui.doctor.doctorauthentication.auth.BMDoctorAuthenticationAuthFragment_MembersInjector;
import com.talnozo.doctor.ui.doctor.doctorauthentication.auth.BMDoctorAuthenticationAuthPresenter;
import com.talnozo.doctor.ui.doctor.doctorauthentication.basic.BMDoctorAuthenticationBasicPresenter;
import com.talnozo.doctor.ui.doctor.doctorauthentication.basic.BMDoctorAuthenticationFragment;
import com.talnozo.doctor.ui.doctor.doctorauthentication.basic.BMDoctorAuthenticationFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerBMDoctorAuthenticationComponent implements BMDoctorAuthenticationComponent {
  private final ApplicationComponent applicationComponent;

  private final DaggerBMDoctorAuthenticationComponent bMDoctorAuthenticationComponent = this;

  /**
   * Private, so instances come only from Builder.build.
   */
  private DaggerBMDoctorAuthenticationComponent(ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Returns a new presenter on each call, and nothing here caches it.
   */
  private BMDoctorAuthenticationPresenter bMDoctorAuthenticationPresenter() {
    return new BMDoctorAuthenticationPresenter(Preconditions.checkNotNullFromComponent(applicationComponent.getCommonApi()), Preconditions.checkNotNullFromComponent(applicationComponent.getBus()), Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
  }

  /**
   * Takes the same three dependencies as the activity presenter, in the same order, for the
   * basic-info page.
   */
  private BMDoctorAuthenticationBasicPresenter bMDoctorAuthenticationBasicPresenter() {
    return new BMDoctorAuthenticationBasicPresenter(Preconditions.checkNotNullFromComponent(applicationComponent.getCommonApi()), Preconditions.checkNotNullFromComponent(applicationComponent.getBus()), Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
  }

  /**
   * Builds the presenter for the authorization page from the same three dependencies.
   */
  private BMDoctorAuthenticationAuthPresenter bMDoctorAuthenticationAuthPresenter() {
    return new BMDoctorAuthenticationAuthPresenter(Preconditions.checkNotNullFromComponent(applicationComponent.getCommonApi()), Preconditions.checkNotNullFromComponent(applicationComponent.getBus()), Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
  }

  @Override
  public void inject(BMDoctorAuthenticationActivity bMDoctorAuthenticationActivity) {
    injectBMDoctorAuthenticationActivity(bMDoctorAuthenticationActivity);
  }

  @Override
  public void inject(BMDoctorAuthenticationFragment bmDoctorAuthenticationFragment) {
    injectBMDoctorAuthenticationFragment(bmDoctorAuthenticationFragment);
  }

  @Override
  public void inject(BMDoctorAuthenticationAuthFragment bmDoctorAuthenticationAuthFragment) {
    injectBMDoctorAuthenticationAuthFragment(bmDoctorAuthenticationAuthFragment);
  }

  /**
   * Base class fields are set first, then the activity's own presenter. The SP utility comes from
   * provideSPUtil and the user storage from getUserStorage.
   */
  private BMDoctorAuthenticationActivity injectBMDoctorAuthenticationActivity(
      BMDoctorAuthenticationActivity instance) {
    BaseActivity_MembersInjector.injectMSPUtil(instance, Preconditions.checkNotNullFromComponent(applicationComponent.provideSPUtil()));
    BaseActivity_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
    BMDoctorAuthenticationActivity_MembersInjector.injectMPresenter(instance, bMDoctorAuthenticationPresenter());
    return instance;
  }

  private BMDoctorAuthenticationFragment injectBMDoctorAuthenticationFragment(
      BMDoctorAuthenticationFragment instance) {
    // getUserStorage() is called separately for the base fragment field and for the fragment's own
    // storage field.
    BaseFragment_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
    BMDoctorAuthenticationFragment_MembersInjector.injectMPresenter(instance, bMDoctorAuthenticationBasicPresenter());
    BMDoctorAuthenticationFragment_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
    return instance;
  }

  private BMDoctorAuthenticationAuthFragment injectBMDoctorAuthenticationAuthFragment(
      BMDoctorAuthenticationAuthFragment instance) {
    BaseFragment_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
    BMDoctorAuthenticationAuthFragment_MembersInjector.injectMPresenter(instance, bMDoctorAuthenticationAuthPresenter());
    BMDoctorAuthenticationAuthFragment_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
    return instance;
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * The argument is only checked for null and is not stored. A null argument throws, and any
     * other value has no effect.
     */
    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * Behaves like activityModule: a null argument throws and any other value is discarded, so the
     * module's activity reference never reaches the injected objects.
     */
    @Deprecated
    public Builder bMDoctorAuthenticationMoudle(
        BMDoctorAuthenticationMoudle bMDoctorAuthenticationMoudle) {
      Preconditions.checkNotNull(bMDoctorAuthenticationMoudle);
      return this;
    }

    /**
     * This is the only required input, and a null argument throws here rather than at build.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public BMDoctorAuthenticationComponent build() {
      // Throws IllegalStateException if applicationComponent was never set.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerBMDoctorAuthenticationComponent(applicationComponent);
    }
  }
}
