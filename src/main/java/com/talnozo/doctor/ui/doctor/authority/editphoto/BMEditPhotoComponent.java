/*
 * Activity-scoped injector that takes app-wide objects from ApplicationComponent and fills a
 * BMEditPhotoActivity's fields through inject.
 */
package com.talnozo.doctor.ui.doctor.authority.editphoto;

import com.talnozo.doctor.injector.PerActivity;
import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
public interface BMEditPhotoComponent {
    void inject(BMEditPhotoActivity activity);
}
