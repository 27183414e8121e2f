/*
 * Implements BMEditPhotoComponent by taking the preference helper, user storage and BMCommonApi
 * from the ApplicationComponent it holds. The Builder must receive that component before build is
 * called. Each inject call fills the base-activity fields first and then a presenter.
 */
package com.talnozo.doctor.ui.doctor.authority.editphoto;

import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerBMEditPhotoComponent implements BMEditPhotoComponent {
  private final ApplicationComponent applicationComponent;

  private final DaggerBMEditPhotoComponent bMEditPhotoComponent = this;

  private DaggerBMEditPhotoComponent(ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(BMEditPhotoActivity activity) {
    injectBMEditPhotoActivity(activity);
  }

  private BMEditPhotoPresenter bMEditPhotoPresenter() {
    // A new presenter is built for every injection. checkNotNullFromComponent throws if the
    // application component returns null for the API.
    return new BMEditPhotoPresenter(Preconditions.checkNotNullFromComponent(applicationComponent.getCommonApi()));
  }

  private BMEditPhotoActivity injectBMEditPhotoActivity(BMEditPhotoActivity instance) {
    // Same order as BMEditPhotoActivity_MembersInjector.injectMembers, but the values come
    // straight from the application component instead of from providers.
    BaseActivity_MembersInjector.injectMSPUtil(instance, Preconditions.checkNotNullFromComponent(applicationComponent.provideSPUtil()));
    BaseActivity_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
    BMEditPhotoActivity_MembersInjector.injectMPresenter(instance, bMEditPhotoPresenter());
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

    public BMEditPhotoComponent build() {
      // Throws IllegalStateException when applicationComponent was never set.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerBMEditPhotoComponent(applicationComponent);
    }
  }
}
