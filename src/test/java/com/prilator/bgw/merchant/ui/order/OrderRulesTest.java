/*
 * Pins the rules the order screens are built on, each checked in isolation inside a bare
 * FragmentActivity that uses the app theme. The first rule maps store type to tab titles and their
 * status arguments. The second maps order status, and for pickup-shop rows also the role, to which
 * buttons show. The last two cover how the date filter picks its single selected day, and how
 * price, goods count, phone tail and money amounts are formatted. Roles and store type are written
 * to PrefsStore before each view is built, because binding reads them.
 */
package com.prilator.bgw.merchant.ui.order;

import static com.prilator.bgw.merchant.testing.Backend.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.prilator.bgw.merchant.R;
import com.prilator.bgw.merchant.adapter.GroupBuyOrderAdapter;
import com.prilator.bgw.merchant.adapter.OrderAdapter;
import com.prilator.bgw.merchant.adapter.OrderDetailAdapter;
import com.prilator.bgw.merchant.data.DateFilter;
import com.prilator.bgw.merchant.data.order.Order;
import com.prilator.bgw.merchant.data.order.Value;
import com.prilator.bgw.merchant.testing.Backend;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.databinding.ItemNormalOrderBinding;
import app.order.history.OrderDateFilterFragment;
import app.order.history.PendingOrderFragment;
import app.util.PrefsStore;

/** The rules the orders jobs rest on: status to tab and buttons, the date filters, price and count texts. */
@RunWith(RobolectricTestRunner.class)
public class OrderRulesTest {
    @Rule
    public Backend backend = new Backend();

    private FragmentActivity activity;

    @Before
    public void setUp() {
        // A plain FragmentActivity hosts each fragment or row, so none of the app's own screens or
        // network calls are involved.
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The app theme is applied so the app's layouts inflate here with their styled attributes.
        activity.setTheme(R.style.AppTheme);
    }

