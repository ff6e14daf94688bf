/*
 * Runs the order screens end to end under Robolectric. Each test logs in afresh through
 * loginToMain against the Backend rule's server, drives tabs, rows and dialogs, and waits with
 * waitFor for the asynchronous reloads. The assertions expect the server to start with the waiting
 * orders O2 and O1, O7 being prepared, O3 ready, O6 in tab 3, O4 in refund and O5 completed.
 * addOrder adds orders to these, and stop takes the server down. Helpers from OrderScreens reach
 * the shown OrderListFragment's adapter and rows; the private helpers here map items to ids,
 * switch tabs and read the detail screen.
 */
package com.prilator.bgw.merchant.ui.order;

import static com.prilator.bgw.merchant.testing.Backend.click;
import static com.prilator.bgw.merchant.testing.Backend.launch;
import static com.prilator.bgw.merchant.testing.Backend.nextStarted;
import static com.prilator.bgw.merchant.testing.Backend.settle;
import static com.prilator.bgw.merchant.testing.Backend.type;
import static com.prilator.bgw.merchant.testing.Backend.waitFor;
import static com.prilator.bgw.merchant.ui.order.OrderScreens.clickInRow;
import static com.prilator.bgw.merchant.ui.order.OrderScreens.confirmDialog;
import static com.prilator.bgw.merchant.ui.order.OrderScreens.items;
import static com.prilator.bgw.merchant.ui.order.OrderScreens.loginToMain;
import static com.prilator.bgw.merchant.ui.order.OrderScreens.recycler;
import static com.prilator.bgw.merchant.ui.order.OrderScreens.row;
import static com.prilator.bgw.merchant.ui.order.OrderScreens.rows;
import static com.prilator.bgw.merchant.ui.order.OrderScreens.shownList;
import static com.prilator.bgw.merchant.ui.order.OrderScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.lambda.widget.SpinnerEx;
import com.prilator.bgw.merchant.R;
import com.prilator.bgw.merchant.data.order.GroupOrder;
import com.prilator.bgw.merchant.data.order.Order;
import com.prilator.bgw.merchant.data.order.Value;
import com.prilator.bgw.merchant.testing.Backend;
import com.prilator.bgw.merchant.ui.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import app.order.history.OrderListFragment;
import app.util.PrefsStore;

