/*
 * Changes the account password or sets one for the first time. The needSet extra chosen in start
 * decides the title, whether an old password is required, and which inputs the save button is
 * attached to. On save the fields are checked in order and modifyPassword is called with the old
 * and new values. On success the screen sets the push alias, opens the main screen and closes. A
 * separate link opens password recovery.
 */
package com.prilator.bgw.merchant.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.prilator.bgw.merchant.R;
import com.prilator.bgw.merchant.data.User;
import com.prilator.bgw.merchant.net.retrofit.ToastObserver;
import com.prilator.bgw.merchant.ui.BaseActivity;
import com.prilator.bgw.merchant.ui.MainActivity;
import com.lambda.widget.StateTextView;

import androidx.databinding.DataBindingUtil;

import androidx.lifecycle.ViewModelProvider;

import app.databinding.ModifyPasswordBinding;
import app.util.ToastHelper;
import app.merchant.service.UserViewModel;

public class ModifyPasswordActivity extends BaseActivity implements View.OnClickListener {
    /**
     * True when setting a password for the first time. In that mode the old-password field is not
     * required and is left out of the save button's inputs.
     */
    public boolean needSet;
    private String newPassword;
    private ModifyPasswordBinding binding;
    private UserViewModel viewModel;

    /**
     * Puts needSet into the intent as an extra; initContent reads it back with false as the
     * default.
     */
    public static void start(Context context, boolean needSet) {
        Intent intent = new Intent(context, ModifyPasswordActivity.class);
        intent.putExtra("needSet", needSet);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void initContent(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_modify_psw);
        binding.setActivity(this);
        needSet = getIntent().getBooleanExtra("needSet", false);
        setTitleText(getString(needSet ? R.string.setting_pwd : R.string.modify_pwd));
        viewModel = new ViewModelProvider(this).get(UserViewModel.class);
        StateTextView save = (StateTextView) findViewById(R.id.modify_save);
        save.setOnClickListener(this);
        // In modify mode save is attached to three inputs, and in set mode to two.
        if (!needSet)
            save.attach(binding.confirmPassword, binding.oldPassword, binding.newPassword);
        else
            save.attach(binding.oldPassword, binding.newPassword);
        ((TextView) findViewById(R.id.modify_forget_orgin_psw)).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.modify_forget_orgin_psw:
                RetrievePasswordActivity.start(this);
                break;
            case R.id.modify_save:
                // Here confirmPassword is read as the old password, oldPassword as the new one and
                // newPassword as the confirmation, matching the prompts and focus targets below.
                String oldPwd = binding.confirmPassword.getText().toString().trim();
                // The old password is required only outside set mode; in set mode an empty oldPwd
                // is still sent to modifyPassword.
                if (!needSet && TextUtils.isEmpty(oldPwd)) {
                    binding.confirmPassword.requestFocus();
                    ToastHelper.showErrorToast(getString(R.string.input_origin_pwd));
                    return;
                }
                newPassword = binding.oldPassword.getText().toString().trim();
                if (TextUtils.isEmpty(newPassword)) {
                    binding.oldPassword.requestFocus();
                    ToastHelper.showErrorToast(getString(R.string.input_6_12_new_pwd));
                    return;
                }
                String confirmPwd = binding.newPassword.getText().toString().trim();
                // Fails on an empty confirmation or on any mismatch after both values are trimmed;
                // for example, " abc" and "abc" count as equal.
                if (TextUtils.isEmpty(confirmPwd) || !TextUtils.equals(newPassword, confirmPwd)) {
                    binding.newPassword.requestFocus();
                    ToastHelper.showErrorToast(getString(R.string.pwd_doesnt_match));
                    return;
                }

                viewModel.modifyPassword(oldPwd, newPassword)
                        .compose(lifecycleProvider.bindToLifecycle())
                        .subscribe(new ToastObserver<User>() {
                            // On success the alias is updated from the returned user, and the main
                            // screen opens before this one closes. Errors are left to
                            // ToastObserver, since onError is not overridden.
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
            default:
                break;
        }
    }
}
