/*
 * Implements the prescription component: the builder takes a required application component, and
 * each bm_inject call fills one screen's fields from it. The activity gets the shared-preferences
 * helper, user storage and its presenter; each fragment gets user storage and its own presenter.
 * Every presenter is created anew per injection from the application's common API client, and
 * every value taken from the application component is null-checked before use. The module setters
 * on the builder accept a module but keep nothing, since no binding here draws on them.
 */
package com.talnozo.doctor.ui.doctor.myprescription.main;

import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;
import com.talnozo.doctor.ui.BaseFragment_MembersInjector;
import com.talnozo.doctor.ui.doctor.myprescription.fail.BMMyPrescriptionFailFragment;
import com.talnozo.doctor.ui.doctor.myprescription.fail.BMMyPrescriptionFailFragment_MembersInjector;
import com.talnozo.doctor.ui.doctor.myprescription.fail.BMMyPrescriptionFailPresenter;
import com.talnozo.doctor.ui.doctor.myprescription.ing.BMMyPrescriptionIngFragment;
import com.talnozo.doctor.ui.doctor.myprescription.ing.BMMyPrescriptionIngFragment_MembersInjector;
import com.talnozo.doctor.ui.doctor.myprescription.ing.BMMyPrescriptionIngPresenter;
import com.talnozo.doctor.ui.doctor.myprescription.success.BMMyPrescriptionSuccessFragment;
import com.talnozo.doctor.ui.doctor.myprescription.success.BMMyPrescriptionSuccessFragment_MembersInjector;
import com.talnozo.doctor.ui.doctor.myprescription.success.BMMyPrescriptionSuccessPresenter;
import com.talnozo.doctor.ui.doctor.myprescription.wait.BMMyPrescriptionWaitFragment;
import com.talnozo.doctor.ui.doctor.myprescription.wait.BMMyPrescriptionWaitFragment_MembersInjector;
import com.talnozo.doctor.ui.doctor.myprescription.wait.BMMyPrescriptionWaitPresenter;

import dagger.internal.Preconditions;

public final class DaggerBMMyPrescriptionComponent implements BMMyPrescriptionComponent {
  private final ApplicationComponent applicationComponent;

  private final DaggerBMMyPrescriptionComponent bMMyPrescriptionComponent = this;

  /**
   * Only the application component is stored; no module instance is kept, because no binding in
   * this graph reads one.
   */
  private DaggerBMMyPrescriptionComponent(ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Creates a new presenter on each call, with no scoping or caching, so injecting the activity
   * twice yields two different presenters. checkNotNullFromComponent throws if the application
   * component returns null for the API.
   */
  private BMMyPrescriptionPresenter bMMyPrescriptionPresenter() {
    return new BMMyPrescriptionPresenter(Preconditions.checkNotNullFromComponent(applicationComponent.getCommonApi()));
  }

  /**
   * Like the activity presenter, each of the four fragment presenters below is built fresh from
   * the same common API client.
   */
  private BMMyPrescriptionFailPresenter bMMyPrescriptionFailPresenter() {
    return new BMMyPrescriptionFailPresenter(Preconditions.checkNotNullFromComponent(applicationComponent.getCommonApi()));
  }

  private BMMyPrescriptionIngPresenter bMMyPrescriptionIngPresenter() {
    return new BMMyPrescriptionIngPresenter(Preconditions.checkNotNullFromComponent(applicationComponent.getCommonApi()));
  }

  private BMMyPrescriptionSuccessPresenter bMMyPrescriptionSuccessPresenter() {
    return new BMMyPrescriptionSuccessPresenter(Preconditions.checkNotNullFromComponent(applicationComponent.getCommonApi()));
  }

  private BMMyPrescriptionWaitPresenter bMMyPrescriptionWaitPresenter() {
    return new BMMyPrescriptionWaitPresenter(Preconditions.checkNotNullFromComponent(applicationComponent.getCommonApi()));
  }

  /**
   * The bm_inject overloads are picked at compile time by argument type, and each forwards to its
   * matching private inject method.
   */
  @Override
  public void bm_inject(BMMyPrescriptionActivity activity) {
    injectBMMyPrescriptionActivity(activity);
  }

  @Override
  public void bm_inject(BMMyPrescriptionFailFragment fragment) {
    injectBMMyPrescriptionFailFragment(fragment);
  }

  @Override
  public void bm_inject(BMMyPrescriptionIngFragment fragment) {
    injectBMMyPrescriptionIngFragment(fragment);
  }

  @Override
  public void bm_inject(BMMyPrescriptionSuccessFragment fragment) {
    injectBMMyPrescriptionSuccessFragment(fragment);
  }

  @Override
  public void bm_inject(BMMyPrescriptionWaitFragment fragment) {
    injectBMMyPrescriptionWaitFragment(fragment);
  }

  /**
   * Sets the base activity fields before the presenter, in the same order as the activity's
   * members injector; the returned instance is not used by bm_inject.
   */
  private BMMyPrescriptionActivity injectBMMyPrescriptionActivity(
      BMMyPrescriptionActivity instance) {
    BaseActivity_MembersInjector.injectMSPUtil(instance, Preconditions.checkNotNullFromComponent(applicationComponent.provideSPUtil()));
    BaseActivity_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
    BMMyPrescriptionActivity_MembersInjector.injectMPresenter(instance, bMMyPrescriptionPresenter());
    return instance;
  }

  /**
   * Fragments receive only user storage from their base class, unlike the activity, which also
   * gets the shared-preferences helper.
   */
  private BMMyPrescriptionFailFragment injectBMMyPrescriptionFailFragment(
      BMMyPrescriptionFailFragment instance) {
    BaseFragment_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
    BMMyPrescriptionFailFragment_MembersInjector.injectMPresenter(instance, bMMyPrescriptionFailPresenter());
    return instance;
  }

  private BMMyPrescriptionIngFragment injectBMMyPrescriptionIngFragment(
      BMMyPrescriptionIngFragment instance) {
    BaseFragment_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
    BMMyPrescriptionIngFragment_MembersInjector.injectMPresenter(instance, bMMyPrescriptionIngPresenter());
    return instance;
  }

  private BMMyPrescriptionSuccessFragment injectBMMyPrescriptionSuccessFragment(
      BMMyPrescriptionSuccessFragment instance) {
    BaseFragment_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
    BMMyPrescriptionSuccessFragment_MembersInjector.injectMPresenter(instance, bMMyPrescriptionSuccessPresenter());
    return instance;
  }

  private BMMyPrescriptionWaitFragment injectBMMyPrescriptionWaitFragment(
      BMMyPrescriptionWaitFragment instance) {
    BaseFragment_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
    BMMyPrescriptionWaitFragment_MembersInjector.injectMPresenter(instance, bMMyPrescriptionWaitPresenter());
    return instance;
  }

  /**
   * Collects the single required dependency before build; a builder can only be obtained through
   * builder().
   */
  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * The argument is null-checked and then discarded, so passing a module changes nothing in the
     * built graph.
     */
    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * As with activityModule, a non-null module is required but not kept, so the activity it holds
     * is never reached through this component.
     */
    @Deprecated
    public Builder bMMyPrescriptionModule(BMMyPrescriptionModule bMMyPrescriptionModule) {
      Preconditions.checkNotNull(bMMyPrescriptionModule);
      return this;
    }

    /**
     * Throws NullPointerException on null, so a missing component fails here instead of during a
     * later injection.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public BMMyPrescriptionComponent build() {
      // Throws IllegalStateException naming ApplicationComponent if the setter was never called.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerBMMyPrescriptionComponent(applicationComponent);
    }
  }
}
