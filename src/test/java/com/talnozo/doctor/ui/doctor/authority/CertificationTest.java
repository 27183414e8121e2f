/*
 * Walks a new, unapproved doctor through the three-step physician certification. The setup answers
 * the department, title and area lists, the OCR token and ID-card reads, and the photo upload, so
 * each step can load and submit. The happy path reads name and ID number from a picked ID photo,
 * fills the three dropdowns and checks both PUT app/doctor bodies. The second test checks each
 * step's refusals: empty or wrong fields, an unreadable ID photo, missing certificates or
 * agreement, and a server rejection. awaitAfter counts calls from a mark taken just before an
 * action, so a request seen earlier cannot satisfy the wait.
 */
package com.talnozo.doctor.ui.doctor.authority;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.talnozo.doctor.AppTest;
import com.talnozo.doctor.R;
import com.talnozo.doctor.ui.doctor.authority.one.BMAuthorityOneActivity;
import com.talnozo.doctor.ui.doctor.authority.three.BMAuthorityThreeActivity;
import com.talnozo.doctor.ui.doctor.authority.two.BMAuthorityTwoActivity;
import com.talnozo.doctor.ui.doctor.main.BMMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The physician certification, from the gate's dialog through its three steps. */
public class CertificationTest extends AppTest {

    /**
     * A doctor with approvalState 0; with this login the session tab shows the certification
     * dialog that openStepOne clicks through.
     */
    static final String NEW_DOCTOR = "{\"id\":8,\"phone\":\"13700137000\",\"approvalState\":0}";
    static final String ID = "11010519491231002X";

    @Before
    public void data() throws Exception {
        loginDoctor(NEW_DOCTOR);
        // Doctor type 2 in this path equals the authenticationType the dialog passes, which
        // openStepOne checks.
        backend.ok("GET", "system/getHisSysDeptByDoctorType/2", "{\"rows\":[{\"id\":11,\"deptName\":\"中医内科\"}]}");
        backend.ok("GET", "app/doctorTitleDict/list", "{\"rows\":[{\"id\":3,\"titleName\":\"主治医师\"}]}");
        backend.ok("GET", "system/hisSysCityDict/getAreaList",
                "[{\"id\":1,\"name\":\"浙江省\",\"city\":[{\"id\":101,\"cityNameZh\":\"杭州市\"}]}]");
        // The ID read returns a name and ID, which step one must copy into its fields.
        backend.answer("POST", "oauth/2.0/token", "{\"access_token\":\"ocr-token\"}");
        backend.answer("POST", "rest/2.0/ocr/v1/idcard", "{\"idcard_number_type\":1,\"words_result\":"
                + "{\"姓名\":{\"words\":\"张三\"},\"公民身份号码\":{\"words\":\"" + ID + "\"}}}");
        // Every uploaded photo gets the same URL back, so all image fields in the submitted bodies
        // equal it.
        backend.ok("POST", "app/doctor/exportPhoto", "[\"http://img/p.jpg\"]");
    }

