/*
 * Checks the prescription protection switch on the prescription settings screen. callOf captures
 * the newest matching backend call, runs a click, and waits until a newer call object replaces it,
 * so each assertion sees the request that click produced. Which rows show, and the switch's
 * starting state, follow the logged-in doctor's fields.
 */
package com.talnozo.doctor.ui.doctor.setting.prescription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import com.talnozo.doctor.AppTest;
import com.talnozo.doctor.R;

import org.junit.Test;

import backend.BackendStandIn;

/** Prescription protection on and off (home "处方及服务设置", TCM doctors only). */
public class BMPrescriptionSettingActivityTest extends AppTest {

    /**
     * The wait compares call objects by identity, so it succeeds only if the action sends a new
     * request to that method and path.
     */
    static BackendStandIn.Call callOf(String method, String path, Runnable action) {
        BackendStandIn.Call before = backend.last(method, path);
        action.run();
        idleUntil(() -> backend.last(method, path) != before);
        return backend.last(method, path);
    }

    @Test
    public void switchProtectionOnAndOff() throws Exception {
        loginDoctor(DOCTOR);
        // The path ends in the doctor id, and the answer body is a JSON null.
        backend.ok("PUT", "app/prescriptionProtected/7", "null");
        BMPrescriptionSettingActivity activity = start(BMPrescriptionSettingActivity.class, new Intent());
        assertTrue(visibleTexts(activity).contains("处方保护"));
        CompoundButton protect = activity.findViewById(R.id.switchState);
        // The fixture has no prescriptionProtected field, and the switch starts off.
        assertFalse(protect.isChecked());

        // Each click sends the new state as the prescriptionProtected query parameter: switching
        // on sends 1, and the next click, switching off, sends 0.
        assertEquals("1", callOf("PUT", "app/prescriptionProtected/7", protect::performClick).query.get("prescriptionProtected"));
        assertEquals("0", callOf("PUT", "app/prescriptionProtected/7", protect::performClick).query.get("prescriptionProtected"));
    }

    @Test
    public void westernDoctorHasNoProtectionAndRefusalKeepsTheSwitch() throws Exception {
        // With deptTypeId 1 in place of 2, the protection row is hidden.
        loginDoctor(DOCTOR.replace("\"deptTypeId\":2", "\"deptTypeId\":1"));
        BMPrescriptionSettingActivity western = start(BMPrescriptionSettingActivity.class, new Intent());
        assertEquals(View.GONE, western.findViewById(R.id.rl_prescription_protection_root).getVisibility());

        // Inserting prescriptionProtected 1 next to approvalState makes the switch start checked.
        loginDoctor(DOCTOR.replace("\"approvalState\":2", "\"approvalState\":2,\"prescriptionProtected\":1"));
        backend.answer("PUT", "app/prescriptionProtected/7", BackendStandIn.error(500, "设置失败"));
        BMPrescriptionSettingActivity activity = start(BMPrescriptionSettingActivity.class, new Intent());
        CompoundButton protect = activity.findViewById(R.id.switchState);
        assertTrue(protect.isChecked());
        assertEquals("0", callOf("PUT", "app/prescriptionProtected/7", protect::performClick).query.get("prescriptionProtected"));
        // Even though the request is refused, the switch keeps the off state that the click set.
        assertFalse(protect.isChecked());
    }
}
