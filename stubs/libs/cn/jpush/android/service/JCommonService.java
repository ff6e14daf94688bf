/* Stand-in for the JPush SDK (not on Maven Central): the service the app subclasses to keep the
 * SDK's connection alive; there is no connection here, so it does nothing and cannot be bound. */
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
