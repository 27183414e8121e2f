/*
 * Root Dagger component for the application scope, built from ApplicationModule and ApiModule. Its
 * inject methods fill fields of the application, base activity and base fragment. Its getters
 * expose the shared context, event bus, preferences helper, user storage and common API to
 * dependent components such as ActivityComponent.
 */
package com.talnozo.doctor.injector.component;

import android.content.Context;

import com.squareup.otto.Bus;
import com.talnozo.doctor.MyApplication;
import com.talnozo.doctor.api.BMCommonApi;
import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.injector.PerApp;
import com.talnozo.doctor.injector.module.ApiModule;
import com.talnozo.doctor.injector.module.ApplicationModule;
import com.talnozo.doctor.ui.BaseActivity;
import com.talnozo.doctor.ui.BaseFragment;
import com.talnozo.doctor.util.BMSPUtil;

import dagger.Component;

/**
 * A component whose lifetime is the life of the application.
 * 根组件，注入域是整个 Application
 */
@PerApp
@Component(modules = {ApplicationModule.class, ApiModule.class})
public interface ApplicationComponent {
    void inject(MyApplication myApplication);
    BMUserStorage getUserStorage();
    void inject(BaseActivity baseActivity);
    void inject(BaseFragment baseFragment);

    // 用于访问由 ApplicationModule 提供的中间件
    Context getContext();
    Bus getBus();
    BMSPUtil provideSPUtil();

    // 用于访问由 ApiModule 提供的网络接口
    BMCommonApi getCommonApi();
}
