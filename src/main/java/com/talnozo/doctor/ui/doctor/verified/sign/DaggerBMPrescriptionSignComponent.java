/*
 * Builds the signing-screen component from an ApplicationComponent and injects the activity with
 * it. Builder collects the application component, build() checks that it was given, and bm_inject
 * then sets the base-activity fields before the activity's own presenter and storage fields. Each
 * value is taken from the application component and null-checked.
 */
package com.talnozo.doctor.ui.doctor.verified.sign;

import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerBMPrescriptionSignComponent implements BMPrescriptionSignComponent {
  private final ApplicationComponent applicationComponent;

  private final DaggerBMPrescriptionSignComponent bMPrescriptionSignComponent = this;

  private DaggerBMPrescriptionSignComponent(ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Creates a new presenter on every call from the application component's API client, bus and
   * user storage; checkNotNullFromComponent throws if any of them returns null.
   */
  private BMPrescriptionSignPresenter bMPrescriptionSignPresenter() {
    return new BMPrescriptionSignPresenter(Preconditions.checkNotNullFromComponent(applicationComponent.getCommonApi()), Preconditions.checkNotNullFromComponent(applicationComponent.getBus()), Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
  }

  @Override
  public void bm_inject(BMPrescriptionSignActivity activity) {
    injectBMPrescriptionSignActivity(activity);
  }

  private BMPrescriptionSignActivity injectBMPrescriptionSignActivity(
      BMPrescriptionSignActivity instance) {
    // Fields declared on the base activity are set first. The user storage is then injected twice,
    // once into the base field and once into the activity's own field, both from getUserStorage().
    BaseActivity_MembersInjector.injectMSPUtil(instance, Preconditions.checkNotNullFromComponent(applicationComponent.provideSPUtil()));
    BaseActivity_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
    BMPrescriptionSignActivity_MembersInjector.injectMPresenter(instance, bMPrescriptionSignPresenter());
    BMPrescriptionSignActivity_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
    return instance;
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * The module is only null-checked and then discarded; the component keeps no reference to it.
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

    public BMPrescriptionSignComponent build() {
      // Throws IllegalStateException if applicationComponent was never set.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerBMPrescriptionSignComponent(applicationComponent);
    }
  }
}
