/*
 * Builds the dependency graph for BMAuthorityTwoActivity from an ApplicationComponent supplied
 * through the Builder. bm_inject fills the BaseActivity fields first, then the activity's own
 * presenter and user storage, and each injection constructs a new BMAuthorityTwoPresenter. Every
 * value taken from the application component is null-checked, so a null from it makes injection
 * fail with an exception.
 */
package com.talnozo.doctor.ui.doctor.authority.two;

import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerBMAuthorityTwoComponent implements BMAuthorityTwoComponent {
  private final ApplicationComponent applicationComponent;

  private final DaggerBMAuthorityTwoComponent bMAuthorityTwoComponent = this;

  private DaggerBMAuthorityTwoComponent(ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void bm_inject(BMAuthorityTwoActivity activity) {
    injectBMAuthorityTwoActivity(activity);
  }

  private BMAuthorityTwoPresenter bMAuthorityTwoPresenter() {
    return new BMAuthorityTwoPresenter(Preconditions.checkNotNullFromComponent(applicationComponent.getCommonApi()));
  }

  private BMAuthorityTwoActivity injectBMAuthorityTwoActivity(BMAuthorityTwoActivity instance) {
    BaseActivity_MembersInjector.injectMSPUtil(instance, Preconditions.checkNotNullFromComponent(applicationComponent.provideSPUtil()));
    // User storage is fetched twice, once for the BaseActivity field and once for the activity's
    // own field of the same name.
    BaseActivity_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
    BMAuthorityTwoActivity_MembersInjector.injectMPresenter(instance, bMAuthorityTwoPresenter());
    BMAuthorityTwoActivity_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
    return instance;
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * The module is null-checked and then dropped; nothing in this graph reads it.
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

    public BMAuthorityTwoComponent build() {
      // Throws if applicationComponent(...) was never called on this builder.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerBMAuthorityTwoComponent(applicationComponent);
    }
  }
}
