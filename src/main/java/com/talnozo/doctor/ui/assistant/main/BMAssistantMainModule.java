/*
 * Module holding the main activity. It declares no provider methods, so it supplies nothing.
 */
package com.talnozo.doctor.ui.assistant.main;

import dagger.Module;

@Module
public class BMAssistantMainModule {
    private BMAssistantMainActivity mActivity;

    public BMAssistantMainModule(BMAssistantMainActivity activity) {
        mActivity = activity;
    }

}
