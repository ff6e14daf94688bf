/*
 * Bottom-anchored payment-password dialog that combines a SafePwdView fed by an on-screen
 * keyboard, a subtitle tip, and actions to close or to reset the password. The host reports
 * completion. onAttach takes the IFinishInputListener from the parent fragment when there is one,
 * otherwise from the attaching context, and onCreateDialog hands it to the password view. The
 * activity captured in onAttach is used both to build the dialog and to open the reset screen, and
 * both references are dropped in onDetach.
 */
package app.ui.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.prilator.bgw.merchant.R;
import com.prilator.bgw.merchant.ui.wallet.SetPayPwdActivity;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.lambda.widget.SafePwdView;

import app.databinding.PayPwdInputBinding;

public class PayPwdDialogFragment extends BottomSheetDialogFragment implements View.OnClickListener {
    private SafePwdView.IFinishInputListener inputListener;
    private String tip;
    private PayPwdInputBinding binding;
    private Activity activity;

    /**
     * The tip travels in the arguments bundle so it survives fragment re-creation; onCreate reads
     * it back.
     */
    public static PayPwdDialogFragment newInstance(String tip) {
        PayPwdDialogFragment fragment = new PayPwdDialogFragment();
        Bundle args = new Bundle();
        args.putString("tip", tip);
        fragment.setArguments(args);
        return fragment;
    }

    public void clearInput() {
        // The binding is only set once onCreateDialog has run, so clearing before the dialog
        // exists does nothing.
        if (binding == null) {
            return;
        }
        binding.passwordView.clear();
    }

    public void safeDismiss() {
        // Dismisses only while attached to a fragment manager, and allows state loss so it can run
        // after the host has saved its state.
        if (getFragmentManager() != null) {
            super.dismissAllowingStateLoss();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Fragment fragment = getParentFragment();
        // A parent fragment takes precedence even if it does not implement the interface, in which
        // case the cast throws ClassCastException. The context is used only for fragments without
        // a parent.
        if (fragment != null) {
            inputListener = (SafePwdView.IFinishInputListener) fragment;
        } else {
            inputListener = (SafePwdView.IFinishInputListener) context;
        }
        activity = getActivity();
    }

    @Override
    public void onDetach() {
        inputListener = null;
        activity = null;
        super.onDetach();
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.iv_close) {
            dismissAllowingStateLoss();
        } else if (viewId == R.id.tv_forget_pwd) {
            SetPayPwdActivity.start(activity, true, false);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            tip = args.getString("tip");
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(activity, R.style.BottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflated with no parent because the root becomes the dialog's content view below.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_input_pay_pwd, null, false);
        binding.setViewModel(this);
        binding.passwordView.setupWithKeyboardViewEx(binding.keyboardView);
        binding.passwordView.setFinishInputListener(inputListener);
        binding.subtitleText.setText(tip);

        dialog.setContentView(binding.getRoot());
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.setWindowAnimations(R.style.DialogAnimTrans);
        return dialog;
    }
}
