/*
 * Final step of password recovery. It takes the phone number and the already verified code from
 * the launching intent, asks for the new password twice and calls retrievePassword. On success it
 * sets the push alias from the returned user, opens the main screen and closes.
 */
package com.prilator.bgw.merchant.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import cn.jpush.android.api.JPushInterface;

import com.prilator.bgw.merchant.R;
import com.prilator.bgw.merchant.data.User;
import com.prilator.bgw.merchant.net.retrofit.ToastObserver;
import com.prilator.bgw.merchant.ui.BaseActivity;
import com.prilator.bgw.merchant.ui.MainActivity;
import com.lambda.widget.StateTextView;

import androidx.lifecycle.ViewModelProvider;

import app.util.ToastHelper;
import app.merchant.service.UserViewModel;

public class ResetNewPwdActivity extends BaseActivity implements View.OnClickListener {

    private EditText newPwdEdit;
    private EditText confirmPwdEdit;
    private UserViewModel viewModel;
    /**
     * phoneNumber and verifyCode come from start's extras in initContent; getStringExtra gives
     * null if the screen was launched without them.
     */
    private String phoneNumber;
    private String newPassword;
    private String verifyCode;

    /**
     * Pairs with initContent, which reads the same phoneNumber and code keys.
     */
    public static void start(Context context, String phoneNumber, String verifyCode) {
        Intent intent = new Intent(context, ResetNewPwdActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("phoneNumber", phoneNumber);
        intent.putExtra("code", verifyCode);
        context.startActivity(intent);
    }

    @Override
    public void initContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_reset_new_pwd);
        setTitleText(getResources().getString(R.string.retrieve_pwd));
        viewModel = new ViewModelProvider(this).get(UserViewModel.class);
        phoneNumber = getIntent().getStringExtra("phoneNumber");
        verifyCode = getIntent().getStringExtra("code");
        StateTextView submit = (StateTextView) findViewById(R.id.modify_submit);
        submit.setOnClickListener(this);
        newPwdEdit = findViewById(R.id.modify_new_psw);
        confirmPwdEdit = findViewById(R.id.modify_new_psw_confirm);
        // The submit button is attached to both password fields.
        submit.attach(newPwdEdit, confirmPwdEdit);
    }

    @Override
    public void onClick(View v) {
        // Handles only modify_submit and, unlike the other screens here, does not call
        // super.onClick.
        switch (v.getId()) {
            case R.id.modify_submit:
                newPassword = newPwdEdit.getText().toString().trim();
                if (TextUtils.isEmpty(newPassword)) {
                    ToastHelper.showErrorToast(getString(R.string.input_pwd));
                    newPwdEdit.requestFocus();
                    return;
                }
                String confirmPwd = confirmPwdEdit.getText().toString().trim();
                // Compares trimmed values. An empty confirmation already fails here, because
                // newPassword is known to be non-empty at this point.
                if (!TextUtils.equals(confirmPwd, newPassword)) {
                    ToastHelper.showErrorToast(getString(R.string.pwd_doesnt_match));
                    confirmPwdEdit.requestFocus();
                    return;
                }
                // Sends the untrimmed text of newPwdEdit rather than the trimmed newPassword, so
                // leading or trailing spaces reach retrievePassword.
                viewModel.retrievePassword(phoneNumber, verifyCode,
                        newPwdEdit.getText().toString())
                        .compose(lifecycleProvider.bindToLifecycle())
                        .subscribe(new ToastObserver<User>() {
                            // Runs only on success; the subscription is bound to this activity's
                            // lifecycle.
                            @Override
                            public void onNext(User user) {
                                // 别名
                                JPushInterface.setAlias(getApplicationContext(), 100, user.getALIAS());

                                // 去主页
                                MainActivity.launchFromPay(getApplicationContext());
                                onBackPressed();
                            }
                        });
                break;
        }
    }
}
