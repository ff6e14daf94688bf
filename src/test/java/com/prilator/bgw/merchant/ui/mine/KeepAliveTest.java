/*
 * Covers two parts of keeping the app running in the background. The first test checks that the
 * white-list screen's rows open the system battery-optimisation and app-details settings. The
 * second checks that app start queues the bootstrap service, which goes to the foreground with a
 * notification on a channel and then stops itself, and that the manifest declares the notification
 * listener behind its binding permission. The tests are independent; the second only reads what
 * app start left in the shadow application and opens no page.
 */
package com.prilator.bgw.merchant.ui.mine;

import static com.prilator.bgw.merchant.testing.Backend.launch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.Settings;
import android.service.notification.NotificationListenerService;

import com.prilator.bgw.merchant.R;
import com.prilator.bgw.merchant.service.BootStrapService;
import com.prilator.bgw.merchant.service.NotificationListenerServiceEx;
import com.prilator.bgw.merchant.testing.Backend;
import com.prilator.bgw.merchant.ui.WhiteListActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.List;

/** Keeping the app alive in the background. */
@RunWith(RobolectricTestRunner.class)
public class KeepAliveTest {
    @Rule
    public Backend backend = new Backend();

    @Test
    public void whiteListScreenOpensTheSystemSettings() {
        MinePage page = MinePage.open();
        // The white-list screen is reached through the mine page's push-message row.
        WhiteListActivity whiteList = launch(page.tap(R.id.item_push_msg), WhiteListActivity.class);

        // tapRow finds the row by its shown title and returns the intent it started, which here
        // must be a system settings action.
        Intent battery = MinePage.tapRow(whiteList, whiteList.getString(R.string.mine_battery_opt));
        assertEquals(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS, battery.getAction());
        Intent backRun = MinePage.tapRow(whiteList, whiteList.getString(R.string.mine_back_run));
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, backRun.getAction());
        // App details are opened for this app's own package, given as a package: Uri with no
        // fragment.
        assertEquals(Uri.fromParts("package", whiteList.getPackageName(), null), backRun.getData());
    }

    @Test
    public void appStartRunsTheBootstrapServiceInTheForegroundForAMoment() {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric creates the application before the test body runs, so the service started at
        // launch is already queued here.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(BootStrapService.class.getName(), started.getComponent().getClassName());

        // Only create() is run. The assertions that follow show the service goes to the foreground
        // and stops itself within that call.
        ServiceController<BootStrapService> controller = Robolectric.buildService(BootStrapService.class, started).create();
        assertEquals(13691, shadowOf(controller.get()).getLastForegroundNotificationId());
        // a notification the system takes: on a channel, with an icon
        assertEquals("bootstrap", shadowOf(controller.get()).getLastForegroundNotification().getChannelId());
        // The small icon is compared by resource id, so it has to be the launcher mipmap itself
        // and not a copy.
        assertEquals(R.mipmap.ic_launcher, shadowOf(controller.get()).getLastForegroundNotification().getSmallIcon().getResId());
        // The service stops itself right after going to the foreground; this is the "for a moment"
        // of the test's name.
        assertTrue(shadowOf(controller.get()).isStoppedBySelf());
        controller.destroy();
        // Destroying the service must also take it out of the foreground.
        assertTrue(shadowOf(controller.get()).isForegroundStopped());

        // the notification listener the system binds once notification access is granted
        List<ResolveInfo> listeners = app.getPackageManager().queryIntentServices(
                new Intent(NotificationListenerService.SERVICE_INTERFACE).setPackage(app.getPackageName()), 0);
        // queryIntentServices resolves against the manifest, so this checks how the listener is
        // declared, not a running service. Only the first match is examined.
        assertEquals(NotificationListenerServiceEx.class.getName(), listeners.get(0).serviceInfo.name);
        assertEquals("android.permission.BIND_NOTIFICATION_LISTENER_SERVICE", listeners.get(0).serviceInfo.permission);
    }
}
