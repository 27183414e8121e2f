/*
 * Turns two push SDK callbacks into EventBus events. A finished alias operation with a zero error
 * code posts BMAliasOperatorEvent. An opened notification posts the message type and business id
 * taken from its JSON notification extras. Any other error code, or extras that parse to nothing,
 * posts no event.
 */
package com.talnozo.doctor.service;

import android.content.Context;

import com.talnozo.doctor.bean.BMJPushMessageExtra;
import com.talnozo.doctor.components.BMJsonUtils;
import com.talnozo.doctor.eventbus.BMAliasOperatorEvent;
import com.talnozo.doctor.eventbus.BMNotificationExtrasEvent;

import org.greenrobot.eventbus.EventBus;

import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

// 极光推送回调：别名设置完成、通知被点开时通知首页
public class BMJPushReceiver extends JPushMessageReceiver {

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        if (jPushMessage.getErrorCode() == 0) {
            EventBus.getDefault().post(new BMAliasOperatorEvent());
        }
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        //附加数据与 JMessageExtra 中的 n_extras 相同
        BMJPushMessageExtra.NExtrasBean extras = BMJsonUtils.getGson().fromJson(message.notificationExtras, BMJPushMessageExtra.NExtrasBean.class);
        // Both levels are checked because Gson yields null for null or empty extras, and the inner
        // bean may be absent.
        if (extras != null && extras.getExtraBean() != null) {
            EventBus.getDefault().post(new BMNotificationExtrasEvent(extras.getExtraBean().getMsgType(), extras.getExtraBean().getBussinessId()));
        }
    }
}
