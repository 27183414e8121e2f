// Stand-in for JPush's JCommonService (cn.jpush.android.service.JCommonService), the push SDK's
// service that apps subclass and declare in the manifest. No registry serves it; this one is a
// plain started service that binds to nothing.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
