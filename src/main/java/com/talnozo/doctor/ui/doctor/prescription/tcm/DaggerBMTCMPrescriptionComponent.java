/*
 * Dagger component implementation that injects the TCM prescription activity and its three
 * fragments, taking every dependency from one ApplicationComponent. It is created through Builder,
 * and each bm_inject overload forwards to a private method that sets the base class fields first
 * and the class's own fields after. Every value from the application component goes through
 * checkNotNullFromComponent, so a null getter result fails during injection instead of later
 * inside the activity, fragment or presenter.
 */
package com.talnozo.doctor.ui.doctor.prescription.tcm;

import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;
import com.talnozo.doctor.ui.BaseFragment_MembersInjector;
import com.talnozo.doctor.ui.doctor.prescription.tcm.fragment1.BMChineseMedicineFragment;
import com.talnozo.doctor.ui.doctor.prescription.tcm.fragment1.BMChineseMedicineFragment_MembersInjector;
import com.talnozo.doctor.ui.doctor.prescription.tcm.fragment1.BMChineseMedicinePresenter;
import com.talnozo.doctor.ui.doctor.prescription.tcm.fragment2.BMChineseMedicineTemplateFragment;
import com.talnozo.doctor.ui.doctor.prescription.tcm.fragment2.BMChineseMedicineTemplateFragment_MembersInjector;
import com.talnozo.doctor.ui.doctor.prescription.tcm.fragment2.BMChineseMedicineTemplatePresenter;
import com.talnozo.doctor.ui.doctor.prescription.tcm.fragment3.BMChineseWesternFragment;
import com.talnozo.doctor.ui.doctor.prescription.tcm.fragment3.BMChineseWesternFragment_MembersInjector;
import com.talnozo.doctor.ui.doctor.prescription.template.commonlyprescriptionwestern.BMCommonlyPrescriptionWesternPresenter;

import dagger.internal.Preconditions;

/**
 * Each inject call builds its presenter anew, so the activity and every fragment get their own
 * presenter instance; all dependencies come from the application component.
 */
public final class DaggerBMTCMPrescriptionComponent implements BMTCMPrescriptionComponent {
  private final ApplicationComponent applicationComponent;

  private final DaggerBMTCMPrescriptionComponent bMTCMPrescriptionComponent = this;

  /**
   * Private, so build() is the only way to create an instance.
   */
  private DaggerBMTCMPrescriptionComponent(ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The API and the user storage are read from the application component on each call, at the
   * moment injection runs.
   */
  private BMTCMPrescriptionPresenter bMTCMPrescriptionPresenter() {
    return new BMTCMPrescriptionPresenter(Preconditions.checkNotNullFromComponent(applicationComponent.getCommonApi()), Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
  }

  private BMChineseMedicinePresenter bMChineseMedicinePresenter() {
    return new BMChineseMedicinePresenter(Preconditions.checkNotNullFromComponent(applicationComponent.getCommonApi()));
  }

  private BMChineseMedicineTemplatePresenter bMChineseMedicineTemplatePresenter() {
    return new BMChineseMedicineTemplatePresenter(Preconditions.checkNotNullFromComponent(applicationComponent.getCommonApi()));
  }

  /**
   * The western fragment's presenter is the one from the commonly used western prescription
   * template package; it gets only the common API.
   */
  private BMCommonlyPrescriptionWesternPresenter bMCommonlyPrescriptionWesternPresenter() {
    return new BMCommonlyPrescriptionWesternPresenter(Preconditions.checkNotNullFromComponent(applicationComponent.getCommonApi()));
  }

  /**
   * Java picks the overload from the argument's declared type, so callers must pass the concrete
   * activity or fragment type to reach the matching injector.
   */
  @Override
  public void bm_inject(BMTCMPrescriptionActivity bmHomeActivity) {
    injectBMTCMPrescriptionActivity(bmHomeActivity);
  }

  @Override
  public void bm_inject(BMChineseMedicineFragment bmChineseMedicineFragment) {
    injectBMChineseMedicineFragment(bmChineseMedicineFragment);
  }

  @Override
  public void bm_inject(BMChineseMedicineTemplateFragment bmChineseMedicineFragment) {
    injectBMChineseMedicineTemplateFragment(bmChineseMedicineFragment);
  }

  @Override
  public void bm_inject(BMChineseWesternFragment bmChineseMedicineFragment) {
    injectBMChineseWesternFragment(bmChineseMedicineFragment);
  }

  /**
   * Base activity fields first, then the activity's own presenter and user storage.
   */
  private BMTCMPrescriptionActivity injectBMTCMPrescriptionActivity(
      BMTCMPrescriptionActivity instance) {
    BaseActivity_MembersInjector.injectMSPUtil(instance, Preconditions.checkNotNullFromComponent(applicationComponent.provideSPUtil()));
    BaseActivity_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
    BMTCMPrescriptionActivity_MembersInjector.injectMPresenter(instance, bMTCMPrescriptionPresenter());
    // A separate getUserStorage call from the base class field; both fields hold the same object
    // only if the application component returns the same one each time.
    BMTCMPrescriptionActivity_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
    return instance;
  }

  private BMChineseMedicineFragment injectBMChineseMedicineFragment(
      BMChineseMedicineFragment instance) {
    // Fragments get only the base user storage and their presenter; unlike the activity, they
    // receive no SPUtil.
    BaseFragment_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
    BMChineseMedicineFragment_MembersInjector.injectMPresenter(instance, bMChineseMedicinePresenter());
    return instance;
  }

  private BMChineseMedicineTemplateFragment injectBMChineseMedicineTemplateFragment(
      BMChineseMedicineTemplateFragment instance) {
    BaseFragment_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
    BMChineseMedicineTemplateFragment_MembersInjector.injectMPresenter(instance, bMChineseMedicineTemplatePresenter());
    return instance;
  }

  /**
   * The western fragment has its own user storage field besides the base class one, and each gets
   * a separate lookup.
   */
  private BMChineseWesternFragment injectBMChineseWesternFragment(
      BMChineseWesternFragment instance) {
    BaseFragment_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
    BMChineseWesternFragment_MembersInjector.injectMPresenter(instance, bMCommonlyPrescriptionWesternPresenter());
    BMChineseWesternFragment_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
    return instance;
  }

  public static final class Builder {
    /**
     * Stays null until applicationComponent is called.
     */
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * The module is only null-checked and dropped, since nothing in this graph uses it.
     */
    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // A null argument throws here, at the call, rather than at build. Calling the method twice
      // keeps the last component passed.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public BMTCMPrescriptionComponent build() {
      // Building without an application component throws, since every dependency comes from it.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      // The component holds on to this application component for its whole life and reads from it
      // on every injection.
      return new DaggerBMTCMPrescriptionComponent(applicationComponent);
    }
  }
}
