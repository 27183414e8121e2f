/*
 * Component implementation that injects the feed-back activity with objects exposed by the
 * application component. The builder must receive a non-null application component before build.
 * bm_inject then fills the base-class fields and the activity's own fields, creating a new
 * presenter for each injection. Every value read from the application component is null-checked,
 * so a null from it fails the injection.
 */
package com.talnozo.doctor.ui.doctor.prescription.tcm.add.feed;

import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerBMTCMFeedBackComponent implements BMTCMFeedBackComponent {
  private final DaggerBMTCMFeedBackComponent bMTCMFeedBackComponent = this;

  private final ApplicationComponent applicationComponent;

  private DaggerBMTCMFeedBackComponent(ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new presenter on each call from the application component's common API and user
   * storage.
   */
  private BMTCMFeedBackPresenter bMTCMFeedBackPresenter() {
    return new BMTCMFeedBackPresenter(Preconditions.checkNotNullFromComponent(applicationComponent.getCommonApi()), Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
  }

  @Override
  public void bm_inject(BMTCMFeedBackActivity activity) {
    injectBMTCMFeedBackActivity(activity);
  }

  private BMTCMFeedBackActivity injectBMTCMFeedBackActivity(BMTCMFeedBackActivity instance) {
    // Base-class fields are filled before the activity's own; getUserStorage is read once for each
    // of the two user-storage fields.
    BaseActivity_MembersInjector.injectMSPUtil(instance, Preconditions.checkNotNullFromComponent(applicationComponent.provideSPUtil()));
    BaseActivity_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
    BMTCMFeedBackActivity_MembersInjector.injectMPresenter(instance, bMTCMFeedBackPresenter());
    BMTCMFeedBackActivity_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
    return instance;
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // A null argument is rejected here at once, not later in build.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      // The module is only null-checked and not stored; the built component takes nothing from it.
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    public BMTCMFeedBackComponent build() {
      // Throws IllegalStateException naming ApplicationComponent if applicationComponent was never
      // called on this builder.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerBMTCMFeedBackComponent(applicationComponent);
    }
  }
}
