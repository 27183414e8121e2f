// Stand-in for JiGuang's JCollectionAuth (cn.jiguang.api.utils.JCollectionAuth), the push SDK's
// switch for the user's data-collection consent. No registry serves it; the consent is recorded
// in memory and can be read back.
package cn.jiguang.api.utils;

import android.content.Context;

public class JCollectionAuth {

    private static boolean sAuth;

    private JCollectionAuth() {
    }

    public static void setAuth(Context context, boolean auth) {
        // The context is ignored and only a static flag is kept. The JPush SDK also uses this
        // consent to allow or block its data collection.
        sAuth = auth;
    }

    public static boolean getAuth(Context context) {
        return sAuth;
    }
}
