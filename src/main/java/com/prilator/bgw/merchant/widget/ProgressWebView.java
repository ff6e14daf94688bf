/*
 * A WebView with a thin horizontal progress bar laid over its top, driven by its own
 * WebViewClient. Only the two-argument constructor creates the bar, the client and the settings.
 * The client keeps http and https navigation in this view, dials tel: numbers and hands other
 * schemes to outside activities. It moves the bar on page start, on resource loads and on finish,
 * and reports the page title to the PageTitleListener on finish. Load errors replace the page with
 * a bundled 404 asset.
 */
package com.prilator.bgw.merchant.widget;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.PhoneUtils;
import com.prilator.bgw.merchant.R;

@SuppressLint("SetJavaScriptEnabled")
public class ProgressWebView extends WebView {

    public interface PageTitleListener {
        void onPageTitleReceived(String title);
    }

    private ProgressBar progressBar;
    private PageTitleListener pageListener;

    @SuppressWarnings("unused")
    public ProgressWebView(Context context) {
        super(context);
    }

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The bar is built with the web view's own XML attributes.
        progressBar = new ProgressBar(context, attrs, android.R.attr.progressBarStyleHorizontal);
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.web_progress_bg);
        progressBar.setProgressDrawable(drawable);

        progressBar.setMax(100);
        // Full width and 8 pixels high. The bar's maximum of 100 matches the 0–100 range of
        // getProgress.
        progressBar.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 8));
        addView(progressBar);
        setHorizontalScrollBarEnabled(false);
        setVerticalScrollBarEnabled(false);

        setWebViewClient(new ProgressWebViewClient());
        setSettings(getSettings());
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setSettings(@NonNull WebSettings webSettings) {
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true); /** 设置支持缩放 */
        webSettings.setBuiltInZoomControls(false); /** 设置内置的缩放控件。若为false，则该WebView不可缩放 */
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true); /** 设置 JavaScript 能否打开窗口  */
        webSettings.setDomStorageEnabled(true); /** 设置 DOM Storage 能否使用  */
        webSettings.setDatabaseEnabled(true);  /** 设置 Database 能否使用   */
        webSettings.setLoadWithOverviewMode(true); /** 设置webview推荐使用的窗口 */
        webSettings.setUseWideViewPort(true); /** 设置webview加载的页面的模式 */
    }

    public class ProgressWebViewClient extends WebViewClient {
        private ProgressWebViewClient() {
        }

        @Override
        public boolean shouldOverrideUrlLoading(@NonNull WebView view, @NonNull String url) {

            // Loading the address here and returning true keeps navigation inside this view.
            if (url.startsWith("http:") || url.startsWith("https:")) {
                view.loadUrl(url);
                return true;
            } else if (url.startsWith("tel:")) {
                // Everything after the first colon is dialed, so "tel:123" dials "123".
                PhoneUtils.dial(url.substring(url.indexOf(':') + 1));
                return true;
            } else {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                // Clearing the component and selector leaves the intent to be resolved only by its
                // action, category and data.
                intent.setComponent(null);
                intent.setSelector(null);
                try {
                    view.getContext().startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // no application handles this link
                }
                // Returns true even when no app handles the scheme, so the WebView never tries to
                // load it itself.
                return true;
            }
        }

        @Override
        public void onLoadResource(@NonNull WebView view, String url) {
            progressBar.setProgress(view.getProgress());
            super.onLoadResource(view, url);
        }

        @Override
        public void onPageFinished(@NonNull WebView view, @NonNull String url) {
            progressBar.setProgress(view.getProgress());
            // The bar is hidden only if progress has reached 100 by the time the page finishes.
            // onPageStarted shows it again for the next load.
            if (view.getProgress() == 100) {
                progressBar.setVisibility(View.GONE);
            }
            // Titles are not reported for addresses that contain any of the three fixed
            // substrings, or when no listener is set.
            if (!url.contains("youku") && !url.contains("tudou") && !url.contains("yzplayer") && pageListener != null) {
                pageListener.onPageTitleReceived(view.getTitle());
            }
            super.onPageFinished(view, url);

        }

        @Override
        public void onPageStarted(@NonNull WebView view, String url, Bitmap favicon) {
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setProgress(view.getProgress());
            super.onPageStarted(view, url, favicon);
        }

        /**
        * webview 加载错误会走onReceivedError
        */
        @Override
        public void onReceivedError(@NonNull WebView view,int errorCode, String description,String failingUrl) {
            // Loading the bundled error page starts a new load, so the progress bar and the title
            // listener run again for that page.
            view.stopLoading();
            view.clearView();
            view.loadUrl("file:///android_asset/404.html");
        }
    }

    /**
     * Despite its name, this sets the title listener called from onPageFinished. It replaces any
     * earlier listener.
     */
    public void setPageStartedListener(PageTitleListener listener) {
        this.pageListener = listener;
    }

}
