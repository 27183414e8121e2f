/*
 * Implements ApplicationComponent: the Builder collects the two modules, then initialize wraps
 * every module factory in DoubleCheck, so each binding is created at most once per component and
 * then cached. Providers are built in dependency order: context and bus first, then the HTTP
 * client and preferences helper, then user storage and the request helper, and last the common API
 * that uses all of them. Getters and inject methods only call get() on these providers, so each
 * object is made on first use.
 */
package com.talnozo.doctor.injector.component;

import android.content.Context;

import com.squareup.otto.Bus;
import com.talnozo.doctor.MyApplication;
import com.talnozo.doctor.api.BMCommonApi;
import com.talnozo.doctor.components.retrofit.BMRequestHelper;
import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.injector.module.ApiModule;
import com.talnozo.doctor.injector.module.ApiModule_ProvidesCookieApiFactory;
import com.talnozo.doctor.injector.module.ApplicationModule;
import com.talnozo.doctor.injector.module.ApplicationModule_ProvideApiOkHttpClientFactory;
import com.talnozo.doctor.injector.module.ApplicationModule_ProvideApplicationContextFactory;
import com.talnozo.doctor.injector.module.ApplicationModule_ProvideBusEventFactory;
import com.talnozo.doctor.injector.module.ApplicationModule_ProvideRequestHelperFactory;
import com.talnozo.doctor.injector.module.ApplicationModule_ProvideSPUtilFactory;
import com.talnozo.doctor.injector.module.ApplicationModule_ProvideUserStorageFactory;
import com.talnozo.doctor.ui.BaseActivity;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;
import com.talnozo.doctor.ui.BaseFragment;
import com.talnozo.doctor.ui.BaseFragment_MembersInjector;
import com.talnozo.doctor.util.BMSPUtil;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DaggerApplicationComponent implements ApplicationComponent {
  private Provider<Context> provideApplicationContextProvider;

  private Provider<Bus> provideBusEventProvider;

  private Provider<OkHttpClient> provideApiOkHttpClientProvider;

  private Provider<BMCommonApi> providesCookieApiProvider;

  private Provider<BMSPUtil> provideSPUtilProvider;

  private Provider<BMUserStorage> provideUserStorageProvider;

  private Provider<BMRequestHelper> provideRequestHelperProvider;

  /**
   * The constructor is private; instances come only from Builder.build().
   */
  private DaggerApplicationComponent(Builder builder) {  initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider must be assigned before it is passed to a later factory; otherwise the later
   * factory would capture null.
   */
  private void initialize(final Builder builder) {

    this.provideApplicationContextProvider = 
      DoubleCheck.provider(ApplicationModule_ProvideApplicationContextFactory.create(builder.applicationModule));

    this.provideBusEventProvider = 
      DoubleCheck.provider(ApplicationModule_ProvideBusEventFactory.create(builder.applicationModule));

    this.provideApiOkHttpClientProvider = 
      DoubleCheck.provider(ApplicationModule_ProvideApiOkHttpClientFactory.create(builder.applicationModule, this.provideApplicationContextProvider));

    this.provideSPUtilProvider = 
      DoubleCheck.provider(ApplicationModule_ProvideSPUtilFactory.create(builder.applicationModule, this.provideApplicationContextProvider));

    // User storage receives the cached preferences provider, so it shares the same BMSPUtil
    // instance that provideSPUtil() returns.
    this.provideUserStorageProvider = 
      DoubleCheck.provider(ApplicationModule_ProvideUserStorageFactory.create(builder.applicationModule, this.provideApplicationContextProvider, this.provideSPUtilProvider));

    this.provideRequestHelperProvider = 
      DoubleCheck.provider(ApplicationModule_ProvideRequestHelperFactory.create(builder.applicationModule, this.provideApplicationContextProvider, this.provideUserStorageProvider));

    // The API takes five providers, all of them cached above, so the user storage it uses is the
    // same one injected into activities and fragments.
    this.providesCookieApiProvider = 
      DoubleCheck.provider(ApiModule_ProvidesCookieApiFactory.create(builder.apiModule, this.provideApplicationContextProvider, this.provideApiOkHttpClientProvider, this.provideRequestHelperProvider, this.provideUserStorageProvider, this.provideSPUtilProvider));
  }

  @Override
  public void inject(MyApplication myApplication) {
      
  }

  @Override
  public Context getContext() {
    return provideApplicationContextProvider.get();
  }

  @Override
  public Bus getBus() {
    return provideBusEventProvider.get();
  }

  @Override
  public BMCommonApi getCommonApi() {
    return providesCookieApiProvider.get();
  }

  @Override
  public void inject(BaseActivity baseActivity) {
    injectBaseActivity(baseActivity);
  }

  @Override
  public void inject(BaseFragment baseFragment) {
    injectBaseFragment(baseFragment);
  }

  @Override
  public BMUserStorage getUserStorage() {
    return provideUserStorageProvider.get();
  }

  @Override
  public BMSPUtil provideSPUtil() {
    return provideSPUtilProvider.get();
  }

  /**
   * Sets the preferences helper and user storage on the activity; because the providers are
   * cached, every activity receives the same two instances.
   */
  private BaseActivity injectBaseActivity(BaseActivity instance) {
    BaseActivity_MembersInjector.injectMSPUtil(instance, provideSPUtilProvider.get());
    BaseActivity_MembersInjector.injectMUserStorage(instance, provideUserStorageProvider.get());
    return instance;
  }

  /**
   * Fragments receive only the user storage, not the preferences helper.
   */
  private BaseFragment injectBaseFragment(BaseFragment instance) {
    BaseFragment_MembersInjector.injectMUserStorage(instance, provideUserStorageProvider.get());
    return instance;
  }

  public static final class Builder {
    private ApplicationModule applicationModule;

    private ApiModule apiModule;

    private Builder() {
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      // checkNotNull rejects a null module at once with a NullPointerException.
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder apiModule(ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }

    public ApplicationComponent build() {
      // ApplicationModule is required: build() throws IllegalStateException if it was never set.
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
      // ApiModule is optional; if none was given, a new instance from its no-argument constructor
      // is used.
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      return new DaggerApplicationComponent(this);
    }
  }
}
