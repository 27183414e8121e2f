/*
 * Injects a BMPatientCommentActivity using only objects exposed by an ApplicationComponent. The
 * Builder must receive that component before build(), and build() then creates the component
 * around it. bm_inject first fills the activity's BaseActivity fields (SP util and user storage)
 * and then its presenter. A new presenter is built on every injection from the application
 * component's common API, bus and user storage.
 */
package com.talnozo.doctor.ui.doctor.comment;

import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerBMPatientCommentComponent implements BMPatientCommentComponent {
  private final ApplicationComponent applicationComponent;

  private final DaggerBMPatientCommentComponent bMPatientCommentComponent;

  private DaggerBMPatientCommentComponent(
      ApplicationComponent applicationComponentParam) {
    this.bMPatientCommentComponent = this;
    this.applicationComponent = applicationComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Creates a new presenter on every call. checkNotNullFromComponent throws if the application
   * component returns null for any of the three dependencies.
   */
  private BMPatientCommentPresenter bMPatientCommentPresenter() {
    return new BMPatientCommentPresenter(
        Preconditions.checkNotNullFromComponent(applicationComponent.getCommonApi()),
        Preconditions.checkNotNullFromComponent(applicationComponent.getBus()),
        Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
  }

  @Override
  public void bm_inject(BMPatientCommentActivity bMPatientCommentActivity) {
    injectBMPatientCommentActivity(bMPatientCommentActivity);
  }

  private BMPatientCommentActivity injectBMPatientCommentActivity(
      BMPatientCommentActivity instance) {
    // BaseActivity fields are set before the presenter. getUserStorage() is called separately here
    // and for the presenter, so whether both get the same object depends on the application
    // component.
    BaseActivity_MembersInjector.injectMSPUtil(instance, Preconditions.checkNotNullFromComponent(applicationComponent.provideSPUtil()));
    BaseActivity_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
    BMPatientCommentActivity_MembersInjector.injectMPresenter(instance, bMPatientCommentPresenter());
    return instance;
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * The module is only null-checked and is not stored, so nothing it would provide reaches this
     * component.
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

    /**
     * checkBuilderRequirement throws IllegalStateException if applicationComponent() was never
     * called on this builder.
     */
    public BMPatientCommentComponent build() {
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerBMPatientCommentComponent(applicationComponent);
    }
  }
}
