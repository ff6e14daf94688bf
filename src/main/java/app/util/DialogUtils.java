package app.util;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;

import com.blankj.utilcode.util.PhoneUtils;
import com.prilator.bgw.merchant.R;

import dialogplus.holder.b;
import dialogplus.holder.g_2;
import dialogplus.holder.l_2;
import dialogplus.holder.r_2;

public class DialogUtils {

    public static b createLoadingDialog(Context context) {
        r_2 holder = new r_2(R.layout.layout_loading_dialog);
        int horizontalMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, context.getResources().getDisplayMetrics());
        int horizontalPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, context.getResources().getDisplayMetrics());
        return b.u(context)
                .C(holder)
                .I(Gravity.CENTER)
                .A(R.drawable.dialog_bg_8dp)
                .V(horizontalPadding, 0, horizontalPadding, 0)
                .M(horizontalMargin, 0, horizontalMargin, 0)
                .z(false)
                .a();
    }

    public static void showContactDialog(Context context, final String mobileNo) {
        r_2 holder = new r_2(R.layout.layout_contact_dialog);
        showSlideUpDialog(context, holder, Gravity.BOTTOM, (dialog, view) -> {
            dialog.l();
            int id = view.getId();
            if (id == R.id.tv_call_phone) {
                PhoneUtils.dial(mobileNo);
            } else if (id == R.id.tv_send_short_msg) {
                PhoneUtils.sendSms(mobileNo, "");
            }
        }, false);
    }

    public static void showFooterDialog(Context context, g_2 holder, int horizontalMargin, int gravity,
                                        l_2 listener, boolean cancelable) {
        b.u(context)
                .C(holder)
                .G(R.layout.dialog_footer)
                .z(true)
                .A(com.lambda.widget.R.drawable.dialog_bg_4dp)
                .M(horizontalMargin, 0, horizontalMargin, 0)
                .V(0, Dimens.DP_32, 0, Dimens.DP_16_ALT)
                .I(gravity)
                .L(com.lambda.widget.R.anim.scale_in)
                .S(com.lambda.widget.R.anim.scale_out)
                .P(listener)
                .E(cancelable)
                .a()
                .y();
    }

    public static void showFooterDialogWithPadding(Context context, g_2 holder, int horizontalMargin, int gravity,
                                                   l_2 listener, boolean autoDismiss, boolean cancelable) {

        b.u(context)
                .C(holder)
                .G(R.layout.dialog_footer)
                .z(autoDismiss)
                .A(com.lambda.widget.R.drawable.dialog_bg_4dp)
                .M(horizontalMargin, 0, horizontalMargin, 0)
                .V(Dimens.DP_16, 0, Dimens.DP_16, 0)
                .I(gravity)
                .L(com.lambda.widget.R.anim.scale_in)
                .S(com.lambda.widget.R.anim.scale_out)
                .P(listener)
                .E(cancelable)
                .a()
                .y();

    }

    public static void showSlideUpDialog(Context context, g_2 holder, int gravity,
                                         l_2 listener, boolean cancelable) {
        b.u(context)
                .C(holder)
                .I(gravity)
                .L(com.lambda.widget.R.anim.slide_in_from_bottom)
                .S(com.lambda.widget.R.anim.slide_out_to_bottom)
                .A(R.color.half_transparent)
                .P(listener)
                .E(cancelable)
                .z(true)
                .a()
                .y();
    }
}
