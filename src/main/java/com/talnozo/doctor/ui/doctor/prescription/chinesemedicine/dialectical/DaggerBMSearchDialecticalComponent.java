/*
 * Wires the search screen from an ApplicationComponent. The builder requires that component, and
 * bm_inject fills the activity's SP util and user storage from it and then attaches a newly built
 * presenter that uses the component's common API and user storage. Nothing is cached, so every
 * bm_inject call constructs a separate presenter. If the application component returns null for
 * any dependency, checkNotNullFromComponent throws instead of injecting it.
 */
package com.talnozo.doctor.ui.doctor.prescription.chinesemedicine.dialectical;

import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerBMSearchDialecticalComponent implements BMSearchDialecticalComponent {
  private final ApplicationComponent applicationComponent;

  private final DaggerBMSearchDialecticalComponent bMSearchDialecticalComponent = this;

  private DaggerBMSearchDialecticalComponent(ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  private BMSearchDialecticalPresenter bMSearchDialecticalPresenter(
      ) {
    return new BMSearchDialecticalPresenter(Preconditions.checkNotNullFromComponent(applicationComponent.getCommonApi()), Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
  }

  @Override
  public void bm_inject(BMSearchDialecticalActivity activity) {
    injectBMSearchDialecticalActivity(activity);
  }

  private BMSearchDialecticalActivity injectBMSearchDialecticalActivity(
      BMSearchDialecticalActivity instance) {
    // The base-class fields are injected before the presenter, following the same order as the
    // members injector.
    BaseActivity_MembersInjector.injectMSPUtil(instance, Preconditions.checkNotNullFromComponent(applicationComponent.provideSPUtil()));
    BaseActivity_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
    BMSearchDialecticalActivity_MembersInjector.injectMPresenter(instance, bMSearchDialecticalPresenter());
    return instance;
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op. For more, see https://dagger.dev/unused-modules.
     */
    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      // The module is discarded, but null is still rejected, so the activity must pass a real
      // module.
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public BMSearchDialecticalComponent build() {
      // Throws IllegalStateException when applicationComponent was never set, for example on
      // builder().build() alone.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerBMSearchDialecticalComponent(applicationComponent);
    }
  }
}
