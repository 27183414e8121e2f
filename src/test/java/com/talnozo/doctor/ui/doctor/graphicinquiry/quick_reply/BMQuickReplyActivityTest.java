/*
 * Exercises the quick-reply list both as a picker launched from the chat and as an editor of the
 * doctor's replies. The list loads page 1 and shows its single row, and clicking that row finishes
 * the list with a result. Fed back to the chat, that result puts the reply's text into the
 * conversation. Adding and editing run BMEditQuickReplyActivity, return its result to the list,
 * and expect an add or update POST; deleting goes through a confirm dialog. Each screen is built
 * on its own from its intent, so returnResult passes results between them.
 */
package com.talnozo.doctor.ui.doctor.graphicinquiry.quick_reply;

import static com.talnozo.doctor.ui.doctor.graphicinquiry.chat.BMGraphicInquiryActivityTest.consultation;
import static com.talnozo.doctor.ui.doctor.graphicinquiry.chat.BMGraphicInquiryActivityTest.layout;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.talnozo.doctor.AppTest;
import com.talnozo.doctor.R;
import com.talnozo.doctor.ui.doctor.graphicinquiry.chat.BMGraphicInquiryActivity;
import com.talnozo.doctor.ui.doctor.graphicinquiry.chat.BMGraphicInquiryActivityTest;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Quick replies, opened from the chat's "+" menu; a picked reply is sent to the patient. */
public class BMQuickReplyActivityTest extends AppTest {

    /**
     * The single row has id 5, the id that the later update and delete requests must carry.
     */
    static final String LIST = "{\"totalPage\":1,\"rows\":[{\"id\":5,\"textContent\":\"请按时服药\"}]}";

    @Before
    public void setUp() throws Exception {
        BMGraphicInquiryActivityTest.freshProcess();
        loginDoctor(BMGraphicInquiryActivityTest.DOCTOR_NO);
        backend.ok("GET", "im/account/getUserSigByUserNo", "\"sig\"");
        backend.ok("GET", "app/consultation/42", consultation(42, 2, 1));
        backend.ok("GET", "app/quick/reply/getDoctorQuickReply/list", LIST);
        backend.ok("POST", "app/quick/reply/addQuickReply", "\"操作成功\"");
        backend.ok("POST", "app/quick/reply/updateQuickReply", "\"操作成功\"");
        backend.ok("GET", "app/quick/reply/delQuickReplyById", "\"操作成功\"");
    }

    /**
     * The list is built from an empty intent, so it is the same screen whether it is reached from
     * the chat or directly; the method returns only after the page-1 request and the row's text
     * have been seen.
     */
    private static BMQuickReplyActivity openList() {
        BMQuickReplyActivity list = start(BMQuickReplyActivity.class, new Intent());
        assertEquals("1", BMGraphicInquiryActivityTest.awaitNew("GET", "app/quick/reply/getDoctorQuickReply/list").query.get("pageNum"));
        idleUntil(() -> {
            layout(list.getWindow().getDecorView());
            return visibleTexts(list).contains("请按时服药");
        });
        return list;
    }

    /**
     * Always position 0, the only row LIST supplies; this gives null unless the list has been laid
     * out, which openList ensures.
     */
    private static RecyclerView.ViewHolder row(BMQuickReplyActivity list) {
        RecyclerView rows = list.findViewById(R.id.rlv_reply_list);
        return rows.findViewHolderForAdapterPosition(0);
    }

