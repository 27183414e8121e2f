/*
 * Robolectric tests for the weekly service-time screen, reached from the video row of the
 * consultation settings. openTimes writes one schedule (id 81, 09:00–11:00, 15 minutes) on this
 * week's Sunday as the answer for both the month and the week requests. Then it opens the screen.
 * addCopyAndDelete adds a Sunday slot through the add screen, copies last week and deletes
 * schedule 81, checking each request's body or query. The add screen is started by the test with
 * the intent the time screen launched, and its result is handed back by hand.
 */
package com.talnozo.doctor.ui.doctor.worksetting.timesetting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talnozo.doctor.R;
import com.talnozo.doctor.ui.doctor.DoctorScreenTest;
import com.talnozo.doctor.ui.doctor.worksetting.BMWorkSettingActivity;
import com.talnozo.doctor.ui.doctor.worksetting.addtime.BMServiceAddTimeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/** Weekly service times (add, copy last week, delete), from the consultation settings. */
public class BMServiceTimeSettingActivityTest extends DoctorScreenTest {

    /**
     * Formats dates as "yyyy-MM-dd", the form of scheduleDate and of the date query parameters.
     */
    private static final SimpleDateFormat DAY = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    /** Monday and Sunday of this week. */
    private static String[] thisWeek() {
        Calendar day = Calendar.getInstance();
        int dow = day.get(Calendar.DAY_OF_WEEK);
        // Weeks start on Monday. Wednesday (DAY_OF_WEEK 4, MONDAY 2) goes back 2 days. Sunday (1)
        // goes back 6, because Sunday ends the week that began the Monday before.
        day.add(Calendar.DAY_OF_MONTH, -(dow == Calendar.SUNDAY ? 6 : dow - Calendar.MONDAY));
        String monday = DAY.format(day.getTime());
        day.add(Calendar.DAY_OF_MONTH, 6);
        return new String[]{monday, DAY.format(day.getTime())};
    }

    private static BMServiceTimeSettingActivity openTimes() throws Exception {
        loginDoctor(DOCTOR);
        String sunday = thisWeek()[1];
        // The schedule sits on Sunday, the last day of the week just computed, so it falls in the
        // shown week whatever weekday the test runs on.
        String schedules = "[{\"id\":81,\"scheduleDate\":\"" + sunday + "\",\"startTime\":\"09:00\",\"endTime\":\"11:00\",\"videoTime\":15}]";
        backend.ok("GET", "app/doctorConsultation/info", "{\"consultationList\":[{\"id\":22,\"type\":2,\"open\":1}]}");
        backend.ok("GET", "app/doctorSchedule/getScheduleListByMonth", schedules);
        backend.ok("GET", "app/doctorSchedule/getCurrentWeekScheduleListByDate", schedules);
        // The settings screen is started straight, with no extras. Its info answer has the video
        // service open, which makes the video row and its time entry visible.
        BMWorkSettingActivity settings = start(BMWorkSettingActivity.class, new Intent());
        idleUntil(() -> settings.findViewById(R.id.llVideoSetting).isShown());
        settings.findViewById(R.id.tv_video_time).performClick();
        BMServiceTimeSettingActivity times = startNext(BMServiceTimeSettingActivity.class);
        idleUntil(() -> visibleTexts(times).contains("09:00-11:00"));
        return times;
    }

