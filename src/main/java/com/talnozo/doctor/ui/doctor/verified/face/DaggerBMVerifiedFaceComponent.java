/*
 * Implements BMVerifiedFaceComponent by taking every dependency from the ApplicationComponent
 * given to the builder. Injection sets the activity's two base-class fields, then its own
 * presenter and user storage, through the static setters of the two MembersInjector classes. Each
 * value from the application component is checked for null, so a null binding fails during
 * injection rather than later inside the activity.
 */
package com.talnozo.doctor.ui.doctor.verified.face;

import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerBMVerifiedFaceComponent implements BMVerifiedFaceComponent {
  private final DaggerBMVerifiedFaceComponent bMVerifiedFaceComponent = this;

  private final ApplicationComponent applicationComponent;

  private DaggerBMVerifiedFaceComponent(ApplicationComponent applicationComponentParam) {

    this.applicationComponent = applicationComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void bm_inject(BMVerifiedFaceActivity activity) {
    injectBMVerifiedFaceActivity(activity);
  }

  /**
   * getUserStorage() is called separately for the base-class field and for the subclass field.
   */
  private BMVerifiedFaceActivity injectBMVerifiedFaceActivity(BMVerifiedFaceActivity instance) {
    BaseActivity_MembersInjector.injectMSPUtil(
        instance, Preconditions.checkNotNullFromComponent(applicationComponent.provideSPUtil()));
    BaseActivity_MembersInjector.injectMUserStorage(
        instance,
        Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
    BMVerifiedFaceActivity_MembersInjector.injectMPresenter(instance, bMVerifiedFacePresenter());
    BMVerifiedFaceActivity_MembersInjector.injectMUserStorage(
        instance,
        Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
    return instance;
  }

  /**
   * Builds a new presenter on every call, so each injected activity gets its own presenter and its
   * own CompositeDisposable.
   */
  private BMVerifiedFacePresenter bMVerifiedFacePresenter() {
    return new BMVerifiedFacePresenter(
        Preconditions.checkNotNullFromComponent(applicationComponent.getCommonApi()),
        Preconditions.checkNotNullFromComponent(applicationComponent.getBus()),
        Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Required: passing null throws here, and build() throws if this method was never called.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      // The module is only checked for null and then dropped; nothing from it is used.
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    public BMVerifiedFaceComponent build() {
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerBMVerifiedFaceComponent(applicationComponent);
    }
  }
}
