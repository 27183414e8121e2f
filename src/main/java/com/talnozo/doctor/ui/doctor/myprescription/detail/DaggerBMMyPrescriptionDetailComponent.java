/*
 * Builds BMMyPrescriptionDetailPresenter from three objects that ApplicationComponent provides
 * (common API, bus and user storage) and injects it into BMMyPrescriptionDetailActivity. The same
 * injection also sets the SP util and user storage that BaseActivity_MembersInjector fills in. The
 * component is created through Builder, which requires an ApplicationComponent. The presenter is
 * not cached: each inject call constructs a fresh one.
 */
package com.talnozo.doctor.ui.doctor.myprescription.detail;

import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerBMMyPrescriptionDetailComponent implements BMMyPrescriptionDetailComponent {
  private final ApplicationComponent applicationComponent;

  private final DaggerBMMyPrescriptionDetailComponent bMMyPrescriptionDetailComponent = this;

  /**
   * Private, so instances come only from Builder.build.
   */
  private DaggerBMMyPrescriptionDetailComponent(ApplicationComponent applicationComponentParam) {

    this.applicationComponent = applicationComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each dependency passes through checkNotNullFromComponent, which throws if the application
   * component hands back null.
   */
  private BMMyPrescriptionDetailPresenter bMMyPrescriptionDetailPresenter() {
    return new BMMyPrescriptionDetailPresenter(
        Preconditions.checkNotNullFromComponent(this.applicationComponent.getCommonApi()), Preconditions.checkNotNullFromComponent(this.applicationComponent.getBus()), Preconditions.checkNotNullFromComponent(this.applicationComponent.getUserStorage()));
  }

  @Override
  public void BM_inject(BMMyPrescriptionDetailActivity activity) {
    injectBMMyPrescriptionDetailActivity(activity);
  }

  /**
   * Base-class members are set first and subclass members after. User storage is requested twice,
   * once for the field in each class.
   */
  private BMMyPrescriptionDetailActivity injectBMMyPrescriptionDetailActivity(BMMyPrescriptionDetailActivity instance) {
    BaseActivity_MembersInjector.injectMSPUtil(instance, Preconditions.checkNotNullFromComponent(this.applicationComponent.provideSPUtil()));
    BaseActivity_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(this.applicationComponent.getUserStorage()));
    BMMyPrescriptionDetailActivity_MembersInjector.injectMPresenter(instance, bMMyPrescriptionDetailPresenter());
    BMMyPrescriptionDetailActivity_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(this.applicationComponent.getUserStorage()));
    return instance;
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public BMMyPrescriptionDetailComponent build() {
      // Building without applicationComponent throws, because the component cannot resolve any
      // dependency without it.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerBMMyPrescriptionDetailComponent(applicationComponent);
    }
  }
}
