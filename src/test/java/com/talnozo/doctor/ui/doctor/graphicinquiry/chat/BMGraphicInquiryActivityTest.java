/*
 * Tests the patient chat screen and holds the helpers that the other chat-based tests share. The
 * helpers open consultation 42 and wait until the IM login and the talking state are in place.
 * They also drive the "+" menu and the top-right action list, find and click views by their text,
 * and force a fixed-size layout so list rows exist. awaitNew waits for backend calls made after a
 * mark kept in a static field. The tests cover accepting, a refused accept, rejecting with a
 * reason, talking, setting a follow-up, ending a consultation, and switching to another patient of
 * the day.
 */
package com.talnozo.doctor.ui.doctor.graphicinquiry.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.talnozo.doctor.AppTest;
import com.talnozo.doctor.R;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;

import backend.BackendStandIn;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

/** The chat with a patient, opened as the session tab's row opens it. */
public class BMGraphicInquiryActivityTest extends AppTest {

    /**
     * Adds a doctorNo to DOCTOR by rewriting its leading id field; the chat requests the IM
     * signature with this number.
     */
    public static final String DOCTOR_NO = DOCTOR.replace("{\"id\":7,", "{\"id\":7,\"doctorNo\":\"DC007\",");

    /**
     * Builds a consultation reply whose state and type vary per test; groupId is "group_" plus the
     * id, and patientCard sends to group_42, so it fits only id 42.
     */
    public static String consultation(int id, int state, int type) {
        return "{\"id\":" + id + ",\"groupId\":\"group_" + id + "\",\"state\":" + state + ",\"consultationTypeId\":" + type
                + ",\"patientName\":\"王患者\",\"sexName\":\"男\",\"patientAge\":30,\"doctorId\":7,\"patientId\":9,"
                + "\"doctorName\":\"李医生\",\"illnessDesc\":\"头痛三天\",\"startTime\":\"2026-12-14 09:00:00\",\"endTime\":\"2026-12-14 10:00:00\"}";
    }

    @Before
    public void setUp() throws Exception {
        freshProcess();
        loginDoctor(DOCTOR_NO);
        backend.ok("GET", "im/account/getUserSigByUserNo", "\"sig\"");
        // The assistant-state query is a POST; answering 1 goes with the title that includes the
        // assistant-help suffix in the talking test.
        backend.ok("POST", "app/consultation/assistant/state/getAssistantStateByConsultationId/42", "1");
    }

    public static BMGraphicInquiryActivity openChat(int id) {
        // Starts the chat with only the id and patient-name extras; the consultation itself comes
        // from GET app/consultation/{id}.
        return start(BMGraphicInquiryActivity.class, new Intent().putExtra("id", id).putExtra("patientName", "王患者"));
    }

    /** Clicks the nearest clickable view around the first visible text equal to text. */
    public static void clickText(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("no view shows " + text);
        }
        // Climbs from the matched text to the first ancestor with a click listener and stops at
        // the root; if no view has a listener, performClick runs on the root.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /**
     * Depth-first in child order, so the first match in layout order wins; only exact matches of
     * the full text count.
     */
    public static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The patient sends a card (custom message) to consultation 42's group; returns once the chat shows it. */
    public static void patientCard(BMGraphicInquiryActivity chat, String cardJson, String shownText) {
        // The message arrives from sender PT009 in group_42, with the card JSON as UTF-8 bytes.
        V2TIMManager.getMessageManager().receiveGroupMessage("PT009", "group_42",
                V2TIMManager.getMessageManager().createCustomMessage(cardJson.getBytes(java.nio.charset.StandardCharsets.UTF_8)));
        // Each poll lays out the window again, because new list rows have no size until they are
        // measured.
        idleUntil(() -> {
            layout(chat.getWindow().getDecorView());
            return visibleTexts(chat).contains(shownText);
        });
    }

    /** Opens consultation 42 in the talking state and waits until its chat is signed in. */
    public static BMGraphicInquiryActivity openTalkingChat() {
        BMGraphicInquiryActivity chat = openChat(42);
        idleUntil(() -> V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED
                && visibleTexts(chat).contains("咨询中"));
        // A final idle runs whatever the login queued before the caller starts clicking.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return chat;
    }

    /** AppTest closes the screens of earlier tests; this only marks where this test's calls start. */
    public static void freshProcess() {
        markCalls();
    }

    /**
     * The index into backend.calls() where the current test's calls begin; it is static and
     * shared, so it holds for a test only after that test calls markCalls.
     */
    private static int sMark;

    /** Calls before this point belong to earlier tests of the class (the stand-in is shared). */
    public static void markCalls() {
        sMark = backend.calls().size();
    }