    /** Finishes the editor with its result handed back to the list, as Android would. */
    private static void returnResult(Activity from, Activity to, Intent request) {
        // The original request intent lets the receiving activity match the result to its own
        // launch, and the result code and data are read from the finished activity.
        shadowOf(to).receiveResult(request, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    @Test
    public void pickedReplyIsSentInTheChat() {
        BMGraphicInquiryActivity chat = BMGraphicInquiryActivityTest.openChat(42);
        // Both waits come before the menu so that the reply is picked for a chat that is logged in
        // to IM and showing "咨询中".
        idleUntil(() -> V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED);
        idleUntil(() -> visibleTexts(chat).contains("咨询中"));
        BMGraphicInquiryActivityTest.menu(chat, "快捷回复");
        Intent request = awaitStarted();
        assertEquals(BMQuickReplyActivity.class.getName(), request.getComponent().getClassName());

        BMQuickReplyActivity list = openList();
        // Clicking the row itself, not its edit or delete buttons, picks the reply and must finish
        // the list.
        row(list).itemView.performClick();
        assertTrue(list.isFinishing());
        // The picked text reaches the chat only once the result is forwarded together with the
        // chat's original request.
        returnResult(list, chat, request);
        idleUntil(() -> {
            layout(chat.getWindow().getDecorView());
            return visibleTexts(chat).contains("请按时服药");
        });
    }

    @Test
    public void addEditAndDeleteReplies() throws Exception {
        BMQuickReplyActivity list = openList();

        list.findViewById(R.id.tvRightEnd).performClick();
        Intent addRequest = awaitStarted();
        BMEditQuickReplyActivity add = start(BMEditQuickReplyActivity.class, addRequest);
        add.findViewById(R.id.btn_confirm).performClick();
        // Confirming with an empty field must be refused with this toast before any text is typed.
        assertEquals("回复语不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_quick_reply)).setText("多喝水");
        add.findViewById(R.id.btn_confirm).performClick();
        returnResult(add, list, addRequest);
        // The POST is awaited after the result has been forwarded, and its body must carry the
        // typed text as textContent.
        assertTrue(BMGraphicInquiryActivityTest.awaitNew("POST", "app/quick/reply/addQuickReply").body.contains("\"textContent\":\"多喝水\""));

        row(list).itemView.findViewById(R.id.tv_reply_edit).performClick();
        Intent editRequest = awaitStarted();
        BMEditQuickReplyActivity edit = start(BMEditQuickReplyActivity.class, editRequest);
        // The editor opened from the row's edit button must come prefilled with that row's current
        // text.
        assertEquals("请按时服药", ((EditText) edit.findViewById(R.id.et_quick_reply)).getText().toString());
        ((EditText) edit.findViewById(R.id.et_quick_reply)).setText("请饭后服药");
        edit.findViewById(R.id.btn_confirm).performClick();
        returnResult(edit, list, editRequest);
        String body = BMGraphicInquiryActivityTest.awaitNew("POST", "app/quick/reply/updateQuickReply").body;
        // The update body must keep id 5 together with the new text, so the existing row is
        // changed instead of a new one being added.
        assertTrue(body, body.contains("\"id\":5") && body.contains("请饭后服药"));

        row(list).itemView.findViewById(R.id.tv_reply_del).performClick();
        // Delete is sent only after the dialog's tv_save confirm, and it goes as a GET with id 5
        // in the query.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_save).performClick();
        assertEquals("5", BMGraphicInquiryActivityTest.awaitNew("GET", "app/quick/reply/delQuickReplyById").query.get("id"));
    }

    @Test
    public void refusedAddShowsTheServerMessage() throws Exception {
        // Replaced before the list opens, so the add POST made after the editor's result gets the
        // 500.
        backend.answer("POST", "app/quick/reply/addQuickReply", backend.error(500, "回复语已存在"));
        BMQuickReplyActivity list = openList();
        list.findViewById(R.id.tvRightEnd).performClick();
        Intent addRequest = awaitStarted();
        BMEditQuickReplyActivity add = start(BMEditQuickReplyActivity.class, addRequest);
        ((EditText) add.findViewById(R.id.et_quick_reply)).setText("多喝水");
        add.findViewById(R.id.btn_confirm).performClick();
        returnResult(add, list, addRequest);
        BMGraphicInquiryActivityTest.awaitNew("POST", "app/quick/reply/addQuickReply");
        BMGraphicInquiryActivityTest.idleForToast("回复语已存在");
    }
}