    /**
     * Returns one "title=status" entry per tab for the given store type.
     */
    private List<String> tabs(int storeType) {
        PrefsStore.putInt("STORE_TYPE", storeType);
        FrameLayout host = new FrameLayout(activity);
        // The host needs an id so the fragment transaction can place the page fragment in it.
        host.setId(View.generateViewId());
        activity.setContentView(host);
        // commitNow attaches the fragment at once, so its tab layout and pager exist when they are
        // looked up.
        activity.getSupportFragmentManager().beginTransaction().replace(host.getId(), PendingOrderFragment.newInstance()).commitNow();
        settle();
        TabLayout tabLayout = activity.findViewById(R.id.tab_order);
        ViewPager pager = activity.findViewById(R.id.vp_order);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            Fragment page = ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(i);
            // Each page is told its order status through the "type" argument.
            out.add(tabLayout.getTabAt(i).getText() + "=" + page.requireArguments().getString("type"));
        }
        return out;
    }

    @Test
    public void orderStatusesMakeTheTabs() {
        // Store type 2 gets the stock-up and delivery tabs, while store type 3 swaps some of them
        // for an in-progress tab, a new-orders tab and an urge tab.
        assertEquals(Arrays.asList("等待备货=STORE_ORDER_PAYED", "备货中=STORE_ORDER_PAYEDING", "备货完成=STORE_ORDER_READY",
                "送货中=STORE_ORDER_CONFIRM_RECEIPT", "退款=STORE_ORDER_REFUNDING"), tabs(2));
        assertEquals(Arrays.asList("进行中=STORE_ORDER_RECEIPT", "新订单=STORE_ORDER_PAYED", "备货完成=STORE_ORDER_READY",
                "催单=STORE_ORDER_URGE", "退款=STORE_ORDER_REFUNDING"), tabs(3));
    }

    private String normalRowButtons(String status) {
        ItemNormalOrderBinding row = ItemNormalOrderBinding.inflate(LayoutInflater.from(activity), null, false);
        Order order = new Order();
        order.setStatus(status);
        // The order type is fixed at 1, so only the status varies between the cases.
        order.setOrderType(1);
        row.setOrder(order);
        // Pending bindings are applied at once, so the visibilities read next are final.
        row.executePendingBindings();
        StringBuilder shown = new StringBuilder();
        // The ids are checked in this fixed order, so the expected strings list visible buttons in
        // the same order.
        for (int id : new int[]{R.id.tv_stock_up, R.id.tv_cancel_order, R.id.tv_confirm_receipt, R.id.tv_reject_refund, R.id.tv_confirm_refund})
            if (row.getRoot().findViewById(id).getVisibility() == View.VISIBLE) shown.append(activity.getResources().getResourceEntryName(id)).append(' ');
        return shown.toString().trim();
    }

    @Test
    public void orderStatusShowsTheRowButtons() {
        // Paid orders can be stocked up or cancelled, delivered orders confirmed, and refunding
        // orders refused or refunded. Finished orders show no buttons.
        assertEquals("tv_stock_up tv_cancel_order", normalRowButtons("STATUS_PAYED"));
        assertEquals("tv_confirm_receipt", normalRowButtons("STATUS_DELIVERY"));
        assertEquals("tv_reject_refund tv_confirm_refund", normalRowButtons("REFUNDING"));
        assertEquals("", normalRowButtons("STATUS_END"));
    }

    private View bindRow(RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        // The list is measured and laid out at a fixed 1080 × 4000 size, so it creates its first
        // row without a window.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        settle();
        return list.getChildAt(0);
    }

    private int groupRow(String role, String status, int id) {
        // The role is stored before the adapter binds, since binding decides the buttons from it.
        PrefsStore.putString("ROLE_TYPE", role);
        OrderAdapter adapter = new OrderAdapter(activity);
        Order order = new Order();
        order.setStatus(status);
        adapter.setList(List.of(order));
        return bindRow(adapter).findViewById(id).getVisibility();
    }

    private int detailRow(String role, String status, int id) {
        PrefsStore.putString("ROLE_TYPE", role);
        OrderDetailAdapter adapter = new OrderDetailAdapter();
        Value value = new Value();
        value.setStatus(status);
        adapter.setList(List.of(value));
        return bindRow(adapter).findViewById(id).getVisibility();
    }

    @Test
    public void roleAndStatusShowThePickupShopButtons() {
        // Role 1 can stock up a paid pickup order and role 0 cannot. Role 2 can hand over ready
        // goods but not goods already out for delivery.
        assertEquals(View.VISIBLE, groupRow("1", "STORE_ORDER_PAYED", R.id.tv_stock_up_now));
        assertEquals(View.GONE, groupRow("0", "STORE_ORDER_PAYED", R.id.tv_stock_up_now));
        assertEquals(View.VISIBLE, groupRow("2", "STORE_ORDER_READY", R.id.tv_delivery_end));
        assertEquals(View.GONE, groupRow("2", "STORE_ORDER_CONFIRM_RECEIPT", R.id.tv_delivery_end));

        // In the detail, stock-up shows only for replenish status, and print shows on a ready item
        // for role 1 but not for role 0.
        assertEquals(View.VISIBLE, detailRow("0", "STORE_ORDER_REPLENISH", R.id.tv_stock_up));
        assertEquals(View.GONE, detailRow("0", "STORE_ORDER_READY", R.id.tv_stock_up));
        assertEquals(View.VISIBLE, detailRow("1", "STORE_ORDER_READY", R.id.tv_print));
        assertEquals(View.GONE, detailRow("0", "STORE_ORDER_READY", R.id.tv_print));
    }

    @Test
    public void dateFiltersKeepOneDaySelected() {
        List<DateFilter> filters = new ArrayList<>(Arrays.asList(
                new DateFilter(activity.getString(R.string.only_show_latest_7_days), "", false, "", ""),
                new DateFilter("01月01日", "2024-01-01", false, "", ""),
                new DateFilter("01月02日", "2024-01-02", false, "", "")));
        OrderDateFilterFragment.DateFilterAdapter adapter = new OrderDateFilterFragment.DateFilterAdapter(filters);
        // Index 0, the whole-week entry, and index 3, past the end, both return false.
        assertFalse(adapter.select(0));
        assertFalse(adapter.select(3));
        assertTrue(adapter.select(1));
        assertTrue(adapter.select(2));
        // Selecting index 2 after index 1 leaves only index 2 selected, so exactly one day stays
        // chosen.
        assertEquals(Arrays.asList(false, false, true), Arrays.asList(filters.get(0).getSelected(), filters.get(1).getSelected(), filters.get(2).getSelected()));
        // Dates format as two-digit month and day, so 5 January reads 01月05日.
        assertEquals("01月05日", OrderDateFilterFragment.Companion.getDateFormat().format(java.sql.Date.valueOf("2024-01-05")));
    }

    @Test
    public void pricesAndCountsReadAsShown() {
        Order order = new Order();
        order.setTotalPrice("26.40");
        order.setUserPhone("13911110001");
        // With no child orders, both texts show their prefix alone, without the price or a count.
        assertEquals("客户实际支付", order.getCustomRealPay());
        assertEquals("商品", order.getGoodsCount());
        order.setOrders(List.of(new Order.ChildOrder(), new Order.ChildOrder()));
        // Two child orders give a count of (2), and the price then follows its prefix.
        assertEquals("客户实际支付26.40", order.getCustomRealPay());
        assertEquals("商品(2)", order.getGoodsCount());
        // The tail shows the phone number's last four digits, and an empty phone gives an empty
        // tail.
        assertEquals("手机尾号0001", order.getUserPhoneTail());
        order.setUserPhone("");
        assertEquals("", order.getUserPhoneTail());
        // Money always has two decimals: 59.9 reads 59.90 and 0 reads 0.00.
        assertEquals("59.90", GroupBuyOrderAdapter.Companion.money(59.9));
        assertEquals("0.00", GroupBuyOrderAdapter.Companion.money(0));
    }
}
