/*
 * Logs a merchant in either by password or by SMS code, switching the form between the two modes
 * and sending the code from the countdown view. initContent builds the binding and view model and
 * starts in password mode; initData then refills the inputs from saved preferences and asks the
 * view model to load URLs. The login click needs the agreement box ticked, then sends the phone
 * number with the code or the password. On success it saves the credentials and store type, sets
 * the push alias, opens shop setup or the main screen, and closes. The quickLogin flag picks both
 * the visible form and which secret is sent.
 */
package com.prilator.bgw.merchant.ui.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.BarUtils;
import com.prilator.bgw.merchant.R;
import com.prilator.bgw.merchant.data.User;
import com.prilator.bgw.merchant.net.retrofit.DialogObserver;
import com.prilator.bgw.merchant.net.retrofit.ToastObserver;
import com.prilator.bgw.merchant.ui.BaseWhiteActivity;
import com.prilator.bgw.merchant.ui.MainActivity;
import com.prilator.bgw.merchant.ui.WebViewActivity;
import com.prilator.bgw.merchant.ui.merchant.settled.ImproveShopInfoActivity;
import com.prilator.bgw.merchant.ui.merchant.settled.MerchantRegisterActivity;

import androidx.databinding.DataBindingUtil;

import androidx.lifecycle.ViewModelProvider;

import app.databinding.LoginBinding;
import app.util.PrefsStore;
import app.util.ToastHelper;
import app.merchant.service.UserViewModel;

import org.jetbrains.annotations.NotNull;

/**
 * 登录
 */
public class LoginActivity extends BaseWhiteActivity implements View.OnClickListener {

    private LoginBinding binding;
    /**
     * True in code-login mode. It is set only by switchLoginMode and decides whether login sends
     * verifyCode or password.
     */
    private boolean quickLogin;

    /**
     * The login and sendVerifyCode paths read these fields. In the code shown, only initData
     * assigns phoneNumber and password, from preferences, and the layout receives this activity
     * through setActivity.
     */
    public String phoneNumber;
    public String password;
    public String verifyCode;
    private UserViewModel viewModel;

