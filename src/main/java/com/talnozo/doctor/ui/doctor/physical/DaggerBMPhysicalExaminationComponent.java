/*
 * Builds the object graph for the physical examination activity and its three fragments, taking
 * every dependency from an ApplicationComponent supplied through Builder. Callers get a component
 * with builder().applicationComponent(...).build() and then call the bm_inject overload that
 * matches the activity or fragment. That overload writes the fields through the MembersInjector
 * helpers. Each injection call constructs a fresh presenter around the common API that the
 * application component returns at that moment. A null from the application component fails fast
 * in Preconditions.checkNotNullFromComponent instead of being injected.
 */
package com.talnozo.doctor.ui.doctor.physical;

import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;
import com.talnozo.doctor.ui.BaseFragment_MembersInjector;
import com.talnozo.doctor.ui.doctor.physical.fragment.BMPhysicalCombinationFragment;
import com.talnozo.doctor.ui.doctor.physical.fragment.BMPhysicalCombinationFragment_MembersInjector;
import com.talnozo.doctor.ui.doctor.physical.fragment.BMPhysicalCombinationPresenter;
import com.talnozo.doctor.ui.doctor.physical.fragment.BMPhysicalPackageFragment;
import com.talnozo.doctor.ui.doctor.physical.fragment.BMPhysicalPackageFragment_MembersInjector;
import com.talnozo.doctor.ui.doctor.physical.fragment.BMPhysicalPackagePresenter;
import com.talnozo.doctor.ui.doctor.physical.fragment.BMPhysicalSingleFragment;
import com.talnozo.doctor.ui.doctor.physical.fragment.BMPhysicalSingleFragment_MembersInjector;
import com.talnozo.doctor.ui.doctor.physical.fragment.BMPhysicalSinglePresenter;

import dagger.internal.Preconditions;

public final class DaggerBMPhysicalExaminationComponent implements BMPhysicalExaminationComponent {
  /**
   * This is the only outside dependency; every provider and inject method below reads from it, and
   * it is set once in the constructor.
   */
  private final ApplicationComponent applicationComponent;

  private final DaggerBMPhysicalExaminationComponent bMPhysicalExaminationComponent = this;

  /**
   * Private, so instances come only from Builder.build, which has already confirmed that the
   * argument is present.
   */
  private DaggerBMPhysicalExaminationComponent(ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each call creates a new presenter, so two injections never share a presenter instance.
   */
  private BMPhysicalExaminationPresenter bMPhysicalExaminationPresenter() {
    return new BMPhysicalExaminationPresenter(Preconditions.checkNotNullFromComponent(applicationComponent.getCommonApi()));
  }

  private BMPhysicalPackagePresenter bMPhysicalPackagePresenter() {
    return new BMPhysicalPackagePresenter(Preconditions.checkNotNullFromComponent(applicationComponent.getCommonApi()));
  }

  private BMPhysicalSinglePresenter bMPhysicalSinglePresenter() {
    return new BMPhysicalSinglePresenter(Preconditions.checkNotNullFromComponent(applicationComponent.getCommonApi()));
  }

  private BMPhysicalCombinationPresenter bMPhysicalCombinationPresenter() {
    return new BMPhysicalCombinationPresenter(Preconditions.checkNotNullFromComponent(applicationComponent.getCommonApi()));
  }

  @Override
  public void bm_inject(BMPhysicalExaminationActivity activity) {
    injectBMPhysicalExaminationActivity(activity);
  }

  @Override
  public void bm_inject(BMPhysicalPackageFragment fragment) {
    injectBMPhysicalPackageFragment(fragment);
  }

  @Override
  public void bm_inject(BMPhysicalSingleFragment fragment) {
    injectBMPhysicalSingleFragment(fragment);
  }

  @Override
  public void bm_inject(BMPhysicalCombinationFragment fragment) {
    injectBMPhysicalCombinationFragment(fragment);
  }

  /**
   * Base activity fields are written before the activity's own fields. User storage is requested
   * twice, once for the BaseActivity field and once for the activity's field, so both hold
   * whatever getUserStorage returns on each call.
   */
  private BMPhysicalExaminationActivity injectBMPhysicalExaminationActivity(
      BMPhysicalExaminationActivity instance) {
    BaseActivity_MembersInjector.injectMSPUtil(instance, Preconditions.checkNotNullFromComponent(applicationComponent.provideSPUtil()));
    BaseActivity_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
    BMPhysicalExaminationActivity_MembersInjector.injectMPresenter(instance, bMPhysicalExaminationPresenter());
    BMPhysicalExaminationActivity_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
    return instance;
  }

  /**
   * A fragment gets only the BaseFragment user storage and its own new presenter; unlike the
   * activity, it receives no SPUtil.
   */
  private BMPhysicalPackageFragment injectBMPhysicalPackageFragment(
      BMPhysicalPackageFragment instance) {
    BaseFragment_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
    BMPhysicalPackageFragment_MembersInjector.injectMPresenter(instance, bMPhysicalPackagePresenter());
    return instance;
  }

  private BMPhysicalSingleFragment injectBMPhysicalSingleFragment(BMPhysicalSingleFragment instance) {
    BaseFragment_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
    BMPhysicalSingleFragment_MembersInjector.injectMPresenter(instance, bMPhysicalSinglePresenter());
    return instance;
  }

  private BMPhysicalCombinationFragment injectBMPhysicalCombinationFragment(
      BMPhysicalCombinationFragment instance) {
    BaseFragment_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
    BMPhysicalCombinationFragment_MembersInjector.injectMPresenter(instance, bMPhysicalCombinationPresenter());
    return instance;
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Only rejects a null module; the module is not stored and has no effect on build.
     */
    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * Required; a null argument throws here instead of at build time.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public BMPhysicalExaminationComponent build() {
      // Throws IllegalStateException if applicationComponent(...) was never called, so the
      // component is never built without its dependency.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerBMPhysicalExaminationComponent(applicationComponent);
    }
  }
}
