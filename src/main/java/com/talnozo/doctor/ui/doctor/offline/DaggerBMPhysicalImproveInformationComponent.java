/*
 * Supplies the physical-improvement-information activity's dependencies from a parent
 * ApplicationComponent. A caller gets a Builder, gives it the application component, calls build,
 * and then passes the activity to bm_inject. bm_inject sets the base-activity fields first, then
 * the activity's presenter and user storage. Only the parent reference is stored, so each
 * injection builds a new presenter from the parent's shared objects.
 */
package com.talnozo.doctor.ui.doctor.offline;

import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerBMPhysicalImproveInformationComponent implements BMPhysicalImproveInformationComponent {
  private final ApplicationComponent applicationComponent;

  private final DaggerBMPhysicalImproveInformationComponent bMPhysicalImproveInformationComponent = this;

  private DaggerBMPhysicalImproveInformationComponent(ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void bm_inject(BMPhysicalImproveInformationActivity activity) {
    injectBMPhysicalImproveInformationActivity(activity);
  }

  private BMPhysicalImproveInformationPresenter bMPhysicalImproveInformationPresenter() {
    // The presenter takes the common API, the bus and the user storage, in that constructor order.
    // Each is checked, so a null from the parent component throws here instead of reaching the
    // presenter.
    return new BMPhysicalImproveInformationPresenter(Preconditions.checkNotNullFromComponent(applicationComponent.getCommonApi()), Preconditions.checkNotNullFromComponent(applicationComponent.getBus()), Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
  }

  private BMPhysicalImproveInformationActivity injectBMPhysicalImproveInformationActivity(BMPhysicalImproveInformationActivity instance) {
    // Base-class fields come first. The user storage is assigned twice, to the base field and to
    // the activity's field, each by its own call to the parent.
    BaseActivity_MembersInjector.injectMSPUtil(instance, Preconditions.checkNotNullFromComponent(applicationComponent.provideSPUtil()));
    BaseActivity_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
    BMPhysicalImproveInformationActivity_MembersInjector.injectMPresenter(instance, bMPhysicalImproveInformationPresenter());
    BMPhysicalImproveInformationActivity_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
    return instance;
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public BMPhysicalImproveInformationComponent build() {
      // Throws if applicationComponent was never supplied, so build cannot return a component
      // without its parent.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerBMPhysicalImproveInformationComponent(applicationComponent);
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component.
     */
    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // Null is refused immediately, and the builder is returned so calls can be chained.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