    /** Like awaitCall, for a call made since markCalls. */
    public static BackendStandIn.Call awaitNew(String method, String path) {
        // Waits for the matching call, then drains the main looper so the reply's callbacks have
        // run before the caller asserts.
        idleUntil(() -> newCall(method, path) != null);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return newCall(method, path);
    }

    private static BackendStandIn.Call newCall(String method, String path) {
        java.util.List<BackendStandIn.Call> all = backend.calls();
        // Scans from the newest call down to sMark, so the latest match is returned; if sMark
        // exceeds the list size, the loop does not run and the result is null.
        for (int i = all.size() - 1; i >= sMark; i--) {
            if (all.get(i).method.equals(method) && all.get(i).path.equals(path)) {
                return all.get(i);
            }
        }
        return null;
    }

    public static void layout(View root) {
        // An exact 1080 by 1920 measure and layout makes RecyclerView and list children bind, so
        // their texts can be found.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    public static void idleForToast(String text) {
        // other screens' background requests may toast after it, so any toast shown counts
        idleUntil(() -> ShadowToast.showedToast(text));
    }

    /** Opens the "+" menu and clicks one of its items. */
    public static void menu(BMGraphicInquiryActivity chat, String item) {
        ChatLayout layout = chat.findViewById(R.id.chatLayout);
        ViewGroup input = layout.getInputLayout();
        // The last child of the input layout is clicked as the "+" button; its menu items exist
        // only after the layout that follows.
        input.getChildAt(input.getChildCount() - 1).performClick();
        layout(chat.getWindow().getDecorView());
        clickText(layout, item);
    }