/** The orders jobs, from the login screen through the main screen. */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {
    @Rule
    public Backend backend = new Backend();

    /**
     * Order ids in the adapter's display order, so the tests check both content and order.
     */
    private static List<String> orderIds(OrderListFragment list) {
        List<String> ids = new ArrayList<>();
        for (Object o : items(list)) ids.add(((Order) o).getOrderId());
        return ids;
    }

    /**
     * Switches the order pager without animation and settles, so the page that became visible is
     * the one returned as the shown list.
     */
    private static OrderListFragment tab(MainActivity main, int index) {
        ((ViewPager) main.findViewById(R.id.vp_order)).setCurrentItem(index, false);
        settle();
        return shownList(main);
    }

    /** The group-buy store's status tabs, paging and pull-to-refresh. */
    @Test
    public void browsesCurrentOrdersByTabWithPagingAndRefresh() {
        MainActivity main = loginToMain();
        TabLayout tabs = main.findViewById(R.id.tab_order);
        assertEquals("等待备货", tabs.getTabAt(0).getText().toString());
        assertEquals("退款", tabs.getTabAt(4).getText().toString());
        // The first tab is shown on login, with O2 listed before O1.
        assertEquals(List.of("O2", "O1"), orderIds(shownList(main)));
        assertEquals(List.of("O7"), orderIds(tab(main, 1)));
        assertEquals(List.of("O3"), orderIds(tab(main, 2)));
        assertEquals(List.of("O6"), orderIds(tab(main, 3)));
        assertEquals(List.of("O4"), orderIds(tab(main, 4)));

        // 24 more waiting orders of pickup shop P1 give 26 together with the two seeded ones.
        for (int i = 0; i < 24; i++) backend.server.addOrder("S1", "P1", "顾客" + i, "1390000" + (1000 + i), "G1*1");
        OrderListFragment waiting = tab(main, 0);
        waitFor(() -> items(waiting).size() == 20);     // a page holds 20; scrolling to its end loads the rest
        // Marking the spinner as refreshing and calling loadOrders mimics a pull; the observer's
        // first-page branch must stop the spinner again.
        rows(waiting).setRefreshing(true);
        waiting.loadOrders();
        waitFor(() -> !rows(waiting).isRefreshing());
        BaseLoadMoreModule more = ((BaseQuickAdapter<?, ?>) recycler(waiting).getAdapter()).getLoadMoreModule();
        // loadMoreToLoading fires the load-more listener, which asks for page 2: 20 + 6 = 26 rows.
        more.loadMoreToLoading();
        waitFor(() -> items(waiting).size() == 26);

        // a next page that fails to load offers its retry instead of loading for ever
        backend.server.stop();
        more.loadMoreToLoading();
        // The listener's doOnError marks the footer as failed.
        waitFor(() -> more.getLoadMoreStatus() == LoadMoreStatus.Fail);
    }

    /** Completed orders, filtered by one of the last seven days. */
    @Test
    public void browsesCompletedOrdersByDay() throws Exception {
        MainActivity main = loginToMain();
        // Switches the main screen to completed orders, where only O5 is listed.
        click(main, R.id.tv_finished_order);
        OrderListFragment history = shownList(main);
        assertEquals(List.of("O5"), orderIds(history));

        SpinnerEx days = main.findViewById(R.id.filter_date);
        days.performClick();
        // The spinner's popup is private, so its list is reached through reflection.
        Field popup = SpinnerEx.class.getDeclaredField("mSpinnerPopWindow");
        popup.setAccessible(true);
        ListView choices = ((SpinnerEx.SpinnerPopWindow) popup.get(days)).getListView();
        assertEquals(8, choices.getAdapter().getCount());
        choices.performItemClick(null, 7, 7);        // today
        // O5 is not from today, so the list empties.
        waitFor(() -> items(history).isEmpty());
        assertEquals(LocalDate.now().format(java.time.format.DateTimeFormatter.ofPattern("MM月dd日")), days.getText().toString());
        days.performClick();
        choices.performItemClick(null, 6, 6);        // yesterday
        // Picking yesterday brings O5 back, so each pick reloads the shown list.
        waitFor(() -> orderIds(history).equals(List.of("O5")));
    }

    /** Searching orders by keyword, from the orders page. */
    @Test
    public void searchesOrdersByKeyword() {
        MainActivity main = loginToMain();
        click(main, R.id.tv_search);
        SearchOrderActivity search = launch(nextStarted(main), SearchOrderActivity.class);
        OrderListFragment results = OrderScreens.resumedList(search);
        // Typing alone updates the results: a customer name finds O2, and an order number finds
        // O7.
        type(search, R.id.et_search, "赵丽");
        waitFor(() -> orderIds(results).equals(List.of("O2")));
        type(search, R.id.et_search, "202401010007");
        waitFor(() -> orderIds(results).equals(List.of("O7")));
    }

    /** A network order's row: copy its number, call the customer, print, stock up, confirm; cancel another. */
    @Test
    public void actsOnAnOrderFromItsRow() {
        // An order with an empty pickup-shop id; it is listed first among the waiting orders.
        backend.server.addOrder("S1", "", "外卖顾客", "13912345678", "G2*2");
        MainActivity main = loginToMain();
        OrderListFragment waiting = shownList(main);
        waitFor(() -> orderIds(waiting).size() == 3);
        // The new order sits at position 0, as the name check confirms.
        int added = 0;
        assertEquals("外卖顾客", ((Order) items(waiting).get(added)).getUserName());
        // Cancel asks first, so the dialog must be confirmed before the request is sent.
        clickInRow(waiting, added, R.id.tv_cancel_order);
        confirmDialog();
        toasted("订单已取消");
        // After the success toast, the list reloads without the cancelled order.
        waitFor(() -> orderIds(waiting).equals(List.of("O2", "O1")));

        OrderListFragment preparing = tab(main, 1);
        View o7 = row(preparing, 0);
        // A row being prepared offers stock-up but not receipt confirmation.
        assertEquals(View.VISIBLE, o7.findViewById(R.id.tv_stock_up).getVisibility());
        assertEquals(View.GONE, o7.findViewById(R.id.tv_confirm_receipt).getVisibility());
        clickInRow(preparing, 0, R.id.tv_copy_order_no);
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("O7", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        clickInRow(preparing, 0, R.id.tv_service);
        Intent dial = nextStarted(main);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13911110007", dial.getDataString());
        clickInRow(preparing, 0, R.id.tv_print);      // no printer yet: nothing breaks
        // Stock-up is sent at once, with no dialog.
        clickInRow(preparing, 0, R.id.tv_stock_up);
        toasted("备货完成");
        // After the reload, O7 has left this tab; it appears in the ready tab ahead of O3.
        waitFor(() -> items(preparing).isEmpty());

        OrderListFragment ready = tab(main, 2);
        waitFor(() -> orderIds(ready).equals(List.of("O7", "O3")));
        assertEquals(View.VISIBLE, row(ready, 0).findViewById(R.id.tv_confirm_receipt).getVisibility());
        // Receipt confirmation is also sent without a dialog, and O7 then leaves the ready list.
        clickInRow(ready, 0, R.id.tv_confirm_receipt);
        toasted("已确认收货");
        waitFor(() -> orderIds(ready).equals(List.of("O3")));
    }

    /** Accepting and refusing a refund request. */
    @Test
    public void acceptsARefund() {
        MainActivity main = loginToMain();
        OrderListFragment refunds = tab(main, 4);
        View o4 = row(refunds, 0);
        assertEquals(View.VISIBLE, o4.findViewById(R.id.tv_confirm_refund).getVisibility());
        assertEquals(View.GONE, o4.findViewById(R.id.tv_stock_up).getVisibility());
        // Accepting a refund asks first, so the dialog is confirmed.
        clickInRow(refunds, 0, R.id.tv_confirm_refund);
        confirmDialog();
        toasted("已同意退款");
        waitFor(() -> items(refunds).isEmpty());
    }

    @Test
    public void refusesARefund() {
        MainActivity main = loginToMain();
        OrderListFragment refunds = tab(main, 4);
        // Rejecting is sent at once, with no dialog shown.
        clickInRow(refunds, 0, R.id.tv_reject_refund);
        toasted("已拒绝退款");
        waitFor(() -> items(refunds).isEmpty());
        // The refused order O4 is back among the waiting orders.
        assertTrue(orderIds(tab(main, 0)).contains("O4"));
    }

    /** A pickup shop's orders: stock up one customer's goods, print, hand the ready goods over. */
    @Test
    public void stocksUpAndHandsOverAPickupShopsOrders() {
        MainActivity main = loginToMain();
        OrderListFragment waiting = shownList(main);
        // Tapping a pickup-shop row starts the detail screen with that shop's id.
        row(waiting, 0).performClick();
        Intent detailIntent = nextStarted(main);
        assertEquals("P1", detailIntent.getStringExtra("shopId"));
        PrefsStore.putString("ROLE_TYPE", "2");       // a delivery man hands goods over
        OrderDetailActivity detail = launch(detailIntent, OrderDetailActivity.class);
        // The detail lists two items.
        waitFor(() -> detailItems(detail).size() == 2);
        assertEquals("【示例快递店】", ((android.widget.TextView) detail.findViewById(R.id.tv_shop_name)).getText().toString());

        View first = detailRow(detail, 0);
        assertEquals("#001", text(first, R.id.tv_number));
        // Stock-up in the detail asks first; afterwards the row's status turns STORE_ORDER_READY
        // and its button disappears.
        first.findViewById(R.id.tv_stock_up).performClick();
        confirmDialog();
        waitFor(() -> "STORE_ORDER_READY".equals(detailItems(detail).get(0).getStatus()));
        assertEquals(View.GONE, detailRow(detail, 0).findViewById(R.id.tv_stock_up).getVisibility());
        detailRow(detail, 0).findViewById(R.id.tv_print).performClick();   // no printer yet: nothing breaks

        // Handing over asks first; the toast counts the handed-over orders, and the detail screen
        // finishes.
        click(detail, R.id.tv_delivery_end);
        confirmDialog();
        toasted("已交付送货，共1单");
        waitFor(detail::isFinishing);
        // O1 then leads the list of tab 3.
        assertEquals(List.of("O1"), orderIds(tab(main, 3)).subList(0, 1));
    }

    /** The main screen: group-buy goods collecting participants; a new message shows a badge and reloads. */
    @Test
    public void watchesGroupBuyGoodsAndNewMessages() {
        MainActivity main = loginToMain();
        BottomNavigationView nav = main.findViewById(R.id.navigation);
        assertEquals(4, nav.getMenu().size());
        OrderListFragment waiting = shownList(main);

        // A new waiting order, a stored unread count and the new_msg broadcast together reload the
        // shown list to three orders and badge the first item with 1.
        backend.server.addOrder("S1", "P1", "新顾客", "13900000001", "G1*1");
        PrefsStore.putString("NEWS_COUNT", "1");
        LocalBroadcastManager.getInstance(main).sendBroadcast(new Intent("new_msg"));
        waitFor(() -> items(waiting).size() == 3);
        assertEquals(1, nav.getBadge(0).getNumber());

        // Selecting item 1 switches to the group-buy page, the activity's second fragment.
        nav.setSelectedItemId(1);
        settle();
        GroupOrderListFragment page = (GroupOrderListFragment) main.getSupportFragmentManager().getFragments().get(1);
        androidx.recyclerview.widget.RecyclerView goods = page.requireView().findViewById(R.id.content_view);
        // Waits for the one group-buy good to load.
        waitFor(() -> goods.getAdapter().getItemCount() == 1);
        GroupOrder cherry = (GroupOrder) ((BaseQuickAdapter<?, ?>) goods.getAdapter()).getData().get(0);
        assertEquals(2, cherry.getJoinCnt());
        View row = goods.getLayoutManager().findViewByPosition(0);
        // The count cell ends with the good's minimum count, and its progress text is checked.
        assertTrue(text(row, R.id.tv_count).endsWith("/" + cherry.getMinStartCnt()));
        assertEquals("拼团中", text(row, R.id.tv_progress_status));
    }

    /** Waits for a toast with the text (others, e.g. of the missing printer, may come between). */
    private static void toasted(String text) {
        // showedToast matches any toast shown so far, not only the latest.
        waitFor(() -> org.robolectric.shadows.ShadowToast.showedToast(text));
    }

    /**
     * The detail adapter's data, typed as Value rows; the cast is unchecked.
     */
    @SuppressWarnings("unchecked")
    private static List<Value> detailItems(OrderDetailActivity detail) {
        androidx.recyclerview.widget.RecyclerView rv = detail.findViewById(R.id.rv_content);
        return ((BaseQuickAdapter<Value, ?>) rv.getAdapter()).getData();
    }

    private static View detailRow(OrderDetailActivity detail, int position) {
        androidx.recyclerview.widget.RecyclerView rv = detail.findViewById(R.id.rv_content);
        // Settles first, so the row is laid out and has a view holder.
        settle();
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }
}
