/*
 * Drives the doctor's home screen under Robolectric. Each test logs a doctor in with a profile
 * JSON patched by string replacement, primes backend replies, then rebuilds every screen hop
 * (main, head, edit) with start from the intent the app fired. It then checks the requests the
 * backend recorded, the toasts shown and whether each screen finished. The helpers loginDoctor,
 * start, nextStarted, awaitStarted, awaitCall and idleUntil come from AppTest.
 */
package com.talnozo.doctor.ui.doctor.main.fragment.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.luck.picture.lib.PictureSelector;
import com.talnozo.doctor.AppTest;
import com.talnozo.doctor.R;
import com.talnozo.doctor.ui.doctor.authority.PhotoPick;
import com.talnozo.doctor.ui.doctor.authority.editphoto.BMEditPhotoActivity;
import com.talnozo.doctor.ui.doctor.headimg.BMDoctorHeadActivity;
import com.talnozo.doctor.ui.doctor.main.BMMainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import backend.BackendStandIn;

/** From the doctor's home: avatar, authorization consent, intro. */
public class HomeProfileTest extends AppTest {

    /**
     * Depth-first search for the first BMFragmentHome: each fragment is checked before the search
     * descends into its child fragment manager. It returns null when none is attached anywhere, so
     * a caller that dereferences the result fails with a NullPointerException rather than an
     * assertion.
     */
    static BMFragmentHome home(FragmentManager fm) {
        for (Fragment f : fm.getFragments()) {
            if (f instanceof BMFragmentHome) {
                return (BMFragmentHome) f;
            }
            BMFragmentHome inner = home(f.getChildFragmentManager());
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    @Test
    public void changeAvatar() throws Exception {
        // String.replace changes every "}", so this appends headImgUrl correctly only while DOCTOR
        // is a flat object with a single closing brace.
        loginDoctor(DOCTOR.replace("}", ",\"headImgUrl\":\"http://img/old.png\"}"));
        backend.ok("POST", "common/uploadDoctorHeadImgToMinIo", "{\"url\":\"http://img/new.png\"}");
        backend.ok("PUT", "app/doctor/editInfo", "{}");
        BMMainActivity main = start(BMMainActivity.class, null);
        main.findViewById(R.id.img_doctor_head).performClick();
        // The head screen must receive the current avatar URL as the "headPath" extra of the
        // intent the click fired.
        Intent headIntent = nextStarted();
        assertEquals("http://img/old.png", headIntent.getStringExtra("headPath"));
        BMDoctorHeadActivity head = start(BMDoctorHeadActivity.class, headIntent);
        // Storage permissions are granted before the album choice is clicked, so the click can go
        // on to start the picker.
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        PhotoPick.withText(head.getWindow().getDecorView(), "从相册选择").performClick();
        Intent picker = awaitStarted();
        // The picker intent is answered with a made-up selection result, and the head screen must
        // then forward the picked image to BMEditPhotoActivity.
        shadowOf(head).receiveResult(picker, Activity.RESULT_OK, PhotoPick.pickedImage("avatar"));
        Intent editIntent = nextStarted();
        assertEquals(BMEditPhotoActivity.class.getName(), editIntent.getComponent().getClassName());
        BMEditPhotoActivity edit = start(BMEditPhotoActivity.class, editIntent);
        edit.findViewById(R.id.tv_confirm).performClick();
        // Confirm sends two requests in order: a multipart upload of the image, then editInfo
        // carrying exactly the returned url as headImgUrl.
        BackendStandIn.Call upload = awaitCall("POST", "common/uploadDoctorHeadImgToMinIo");
        assertTrue(upload.headers.get("Content-Type").startsWith("multipart/form-data"));
        assertEquals("{\"headImgUrl\":\"http://img/new.png\"}", awaitCall("PUT", "app/doctor/editInfo").body);
        idleUntil(edit::isFinishing);
        assertTrue(ShadowToast.showedToast("修改成功"));
        // The edit screen's result intent is fed back to the head screen, which must then finish
        // itself with RESULT_OK.
        shadowOf(head).receiveResult(editIntent, Activity.RESULT_OK, shadowOf(edit).getResultIntent());
        assertTrue(head.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(head).getResultCode());
    }

    @Test
    public void avatarUploadRefused() throws Exception {
        // Starts the edit screen directly with the extras the head screen would pass, skipping the
        // avatar hop.
        loginDoctor(DOCTOR);
        // The reply is a full envelope with code 500, so the failure branch must show msg as a
        // toast and keep the edit screen open.
        backend.answer("POST", "common/uploadDoctorHeadImgToMinIo", "{\"code\":500,\"msg\":\"文件过大\"}");
        Intent intent = new Intent(app(), BMEditPhotoActivity.class)
                .putExtra("path", PictureSelector.obtainMultipleResult(PhotoPick.pickedImage("avatar")).get(0).getCompressPath())
                .putExtra("type", "doctor").putExtra("isUpload", true).putExtra("isEditHeadPhoto", true);
        BMEditPhotoActivity edit = start(BMEditPhotoActivity.class, intent);
        edit.findViewById(R.id.tv_confirm).performClick();
        awaitCall("POST", "common/uploadDoctorHeadImgToMinIo");
        idleUntil(() -> ShadowToast.showedToast("文件过大"));
        assertFalse(edit.isFinishing());
    }

    @Test
    public void consentToAuthorization() throws Exception {
        // registerSource "2" with empowerState "1" is the profile under which the main screen,
        // after fetching app/doctor/info, shows the consent dialog.
        loginDoctor(DOCTOR.replace("}", ",\"registerSource\":\"2\",\"empowerState\":\"1\"}"));
        // A data value of false counts as failure: the error toast appears and the dialog stays
        // open for a retry.
        backend.ok("POST", "app/doctor/empower", "false");
        BMMainActivity main = start(BMMainActivity.class, null);
        awaitCall("GET", "app/doctor/info");
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        awaitCall("POST", "app/doctor/empower");
        idleUntil(() -> ShadowToast.showedToast("操作异常,请稍后重试"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // The same route is primed again with true, so a second click on the same dialog must
        // dismiss it. The request must carry the logged-in token as a Bearer header.
        backend.ok("POST", "app/doctor/empower", "true");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Bearer test-token", backend.last("POST", "app/doctor/empower").headers.get("Authorization"));
    }

    @Test
    public void readDoctorIntro() throws Exception {
        loginDoctor(DOCTOR.replace("}", ",\"briefIntroduction\":\"从医二十年，擅长脾胃病。\"}"));
        BMMainActivity main = start(BMMainActivity.class, null);
        // The intro view lives in BMFragmentHome, which may be nested inside other fragments,
        // hence the recursive lookup. The looper is idled so the click's result is drawn before
        // visibleTexts reads it.
        home(main.getSupportFragmentManager()).getView().findViewById(R.id.textDocIntro).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(visibleTexts(main).contains("从医二十年，擅长脾胃病。"));
    }
}
