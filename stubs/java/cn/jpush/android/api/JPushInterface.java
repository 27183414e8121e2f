// Stand-in for JPush (cn.jpush.android.api.JPushInterface), a cloud push service that no registry
// serves. Nothing is sent anywhere: each call records what the app set (alias, badge number, init
// state) in memory so a run or a test can read it back. An alias request is answered, as by the
// SDK, with a broadcast to the app's JPushMessageReceiver; the alias is kept here, so it succeeds.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;

import cn.jpush.android.service.JPushMessageReceiver;

public class JPushInterface {

    private static boolean sInitialized;
    private static boolean sDebugMode;
    private static String sAlias;
    private static int sLastSequence;
    private static int sBadgeNumber;

    private JPushInterface() {
    }

    public static void setDebugMode(boolean debug) {
        sDebugMode = debug;
    }

    public static void init(Context context) {
        // Only a flag is set. The JPush SDK's init registers the device with the push servers, and
        // that is what yields a real registration id.
        sInitialized = true;
    }

    /** Sets the device alias; sequence identifies the request, as in the push SDK. */
    public static void setAlias(Context context, int sequence, String alias) {
        sLastSequence = sequence;
        sAlias = alias;
        answerAlias(context);
    }

    public static void deleteAlias(Context context, int sequence) {
        sLastSequence = sequence;
        sAlias = null;
        answerAlias(context);
    }

    private static void answerAlias(Context context) {
        // Always reports errorCode 0 at once, with no server round trip. With the JPush SDK the
        // result arrives later and can carry an error code.
        context.sendBroadcast(new Intent(JPushMessageReceiver.ACTION).setPackage(context.getPackageName())
                .putExtra("errorCode", 0));
    }

    /** The local registration id; empty until init() has run, as before a real registration. */
    public static String getRegistrationID(Context context) {
        return sInitialized ? "local-" + context.getPackageName() : "";
    }

    public static void setBadgeNumber(Context context, int number) {
        sBadgeNumber = number;
    }

    // ---- read-back of what was recorded ----

    public static boolean isInitialized() {
        return sInitialized;
    }

    public static boolean isDebugMode() {
        return sDebugMode;
    }

    /** The alias last set, or null when none is set or it was deleted. */
    public static String getRecordedAlias() {
        return sAlias;
    }

    public static int getLastSequence() {
        return sLastSequence;
    }

    public static int getRecordedBadgeNumber() {
        return sBadgeNumber;
    }
}
