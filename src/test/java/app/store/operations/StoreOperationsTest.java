package app.store.operations;

import static com.prilator.bgw.merchant.testing.Backend.nextStarted;
import static com.prilator.bgw.merchant.testing.Backend.settle;
import static com.prilator.bgw.merchant.testing.Backend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.prilator.bgw.merchant.R;
import com.prilator.bgw.merchant.testing.Backend;
import com.prilator.bgw.merchant.ui.wallet.WithdrawActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The store operations page shows the store's figures and leads to the store tools. */
@RunWith(RobolectricTestRunner.class)
public class StoreOperationsTest {
    @Rule
    public Backend backend = new Backend();

    @Test
    public void showsTodaysFiguresAndBalanceAndLeadsToWithdrawal() {
        Dashboard page = Dashboard.open();
        waitFor(() -> page.binding().getStore() != null);
        assertEquals("1280.50", page.binding().titleText.getText().toString());
        String orders = page.binding().getStore().getNowOrderCount();
        assertTrue(Dashboard.texts(page.fragment.requireView()).contains(page.binding().getStore().getNowTurnover()));
        // the owner of a group-buy store (type 2) manages staff
        assertEquals(View.VISIBLE, page.binding().staffRow.getVisibility());

        // a customer orders; the page shows it when it comes back into view
        backend.server.addOrder("S1", "P1", "赵敏", "13911110009", "G1*2");
        page.host.pause().resume();
        waitFor(() -> Dashboard.texts(page.fragment.requireView()).contains(String.valueOf(Integer.parseInt(orders) + 1)));

        // pay password set and a card bound: withdraw opens the withdrawal screen
        settle();
        page.binding().remarkText.performClick();
        assertEquals(WithdrawActivity.class.getName(), nextStarted(page.host.get()).getComponent().getClassName());
    }
}
