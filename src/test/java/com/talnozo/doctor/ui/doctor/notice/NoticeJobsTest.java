package com.talnozo.doctor.ui.doctor.notice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.talnozo.doctor.AppTest;
import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.BMNoticeListInfoBean;
import com.talnozo.doctor.ui.doctor.main.BMMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import backend.BackendStandIn;

/** Publish and manage notices, from the home menu "公告". */
public class NoticeJobsTest extends AppTest {

    /**
     * Notice 21, with one image and a creation time. It is used both as a list row and as the
     * detail answer for editing.
     */
    private static final String NOTICE = "{\"id\":21,\"noticeContent\":\"周一停诊\",\"images\":[\"http://img/a.png\"],"
            + "\"createdTime\":\"2026-12-01 10:00\"}";
    /**
     * Call count after which call() looks for requests. It is reset before a repeated request.
     */
    private int mark;

    @Before
    public void login() throws Exception {
        loginDoctor(DOCTOR);
        mark = backend.calls().size();
    }

    /**
     * Same waiting search as in the order tests: newest match at or after mark, then one more
     * looper pass.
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
     * UNSPECIFIED measure, then a fixed 1080 by 4000 box, so the rows inside it get view holders.
     */
    private static RecyclerView laidOut(RecyclerView rv) {
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 4000);
        return rv;
    }

    /**
     * First TextView, depth first, whose whole text equals text, or null when there is none.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void listsEditsAndDeletesNotices() throws Exception {
        // Two rows: the newest notice 21 and an older notice 20 without images. The list must show
        // them under "最新公告" and "历史公告".
        backend.ok("GET", "app/doctor/notice/list", "{\"totalPage\":1,\"rows\":[" + NOTICE + ","
                + "{\"id\":20,\"noticeContent\":\"旧公告\",\"images\":[]}]}");
        backend.ok("GET", "app/doctor/notice/detail", NOTICE);
        backend.ok("POST", "app/doctor/notice/add", "{}");
        // Deleting is refused with 500, so the server message must appear as a toast.
        backend.answer("DELETE", "app/doctor/notice/delete", BackendStandIn.error(500, "公告不存在"));

        BMMainActivity main = start(BMMainActivity.class, null);
        RecyclerView menu = main.findViewById(R.id.rv_home_menu);
        // Waits until the home menu has items, because laying out an empty adapter binds no rows.
        idleUntil(() -> menu.getAdapter() != null && menu.getAdapter().getItemCount() > 0);
        laidOut(menu);
        // Discards intents the main screen started on its own, so awaitStarted returns the one
        // from the menu click.
        while (nextStarted() != null) {
            // what the main screen started by itself
        }
        View row = withText(menu, "公告");
        // Climbs from the matched label to the menu's direct child, the row view that handles the
        // click.
        while (row.getParent() != menu) {
            row = (View) row.getParent();
        }
        row.performClick();
        Intent intent = awaitStarted();
        assertEquals(BMMyNoticeMainActivity.class.getName(), intent.getComponent().getClassName());

        BMMyNoticeMainActivity list = start(BMMyNoticeMainActivity.class, intent);
        BackendStandIn.Call load = call("GET", "app/doctor/notice/list");
        // doctorId 7 comes from the logged-in doctor fixture, and the list starts at page 1.
        assertEquals("7", load.query.get("doctorId"));
        assertEquals("1", load.query.get("pageNum"));
        RecyclerView rv = list.findViewById(R.id.rlv_list);
        idleUntil(() -> rv.getAdapter() != null);
        laidOut(rv);
        assertTrue(visibleTexts(list).contains("周一停诊"));
        assertTrue(visibleTexts(list).contains("最新公告"));
        assertTrue(visibleTexts(list).contains("历史公告"));

        // Position 1 is notice 20. Its delete icon opens a confirmation, and the positive button
        // sends DELETE with noticeId "20".
        rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.img_notice_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("20", call("DELETE", "app/doctor/notice/delete").query.get("noticeId"));
        idleUntil(() -> ShadowToast.showedToast("公告不存在"));

        // The edit icon first fetches the detail with noticeId "21", then starts the editor with
        // the answer.
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_notice_edit).performClick();
        assertEquals("21", call("GET", "app/doctor/notice/detail").query.get("noticeId"));
        Intent toEdit = awaitStarted();
        assertEquals(BMAddNewNoticeActivity.class.getName(), toEdit.getComponent().getClassName());

        BMAddNewNoticeActivity edit = start(BMAddNewNoticeActivity.class, toEdit);
        EditText text = edit.findViewById(R.id.et_notice_message);
        assertEquals("周一停诊", text.getText().toString());
        text.setText("周一、周二停诊");
        withText(edit.getWindow().getDecorView(), "发布").performClick();
        BackendStandIn.Call add = call("POST", "app/doctor/notice/add");
        // Edits post to the add route with noticeId, doctorId, the new content and the kept image.
        // The checks are substring matches on the serialized body, so each fragment must appear
        // exactly as written, with no spaces.
        for (String field : new String[]{"\"noticeId\":21", "\"doctorId\":7", "\"noticeContent\":\"周一、周二停诊\"",
                "\"images\":[\"http://img/a.png\"]"}) {
            assertTrue(add.body, add.body.contains(field));
        }
        // Because noticeId is present, the editor closes with the "修改成功" toast rather than the
        // publish message.
        idleUntil(edit::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loadsTheNextPageAtTheEndOfTheList() throws Exception {
        // totalPage 2, and every page is answered with the same single row.
        backend.ok("GET", "app/doctor/notice/list", "{\"totalPage\":2,\"rows\":[" + NOTICE + "]}");
        BMMyNoticeMainActivity list = start(BMMyNoticeMainActivity.class, null);
        RecyclerView rv = list.findViewById(R.id.rlv_list);
        idleUntil(() -> rv.getAdapter() != null);
        laidOut(rv);
        // Laying out the end of the list triggers loading more. Since mark is still the login
        // mark, the newest list call is checked repeatedly until it asks page "2".
        idleUntil(() -> "2".equals(call("GET", "app/doctor/notice/list").query.get("pageNum")));
        idleUntil(() -> rv.getAdapter().getItemCount() == 2);
        laidOut(rv);
        // the last page: no footer, no further request
        int calls = backend.calls().size();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals(calls, backend.calls().size());
    }

    @Test
    public void failedPageIsAskedForAgain() throws Exception {
        // The first load succeeds with one row on a single page.
        backend.ok("GET", "app/doctor/notice/list", "{\"totalPage\":1,\"rows\":[" + NOTICE + "]}");
        BMMyNoticeMainActivity list = start(BMMyNoticeMainActivity.class, null);
        call("GET", "app/doctor/notice/list");
        // The next page fails, and the screen must show some toast.
        backend.fail("GET", "app/doctor/notice/list", 500);
        list.onLoadMoreRequested();
        idleUntil(() -> ShadowToast.getLatestToast() != null);
        backend.fail("GET", "app/doctor/notice/list", 0);
        // Only the retry counts. It must ask page "2" again, so the failed page was not counted as
        // loaded.
        mark = backend.calls().size();
        list.onLoadMoreRequested();
        assertEquals("2", call("GET", "app/doctor/notice/list").query.get("pageNum"));
    }

    @Test
    public void publishesNewNoticeWithPicture() throws Exception {
        backend.ok("POST", "common/doctorNotice/upload", "{\"urls\":[\"http://img/new.png\"]}");
        backend.ok("POST", "app/doctor/notice/add", "{}");
        BMAddNewNoticeActivity activity = start(BMAddNewNoticeActivity.class, null);
        View publish = withText(activity.getWindow().getDecorView(), "发布");
        // Publishing with no content toasts "请输入公告内容" instead of sending anything.
        publish.performClick();
        assertEquals("请输入公告内容", ShadowToast.getTextOfLatestToast());

        // A three-byte temporary png is the picked picture. The multipart upload must carry its
        // file name.
        File picture = Files.createTempFile("notice", ".png").toFile();
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getAbsolutePath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        Intent data = new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked);
        // the picture selector's answer (a device gallery), handed in as it returns
        activity.onActivityResult(PictureConfig.CHOOSE_REQUEST, Activity.RESULT_OK, data);
        // With a picture picked, publishing first uploads it, then posts the add with the URLs
        // from the upload answer.
        publish.performClick();
        BackendStandIn.Call upload = call("POST", "common/doctorNotice/upload");
        assertTrue(upload.body.contains("filename=\"" + picture.getName() + "\""));
        BackendStandIn.Call add = call("POST", "app/doctor/notice/add");
        assertTrue(add.body, add.body.contains("\"images\":[\"http://img/new.png\"]"));
        // A new notice carries no noticeId, and success toasts "发布成功".
        assertTrue(add.body, !add.body.contains("noticeId"));
        idleUntil(activity::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
    }
}
