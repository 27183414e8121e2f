/*
 * Covers the main screen's patient tab and what opens from it: the list and its search, a
 * patient's file with past prescriptions and consultations, image upload and delete, record
 * editing, and represcribing with or without a related pharmacy. openPatientTab logs in and
 * registers replies for the home lists and for patient 21's file. It then starts the splash,
 * starts the main screen from the splash's intent and switches tabs. awaitNew waits for a request,
 * lastNew returns the latest one or null, and countNew counts them. picked() and layout() supply a
 * gallery result and a fixed layout.
 */
package com.talnozo.doctor.ui.doctor.patient.record;

import static com.talnozo.doctor.ui.doctor.main.fragment.home.BMFragmentHomeTest.clickRow;

import com.talnozo.doctor.ui.doctor.main.fragment.home.BMFragmentHomeTest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.talnozo.doctor.AppTest;
import com.talnozo.doctor.R;
import com.talnozo.doctor.ui.SplashActivity;
import com.talnozo.doctor.ui.doctor.graphicinquiry.chat.BMGraphicInquiryActivity;
import com.talnozo.doctor.ui.doctor.main.BMMainActivity;
import com.talnozo.doctor.ui.doctor.patient.record.detail.image.BMHistoryRecordImageActivity;
import com.talnozo.doctor.ui.doctor.patient.record.detail.prescription.BMHistoryPrescriptionDetailActivity;
import com.talnozo.doctor.ui.doctor.patient.record.detail.record.BMHistoryRecordDetailActivity;
import com.talnozo.doctor.ui.doctor.patient.record.detail.record.BMHistoryRecordDetailEditActivity;
import com.talnozo.doctor.ui.doctor.prescription.chinesemedicine.pharmacy.BMPharmacySelectionActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import backend.BackendStandIn;

/** The patient tab, a patient's file, images, records and past prescriptions. */
public class BMPatientMedicalRecordTest extends AppTest {

    /**
     * Set in openPatientTab. Every test starts from this main screen showing the patient list.
     */
    private BMMainActivity main;

    /**
     * Two patients. Only the second has an ingConsultation (id 77), which the list passes as
     * ingConsultationId and which the file uses to return to that consultation.
     */
    static final String PATIENTS = "{\"total\":2,\"totalPage\":1,\"rows\":["
            + "{\"patientId\":21,\"patientName\":\"张三\",\"patientSex\":1,\"sexName\":\"男\",\"patientAge\":40},"
            + "{\"patientId\":22,\"patientName\":\"李四\",\"patientSex\":2,\"sexName\":\"女\",\"patientAge\":35,"
            + "\"ingConsultation\":{\"id\":77}}]}";

    @Before
    public void openPatientTab() throws Exception {
        // Clears static state kept by BMFragmentHomeTest, so state left by an earlier test in the
        // same process does not carry over.
        BMFragmentHomeTest.resetStatics();
        loginDoctor(DOCTOR);
        backend.ok("GET", "app/consultation/getMyNewList", "{\"totalPage\":1,\"rows\":[]}");
        backend.ok("GET", "app/consultation/getMySpList", "{\"totalPage\":1,\"rows\":[]}");
        backend.ok("GET", "app/train/serve/list", "{\"totalPage\":1,\"rows\":[]}");
        backend.ok("GET", "app/consultation/getMyDoctorPatientListByPatientName", PATIENTS);
        // Patient 21's file with phone, histories and one image. openFile waits for this phone
        // number to show.
        backend.ok("GET", "app/patient/selectMedicalRecordInfoByPatientId/21", "{\"name\":\"张三\",\"sex\":\"男\","
                + "\"age\":40,\"phone\":\"13900000021\",\"allergicHistory\":\"青霉素\",\"previousHistory\":\"高血压\","
                + "\"familyHistory\":\"无\",\"medicalImagings\":[{\"medicalImagingUrl\":\"http://127.0.0.1:1/a.png\"}]}");
        // One TCM prescription, id 301. The file shows its row as the review date followed by 开方.
        backend.ok("GET", "app/selectPrescriptionListByPatientId", "{\"totalPage\":1,\"rows\":[{\"prescriptionId\":301,"
                + "\"perscriptionTypeId\":2,\"submitReviewTime\":\"2026-12-01\",\"name\":\"张三\",\"sex\":\"男\",\"age\":40,"
                + "\"debate\":\"胃痛\",\"dialectical\":\"脾胃虚寒\",\"tcmPrescriptionDetails\":[{\"phamName\":\"黄芪\",\"amount\":10,\"units\":\"g\"}]}]}");
        // One image-text consultation, id 401. The history tab shows its illness description.
        backend.ok("GET", "app/consultation/selectConsultationListByPatientId/21", "{\"total\":1,\"totalPage\":1,\"rows\":["
                + "{\"consultationId\":401,\"consultationTypeId\":1,\"consultationTypeName\":\"图文问诊\","
                + "\"initiateConsultationTime\":\"2026-11-20 10:00\",\"illnessDesc\":\"胃痛三天\",\"patientSex\":1}]}");
        start(SplashActivity.class, null);
        // The main screen is started from the intent the splash launched, as the app itself does.
        main = start(BMMainActivity.class, awaitStarted());
        // This tab switch shows the patient list, which makes the list request awaited next.
        main.findViewById(R.id.tv_tab_mail).performClick();
        BMFragmentHomeTest.awaitNew("GET", "app/consultation/getMyDoctorPatientListByPatientName");
        idleUntil(() -> visibleTexts(main).contains("张三"));
    }

