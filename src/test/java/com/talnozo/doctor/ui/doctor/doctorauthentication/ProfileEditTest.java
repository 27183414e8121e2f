/*
 * Exercises the doctor profile screen reached from the Mine tab. Intro and speciality are each
 * edited on their own text screen, which saves through a PUT to app/doctor/editInfo carrying only
 * that field before its result is handed back. Hospital and certificate photos are saved together
 * by the basic page's save button, which uploads each chosen photo and sends one PUT to app/doctor
 * with just the changed fields. callsAfter counts only calls made after a mark taken just before
 * an action, so requests from setup or earlier steps never count.
 */
package com.talnozo.doctor.ui.doctor.doctorauthentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.talnozo.doctor.AppTest;
import com.talnozo.doctor.R;
import com.talnozo.doctor.ui.doctor.authority.PhotoPick;
import com.talnozo.doctor.ui.doctor.authority.goodat.BMAuthorityGoodAtActivity;
import com.talnozo.doctor.ui.doctor.authority.info.BMAuthorityInfoActivity;
import com.talnozo.doctor.ui.doctor.doctorauthentication.auth.BMDoctorAuthenticationAuthFragment;
import com.talnozo.doctor.ui.doctor.doctorauthentication.basic.BMDoctorAuthenticationFragment;
import com.talnozo.doctor.ui.doctor.main.BMMainActivity;
import com.talnozo.doctor.ui.doctor.main.fragment.mail.BMMailMainFragment;
import com.talnozo.doctor.ui.doctor.main.fragment.mine.BMSecondFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.stream.Collectors;

import backend.BackendStandIn;

/** View and edit the profile (intro, speciality, hospital) and the certificate photos. */
public class ProfileEditTest extends AppTest {

    /**
     * Replaces every closing brace of DOCTOR with the extra profile fields, so this works only
     * while DOCTOR is a flat object whose single brace is its last one; a nested object would get
     * the fields too.
     */
    static final String PROFILE = DOCTOR.replace("}", ",\"idCard\":\"11010519491231002X\",\"briefIntroduction\":\"从医二十年\","
            + "\"goodAt\":\"脾胃病\",\"areaCNNmae\":\"浙江省杭州市\",\"practiceCertificateUrl\":\"http://img/p0.jpg\"}");

    @Before
    public void data() throws Exception {
        loginDoctor(PROFILE);
        // Every upload answers with the same single URL, so both certificates later carry that
        // same value.
        backend.ok("POST", "app/doctor/exportPhoto", "[\"http://img/new.jpg\"]");
        backend.ok("PUT", "app/doctor", "\"ok\"");
        backend.ok("PUT", "app/doctor/editInfo", "{}");
    }

    /**
     * Keeps the calls from index mark onward in order, so get(0) is the first match after the
     * mark; a mark larger than the current count makes subList throw.
     */
    private static List<BackendStandIn.Call> callsAfter(int mark, String method, String path) {
        List<BackendStandIn.Call> all = backend.calls();
        return all.subList(mark, all.size()).stream()
                .filter(c -> c.method.equals(method) && c.path.equals(path)).collect(Collectors.toList());
    }

    /** Mine tab → the profile card, as the doctor opens it. */
    private static BMMainActivity main;

    /**
     * Keeps the main activity in the static field so a test can later check which tab it shows;
     * the profile intent's target is asserted before the intent is started.
     */
    private static BMDoctorAuthenticationActivity open() {
        main = start(BMMainActivity.class, null);
        main.findViewById(R.id.tv_tab_mine).performClick();
        main.findViewById(R.id.rl_have_info).performClick();
        Intent intent = nextStarted();
        assertEquals(BMDoctorAuthenticationActivity.class.getName(), intent.getComponent().getClassName());
        return start(BMDoctorAuthenticationActivity.class, intent);
    }

