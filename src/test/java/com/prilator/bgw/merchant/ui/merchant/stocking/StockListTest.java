/*
 * Checks that the stock-up screen lists, for each goods item and spec, the count still needed and
 * its price, and that its back button closes it. rows flattens each laid-out row into "name spec
 * ×count price" from four TextViews. The expectation is therefore one string per row, in display
 * order.
 */
package com.prilator.bgw.merchant.ui.merchant.stocking;

import static com.prilator.bgw.merchant.testing.Backend.logInOwner;
import static com.prilator.bgw.merchant.testing.Backend.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilator.bgw.merchant.R;
import com.prilator.bgw.merchant.testing.Backend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The stock-up list, what the paid orders still need. */
@RunWith(RobolectricTestRunner.class)
public class StockListTest {
    @Rule
    public Backend backend = new Backend();

    /**
     * Only attached children are read, so a row scrolled off screen would be missing from the
     * result.
     */
    private static List<String> rows(StockListActivity screen) {
        List<String> out = new ArrayList<>();
        RecyclerView rv = screen.findViewById(R.id.rv_content);
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            out.add(text(row, R.id.tv_name) + " " + text(row, R.id.tv_spec) + " ×" + text(row, R.id.tv_count) + " " + text(row, R.id.tv_price));
        }
        return out;
    }

    private static String text(View row, int id) {
        // Throws if a row has no view with the id.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void showsWhatToPrepare() {
        logInOwner();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StockListActivity.class);
        StockListActivity screen = Robolectric.buildActivity(StockListActivity.class, intent).setup().get();
        // The same goods with different specs are separate rows, and the order shown is part of
        // the match.
        waitFor(() -> rows(screen).equals(List.of(
                "红富士苹果 500g ×2 ¥6.80", "海南香蕉 500g ×1 ¥3.50", "红富士苹果 2.5kg箱装 ×1 ¥29.90", "本地小青菜 500g ×2 ¥2.80")));
        // The back button is visible on this screen, and tapping it finishes it.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.iv_back).getVisibility());
        screen.findViewById(R.id.iv_back).performClick();
        waitFor(screen::isFinishing);
    }
}
