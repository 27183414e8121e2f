/*
 * Drives the student-assistant screens through BackendStandIn: listing an assistant, removing it
 * after a failed first try, and adding one with an SMS code. Each test logs in, then stores the
 * current number of backend calls in mark; call() only looks at calls from that index on. Tests
 * raise mark again before repeating a request, so an earlier answer is not mistaken for the new
 * one. openMineMenu reaches the list screen the way a user does, through the mine tab's menu, and
 * the tests then start the returned intent themselves.
 */
package com.talnozo.doctor.ui.doctor.assistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.talnozo.doctor.AppTest;
import com.talnozo.doctor.R;
import com.talnozo.doctor.ui.doctor.assistant.add.BMStudentAssistantAddActivity;
import com.talnozo.doctor.ui.doctor.main.BMMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.BackendStandIn;

/** The doctor's student assistants, from the mine tab's "学生账号". */
public class StudentAssistantJobsTest extends AppTest {

    /**
     * Index into backend.calls(); calls before it belong to login or to an earlier attempt and
     * call() ignores them.
     */
    private int mark;

    @Before
    public void login() throws Exception {
        loginDoctor(DOCTOR);
        // Taken after login, so the login's own requests are never matched.
        mark = backend.calls().size();
    }

    private BackendStandIn.Call call(String method, String path) {
        BackendStandIn.Call[] found = new BackendStandIn.Call[1];
        idleUntil(() -> {
            List<BackendStandIn.Call> all = backend.calls();
            // Scans newest first down to mark, so when a request was sent more than once the
            // latest one is returned.
            for (int i = all.size() - 1; i >= mark; i--) {
                if (all.get(i).method.equals(method) && all.get(i).path.equals(path)) {
                    found[0] = all.get(i);
                    return true;
                }
            }
            return false;
        });
        // Lets the app handle the answer on the main thread before the test checks the screen.
        shadowOf(Looper.getMainLooper()).idle();
        return found[0];
    }

    private static RecyclerView laidOut(RecyclerView rv) {
        // Zero specs are UNSPECIFIED in both directions; the fixed 1080 by 4000 layout then gives
        // rows real bounds, so findViewHolderForAdapterPosition finds them.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 4000);
        return rv;
    }

