/*
 * Dagger module with a single binding: it builds BMCommonApi from the graph's Context, the
 * OkHttpClient bound under @Named("api"), BMRequestHelper, BMUserStorage and BMSPUtil, and marks
 * the binding @PerApp.
 */
package com.talnozo.doctor.injector.module;

import android.content.Context;

import com.talnozo.doctor.api.BMCommonApi;
import com.talnozo.doctor.components.retrofit.BMRequestHelper;
import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.injector.PerApp;
import com.talnozo.doctor.util.BMSPUtil;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

import okhttp3.OkHttpClient;

@Module
public class ApiModule {

    /**
     * @Description 提供通过cookie化的api
     */
    @PerApp
    @Provides
    public BMCommonApi providesCookieApi(Context context,
                                         @Named("api") OkHttpClient client,
                                         BMRequestHelper requestHelper,
                                         BMUserStorage userStorage,
                                         BMSPUtil spUtil) {
        // Every argument is passed through unchanged, so the @Named("api") qualifier must match an
        // OkHttpClient binding elsewhere in the graph.
        return new BMCommonApi(context, client, requestHelper, userStorage, spUtil);
    }
}