    /** Opens 张三's file from the patient list. */
    BMPatientMedicalRecordActivity openFile() throws Exception {
        clickRow(main.findViewById(R.id.rlv_data), "张三");
        Intent intent = nextStarted();
        // The row's patientId, 21, is passed to the file.
        assertEquals(21, intent.getIntExtra("patientId", 0));
        BMPatientMedicalRecordActivity file = start(BMPatientMedicalRecordActivity.class, intent);
        BMFragmentHomeTest.awaitNew("GET", "app/patient/selectMedicalRecordInfoByPatientId/21");
        // The phone number appears only after the file reply has been applied.
        idleUntil(() -> visibleTexts(file).contains("13900000021"));
        return file;
    }

    @Test
    public void browseAndSearchPatients() throws Exception {
        List<String> texts = visibleTexts(main);
        // The header shows the total from the reply (2) in parentheses, and ages get the 岁 suffix.
        assertTrue(texts.containsAll(List.of("患者通讯录(2)", "张三", "李四", "40岁")));
        ((EditText) main.findViewById(R.id.et_search)).setText("张");
        // Typing searches again, with the typed text as the patientName query.
        idleUntil(() -> "张".equals(BMFragmentHomeTest.lastNew("GET", "app/consultation/getMyDoctorPatientListByPatientName").query.get("patientName")));
        // a patient in a consultation opens with it
        clickRow(main.findViewById(R.id.rlv_data), "李四");
        Intent intent = nextStarted();
        assertEquals(BMPatientMedicalRecordActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(22, intent.getIntExtra("patientId", 0));
        // A patient in a consultation also passes that consultation's id, 77.
        assertEquals(77, intent.getIntExtra("ingConsultationId", 0));
    }

    @Test
    public void searchRefused() throws Exception {
        // An error envelope for the search. It must show as a toast while the rows loaded earlier
        // stay on screen.
        backend.answer("GET", "app/consultation/getMyDoctorPatientListByPatientName", "{\"code\":500,\"msg\":\"查询失败\"}");
        ((EditText) main.findViewById(R.id.et_search)).setText("王");
        idleUntil(() -> "查询失败".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(visibleTexts(main).contains("张三"));
    }

    @Test
    public void openPatientFileAndStartConsultation() throws Exception {
        BMPatientMedicalRecordActivity file = openFile();
        List<String> texts = visibleTexts(file);
        // The name line is the name, two spaces, then sex and age in full-width parentheses.
        assertTrue(texts.containsAll(List.of("张三  （男  40岁）", "青霉素", "高血压")));
        // past prescriptions are listed on opening
        BackendStandIn.Call call = BMFragmentHomeTest.awaitNew("GET", "app/selectPrescriptionListByPatientId");
        // Past prescriptions are requested by patientId 21 as a query parameter.
        assertEquals("21", call.query.get("patientId"));
        idleUntil(() -> visibleTexts(file).contains("2026-12-01开方"));
        // past consultations
        file.findViewById(R.id.rb_history_record).performClick();
        // The history tab loads consultations for patient 21 by path.
        BMFragmentHomeTest.awaitNew("GET", "app/consultation/selectConsultationListByPatientId/21");
        idleUntil(() -> visibleTexts(file).contains("胃痛三天"));
        // start a consultation
        backend.ok("POST", "app/fastPrescription/create", "{\"consultationId\":501}");
        // With no consultation in progress, confirming creates one for patient 21. The reply's
        // consultationId 501 opens the chat.
        file.findViewById(R.id.btn_confirm).performClick();
        // The body is sent as JSON, so it is parsed to read patientId.
        JsonObject body = JsonParser.parseString(BMFragmentHomeTest.awaitNew("POST", "app/fastPrescription/create").body).getAsJsonObject();
        assertEquals(21, body.get("patientId").getAsInt());
        Intent chat = awaitStarted();
        assertEquals(BMGraphicInquiryActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(501, chat.getIntExtra("id", 0));
        assertEquals("张三", chat.getStringExtra("patientName"));
        // After opening the chat, the file finishes.
        assertTrue(file.isFinishing());
    }

    @Test
    public void startConsultationRefused() throws Exception {
        BMPatientMedicalRecordActivity file = openFile();
        // A refused create shows the server message and keeps the file open.
        backend.answer("POST", "app/fastPrescription/create", "{\"code\":500,\"msg\":\"患者已有进行中的问诊\"}");
        file.findViewById(R.id.btn_confirm).performClick();
        idleUntil(() -> "患者已有进行中的问诊".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(file.isFinishing());
    }

    /**
     * One date group holding two images, ids 601 and 602. The delete path uses the id of the first
     * image.
     */
    static final String IMAGES = "{\"totalPage\":1,\"rows\":[{\"time\":\"2026-12-01\",\"data\":["
            + "{\"id\":601,\"medicalImagingUrl\":\"http://127.0.0.1:1/a.png\"},"
            + "{\"id\":602,\"medicalImagingUrl\":\"http://127.0.0.1:1/b.png\"}]}]}";

    @Test
    public void uploadAndDeleteImages() throws Exception {
        backend.ok("GET", "app/patient/medicalImaging/selectMedicalImagingListByPatientId/21", IMAGES);
        BMPatientMedicalRecordActivity file = openFile();
        file.findViewById(R.id.tv_history_more_image).performClick();
        Intent intent = nextStarted();
        BMHistoryRecordImageActivity images = start(BMHistoryRecordImageActivity.class, intent);
        BMFragmentHomeTest.awaitNew("GET", "app/patient/medicalImaging/selectMedicalImagingListByPatientId/21");
        idleUntil(() -> visibleTexts(images).contains("2026-12-01"));
        // delete the first image
        backend.ok("POST", "app/patient/medicalImaging/delPatientMedicalImagingById/601", "true");
        RecyclerView groups = images.findViewById(R.id.rlv_image_list);
        // The outer list and the grid inside its first group are each laid out before their
        // children can be reached. The grid starts with two images.
        layout(groups);
        RecyclerView grid = groups.getChildAt(0).findViewById(R.id.rlv_item_image);
        layout(grid);
        assertEquals(2, grid.getAdapter().getItemCount());
        // Deleting the first grid item sends the delete request for image 601.
        grid.getChildAt(0).findViewById(R.id.img_item_delete).performClick();
        BMFragmentHomeTest.awaitNew("POST", "app/patient/medicalImaging/delPatientMedicalImagingById/601");
        idleUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        layout(groups);
        // After a successful delete, the group is laid out again and its grid holds one image.
        assertEquals(1, ((RecyclerView) groups.getChildAt(0).findViewById(R.id.rlv_item_image)).getAdapter().getItemCount());
        // upload a picked image
        backend.ok("POST", "app/patient/medicalImaging/savePatientMedicalImaging", "true");
        // Storage permissions are granted first, so tapping confirm goes straight to the gallery
        // picker.
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        images.findViewById(R.id.btn_confirm).performClick();
        // The main looper is idled so the picker intent gets started before it is awaited.
        shadowOf(Looper.getMainLooper()).idle();
        Intent picker = awaitStarted();
        List<LocalMedia> list = picked();
        File picked = new File(list.get(0).getPath());
        // The picker result is delivered by hand in the form PictureSelector.putIntentResult
        // builds.
        shadowOf(images).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(list));
        BackendStandIn.Call upload = BMFragmentHomeTest.awaitNew("POST", "app/patient/medicalImaging/savePatientMedicalImaging");
        assertTrue(upload.body.contains("name=\"patientId\""));
        // The upload is multipart, with a patientId part and the picked file under its own file
        // name.
        assertTrue(upload.body.contains("filename=\"" + picked.getName() + "\""));
        idleUntil(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        // A successful upload reloads the image list, so at least two list requests are counted:
        // the first load and the reload.
        idleUntil(() -> BMFragmentHomeTest.countNew("GET", "app/patient/medicalImaging/selectMedicalImagingListByPatientId/21") >= 2);
    }

    @Test
    public void deleteRefused() throws Exception {
        backend.ok("GET", "app/patient/medicalImaging/selectMedicalImagingListByPatientId/21", IMAGES);
        backend.answer("POST", "app/patient/medicalImaging/delPatientMedicalImagingById/601", "{\"code\":500,\"msg\":\"删除失败\"}");
        // Starts the image screen directly with patientId 21, without going through the file.
        Intent intent = new Intent(app(), BMHistoryRecordImageActivity.class).putExtra("patientId", 21);
        BMHistoryRecordImageActivity images = start(BMHistoryRecordImageActivity.class, intent);
        idleUntil(() -> visibleTexts(images).contains("2026-12-01"));
        RecyclerView groups = images.findViewById(R.id.rlv_image_list);
        layout(groups);
        RecyclerView grid = groups.getChildAt(0).findViewById(R.id.rlv_item_image);
        layout(grid);
        grid.getChildAt(0).findViewById(R.id.img_item_delete).performClick();
        idleUntil(() -> "删除失败".equals(ShadowToast.getTextOfLatestToast()));
        layout(groups);
        // After a refused delete, both images are still in the grid.
        assertEquals(2, ((RecyclerView) groups.getChildAt(0).findViewById(R.id.rlv_item_image)).getAdapter().getItemCount());
    }

    /** What the gallery picker hands back: one image file. */
    static List<LocalMedia> picked() throws Exception {
        // A three-byte temp file named with the scan prefix. The record edit test checks for that
        // prefix in the upload's file name.
        File picked = Files.createTempFile("scan", ".jpg").toFile();
        Files.write(picked.toPath(), new byte[]{1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setPath(picked.getPath());
        List<LocalMedia> list = new ArrayList<>();
        list.add(media);
        return list;
    }

    static void layout(View v) {
        // Lays a view out at exactly 1000 by 3000, so nested lists bind all the rows these tests
        // use.
        v.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1000, 3000);
    }

    /**
     * The record for consultation 401. It has one image, which must come before the newly uploaded
     * image in the saved list.
     */
    static final String RECORD = "{\"consultationNo\":\"C401\",\"name\":\"张三\",\"sex\":\"男\",\"age\":40,"
            + "\"deptName\":\"中医内科\",\"createTime\":\"2026-11-20 10:00\",\"hpi\":\"胃脘隐痛\",\"primaryDiagnosis\":\"胃痛\","
            + "\"illnessDesc\":\"胃痛三天\",\"previousHistory\":\"高血压\",\"familyHistory\":\"无\",\"allergicHistory\":\"青霉素\","
            + "\"medicalRecordImages\":[\"http://127.0.0.1:1/r.png\"]}";

    @Test
    public void viewAndEditConsultationRecord() throws Exception {
        // Registered before the file opens, because the detail and the editor both load this
        // record.
        backend.ok("GET", "app/consultation/getConsultationInfoById/401", RECORD);
        BMPatientMedicalRecordActivity file = openFile();
        file.findViewById(R.id.rb_history_record).performClick();
        idleUntil(() -> visibleTexts(file).contains("胃痛三天"));
        RecyclerView list = file.findViewById(R.id.rlv_history_info);
        clickRow(list, "胃痛三天");
        Intent view = nextStarted();
        // Tapping the consultation row passes its consultationId, 401.
        assertEquals(401, view.getIntExtra("consultationId", 0));
        BMHistoryRecordDetailActivity detail = start(BMHistoryRecordDetailActivity.class, view);
        BMFragmentHomeTest.awaitNew("GET", "app/consultation/getConsultationInfoById/401");
        idleUntil(() -> visibleTexts(detail).contains("门诊号：C401"));
        // The detail shows the name with its label, the present illness text, and the placeholder
        // 暂无 among its texts.
        assertTrue(visibleTexts(detail).containsAll(List.of("姓名：张三", "胃脘隐痛", "暂无")));
        // edit
        layout(list);
        // The first history row's edit icon opens the editor. The list must be laid out before the
        // row can be reached.
        list.getChildAt(0).findViewById(R.id.img_edit).performClick();
        Intent edit = nextStarted();
        BMHistoryRecordDetailEditActivity editor = start(BMHistoryRecordDetailEditActivity.class, edit);
        // The editor fills the description field from the record's illnessDesc.
        idleUntil(() -> "胃痛三天".equals(((EditText) editor.findViewById(R.id.et_patient_readme)).getText().toString()));
        ((EditText) editor.findViewById(R.id.et_patient_readme)).setText("胃痛五天");
        ((EditText) editor.findViewById(R.id.et_patient_allergy_history)).setText("无");
        // add a picked image to the record images
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        RecyclerView grid = editor.findViewById(R.id.rlv_record_image);
        // The last grid cell is the add-image cell. Tapping it opens the picker, and its result is
        // delivered by hand.
        BMFragmentHomeTest.clickPosition(grid, grid.getAdapter().getItemCount() - 1);
        shadowOf(editor).receiveResult(awaitStarted(), Activity.RESULT_OK, PictureSelector.putIntentResult(picked()));
        // Images are uploaded through exportPhoto, which returns the new URL that the save then
        // includes.
        backend.ok("POST", "app/doctor/exportPhoto", "[\"http://127.0.0.1:1/new.png\"]");
        backend.ok("POST", "app/consultation/confirmSaveConsultationInfo", RECORD);
        editor.findViewById(R.id.btn_confirm).performClick();
        JsonObject body = JsonParser.parseString(BMFragmentHomeTest.awaitNew("POST", "app/consultation/confirmSaveConsultationInfo").body).getAsJsonObject();
        assertEquals(401, body.get("consultationId").getAsInt());
        // The body carries the edited description and allergy history instead of the loaded
        // values.
        assertEquals("胃痛五天", body.get("illnessDesc").getAsString());
        assertEquals("无", body.get("allergicHistory").getAsString());
        assertTrue(BMFragmentHomeTest.lastNew("POST", "app/doctor/exportPhoto").body.contains("filename=\"scan"));
        // The existing image URL comes first, followed by the uploaded one.
        assertEquals("[\"http://127.0.0.1:1/r.png\",\"http://127.0.0.1:1/new.png\"]", body.getAsJsonArray("medicalRecordImages").toString());
        idleUntil(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        // A successful save shows the success toast and finishes the editor.
        assertTrue(editor.isFinishing());
    }

    @Test
    public void saveRefused() throws Exception {
        backend.ok("GET", "app/consultation/getConsultationInfoById/401", RECORD);
        // The editor is started directly with consultationId 401. A refused save keeps it open.
        backend.answer("POST", "app/consultation/confirmSaveConsultationInfo", "{\"code\":500,\"msg\":\"问诊已归档\"}");
        BMHistoryRecordDetailEditActivity editor = start(BMHistoryRecordDetailEditActivity.class,
                new Intent(app(), BMHistoryRecordDetailEditActivity.class).putExtra("consultationId", 401));
        idleUntil(() -> "胃痛三天".equals(((EditText) editor.findViewById(R.id.et_patient_readme)).getText().toString()));
        editor.findViewById(R.id.btn_confirm).performClick();
        idleUntil(() -> "问诊已归档".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(editor.isFinishing());
    }

    /**
     * Past prescription 301 for patient 21, with vendorId 9, its pharmacy, the process method and
     * one herb.
     */
    static final String PRESCRIPTION = "{\"prescriptionId\":301,\"perscriptionTypeId\":2,\"submitReviewTime\":\"2026-12-01\","
            + "\"doctorName\":\"李医生\",\"patientId\":21,\"patientName\":\"张三\",\"sexName\":\"男\",\"patientAge\":40,"
            + "\"debate\":\"胃痛\",\"dialectical\":\"脾胃虚寒\",\"vendorId\":9,\"usage\":\"每日一剂\",\"totalAmount\":\"7\","
            + "\"oneTotalPrice\":30.0,\"totalPrice\":210.0,\"diagnoseGold\":0.0,\"courseManagementFee\":0.0,"
            + "\"tcmPharmacyVendor\":{\"id\":9,\"vendorName\":\"同仁堂\"},\"tcmPrescriptionProcessMethodDict\":{\"id\":1,\"name\":\"饮片\"},"
            + "\"hisTcmPrescriptionDetails\":[{\"phamName\":\"黄芪\",\"amount\":10,\"units\":\"g\"}]}";

    /** Opens the past prescription from the file, as its row does. */
    BMHistoryPrescriptionDetailActivity openPrescription() throws Exception {
        // Registered before the file opens, because tapping the row loads this prescription.
        backend.ok("GET", "app/prescription/301", PRESCRIPTION);
        BMPatientMedicalRecordActivity file = openFile();
        idleUntil(() -> visibleTexts(file).contains("2026-12-01开方"));
        clickRow(file.findViewById(R.id.rlv_history_info), "2026-12-01开方");
        Intent intent = nextStarted();
        assertEquals(301, intent.getIntExtra("prescriptionId", 0));
        BMHistoryPrescriptionDetailActivity detail = start(BMHistoryPrescriptionDetailActivity.class, intent);
        BMFragmentHomeTest.awaitNew("GET", "app/prescription/301");
        // The detail is returned once the represcribe button is on screen.
        idleUntil(() -> visibleTexts(detail).contains("再次开方"));
        return detail;
    }

    @Test
    public void represcribeFromPastPrescription() throws Exception {
        BMHistoryPrescriptionDetailActivity detail = openPrescription();
        // Texts shown: diagnosis and syndrome joined by a semicolon, method and pharmacy joined by
        // a dot, and each herb with its amount and units.
        assertTrue(visibleTexts(detail).containsAll(List.of("胃痛;脾胃虚寒", "饮片 · 同仁堂", "黄芪 10g", "每日一剂")));
        backend.ok("POST", "app/fastPrescription/create", "{\"consultationId\":502}");
        // Vendor 9 is reported as related to the doctor, so no pharmacy choice is needed.
        backend.ok("GET", "app/tcm/doctor/pharmacy/vendor/relatedByVendorId/9", "true");
        backend.ok("GET", "app/eap/getLatestPrescriptionInfo", PRESCRIPTION);
        ((TextView) findText(detail, "再次开方")).performClick();
        // Represcribing first creates a consultation for patient 21.
        assertEquals(21, JsonParser.parseString(BMFragmentHomeTest.awaitNew("POST", "app/fastPrescription/create").body)
                .getAsJsonObject().get("patientId").getAsInt());
        BackendStandIn.Call latest = BMFragmentHomeTest.awaitNew("GET", "app/eap/getLatestPrescriptionInfo");
        assertEquals("9", latest.query.get("vendorId"));
        // The latest prescription data is requested for the same vendor (9) and prescription
        // (301).
        assertEquals("301", latest.query.get("prescriptionId"));
        Intent chat = awaitStarted();
        assertEquals(BMGraphicInquiryActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(502, chat.getIntExtra("id", 0));
        // The chat intent also carries the prescription detail.
        assertTrue(chat.hasExtra("tcmPrescriptionDetail"));
    }

    @Test
    public void pharmacyNotRelatedAsksForOne() throws Exception {
        BMHistoryPrescriptionDetailActivity detail = openPrescription();
        backend.ok("POST", "app/fastPrescription/create", "{\"consultationId\":502}");
        // Vendor 9 is not related. The doctor's pharmacy list is loaded, the selection screen
        // opens, and the latest prescription data is not requested yet.
        backend.ok("GET", "app/tcm/doctor/pharmacy/vendor/relatedByVendorId/9", "false");
        backend.ok("GET", "app/tcm/pharmacy/vendor/getMyList", "[{\"tcmPharmacyVendor\":{\"id\":9,\"platformVendorName\":\"同仁堂\"}},"
                + "{\"tcmPharmacyVendor\":{\"id\":10,\"platformVendorName\":\"九芝堂\"}}]");
        ((TextView) findText(detail, "再次开方")).performClick();
        BMFragmentHomeTest.awaitNew("GET", "app/tcm/pharmacy/vendor/getMyList");
        Intent pick = awaitStarted();
        assertEquals(BMPharmacySelectionActivity.class.getName(), pick.getComponent().getClassName());
        assertNull(BMFragmentHomeTest.lastNew("GET", "app/eap/getLatestPrescriptionInfo"));
        // the doctor picks a pharmacy; its prescription data comes from there
        backend.ok("GET", "app/prescription/getProcessMethod", "[{\"id\":1,\"name\":\"饮片\",\"childList\":[{\"id\":8,\"name\":\"代煎\"}]}]");
        BMPharmacySelectionActivity pharmacies = start(BMPharmacySelectionActivity.class, pick);
        idleUntil(() -> visibleTexts(pharmacies).contains("九芝堂"));
        clickRow(pharmacies.findViewById(R.id.rlv_supplier_info), "九芝堂");
        // Picking the second pharmacy finishes the selection screen with a result.
        assertTrue(pharmacies.isFinishing());
        backend.ok("GET", "app/eap/getLatestPrescriptionInfo", PRESCRIPTION);
        // The selection's result code and intent are passed back to the detail by hand, as the
        // system would.
        shadowOf(detail).receiveResult(pick, shadowOf(pharmacies).getResultCode(), shadowOf(pharmacies).getResultIntent());
        // The latest prescription data is now requested with the picked vendor, 10, instead of 9.
        assertEquals("10", BMFragmentHomeTest.awaitNew("GET", "app/eap/getLatestPrescriptionInfo").query.get("vendorId"));
        assertEquals(BMGraphicInquiryActivity.class.getName(), awaitStarted().getComponent().getClassName());
    }

    static View findText(Activity activity, String text) {
        List<View> found = new ArrayList<>();
        // findViewsWithText takes an ArrayList, so the List is cast through List<?>. get(0) throws
        // IndexOutOfBoundsException when no view's text matches.
        activity.getWindow().getDecorView().findViewsWithText((ArrayList<View>) (List<?>) found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }

    @Test
    public void fileOpenersBranches() throws Exception {
        // a patient already in a consultation goes straight back to it
        clickRow(main.findViewById(R.id.rlv_data), "李四");
        // Registered after the row tap but before the file starts, because the file is started by
        // hand from that intent.
        backend.ok("GET", "app/patient/selectMedicalRecordInfoByPatientId/22", "{\"name\":\"李四\",\"sex\":\"女\",\"age\":35}");
        BMPatientMedicalRecordActivity file = start(BMPatientMedicalRecordActivity.class, nextStarted());
        idleUntil(() -> visibleTexts(file).contains("李四  （女  35岁）"));
        file.findViewById(R.id.btn_confirm).performClick();
        Intent chat = nextStarted();
        // Confirming goes back to consultation 77, and no create request is sent.
        assertEquals(77, chat.getIntExtra("id", 0));
        assertNull(BMFragmentHomeTest.lastNew("POST", "app/fastPrescription/create"));
        // an opener that gives no patient
        BMPatientMedicalRecordActivity none = start(BMPatientMedicalRecordActivity.class,
                new Intent(app(), BMPatientMedicalRecordActivity.class));
        // Without a patientId extra, the file shows the ID error toast and finishes.
        assertTrue(ShadowToast.showedToast("患者ID异常"));
        assertTrue(none.isFinishing());
    }
}
