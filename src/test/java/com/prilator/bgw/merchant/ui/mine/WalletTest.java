package com.prilator.bgw.merchant.ui.mine;

import static com.prilator.bgw.merchant.testing.Backend.click;
import static com.prilator.bgw.merchant.testing.Backend.launch;
import static com.prilator.bgw.merchant.testing.Backend.nextStarted;
import static com.prilator.bgw.merchant.testing.Backend.settle;
import static com.prilator.bgw.merchant.testing.Backend.toast;
import static com.prilator.bgw.merchant.testing.Backend.waitFor;
import static com.prilator.bgw.merchant.ui.mine.MinePage.first;
import static com.prilator.bgw.merchant.ui.mine.MinePage.row;
import static com.prilator.bgw.merchant.ui.mine.MinePage.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.lambda.widget.SafePwdView;
import com.prilator.bgw.merchant.R;
import com.prilator.bgw.merchant.testing.Backend;
import com.prilator.bgw.merchant.ui.wallet.ChooseBankCardActivity;
import com.prilator.bgw.merchant.ui.wallet.MyBankCardActivity;
import com.prilator.bgw.merchant.ui.wallet.TransDetailActivity;
import com.prilator.bgw.merchant.ui.wallet.TransListActivity;
import com.prilator.bgw.merchant.ui.wallet.UnbindBankCardActivity;
import com.prilator.bgw.merchant.ui.wallet.WithdrawActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J47, J49, J51, J52: withdrawing to the bank card, the records, the bound cards. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    @Rule
    public Backend backend = new Backend();

    private JSONObject store() {
        return backend.server.table("stores").getJSONObject(0);
    }

    private WithdrawActivity withdrawScreen() {
        MinePage store = MinePage.openStorePage();
        WithdrawActivity withdraw = launch(store.tap(R.id.tv_withdraw), WithdrawActivity.class);
        waitFor(() -> shows(withdraw.getWindow().getDecorView(), "尾号3445"));
        return withdraw;
    }

    /** J47 and J49: withdraws 100 to the bank card, then finds it in the records. */
    @Test
    public void withdrawsToTheBankCardAndListsTheRecord() {
        WithdrawActivity withdraw = withdrawScreen();
        first(withdraw.getWindow().getDecorView(), EditText.class).setText("100");
        click(withdraw, R.id.tv_confirm_withdraw);
        settle();
        Dialog pay = ShadowDialog.getLatestDialog();
        SafePwdView pwd = pay.findViewById(R.id.safe_pwd);
        for (char c : "888888".toCharArray()) pwd.onKeyCode(String.valueOf(c), false);
        waitFor(() -> withdraw.findViewById(R.id.tv_confirm).isShown());
        assertEquals(1180.5, store().getDoubleValue("balance"), 0.001);

        click(withdraw, R.id.tv_right);
        TransListActivity records = launch(nextStarted(withdraw), TransListActivity.class);
        View list = records.getWindow().getDecorView();
        waitFor(() -> shows(list, "-100.00"));
        settle();
        row(list, "-100.00").performClick();
        TransDetailActivity detail = launch(nextStarted(records), TransDetailActivity.class);
        settle();
        assertTrue(shows(detail.getWindow().getDecorView(), "-100.00"));
        assertTrue(shows(detail.getWindow().getDecorView(), "1180.50"));
    }

    /** J52 */
    @Test
    public void choosesTheCardToWithdrawTo() {
        WithdrawActivity withdraw = withdrawScreen();
        settle();
        row(withdraw.getWindow().getDecorView(), "中国工商银行").performClick();
        Intent choose = nextStarted(withdraw);
        ChooseBankCardActivity cards = launch(choose, ChooseBankCardActivity.class);
        View list = cards.getWindow().getDecorView();
        waitFor(() -> shows(list, "尾号3445"));
        row(list, "尾号3445").performClick();
        waitFor(cards::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(cards).getResultCode());
        assertEquals("B1", ((com.prilator.bgw.merchant.data.wallet.CardInfo) shadowOf(cards).getResultIntent()
                .getParcelableExtra(ChooseBankCardActivity.EXTRA_CARD_INFO)).getBankId());
    }

    /** J51 */
    @Test
    public void unbindsTheBankCard() {
        MinePage page = MinePage.open();
        MyBankCardActivity cards = launch(page.tap(R.id.item_my_bank_card), MyBankCardActivity.class);
        View list = cards.getWindow().getDecorView();
        waitFor(() -> shows(list, "中国工商银行") && shows(list, "3445"));
        settle();
        row(list, "中国工商银行").performClick();
        UnbindBankCardActivity unbind = launch(nextStarted(cards), UnbindBankCardActivity.class);
        click(unbind, R.id.tv_unbind);
        MinePage.confirmAlert();
        waitFor(unbind::isFinishing);
        assertEquals(0, backend.server.table("cards").size());
    }
}
