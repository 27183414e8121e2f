/*
 * Walks the message center from a push tap. The main screen, started with a JMessageExtra carrying
 * msgType 4, must start BMMessageCenterActivity. That screen loads page 1 of the messages, lets an
 * ended consultation's message set a follow-up date, and deletes selected messages in edit mode.
 * login records the call count in mark, so the call helper sees only requests made after login.
 */
package com.talnozo.doctor.ui.doctor.messagecenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.talnozo.doctor.AppTest;
import com.talnozo.doctor.R;
import com.talnozo.doctor.ui.doctor.main.BMMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.List;

import backend.BackendStandIn;

/** The message center, opened by a push of type 4. */
public class MessageCenterJobTest extends AppTest {

    /**
     * Size of the backend call log right after login; call searches only entries at or above this
     * index.
     */
    private int mark;

    @Before
    public void login() throws Exception {
        loginDoctor(DOCTOR);
        mark = backend.calls().size();
    }

    /**
     * Polls until a matching call appears, scanning newest first so a repeated request yields its
     * latest instance. It then idles the main looper once more so the response has been handled
     * before assertions run. A one-element array carries the hit out of the lambda, which can only
     * capture effectively final locals.
     */
    private BackendStandIn.Call call(String method, String path) {
        BackendStandIn.Call[] found = new BackendStandIn.Call[1];
        idleUntil(() -> {
            List<BackendStandIn.Call> all = backend.calls();
            for (int i = all.size() - 1; i >= mark; i--) {
                if (all.get(i).method.equals(method) && all.get(i).path.equals(path)) {
                    found[0] = all.get(i);
                    return true;
                }
            }
            return false;
        });
        shadowOf(Looper.getMainLooper()).idle();
        return found[0];
    }

    /**
     * Measure specs of 0 mean UNSPECIFIED. Laying out into a 1080 by 4000 box binds every row, so
     * findViewHolderForAdapterPosition can find holders.
     */
    private static RecyclerView laidOut(RecyclerView rv) {
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 4000);
        return rv;
    }

    @Test
    public void listsFollowsUpAndDeletesMessages() throws Exception {
        backend.ok("GET", "jpush/sysMsgRecord/list", "{\"totalPage\":1,\"rows\":["
                + "{\"id\":1,\"title\":\"问诊结束\",\"content\":\"张三的问诊已结束\",\"msgType\":6,\"bussinessId\":88},"
                + "{\"id\":2,\"content\":\"认证已通过\",\"msgType\":1}]}");
        backend.ok("GET", "app/consultation/88", "{\"id\":88,\"state\":3,\"patientName\":\"张三\",\"doctorId\":7}");
        // The follow-up request gets an error envelope, and the test checks only that its msg
        // reaches a toast.
        backend.answer("PUT", "app/consultation/editFollowTime", BackendStandIn.error(500, "随访已设置"));
        // Selecting all messages must delete ids 1 and 2 in one request, with the ids joined by a
        // comma in the path.
        backend.ok("DELETE", "jpush/sysMsgRecord/1,2", "\"\"");

        Intent push = new Intent(app(), BMMainActivity.class)
                .putExtra("JMessageExtra", "{\"n_extras\":{\"extraBean\":{\"msgType\":4}}}");
        start(BMMainActivity.class, push);
        Intent opened = null;
        // Drains every started intent and keeps the last one aimed at the message center, since
        // the main screen may start other screens first.
        for (Intent i; (i = nextStarted()) != null; ) {
            if (BMMessageCenterActivity.class.getName().equals(i.getComponent().getClassName())) {
                opened = i;
            }
        }
        assertTrue("the push opens the message center", opened != null);

        BMMessageCenterActivity activity = start(BMMessageCenterActivity.class, opened);
        assertEquals("1", call("GET", "jpush/sysMsgRecord/list").query.get("pageNum"));
        RecyclerView rv = activity.findViewById(R.id.recyclerView);
        idleUntil(() -> rv.getAdapter().getItemCount() >= 2);
        laidOut(rv);
        assertTrue(visibleTexts(activity).contains("张三的问诊已结束"));
        // The second row has no title and msgType 1, and it must still render under the heading
        // 系统消息.
        assertTrue(visibleTexts(activity).contains("系统消息"));

        // an ended consultation: set the follow-up date two days on
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        call("GET", "app/consultation/88");
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Picks the second entry of the dialog's list, which must open a date picker.
        items.performItemClick(items.getChildAt(1), 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar day = Calendar.getInstance();
        // Calendar.add rolls over month and year ends, so the date stays exactly two days ahead
        // and the days parameter must be 2.
        day.add(Calendar.DAY_OF_MONTH, 2);
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        BackendStandIn.Call follow = call("PUT", "app/consultation/editFollowTime");
        assertEquals("2", follow.query.get("days"));
        assertEquals("88", follow.query.get("consultationId"));
        idleUntil(() -> ShadowToast.showedToast("随访已设置"));

        // edit mode: nothing chosen, then all
        activity.findViewById(R.id.tvRight).performClick();
        activity.findViewById(R.id.buttonDelete).performClick();
        assertEquals("请选择要删除的消息", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.cbAllChoose).performClick();
        activity.findViewById(R.id.buttonDelete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        call("DELETE", "jpush/sysMsgRecord/1,2");
        idleUntil(() -> ShadowToast.showedToast("删除成功"));
    }
}
