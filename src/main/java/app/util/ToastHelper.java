/*
 * Shows short toasts without an Activity by using the context App.getInstance() returns. The plain
 * message uses Android's Toast, and the error, success and warning messages use Toasty's styled
 * versions.
 */
package app.util;

import android.widget.Toast;

import com.prilator.bgw.merchant.App;

import es.dmoral.toasty.Toasty;

/** Toasts from anywhere, on the application context. */
public class ToastHelper {
    public static void show(CharSequence message) {
        Toast.makeText(App.getInstance(), message, Toast.LENGTH_SHORT).show();
    }

    public static void showErrorToast(CharSequence message) {
        Toasty.error(App.getInstance(), message).show();
    }

    public static void showSuccessToast(CharSequence message) {
        Toasty.success(App.getInstance(), message).show();
    }

    public static void showWarningToast(CharSequence message) {
        Toasty.warning(App.getInstance(), message).show();
    }
}
