/*
 * Robolectric tests that walk from the doctor's home screen into the consultation settings and
 * check both what the screen shows and which requests it sends. openFromHome writes the answers
 * for the config and consultation-info requests, opens home, taps the settings entry and waits for
 * the loaded prices. Each test writes the next answers before the click that triggers them. It
 * then awaits the recorded request, checks its form fields and waits for the screen to update.
 * Answers are keyed by method and path, so writing one again replaces the earlier answer for later
 * requests.
 */
package com.talnozo.doctor.ui.doctor.worksetting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.talnozo.doctor.R;
import com.talnozo.doctor.ui.doctor.DoctorScreenTest;
import com.talnozo.doctor.ui.doctor.main.BMMainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Consultation services (text and video on and off, prices), from the home settings. */
public class BMWorkSettingActivityTest extends DoctorScreenTest {

    /**
     * The text consultation (type 1) that the info request returns. Its price2 of 25.5 shows as
     * "25.5元/次", which openFromHome waits for to know the list has loaded.
     */
    private static final String TU = "{\"id\":21,\"doctorId\":7,\"type\":1,\"open\":1,\"price1\":10,\"price2\":25.5}";

    static BMWorkSettingActivity openFromHome() throws Exception {
        // The answers have to exist before startHome, because home requests the config while it
        // starts. The "24" here reappears in the "24小时不答复" tip that the second part of the first
        // test checks.
        backend.ok("GET", "app/system/config/getConfigMap", "{\"sysTextAcceptRule\":\"24\",\"sysVideoAcceptRule\":\"2\"}");
        backend.ok("GET", "app/doctorConsultation/info", "{\"consultationList\":[" + TU + "]}");
        BMMainActivity main = startHome();
        // The config request is awaited so it has been served before the settings entry is tapped.
        awaitCall("GET", "app/system/config/getConfigMap");
        clickText(main, "问诊设置");
        BMWorkSettingActivity settings = startNext(BMWorkSettingActivity.class);
        idleUntil(() -> visibleTexts(settings).contains("25.5元/次"));
        return settings;
    }

    @Test
    public void openVideoAndSetTextPrice() throws Exception {
        BMWorkSettingActivity settings = openFromHome();
        assertTrue(visibleTexts(settings).containsAll(java.util.Arrays.asList("已开通", "10元/次", "未设置", "未开通")));
        // The list holds no type-2 record, so the video section stays hidden and the video switch
        // reads "未开通".
        assertFalse(settings.findViewById(R.id.llVideoSetting).isShown());

        // Video was never opened: it is created, then switched on.
        backend.ok("POST", "app/doctorConsultation", "22");
        // This replaces openFromHome's info answer: after the add, the reloaded list holds the new
        // video record 22, still closed.
        backend.ok("GET", "app/doctorConsultation/info", "{\"consultationList\":[" + TU + ",{\"id\":22,\"type\":2,\"open\":0}]}");
        backend.ok("PUT", "app/doctorConsultation", "1");
        // The detail of record 22 supplies price2 50, which shows as "50元/次" once the section
        // opens.
        backend.ok("GET", "doctor/doctorConsultation/22", "{\"id\":22,\"type\":2,\"open\":1,\"price2\":50}");
        settings.findViewById(R.id.switch_video).performClick();
        backend.BackendStandIn.Call add = awaitCall("POST", "app/doctorConsultation");
        assertEquals("7", field(add, "doctorId"));
        assertEquals("2", field(add, "type"));
        // Switching on an unopened service takes two requests in order: a POST that creates it
        // (answered with id 22), then a PUT that opens that id.
        backend.BackendStandIn.Call open = awaitCall("PUT", "app/doctorConsultation");
        assertEquals("22", field(open, "id"));
        assertEquals("1", field(open, "open"));
        awaitCall("GET", "doctor/doctorConsultation/22");
        idleUntil(() -> settings.findViewById(R.id.llVideoSetting).isShown());
        assertEquals("50元/次", ((TextView) settings.findViewById(R.id.tv_video_first_price)).getText().toString());

        // The text follow-up price, within the suggested range.
        backend.ok("GET", "app/getConsultationPriceDictInfo", "{\"rows\":[{\"consultationTypeId\":1,\"minAmount\":10,\"maxAmount\":200}]}");
        // The reload after saving now carries price3 30, so the follow-up price label can change
        // to "30元/次".
        backend.ok("GET", "doctor/doctorConsultation/21", TU.replace("}", ",\"price3\":30}"));
        settings.findViewById(R.id.tv_tu_price).performClick();
        // Tapping a price first loads the price dictionary. The dialog opens only after that
        // request, and 30 lies within its 10–200 range.
        awaitCall("GET", "app/getConsultationPriceDictInfo");
        idleUntil(() -> visibleTexts(settings).contains("图文问诊复诊价格"));
        View dialog = lastDialog();
        assertTrue(visibleTexts(settings).contains("提示：24小时不答复，费用自动退给患者"));
        ((EditText) dialog.findViewById(R.id.et_number)).setText("30");
        dialog.findViewById(R.id.tv_save).performClick();
        // last() returns the newest PUT on this path, and the earlier open-switch PUT is recorded
        // under the same path. So the test waits until the newest one carries flog 3, the price
        // edit.
        idleUntil(() -> "3".equals(field(backend.last("PUT", "app/doctorConsultation"), "flog")));
        backend.BackendStandIn.Call price = backend.last("PUT", "app/doctorConsultation");
        assertEquals("21", field(price, "id"));
        assertEquals("30.0", field(price, "price3"));
        // Only the edited price is sent: price3 goes as "30.0", and price1 is left out of the
        // form.
        assertEquals(null, field(price, "price1"));
        idleUntil(() -> "30元/次".equals(((TextView) settings.findViewById(R.id.tv_tu_price)).getText().toString()));
    }

    @Test
    public void emptyPriceAndRefusedSwitch() throws Exception {
        BMWorkSettingActivity settings = openFromHome();
        // An empty dictionary, so the dialog opens with no suggested range.
        backend.ok("GET", "app/getConsultationPriceDictInfo", "{\"rows\":[]}");
        settings.findViewById(R.id.tv_tu_first_price).performClick();
        idleUntil(() -> visibleTexts(settings).contains("图文问诊初诊价格"));
        // Saving an empty field only shows the toast; no PUT is sent, so the PUT that a later line
        // awaits is the switch's.
        lastDialog().findViewById(R.id.tv_save).performClick();
        assertEquals("请输入价格", ShadowToast.getTextOfLatestToast());
        lastDialog().findViewById(R.id.tv_cancel).performClick();

        // The refusal is written raw with answer() rather than ok(), so the body is an error
        // envelope with code 500 and a msg.
        backend.answer("PUT", "app/doctorConsultation", "{\"code\":500,\"msg\":\"请先设置价格\"}");
        SwitchCompat tu = settings.findViewById(R.id.switch_tu);
        tu.performClick();
        // The text service starts open (open 1), so the tap asks to close it and sends open 0.
        assertEquals("0", field(awaitCall("PUT", "app/doctorConsultation"), "open"));
        idleUntil(() -> "请先设置价格".equals(ShadowToast.getTextOfLatestToast()));
        // After the refused request the switch is back at, or still at, checked.
        assertTrue(tu.isChecked());
    }
}
