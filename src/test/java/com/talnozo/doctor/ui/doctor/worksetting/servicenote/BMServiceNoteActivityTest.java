/*
 * Robolectric tests for the service-notes screen. It is started straight with videoMoney 50 and
 * phoneMoney 20. Tapping open posts both amounts, and the screen finishes with RESULT_OK and a
 * success toast only when the answer is a success envelope. On a refusal it shows the envelope's
 * msg and stays open.
 */
package com.talnozo.doctor.ui.doctor.worksetting.servicenote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.talnozo.doctor.R;
import com.talnozo.doctor.ui.doctor.DoctorScreenTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * The service notes. Nothing in the app starts BMServiceNoteActivity; it is started with
 * the prices as its extras, as its opener would.
 */
public class BMServiceNoteActivityTest extends DoctorScreenTest {

    private static BMServiceNoteActivity openNotes() throws Exception {
        loginDoctor(DOCTOR);
        BMServiceNoteActivity notes = start(BMServiceNoteActivity.class,
                new Intent().putExtra("videoMoney", 50).putExtra("phoneMoney", 20));
        // Finding one of the rendered note lines shows the layout is up before any tap.
        assertTrue(visibleTexts(notes).contains("2. 患者付款后，请在规定时间内接诊；超时未接诊，费用将自动退还给患者。"));
        return notes;
    }

    @Test
    public void confirmOpensTheService() throws Exception {
        // The answer is written before the screen starts, so the POST finds it whenever it is
        // sent.
        backend.ok("POST", "app/doctorConsultation", "23");
        BMServiceNoteActivity notes = openNotes();
        notes.findViewById(R.id.btn_open).performClick();
        backend.BackendStandIn.Call call = awaitCall("POST", "app/doctorConsultation");
        // The int extras come back as the form values "50" and "20".
        assertEquals("50", field(call, "videoMoney"));
        assertEquals("20", field(call, "phoneMoney"));
        idleUntil(notes::isFinishing);
        assertEquals("开通成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(notes).getResultCode());
    }

    @Test
    public void refusedOpenStays() throws Exception {
        // The error envelope is still served as HTTP 200. The test expects the envelope's msg as
        // the toast.
        backend.answer("POST", "app/doctorConsultation", "{\"code\":500,\"msg\":\"请先完成认证\"}");
        BMServiceNoteActivity notes = openNotes();
        notes.findViewById(R.id.btn_open).performClick();
        awaitCall("POST", "app/doctorConsultation");
        idleUntil(() -> "请先完成认证".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(notes.isFinishing());
    }
}
