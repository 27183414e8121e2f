/*
 * Covers the prescription list grouped by review state and the detail screen opened from it. Setup
 * logs in and answers the state list and the share link route for every request. The list's rows
 * open the detail, and a rejected row reopens the prescribing screen for its consultation. The
 * detail shows the rejection reason with a re-edit button, or a share button that leads to the
 * share screen. Helpers lay out a list to reach a row, find a view by its exact text, find an
 * attached fragment by class, and open the detail for prescription 88 with a given answer.
 */
package com.talnozo.doctor.ui.doctor.myprescription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.talnozo.doctor.AppTest;
import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.BMImageDiagnoseBean;
import com.talnozo.doctor.ui.doctor.myprescription.detail.BMMyPrescriptionDetailActivity;
import com.talnozo.doctor.ui.doctor.myprescription.detail.BMSharePrescriptionActivity;
import com.talnozo.doctor.ui.doctor.myprescription.fail.BMMyPrescriptionFailFragment;
import com.talnozo.doctor.ui.doctor.myprescription.main.BMMyPrescriptionActivity;
import com.talnozo.doctor.ui.doctor.myprescription.wait.BMMyPrescriptionWaitFragment;
import com.talnozo.doctor.ui.doctor.prescription.chinesemedicine.options.BMTCMPrescribeActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import backend.BackendStandIn;

/** My prescriptions by review state ("我的处方"), their details, sharing and re-editing. */
public class BMMyPrescriptionActivityTest extends AppTest {

    /**
     * Answer for every state request. Row 88 carries a consultation, diagnosis fields and one
     * drug, used for the diagnosis and drug lines and the re-edit extras. Row 89 has no detail
     * rows or consultation fields and must still be listed.
     */
    static final String ROWS = "{\"totalPage\":1,\"rows\":[{\"id\":88,\"perscriptionTypeId\":2,\"consultationId\":31,"
            + "\"doctorId\":7,\"patientId\":21,\"patientName\":\"赵六\",\"patientAge\":40,\"sexName\":\"女\","
            + "\"deptName\":\"中医内科\",\"dialectical\":\"气虚证\",\"debate\":\"虚劳\",\"paymentState\":0,"
            + "\"hisTcmPrescriptionDetails\":[{\"phamName\":\"黄芪\"}]},"
            // a TCM prescription without detail rows
            + "{\"id\":89,\"perscriptionTypeId\":2,\"patientName\":\"钱七\",\"deptName\":\"中医内科\",\"paymentState\":0}]}";

    /**
     * Each route has one answer, whatever the requested state or prescription.
     */
    @Before
    public void setUp() throws Exception {
        loginDoctor(DOCTOR);
        backend.ok("GET", "app/getByApprovalState", ROWS);
        backend.ok("GET", "app/prescription/qrcode/sharded", "\"https://h5.example/p/88\"");
    }

