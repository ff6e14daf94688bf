/*
 * Shows a splash screen drawn under a transparent status bar, then routes the user once the decor
 * view has run its posted work. onCreate posts a MSG_NAVIGATE message to a static SplashHandler
 * that holds the activity only through a weak reference. If the activity is gone, the handler
 * skips the message instead of keeping the activity alive. The handler chooses login, shop
 * completion or the main screen from PrefsStore, and each route starts the next screen with a fade
 * and finishes the splash.
 */
package com.prilator.bgw.merchant.ui;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.WindowInsets;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.prilator.bgw.merchant.R;
import com.prilator.bgw.merchant.ui.login.LoginActivity;
import com.prilator.bgw.merchant.ui.merchant.settled.ImproveShopInfoActivity;

import app.util.PrefsStore;

import java.lang.ref.WeakReference;

public class SplashActivity extends AppCompatActivity{

	/**
	 * The only message what value that SplashHandler acts on; any other value is ignored.
	 */
	private static final int MSG_NAVIGATE = 0;
	private Handler handler;

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		handler = new SplashHandler(SplashActivity.this);
		// Drop the top system window inset so the content draws under the status bar
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
			// Runs on API 20 and above only. The listener applies the default insets, then returns
			// them with the top set to 0 and left, right and bottom kept.
			getWindow().getDecorView()
				.setOnApplyWindowInsetsListener((v, insets) -> {
					WindowInsets defaultInsets = v.onApplyWindowInsets(insets);
					return defaultInsets.replaceSystemWindowInsets(
							defaultInsets.getSystemWindowInsetLeft(),
							0,
							defaultInsets.getSystemWindowInsetRight(),
							defaultInsets.getSystemWindowInsetBottom());
				});
		}

		// Requests a new inset pass so the listener takes effect at once.
		ViewCompat.requestApplyInsets(getWindow().getDecorView());
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			// On Lollipop and later the status bar is made transparent, so the content drawn under
			// it shows through.
			getWindow().setStatusBarColor(ContextCompat.getColor(SplashActivity.this, android.R.color.transparent));
		}

		// Posting to the decor view holds back routing until the view runs its queued work, so
		// navigation starts after the window is set up.
		getWindow().getDecorView().post(() -> sendNavigateMessage());
	}

	public static final class SplashHandler extends Handler {

		private WeakReference<SplashActivity> activityRef;
		public SplashHandler(SplashActivity activity) {
			activityRef = new WeakReference<>(activity);
		}

		@Override
		public void handleMessage(@NonNull Message msg) {

			// The activity may already have been collected after it finished; in that case nothing
			// is started.
			SplashActivity a = activityRef.get();

			if (a == null) {
				return;
			}

			if(msg.what == MSG_NAVIGATE){
				// A logged-in user with no stored KEY_STORE_ID (null or empty) has no shop set up
				// yet, so shop completion comes before the main screen.
				if(PrefsStore.isLoggedIn()){
					String storeId = PrefsStore.getString("KEY_STORE_ID");
					if(TextUtils.isEmpty(storeId)){
						toImproveShopInfo(a);
					}else{
						toMain(a);
					}
				} else {
					toLogin(a);
				}
			}
		}
	}

	private void sendNavigateMessage() {
		Message msg = Message.obtain();
		msg.what = SplashActivity.MSG_NAVIGATE;
		// A delay of 0 still queues the message behind work already waiting on the main looper.
		handler.sendMessageDelayed(msg, 0);
	}

	private void goToImproveShopInfo(){
		ImproveShopInfoActivity.launch(SplashActivity.this);
		overridePendingTransition(R.anim.fade_in_center, R.anim.fade_out_center_200);
		finish();
	}

	private void goToLogin(){
		LoginActivity.startClearTask(SplashActivity.this);
		overridePendingTransition(R.anim.fade_in_center, R.anim.fade_out_center_200);
		finish();
	}

	private void goToMain(){
		MainActivity.launchFromPay(SplashActivity.this);
		overridePendingTransition(R.anim.fade_in_center, R.anim.fade_out_center_200);
		finish();
	}

	/**
	 * These static entry points let the static handler reach the private navigation methods
	 * through its weakly held activity.
	 */
	public static void toImproveShopInfo(SplashActivity activity) {
		activity.goToImproveShopInfo();
	}

	public static void toMain(SplashActivity activity) {
		activity.goToMain();
	}

	public static void toLogin(SplashActivity activity) {
		activity.goToLogin();
	}

}
