/*
 * Exercises the team screens: listing teams, creating a team, editing its introduction, viewing
 * and leaving a team, adding members through a two-step name search, and the leader's open switch
 * and price. Each test starts logged in and records in mark how many backend calls already exist.
 * call then returns the newest matching request made after that point. Launches are read with
 * nextStarted and results are returned by hand with receiveResult, so a test connects screens
 * without running real navigation.
 */
package com.talnozo.doctor.ui.doctor.team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.talnozo.doctor.AppTest;
import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.team.BMDoctorListBean;
import com.talnozo.doctor.ui.doctor.team.addF.BMDoctorAddFActivity;
import com.talnozo.doctor.ui.doctor.team.addS.BMDoctorAddSActivity;
import com.talnozo.doctor.ui.doctor.team.doctorteam.BMMyDoctorTeamActivity;
import com.talnozo.doctor.ui.doctor.team.found.BMFoundTeamActivity;
import com.talnozo.doctor.ui.doctor.team.introduce.BMTeamIntroduceActivity;
import com.talnozo.doctor.ui.doctor.team.team.BMMyTeamActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendStandIn;

/** The team screens (nothing in the app opens BMMyTeamActivity; started directly). */
public class TeamJobsTest extends AppTest {

    /**
     * Team 5 is led by doctor 7, the logged-in doctor, and is open at a price of 30. Its members
     * are doctors 7 and 9, in that order.
     */
    private static final String DETAIL = "{\"id\":5,\"teamName\":\"脾胃团队\",\"teamIntroduce\":\"调理脾胃\","
            + "\"leaderDoctorId\":7,\"open\":1,\"price\":30.0,\"doctorList\":[{\"id\":7,\"name\":\"李医生\"},"
            + "{\"id\":9,\"name\":\"王医生\",\"hospitalName\":\"人民医院\"}]}";

    /**
     * Index into backend.calls() below which call() does not look; a test moves it forward to
     * ignore its own earlier matches.
     */
    private int mark;

    @Before
    public void login() throws Exception {
        loginDoctor(DOCTOR);
        mark = backend.calls().size();
    }

    /** The latest METHOD path call made by this test, awaited. */
    private BackendStandIn.Call call(String method, String path) {
        // A one-slot array lets the lambda hand the match out, since a lambda cannot assign a
        // local variable.
        BackendStandIn.Call[] found = new BackendStandIn.Call[1];
        idleUntil(() -> {
            java.util.List<BackendStandIn.Call> all = backend.calls();
            // Scans from newest to oldest down to mark, so the most recent match wins. Any match
            // already after mark ends the wait at once, which is why a test resets mark before
            // repeating a request.
            for (int i = all.size() - 1; i >= mark; i--) {
                if (all.get(i).method.equals(method) && all.get(i).path.equals(path)) {
                    found[0] = all.get(i);
                    return true;
                }
            }
            return false;
        });
        // Runs main-thread work already queued, so the caller asserts on a settled screen.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return found[0];
    }

    static void layout(RecyclerView rv) {
        // A RecyclerView creates no rows until it is measured and laid out; the fixed 1080 by 4000
        // box gives the rows room to be created.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 4000);
    }

    static void clickRow(RecyclerView rv, int position) {
        // Waits until the adapter holds the row; for example, position 1 needs at least two items.
        idleUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > position);
        layout(rv);
        // Without the layout above, this view holder lookup would return null.
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static Intent result(String key, String value) {
        return new Intent().putExtra(key, value);
    }

    /**
     * Builds a doctor row through Gson with only id and name set.
     */
    static BMDoctorListBean.RowsBean doctor(int id, String name) {
        return new Gson().fromJson("{\"id\":" + id + ",\"name\":\"" + name + "\"}", BMDoctorListBean.RowsBean.class);
    }

