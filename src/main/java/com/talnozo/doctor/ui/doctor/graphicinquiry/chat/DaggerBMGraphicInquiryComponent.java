/*
 * Dagger component that builds BMGraphicInquiryActivity's dependencies from a parent
 * ApplicationComponent. The Builder must receive the application component before build().
 * bm_inject then fills the activity's base-class fields and its own fields, creating a fresh
 * presenter for every injection.
 */
package com.talnozo.doctor.ui.doctor.graphicinquiry.chat;

import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerBMGraphicInquiryComponent implements BMGraphicInquiryComponent {
  private final DaggerBMGraphicInquiryComponent bMGraphicInquiryComponent = this;

  private final ApplicationComponent applicationComponent;

  private DaggerBMGraphicInquiryComponent(ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Makes a new presenter on each call, so each injected activity gets its own;
   * checkNotNullFromComponent throws if the application component returns a null API client.
   */
  private BMGraphicInquiryPresenter bMGraphicInquiryPresenter() {
    return new BMGraphicInquiryPresenter(
        Preconditions.checkNotNullFromComponent(applicationComponent.getCommonApi()));
  }

  @Override
  public void bm_inject(BMGraphicInquiryActivity bmGraphicInquiryActivity) {
    injectBMGraphicInquiryActivity(bmGraphicInquiryActivity);
  }

  private BMGraphicInquiryActivity injectBMGraphicInquiryActivity(
      BMGraphicInquiryActivity instance) {
    // Base-class fields are set before the subclass's own; both user storage fields are filled
    // from the same application component getter.
    BaseActivity_MembersInjector.injectMSPUtil(instance, Preconditions.checkNotNullFromComponent(applicationComponent.provideSPUtil()));
    BaseActivity_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
    BMGraphicInquiryActivity_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
    BMGraphicInquiryActivity_MembersInjector.injectMPresenter(instance, bMGraphicInquiryPresenter());
    return instance;
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // Rejects null at once, so a bad argument fails here and not at build time.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public BMGraphicInquiryComponent build() {
      // Throws if applicationComponent was never set, so a missing parent fails at build rather
      // than during injection.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerBMGraphicInquiryComponent(applicationComponent);
    }
  }
}
