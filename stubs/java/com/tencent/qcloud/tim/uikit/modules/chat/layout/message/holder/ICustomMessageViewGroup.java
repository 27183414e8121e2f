package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.view.View;

/**
 * Stand-in for the Tencent chat UI kit's ICustomMessageViewGroup: the row of the message list
 * that the app fills with its own view for a custom message - either inside the message bubble
 * (content) or as the whole row (item).
 */
public interface ICustomMessageViewGroup {
    void addMessageContentView(View view);

    void addMessageItemView(View view);
}
