/*
 * Dagger component scoped to one activity, depending on ApplicationComponent and using
 * ActivityModule; it exposes only the current Activity.
 */
package com.talnozo.doctor.injector.component;

import android.app.Activity;

import com.talnozo.doctor.injector.PerActivity;
import com.talnozo.doctor.injector.module.ActivityModule;

import dagger.Component;

/**
 * 子 Activity 作用域
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {ActivityModule.class})
public interface ActivityComponent {

    Activity getActivity();
}
