/*
 * Wires a BMWaitVideoListActivity from an ApplicationComponent. The Builder must receive that
 * component before build(). bm_inject then fills the activity's base-class fields and its own
 * presenter and user-storage fields. Each value taken from the application component is
 * null-checked as it is fetched, and each injection builds a fresh presenter.
 */
package com.talnozo.doctor.ui.doctor.graphicinquiry.video;

import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerBMWaitVideoListComponent implements BMWaitVideoListComponent {
  private final ApplicationComponent applicationComponent;

  private final DaggerBMWaitVideoListComponent bMWaitVideoListComponent = this;

  private DaggerBMWaitVideoListComponent(ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * A new presenter is constructed on every call, so two injected activities do not share one.
   */
  private BMWaitVideoListPresenter bMWaitVideoListPresenter() {
    return new BMWaitVideoListPresenter(Preconditions.checkNotNullFromComponent(applicationComponent.getCommonApi()));
  }

  @Override
  public void bm_inject(BMWaitVideoListActivity activity) {
    injectBMWaitVideoListActivity(activity);
  }

  /**
   * Base-class fields are set before the activity's own fields. User storage is fetched twice,
   * once for the BaseActivity field and once for the activity's field.
   */
  private BMWaitVideoListActivity injectBMWaitVideoListActivity(BMWaitVideoListActivity instance) {
    BaseActivity_MembersInjector.injectMSPUtil(instance, Preconditions.checkNotNullFromComponent(applicationComponent.provideSPUtil()));
    BaseActivity_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
    BMWaitVideoListActivity_MembersInjector.injectMPresenter(instance, bMWaitVideoListPresenter());
    BMWaitVideoListActivity_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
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

    public BMWaitVideoListComponent build() {
      // Throws IllegalStateException when applicationComponent(...) was not called before build().
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerBMWaitVideoListComponent(applicationComponent);
    }
  }
}
