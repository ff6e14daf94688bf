/*
 * Checks two flows driven from the mine page against the Backend rule's server. In the first, the
 * update check compares the app's version with the latest one the server reports and shows a
 * dialog when the server's is newer. That dialog's update button starts UpdateService, which
 * downloads the APK and opens the installer; the test runs the service itself from the captured
 * start intent. In the second, the test reads the page URLs the main screen stored in PrefsStore
 * and follows the add-card form's protocol link into WebViewActivity. It then feeds that screen's
 * WebViewClient links and a load error directly.
 */
package com.prilator.bgw.merchant.ui.mine;

import static com.prilator.bgw.merchant.testing.Backend.click;
import static com.prilator.bgw.merchant.testing.Backend.launch;
import static com.prilator.bgw.merchant.testing.Backend.nextStarted;
import static com.prilator.bgw.merchant.testing.Backend.toast;
import static com.prilator.bgw.merchant.testing.Backend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.lambda.appupdate.UpdateService;
import com.lambda.widget.InfoItem;
import com.prilator.bgw.merchant.R;
import com.prilator.bgw.merchant.testing.Backend;
import com.prilator.bgw.merchant.ui.WebViewActivity;
import com.prilator.bgw.merchant.ui.wallet.AddBankCardActivity;
import com.prilator.bgw.merchant.ui.wallet.MyBankCardActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.InputStream;

import app.util.PrefsStore;

/** The check for an update from the mine page, and page URLs from the server, opened in the web screen. */
@RunWith(RobolectricTestRunner.class)
public class UpdateAndWebPagesTest {
    @Rule
    public Backend backend = new Backend();

    /** The app's version is the latest; then the stand-in holds a newer one, whose dialog starts the download, which ends in the installer. */
    @Test
    public void checksForAnUpdateAndDownloadsIt() throws Exception {
        MinePage page = MinePage.open();
        InfoItem row = page.view.findViewById(R.id.item_check_update);
        // The row's tip shows the installed version, and the server starts with no newer one, so
        // the first tap only toasts.
        assertEquals("1.0.3.6", row.getTip());
        row.performClick();
        assertEquals(page.main.getString(R.string.already_latest_version), toast());

        backend.server.setLatestVersion("1.0.4.0", "1. 新增拼团统计\n2. 修复已知问题");
        row.performClick();
        // The dialog is added as a child fragment of the fragment that owns the mine page view,
        // under the tag "update", so the test polls that child manager until it appears.
        FragmentManager children = FragmentManager.findFragment(page.view).getChildFragmentManager();
        waitFor(() -> children.findFragmentByTag("update") != null);
        Dialog dialog = ((DialogFragment) children.findFragmentByTag("update")).requireDialog();
        assertEquals("发现新版本 1.0.4.0", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("1. 新增拼团统计\n2. 修复已知问题", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.iv_close).getVisibility());

        dialog.findViewById(R.id.tv_update).performClick();
        assertEquals("APP正在后台下载", toast());
        Intent start;   // the services the main screen started come first
        do start = shadowOf(page.main.getApplication()).getNextStartedService();
        while (!UpdateService.class.getName().equals(start.getComponent().getClassName()));
        // The download URL is the server's files URL plus a file name built from the version, here
        // merchant-1.0.4.0.apk.
        assertEquals(backend.server.filesUrl() + "merchant-1.0.4.0.apk", start.getStringExtra("url"));
        // Robolectric does not run started services, so the test builds UpdateService from the
        // captured intent and delivers one start command itself (flags 0, start id 1).
        UpdateService service = Robolectric.buildService(UpdateService.class, start).create().startCommand(0, 1).get();
        assertEquals(R.mipmap.ic_launcher, shadowOf(service).getLastForegroundNotification().getSmallIcon().getResId());
        // The download runs off the main thread; the service stopping itself is the sign that it
        // has finished.
        waitFor(() -> shadowOf(service).isStoppedBySelf());
        // The APK is looked for in external files when that directory exists and in internal files
        // otherwise, so the check holds with or without external storage.
        File dir = service.getExternalFilesDir(null) != null ? service.getExternalFilesDir(null) : service.getFilesDir();
        File apk = new File(dir, "update.apk");
        assertTrue(apk.length() > 0);
        // the finished download opens the installer on the APK, shared through utilcode's file provider
        Intent install;
        // Other activities may have been started earlier; the loop skips them up to the
        // ACTION_VIEW one, and assertNotNull fails the test if the queue runs out first.
        do assertNotNull("the installer opens", install = shadowOf(page.main.getApplication()).getNextStartedActivity());
        while (!Intent.ACTION_VIEW.equals(install.getAction()));
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content", install.getData().getScheme());
        // Reading the content URI back through the resolver shows that the provider serves the
        // downloaded file, because its byte count must equal the APK's length on disk.
        try (InputStream shared = page.main.getContentResolver().openInputStream(install.getData())) {
            assertEquals(apk.length(), shared.readAllBytes().length);
        }
    }

