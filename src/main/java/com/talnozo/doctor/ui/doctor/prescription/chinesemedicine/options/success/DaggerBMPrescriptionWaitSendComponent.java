/*
 * Injects BMPrescriptionWaitSendActivity using only the ApplicationComponent given to its builder.
 * Each inject builds a new presenter from the application component's common API and user storage,
 * sets the two BaseActivity fields, and then sets the activity's presenter and its own storage
 * field. The builder requires the application component and drops the activity module after a null
 * check.
 */
package com.talnozo.doctor.ui.doctor.prescription.chinesemedicine.options.success;

import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerBMPrescriptionWaitSendComponent implements BMPrescriptionWaitSendComponent {
  private final ApplicationComponent applicationComponent;

  private final DaggerBMPrescriptionWaitSendComponent bMPrescriptionWaitSendComponent = this;

  private DaggerBMPrescriptionWaitSendComponent(Builder builder) {
    this.applicationComponent = builder.applicationComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  private BMPrescriptionWaitSendPresenter bMPrescriptionWaitSendPresenter() {
    // A new presenter is built per call, without caching. checkNotNullFromComponent throws if the
    // application component returns null for either dependency.
    return new BMPrescriptionWaitSendPresenter(Preconditions.checkNotNullFromComponent(applicationComponent.getCommonApi()), Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
  }

  @Override
  public void bm_inject(BMPrescriptionWaitSendActivity activity) {
    injectBMPrescriptionWaitSendActivity(activity);
  }

  private BMPrescriptionWaitSendActivity injectBMPrescriptionWaitSendActivity(BMPrescriptionWaitSendActivity instance) {
    // Base class fields are written before the activity's own fields.
    BaseActivity_MembersInjector.injectMSPUtil(instance, Preconditions.checkNotNullFromComponent(applicationComponent.provideSPUtil()));
    BaseActivity_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
    BMPrescriptionWaitSendActivity_MembersInjector.injectMPresenter(instance, bMPrescriptionWaitSendPresenter());
    // Asks the application component for user storage a second time, separate from the base
    // field's call.
    BMPrescriptionWaitSendActivity_MembersInjector.injectBmUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
    return instance;
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // Rejects null at once instead of failing later in build.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    public BMPrescriptionWaitSendComponent build() {
      // Throws IllegalStateException if applicationComponent was never set.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerBMPrescriptionWaitSendComponent(this);
    }
  }
}
