/*
 * Dagger component for the quick-reply screen. The Builder must receive an ApplicationComponent
 * before build(); bm_inject then sets the activity's base-class SP utility and user storage fields
 * from that component and gives it a presenter. Nothing here is scoped or cached, so each
 * injection constructs a new presenter.
 */
package com.talnozo.doctor.ui.doctor.graphicinquiry.quick_reply;

import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerBMQuickReplyComponent implements BMQuickReplyComponent {
  private final ApplicationComponent applicationComponent;

  private final DaggerBMQuickReplyComponent bMQuickReplyComponent = this;

  private DaggerBMQuickReplyComponent(ApplicationComponent applicationComponent) {

    this.applicationComponent = applicationComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  private BMQuickReplyPresenter bMQuickReplyPresenter() {
    // Called once per injection, so each call builds a new presenter; checkNotNullFromComponent
    // throws if the application component returns null for the API.
    return new BMQuickReplyPresenter(Preconditions.checkNotNullFromComponent(applicationComponent.getCommonApi()));
  }

  @Override
  public void bm_inject(BMQuickReplyActivity activity) {
    injectBMQuickReplyActivity(activity);
  }

  private BMQuickReplyActivity injectBMQuickReplyActivity(BMQuickReplyActivity instance) {
    // Base-class fields are set before the activity's own presenter field, each from the
    // application component.
    BaseActivity_MembersInjector.injectMSPUtil(instance, Preconditions.checkNotNullFromComponent(applicationComponent.provideSPUtil()));
    BaseActivity_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
    BMQuickReplyActivity_MembersInjector.injectMPresenter(instance, bMQuickReplyPresenter());
    return instance;
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * The module is only null-checked and then dropped, so passing it changes no binding.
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

    public BMQuickReplyComponent build() {
      // Throws if applicationComponent(...) was never called on this builder.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerBMQuickReplyComponent(applicationComponent);
    }
  }
}