    @Test
    public void listsTeamsAndOpensOne() throws Exception {
        backend.ok("GET", "app/doctorTeam/list", "{\"rows\":[{\"id\":5,\"teamName\":\"脾胃团队\",\"leaderDoctorId\":7,"
                + "\"memberCount\":2},{\"id\":6,\"teamName\":\"针灸团队\",\"leaderDoctorId\":9,\"leaderDoctorName\":\"王医生\"}]}");
        BMMyTeamActivity activity = start(BMMyTeamActivity.class, null);
        idleUntil(() -> visibleTexts(activity).contains("针灸团队"));
        // Team 5's leader id 7 matches the logged-in doctor, so that row shows 我是负责人; team 6 shows
        // its leader's name instead.
        assertTrue(visibleTexts(activity).contains("我是负责人"));
        assertTrue(visibleTexts(activity).contains("负责人：王医生"));
        clickRow(activity.findViewById(R.id.recyclerView), 1);
        Intent next = nextStarted();
        assertEquals(BMMyDoctorTeamActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(6, next.getIntExtra("teamId", 0));
    }

    @Test
    public void createsTeamWithIntroAndMember() throws Exception {
        backend.ok("POST", "app/doctorTeam", "\"ok\"");
        BMFoundTeamActivity activity = start(BMFoundTeamActivity.class, null);
        // Saving with an empty name is refused before any request is sent.
        activity.findViewById(R.id.btn_save).performClick();
        assertEquals("请输入团队名称", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.editIntroduce).performClick();
        Intent intro = nextStarted();
        assertEquals(BMTeamIntroduceActivity.class.getName(), intro.getComponent().getClassName());
        // The introduction comes back as the introduce extra of a RESULT_OK result.
        shadowOf(activity).receiveResult(intro, Activity.RESULT_OK, result("introduce", "专治脾胃"));
        activity.findViewById(R.id.text4).performClick();
        Intent add = nextStarted();
        assertEquals(BMDoctorAddFActivity.class.getName(), add.getComponent().getClassName());
        // The chosen doctor returns as a doctor extra, and the member list needs a layout before
        // its row text is visible.
        shadowOf(activity).receiveResult(add, Activity.RESULT_OK, new Intent().putExtra("doctor", doctor(9, "王医生")));
        layout(activity.findViewById(R.id.recyclerView));
        assertTrue(visibleTexts(activity).contains("王医生"));

        ((EditText) activity.findViewById(R.id.editName)).setText("脾胃团队");
        activity.findViewById(R.id.btn_save).performClick();
        BackendStandIn.Call call = call("POST", "app/doctorTeam");
        // The body is JSON holding the name, the introduction and the member ids, here only doctor
        // 9.
        assertTrue(call.body, call.body.contains("\"teamName\":\"脾胃团队\""));
        assertTrue(call.body, call.body.contains("\"teamIntroduce\":\"专治脾胃\""));
        assertTrue(call.body, call.body.contains("\"doctorIds\":[9]"));
        idleUntil(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void savesTeamIntroduction() throws Exception {
        backend.ok("PUT", "app/doctorTeam", "1");
        Intent intent = new Intent(app(), BMTeamIntroduceActivity.class).putExtra("teamId", 5).putExtra("introduce", "旧介绍");
        BMTeamIntroduceActivity activity = start(BMTeamIntroduceActivity.class, intent);
        EditText et = activity.findViewById(R.id.et_info);
        assertEquals("旧介绍", et.getText().toString());
        // Whitespace alone counts as empty, so this introduction is refused.
        et.setText("  ");
        activity.findViewById(R.id.btn_save).performClick();
        assertEquals("请输入团队介绍", ShadowToast.getTextOfLatestToast());
        et.setText("新的团队介绍");
        activity.findViewById(R.id.btn_save).performClick();
        BackendStandIn.Call call = call("PUT", "app/doctorTeam");
        // The update carries team id 5 with the new text, which is also returned to the caller.
        assertTrue(call.body, call.body.contains("\"id\":5") && call.body.contains("\"teamIntroduce\":\"新的团队介绍\""));
        idleUntil(activity::isFinishing);
        assertEquals("新的团队介绍", shadowOf(activity).getResultIntent().getStringExtra("introduce"));
    }

    @Test
    public void showsTeamAndLeavesIt() throws Exception {
        // With doctor 9 as leader, the logged-in doctor is an ordinary member.
        backend.ok("GET", "app/doctorTeam/5", DETAIL.replace("\"leaderDoctorId\":7", "\"leaderDoctorId\":9"));
        backend.answer("POST", "app/doctorTeam/exit", BackendStandIn.error(500, "负责人不能退出"));
        Intent intent = new Intent(app(), BMMyDoctorTeamActivity.class).putExtra("teamId", 5);
        BMMyDoctorTeamActivity activity = start(BMMyDoctorTeamActivity.class, intent);
        idleUntil(() -> visibleTexts(activity).contains("脾胃团队"));
        assertTrue(visibleTexts(activity).contains("王医生"));
        assertTrue(visibleTexts(activity).contains("30元/次"));

        activity.findViewById(R.id.llExit).performClick();
        // Confirming the leave prompt sends the exit request, with the team id as query parameter
        // id.
        clickPositive();
        BackendStandIn.Call call = call("POST", "app/doctorTeam/exit");
        assertEquals("5", call.query.get("id"));
        // The first exit is refused and its message is shown, while the screen stays open.
        idleUntil(() -> ShadowToast.showedToast("负责人不能退出"));

        // The second attempt succeeds, closing the screen with a toast saying the team was left.
        backend.ok("POST", "app/doctorTeam/exit", "1");
        activity.findViewById(R.id.llExit).performClick();
        clickPositive();
        idleUntil(activity::isFinishing);
        assertEquals("已退出团队", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void addsMemberThroughNameSearch() throws Exception {
        backend.ok("GET", "app/getDistinctDoctorName", "{\"totalPage\":1,\"rows\":[{\"doctorName\":\"王医生\"}]}");
        backend.ok("GET", "app/list", "{\"totalPage\":1,\"rows\":[{\"id\":9,\"name\":\"王医生\",\"hospitalName\":\"人民医院\"}]}");
        backend.ok("GET", "app/doctorTeam/5", DETAIL);
        backend.ok("PUT", "app/doctorTeam", "1");
        Intent intent = new Intent(app(), BMMyDoctorTeamActivity.class).putExtra("teamId", 5);
        BMMyDoctorTeamActivity team = start(BMMyDoctorTeamActivity.class, intent);
        idleUntil(() -> visibleTexts(team).contains("脾胃团队"));
        team.findViewById(R.id.textInvite).performClick();
        // The invite click records a launch of the first add screen; that intent is reused below
        // as the request under which results reach the team screen.
        Intent toAddF = nextStarted();

        BMDoctorAddFActivity addF = start(BMDoctorAddFActivity.class, toAddF);
        ((EditText) addF.findViewById(R.id.editTextSearch)).setText("王");
        // Typing 王 triggers a distinct-name search with that text as doctorName, and the wait
        // repeats until such a call appears.
        idleUntil(() -> "王".equals(call("GET", "app/getDistinctDoctorName").query.get("doctorName")));
        clickRow(addF.findViewById(R.id.recyclerView), 0);
        Intent toAddS = nextStarted();
        assertEquals(BMDoctorAddSActivity.class.getName(), toAddS.getComponent().getClassName());

        BMDoctorAddSActivity addS = start(BMDoctorAddSActivity.class, toAddS);
        assertEquals("王医生", call("GET", "app/list").query.get("doctorName"));
        clickRow(addS.findViewById(R.id.recyclerView), 0);
        // Picking a doctor finishes the second screen with that doctor as its result; handing the
        // result to the first screen finishes it too.
        assertTrue(addS.isFinishing());
        Intent chosen = shadowOf(addS).getResultIntent();
        shadowOf(addF).receiveResult(toAddS, Activity.RESULT_OK, chosen);
        assertTrue(addF.isFinishing());

        // the same doctor again: already in the team
        shadowOf(team).receiveResult(toAddF, Activity.RESULT_OK, new Intent().putExtra("doctor", doctor(7, "李医生")));
        // Doctor 7 is already in the loaded member list, so the screen refuses it with a toast.
        assertEquals("该医生已在团队中", ShadowToast.getTextOfLatestToast());
        BMDoctorListBean.RowsBean other = doctor(11, "赵医生");
        // Doctor 11 is new, so it is appended after the existing members in list order.
        shadowOf(team).receiveResult(toAddF, Activity.RESULT_OK, new Intent().putExtra("doctor", other));
        BackendStandIn.Call call = call("PUT", "app/doctorTeam");
        // The update sends the complete member list [7,9,11], not only the new id.
        assertTrue(call.body, call.body.contains("\"doctorIds\":[7,9,11]"));
        idleUntil(() -> ShadowToast.showedToast("修改成功"));
    }

    @Test
    public void leaderSwitchesTeamConsultationAndSetsPrice() throws Exception {
        backend.ok("GET", "app/doctorTeam/5", DETAIL);
        backend.answer("PUT", "app/doctorTeam", BackendStandIn.error(500, "请先设置价格"));
        Intent intent = new Intent(app(), BMMyDoctorTeamActivity.class).putExtra("teamId", 5);
        BMMyDoctorTeamActivity activity = start(BMMyDoctorTeamActivity.class, intent);
        idleUntil(() -> visibleTexts(activity).contains("脾胃团队"));
        // The leader, doctor 7, can change the switch, which starts on because open is 1.
        android.widget.Switch open = activity.findViewById(R.id.switch_tu);
        assertTrue(open.isChecked() && open.isEnabled());

        open.performClick();
        BackendStandIn.Call off = call("PUT", "app/doctorTeam");
        // Turning the switch off sends open 0 for team 5.
        assertTrue(off.body, off.body.contains("\"open\":0") && off.body.contains("\"id\":5"));
        idleUntil(() -> ShadowToast.showedToast("请先设置价格"));
        // After the refusal, the switch returns to on.
        assertTrue(open.isChecked());

        backend.ok("PUT", "app/doctorTeam", "1");
        // Moves mark past the refused update; otherwise call would return that old PUT instead of
        // the price update.
        mark = backend.calls().size();
        activity.findViewById(R.id.textPrice).performClick();
        // The price dialog is a framework AlertDialog, unlike the appcompat one clickPositive
        // handles, so its edit field is found by searching the window.
        android.app.AlertDialog dialog = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        EditText price = findEdit(dialog.getWindow().getDecorView());
        price.setText("");
        // An empty price is refused by toast, and the dialog is then opened again for a real
        // value.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("请输入价格", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.textPrice).performClick();
        dialog = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        findEdit(dialog.getWindow().getDecorView()).setText("45.5");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        BackendStandIn.Call put = call("PUT", "app/doctorTeam");
        assertTrue(put.body, put.body.contains("\"price\":45.5"));
        idleUntil(() -> ShadowToast.showedToast("修改成功"));
    }

    private static EditText findEdit(android.view.View view) {
        // Depth-first search that returns the first EditText in child order, or null when the tree
        // holds none.
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                EditText found = findEdit(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void refusedRequestsShowTheMessage() throws Exception {
        // Both requests are refused with error envelopes, whose messages must appear as toasts; a
        // refused create leaves the screen open.
        backend.answer("GET", "app/doctorTeam/list", BackendStandIn.error(500, "查询失败"));
        backend.answer("POST", "app/doctorTeam", BackendStandIn.error(500, "团队名称已存在"));
        start(BMMyTeamActivity.class, null);
        call("GET", "app/doctorTeam/list");
        idleUntil(() -> ShadowToast.showedToast("查询失败"));

        BMFoundTeamActivity found = start(BMFoundTeamActivity.class, null);
        ((EditText) found.findViewById(R.id.editName)).setText("脾胃团队");
        found.findViewById(R.id.btn_save).performClick();
        call("POST", "app/doctorTeam");
        idleUntil(() -> ShadowToast.showedToast("团队名称已存在"));
        assertTrue(!found.isFinishing());
    }

    private static void clickPositive() {
        // Used for the appcompat confirm dialogs. After the positive click the main looper is
        // idled, so the work the click posted runs before the next step.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
