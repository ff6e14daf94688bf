/*
 * First step of password recovery. The user enters a phone number, requests an SMS code through
 * the countdown view, then types the code. The next button checks both fields, calls verifySms
 * with the code, and on success opens ResetNewPwdActivity with the phone number and code. Both the
 * send and next actions re-read phoneNumber from the input, so the value passed on is the one last
 * read by either action.
 */
package com.prilator.bgw.merchant.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.prilator.bgw.merchant.R;
import com.prilator.bgw.merchant.net.retrofit.ToastObserver;
import com.prilator.bgw.merchant.ui.BaseActivity;
import com.lambda.widget.StateTextView;
import com.lambda.widget.TimerTextView;

import androidx.lifecycle.ViewModelProvider;

import app.util.ToastHelper;
import app.merchant.service.UserViewModel;

public class RetrievePasswordActivity extends BaseActivity implements View.OnClickListener {
    private EditText phoneEdit;
    private EditText codeEdit;
    private TimerTextView getCodeView;
    private UserViewModel viewModel;
    /**
     * Set by both onSendCodeClick and the next click; getPhone reads it when verification
     * succeeds.
     */
    private String phoneNumber;

    /**
     * Requests a code for the trimmed phone number. On empty input it refocuses the field and
     * resets the countdown view instead of sending.
     */
    private void onSendCodeClick(View view) {
        phoneNumber = phoneEdit.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNumber)) {
            phoneEdit.requestFocus();
            getCodeView.reset();
            ToastHelper.showErrorToast(getString(R.string.input_phone_number));
            return;
        }
        // The ToastObserver is built with true, as on the login screen, and needs no onNext work
        // here.
        viewModel.getVerifyCode(phoneNumber).compose(lifecycleProvider.bindToLifecycle())
                .subscribe(new ToastObserver<>(true));
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, RetrievePasswordActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void initContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_retrieve_password);
        setTitleText(getResources().getString(R.string.retrieve_pwd));
        viewModel = new ViewModelProvider(this).get(UserViewModel.class);
        phoneEdit = (EditText) findViewById(R.id.et_phone);
        codeEdit = (EditText) findViewById(R.id.et_code);
        getCodeView = (TimerTextView) findViewById(R.id.tv_get_code);
        getCodeView.setOnCountDownTimerClickListener(this::onSendCodeClick);
        StateTextView next = (StateTextView) findViewById(R.id.btn_next);
        next.setOnClickListener(this);
        // The next button is attached to the phone and code fields.
        next.attach(phoneEdit, codeEdit);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_next:
                phoneNumber = phoneEdit.getText().toString().trim();
                if (TextUtils.isEmpty(phoneNumber)) {
                    phoneEdit.requestFocus();
                    ToastHelper.showErrorToast(getString(R.string.input_phone_number));
                    return;
                }
                // Declared final so the anonymous observer can pass the code on.
                final String code = codeEdit.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    codeEdit.requestFocus();
                    ToastHelper.showErrorToast(getString(R.string.input_validate_code));
                    return;
                }
                // Only the code is sent for verification; the phone number goes to the next screen
                // separately.
                viewModel.verifySms(code).compose(lifecycleProvider.bindToLifecycle())
                        .subscribe(new ToastObserver<String>() {
                            @Override
                            public void onNext(String o) {
                                ResetNewPwdActivity.start(RetrievePasswordActivity.this,
                                        getPhone(RetrievePasswordActivity.this),
                                        code);
                            }
                        });
                break;
            default:
                break;
        }
    }

    /**
     * Static accessor the observer uses to read phoneNumber at success time, which reflects the
     * latest send or next click.
     */
    public static String getPhone(RetrievePasswordActivity activity) {
        return activity.phoneNumber;
    }
}
