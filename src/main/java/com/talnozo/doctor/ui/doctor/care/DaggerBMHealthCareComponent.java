/*
 * Dagger component that fills a BMHealthCareActivity's injected fields from an
 * ApplicationComponent, which the Builder requires before build. Each inject call creates a new
 * BMHealthCarePresenter around the common API taken from the application component.
 */
package com.talnozo.doctor.ui.doctor.care;

import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerBMHealthCareComponent implements BMHealthCareComponent {
  private final DaggerBMHealthCareComponent bMHealthCareComponent = this;

  private final ApplicationComponent applicationComponent;

  private DaggerBMHealthCareComponent(ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  private BMHealthCarePresenter bMHealthCarePresenter() {
    // This is not cached, so every injection gets its own presenter instance.
    return new BMHealthCarePresenter(Preconditions.checkNotNullFromComponent(applicationComponent.getCommonApi()));
  }

  @Override
  public void bm_inject(BMHealthCareActivity activity) {
    injectBMHealthCareActivity(activity);
  }

  /**
   * Base-class fields are set before the activity's own fields. The user storage is requested
   * twice: once for the base field and once for the activity's field. A null from any application
   * component getter throws here.
   */
  private BMHealthCareActivity injectBMHealthCareActivity(BMHealthCareActivity instance) {
    BaseActivity_MembersInjector.injectMSPUtil(instance, Preconditions.checkNotNullFromComponent(applicationComponent.provideSPUtil()));
    BaseActivity_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
    BMHealthCareActivity_MembersInjector.injectMPresenter(instance, bMHealthCarePresenter());
    BMHealthCareActivity_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
    return instance;
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * The module is only null-checked and then dropped; nothing in this component uses it.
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

    public BMHealthCareComponent build() {
      // Throws IllegalStateException if applicationComponent was never supplied.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerBMHealthCareComponent(applicationComponent);
    }
  }
}
