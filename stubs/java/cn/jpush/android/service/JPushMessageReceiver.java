// Stand-in for JPush's JPushMessageReceiver (cn.jpush.android.service.JPushMessageReceiver), the
// push SDK's callback receiver that apps subclass and declare in the manifest with the action
// below. No registry serves it. JPushInterface broadcasts the result of each alias request to the
// app's package; this receiver hands it to onAliasOperatorResult. onNotifyMessageOpened is called
// by whoever opens a notification (the device; here a test).
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {

    public static final String ACTION = "cn.jpush.android.intent.RECEIVER_MESSAGE";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only alias results are dispatched. Callbacks of JPush's receiver such as onMessage or
        // onRegister are never called by this class.
        if (ACTION.equals(intent.getAction()) && intent.hasExtra("errorCode")) {
            onAliasOperatorResult(context, new JPushMessage(intent.getIntExtra("errorCode", 0)));
        }
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }
}
