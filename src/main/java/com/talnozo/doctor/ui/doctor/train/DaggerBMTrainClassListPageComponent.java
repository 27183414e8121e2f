/*
 * Implements BMTrainClassListPageComponent by setting the class list screen activity's SPUtil,
 * user storage and presenter fields, taking each value from the ApplicationComponent given to the
 * Builder. The Builder must receive that component before build, and the component keeps it for
 * every later injection. Each BM_inject call gets a new presenter, while the other values come
 * from whatever the application component returns.
 */
package com.talnozo.doctor.ui.doctor.train;

import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerBMTrainClassListPageComponent implements BMTrainClassListPageComponent {

    private final DaggerBMTrainClassListPageComponent bMTrainClassListPageComponent = this;
    private final ApplicationComponent applicationComponent;

    private DaggerBMTrainClassListPageComponent(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
    }

    public static Builder builder() {
        return new Builder();
    }

    private BMTrainClassListPagePresenter bMTrainClassListPagePresenter() {
        // Builds a new presenter for each injection; checkNotNullFromComponent throws
        // NullPointerException if the application component returns a null BMCommonApi.
        return new BMTrainClassListPagePresenter(Preconditions.checkNotNullFromComponent(applicationComponent.getCommonApi()));
    }

    @Override
    public void BM_inject(BMTrainClassListPageActivity activity) {
        injectBMTrainClassListPageActivity(activity);
    }

    private BMTrainClassListPageActivity injectBMTrainClassListPageActivity(BMTrainClassListPageActivity instance) {
        // The BaseActivity fields are set before the presenter, each taken from the application
        // component and null-checked the same way.
        BaseActivity_MembersInjector.injectMSPUtil(instance, Preconditions.checkNotNullFromComponent(applicationComponent.provideSPUtil()));
        BaseActivity_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
        BMTrainClassListPageActivity_MembersInjector.injectMPresenter(instance, bMTrainClassListPagePresenter());
        return instance;
    }

    public static final class Builder {

        private ApplicationComponent applicationComponent;

        private Builder() {}

        /**
         * Rejects null and then ignores the module, since this component reads nothing from
         * ActivityModule.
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

        public BMTrainClassListPageComponent build() {
            // Throws IllegalStateException when applicationComponent was never set, so a missing
            // dependency fails at build time instead of at injection.
            Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
            return new DaggerBMTrainClassListPageComponent(applicationComponent);
        }
    }
}
