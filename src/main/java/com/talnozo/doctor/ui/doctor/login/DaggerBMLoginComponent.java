/*
 * Builds the login screen's injector from an application-level component and fills a login
 * activity's fields. The builder must receive that component before build(). bm_inject then pulls
 * shared objects from it and builds a fresh login presenter. It assigns the base-activity fields
 * before the activity's own ones.
 */
package com.talnozo.doctor.ui.doctor.login;

import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerBMLoginComponent implements BMLoginComponent {
    private final ApplicationComponent applicationComponent;

    private final DaggerBMLoginComponent bMLoginComponent = this;

    private DaggerBMLoginComponent(ApplicationComponent applicationComponentParam) {

        this.applicationComponent = applicationComponentParam;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void bm_inject(BMLoginActivity bMLoginActivity) {
        injectBMLoginActivity(bMLoginActivity);
    }

    /**
     * Creates a new presenter on every call, since nothing is cached here. Each dependency comes
     * from the application component, and checkNotNullFromComponent throws if that component
     * returns null.
     */
    private BMLoginPresenter bMLoginPresenter() {
        return new BMLoginPresenter(Preconditions.checkNotNullFromComponent(applicationComponent.getCommonApi()), Preconditions.checkNotNullFromComponent(applicationComponent.getBus()), Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
    }

    private BMLoginActivity injectBMLoginActivity(BMLoginActivity instance) {
        // Base-class fields are set first, then the login activity's own presenter, SP util and
        // user storage. The SP util and user storage are fetched from the application component
        // again for the second pair of assignments.
        BaseActivity_MembersInjector.injectMSPUtil(instance, Preconditions.checkNotNullFromComponent(applicationComponent.provideSPUtil()));
        BaseActivity_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
        BMLoginActivity_MembersInjector.injectMPresenter(instance, bMLoginPresenter());
        BMLoginActivity_MembersInjector.injectMSPUtil(instance, Preconditions.checkNotNullFromComponent(applicationComponent.provideSPUtil()));
        BMLoginActivity_MembersInjector.injectMUserStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getUserStorage()));
        return instance;
    }

    public static final class Builder {
        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        @Deprecated
        public Builder activityModule(ActivityModule activityModule) {
            // Only rejects null. The module is not stored, so it does not change what build()
            // produces.
            Preconditions.checkNotNull(activityModule);
            return this;
        }

        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }

        public BMLoginComponent build() {
            // Throws IllegalStateException when applicationComponent(...) was never called, so
            // that setter is required before build().
            Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
            return new DaggerBMLoginComponent(applicationComponent);
        }
    }
}
