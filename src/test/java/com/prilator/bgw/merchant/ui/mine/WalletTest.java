/*
 * Exercises the wallet screens against the Backend rule's server, reading its stores, accounts and
 * cards tables back to check each effect. Most tests reach the withdraw screen from the store page
 * and wait for the seeded card's tail, 3445, before acting. The others start from the mine page's
 * bank-card row or start the verification screen directly. Screens are chained by launching the
 * intent the previous screen started. Balance, WeChat binding and card changes are checked both on
 * screen and in the server's rows.
 */
package com.prilator.bgw.merchant.ui.mine;

import static com.prilator.bgw.merchant.testing.Backend.click;
import static com.prilator.bgw.merchant.testing.Backend.launch;
import static com.prilator.bgw.merchant.testing.Backend.nextStarted;
import static com.prilator.bgw.merchant.testing.Backend.settle;
import static com.prilator.bgw.merchant.testing.Backend.toast;
import static com.prilator.bgw.merchant.testing.Backend.waitFor;
import static com.prilator.bgw.merchant.ui.mine.MinePage.first;
import static com.prilator.bgw.merchant.ui.mine.MinePage.keys;
import static com.prilator.bgw.merchant.ui.mine.MinePage.row;
import static com.prilator.bgw.merchant.ui.mine.MinePage.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.google.android.material.tabs.TabLayout;
import com.prilator.bgw.merchant.R;
import com.prilator.bgw.merchant.testing.Backend;
import com.prilator.bgw.merchant.ui.wallet.AddBankCardActivity;
import com.prilator.bgw.merchant.ui.wallet.ChooseBankCardActivity;
import com.prilator.bgw.merchant.ui.wallet.MyBankCardActivity;
import com.prilator.bgw.merchant.ui.wallet.TransDetailActivity;
import com.prilator.bgw.merchant.ui.wallet.TransListActivity;
import com.prilator.bgw.merchant.ui.wallet.UnbindBankCardActivity;
import com.prilator.bgw.merchant.ui.wallet.VerificationActivity;
import com.prilator.bgw.merchant.ui.wallet.WithdrawActivity;
import com.prilator.bgw.merchant.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.lang.reflect.Field;

