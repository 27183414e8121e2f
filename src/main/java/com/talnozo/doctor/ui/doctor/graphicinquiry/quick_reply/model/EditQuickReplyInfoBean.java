/*
 * Serializable pair of a reply id and its text, so it fits an Intent extra.
 */
package com.talnozo.doctor.ui.doctor.graphicinquiry.quick_reply.model;

import java.io.Serializable;

public class EditQuickReplyInfoBean implements Serializable {
    public String id;
    public String replyData;
}
