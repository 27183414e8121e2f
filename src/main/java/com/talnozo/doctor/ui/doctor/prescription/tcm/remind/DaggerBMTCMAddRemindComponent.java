/*
 * Implements BMTCMAddRemindComponent by taking every dependency from the supplied
 * ApplicationComponent. The Builder must receive an application component before build(), or
 * checkBuilderRequirement throws. A supplied activity module is only null-checked and not kept.
 * Each bm_inject call builds a new presenter and writes the two base-class fields, then the
 * activity's presenter and user storage. checkNotNullFromComponent rejects a null dependency at
 * each step.
 */
package com.talnozo.doctor.ui.doctor.prescription.tcm.remind;

import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerBMTCMAddRemindComponent implements BMTCMAddRemindComponent {
  private final ApplicationComponent applicationComponent;

  private final DaggerBMTCMAddRemindComponent bMTCMAddRemindComponent = this;

  private DaggerBMTCMAddRemindComponent(ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each call constructs a fresh presenter; the component caches no instance.
   */
  private BMTCMAddRemindPresenter bMTCMAddRemindPresenter() {
    return new BMTCMAddRemindPresenter(Preconditions.checkNotNullFromComponent(applicationComponent.getCommonApi()), Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
  }

  @Override
  public void bm_inject(BMTCMAddRemindActivity bmTCMAddRemindActivity) {
    injectBMTCMAddRemindActivity(bmTCMAddRemindActivity);
  }

  private BMTCMAddRemindActivity injectBMTCMAddRemindActivity(
      BMTCMAddRemindActivity instance) {
    BaseActivity_MembersInjector.injectMSPUtil(instance, Preconditions.checkNotNullFromComponent(applicationComponent.provideSPUtil()));
    // getUserStorage is called twice, once per field. Whether both calls return one object depends
    // on the application component.
    BaseActivity_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
    BMTCMAddRemindActivity_MembersInjector.injectMPresenter(instance, bMTCMAddRemindPresenter());
    BMTCMAddRemindActivity_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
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
      // A null argument makes checkNotNull throw at once, not later in build().
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public BMTCMAddRemindComponent build() {
      // Throws if applicationComponent was never set.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerBMTCMAddRemindComponent(applicationComponent);
    }
  }
}
