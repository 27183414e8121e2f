/*
 * Records one assistant's presence in a consultation. Every field has a setter, so a caller can
 * build or update an instance before it is used.
 */
package com.talnozo.doctor.bean;

/**
 * 助理在会话中的在线状态。
 */
public class AssistantOnlineState {
    private int assistantId;       // 助理 id
    private String assistantName;  // 助理姓名
    /**
     * This is an int, so a state that was never set is 0 and reads the same as the hidden or
     * removed case.
     */
    private int state;             // 1 进入诊室 2 离开诊室 0 隐身/移出

    public int getAssistantId() {
        return assistantId;
    }

    public void setAssistantId(int assistantId) {
        this.assistantId = assistantId;
    }

    public String getAssistantName() {
        return assistantName;
    }

    public void setAssistantName(String assistantName) {
        this.assistantName = assistantName;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
