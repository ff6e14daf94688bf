/*
 * Checks the batch screen of the 新鲜水果 category, which holds two goods: taking goods off and on the
 * shelf, setting a saleable time, and deleting. batch opens the goods list, picks the category and
 * opens the batch screen. goods reads the adapter's data, choose clicks the row of a named item,
 * and moreMenu picks an entry from the tv_more popup. Each change is checked by polling goods,
 * because the screen's requests answer asynchronously.
 */
package com.prilator.bgw.merchant.ui.merchant.goods;

import static com.prilator.bgw.merchant.testing.Backend.logInOwner;
import static com.prilator.bgw.merchant.testing.Backend.click;
import static com.prilator.bgw.merchant.testing.Backend.launch;
import static com.prilator.bgw.merchant.testing.Backend.nextStarted;
import static com.prilator.bgw.merchant.testing.Backend.settle;
import static com.prilator.bgw.merchant.testing.Backend.toast;
import static com.prilator.bgw.merchant.testing.Backend.waitFor;
import static com.prilator.bgw.merchant.ui.merchant.goods.GoodsManagementTest.open;
import static com.prilator.bgw.merchant.ui.merchant.goods.GoodsManagementTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilator.bgw.merchant.R;
import com.prilator.bgw.merchant.adapter.goods.EditGoodsOfCategoryAdapter;
import com.prilator.bgw.merchant.data.goods.Goods;
import com.prilator.bgw.merchant.testing.Backend;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The batch screen of one category, opened from the goods list. */
@RunWith(RobolectricTestRunner.class)
public class GoodsBatchTest {
    @Rule
    public Backend backend = new Backend();

    @Before
    public void logIn() {
        logInOwner();
    }

    /** The goods list, category 新鲜水果 chosen, then its batch screen. */
    private EditGoodsOfCategoryActivity batch() {
        GoodsManagementActivity screen = open();
        row(screen, R.id.left_view, "新鲜水果").findViewById(R.id.tv_name).performClick();
        click(screen, R.id.tv_sort);
        EditGoodsOfCategoryActivity batch = launch(nextStarted(screen), EditGoodsOfCategoryActivity.class);
        waitFor(() -> goods(batch).size() == 2);
        return batch;
    }

    /**
     * Settles first so the adapter reflects finished work, then returns a copy, so a later change
     * to the adapter does not alter a list already taken.
     */
    private static List<Goods> goods(EditGoodsOfCategoryActivity batch) {
        settle();
        RecyclerView rv = batch.findViewById(R.id.rv_content);
        return new ArrayList<>(((EditGoodsOfCategoryAdapter) rv.getAdapter()).getData());
    }

    /**
     * Clicks the row of every item whose name equals the given name, then settles so the selection
     * is applied before the next action.
     */
    private static void choose(EditGoodsOfCategoryActivity batch, String name) {
        RecyclerView rv = batch.findViewById(R.id.rv_content);
        List<Goods> all = goods(batch);
        for (int i = 0; i < all.size(); i++)
            if (name.equals(all.get(i).getName())) rv.findViewHolderForAdapterPosition(i).itemView.performClick();
        settle();
    }

    /**
     * Opens the tv_more popup and clicks the given item inside the latest popup window.
     */
    private static void moreMenu(EditGoodsOfCategoryActivity batch, int item) {
        click(batch, R.id.tv_more);
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(item).performClick();
    }

    @Test
    public void putsSeveralGoodsOffAndOnTheShelf() {
        EditGoodsOfCategoryActivity batch = batch();
        click(batch, R.id.tv_off_shelf);
        // With nothing chosen, the off-shelf action is refused with please_choose_goods.
        assertEquals(batch.getString(R.string.please_choose_goods), toast());

        // Check-all chooses both goods, so the off-shelf action leaves none on sale.
        click(batch, R.id.cb_check_all);
        click(batch, R.id.tv_off_shelf);
        waitFor(() -> goods(batch).stream().noneMatch(Goods::isSale));

        choose(batch, "海南香蕉");
        click(batch, R.id.tv_upper_shelf);
        // Only the chosen 海南香蕉 goes back on sale, and 红富士苹果 stays off.
        waitFor(() -> goods(batch).stream().filter(Goods::isSale).map(Goods::getName).toList().equals(List.of("海南香蕉")));
    }

    @Test
    public void setsSaleableTimeForSeveralGoods() {
        EditGoodsOfCategoryActivity batch = batch();
        choose(batch, "海南香蕉");
        moreMenu(batch, R.id.tv_saleable_time);
        Intent started = nextStarted(batch);
        SetSalesTimeActivity times = launch(started, SetSalesTimeActivity.class);

        click(times, R.id.rb_custom_time);
        click(times, R.id.tv_right);
        // Choosing custom time with no slot added is refused with add_a_saletime.
        assertEquals(times.getString(R.string.add_a_saletime), toast());

        // the range picker opens on 08:00 - 21:00; its confirm button takes that range
        click(times, R.id.tv_add_time_slot);
        // The picker's confirm button is looked up from the window's decor view, where the range
        // picker is shown.
        times.getWindow().getDecorView().findViewById(R.id.iv_confirm).performClick();
        click(times, R.id.tv_right);
        waitFor(times::isFinishing);

        // the editor (a group-buy store's) shows what the goods now has
        GoodsManagementActivity screen = open();
        row(screen, R.id.right_view, "海南香蕉").performClick();
        EditGroupBuyGoodsActivity edit = launch(nextStarted(screen), EditGroupBuyGoodsActivity.class);
        // The editor's saleable time shows the range the picker confirmed, 08:00 ~ 21:00.
        waitFor(() -> "08:00 ~ 21:00".equals(edit.binding.tvSaleableTime.getText().toString()));
    }

    @Test
    public void deletesSeveralGoods() {
        EditGoodsOfCategoryActivity batch = batch();
        choose(batch, "海南香蕉");
        moreMenu(batch, R.id.tv_del);
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The confirmation dialog must show the confirm_to_delete_goods text before it is
        // accepted.
        assertEquals(batch.getString(R.string.confirm_to_delete_goods),
                ((TextView) confirm.findViewById(R.id.tv_content)).getText().toString());
        confirm.findViewById(R.id.tv_confirm).performClick();
        // Deleting the chosen 海南香蕉 leaves one item, 红富士苹果, and the dialog is closed.
        waitFor(() -> goods(batch).size() == 1);
        assertEquals("红富士苹果", goods(batch).get(0).getName());
        assertTrue(!confirm.isShowing());
    }
}
