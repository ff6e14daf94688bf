/*
 * Entry screen for password settings. The layout receives this activity through setActivity, and
 * its public methods open either the login password change or the pay password screen. The two
 * flags arrive as extras and are only forwarded to SetPayPwdActivity.
 */
package com.prilator.bgw.merchant.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.prilator.bgw.merchant.R;
import com.prilator.bgw.merchant.ui.BaseActivity;
import com.prilator.bgw.merchant.ui.wallet.SetPayPwdActivity;

import androidx.databinding.DataBindingUtil;

import app.databinding.ActivitySetPwdBinding;

public class SetPwdActivity extends BaseActivity {
    private boolean needBind;
    private boolean setPayPwd;

    public static void start(Context context, boolean setPayPwd, boolean needBind) {
        Intent intent = new Intent(context, SetPwdActivity.class);
        intent.putExtra("setPayPwd", setPayPwd);
        intent.putExtra("needBind", needBind);
        context.startActivity(intent);
    }

    @Override
    public void initContent(Bundle savedInstanceState) {
        setTitleRes(R.string.setting_pwd);
        ActivitySetPwdBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_set_pwd);
        binding.setActivity(this);
        needBind = getIntent().getBooleanExtra("needBind", false);
        setPayPwd = getIntent().getBooleanExtra("setPayPwd", false);
    }

    /**
     * Always opens modify mode (needSet false), never first-time set mode.
     */
    public void openModifyPassword() {
        ModifyPasswordActivity.start(this, false);
    }

    /**
     * Passes setPayPwd and needBind through unchanged, in that order.
     */
    public void openPayPassword() {
        SetPayPwdActivity.start(this, setPayPwd, needBind);
    }

    @Override
    public void onReleaseResources() {

    }
}
