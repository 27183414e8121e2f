package com.tencent.qcloud.tim.uikit.modules.group.info;

/**
 * Stand-in for the Tencent chat UI kit's GroupInfo: the group a chat is with - its id and the
 * name shown for the chat.
 */
public class GroupInfo {
    private String id;
    private String chatName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getChatName() {
        return chatName;
    }

    public void setChatName(String chatName) {
        this.chatName = chatName;
    }
}
