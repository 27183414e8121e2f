/*
 * Dagger component that injects BMChatHistoryRecordsActivity using only bindings exposed by
 * ApplicationComponent. The builder must be given the application component, and bm_inject then
 * fills the base activity's SP util and user storage, followed by a presenter built from the
 * application's common api. Each value taken from the parent component goes through a null check,
 * so a parent that returns null fails at injection time rather than on first use.
 */
package com.talnozo.doctor.ui.doctor.graphicinquiry.history;

import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;

import dagger.internal.Preconditions;

/**
 * Each injection creates a new presenter, because presenters are not cached in this component.
 */
public final class DaggerBMChatHistoryRecordsComponent implements BMChatHistoryRecordsComponent {
  private final ApplicationComponent applicationComponent;

  private final DaggerBMChatHistoryRecordsComponent bMChatHistoryRecordsComponent = this;

  private DaggerBMChatHistoryRecordsComponent(ApplicationComponent applicationComponent) {

    this.applicationComponent = applicationComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void bm_inject(BMChatHistoryRecordsActivity activity) {
    injectBMChatHistoryRecordsActivity(activity);
  }

  private BMChatHistoryRecordsPresenter bMChatHistoryRecordsPresenter() {
    // checkNotNullFromComponent throws if the application component returns null for the api.
    return new BMChatHistoryRecordsPresenter(Preconditions.checkNotNullFromComponent(applicationComponent.getCommonApi()));
  }

  private BMChatHistoryRecordsActivity injectBMChatHistoryRecordsActivity(
      BMChatHistoryRecordsActivity instance) {
    // The base class fields are filled before the activity's own presenter field.
    BaseActivity_MembersInjector.injectMSPUtil(instance, Preconditions.checkNotNullFromComponent(applicationComponent.provideSPUtil()));
    BaseActivity_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
    BMChatHistoryRecordsActivity_MembersInjector.injectMPresenter(instance, bMChatHistoryRecordsPresenter());
    return instance;
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * The module is only null-checked and then discarded, because no binding in this component
     * uses it.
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

    public BMChatHistoryRecordsComponent build() {
      // Throws IllegalStateException when applicationComponent(...) was never called;
      // activityModule may be left out.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerBMChatHistoryRecordsComponent(applicationComponent);
    }
  }
}