    /**
     * Returns the first attached fragment of the class and fails the test if none is attached, so
     * callers must look only after the pages exist.
     */
    private static <T extends Fragment> T page(androidx.fragment.app.FragmentActivity screen, Class<T> cls) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** Opens a text screen from its row, saves the text there and hands the result back. */
    private static void editText(BMDoctorAuthenticationActivity screen, View row, Class<? extends Activity> cls, String text) {
        // Both text screens must receive type "2", the same value introMustNotBeEmpty passes when
        // it starts them directly.
        row.performClick();
        Intent intent = nextStarted();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        assertEquals("2", intent.getStringExtra("type"));
        Activity edit = start(cls, intent);
        ((EditText) edit.findViewById(R.id.et_info)).setText(text);
        edit.findViewById(R.id.btn_save).performClick();
        // The result is read only once the edit screen is finishing, and is then delivered to the
        // profile screen by hand.
        idleUntil(edit::isFinishing);
        shadowOf(screen).receiveResult(intent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
    }

    @Test
    public void editIntroSpecialityAndPhotos() throws Exception {
        BMDoctorAuthenticationActivity screen = open();
        View basic = page(screen, BMDoctorAuthenticationFragment.class).getView();
        assertTrue(visibleTexts(screen).containsAll(java.util.Arrays.asList("李医生", "从医二十年", "脾胃病", "中医院")));

        // The mark is taken right before the two edits, so the PUT order can be checked: intro
        // first, speciality second.
        int mark = backend.calls().size();
        editText(screen, basic.findViewById(R.id.rl_info), BMAuthorityInfoActivity.class, "从医二十五年，擅长调理");
        editText(screen, basic.findViewById(R.id.rl_good), BMAuthorityGoodAtActivity.class, "脾胃病、失眠");
        List<BackendStandIn.Call> edits = callsAfter(mark, "PUT", "app/doctor/editInfo");
        // Each edit sends only its own field.
        assertEquals("{\"briefIntroduction\":\"从医二十五年，擅长调理\"}", edits.get(0).body);
        assertEquals("{\"goodAt\":\"脾胃病、失眠\"}", edits.get(1).body);
        assertTrue(visibleTexts(screen).containsAll(java.util.Arrays.asList("从医二十五年，擅长调理", "脾胃病、失眠")));

        // PhotoPick fills one photo slot per call; these two become the practice and title
        // certificates.
        PhotoPick.pick(screen, basic.findViewById(R.id.tv_doctorP_upload), "practice");
        PhotoPick.pick(screen, basic.findViewById(R.id.tv_doctorT_upload), "title");
        ((EditText) basic.findViewById(R.id.et_hospital)).setText("第二医院");
        mark = backend.calls().size();
        // The save uploads both picked photos and then sends a single PUT.
        basic.findViewById(R.id.buttonSave).performClick();
        int m = mark;
        idleUntil(screen::isFinishing);
        assertEquals(2, callsAfter(m, "POST", "app/doctor/exportPhoto").size());
        List<BackendStandIn.Call> puts = callsAfter(m, "PUT", "app/doctor");
        assertEquals(1, puts.size());
        com.google.gson.JsonObject body = new com.google.gson.Gson().fromJson(puts.get(0).body, com.google.gson.JsonObject.class);
        // Exactly three keys go out, the changed hospital and the two new certificate URLs; the
        // unchanged intro and speciality are left out.
        assertEquals(3, body.size());
        assertEquals("第二医院", body.get("hospitalName").getAsString());
        assertEquals("http://img/new.jpg", body.get("practiceCertificate").getAsString());
        assertEquals("http://img/new.jpg", body.get("titleCertificate").getAsString());
        assertTrue(ShadowToast.showedToast("保存成功"));
        // After saving, the profile is fetched again with GET app/doctor/info.
        assertTrue(callsAfter(m, "GET", "app/doctor/info").size() > 0);
        // the saved profile leaves the main screen on the Mine tab, not on the address book
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(page(main, BMMailMainFragment.class).isHidden());
        assertTrue(!page(main, BMSecondFragment.class).isHidden());
    }

    @Test
    public void editHospitalAndCertificateTab() throws Exception {
        BMDoctorAuthenticationActivity screen = open();
        View basic = page(screen, BMDoctorAuthenticationFragment.class).getView();
        ((EditText) basic.findViewById(R.id.et_hospital)).setText("");
        basic.findViewById(R.id.buttonSave).performClick();
        assertEquals("所在医院不能为空", ShadowToast.getTextOfLatestToast());
        // From here the PUT is refused; this reply takes the place of the ok reply registered in
        // data().
        backend.answer("PUT", "app/doctor", "{\"code\":500,\"msg\":\"医院名称不合规\"}");
        ((EditText) basic.findViewById(R.id.et_hospital)).setText("第一医院");
        int mark = backend.calls().size();
        basic.findViewById(R.id.buttonSave).performClick();
        idleUntil(() -> ShadowToast.showedToast("医院名称不合规"));
        // Only the hospital, the one changed field, is sent.
        assertEquals("{\"hospitalName\":\"第一医院\"}", callsAfter(mark, "PUT", "app/doctor").get(0).body);
        // The save button is enabled again after the refusal, so a retry is possible.
        assertTrue(basic.findViewById(R.id.buttonSave).isEnabled());

        // the second tab shows the certificates page
        screen.findViewById(R.id.authorizationInfo).performClick();
        // Idling lets the ViewPager settle on page 1 before its fragment is looked up.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(1, ((ViewPager) screen.findViewById(R.id.viewpager)).getCurrentItem());
        View auth = page(screen, BMDoctorAuthenticationAuthFragment.class).getView();
        auth.findViewById(R.id.buttonSave).performClick();
        // Saving the certificates page with no newly picked photo is refused locally.
        assertEquals("请先选择需要更新的证件照片", ShadowToast.getTextOfLatestToast());
        // Restores a successful reply for the certificate save.
        backend.ok("PUT", "app/doctor", "\"ok\"");
        PhotoPick.pick(screen, auth.findViewById(R.id.tv_doctorZ_upload), "qualifications");
        mark = backend.calls().size();
        auth.findViewById(R.id.buttonSave).performClick();
        int m = mark;
        idleUntil(screen::isFinishing);
        // Only the qualifications certificate with its uploaded URL is sent.
        assertEquals("{\"qualificationsCertificate\":\"http://img/new.jpg\"}", callsAfter(m, "PUT", "app/doctor").get(0).body);
    }

    @Test
    public void introMustNotBeEmpty() {
        // Started directly with type "2", the same extra the profile rows pass.
        BMAuthorityInfoActivity info = start(BMAuthorityInfoActivity.class,
                new Intent(app(), BMAuthorityInfoActivity.class).putExtra("type", "2"));
        info.findViewById(R.id.btn_save).performClick();
        // Each text screen refuses an empty save with its own toast.
        assertEquals("请填写医生简介", ShadowToast.getTextOfLatestToast());
        BMAuthorityGoodAtActivity good = start(BMAuthorityGoodAtActivity.class,
                new Intent(app(), BMAuthorityGoodAtActivity.class).putExtra("type", "2"));
        good.findViewById(R.id.btn_save).performClick();
        assertEquals("请填写擅长领域", ShadowToast.getTextOfLatestToast());
    }
}