    /**
     * Measures at exactly 1080 wide and at most 1920 tall, then lays out to the measured height.
     * Only rows inside that height have a holder, so position must be one of them.
     */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Depth-first search for the first TextView whose whole text equals text. It returns null when
     * none matches, and the callers here click the result directly.
     */
    static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Returns the first fragment of that class currently in the support fragment manager, or fails
     * the test when there is none.
     */
    private static <T extends Fragment> T fragment(Activity activity, Class<T> cls) {
        for (Fragment f : ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /**
     * Answers the detail route for id 88, starts the detail with prescriptionId 88 and returns
     * once that request was made. Callers still wait for the rendered texts.
     */
    private static BMMyPrescriptionDetailActivity detail(String json) throws Exception {
        backend.ok("GET", "app/eap/prescription/88", json);
        BMMyPrescriptionDetailActivity detail = start(BMMyPrescriptionDetailActivity.class,
                new Intent(app(), BMMyPrescriptionDetailActivity.class).putExtra("prescriptionId", 88));
        awaitCall("GET", "app/eap/prescription/88");
        return detail;
    }

    @Test
    public void tabsByStateAndRowOpensDetail() {
        BMMyPrescriptionActivity activity = start(BMMyPrescriptionActivity.class, new Intent());
        assertTrue(visibleTexts(activity).contains("审核不通过"));
        BMMyPrescriptionWaitFragment wait = fragment(activity, BMMyPrescriptionWaitFragment.class);
        RecyclerView list = wait.getView().findViewById(R.id.recycle);
        // The diagnosis line joins dialectical and debate with ";" after "初步诊断：". The drug line
        // lists phamName after "建议用药：".
        idleUntil(() -> list.getAdapter() != null && visibleTexts(activity).contains("初步诊断：气虚证;虚劳"));
        assertTrue(visibleTexts(activity).contains("建议用药：黄芪") && visibleTexts(activity).contains("钱七"));
        // The tab shown first asks the list with state "2".
        assertTrue(backend.calls().stream().anyMatch(c -> c.path.equals("app/getByApprovalState") && "2".equals(c.query.get("state"))));

        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(3);
        // Pager page 3 holds the fail fragment, whose list asks with state "1".
        idleUntil(() -> backend.calls().stream().anyMatch(c -> c.path.equals("app/getByApprovalState") && "1".equals(c.query.get("state"))));
        RecyclerView failed = fragment(activity, BMMyPrescriptionFailFragment.class).getView().findViewById(R.id.recycle);
        idleUntil(() -> failed.getAdapter() != null && failed.getAdapter().getItemCount() > 0);
        // Re-editing a failed row starts the TCM prescribe screen. The prescription_type_key extra
        // is perscriptionTypeId 2. The bean under "consultaion" has id 31, the row's
        // consultationId, not the prescription id 88.
        row(failed, 0).findViewById(R.id.buttonRestart).performClick();
        Intent reedit = awaitStarted();
        assertEquals(BMTCMPrescribeActivity.class.getName(), reedit.getComponent().getClassName());
        assertEquals(2, reedit.getIntExtra("prescription_type_key", 0));
        assertEquals(31, ((BMImageDiagnoseBean.RowsBean) reedit.getSerializableExtra("consultaion")).getId());

        // Back on the first tab's list, a row click passes the row id 88 as prescriptionId.
        row(list, 0).performClick();
        Intent next = awaitStarted();
        assertEquals(BMMyPrescriptionDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(88, next.getIntExtra("prescriptionId", 0));
    }

    @Test
    public void rejectedDetailOffersReEditing() throws Exception {
        // State 5 with approvedOpinion renders "审核不通过：" followed by the opinion.
        BMMyPrescriptionDetailActivity detail = detail("{\"perscriptionId\":88,\"state\":5,\"perscriptionTypeId\":2,"
                + "\"approvedOpinion\":\"黄芪剂量过大\",\"consulationState\":\"2\",\"consultationId\":31,\"patientId\":21,\"doctorId\":7,"
                + "\"patientName\":\"赵六\",\"patientAge\":40,\"sexName\":\"女\",\"debate\":\"虚劳\",\"dialectical\":\"气虚证\"}");
        idleUntil(() -> visibleTexts(detail).contains("审核不通过：黄芪剂量过大"));
        // Re-edit puts debate into the bean as EmrDebate and finishes the detail screen.
        detail.findViewById(R.id.buttonRestart).performClick();
        Intent next = awaitStarted();
        assertEquals(BMTCMPrescribeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("虚劳", ((BMImageDiagnoseBean.RowsBean) next.getSerializableExtra("consultaion")).getEmrDebate());
        assertTrue(detail.isFinishing());
    }

    @Test
    public void reviewedDetailIsShared() throws Exception {
        // Creation time is the current moment in the yyyy-MM-dd HH:mm:ss pattern. With state 2 and
        // an unpaid order, the share text is expected to appear.
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        BMMyPrescriptionDetailActivity detail = detail("{\"perscriptionId\":88,\"state\":2,\"perscriptionTypeId\":2,"
                + "\"createTime\":\"" + now + "\",\"orderPaid\":false,\"patientName\":\"赵六\",\"totalPrice\":58.0}");
        idleUntil(() -> visibleTexts(detail).contains("分享"));
        // The share link request must have been made before the share click.
        awaitCall("GET", "app/prescription/qrcode/sharded");
        withText(detail.getWindow().getDecorView(), "分享").performClick();
        Intent next = awaitStarted();
        assertEquals(BMSharePrescriptionActivity.class.getName(), next.getComponent().getClassName());
        // Built directly through Robolectric rather than start(). It must show the patient name
        // followed by "的处方", the logged-in doctor's name and totalPrice 58.0 as "￥58.0".
        Activity share = Robolectric.buildActivity(BMSharePrescriptionActivity.class, next).setup().get();
        assertTrue(visibleTexts(share).contains("赵六的处方"));
        assertTrue(visibleTexts(share).contains("李医生"));
        assertTrue(visibleTexts(share).contains("￥58.0"));
    }

    @Test
    public void refusedDetailShowsTheMessage() throws Exception {
        backend.answer("GET", "app/eap/prescription/88", BackendStandIn.error(500, "处方不存在"));
        start(BMMyPrescriptionDetailActivity.class, new Intent(app(), BMMyPrescriptionDetailActivity.class).putExtra("prescriptionId", 88));
        // String.valueOf turns a missing toast into the text "null", so the wait simply keeps
        // going until the message appears.
        idleUntil(() -> "处方不存在".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }
}
