/*
 * Injects the authority-one activity using objects taken from the application component. It builds
 * a new presenter for each injection from the application's common API and fills the base-class
 * fields before the activity's own. Create it through builder(), which requires the application
 * component.
 */
package com.talnozo.doctor.ui.doctor.authority.one;

import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerAuthorityOneComponent implements AuthorityOneComponent {
    private final DaggerAuthorityOneComponent authorityOneComponent = this;

    /**
     * The only dependency; every injected object comes from it.
     */
    private final ApplicationComponent applicationComponent;

    private DaggerAuthorityOneComponent(ApplicationComponent applicationComponentParam) {
        this.applicationComponent = applicationComponentParam;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Makes a fresh presenter on each call; checkNotNullFromComponent throws a
     * NullPointerException if the application component returns a null API.
     */
    private BMAuthorityOnePresent bMAuthorityOnePresent() {
        return new BMAuthorityOnePresent(Preconditions.checkNotNullFromComponent(applicationComponent.getCommonApi()));
    }

    @Override
    public void bm_inject(BMAuthorityOneActivity BMAuthorityOneActivity) {
        injectBMAuthorityOneActivity(BMAuthorityOneActivity);
    }

    /**
     * Same order as the members injector; getUserStorage is called twice, once for each
     * user-storage field.
     */
    private BMAuthorityOneActivity injectBMAuthorityOneActivity(BMAuthorityOneActivity instance) {
        BaseActivity_MembersInjector.injectMSPUtil(instance, Preconditions.checkNotNullFromComponent(
                applicationComponent.provideSPUtil()));
        BaseActivity_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(
                applicationComponent.getUserStorage()));
        BMAuthorityOneActivity_MembersInjector.injectMPresenter(instance, bMAuthorityOnePresent());
        BMAuthorityOneActivity_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(
                applicationComponent.getUserStorage()));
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

        /**
         * A null argument is rejected here at once, rather than later at build time.
         */
        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }

        /**
         * Throws IllegalStateException if applicationComponent was never set; for example,
         * builder().build() on its own fails.
         */
        public AuthorityOneComponent build() {
            Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
            return new DaggerAuthorityOneComponent(applicationComponent);
        }
    }
}
