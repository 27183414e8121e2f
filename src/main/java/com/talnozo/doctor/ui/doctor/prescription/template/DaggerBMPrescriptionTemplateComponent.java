/*
 * Implements BMPrescriptionTemplateComponent by pulling every dependency from one
 * ApplicationComponent and writing it straight into the target's fields. The Builder must receive
 * that ApplicationComponent before build. Each bm_inject overload forwards to a private inject
 * method that fills base-class fields first and then subclass fields. Presenters are created anew
 * on every injection, so no presenter is shared between the activity and the fragments, or between
 * two injections. Values from ApplicationComponent are null-checked at the moment of use, so a
 * null binding fails during injection rather than when the component is built.
 */
package com.talnozo.doctor.ui.doctor.prescription.template;

import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;
import com.talnozo.doctor.ui.BaseFragment_MembersInjector;
import com.talnozo.doctor.ui.doctor.prescription.template.commonlyprescriptionchinese.BMCommonlyPrescriptionChineseFragment;
import com.talnozo.doctor.ui.doctor.prescription.template.commonlyprescriptionchinese.BMCommonlyPrescriptionChineseFragment_MembersInjector;
import com.talnozo.doctor.ui.doctor.prescription.template.commonlyprescriptionchinese.BMCommonlyPrescriptionChinesePresenter;
import com.talnozo.doctor.ui.doctor.prescription.template.commonlyprescriptionwestern.BMCommonlyPrescriptionWesternFragment;
import com.talnozo.doctor.ui.doctor.prescription.template.commonlyprescriptionwestern.BMCommonlyPrescriptionWesternFragment_MembersInjector;
import com.talnozo.doctor.ui.doctor.prescription.template.commonlyprescriptionwestern.BMCommonlyPrescriptionWesternPresenter;
import com.talnozo.doctor.ui.doctor.prescription.template.commonlywesternmedicine.BMCommonlyWesternMedicineFragment;
import com.talnozo.doctor.ui.doctor.prescription.template.commonlywesternmedicine.BMCommonlyWesternMedicineFragment_MembersInjector;
import com.talnozo.doctor.ui.doctor.prescription.template.commonlywesternmedicine.BMCommonlyWesternMedicinePresenter;

import dagger.internal.Preconditions;

public final class DaggerBMPrescriptionTemplateComponent implements BMPrescriptionTemplateComponent {
  private final DaggerBMPrescriptionTemplateComponent bMPrescriptionTemplateComponent = this;

  /**
   * The only dependency the component holds. Every provision below is read from it on demand and
   * is not cached here.
   */
  private final ApplicationComponent applicationComponent;

