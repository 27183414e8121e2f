/*
 * Wires the notice-main activity's dependencies from an ApplicationComponent. The Builder must
 * receive that component before build(), which then captures it. bm_inject first fills the
 * activity's base-class SP util and user storage from that component. It then gives the activity a
 * new presenter built from the same component's common API and user storage.
 */
package com.talnozo.doctor.ui.doctor.notice;

import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerBMMyNoticeMainComponent implements BMMyNoticeMainComponent {
  private final DaggerBMMyNoticeMainComponent bMMyNoticeMainComponent = this;

  private final ApplicationComponent applicationComponent;

  private DaggerBMMyNoticeMainComponent(ApplicationComponent applicationComponentParam) {

    this.applicationComponent = applicationComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * A new presenter is built on every call and nothing is cached. checkNotNullFromComponent throws
   * if the application component returns null for either dependency.
   */
  private BMMyNoticeMainPresenter bMMyNoticeMainPresenter() {
    return new BMMyNoticeMainPresenter(
        Preconditions.checkNotNullFromComponent(applicationComponent.getCommonApi()),
            Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
  }

  @Override
  public void bm_inject(BMMyNoticeMainActivity bMMyNoticeMainActivity) {
    injectBMMyNoticeMainActivity(bMMyNoticeMainActivity);
  }

  private BMMyNoticeMainActivity injectBMMyNoticeMainActivity(
      BMMyNoticeMainActivity instance) {
    BaseActivity_MembersInjector.injectMSPUtil(instance,
        Preconditions.checkNotNullFromComponent(applicationComponent.provideSPUtil()));
    BaseActivity_MembersInjector.injectMUserStorage(
        instance,
        Preconditions.checkNotNullFromComponent(
            applicationComponent.getUserStorage()));
    BMMyNoticeMainActivity_MembersInjector.injectMPresenter(instance, bMMyNoticeMainPresenter());
    return instance;
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Only null-checks the module and then discards it; nothing in this component reads it.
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

    public BMMyNoticeMainComponent build() {
      // Throws IllegalStateException when applicationComponent() was never called, so build()
      // cannot produce a component with a null dependency.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerBMMyNoticeMainComponent(applicationComponent);
    }
  }
}
