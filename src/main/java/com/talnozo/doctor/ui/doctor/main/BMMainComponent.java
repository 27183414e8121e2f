package com.talnozo.doctor.ui.doctor.main;

import com.talnozo.doctor.injector.PerActivity;
import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;
import com.talnozo.doctor.ui.doctor.main.fragment.home.BMFragmentHome;
import com.talnozo.doctor.ui.doctor.main.fragment.mail.BMFragmentMail;
import com.talnozo.doctor.ui.doctor.main.fragment.mine.BMFragmentMine;
import com.talnozo.doctor.ui.doctor.main.fragment.session.BMFragmentSession;

import dagger.Component;

/**
 * 主页MainActivity的注入器，同时注入主页下的各个Fragment
 */
@PerActivity
@Component(
    dependencies = ApplicationComponent.class,
    modules = {ActivityModule.class, BMMainModule.class})
public interface BMMainComponent {

    /**
     * 注入
     *
     * @param bmMainActivity bmMainActivity
     */
    void bm_inject(BMMainActivity bmMainActivity);

    /**
     * 注入
     *
     * @param bmFragmentHome bmFragmentHome
     */
    void bm_inject(BMFragmentHome bmFragmentHome);

    /**
     * 注入
     *
     * @param bmFragmentMail bmFragmentMail
     */
    void bm_inject(BMFragmentMail bmFragmentMail);

    /**
     * 注入
     *
     * @param bmFragmentMine bmFragmentMine
     */
    void bm_inject(BMFragmentMine bmFragmentMine);

    /**
     * 注入
     *
     * @param bmFragmentSession bmFragmentSession
     */
    void bm_inject(BMFragmentSession bmFragmentSession);
}