import androidx.databinding.DataBindingUtil;
import app.databinding.ActivityAddBankCardBinding;
import app.databinding.VerificationBinding;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Withdrawing to the bank card, WeChat binding, the records, binding and the bound cards. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    @Rule
    public Backend backend = new Backend();

    /**
     * Returns the first row of the server's stores table, read afresh on each call so that balance
     * checks see the server's current value.
     */
    private JSONObject store() {
        return backend.server.table("stores").getJSONObject(0);
    }

    /**
     * Opens the withdraw screen from the store page and returns only once the seeded card ending
     * 3445 is shown, which means the screen's data has loaded.
     */
    private WithdrawActivity withdrawScreen() {
        MinePage store = MinePage.openStorePage();
        WithdrawActivity withdraw = launch(store.tap(R.id.tv_withdraw), WithdrawActivity.class);
        waitFor(() -> shows(withdraw.getWindow().getDecorView(), "尾号3445"));
        return withdraw;
    }

    /** Withdraws 100 to the bank card (a wrong pay password is refused once), then finds it in the records. */
    @Test
    public void withdrawsToTheBankCardAndListsTheRecord() {
        WithdrawActivity withdraw = withdrawScreen();
        EditText amount = first(withdraw.getWindow().getDecorView(), EditText.class);
        amount.setText("1000");
        // Replacing characters 0 to 4 of "1000", all four of them, leaves "100", the amount the
        // withdrawal below is for.
        amount.getText().replace(0, 4, "100"); // typed over the whole amount
        assertEquals("100", amount.getText().toString());
        click(withdraw, R.id.tv_confirm_withdraw);
        // settle lets the pay-password dialog show, so that the latest dialog is the one whose
        // keyboard is looked up.
        settle();
        // Six digits typed on the dialog's keypad submit the password, and this one is refused.
        keys(ShadowDialog.getLatestDialog().findViewById(R.id.keyboard), "123456");
        assertEquals("支付密码错误", toast());
        // A refused password leaves the balance at its seeded 1280.5.
        assertEquals(1280.5, store().getDoubleValue("balance"), 0.001);
        click(withdraw, R.id.tv_confirm_withdraw);
        settle();
        keys(ShadowDialog.getLatestDialog().findViewById(R.id.keyboard), "888888");
        // The confirm button appears once the withdrawal succeeds, and the balance is then 1280.5
        // − 100 = 1180.5.
        waitFor(() -> withdraw.findViewById(R.id.tv_confirm).isShown());
        assertEquals(1180.5, store().getDoubleValue("balance"), 0.001);

        click(withdraw, R.id.tv_right);
        TransListActivity records = launch(nextStarted(withdraw), TransListActivity.class);
        View list = records.getWindow().getDecorView();
        // The new record shows the amount as -100.00, with two decimals and a minus sign for money
        // paid out.
        waitFor(() -> shows(list, "-100.00"));
        settle();
        row(list, "-100.00").performClick();
        TransDetailActivity detail = launch(nextStarted(records), TransDetailActivity.class);
        settle();
        assertTrue(shows(detail.getWindow().getDecorView(), "-100.00"));
        // The detail screen shows both the amount and the balance after it, with 1180.5 drawn as
        // 1180.50.
        assertTrue(shows(detail.getWindow().getDecorView(), "1180.50"));
    }

    @Test
    public void recordsThatFailToLoadShowTheError() {
        WithdrawActivity withdraw = withdrawScreen();
        // With the server stopped, the records request fails and the list shows the sorry_hint
        // text instead of rows.
        backend.server.stop();
        click(withdraw, R.id.tv_right);
        TransListActivity records = launch(nextStarted(withdraw), TransListActivity.class);
        waitFor(() -> shows(records.getWindow().getDecorView(), records.getString(R.string.sorry_hint)));
    }

    /** Binds WeChat through its authorisation (the reply comes as WeChat sends it), then unbinds. */
    @Test
    public void bindsAndUnbindsWeChat() throws Exception {
        WithdrawActivity withdraw = withdrawScreen();
        TabLayout tabs = first(withdraw.getWindow().getDecorView(), TabLayout.class);
        // Selecting tab 0 while it is already selected only counts as a reselect in TabLayout, so
        // going through tab 1 first makes tab 0 a fresh selection.
        tabs.getTabAt(1).select();
        tabs.getTabAt(0).select();
        View screen = withdraw.getWindow().getDecorView();
        String bind = withdraw.getString(R.string.go_to_bind), unbind = withdraw.getString(R.string.unbind);
        waitFor(() -> shows(screen, bind));

        // the SDK sends the SendAuth request to WeChat only once WeChat's signature checks out; with
        // no WeChat on the device it logs "sendReq failed" and the screen stays as it is
        row(screen, bind).performClick();
        settle();
        // The tap started no intent, and the withdraw screen stays open.
        assertNull(MinePage.started(withdraw));
        assertFalse(withdraw.isFinishing());

        // with WeChat on the device (its package signed as the SDK checks) the request goes to it
        Field signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        signature.setAccessible(true);
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[]{new Signature((String) signature.get(null))};
        // Installing that package in the shadow package manager makes WeChat look present for the
        // next tap.
        shadowOf(withdraw.getPackageManager()).installPackage(weChat);
        row(screen, bind).performClick();
        Intent request = nextStarted(withdraw);
        assertEquals("com.tencent.mm", request.getComponent().getPackageName());
        // Rebuilding the request from the intent's extras shows what the app asked for: the
        // user-info scope and the app's state string, which the reply must echo back.
        SendAuth.Req auth = new SendAuth.Req(request.getExtras());
        assertEquals("snsapi_userinfo", auth.scope);
        assertEquals("bgw_merchant_state", auth.state);

        // WeChat's reply: SendAuth.Resp with the code, to <package>.wxapi.WXEntryActivity
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "wxcode7788";
        resp.state = "bgw_merchant_state";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        // The bundle carries the token key in the same way as a reply from WeChat;
        // MMessageActV2.send then starts the target activity and returns true.
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = withdraw.getPackageName();
        args.bundle = bundle;
        args.content = "weixin://sendresp?appid=YOUR_WX_APP_ID";
        assertTrue(MMessageActV2.send(withdraw.getApplication(), args));
        Intent reply = nextStarted(withdraw);
        // The reply is addressed to the app's wxapi.WXEntryActivity, which the test launches
        // itself because Robolectric does not start it.
        assertEquals(WXEntryActivity.class.getName(), reply.getComponent().getClassName());
        launch(reply, WXEntryActivity.class);
        waitFor(() -> shows(screen, unbind));
        // The server binds the account from the code, and the nickname it stores ends in the
        // code's last four digits, 7788; the row then shows that nickname after the account label.
        assertEquals("微信用户7788", backend.server.table("accounts").getJSONObject(0).getString("wxNick"));
        assertTrue(shows(screen, "账号：微信用户7788"));

        row(screen, unbind).performClick();
        // Unbinding asks for confirmation first; afterwards the row returns to the bind text and
        // the account's wxNick is emptied.
        MinePage.confirmAlert();
        waitFor(() -> shows(screen, bind));
        assertEquals("", backend.server.table("accounts").getJSONObject(0).getString("wxNick"));
    }

    @Test
    public void choosesTheCardToWithdrawTo() {
        WithdrawActivity withdraw = withdrawScreen();
        // settle lets the card row lay out before it is clicked.
        settle();
        row(withdraw.getWindow().getDecorView(), "中国工商银行").performClick();
        Intent choose = nextStarted(withdraw);
        ChooseBankCardActivity cards = launch(choose, ChooseBankCardActivity.class);
        View list = cards.getWindow().getDecorView();
        waitFor(() -> shows(list, "尾号3445"));
        // The chooser already marks the card currently in use as selected.
        assertTrue(row(list, "尾号3445").findViewById(R.id.iv_selected).isShown());
        row(list, "尾号3445").performClick();
        // Picking a card finishes the chooser with RESULT_OK and the chosen CardInfo, here the
        // seeded card with bank id B1.
        waitFor(cards::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(cards).getResultCode());
        assertEquals("B1", ((com.prilator.bgw.merchant.data.wallet.CardInfo) shadowOf(cards).getResultIntent()
                .getParcelableExtra(ChooseBankCardActivity.EXTRA_CARD_INFO)).getBankId());
    }

    @Test
    public void unbindsTheBankCard() {
        MinePage page = MinePage.open();
        MyBankCardActivity cards = launch(page.tap(R.id.item_my_bank_card), MyBankCardActivity.class);
        View list = cards.getWindow().getDecorView();
        // Waits for the bank name and the tail 3445 of the only seeded card.
        waitFor(() -> shows(list, "中国工商银行") && shows(list, "3445"));
        settle();
        row(list, "中国工商银行").performClick();
        UnbindBankCardActivity unbind = launch(nextStarted(cards), UnbindBankCardActivity.class);
        click(unbind, R.id.tv_unbind);
        // Confirming the alert unbinds the card; the screen finishes, and the cards table, which
        // held one card, is left empty.
        MinePage.confirmAlert();
        waitFor(unbind::isFinishing);
        assertEquals(0, backend.server.table("cards").size());
    }

    /** Bank picked from the supported list, SMS code to the reserved phone; a wrong ID number and the unticked protocol are refused. */
    @Test
    public void bindsABankCard() {
        MinePage page = MinePage.open();
        // The list is built through a kept ActivityController rather than launch, so the form's
        // result can be delivered to it later and the list can be paused and resumed.
        ActivityController<MyBankCardActivity> list = Robolectric.buildActivity(MyBankCardActivity.class, page.tap(R.id.item_my_bank_card)).setup();
        click(list.get(), R.id.ll_add);
        Intent add = nextStarted(list.get());
        AddBankCardActivity form = launch(add, AddBankCardActivity.class);
        // The form's data binding is found from one of its views, which gives typed access to
        // every field.
        ActivityAddBankCardBinding b = DataBindingUtil.findBinding(form.findViewById(R.id.item_name));
        b.itemBank.performClick();
        settle();
        ListView banks = first(form.getWindow().getDecorView(), ListView.class);
        // The bank picker fills from the server with five banks. Index 2, the third bank, is
        // clicked by passing it as both position and id.
        waitFor(() -> banks.getCount() == 5);
        banks.performItemClick(banks.getAdapter().getView(2, null, banks), 2, 2);
        settle();
        // The picked bank's name shows as the row's tip.
        assertEquals("中国建设银行", b.itemBank.getTip());
        b.itemName.getEditTextTip().setText("张店长");
        b.itemIdCard.getEditTextTip().setText("110101199013071234");
        b.cardNumberEdit.setText("6217 0000 1111 2222 333");
        b.itemPhone.getEditTextTip().setText("13900001111");
        b.codeTimer.performClick();
        // The server records the last SMS code sent to each phone and returns null until one is
        // sent, so the test waits for the code and then types it back.
        waitFor(() -> backend.server.lastCode("13900001111") != null);
        b.phoneEdit.setText(backend.server.lastCode("13900001111"));
        // Submit is already enabled with every field filled, because validation happens on click.
        assertTrue(b.submitButton.isEnabled());
        b.submitButton.performClick();
        // This ID number is refused. The next one differs only where 13 became 03, and it passes
        // this check.
        assertEquals(form.getString(R.string.input_valid_idcard), toast());

        b.itemIdCard.getEditTextTip().setText("110101199003071234");
        b.submitButton.performClick();
        assertEquals(form.getString(R.string.agree_withdraw_protocol), toast());
        // With the protocol unticked, the submit is refused and the cards table still holds only
        // the seeded card.
        assertEquals(1, backend.server.table("cards").size());

        b.cbWithdraw.setChecked(true);
        b.submitButton.performClick();
        waitFor(form::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        JSONObject card = backend.server.table("cards").getJSONObject(1);
        // The card number is stored without the spaces typed between groups, and the bank's code
        // and name come from the picked list entry.
        assertEquals("6217000011112222333", card.getString("account"));
        assertEquals("CCB", card.getString("bankCode"));
        assertEquals("中国建设银行", card.getString("bank"));
        // The form was launched on its own, so its result is handed to the list by hand, together
        // with the intent that started the form.
        shadowOf(list.get()).receiveResult(add, Activity.RESULT_OK, shadowOf(form).getResultIntent());
        list.pause().resume();
        // After the pause and resume, the list shows the new card's tail: 6217000011112222333 ends
        // in 2333.
        waitFor(() -> shows(list.get().getWindow().getDecorView(), "2333"));
    }

    /** No screen starts it yet: SMS code and pay password checked, then on to adding a card. */
    @Test
    public void verifiesCodeAndPayPasswordBeforeAddingACard() {
        MinePage page = MinePage.open();
        // The verification screen is started through its companion's start on the main activity,
        // and the test then launches the intent this produced.
        VerificationActivity.Companion.start(page.main, false);
        VerificationActivity verify = launch(nextStarted(page.main), VerificationActivity.class);
        settle();
        VerificationBinding b = DataBindingUtil.findBinding(verify.findViewById(R.id.item_phone));
        // The phone row shows the owner's phone, which is where the code is sent.
        assertEquals(MinePage.OWNER, b.itemPhone.getTip());
        b.codeButton.performClick();
        assertEquals("验证码已发送", toast());
        b.phoneInput.setText(backend.server.lastCode(MinePage.OWNER));
        b.itemPayPwd.getEditTextTip().setText("123456");
        assertTrue(b.submitButton.isEnabled());
        b.submitButton.performClick();
        assertEquals("支付密码错误", toast());
        // After a wrong pay password, the screen starts nothing and stays where it is.
        assertNull(MinePage.started(verify));

        b.itemPayPwd.getEditTextTip().setText("888888");
        b.submitButton.performClick();
        // With the right password, the screen starts the add-card form and finishes itself.
        assertEquals(AddBankCardActivity.class.getName(), nextStarted(verify).getComponent().getClassName());
        assertTrue(verify.isFinishing());
    }
}
