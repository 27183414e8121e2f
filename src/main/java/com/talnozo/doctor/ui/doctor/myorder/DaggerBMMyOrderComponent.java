/*
 * Implements BMMyOrderComponent by filling the activity and both order fragments with values taken
 * from an ApplicationComponent. Each bm_inject call sets the base-class fields first and then a
 * newly built presenter that wraps the common api. The Builder must receive an
 * ApplicationComponent before build().
 */
package com.talnozo.doctor.ui.doctor.myorder;

import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;
import com.talnozo.doctor.ui.BaseFragment_MembersInjector;
import com.talnozo.doctor.ui.doctor.myorder.consultation.BMConsultationOrderFragment;
import com.talnozo.doctor.ui.doctor.myorder.consultation.BMConsultationOrderFragment_MembersInjector;
import com.talnozo.doctor.ui.doctor.myorder.consultation.BMConsultationOrderPresenter;
import com.talnozo.doctor.ui.doctor.myorder.prescription.BMPrescriptionOrderFragment;
import com.talnozo.doctor.ui.doctor.myorder.prescription.BMPrescriptionOrderFragment_MembersInjector;
import com.talnozo.doctor.ui.doctor.myorder.prescription.BMPrescriptionOrderPresenter;

import dagger.internal.Preconditions;

public final class DaggerBMMyOrderComponent implements BMMyOrderComponent {
  private final ApplicationComponent applicationComponent;

  private final DaggerBMMyOrderComponent bMMyOrderComponent = this;

  private DaggerBMMyOrderComponent(ApplicationComponent applicationComponentParam) {

    this.applicationComponent = applicationComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Nothing is cached here, so each injection gets its own presenter. checkNotNullFromComponent
   * throws if getCommonApi returns null.
   */
  private BMMyOrderPresenter bMMyOrderPresenter() {
    return new BMMyOrderPresenter(Preconditions.checkNotNullFromComponent(applicationComponent.getCommonApi()));
  }

  private BMConsultationOrderPresenter bMConsultationOrderPresenter() {
    return new BMConsultationOrderPresenter(Preconditions.checkNotNullFromComponent(applicationComponent.getCommonApi()));
  }

  private BMPrescriptionOrderPresenter bMPrescriptionOrderPresenter() {
    return new BMPrescriptionOrderPresenter(Preconditions.checkNotNullFromComponent(applicationComponent.getCommonApi()));
  }

  @Override
  public void bm_inject(BMMyOrderActivity activity) {
    injectBMMyOrderActivity(activity);
  }

  @Override
  public void bm_inject(BMConsultationOrderFragment fragment) {
    injectBMConsultationOrderFragment(fragment);
  }

  @Override
  public void bm_inject(BMPrescriptionOrderFragment fragment) {
    injectBMPrescriptionOrderFragment(fragment);
  }

  /**
   * The activity gets both the preference helper and user storage from the base injector, and the
   * fragments below get only user storage.
   */
  private BMMyOrderActivity injectBMMyOrderActivity(BMMyOrderActivity instance) {
    BaseActivity_MembersInjector.injectMSPUtil(instance, Preconditions.checkNotNullFromComponent(applicationComponent.provideSPUtil()));
    BaseActivity_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
    BMMyOrderActivity_MembersInjector.injectMPresenter(instance, bMMyOrderPresenter());
    return instance;
  }

  /**
   * Injecting the same fragment twice replaces its presenter with a new one, because
   * bMConsultationOrderPresenter builds a fresh object on every call.
   */
  private BMConsultationOrderFragment injectBMConsultationOrderFragment(
      BMConsultationOrderFragment instance) {
    BaseFragment_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
    BMConsultationOrderFragment_MembersInjector.injectMPresenter(instance, bMConsultationOrderPresenter());
    return instance;
  }

  private BMPrescriptionOrderFragment injectBMPrescriptionOrderFragment(
      BMPrescriptionOrderFragment instance) {
    BaseFragment_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
    BMPrescriptionOrderFragment_MembersInjector.injectMPresenter(instance, bMPrescriptionOrderPresenter());
    return instance;
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * The module is only checked for null and is not stored, so passing it does not change any
     * binding.
     */
    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * A null argument is rejected at once, so the error shows up at this setter rather than later
     * at build().
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public BMMyOrderComponent build() {
      // Throws if applicationComponent() was never called, because every binding above reads from
      // it.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerBMMyOrderComponent(applicationComponent);
    }
  }
}
