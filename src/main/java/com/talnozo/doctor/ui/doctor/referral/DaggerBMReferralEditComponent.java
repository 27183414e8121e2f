/*
 * Implements the referral edit component by taking every binding from the ApplicationComponent
 * given to its Builder. Injection fills the BaseActivity fields first, then the screen's presenter
 * and user storage. Values returned by the application component are checked for null before use.
 */
package com.talnozo.doctor.ui.doctor.referral;

import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerBMReferralEditComponent implements BMReferralEditComponent {
  private final DaggerBMReferralEditComponent bMReferralEditComponent = this;

  private final ApplicationComponent applicationComponent;

  private DaggerBMReferralEditComponent(ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  private BMReferralEditPresenter bMReferralEditPresenter() {
    // A new presenter is built on every injection, with the common API from the application
    // component.
    return new BMReferralEditPresenter(Preconditions.checkNotNullFromComponent(applicationComponent.getCommonApi()));
  }

  @Override
  public void BM_inject(BMReferralEditActivity activity) {
    injectBMReferralEditActivity(activity);
  }

  private BMReferralEditActivity injectBMReferralEditActivity(BMReferralEditActivity instance) {
    // Same order as the members injector: base class fields first, then the activity's own fields.
    BaseActivity_MembersInjector.injectMSPUtil(instance, Preconditions.checkNotNullFromComponent(applicationComponent.provideSPUtil()));
    BaseActivity_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
    BMReferralEditActivity_MembersInjector.injectMPresenter(instance, bMReferralEditPresenter());
    // getUserStorage is called again here, so the subclass field holds whatever the application
    // component returns on this second call.
    BMReferralEditActivity_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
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

    public BMReferralEditComponent build() {
      // build throws IllegalStateException if applicationComponent(...) was never called.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerBMReferralEditComponent(applicationComponent);
    }
  }
}
