/*
 * Implements the activity-scope component by reading shared objects from the application
 * component. The Builder requires an application component. The activity module passed to it is
 * only checked for null and is not kept. Each injection first sets the base activity's
 * shared-preferences helper and user storage, then the activity's presenter and its own user
 * storage.
 */
package com.talnozo.doctor.ui.doctor.verified.submit;

import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerBMPrescriptionSubmitCheckComponent implements BMPrescriptionSubmitCheckComponent {
  private final ApplicationComponent applicationComponent;

  private final DaggerBMPrescriptionSubmitCheckComponent bMPrescriptionSubmitCheckComponent = this;

  private DaggerBMPrescriptionSubmitCheckComponent(ApplicationComponent applicationComponentParam) {

    this.applicationComponent = applicationComponentParam;

  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void bm_inject(BMPrescriptionSubmitCheckActivity prescriptionSubmitCheckActivity) {
    injectBMPrescriptionSubmitCheckActivity(prescriptionSubmitCheckActivity);
  }

  /**
   * Builds a new presenter on every call, with nothing caching it. Each dependency is checked, so
   * a null returned by the application component throws here instead of being passed into the
   * presenter.
   */
  private BMPrescriptionSubmitCheckPresenter bMPrescriptionSubmitCheckPresenter() {
      return new BMPrescriptionSubmitCheckPresenter(Preconditions.checkNotNullFromComponent(applicationComponent.getCommonApi()), Preconditions.checkNotNullFromComponent(applicationComponent.getBus()), Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
  }

  private BMPrescriptionSubmitCheckActivity injectBMPrescriptionSubmitCheckActivity(BMPrescriptionSubmitCheckActivity instance) {
    // Base-class fields are injected before the subclass's fields. User storage is fetched from
    // the application component separately for each field that receives it.
    BaseActivity_MembersInjector.injectMSPUtil(instance, Preconditions.checkNotNullFromComponent(applicationComponent.provideSPUtil()));
    BaseActivity_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
    BMPrescriptionSubmitCheckActivity_MembersInjector.injectMPresenter(instance, bMPrescriptionSubmitCheckPresenter());
    BMPrescriptionSubmitCheckActivity_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
    return instance;
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      // Rejects only a null module. The module is not stored, so nothing from it reaches the
      // injected objects.
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // A null argument is rejected at once, not later in build.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public BMPrescriptionSubmitCheckComponent build() {
      // Throws if applicationComponent was never called on this builder.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerBMPrescriptionSubmitCheckComponent(applicationComponent);
    }
  }
}
