/*
 * Binds each user comment row to its data-binding layout and wires the row's actions. Tapping a
 * photo in the grid opens the image viewer at that photo's index. The modify and reply buttons
 * both open the same reply dialog. When the dialog reports a result, the callback stores it in the
 * comment and calls notifyItemChanged with a payload, which reaches the payload overload below and
 * rebinds the whole row.
 */
package com.prilator.bgw.merchant.adapter

import android.app.Activity
import android.os.Build
import android.view.View
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.prilator.bgw.merchant.R
import com.prilator.bgw.merchant.adapter.base.MyBaseQuickAdapter
import com.prilator.bgw.merchant.data.comment.UserComment
import app.databinding.ItemUserCommentBinding
import com.prilator.bgw.merchant.ui.ImgsViewActivity
import reply.dialog.ReplyDialog
import com.lambda.widget.GridPicView
import androidx.fragment.app.FragmentManager

class UserCommentAdapter(private val mActivity: Activity, private val manager: FragmentManager) :
    MyBaseQuickAdapter<UserComment, BaseDataBindingHolder<ItemUserCommentBinding>>(R.layout.item_user_comment) {

    init {
        // Delete taps go to the adapter's child-click listener instead of being handled in
        // convert.
        addChildClickViewIds(R.id.tv_delete)
    }

    lateinit var keyWord: String


    override fun convert(holder: BaseDataBindingHolder<ItemUserCommentBinding>, item: UserComment) {
        holder.dataBinding?.comment = item
        val gvPic = holder.getView<GridPicView>(R.id.gv_comment_pic)
        gvPic.setOnItemClickListener { _, view, position, _ ->
            if (Build.VERSION.SDK_INT >= 21) {
                // Transition names only exist from API 21, so older devices open the viewer
                // without a shared-element name.
                view.transitionName = context.getString(R.string.share_search_view)
            }
            ImgsViewActivity.start(mActivity, position, gvPic.picPath)
        }

        val callback = object : ReplyDialog.ResultListener {
            override fun onResult(result: String) {
                item.judgeReply = result
                notifyItemChanged(holder.adapterPosition, 0)
            }

        }

        holder.getView<View>(R.id.tv_modify).setOnClickListener {
            ReplyDialog.newInstance(item).show2(manager,callback)
        }

        holder.getView<View>(R.id.tv_reply).setOnClickListener {
            ReplyDialog.newInstance(item).show2(manager,callback)
        }

        // The grid is shown only for a non-null, non-empty image list; a null or empty list hides
        // it.
        gvPic.visibility = if (null !== item.judgeImgs) {
            if (item.judgeImgs!!.isNotEmpty()) View.VISIBLE else View.GONE
        } else {
            View.GONE
        }
    }


    override fun convert(holder: BaseDataBindingHolder<ItemUserCommentBinding>, item: UserComment, payloads: List<Any>) {
        convert(holder, item)
    }


}
