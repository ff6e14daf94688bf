/*
 * Fills one user-comment row from a UserComment. setComment stores the object, sets dirty bit 1
 * and requests a rebind, and executeBindings then copies its fields into the row's text, rating,
 * image grid and view visibility. No observable fields are registered (localFieldCount 0), so the
 * row refreshes only when a new comment is set or invalidateAll runs. The private constructor
 * passes the located views to ItemUserCommentBinding in that class's parameter order.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prilator.bgw.merchant.R;
import com.prilator.bgw.merchant.data.comment.UserComment;
import com.lambda.widget.GridPicView;

import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;
import ui.binding.BindingAdapters;

public class CommentItemBinding extends ItemUserCommentBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 12 to 16 are filled by id lookup; slots 0 to 11 come from tagged views, matching
        // the views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_top, 12);
        sViewsWithIds.put(R.id.top_anchor, 13);
        sViewsWithIds.put(R.id.tv_score, 14);
        sViewsWithIds.put(R.id.left_anchor, 15);
        sViewsWithIds.put(R.id.tv_store_reply, 16);
    }

    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Bit 1 marks a new comment and bit 2 a full invalidation; the initial -1 forces a complete
     * first pass.
     */
    private long mDirtyFlags = -1L;

    public CommentItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds)
        );
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        UserComment comment = this.mComment;
        String commentStr = null;
        String judgeTime = null;
        String memNick = null;
        List<String> judgeImgs = null;
        String judgeReplyTime = null;
        String judgeReply = null;
        String orderDetail = null;

        float starLevel = 0.0F;
        boolean replyEmpty = false;
        boolean notEmptyComment = false;
        boolean notEmptyReply = false;
        long dirtyFlagsx3 = dirtyFlags & 3L;

        // A null comment leaves every string and the image list null and the rating 0, so both
        // emptiness checks report empty.
        if (dirtyFlagsx3 != 0L) {
            if (comment != null) {
                judgeTime = comment.getJudgeTime();
                commentStr = comment.getComment();
                memNick = comment.getUserName();
                judgeImgs = comment.getJudgeImgs();
                judgeReplyTime = comment.getJudgeReplyTime();
                judgeReply = comment.getJudgeReply();
                orderDetail = comment.getOrderDetail();
                starLevel = comment.getStarLevel();
            }
            // Visibility follows emptiness: for comment text "Nice" and an empty reply,
            // notEmptyComment is true, notEmptyReply false and replyEmpty true, so tvNickname is
            // shown, layoutReply and tvContent are GONE, and tvLevel stays visible.
            boolean commentEmpty = TextUtils.isEmpty(commentStr);
            replyEmpty = TextUtils.isEmpty(judgeReply);
            notEmptyComment = !commentEmpty;
            notEmptyReply = !replyEmpty;
        }

        if (dirtyFlagsx3 != 0L) {
            // Each value goes to a fixed view: tvNickname shows the comment text, tvTime the judge
            // time, tvReply the user name, tvLikes the order detail, tvStatus the reply text and
            // tvAmount the reply time.
            BindingAdapters.bindUrls(this.gridPics, judgeImgs);
            this.ratingBar.setRating(starLevel);
            BindingAdapters.bindVisibleGone(this.layoutReply, notEmptyReply);
            BindingAdapters.bindVisibleGone(this.tvNickname, notEmptyComment);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickname, commentStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, judgeTime);
            BindingAdapters.bindVisibleGone(this.tvContent, notEmptyReply);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvReply, memNick);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLikes, orderDetail);
            BindingAdapters.bindVisibleGone(this.tvLevel, replyEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatus, judgeReply);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAmount, judgeReplyTime);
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
        // Nothing is registered as an observable, so no field change can call for a rebind.
        return false;
    }

    @Override
    public void setComment(@Nullable UserComment Comment) {
        this.mComment = Comment;
        synchronized (this) {
            this.mDirtyFlags = this.mDirtyFlags | 1L;
        }

        // 20 is the only id setVariable accepts, so listeners learn that the comment property
        // changed.
        this.notifyPropertyChanged(20);

        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean bVariableSet = true;
        if (20 == variableId) {
            this.setComment((UserComment) variable);
        } else {
            bVariableSet = false;
        }

        return bVariableSet;
    }

    private CommentItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is the row root and is kept here instead of being passed up; each cast must
        // match the view type at its slot, because the superclass assigns them by parameter
        // position.
        super(
                bindingComponent, root, 0, (GridPicView) bindings[5], (Space) bindings[15],
                (MaterialRatingBar) bindings[3], (RelativeLayout) bindings[6], (RelativeLayout) bindings[12],
                (Space) bindings[13], (TextView) bindings[4], (TextView) bindings[2], (TextView) bindings[9],
                (TextView) bindings[1], (TextView) bindings[10], (TextView) bindings[11],
                (TextView) bindings[8], (TextView) bindings[7], (TextView) bindings[14], (TextView) bindings[16]
        );
        this.gridPics.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ratingBar.setTag(null);
        this.layoutReply.setTag(null);
        this.tvNickname.setTag(null);
        this.tvTime.setTag(null);
        this.tvContent.setTag(null);
        this.tvReply.setTag(null);
        this.tvLikes.setTag(null);
        this.tvLevel.setTag(null);
        this.tvStatus.setTag(null);
        this.tvAmount.setTag(null);
        this.setRootTag(root);

        this.invalidateAll();
    }
}
