/*
 * Implements BMAuthorityInfoComponent by reading the common API, the preferences helper and the
 * user storage from an ApplicationComponent and writing them into a BMAuthorityInfoActivity.
 * Callers get a Builder from builder(), must set applicationComponent, then call build and
 * afterwards bm_inject. Each injection creates a fresh presenter, so no presenter is shared
 * between activities.
 */
package com.talnozo.doctor.ui.doctor.authority.info;

import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerBMAuthorityInfoComponent implements BMAuthorityInfoComponent {
  private final ApplicationComponent applicationComponent;

  private final DaggerBMAuthorityInfoComponent bMAuthorityInfoComponent = this;

  private DaggerBMAuthorityInfoComponent(
      ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  private BMAuthorityInfoPresenter bMAuthorityInfoPresenter() {
    // checkNotNullFromComponent throws if getCommonApi on the application component returns null.
    return new BMAuthorityInfoPresenter(Preconditions.checkNotNullFromComponent(applicationComponent.getCommonApi()));
  }

  @Override
  public void bm_inject(BMAuthorityInfoActivity activity) {
    injectBMAuthorityInfoActivity(activity);
  }

  private BMAuthorityInfoActivity injectBMAuthorityInfoActivity(
      BMAuthorityInfoActivity instance) {
    // Sets the base-class fields first and the presenter last, the same order
    // BMAuthorityInfoActivity_MembersInjector uses.
    BaseActivity_MembersInjector.injectMSPUtil(instance, Preconditions.checkNotNullFromComponent(applicationComponent.provideSPUtil()));
    BaseActivity_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
    BMAuthorityInfoActivity_MembersInjector.injectMPresenter(instance, bMAuthorityInfoPresenter());
    return instance;
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public BMAuthorityInfoComponent build() {
      // Throws IllegalStateException if applicationComponent was never set on this builder.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerBMAuthorityInfoComponent(applicationComponent);
    }
  }
}