    @Override
    public void onClick(@NotNull View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_privacy:
                // This is a fixed page, while the protocol link below comes from the REGISTER_URL
                // preference, so that link depends on what was stored there before the click.
                WebViewActivity.start(this, "https://www.merchant-portal.example/PACKAGEK/privacy.html");
                break;
            case R.id.tv_protocol:
                WebViewActivity.start(this, PrefsStore.getString("REGISTER_URL"));
                break;
            case R.id.tv_right:
                MerchantRegisterActivity.launch(this);
                break;
            case R.id.tv_login:
                // Login is blocked until the agreement box is ticked; returning here means no
                // request is made.
                if (!binding.agreeCheckBox.isChecked()) {
                    ToastHelper.showErrorToast(getString(R.string.agree_eup_first));
                    return;
                }
                // 登陆
                viewModel.login(phoneNumber, quickLogin ? verifyCode : password, quickLogin)
                        .compose(lifecycleProvider.bindToLifecycle())
                        .subscribe(new DialogObserver<User>(this, R.string.login_tip, false) {
                            // Runs with the logged-in user on success. The subscription is tied to
                            // the activity through bindToLifecycle, so a result arriving after the
                            // screen is destroyed is dropped.
                            @Override
                            public void onNext(User user) {
                                super.onNext(user);
                                // Saves the phone number and the password field, never the code,
                                // even in code mode; initData reads these same keys back on the
                                // next start.
                                PrefsStore.putString("phoneNumber", phoneNumber);
                                PrefsStore.putString("PWD", password);
                                PrefsStore.putInt("STORE_TYPE", user.getStoreType());
                                // On this path ROLE_TYPE is always written as the string 0.
                                PrefsStore.putString("ROLE_TYPE", "0");

                                // 别名
                                JPushInterface.setAlias(getApplicationContext(), 100, user.getALIAS());

                                // TextUtils.isEmpty treats null and the empty string alike, so
                                // both send the merchant to shop setup.
                                if (TextUtils.isEmpty(user.getStoreId())) {
                                    // 未开店，去填写店铺资质
                                    ImproveShopInfoActivity.launch(LoginActivity.this);
                                } else {
                                    // 已开店，去主页
                                    MainActivity.launchFromPay(getApplicationContext());
                                }
                                // Closes the login screen once the next screen has been started.
                                onBackPressed();
                            }
                        });
                break;
            // Both mode switches also clear the inputs; see switchLoginMode.
            case R.id.tv_quick_login:
                switchLoginMode(true);
                break;
            case R.id.tv_pwd_login:
                switchLoginMode(false);
                break;
            case R.id.tv_forget_pwd:
                RetrievePasswordActivity.start(this);
                break;
            default:
                break;
        }
    }

    /**
     * Static accessor for the private binding, for callers that hold only the activity.
     */
    public static LoginBinding getBinding(LoginActivity activity) {
        return activity.binding;
    }

    /**
     * Requests an SMS code for phoneNumber. With no number it shows a prompt, focuses
     * passwordInput and resets timerText instead of sending anything.
     */
    private void sendVerifyCode() {
        // 发送验证码
        if (TextUtils.isEmpty(phoneNumber)) {
            ToastHelper.showErrorToast(getString(R.string.input_phone_number));
            binding.passwordInput.requestFocus();
            binding.timerText.reset();
            return;
        }

        // ToastObserver is built with true here; on success the focus moves to phoneInput.
        viewModel.getVerifyCode(phoneNumber)
                .compose(lifecycleProvider.bindToLifecycle())
                .subscribe(new ToastObserver<String>(true) {
                    @Override
                    public void onNext(String s) {
                        super.onNext(s);
                        binding.phoneInput.requestFocus();
                    }
                });

    }

    /**
     * Adapter for the countdown listener, which passes the clicked view; the view is ignored and
     * sendVerifyCode does the work.
     */
    private void onGetCodeClick(View v) {
        sendVerifyCode();
    }

    /**
     * Switches between code login (true) and password login (false). It clears codeInput and
     * phoneInput, makes the selected tab bold, shows formLayout or codeLayout, and reattaches
     * loginButton to the inputs that mode needs. Example: switchLoginMode(true) hides codeLayout
     * and registerText and attaches passwordInput with phoneInput; false attaches passwordInput
     * with codeInput.
     */
    private void switchLoginMode(boolean quickLogin) {
        this.quickLogin = quickLogin;
        // Only non-empty fields are reset, so an empty input gets no setText call.
        if (!TextUtils.isEmpty(binding.codeInput.getText().toString())) {
            binding.codeInput.setText("");
        }
        if (!TextUtils.isEmpty(binding.phoneInput.getText().toString())) {
            binding.phoneInput.setText("");
        }

        if (quickLogin) {
            binding.hintText.setSelected(true);
            binding.hintText.setTypeface(Typeface.DEFAULT_BOLD);
            binding.privacyText.setSelected(false);
            binding.privacyText.setTypeface(Typeface.DEFAULT);
            binding.codeLayout.setVisibility(View.GONE);
            binding.formLayout.setVisibility(View.VISIBLE);
            binding.registerText.setVisibility(View.GONE);
            binding.loginButton.attach(binding.passwordInput, binding.phoneInput);
        } else {
            binding.hintText.setSelected(false);
            binding.hintText.setTypeface(Typeface.DEFAULT);
            binding.privacyText.setSelected(true);
            binding.privacyText.setTypeface(Typeface.DEFAULT_BOLD);
            binding.codeLayout.setVisibility(View.VISIBLE);
            binding.formLayout.setVisibility(View.GONE);
            binding.registerText.setVisibility(View.VISIBLE);
            binding.loginButton.attach(binding.passwordInput, binding.codeInput);
        }
    }

    /**
     * Opens login as the only activity. CLEAR_TASK together with NEW_TASK empties the existing
     * task first, whereas startNewTask only clears the activities above an existing login
     * instance.
     */
    public static void startClearTask(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    public static void startNewTask(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Uses binding and viewModel from initContent, so it must run after it.
     */
    @Override
    public void initData() {
        binding.setActivity(this);
        // restore user state
        phoneNumber = PrefsStore.getString("phoneNumber");
        password = PrefsStore.getString("PWD");
        // passwordInput receives the saved phone number with the cursor at its end, and codeInput
        // receives the saved password.
        binding.passwordInput.setText(phoneNumber);
        binding.passwordInput.setSelection(binding.passwordInput.getText().length());
        binding.codeInput.setText(password);
        // loadUrls gets the lifecycle provider, so its request is tied to this screen.
        viewModel.loadUrls(lifecycleProvider);
    }

    @Override
    public void initContent(Bundle savedInstanceState) {
        setRightTextRes(R.string.open_shop);
        getSupportActionBar().setElevation(0.0F);
        BarUtils.setStatusBarLightMode(this, true);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        // A click on the countdown view sends the code through onGetCodeClick.
        binding.timerText.setOnCountDownTimerClickListener(this::onGetCodeClick);

        viewModel = new ViewModelProvider(this).get(UserViewModel.class);

        // Starts in password mode, which also sets quickLogin to false and attaches loginButton.
        switchLoginMode(false);
    }
}