    /** Opens the main screen, the mine tab, and the menu row with this label; returns the started intent. */
    static Intent openMineMenu(String label) {
        BMMainActivity main = start(BMMainActivity.class, null);
        main.findViewById(R.id.tv_tab_mine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Drains every intent queued so far, so awaitStarted below can only return what the menu
        // row started.
        while (nextStarted() != null) {
            // drop what the main screen started by itself
        }
        RecyclerView menu = laidOut(main.findViewById(R.id.rl_mine_menu));
        for (int i = 0; i < menu.getAdapter().getItemCount(); i++) {
            // A row below the 4000 px layout has no holder here and fails with a
            // NullPointerException.
            RecyclerView.ViewHolder holder = menu.findViewHolderForAdapterPosition(i);
            TextView tv = holder.itemView.findViewById(R.id.tv_menu);
            if (label.equals(tv.getText().toString())) {
                holder.itemView.performClick();
                return awaitStarted();
            }
        }
        // Reached when no laid-out row's tv_menu text equals the label exactly.
        throw new AssertionError("no menu row " + label);
    }

    @Test
    public void listsAndRemovesAssistants() throws Exception {
        backend.ok("GET", "app/assistant/query", "[{\"id\":3,\"name\":\"小张\",\"phone\":\"13912345678\"}]");
        // The first delete fails with a 500 and its message, so the row must survive and the
        // message must be shown as a toast.
        backend.answer("DELETE", "app/assistant/delete", BackendStandIn.error(500, "删除失败"));
        Intent intent = openMineMenu("学生账号");
        assertEquals(BMStudentAssistantActivity.class.getName(), intent.getComponent().getClassName());
        BMStudentAssistantActivity activity = start(BMStudentAssistantActivity.class, intent);
        assertEquals("7", call("GET", "app/assistant/query").query.get("doctorId"));
        RecyclerView rv = activity.findViewById(R.id.rl_student_list);
        idleUntil(() -> rv.getAdapter() != null);
        laidOut(rv);
        assertTrue(visibleTexts(activity).contains("小张"));
        // The list masks the phone, keeping only its first three and last four digits.
        assertTrue(visibleTexts(activity).contains("139****5678"));

        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        BackendStandIn.Call del = call("DELETE", "app/assistant/delete");
        assertEquals("7", del.query.get("doctorId"));
        assertEquals("3", del.query.get("assistantId"));
        // The server's error text is shown as it came back.
        idleUntil(() -> ShadowToast.showedToast("删除失败"));

        // Switches the answers so the second attempt succeeds and the refreshed list comes back
        // empty; mark then moves past the failed delete so call() waits for the new one.
        backend.ok("DELETE", "app/assistant/delete", "1");
        backend.ok("GET", "app/assistant/query", "[]");
        mark = backend.calls().size();
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        call("DELETE", "app/assistant/delete");
        // An empty list proves the screen queried again after the successful delete.
        idleUntil(() -> rv.getAdapter().getItemCount() == 0);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.tv_add_new_student).performClick();
        // The add link only starts the add screen.
        assertEquals(BMStudentAssistantAddActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void addsAssistantWithSmsCode() throws Exception {
        // The SMS request answers with a JSON string, the uuid that the add request must carry
        // back.
        backend.ok("GET", "sendSmsCode/13912345678", "\"uuid-1\"");
        backend.answer("POST", "app/assistant/add", BackendStandIn.error(500, "验证码错误"));
        BMStudentAssistantAddActivity activity = start(BMStudentAssistantAddActivity.class, null);
        EditText name = activity.findViewById(R.id.et_student_name);
        EditText phone = activity.findViewById(R.id.et_student_phone);
        EditText code = activity.findViewById(R.id.et_phone_code);
        TextView getCode = activity.findViewById(R.id.tv_get_phone_code);
        TextView confirm = activity.findViewById(R.id.tv_confirm);

        // Checks are hit in this order: phone missing, phone format, code not fetched, code empty;
        // each refused click leaves its own toast.
        getCode.performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        // Ten digits starting with 2 fail the phone format check.
        phone.setText("2391234567");
        getCode.performClick();
        assertEquals("手机号码格式错误", ShadowToast.getTextOfLatestToast());
        name.setText("小张");
        phone.setText("13912345678");
        confirm.performClick();
        assertEquals("请获取短信验证码", ShadowToast.getTextOfLatestToast());

        getCode.performClick();
        call("GET", "sendSmsCode/13912345678");
        idleUntil(() -> ShadowToast.showedToast("验证码已发送"));
        confirm.performClick();
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        code.setText("1234");
        confirm.performClick();
        // The first add fails with the code error, and the screen must stay open for another try.
        call("POST", "app/assistant/add");
        idleUntil(() -> ShadowToast.showedToast("验证码错误"));
        assertTrue(!activity.isFinishing());

        backend.ok("POST", "app/assistant/add", "{}");
        // Moves mark so call() ignores the failed add and waits for the retry.
        mark = backend.calls().size();
        confirm.performClick();
        BackendStandIn.Call add = call("POST", "app/assistant/add");
        // Matches fragments of the raw JSON text, so field order does not matter but exact spacing
        // and number form do.
        for (String field : new String[]{"\"doctorId\":7", "\"name\":\"小张\"", "\"phone\":\"13912345678\"",
                "\"code\":\"1234\"", "\"uuid\":\"uuid-1\""}) {
            assertTrue(add.body, add.body.contains(field));
        }
        // Success closes the screen, and the last toast confirms the addition.
        idleUntil(activity::isFinishing);
        assertEquals("学生账号添加成功", ShadowToast.getTextOfLatestToast());
    }
}