    private static BMAuthorityOneActivity openStepOne() {
        BMMainActivity main = start(BMMainActivity.class, null);
        main.findViewById(R.id.tv_tab_session).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_tcm_certification).performClick();
        Intent intent = nextStarted();
        assertEquals(2, intent.getIntExtra("authenticationType", 0));
        // Taken before the screen starts, so the three list loads it fires on creation are the
        // ones awaited.
        int mark = backend.calls().size();
        BMAuthorityOneActivity one = start(BMAuthorityOneActivity.class, intent);
        awaitAfter(mark, "GET", "system/getHisSysDeptByDoctorType/2");
        awaitAfter(mark, "GET", "app/doctorTitleDict/list");
        awaitAfter(mark, "GET", "system/hisSysCityDict/getAreaList");
        // Handles the three answers on the main thread so the dropdowns have data before choose()
        // opens them.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return one;
    }

    /** The first METHOD path call after the first {@code mark} calls. */
    private static backend.BackendStandIn.Call awaitAfter(int mark, String method, String path) {
        backend.BackendStandIn.Call[] found = new backend.BackendStandIn.Call[1];
        // The subList view is rebuilt on each poll and the first, oldest match after mark is kept;
        // mark must not exceed the call count, or subList throws.
        idleUntil(() -> (found[0] = backend.calls().subList(mark, backend.calls().size()).stream()
                .filter(c -> c.method.equals(method) && c.path.equals(path)).findFirst().orElse(null)) != null);
        return found[0];
    }

    private static void choose(android.app.Activity screen, int row) {
        screen.findViewById(row).performClick();
        // Confirms the dialog without moving it, so its first entry is chosen; with one entry per
        // list that gives 浙江省杭州市, 中医内科 and 主治医师.
        PhotoPick.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
    }

    @Test
    public void submitCertification() throws Exception {
        backend.ok("PUT", "app/doctor", "\"ok\"");
        BMAuthorityOneActivity one = openStepOne();
        assertTrue(visibleTexts(one).contains("中医资质认证"));
        PhotoPick.pick(one, one.findViewById(R.id.img_idf), "front");
        // The token request asks for client_credentials; the ID read then posts the front side's
        // image as form data.
        assertEquals("client_credentials", awaitCall("POST", "oauth/2.0/token").query.get("grant_type"));
        assertTrue(awaitCall("POST", "rest/2.0/ocr/v1/idcard").body.startsWith("id_card_side=front&image="));
        idleUntil(() -> "张三".equals(((EditText) one.findViewById(R.id.et_name)).getText().toString()));
        assertEquals(ID, ((EditText) one.findViewById(R.id.et_idcard)).getText().toString());
        PhotoPick.pick(one, one.findViewById(R.id.img_idb), "back");
        choose(one, R.id.rl_address);
        choose(one, R.id.rl_office);
        choose(one, R.id.rl_job);
        // Area, department and title show their names, while the body below carries their ids 101,
        // 11 and 3.
        assertTrue(visibleTexts(one).containsAll(java.util.Arrays.asList("浙江省杭州市", "中医内科", "主治医师")));
        ((EditText) one.findViewById(R.id.et_hospital)).setText("中医院");
        // Taken just before the click, so step one's earlier requests cannot satisfy the wait.
        int mark = backend.calls().size();
        one.findViewById(R.id.btn_next).performClick();
        JsonObject body = new Gson().fromJson(awaitAfter(mark, "PUT", "app/doctor").body, JsonObject.class);
        // authType echoes the authenticationType 2 the dialog passed in.
        assertEquals(2, body.get("authType").getAsInt());
        assertEquals("张三", body.get("name").getAsString());
        assertEquals(ID, body.get("idCard").getAsString());
        assertEquals(101, body.get("areaId").getAsInt());
        assertEquals(11, body.get("deptId").getAsInt());
        assertEquals(3, body.get("titleId").getAsInt());
        assertEquals("中医院", body.get("hospitalName").getAsString());
        assertEquals("http://img/p.jpg", body.get("idCardFront").getAsString());
        assertEquals("http://img/p.jpg", body.get("idCardBack").getAsString());

        Intent twoIntent = awaitStarted();
        assertEquals(BMAuthorityTwoActivity.class.getName(), twoIntent.getComponent().getClassName());
        BMAuthorityTwoActivity two = start(BMAuthorityTwoActivity.class, twoIntent);
        PhotoPick.pick(two, two.findViewById(R.id.img_doctorP), "practice");
        PhotoPick.pick(two, two.findViewById(R.id.img_doctorZ), "qualifications");
        two.findViewById(R.id.tv_agree).performClick();
        // Step two sends its own PUT with the two certificate URLs and the same authType.
        mark = backend.calls().size();
        two.findViewById(R.id.btn_next).performClick();
        body = new Gson().fromJson(awaitAfter(mark, "PUT", "app/doctor").body, JsonObject.class);
        assertEquals(2, body.get("authType").getAsInt());
        assertEquals("http://img/p.jpg", body.get("practiceCertificate").getAsString());
        assertEquals("http://img/p.jpg", body.get("qualificationsCertificate").getAsString());
        Intent threeIntent = awaitStarted();
        assertEquals(BMAuthorityThreeActivity.class.getName(), threeIntent.getComponent().getClassName());
        // Step two finishes when it moves on, and step three's button only closes that screen.
        assertTrue(two.isFinishing());
        BMAuthorityThreeActivity three = start(BMAuthorityThreeActivity.class, threeIntent);
        three.findViewById(R.id.btn_next).performClick();
        assertTrue(three.isFinishing());
    }

    @Test
    public void stepChecksAndRefusals() throws Exception {
        // Overrides the setup's ID read with a type of -1, which the screen treats as unreadable.
        backend.answer("POST", "rest/2.0/ocr/v1/idcard", "{\"idcard_number_type\":-1}");
        BMAuthorityOneActivity one = openStepOne();
        one.findViewById(R.id.btn_next).performClick();
        assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) one.findViewById(R.id.et_name)).setText("张三");
        ((EditText) one.findViewById(R.id.et_idcard)).setText("110105194912310021");
        one.findViewById(R.id.btn_next).performClick();
        assertEquals("身份证号码不正确", ShadowToast.getTextOfLatestToast());
        // a photo the OCR cannot read is still used; name and number stay as typed
        PhotoPick.pick(one, one.findViewById(R.id.img_idf), "blurred");
        idleUntil(() -> ShadowToast.showedToast("未能识别身份证人像面，请确认照片清晰或手动填写"));
        assertEquals("张三", ((EditText) one.findViewById(R.id.et_name)).getText().toString());

        // Step two is started directly, here with authenticationType 1.
        BMAuthorityTwoActivity two = start(BMAuthorityTwoActivity.class,
                new Intent(app(), BMAuthorityTwoActivity.class).putExtra("authenticationType", 1));
        two.findViewById(R.id.btn_next).performClick();
        // Refusals come in order: certificates first, then the agreement tick.
        assertEquals("请上传医师执业证书", ShadowToast.getTextOfLatestToast());
        PhotoPick.pick(two, two.findViewById(R.id.img_doctorP), "practice");
        PhotoPick.pick(two, two.findViewById(R.id.img_doctorZ), "qualifications");
        two.findViewById(R.id.btn_next).performClick();
        assertEquals("请先阅读并同意《工作室服务协议》和《医师注册协议》", ShadowToast.getTextOfLatestToast());
        // The PUT answers with code 500; the screen must show its msg, stay open, keep the button
        // enabled and start nothing.
        backend.answer("PUT", "app/doctor", "{\"code\":500,\"msg\":\"资料不完整\"}");
        two.findViewById(R.id.tv_agree).performClick();
        int mark = backend.calls().size();
        two.findViewById(R.id.btn_next).performClick();
        awaitAfter(mark, "PUT", "app/doctor");
        idleUntil(() -> ShadowToast.showedToast("资料不完整"));
        assertFalse(two.isFinishing());
        assertTrue(two.findViewById(R.id.btn_next).isEnabled());
        assertNull(nextStarted());
    }
}
