/*
 * Runs the camera scan screen on top of BaseCaptureActivity and either returns the decoded code to
 * the caller or restarts the preview when nothing was read. start and startFromFragment launch it
 * for a result, passing a title and a re-scan flag. onCreate builds a centred custom action bar:
 * its back icon acts as Back and its right text button opens the album.
 */
package com.prilator.bgw.merchant.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.prilator.bgw.merchant.R;
import com.zbar.lib.BaseCaptureActivity;

import app.util.ToastHelper;

/**
 * 扫一扫
 */
public class QrCodeActivity extends BaseCaptureActivity {

	/**
	 * Intent extra key for the text shown in the custom title bar; both launchers write it and
	 * onCreate reads it.
	 */
	public static final String EXTRA_TITLE = "title";

	@Override
	public void handleDecode(String result) {
		// The base handling runs first. An empty or null result then shows an error toast and
		// tells the capture handler to restart the preview, so scanning goes on.
		super.handleDecode(result);

		if(TextUtils.isEmpty(result)){
			ToastHelper.showErrorToast(getString(R.string.no_qr_code_scanned));
			handler.sendEmptyMessage(R.id.restart_preview);
			return;
		}

		// When reScan is false, the scanned text is put on the launching intent as the QR_CODE
		// extra and returned with RESULT_OK, then the screen closes. Otherwise the activity stays
		// open.
		if(!reScan){
			setResult(RESULT_OK, getIntent().putExtra("QR_CODE", result));
			finish();
		}

	}

	@Override
	public void loadImage(ImageView view, Uri u) {
		// Images the base class asks to show are loaded with Glide, which ties each request to
		// this activity's lifecycle.
		Glide.with(this).load(u).into(view);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setupTitleBar(getIntent().getStringExtra(EXTRA_TITLE));
	}

	private void setupTitleBar(String title) {
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setDisplayShowCustomEnabled(true);
			actionBar.setDisplayShowHomeEnabled(false);
			actionBar.setDisplayShowTitleEnabled(false);

			View view = View.inflate(this, R.layout.layout_base_title, null);

			if(view != null) {
				// The view is first attached with -1, -1 (match parent on both axes) so that it
				// gets ActionBar.LayoutParams, which are then read back and adjusted.
				actionBar.setCustomView(view, new ActionBar.LayoutParams(-1, -1, Gravity.CENTER));
				ActionBar.LayoutParams params = (ActionBar.LayoutParams) view.getLayoutParams();
				// Only the horizontal bits are cleared, so the vertical part is kept: CENTER
				// (0x11) masked gives 0x10, and OR with CENTER_HORIZONTAL (0x01) gives 0x11 again.
				params.gravity &= ~Gravity.HORIZONTAL_GRAVITY_MASK;
				params.gravity |= Gravity.CENTER_HORIZONTAL;
				actionBar.setCustomView(view, params);
			}

			actionBar.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(this, R.color.colorPrimary)));
		}

		(findViewById(R.id.iv_back)).setOnClickListener(QrCodeActivity.this::onBackClick);

		// These views come from layout_base_title, so they can only be found after the custom view
		// is set. The right text is made visible so the album can be opened from the title bar.
		TextView tvTitle = findViewById(R.id.tv_title);
		TextView tvRight = findViewById(R.id.tv_right);
		tvRight.setOnClickListener(QrCodeActivity.this::onRightClick);

		tvTitle.setText(title);
		tvRight.setVisibility(View.VISIBLE);
	}

	private void onBackClick(View v) {
		onBackPressed();
	}

	private void onRightClick(View v) {
		openAlbum();
	}

	/**
	 * Both launchers use request code 1000, so callers match that code in onActivityResult and
	 * read the QR_CODE extra.
	 */
	public static void start(Activity activity, String title, boolean reScan) {
		Intent i = new Intent(activity, QrCodeActivity.class);
		i.putExtra(EXTRA_TITLE, title);
		i.putExtra("re_scan", reScan);
		activity.startActivityForResult(i, 1000);
	}

	public static void startFromFragment(final Fragment fragment, String title, boolean reScan) {
		Intent i = new Intent(fragment.getContext(), QrCodeActivity.class);
		i.putExtra(EXTRA_TITLE, title);
		i.putExtra("re_scan", reScan);
		fragment.startActivityForResult(i, 1000);
	}
}
