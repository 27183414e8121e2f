/*
 * Builds and injects the objects for the image-diagnose screen: one activity and three fragments.
 * All dependencies come from the ApplicationComponent passed to Builder. Each bm_inject overload
 * goes to a private inject method. That method fills the base-class fields from the application
 * component and then sets a presenter built on the spot around getCommonApi(). Nothing is cached,
 * so every injection gets new presenter instances. Builder.build() needs applicationComponent() to
 * have been called first.
 */
package com.talnozo.doctor.ui.doctor.imagediagnose.main;

import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;
import com.talnozo.doctor.ui.BaseFragment_MembersInjector;
import com.talnozo.doctor.ui.doctor.imagediagnose.imagedai.BMImageDiagnoseDaiFragment;
import com.talnozo.doctor.ui.doctor.imagediagnose.imagedai.BMImageDiagnoseDaiFragment_MembersInjector;
import com.talnozo.doctor.ui.doctor.imagediagnose.imagedai.BMImageDiagnoseDaiPresenter;
import com.talnozo.doctor.ui.doctor.imagediagnose.imageend.BMImageDiagnoseEndFragment;
import com.talnozo.doctor.ui.doctor.imagediagnose.imageend.BMImageDiagnoseEndFragment_MembersInjector;
import com.talnozo.doctor.ui.doctor.imagediagnose.imageend.BMImageDiagnoseEndPresenter;
import com.talnozo.doctor.ui.doctor.imagediagnose.imageing.BMImageDiagnoseIngFragment;
import com.talnozo.doctor.ui.doctor.imagediagnose.imageing.BMImageDiagnoseIngFragment_MembersInjector;
import com.talnozo.doctor.ui.doctor.imagediagnose.imageing.BMImageDiagnoseIngPresenter;

import dagger.internal.Preconditions;

public final class DaggerBMImageDiagnoseComponent implements BMImageDiagnoseComponent {
  /**
   * This is the only source of dependencies here; every presenter and field is fetched from it at
   * the moment of injection, not held in this component.
   */
  private final ApplicationComponent applicationComponent;

  private final DaggerBMImageDiagnoseComponent bMImageDiagnoseComponent = this;

  /**
   * Private, so instances come only from Builder.build(), which has already checked that the
   * argument is non-null.
   */
  private DaggerBMImageDiagnoseComponent(ApplicationComponent applicationComponentParam) {

    this.applicationComponent = applicationComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Creates a new presenter on every call. checkNotNullFromComponent throws a NullPointerException
   * if getCommonApi() returns null, so a null never reaches the constructor.
   */
  private BMImageDiagnosePresenter bMImageDiagnosePresenter() {
    return new BMImageDiagnosePresenter(Preconditions.checkNotNullFromComponent(
        applicationComponent.getCommonApi()));
  }

  /**
   * The fragment presenters follow the same pattern: a new instance per call, each wrapping the
   * common API.
   */
  private BMImageDiagnoseDaiPresenter bMImageDiagnoseDaiPresenter() {
    return new BMImageDiagnoseDaiPresenter(Preconditions.checkNotNullFromComponent(
        applicationComponent.getCommonApi()));
  }

  private BMImageDiagnoseIngPresenter bMImageDiagnoseIngPresenter() {
    return new BMImageDiagnoseIngPresenter(Preconditions.checkNotNullFromComponent(
        applicationComponent.getCommonApi()));
  }

  private BMImageDiagnoseEndPresenter bMImageDiagnoseEndPresenter() {
    return new BMImageDiagnoseEndPresenter(Preconditions.checkNotNullFromComponent(
        applicationComponent.getCommonApi()));
  }

  /**
   * Overloads are picked by the argument's static type, so callers must pass the concrete activity
   * or fragment class.
   */
  @Override
  public void bm_inject(BMImageDiagnoseActivity activity) {
    injectBMImageDiagnoseActivity(activity);
  }

  @Override
  public void bm_inject(BMImageDiagnoseDaiFragment fragment) {
    injectBMImageDiagnoseDaiFragment(fragment);
  }

  @Override
  public void bm_inject(BMImageDiagnoseIngFragment fragment) {
    injectBMImageDiagnoseIngFragment(fragment);
  }

  @Override
  public void bm_inject(BMImageDiagnoseEndFragment fragment) {
    injectBMImageDiagnoseEndFragment(fragment);
  }

  /**
   * Sets the two BaseActivity fields first, then the presenter, and returns the same instance it
   * was given.
   */
  private BMImageDiagnoseActivity injectBMImageDiagnoseActivity(
      BMImageDiagnoseActivity instance) {
    BaseActivity_MembersInjector.injectMSPUtil(instance, Preconditions.checkNotNullFromComponent(
            applicationComponent.provideSPUtil()));
    BaseActivity_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
    BMImageDiagnoseActivity_MembersInjector.injectMPresenter(instance, bMImageDiagnosePresenter());
    return instance;
  }

  /**
   * Fragments get only the BaseFragment user storage plus their own presenter; unlike the
   * activity, no SP util is set.
   */
  private BMImageDiagnoseDaiFragment injectBMImageDiagnoseDaiFragment(
      BMImageDiagnoseDaiFragment instance) {
    BaseFragment_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
    BMImageDiagnoseDaiFragment_MembersInjector.injectMPresenter(instance, bMImageDiagnoseDaiPresenter());
    return instance;
  }

  private BMImageDiagnoseIngFragment injectBMImageDiagnoseIngFragment(
      BMImageDiagnoseIngFragment instance) {
    BaseFragment_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
    BMImageDiagnoseIngFragment_MembersInjector.injectMPresenter(instance, bMImageDiagnoseIngPresenter());
    return instance;
  }

  private BMImageDiagnoseEndFragment injectBMImageDiagnoseEndFragment(
      BMImageDiagnoseEndFragment instance) {
    BaseFragment_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
    BMImageDiagnoseEndFragment_MembersInjector.injectMPresenter(instance, bMImageDiagnoseEndPresenter());
    return instance;
  }

  /**
   * Only applicationComponent must be set before build(); setters may be called in any order and
   * each returns this for chaining.
   */
  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method
     *     is a no-op.
     */
    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method
     *     is a no-op.
     */
    @Deprecated
    public Builder bMImageDiagnoseModule(BMImageDiagnoseModule bMImageDiagnoseModule) {
      Preconditions.checkNotNull(bMImageDiagnoseModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // A null argument is rejected here at once, so the error shows at the setter rather than at
      // build().
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public BMImageDiagnoseComponent build() {
      // Throws an IllegalStateException if applicationComponent() was never called on this
      // builder.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerBMImageDiagnoseComponent(applicationComponent);
    }
  }
}
