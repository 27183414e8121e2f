/*
 * Routes push payloads and IM messages through BMMainActivity. push() builds the JMessageExtra
 * JSON the main screen reads from its intent, and the routing test sends it at start and then
 * through onNewIntent. The receiver test calls BMJPushReceiver.onNotifyMessageOpened with the
 * inner extras directly. The IM test injects group messages with receiveGroupMessage, then checks
 * the unread dot and the notification manager.
 */
package com.talnozo.doctor.ui.doctor.main;

import static com.talnozo.doctor.ui.doctor.graphicinquiry.chat.BMGraphicInquiryActivityTest.consultation;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.talnozo.doctor.AppTest;
import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.BMImageDiagnoseBean;
import com.talnozo.doctor.service.BMJPushReceiver;
import com.talnozo.doctor.ui.doctor.graphicinquiry.chat.BMGraphicInquiryActivity;
import com.talnozo.doctor.ui.doctor.graphicinquiry.chat.BMGraphicInquiryActivityTest;
import com.talnozo.doctor.ui.doctor.messagecenter.BMMessageCenterActivity;
import com.talnozo.doctor.ui.doctor.myprescription.main.BMMyPrescriptionActivity;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

import cn.jpush.android.api.NotificationMessage;

import org.junit.Before;
import org.junit.Test;

/**
 * Background: an opened push notification is routed by its message type, and a patient's IM
 * message becomes the unread dot and a local notification (none for the chat already open).
 */
public class BMMainActivityRoutingTest extends AppTest {

    @Before
    public void setUp() throws Exception {
        BMGraphicInquiryActivityTest.freshProcess();
        loginDoctor(BMGraphicInquiryActivityTest.DOCTOR_NO);
        backend.ok("GET", "im/account/getUserSigByUserNo", "\"sig\"");
        // An empty new list and an empty count map let the main screen load without unrelated
        // rows.
        backend.ok("GET", "app/consultation/getMyNewList", "{\"totalPage\":1,\"rows\":[]}");
        backend.ok("GET", "app/consultation/getCountMap", "{}");
        // msgType 5 and 6 pushes with bussinessId 42 fetch this consultation before the chat
        // opens.
        backend.ok("GET", "app/consultation/42", consultation(42, 2, 1));
    }

    /**
     * The type and id sit under n_extras.extraBean. For example, push(5, 42) gives
     * {"n_extras":{"extraBean":{"msgType":5,"bussinessId":42}}}.
     */
    private static Intent push(int msgType, int id) {
        return new Intent().putExtra("JMessageExtra",
                "{\"n_extras\":{\"extraBean\":{\"msgType\":" + msgType + ",\"bussinessId\":" + id + "}}}");
    }

    private static String startedClass(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void pushOpensTheScreenOfItsType() {
        // IM not signed in yet: the session tab signs in first, then opens the consultation
        BMMainActivity main = start(BMMainActivity.class, push(5, 42));
        BMGraphicInquiryActivityTest.awaitNew("GET", "im/account/getUserSigByUserNo");
        BMGraphicInquiryActivityTest.awaitNew("GET", "app/consultation/42");
        Intent chat = awaitStarted();
        assertEquals(BMGraphicInquiryActivity.class.getName(), startedClass(chat));
        // The chat receives the fetched consultation as the serializable rowsBean extra, so its id
        // matches the push id.
        assertEquals(42, ((BMImageDiagnoseBean.RowsBean) chat.getSerializableExtra("rowsBean")).getId());

        // signed in: type 6 asks for the consultation at once; 4 and 7 open their screens
        BMGraphicInquiryActivityTest.markCalls();
        // Calling onNewIntent directly stands for a push opened while the main screen is running.
        main.onNewIntent(push(6, 42));
        BMGraphicInquiryActivityTest.awaitNew("GET", "app/consultation/42");
        assertEquals(BMGraphicInquiryActivity.class.getName(), startedClass(awaitStarted()));
        main.onNewIntent(push(4, 0));
        assertEquals(BMMessageCenterActivity.class.getName(), startedClass(awaitStarted()));
        main.onNewIntent(push(7, 0));
        assertEquals(BMMyPrescriptionActivity.class.getName(), startedClass(awaitStarted()));
        // An unknown type starts nothing.
        main.onNewIntent(push(99, 0));
        assertNull(nextStarted());
    }

    @Test
    public void notificationOpenedWhileRunningOpensItsScreen() {
        BMMainActivity main = start(BMMainActivity.class, new Intent());
        // The receiver is given the extras without the n_extras wrapper and still reaches the same
        // routing.
        new BMJPushReceiver().onNotifyMessageOpened(main,
                new NotificationMessage("{\"extraBean\":{\"msgType\":4,\"bussinessId\":0}}"));
        assertEquals(BMMessageCenterActivity.class.getName(), startedClass(awaitStarted()));
    }

    /**
     * The title and description set on the offline push info are what the local notification
     * shows. The sender id and the group id choose the chat the message belongs to.
     */
    private static void patientSays(String groupId, String text) {
        V2TIMMessage message = V2TIMManager.getMessageManager().createTextMessage(text);
        message.getOfflinePushInfo().setTitle("王患者");
        message.getOfflinePushInfo().setDesc(text);
        V2TIMManager.getMessageManager().receiveGroupMessage("IM009", groupId, message);
    }

    @Test
    public void imMessageRaisesTheDotAndANotificationUnlessItsChatIsOpen() {
        BMMainActivity main = start(BMMainActivity.class, new Intent());
        // Messages are injected only after IM reports a logged-in status; the dot and notification
        // depend on that login.
        idleUntil(() -> V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED);
        NotificationManager notifications = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);

        patientSays("group_50", "医生在吗");
        idleUntil(() -> main.findViewById(R.id.v_dot).getVisibility() == View.VISIBLE);
        // The notification is looked up by id 1.
        Notification shown = shadowOf(notifications).getNotification(1);
        assertEquals("王患者", shadowOf(shown).getContentTitle().toString());
        assertEquals("医生在吗", shadowOf(shown).getContentText().toString());

        // Clearing the first notification lets the zero count below refer only to the second
        // message.
        notifications.cancelAll();
        // openTalkingChat opens consultation 42, whose IM group is group_42, the group the next
        // message is sent to.
        BMGraphicInquiryActivityTest.openTalkingChat();
        patientSays("group_42", "我到了");
        // Idling runs any queued main-thread work, so a notification, if posted, would exist
        // before the count.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(0, shadowOf(notifications).size());
    }
}
