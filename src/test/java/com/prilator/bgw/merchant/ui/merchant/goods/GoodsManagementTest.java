/*
 * Tests the goods management screen: categories in the left list, goods in the right list, label
 * filters, keyword search, and each row's shelf and unlimited-stock buttons. It also holds open,
 * names and row, which GoodsEditorsTest imports. open waits until goods are loaded, names reads
 * the adapter's data rather than the views, and row scrolls a named item into place and returns
 * its view. Lists are compared by name in adapter order, so an assertion fixes the order as well
 * as the contents.
 */
package com.prilator.bgw.merchant.ui.merchant.goods;

import static com.prilator.bgw.merchant.testing.Backend.logInOwner;
import static com.prilator.bgw.merchant.testing.Backend.click;
import static com.prilator.bgw.merchant.testing.Backend.launch;
import static com.prilator.bgw.merchant.testing.Backend.nextStarted;
import static com.prilator.bgw.merchant.testing.Backend.settle;
import static com.prilator.bgw.merchant.testing.Backend.toast;
import static com.prilator.bgw.merchant.testing.Backend.type;
import static com.prilator.bgw.merchant.testing.Backend.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prilator.bgw.merchant.R;
import com.prilator.bgw.merchant.data.goods.Goods;
import com.prilator.bgw.merchant.data.goods.GoodsCategory;
import com.prilator.bgw.merchant.data.goods.GoodsLabel;
import com.prilator.bgw.merchant.testing.Backend;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The goods list by category, its search and its row buttons. */
@RunWith(RobolectricTestRunner.class)
public class GoodsManagementTest {
    @Rule
    public Backend backend = new Backend();

    @Before
    public void logIn() {
        // Each test starts logged in as the owner, so the list loads that store's categories and
        // goods.
        logInOwner();
    }

    static GoodsManagementActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsManagementActivity.class);
        GoodsManagementActivity screen = launch(intent, GoodsManagementActivity.class);
        // Blocks until the first category's goods are in, so callers never see an empty right
        // list.
        waitFor(() -> !names(screen, R.id.right_view).isEmpty());
        return screen;
    }

    /** The names of the items a list holds (goods, categories or labels). */
    static List<String> names(android.app.Activity screen, int list) {
        // settle lets pending adapter updates land before the data is read.
        settle();
        List<String> out = new ArrayList<>();
        RecyclerView rv = screen.findViewById(list);
        // Reads the adapter's data, so items not laid out are counted too; the cast expects a
        // BaseQuickAdapter on the list.
        for (Object item : ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData()) out.add(name(item));
        return out;
    }

    private static String name(Object item) {
        if (item instanceof Goods) return ((Goods) item).getName();
        if (item instanceof GoodsCategory) return ((GoodsCategory) item).getCategoryName();
        // Anything that is neither Goods nor GoodsCategory is cast to GoodsLabel, so any other
        // item type throws here.
        return ((GoodsLabel) item).getTitle();
    }

    /** The row of the named item, scrolled into view. */
    static View row(android.app.Activity screen, int list, String name) {
        int i = names(screen, list).indexOf(name);
        // A missing name fails the test with the names the list does hold.
        if (i < 0) throw new AssertionError("no row " + name + " in " + names(screen, list));
        RecyclerView rv = screen.findViewById(list);
        // Header rows come before the data in adapter positions: with one header, data index 2
        // sits at position 3.
        int position = i + ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getHeaderLayoutCount();
        rv.scrollToPosition(position);
        settle();
        // The scroll and settle before this give the position a view holder to return.
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void browsesGoodsByCategoryAndLabel() {
        GoodsManagementActivity screen = open();
        // Three seeded categories, with only the first one's goods loaded on opening.
        assertEquals(List.of("新鲜水果", "时令蔬菜", "拼团特惠"), names(screen, R.id.left_view));
        assertEquals(List.of("红富士苹果", "海南香蕉"), names(screen, R.id.right_view));

        row(screen, R.id.left_view, "时令蔬菜").findViewById(R.id.tv_name).performClick();
        waitFor(() -> names(screen, R.id.right_view).contains("本地小青菜"));
        // a loaded category joins the goods already shown, and a tap back on it keeps them all
        row(screen, R.id.left_view, "新鲜水果").findViewById(R.id.tv_name).performClick();
        assertEquals(List.of("红富士苹果", "海南香蕉", "本地小青菜"), names(screen, R.id.right_view));

        // a label lists from the first category with goods under it: 新鲜水果 has nothing off the shelf
        row(screen, R.id.fl_label, "已下架").performClick();
        waitFor(() -> names(screen, R.id.right_view).equals(List.of("本地小青菜")));
        row(screen, R.id.fl_label, "全部").performClick();
        // An exact match here, not contains: going back to 全部 lists the first category alone,
        // dropping the goods appended before.
        waitFor(() -> names(screen, R.id.right_view).equals(List.of("红富士苹果", "海南香蕉")));
    }

    @Test
    public void searchesGoodsByKeyword() {
        GoodsManagementActivity screen = open();
        click(screen, R.id.iv_right);
        SearchGoodsActivity search = launch(nextStarted(screen), SearchGoodsActivity.class);
        click(search, R.id.tv_search);
        // An empty keyword is refused with a toast before any search runs.
        assertEquals(search.getString(R.string.input_keyword), toast());

        type(search, R.id.et_search, "香蕉");
        click(search, R.id.tv_search);
        waitFor(() -> names(search, R.id.right_view).equals(List.of("海南香蕉")));
    }

    @Test
    public void putsOneGoodsOffAndOnTheShelf() {
        GoodsManagementActivity screen = open();
        TextView shelf = row(screen, R.id.right_view, "海南香蕉").findViewById(R.id.tv_off_up_shelves);
        assertEquals(screen.getString(R.string.off_shelves), shelf.getText().toString());
        shelf.performClick();
        // The row is looked up again on each poll, since the list may rebind it after the change.
        waitFor(() -> screen.getString(R.string.up_shelves).equals(
                ((TextView) row(screen, R.id.right_view, "海南香蕉").findViewById(R.id.tv_off_up_shelves)).getText().toString()));

        row(screen, R.id.fl_label, "已下架").performClick();
        // The goods just taken off the shelf now lists under the off-shelf label.
        waitFor(() -> names(screen, R.id.right_view).contains("海南香蕉"));
    }

    @Test
    public void marksGoodsAsUnlimitedStock() {
        GoodsManagementActivity screen = open();
        row(screen, R.id.right_view, "海南香蕉").findViewById(R.id.tv_infinite_repo).performClick();
        settle();
        // the row shows no stock; the editor the row opens does (a group-buy store: its stock field)
        row(screen, R.id.right_view, "海南香蕉").performClick();
        EditGroupBuyGoodsActivity edit = launch(nextStarted(screen), EditGroupBuyGoodsActivity.class);
        // 99999 in priceEdit is what the editor shows for unlimited stock.
        waitFor(() -> "99999".equals(edit.binding.priceEdit.getText().toString()));
    }
}
