/*
 * Injects BMQuickAddPrescribeSuccessActivity and is used by that activity's bm_initInjector. A
 * presenter is created fresh for every inject call from the application component's common API and
 * user storage. Fields are written base-first: SP util and user storage on BaseActivity, then the
 * presenter and the subclass's user storage. Only the application component is required to build
 * it, and the activity module is checked and ignored.
 */
package com.talnozo.doctor.ui.doctor.prescription.chinesemedicine.options.success;

import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerBMQuickAddPrescribeSuccessComponent implements BMQuickAddPrescribeSuccessComponent {
  private final ApplicationComponent applicationComponent;

  private final DaggerBMQuickAddPrescribeSuccessComponent bMQuickAddPrescribeSuccessComponent = this;

  private DaggerBMQuickAddPrescribeSuccessComponent(Builder builder) {
    this.applicationComponent = builder.applicationComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  private BMQuickAddPrescribeSuccessPresenter bMQuickAddPrescribeSuccessPresenter() {
    // Not cached, so repeated injections receive different presenters. A null from either
    // application component getter throws immediately.
    return new BMQuickAddPrescribeSuccessPresenter(Preconditions.checkNotNullFromComponent(applicationComponent.getCommonApi()), Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
  }

  @Override
  public void bm_inject(BMQuickAddPrescribeSuccessActivity activity) {
    injectBMQuickAddPrescribeSuccessActivity(activity);
  }

  private BMQuickAddPrescribeSuccessActivity injectBMQuickAddPrescribeSuccessActivity(BMQuickAddPrescribeSuccessActivity instance) {
    // Fills BaseActivity's two fields before those declared by the activity.
    BaseActivity_MembersInjector.injectMSPUtil(instance, Preconditions.checkNotNullFromComponent(applicationComponent.provideSPUtil()));
    BaseActivity_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
    BMQuickAddPrescribeSuccessActivity_MembersInjector.injectMPresenter(instance, bMQuickAddPrescribeSuccessPresenter());
    // The subclass storage field comes from its own getUserStorage call, separate from the base
    // field's.
    BMQuickAddPrescribeSuccessActivity_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
    return instance;
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // A null argument throws here rather than at build time.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    public BMQuickAddPrescribeSuccessComponent build() {
      // Fails with IllegalStateException when applicationComponent(...) was not called first.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerBMQuickAddPrescribeSuccessComponent(this);
    }
  }
}
