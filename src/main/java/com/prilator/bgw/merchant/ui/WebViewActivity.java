/*
 * Shows a web page in a ProgressWebView: start puts the URL into the launching intent, initContent
 * builds the view and exposes a JsBridge to page scripts as app, and initData loads the URL from
 * the current intent. A newer intent replaces the current one and reloads it, page titles update
 * the screen title, and the web view is destroyed when resources are released.
 */
package com.prilator.bgw.merchant.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prilator.bgw.merchant.R;
import com.prilator.bgw.merchant.widget.ProgressWebView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URLDecoder;

/**
 * 网页
 */
public class WebViewActivity extends BaseActivity
		implements
		View.OnClickListener,
		ProgressWebView.PageTitleListener {

	private ProgressWebView webView;

	public @Nullable String readAssetFile(String fileName) {
		try {
			InputStreamReader inputReader = new InputStreamReader(getResources().getAssets()
					.open(fileName));
			BufferedReader bufReader = new BufferedReader(inputReader);
			String line;
			StringBuilder result = new StringBuilder();
			// Lines are joined without separators, so an asset holding "a", a newline and "b"
			// returns "ab"; any read failure returns null.
			while ((line = bufReader.readLine()) != null) { result.append(line); }
			bufReader.close();
			inputReader.close();
			return result.toString();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	private String extractQueryValue(@NonNull String paramPair) {
		// Takes the text after the last '=', so "name=a%20b" decodes to "a b"; with no '=' the
		// index becomes 0 and the whole string is decoded.
		String reverseWholeString = paramPair.substring(paramPair.lastIndexOf("=") + 1);
		return URLDecoder.decode(reverseWholeString);
	}

	@Override
	public void onClick(@NonNull View v) { super.onClick(v); }

	public static void start(@NonNull Context context, @Nullable String url) {
		// Empty or null URLs start nothing.
		if (TextUtils.isEmpty(url)) {
			return;
		}
		final Intent intent = new Intent(context, WebViewActivity.class);
		intent.putExtra("url", url);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		context.startActivity(intent);
	}

	@Override
	public void initData() {
		String url = getIntent().getStringExtra("url");
		if (url == null) {
			return;
		}
		// Uses the webView field that initContent assigns.
		webView.loadUrl(url);
	}

	@Override
	public void initContent(Bundle savedInstanceState) {
		setContentView(R.layout.activity_html5_view);
		webView = findViewById(R.id.proh5WebView);
		webView.setPageStartedListener(this);
		/**
		 * 添加js通信接口
		 * js 可通过 app 调用原生方法
		 */
		webView.addJavascriptInterface(new JsBridge(), "app");
	}

	@Override
	public void onPageTitleReceived(@NonNull String title) {
		// Skips empty titles and titles containing "html", such as "index.html".
		if (!TextUtils.isEmpty(title) && !title.contains("html")) {
			setTitleText(title);
		}
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Without setIntent, getIntent in initData would still return the old URL.
		setIntent(intent);
		initData();
	}

	@Override
	public void onReleaseResources() {
		if (webView != null) {
			webView.destroy();
		}
	}
	//创建js接口类
	public class JsBridge{
		private JsBridge() {}

		@JavascriptInterface
		public void openMap(){
			try {
				Intent intent = Intent.getIntentOld("geo://");
				PackageManager packageManager = getPackageManager();
				// Launches only when some activity resolves the geo intent.
				ResolveInfo resolveInfo = packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
				if (resolveInfo != null) {
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(intent);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

}
