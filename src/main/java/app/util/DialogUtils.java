/*
 * Builds DialogPlus dialogs in the app's common styles: a non-cancelable centered loading box, a
 * bottom contact sheet, footer dialogs with scale animations, and slide-up sheets. Every method
 * except createLoadingDialog shows its dialog immediately, and showContactDialog is built on
 * showSlideUpDialog.
 */
package app.util;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;

import com.blankj.utilcode.util.PhoneUtils;
import com.prilator.bgw.merchant.R;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.Holder;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;

public class DialogUtils {

    /**
     * The dialog is returned without being shown. Callers show it and must dismiss it themselves,
     * because it cannot be cancelled.
     */
    public static DialogPlus createLoadingDialog(Context context) {
        ViewHolder holder = new ViewHolder(R.layout.layout_loading_dialog);
        // The 48 dp margin and 24 dp padding are converted to pixels for the current display.
        int horizontalMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, context.getResources().getDisplayMetrics());
        int horizontalPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, context.getResources().getDisplayMetrics());
        return DialogPlus.newDialog(context)
                .setContentHolder(holder)
                .setGravity(Gravity.CENTER)
                .setContentBackgroundResource(R.drawable.dialog_bg_8dp)
                .setPadding(horizontalPadding, 0, horizontalPadding, 0)
                .setMargin(horizontalMargin, 0, horizontalMargin, 0)
                .setCancelable(false)
                .create();
    }

    public static void showContactDialog(Context context, final String mobileNo) {
        ViewHolder holder = new ViewHolder(R.layout.layout_contact_dialog);
        // The false flag reaches showSlideUpDialog's setExpanded, not setCancelable.
        showSlideUpDialog(context, holder, Gravity.BOTTOM, (dialog, view) -> {
            // The dialog closes on any click. Only the call and SMS views then act, dialing
            // mobileNo or opening a blank message to it.
            dialog.dismiss();
            int id = view.getId();
            if (id == R.id.tv_call_phone) {
                PhoneUtils.dial(mobileNo);
            } else if (id == R.id.tv_send_short_msg) {
                PhoneUtils.sendSms(mobileNo, "");
            }
        }, false);
    }

    public static void showFooterDialog(Context context, Holder holder, int horizontalMargin, int gravity,
                                        OnClickListener listener, boolean cancelable) {
        // The cancelable argument only controls setExpanded; setCancelable is fixed to true, so
        // this dialog is always cancelable.
        DialogPlus.newDialog(context)
                .setContentHolder(holder)
                .setFooter(R.layout.dialog_footer)
                .setCancelable(true)
                .setContentBackgroundResource(com.lambda.widget.R.drawable.dialog_bg_4dp)
                .setMargin(horizontalMargin, 0, horizontalMargin, 0)
                .setPadding(0, Dimens.DP_32, 0, Dimens.DP_16_ALT)
                .setGravity(gravity)
                .setInAnimation(com.lambda.widget.R.anim.scale_in)
                .setOutAnimation(com.lambda.widget.R.anim.scale_out)
                .setOnClickListener(listener)
                .setExpanded(cancelable)
                .create()
                .show();
    }

    public static void showFooterDialogWithPadding(Context context, Holder holder, int horizontalMargin, int gravity,
                                                   OnClickListener listener, boolean autoDismiss, boolean cancelable) {

        // autoDismiss drives setCancelable and cancelable drives setExpanded. Unlike
        // showFooterDialog, the padding here is horizontal only.
        DialogPlus.newDialog(context)
                .setContentHolder(holder)
                .setFooter(R.layout.dialog_footer)
                .setCancelable(autoDismiss)
                .setContentBackgroundResource(com.lambda.widget.R.drawable.dialog_bg_4dp)
                .setMargin(horizontalMargin, 0, horizontalMargin, 0)
                .setPadding(Dimens.DP_16, 0, Dimens.DP_16, 0)
                .setGravity(gravity)
                .setInAnimation(com.lambda.widget.R.anim.scale_in)
                .setOutAnimation(com.lambda.widget.R.anim.scale_out)
                .setOnClickListener(listener)
                .setExpanded(cancelable)
                .create()
                .show();

    }

    public static void showSlideUpDialog(Context context, Holder holder, int gravity,
                                         OnClickListener listener, boolean cancelable) {
        // As in showFooterDialog, the cancelable flag only controls setExpanded while
        // setCancelable stays true. The half-transparent colour serves as the content background.
        DialogPlus.newDialog(context)
                .setContentHolder(holder)
                .setGravity(gravity)
                .setInAnimation(com.lambda.widget.R.anim.slide_in_from_bottom)
                .setOutAnimation(com.lambda.widget.R.anim.slide_out_to_bottom)
                .setContentBackgroundResource(R.color.half_transparent)
                .setOnClickListener(listener)
                .setExpanded(cancelable)
                .setCancelable(true)
                .create()
                .show();
    }
}
