/*
 * Binds the search-history layout, held in a root ScrollView, to a SearchCommentActivity variable
 * that no expression in this class reads. executeBindings only clears the dirty bits, and
 * setComment just stores the value without setting a bit or requesting a rebind, so the views keep
 * what the layout inflated.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prilator.bgw.merchant.R;
import com.prilator.bgw.merchant.ui.comment.SearchCommentActivity;
import com.lambda.widget.SimpleFlowLayout2;

public class SearchHistoryBinding extends SearchKeywordsViewBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // All three child views are located by id into slots 1 to 3; slot 0 is the root
        // ScrollView, the only view whose tag is cleared.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_history, 1);
        sViewsWithIds.put(R.id.tv_history, 2);
        sViewsWithIds.put(R.id.tfl_history, 3);
    }

    @NonNull
    private final ScrollView rootScroll;
    private long mDirtyFlags = -1L;

    public SearchHistoryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds)
        );
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (this.mDirtyFlags != 0L);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setComment(@Nullable SearchCommentActivity Comment) {
        this.mComment = Comment;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean bVariableSet = true;
        // Variable id 1 is the only one accepted; any other id leaves the binding unchanged and
        // returns false.
        if (1 == variableId) {
            this.setComment((SearchCommentActivity) variable);
        } else {
            bVariableSet = false;
        }

        return bVariableSet;
    }

    private SearchHistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
                bindingComponent, root, 0, (LinearLayout) bindings[1], (SimpleFlowLayout2) bindings[3],
                (TextView) bindings[2]
        );
        this.rootScroll = (ScrollView) bindings[0];
        this.rootScroll.setTag(null);
        this.setRootTag(root);

        // Sets bit 2 and requests a rebind, so hasPendingBindings stays true until that pass
        // clears the flags.
        this.invalidateAll();
    }
}
