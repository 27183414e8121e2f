/*
 * Dagger component for the chat history records screen, scoped per activity; it is built with an
 * ApplicationComponent, and bm_inject fills the activity's injected fields.
 */
package com.talnozo.doctor.ui.doctor.graphicinquiry.history;

import com.talnozo.doctor.injector.PerActivity;
import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.module.ActivityModule;

import dagger.Component;

/**
 * 问诊聊天记录页面的组件
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
public interface BMChatHistoryRecordsComponent {

    void bm_inject(BMChatHistoryRecordsActivity activity);
}
