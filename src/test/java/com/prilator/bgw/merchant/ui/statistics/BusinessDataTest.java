/*
 * Tests the business data screen reached from the dashboard. It reads the store's current
 * turnover, opens the statistics activity, and checks the overview chart and the yesterday toggle.
 * It then checks a custom range picked in the calendar dialog and the goods ranking under its two
 * sort headers. The order of steps matters: turnover is read before opening, the range dialog is
 * found in the overview fragment's child manager, and the goods tab is selected before its list is
 * read. The private helpers read the goods adapter's data and parse its string fields as numbers.
 */
package com.prilator.bgw.merchant.ui.statistics;

import static com.prilator.bgw.merchant.testing.Backend.settle;
import static com.prilator.bgw.merchant.testing.Backend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.github.mikephil.charting.charts.LineChart;
import com.prilator.bgw.merchant.R;
import com.prilator.bgw.merchant.adapter.OrderStatisticsAdapter;
import com.prilator.bgw.merchant.data.goods.GoodsStatistics;
import com.prilator.bgw.merchant.testing.Backend;
import com.valsanor.calendar.view.MonthView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import app.goods.statistics.OverviewFragment;
import app.store.operations.Dashboard;
import app.ui.common.TimePickerDialogFragment;

/** Business statistics, today's chart, a custom date range and the goods sales ranking. */
@RunWith(RobolectricTestRunner.class)
public class BusinessDataTest {
    @Rule
    public Backend backend = new Backend();

    @Test
    public void chartsTodayAndRanksGoodsBySalesThenByCount() {
        Dashboard page = Dashboard.open();
        // The dashboard's store binding arrives later, so turnover is read only once it is
        // non-null. That value is what the turnover tab's text is checked against, first to match
        // and then to differ.
        waitFor(() -> page.binding().getStore() != null);
        String turnover = page.binding().getStore().getNowTurnover();
        BusinessDataActivity data = page.openTool(R.id.tv_bussiness_data, BusinessDataActivity.class);

        // overview: today's turnover on its tab, today and the day before as two chart lines
        LineChart chart = data.findViewById(R.id.line_chart_data);
        waitFor(() -> chart.getData() != null);
        assertEquals(2, chart.getData().getDataSetCount());
        // endsWith, because the tab label may carry text before the amount.
        assertTrue(((TextView) data.findViewById(R.id.rb_turnover)).getText().toString().endsWith(turnover));
        // yesterday's figures in place of today's
        data.findViewById(R.id.rb_yesterday).performClick();
        // Passes only if yesterday's turnover text differs from today's, so the data must give the
        // two days different figures.
        waitFor(() -> !((TextView) data.findViewById(R.id.rb_turnover)).getText().toString().endsWith(turnover));

        // a custom range picked on the calendar: the 1st to the 10th of last month
        data.findViewById(R.id.rb_more_date).performClick();
        settle();
        // The picker lives in OverviewFragment's child fragment manager under the tag
        // TimePickerDialogFragment. get() throws NoSuchElementException if no OverviewFragment is
        // attached.
        TimePickerDialogFragment picker = (TimePickerDialogFragment) data.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof OverviewFragment).findFirst().get().getChildFragmentManager().findFragmentByTag("TimePickerDialogFragment");
        RecyclerView months = picker.requireDialog().findViewById(R.id.bodyView);
        // The second-to-last item of the calendar adapter is treated as last month, which holds
        // only while the last item is the current month.
        months.scrollToPosition(months.getAdapter().getItemCount() - 2);
        settle();
        Calendar lastMonth = Calendar.getInstance();
        lastMonth.add(Calendar.MONTH, -1);
        lastMonth.set(Calendar.DAY_OF_MONTH, 1);
        MonthView month = (MonthView) months.getLayoutManager().findViewByPosition(months.getAdapter().getItemCount() - 2);
        // Children 0 and 9 are taken as days 1 and 10, which matches the assertions only if
        // MonthView puts no cells before the first day. The first click starts the range and the
        // second ends it.
        month.getChildAt(0).performClick();
        month.getChildAt(9).performClick();
        settle();
        picker.requireDialog().findViewById(R.id.btn_confirm).performClick();
        settle();
        // yyyy-MM-dd gives ten characters; substring(0, 8) keeps the year, month and trailing
        // dash, so appending 10 names the 10th of that same month.
        String first = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(lastMonth.getTime());
        assertEquals(first, ((TextView) data.findViewById(R.id.tv_start_time)).getText().toString());
        assertEquals(first.substring(0, 8) + "10", ((TextView) data.findViewById(R.id.tv_end_time)).getText().toString());

        // goods: ranked by sales amount, highest first; a tap on the count header ranks by count, lowest first
        ((ViewPager) data.findViewById(R.id.pager)).setCurrentItem(1);
        settle();
        RecyclerView goods = data.findViewById(R.id.rv_content);
        // More than one row, so the first and last are different rows to compare.
        waitFor(() -> goods.getAdapter() != null && rows(goods).size() > 1);
        // Checks only the first and last rows, not the whole order; equal amounts would fail the
        // strict comparison.
        assertTrue(amount(goods, 0) > amount(goods, rows(goods).size() - 1));
        data.findViewById(R.id.tv_by_sales_count).performClick();
        // The header's selected state changes at once on click, while the reordered data is
        // awaited on the next line.
        assertTrue(data.findViewById(R.id.tv_by_sales_count).isSelected());
        assertFalse(data.findViewById(R.id.tv_by_sales_amount).isSelected());
        waitFor(() -> count(goods, 0) < count(goods, rows(goods).size() - 1));
    }

    private static List<GoodsStatistics> rows(RecyclerView list) {
        // Casts to OrderStatisticsAdapter; throws ClassCastException if the goods list uses
        // another adapter.
        return ((OrderStatisticsAdapter) list.getAdapter()).getData();
    }

    private static double amount(RecyclerView list, int row) {
        // The sales amount comes as a string; parseDouble throws NumberFormatException on text
        // that is not numeric, and NullPointerException on null.
        return Double.parseDouble(rows(list).get(row).getSalesVolume());
    }

    private static int count(RecyclerView list, int row) {
        // The sale count comes as a string; parseInt throws NumberFormatException on decimals,
        // empty text or null.
        return Integer.parseInt(rows(list).get(row).getSaleCount());
    }
}