    @Test
    public void addCopyAndDelete() throws Exception {
        BMServiceTimeSettingActivity times = openTimes();
        String[] week = thisWeek();
        assertTrue(visibleTexts(times).contains("每次15分钟"));
        // The week list is requested with today's date, not the Monday.
        assertEquals(DAY.format(new java.util.Date()), backend.last("GET", "app/doctorSchedule/getCurrentWeekScheduleListByDate").query.get("date"));

        backend.ok("POST", "app/doctorSchedule/addList", "\"ok\"");
        times.findViewById(R.id.btn_add).performClick();
        // The add screen is not started by the time screen here. The test takes the intent it
        // launched and starts it, and the intent passes this week's Monday as startDate.
        Intent addIntent = awaitStarted();
        assertEquals(week[0], addIntent.getStringExtra("startDate"));
        BMServiceAddTimeActivity add = start(BMServiceAddTimeActivity.class, addIntent);
        add.findViewById(R.id.btn_save).performClick();
        assertEquals("请选择出诊日期", ShadowToast.getTextOfLatestToast());
        // rl_7 is the seventh day from the Monday, so the schedule below carries week[1], the
        // Sunday.
        add.findViewById(R.id.rl_7).performClick();
        add.findViewById(R.id.rl_start_time).performClick();
        pick(14, 0);
        add.findViewById(R.id.rl_end_time).performClick();
        // pick(16, 1) yields 16:30 below, so the second argument picks the 30-minute entry.
        // pick(9, 1) is thus 09:30, earlier than the 14:00 start, and saving is refused.
        pick(9, 1);
        add.findViewById(R.id.btn_save).performClick();
        assertEquals("结束时间需晚于开始时间", ShadowToast.getTextOfLatestToast());
        add.findViewById(R.id.rl_end_time).performClick();
        pick(16, 1);
        add.findViewById(R.id.rl_video_time).performClick();
        pick(1);
        add.findViewById(R.id.btn_save).performClick();
        // The add request's body is a JSON array with one schedule for each chosen day; here only
        // Sunday.
        JsonArray body = JsonParser.parseString(awaitCall("POST", "app/doctorSchedule/addList").body).getAsJsonArray();
        assertEquals(1, body.size());
        JsonObject schedule = body.get(0).getAsJsonObject();
        assertEquals(week[1], schedule.get("scheduleDate").getAsString());
        assertEquals("14:00", schedule.get("startTime").getAsString());
        assertEquals("16:30", schedule.get("endTime").getAsString());
        assertEquals(15, schedule.get("videoTime").getAsInt());
        idleUntil(add::isFinishing);
        // The add screen was started by the test, so its result code and data are passed back to
        // the time screen by hand.
        shadowOf(times).receiveResult(addIntent, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());

        backend.ok("POST", "app/doctorSchedule/copyLastWeekScheduleListByDate", "\"ok\"");
        times.findViewById(R.id.btn_copy).performClick();
        // The copy button opens a confirm dialog, and "复制" confirms it.
        clickText(times, "复制");
        // The copy request carries this week's Monday as its date.
        assertEquals(week[0], awaitCall("POST", "app/doctorSchedule/copyLastWeekScheduleListByDate").query.get("date"));
        idleUntil(() -> "复制成功".equals(ShadowToast.getTextOfLatestToast()));

        backend.ok("DELETE", "app/doctorSchedule/81", "\"ok\"");
        times.findViewById(R.id.tv_edit).performClick();
        idleUntil(() -> {
            // Each poll advances the main looper by 20 ms, so delayed posted work can run before
            // the "删除" label is looked for.
            org.robolectric.shadows.ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
            return findText(times.getWindow().getDecorView(), "删除") != null;
        });
        clickText(times, "删除");
        // The first "删除" is the one shown on the schedule in edit mode. This one is the confirm in
        // the dialog it opens.
        findText(lastDialog(), "删除").performClick();
        // 81 is the id of the schedule that openTimes wrote.
        awaitCall("DELETE", "app/doctorSchedule/81");
        idleUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void refusedCopy() throws Exception {
        BMServiceTimeSettingActivity times = openTimes();
        // A refusal envelope for the copy. The test expects its msg as the toast.
        backend.answer("POST", "app/doctorSchedule/copyLastWeekScheduleListByDate", "{\"code\":500,\"msg\":\"上周没有出诊时间\"}");
        times.findViewById(R.id.btn_copy).performClick();
        clickText(times, "复制");
        awaitCall("POST", "app/doctorSchedule/copyLastWeekScheduleListByDate");
        idleUntil(() -> "上周没有出诊时间".equals(ShadowToast.getTextOfLatestToast()));
    }
}
