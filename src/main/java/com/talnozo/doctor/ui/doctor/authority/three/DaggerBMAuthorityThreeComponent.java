/*
 * Builds BMAuthorityThreeActivity's dependencies from an ApplicationComponent and writes them into
 * the activity. A Builder must receive the ApplicationComponent before build is called. bm_inject
 * then sets the SP util, the user storage and a presenter made from the common API, in that order.
 */
package com.talnozo.doctor.ui.doctor.authority.three;

import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerBMAuthorityThreeComponent implements BMAuthorityThreeComponent {
  private final DaggerBMAuthorityThreeComponent bMAuthorityThreeComponent = this;

  private final ApplicationComponent applicationComponent;

  private DaggerBMAuthorityThreeComponent(ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;

  }

  public static Builder builder() {
    return new Builder();
  }

  private BMAuthorityThreePresenter bMAuthorityThreePresenter() {
    // A new presenter is made on every call, so each bm_inject gives the activity its own
    // instance. If the application component returns a null API, this throws NullPointerException.
    return new BMAuthorityThreePresenter(Preconditions.checkNotNullFromComponent(applicationComponent.getCommonApi()));
  }

  @Override
  public void bm_inject(BMAuthorityThreeActivity activity) {
    injectBMAuthorityThreeActivity(activity);
  }

  private BMAuthorityThreeActivity injectBMAuthorityThreeActivity(
      BMAuthorityThreeActivity instance) {
    // Each value from ApplicationComponent is null-checked, so a provision method that returns
    // null stops injection with a NullPointerException before later fields are set.
    BaseActivity_MembersInjector.injectMSPUtil(instance, Preconditions.checkNotNullFromComponent(applicationComponent.provideSPUtil()));
    BaseActivity_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
    BMAuthorityThreeActivity_MembersInjector.injectMPresenter(instance, bMAuthorityThreePresenter());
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

    public BMAuthorityThreeComponent build() {
      // Throws IllegalStateException when applicationComponent was never set, so calling build
      // straight after builder() fails.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerBMAuthorityThreeComponent(applicationComponent);
    }
  }
}
