/*
 * Injects a BMTemplateAddDrugsActivity with the common API, bus and user storage of the
 * ApplicationComponent held by this component. Callers set that application component through the
 * Builder and then call build. After that, bm_inject passes the activity to a helper that fills
 * the BaseActivity members first and then the activity's presenter and storage. Each injection
 * makes a fresh BMTemplateAddDrugsPresenter, so two activities never share one through this
 * component.
 */
package com.talnozo.doctor.ui.doctor.prescription.template.add;

import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerBMTemplateAddDrugsComponent implements BMTemplateAddDrugsComponent {
  private final ApplicationComponent applicationComponent;

  private final DaggerBMTemplateAddDrugsComponent bMTemplateAddDrugsComponent = this;

  private DaggerBMTemplateAddDrugsComponent(ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The argument order matches BMTemplateAddDrugsPresenter_Factory.newInstance; a null from any
   * application component getter throws before construction.
   */
  private BMTemplateAddDrugsPresenter bMTemplateAddDrugsPresenter() {
    return new BMTemplateAddDrugsPresenter(Preconditions.checkNotNullFromComponent(applicationComponent.getCommonApi()), Preconditions.checkNotNullFromComponent(applicationComponent.getBus()), Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
  }

  @Override
  public void bm_inject(BMTemplateAddDrugsActivity activity) {
    injectBMTemplateAddDrugsActivity(activity);
  }

  /**
   * The presenter is built inside this call, so one injection creates exactly one presenter, and
   * the instance is returned only for chaining.
   */
  private BMTemplateAddDrugsActivity injectBMTemplateAddDrugsActivity(
      BMTemplateAddDrugsActivity instance) {
    BaseActivity_MembersInjector.injectMSPUtil(instance, Preconditions.checkNotNullFromComponent(applicationComponent.provideSPUtil()));
    BaseActivity_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
    BMTemplateAddDrugsActivity_MembersInjector.injectMPresenter(instance, bMTemplateAddDrugsPresenter());
    BMTemplateAddDrugsActivity_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
    return instance;
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * The module argument is checked for null and then dropped; dependencies come only from the
     * application component.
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
     * Throws when applicationComponent was not supplied; otherwise the component keeps that
     * reference for all later injections.
     */
    public BMTemplateAddDrugsComponent build() {
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerBMTemplateAddDrugsComponent(applicationComponent);
    }
  }
}
