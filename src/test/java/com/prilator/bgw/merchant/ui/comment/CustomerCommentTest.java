/*
 * Drives the reviews screen under Robolectric against the data of the Backend rule, in one long
 * test where each step builds on the state the previous one left. Asynchronous loads are awaited
 * by polling with waitFor. settle is called before view holders are read, since a row that is not
 * laid out has none. Reloads are detected by object identity: a row captured before a period is
 * picked is compared with the new first row.
 */
package com.prilator.bgw.merchant.ui.comment;

import static com.prilator.bgw.merchant.testing.Backend.launch;
import static com.prilator.bgw.merchant.testing.Backend.nextStarted;
import static com.prilator.bgw.merchant.testing.Backend.settle;
import static com.prilator.bgw.merchant.testing.Backend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lambda.widget.GridPicView;
import com.lambda.widget.LimitEditText;
import com.prilator.bgw.merchant.R;
import com.prilator.bgw.merchant.adapter.UserCommentAdapter;
import com.prilator.bgw.merchant.data.DateFilter;
import com.prilator.bgw.merchant.data.comment.UserComment;
import com.prilator.bgw.merchant.testing.Backend;
import com.prilator.bgw.merchant.ui.ImgsViewActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.store.operations.Dashboard;
import reply.dialog.ReplyDialog;

/** The store's reviews with its score, a review's picture, a reply to one of them, a period, and a search. */
@RunWith(RobolectricTestRunner.class)
public class CustomerCommentTest {
    @Rule
    public Backend backend = new Backend();

    @Test
    public void listsReviewsRepliesToOneAndSearches() {
        CustomerCommentActivity reviews = Dashboard.open().openTool(R.id.tv_customer_comment, CustomerCommentActivity.class);
        RecyclerView list = reviews.findViewById(R.id.rv_comment);
        // Loading is asynchronous, so the list is polled until all four reviews have arrived
        // before the header texts are read.
        waitFor(() -> rows(list).size() == 4);
        assertEquals("3.0", ((TextView) reviews.findViewById(R.id.tv_score)).getText().toString());
        assertEquals("共 4 条评价", ((TextView) reviews.findViewById(R.id.tv_comment_count)).getText().toString());

        // a review's picture opens full screen
        settle();
        // Settled first, so the first row is laid out and its view holder exists.
        GridPicView pictures = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.gv_comment_pic);
        assertEquals(1, pictures.getCount()); // read-only: no add cell and no delete cross
        assertEquals(View.GONE, pictures.getChildAt(0).findViewById(R.id.fl_del).getVisibility());
        pictures.performItemClick(pictures.getChildAt(0), 0, 0);
        // launch builds the viewer from the intent the review screen started; its pager holds one
        // page for the single picture.
        ImgsViewActivity viewer = launch(nextStarted(reviews), ImgsViewActivity.class);
        assertEquals(1, ((ViewPager) viewer.findViewById(R.id.pager)).getAdapter().getCount());

        // reply to the unanswered review of the bananas
        UserComment banana = rows(list).get(1);
        assertEquals("香蕉有点青", banana.getComment());
        // Scrolled and settled so the second row has a view holder to click in.
        list.scrollToPosition(1);
        settle();
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_reply).performClick();
        settle();
        // The reply sheet is found among the activity's fragments as the first ReplyDialog.
        View sheet = reviews.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ReplyDialog).findFirst().get().requireView();
        ((LimitEditText) sheet.findViewById(R.id.let_content)).setText("下次给您挑熟一点的");
        sheet.findViewById(R.id.tv_send).performClick();
        // The same UserComment object taken from the list earlier is checked, so the reply must be
        // written into the listed row itself, not only sent.
        waitFor(() -> "下次给您挑熟一点的".equals(banana.getJudgeReply()));

        // 近三个月: the four reviews are days old
        UserComment first = rows(list).get(0);
        reviews.findViewById(R.id.filter_date).performClick();
        ListView periods = (ListView) shadowOf(reviews.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("近三个月", ((DateFilter) periods.getItemAtPosition(1)).getTitle());
        // Position 1 of the period popup is the three-month period checked just above.
        periods.performItemClick(null, 1, 1);
        // A reloaded list holds new row objects, so a changed first row, or an empty list, marks
        // the reload as done.
        waitFor(() -> rows(list).isEmpty() || rows(list).get(0) != first);
        assertEquals(4, rows(list).size());

        // 只显示最近7天的: the review from ten days ago drops out
        UserComment latest = rows(list).get(0);
        reviews.findViewById(R.id.filter_date).performClick();
        ((ListView) shadowOf(reviews.getApplication()).getLatestPopupWindow().getContentView()).performItemClick(null, 0, 0);
        waitFor(() -> rows(list).isEmpty() || rows(list).get(0) != latest);
        assertEquals(3, rows(list).size());

        // search from the title bar; the title's 搜索 keeps the word, and the search opens on it next time
        reviews.findViewById(R.id.iv_right).performClick();
        SearchCommentActivity search = launch(nextStarted(reviews), SearchCommentActivity.class);
        ((TextView) search.findViewById(R.id.et_search)).setText("苹果");
        search.findViewById(R.id.tv_search).performClick();
        RecyclerView results = search.findViewById(R.id.rv_results);
        // Two reviews match the keyword.
        waitFor(() -> rows(results).size() == 2);
        reviews.findViewById(R.id.iv_right).performClick();
        SearchCommentActivity again = launch(nextStarted(reviews), SearchCommentActivity.class);
        // Reopening from the same title-bar button shows the history view, which shows the
        // previous word was kept.
        assertTrue("the search opens on its history", again.findViewById(R.id.tv_history).isShown());
    }

    /**
     * Returns the adapter's current data; it is read anew on every waitFor poll because rows is
     * called inside the lambdas.
     */
    private static List<UserComment> rows(RecyclerView list) {
        return ((UserCommentAdapter) list.getAdapter()).getData();
    }
}