    /** The main screen stores the URLs; the withdrawal protocol opens in the web screen, which keeps http inside and hands tel: and other links on. */
    @Test
    public void storesThePageUrlsAndOpensTheProtocol() {
        MinePage page = MinePage.open();
        // Page URLs sit beside the API path on the same host. For a base URL ending in /PACKAGEK/,
        // the pages base ends in /pages/, and the withdrawal protocol is that base plus
        // cash-protocol.html.
        String pages = backend.server.baseUrl().replace("/PACKAGEK/", "/pages/");
        // The URLs are fetched after the main screen opens, so the test waits until the withdrawal
        // URL is stored before reading all four.
        waitFor(() -> !PrefsStore.getString("WITHDRAW_URL").isEmpty());
        assertEquals(pages + "cash-protocol.html", PrefsStore.getString("WITHDRAW_URL"));
        assertEquals(pages + "register-protocol.html", PrefsStore.getString("REGISTER_URL"));
        assertEquals(pages + "about.html", PrefsStore.getString("ABOUT_URL"));
        assertEquals(pages + "question.html", PrefsStore.getString("QUESTION_URL"));

        // The withdrawal protocol is reached through the my-bank-cards screen and then the
        // add-card form's protocol link.
        MyBankCardActivity cards = launch(page.tap(R.id.item_my_bank_card), MyBankCardActivity.class);
        click(cards, R.id.ll_add);
        AddBankCardActivity form = launch(nextStarted(cards), AddBankCardActivity.class);
        click(form, R.id.tv_protocol);
        Intent open = nextStarted(form);
        assertEquals(pages + "cash-protocol.html", open.getStringExtra("url"));
        WebViewActivity web = launch(open, WebViewActivity.class);
        WebView view = web.findViewById(R.id.proh5WebView);
        assertEquals(pages + "cash-protocol.html", shadowOf(view).getLastLoadedUrl());

        WebViewClient client = shadowOf(view).getWebViewClient();
        // An http link is loaded inside the same WebView rather than handed to another app.
        client.shouldOverrideUrlLoading(view, pages + "about.html");
        assertEquals(pages + "about.html", shadowOf(view).getLastLoadedUrl());
        // A tel: link makes the web screen start the dialler with the same URI.
        client.shouldOverrideUrlLoading(view, "tel:4008008888");
        Intent dial = nextStarted(web);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:4008008888"), dial.getData());
        // A link with any other scheme is passed to whatever app handles ACTION_VIEW for it.
        client.shouldOverrideUrlLoading(view, "weixin://dl/business");
        Intent other = nextStarted(web);
        assertEquals(Intent.ACTION_VIEW, other.getAction());
        assertEquals(Uri.parse("weixin://dl/business"), other.getData());
        // A load error replaces the page with the bundled 404 asset, and the last line checks that
        // this asset can be read.
        client.onReceivedError(view, WebViewClient.ERROR_CONNECT, "", pages + "gone.html");
        assertEquals("file:///android_asset/404.html", shadowOf(view).getLastLoadedUrl());
        assertNotNull(web.readAssetFile("404.html"));
    }
}