  private DaggerBMPrescriptionTemplateComponent(ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each call builds a new presenter and calls three application getters.
   * checkNotNullFromComponent throws NullPointerException if any of them returns null.
   */
  private BMPrescriptionTemplatePresenter bMPrescriptionTemplatePresenter() {
    return new BMPrescriptionTemplatePresenter(Preconditions.checkNotNullFromComponent(applicationComponent.getCommonApi()), Preconditions.checkNotNullFromComponent(applicationComponent.getBus()), Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
  }

  /**
   * The fragment presenters need only the common API, so each of these methods makes one getter
   * call and returns a fresh presenter.
   */
  private BMCommonlyPrescriptionChinesePresenter bMCommonlyPrescriptionChinesePresenter() {
    return new BMCommonlyPrescriptionChinesePresenter(Preconditions.checkNotNullFromComponent(applicationComponent.getCommonApi()));
  }

  private BMCommonlyPrescriptionWesternPresenter bMCommonlyPrescriptionWesternPresenter() {
    return new BMCommonlyPrescriptionWesternPresenter(Preconditions.checkNotNullFromComponent(applicationComponent.getCommonApi()));
  }

  private BMCommonlyWesternMedicinePresenter bMCommonlyWesternMedicinePresenter() {
    return new BMCommonlyWesternMedicinePresenter(Preconditions.checkNotNullFromComponent(applicationComponent.getCommonApi()));
  }

  @Override
  public void bm_inject(BMPrescriptionTemplateActivity bmPrescriptionTemplateActivity) {
    // The helper's return value is dropped, because injection happens in place on the passed
    // activity.
    injectBMPrescriptionTemplateActivity(bmPrescriptionTemplateActivity);
  }

  @Override
  public void bm_inject(BMCommonlyPrescriptionChineseFragment bmCommonlyPrescriptionChineseFragment) {
    injectBMCommonlyPrescriptionChineseFragment(bmCommonlyPrescriptionChineseFragment);
  }

  @Override
  public void bm_inject(BMCommonlyPrescriptionWesternFragment bmCommonlyPrescriptionWesternFragment) {
    injectBMCommonlyPrescriptionWesternFragment(bmCommonlyPrescriptionWesternFragment);
  }

  @Override
  public void bm_inject(BMCommonlyWesternMedicineFragment bmCommonlyWesternMedicineFragment) {
    injectBMCommonlyWesternMedicineFragment(bmCommonlyWesternMedicineFragment);
  }

  /**
   * Base-class assignments come first. getUserStorage is called twice, once for the BaseActivity
   * field and once for this activity's own field, so each field gets whatever that getter returns
   * on its call.
   */
  private BMPrescriptionTemplateActivity injectBMPrescriptionTemplateActivity(
      BMPrescriptionTemplateActivity instance) {
    BaseActivity_MembersInjector.injectMSPUtil(instance, Preconditions.checkNotNullFromComponent(applicationComponent.provideSPUtil()));
    BaseActivity_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
    BMPrescriptionTemplateActivity_MembersInjector.injectMPresenter(instance, bMPrescriptionTemplatePresenter());
    BMPrescriptionTemplateActivity_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
    return instance;
  }

  /**
   * This fragment gets the base-class user storage and its presenter. Unlike the other two
   * fragments, it gets no subclass user-storage field.
   */
  private BMCommonlyPrescriptionChineseFragment injectBMCommonlyPrescriptionChineseFragment(
      BMCommonlyPrescriptionChineseFragment instance) {
    BaseFragment_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
    BMCommonlyPrescriptionChineseFragment_MembersInjector.injectMPresenter(instance, bMCommonlyPrescriptionChinesePresenter());
    return instance;
  }

  /**
   * Follows the same steps as the activity: base-fragment storage, a new presenter, then the
   * fragment's own storage from a second getUserStorage call.
   */
  private BMCommonlyPrescriptionWesternFragment injectBMCommonlyPrescriptionWesternFragment(
      BMCommonlyPrescriptionWesternFragment instance) {
    BaseFragment_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
    BMCommonlyPrescriptionWesternFragment_MembersInjector.injectMPresenter(instance, bMCommonlyPrescriptionWesternPresenter());
    BMCommonlyPrescriptionWesternFragment_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
    return instance;
  }

  private BMCommonlyWesternMedicineFragment injectBMCommonlyWesternMedicineFragment(
      BMCommonlyWesternMedicineFragment instance) {
    BaseFragment_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
    BMCommonlyWesternMedicineFragment_MembersInjector.injectMPresenter(instance, bMCommonlyWesternMedicinePresenter());
    BMCommonlyWesternMedicineFragment_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
    return instance;
  }

  /**
   * Only applicationComponent is stored. The two module setters null-check their argument and
   * return the builder unchanged.
   */
  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    @Deprecated
    public Builder bMPrescriptionTemplateMoudle(
        BMPrescriptionTemplateMoudle bMPrescriptionTemplateMoudle) {
      Preconditions.checkNotNull(bMPrescriptionTemplateMoudle);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // Rejects null immediately. Calling this twice keeps the later component.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public BMPrescriptionTemplateComponent build() {
      // Throws IllegalStateException if applicationComponent was never set. The builder can be
      // reused, and each build yields a separate component that shares the same
      // ApplicationComponent.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerBMPrescriptionTemplateComponent(applicationComponent);
    }
  }
}
