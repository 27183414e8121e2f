/*
 * Dagger component that injects BMTCMPrescribeActivity using only the provision methods of
 * ApplicationComponent. build() requires the application component to have been set. bm_inject
 * then fills the BaseActivity fields first and the activity's own fields second, creating a new
 * presenter for each injection. Every provision result is null-checked, so a null from the
 * application component makes injection throw.
 */
package com.talnozo.doctor.ui.doctor.prescription.chinesemedicine.options;

import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerBMTCMPrescribeComponent implements BMTCMPrescribeComponent {
  private final ApplicationComponent applicationComponent;

  private final DaggerBMTCMPrescribeComponent bMTCMPrescribeComponent = this;

  private DaggerBMTCMPrescribeComponent(Builder builder) {
    this.applicationComponent = builder.applicationComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * This builds an unscoped presenter: each call, and so each injected activity, gets its own
   * instance and its own CompositeDisposable.
   */
  private BMTCMPrescribePresenter bMTCMPrescribePresenter() {
    return new BMTCMPrescribePresenter(Preconditions.checkNotNullFromComponent(applicationComponent.getCommonApi()), Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
  }

  @Override
  public void bm_inject(BMTCMPrescribeActivity activity) {
    injectBMTCMPrescribeActivity(activity);
  }

  /**
   * The base-class fields are assigned before the activity's fields, and the user storage is
   * fetched from the application component separately for each of the two fields.
   */
  private BMTCMPrescribeActivity injectBMTCMPrescribeActivity(BMTCMPrescribeActivity instance) {
    BaseActivity_MembersInjector.injectMSPUtil(instance, Preconditions.checkNotNullFromComponent(applicationComponent.provideSPUtil()));
    BaseActivity_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
    BMTCMPrescribeActivity_MembersInjector.injectMPresenter(instance, bMTCMPrescribePresenter());
    BMTCMPrescribeActivity_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
    return instance;
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Kept only for builder compatibility: the module is null-checked and then discarded.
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

    public BMTCMPrescribeComponent build() {
      // This throws if applicationComponent(...) was never called.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerBMTCMPrescribeComponent(this);
    }
  }
}