    public static void more(BMGraphicInquiryActivity chat, String action) {
        // The top-right button opens an AlertDialog of actions, and items are compared by equality
        // with the adapter's item, so each item must be the action string itself.
        chat.findViewById(R.id.tvRightEnd).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        for (int i = 0; i < dialog.getListView().getAdapter().getCount(); i++) {
            if (action.equals(dialog.getListView().getAdapter().getItem(i))) {
                // performItemClick with a null view still runs the list's item listener for that
                // position.
                dialog.getListView().performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError("no action " + action);
    }

    @Test
    public void acceptWaitingConsultation() throws Exception {
        // State 1 is the waiting state that shows the accept and reject buttons.
        backend.ok("GET", "app/consultation/42", consultation(42, 1, 1));
        backend.ok("PUT", "app/consultation/receive", "\"接诊成功\"");
        BMGraphicInquiryActivity chat = openChat(42);
        idleUntil(() -> chat.findViewById(R.id.btn_accept).getVisibility() == View.VISIBLE
                && visibleTexts(chat).contains("患者已向您发起问诊，请及时接诊"));

        // Registered before accepting, so any reload after the accept returns the talking state.
        backend.ok("GET", "app/consultation/42", consultation(42, 2, 1));
        chat.findViewById(R.id.btn_accept).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // While the confirm dialog is open, the illness description must be among the visible
        // texts.
        assertTrue(visibleTexts(chat).contains("头痛三天"));
        confirm.findViewById(R.id.tv_receive).performClick();
        // The accept goes out as a PUT with the consultation id in the query.
        assertEquals("42", awaitNew("PUT", "app/consultation/receive").query.get("id"));
        idleForToast("接诊成功");
        // The accept bar hides once the consultation is accepted.
        idleUntil(() -> chat.findViewById(R.id.ll_accepts_state).getVisibility() == View.GONE);
    }

    @Test
    public void rejectWithReason() throws Exception {
        backend.ok("GET", "app/consultation/42", consultation(42, 1, 1));
        backend.ok("GET", "system/type/withdrawal_reason", "{\"rows\":[{\"dictLabel\":\"不在服务范围\"},{\"dictLabel\":\"医生繁忙\"}]}");
        backend.ok("PUT", "app/consultation/exit", "\"退诊成功\"");
        BMGraphicInquiryActivity chat = openChat(42);
        idleUntil(() -> chat.findViewById(R.id.btn_reject).getVisibility() == View.VISIBLE);
        chat.findViewById(R.id.btn_reject).performClick();
        awaitNew("GET", "system/type/withdrawal_reason");
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog reasons = (AlertDialog) ShadowDialog.getLatestDialog();
        // Position 1 is the second reason in the dictionary reply, and its label goes out as
        // withdrawalReason.
        reasons.getListView().performItemClick(null, 1, 1);
        reasons.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("医生繁忙", awaitNew("PUT", "app/consultation/exit").query.get("withdrawalReason"));
        // A rejected consultation closes the chat.
        idleUntil(chat::isFinishing);
    }

    @Test
    public void talkWithPatientEndAndFollowUp() throws Exception {
        backend.ok("GET", "app/consultation/42", consultation(42, 2, 1));
        backend.ok("PUT", "app/consultation/end", "\"问诊已结束\"");
        backend.ok("PUT", "app/consultation/editFollowTime", "\"随访时间设置成功\"");
        BMGraphicInquiryActivity chat = openChat(42);
        // The signature is requested with the doctorNo that DOCTOR_NO adds.
        assertEquals("DC007", awaitNew("GET", "im/account/getUserSigByUserNo").query.get("userNo"));
        idleUntil(() -> "咨询中 · 医助协助中".equals(((TextView) chat.findViewById(R.id.textState)).getText().toString())
                && V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED);

        ChatLayout layout = chat.findViewById(R.id.chatLayout);
        // Child 0 of the input layout is used as the text field.
        EditText input = (EditText) layout.getInputLayout().getChildAt(0);
        input.setText("请描述症状");
        clickText(layout, "发送");
        // Delivers a text message from the patient in the consultation's group.
        V2TIMManager.getMessageManager().receiveGroupMessage("PT009", "group_42",
                V2TIMManager.getMessageManager().createTextMessage("头还是痛"));
        idleUntil(() -> {
            layout(chat.getWindow().getDecorView());
            return visibleTexts(chat).contains("请描述症状") && visibleTexts(chat).contains("头还是痛");
        });

        menu(chat, "随访");
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Picks today plus 7 days; the request must carry that difference, 7, as days rather than
        // a date.
        Calendar in7 = Calendar.getInstance();
        in7.add(Calendar.DAY_OF_MONTH, 7);
        picker.updateDate(in7.get(Calendar.YEAR), in7.get(Calendar.MONTH), in7.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        {
            java.util.Map<String, String> q = awaitNew("PUT", "app/consultation/editFollowTime").query;
            assertEquals("7", q.get("days"));
            assertEquals("42", q.get("consultationId"));
        }
        idleForToast("随访时间设置成功");

        // Later reloads get state 3, so the chat shows the ended state after the end call.
        backend.ok("GET", "app/consultation/42", consultation(42, 3, 1));
        more(chat, "结束问诊");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_save).performClick();
        assertEquals("42", awaitNew("PUT", "app/consultation/end").query.get("id"));
        idleUntil(() -> visibleTexts(chat).contains("本次问诊已结束"));
        // After the consultation ends, the input area is hidden.
        assertEquals(View.GONE, layout.getInputLayout().getVisibility());
    }

    @Test
    public void switchToAnotherPatientOfToday() throws Exception {
        // Type 2 here, with the list reply below, is the setup under which the switch control is
        // expected to show.
        backend.ok("GET", "app/consultation/42", consultation(42, 2, 2));
        backend.ok("GET", "app/consultation/getVideoConsultationMakeList",
                "{\"rows\":[{\"consultationId\":43,\"patientName\":\"赵患者\",\"patientSexName\":\"女\",\"patientAge\":50,"
                        + "\"startTime\":\"2026-12-14 11:00:00\",\"endTime\":\"2026-12-14 11:30:00\"}]}");
        BMGraphicInquiryActivity chat = openChat(42);
        idleUntil(() -> chat.findViewById(R.id.tv_switching_consultations).getVisibility() == View.VISIBLE);
        chat.findViewById(R.id.tv_switching_consultations).performClick();
        // The day's list is requested with the logged-in doctor's id, 7.
        assertEquals("7", awaitNew("GET", "app/consultation/getVideoConsultationMakeList").query.get("doctorId"));
        idleUntil(() -> visibleTexts(chat).contains("赵患者"));
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.btn_confirm_change).performClick();
        // Confirming before any patient is chosen is refused locally with a toast.
        assertEquals("请选择下一个进行问诊的患者", ShadowToast.getTextOfLatestToast());
        layout(sheet.getWindow().getDecorView());
        clickText(sheet.getWindow().getDecorView(), "赵患者");
        sheet.findViewById(R.id.btn_confirm_change).performClick();
        Intent next = awaitStarted();
        // The next chat starts with consultation 43, and the current chat finishes.
        assertEquals(43, next.getIntExtra("id", -1));
        assertTrue(chat.isFinishing());
    }

    @Test
    public void refusedAcceptShowsTheServerMessage() throws Exception {
        backend.ok("GET", "app/consultation/42", consultation(42, 1, 1));
        backend.answer("PUT", "app/consultation/receive", backend.error(500, "问诊已被接诊"));
        BMGraphicInquiryActivity chat = openChat(42);
        idleUntil(() -> chat.findViewById(R.id.btn_accept).getVisibility() == View.VISIBLE);
        chat.findViewById(R.id.btn_accept).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_receive).performClick();
        awaitNew("PUT", "app/consultation/receive");
        idleForToast("问诊已被接诊");
        // A refused accept leaves the accept button visible, so the doctor can retry.
        assertEquals(View.VISIBLE, chat.findViewById(R.id.btn_accept).getVisibility());
    }
}
