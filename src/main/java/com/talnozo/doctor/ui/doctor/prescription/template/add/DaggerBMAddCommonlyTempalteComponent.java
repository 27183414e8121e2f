/*
 * Fills a BMAddCommonlyTempalteActivity with its dependencies, all taken from an
 * ApplicationComponent. The Builder must receive that application component before build is
 * called. bm_inject then sets the base activity fields first and the activity's own presenter and
 * user storage after them. It builds a new presenter on every injection from the application
 * component's API, bus and user storage.
 */
package com.talnozo.doctor.ui.doctor.prescription.template.add;

import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerBMAddCommonlyTempalteComponent implements BMAddCommonlyTempalteComponent {
  private final ApplicationComponent applicationComponent;

  private final DaggerBMAddCommonlyTempalteComponent bMAddCommonlyTempalteComponent = this;

  private DaggerBMAddCommonlyTempalteComponent(ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Every lookup goes through checkNotNullFromComponent, so a null from the application component
   * fails here instead of reaching the presenter; each call returns a separate presenter instance.
   */
  private BMAddCommonlyTempaltePresenter bMAddCommonlyTempaltePresenter() {
    return new BMAddCommonlyTempaltePresenter(Preconditions.checkNotNullFromComponent(applicationComponent.getCommonApi()), Preconditions.checkNotNullFromComponent(applicationComponent.getBus()), Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
  }

  @Override
  public void bm_inject(BMAddCommonlyTempalteActivity activity) {
    injectBMAddCommonlyTempalteActivity(activity);
  }

  /**
   * BaseActivity fields are set before the subclass fields; both user storage fields receive
   * whatever getUserStorage returns at that moment.
   */
  private BMAddCommonlyTempalteActivity injectBMAddCommonlyTempalteActivity(BMAddCommonlyTempalteActivity instance) {
    BaseActivity_MembersInjector.injectMSPUtil(instance, Preconditions.checkNotNullFromComponent(applicationComponent.provideSPUtil()));
    BaseActivity_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
    BMAddCommonlyTempalteActivity_MembersInjector.injectMPresenter(instance, bMAddCommonlyTempaltePresenter());
    BMAddCommonlyTempalteActivity_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
    return instance;
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Null-checks the module and keeps nothing, so passing a module does not change what build
     * produces, though a null argument still throws.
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
     * checkBuilderRequirement throws if applicationComponent was never set, so a component cannot
     * exist without its only source of dependencies.
     */
    public BMAddCommonlyTempalteComponent build() {
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerBMAddCommonlyTempalteComponent(applicationComponent);
    }
  }
}
