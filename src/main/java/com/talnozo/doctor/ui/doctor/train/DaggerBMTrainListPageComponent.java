/*
 * Implements BMTrainListPageComponent: BM_inject gives the train list activity its SPUtil, user
 * storage and a BMTrainListPagePresenter, each taken from the ApplicationComponent held since
 * build. Builder.applicationComponent must be called before build. The activity module passed to
 * the Builder is only null-checked and otherwise dropped.
 */
package com.talnozo.doctor.ui.doctor.train;

import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerBMTrainListPageComponent implements BMTrainListPageComponent {

    private final DaggerBMTrainListPageComponent bMTrainListPageComponent = this;
    private final ApplicationComponent applicationComponent;

    private DaggerBMTrainListPageComponent(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
    }

    public static Builder builder() {
        return new Builder();
    }

    private BMTrainListPagePresenter bMTrainListPagePresenter() {
        // A fresh presenter is made on every injection, so two activities never share one; a null
        // API from the application component throws NullPointerException.
        return new BMTrainListPagePresenter(Preconditions.checkNotNullFromComponent(applicationComponent.getCommonApi()));
    }

    @Override
    public void BM_inject(BMTrainListPageActivity activity) {
        injectBMTrainListPageActivity(activity);
    }

    /**
     * Fills the inherited BaseActivity fields first, then the presenter, and returns the same
     * instance it received.
     */
    private BMTrainListPageActivity injectBMTrainListPageActivity(BMTrainListPageActivity instance) {
        BaseActivity_MembersInjector.injectMSPUtil(instance, Preconditions.checkNotNullFromComponent(applicationComponent.provideSPUtil()));
        BaseActivity_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
        BMTrainListPageActivity_MembersInjector.injectMPresenter(instance, bMTrainListPagePresenter());
        return instance;
    }

    public static final class Builder {

        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        @Deprecated
        public Builder activityModule(ActivityModule activityModule) {
            // Only the null check has an effect; the module is not kept.
            Preconditions.checkNotNull(activityModule);
            return this;
        }

        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }

        public BMTrainListPageComponent build() {
            // Fails with IllegalStateException if applicationComponent was never supplied, before
            // any component object exists.
            Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
            return new DaggerBMTrainListPageComponent(applicationComponent);
        }
    }
}
