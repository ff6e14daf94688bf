/*
 * Shows a bottom sheet for writing or editing the reply to a user comment. newInstance packs the
 * comment into the arguments, onCreate reads it back, and onViewCreated fills the editor with the
 * existing reply. Tapping the title sends the text through the activity-scoped CommentViewModel.
 * On success the sheet dismisses itself and hands the text to the listener given to show2. Between
 * onStart and onStop it focuses the editor, shows the keyboard and sizes a bottom spacer to the
 * keyboard height.
 */
package reply.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import app.databinding.ReplyCustomBinding
import app.merchant.service.CommentViewModel
import app.ui.common.SoftInputBottomSheet
import app.util.ToastHelper
import com.blankj.utilcode.util.KeyboardUtils
import com.prilator.bgw.merchant.R
import com.prilator.bgw.merchant.data.comment.UserComment
import com.prilator.bgw.merchant.net.retrofit.ToastObserver
import androidx.transition.TransitionManager
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.FragmentManager
import com.trello.rxlifecycle4.android.lifecycle.kotlin.bindUntilEvent

class ReplyDialog : SoftInputBottomSheet() {

    /**
     * Scoped to the activity, so it shares one CommentViewModel with the activity and its other
     * fragments. Because it is lazy, the provider is first asked for it on the first send.
     */
    private val viewModel: CommentViewModel by lazy {
        ViewModelProvider(requireActivity()).get(CommentViewModel::class.java)
    }
    private lateinit var mBinding: ReplyCustomBinding

    /**
     * Set only by show2 and cleared in onDetach. A dialog opened with plain show, or rebuilt as a
     * new instance, reports no result.
     */
    private var listener: ResultListener? = null

    /**
     * Null when newInstance got no comment. Then the editor starts empty and a send makes no
     * request, since judgeId is reached through this null.
     */
    private var comment: UserComment? = null

    fun show2(manager: FragmentManager, listener: ResultListener) {
        this.listener = listener
        super.show(manager)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            comment = it.getParcelable("comment")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.layout_reply_custom,
            container,
            false
        )
        return mBinding.root
    }

    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    override fun onStart() {
        super.onStart()
        mBinding.letContent.etContent.requestFocus()
        KeyboardUtils.showSoftInput(mBinding.letContent.etContent)
        // Each reported keyboard height sets the height of space_bottom, so the editor stays above
        // the keyboard.
        KeyboardUtils.registerSoftInputChangedListener(requireActivity()) { height ->
            //接受变换显示软键盘高度
            val constraintSet = ConstraintSet()
            constraintSet.clone(mBinding.constraintContainer)
            //用软键盘高度更新 space_bottom
            constraintSet.constrainHeight(R.id.space_bottom, height)
            // Starts the transition before applyTo, so the height change animates instead of
            // jumping.
            TransitionManager.beginDelayedTransition(mBinding.constraintContainer)
            constraintSet.applyTo(mBinding.constraintContainer)
        }
    }

    override fun onStop() {
        // Pairs with the registration in onStart, so each start leaves exactly one listener
        // registered.
        KeyboardUtils.unregisterSoftInputChangedListener(requireActivity().window)
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        comment?.let {
            mBinding.letContent.apply {
                setText(it.judgeReply)
                etContent.apply {
                    // Moves the cursor to the end of the pre-filled reply.
                    setSelection(text.length)
                }
            }
        }

        mBinding.titleText.setOnClickListener {
            val content = mBinding.letContent.etContent.text.toString()
            // Only an empty string is refused; text of spaces alone still gets sent.
            if (content.isEmpty()) {
                ToastHelper.showErrorToast(getString(R.string.please_input_reply_content))
                return@setOnClickListener
            }
            // bindUntilEvent drops the subscription at ON_DESTROY, so a late response cannot reach
            // a destroyed dialog.
            comment?.judgeId?.let { judgeId ->
                viewModel.addOrEditReply(judgeId, content).bindUntilEvent(this, Lifecycle.Event.ON_DESTROY)
                    .subscribe(object : ToastObserver<String>() {
                        override fun onNext(data: String) {
                            super.onNext(data)
                            // Allows state loss, so dismissing still works if the response arrives
                            // after the host has saved its state.
                            dismissAllowingStateLoss()
                            // Returns the text the user sent, not the string from the server.
                            listener?.onResult(content)

                        }

                    })
            }
        }
    }

    interface ResultListener {
        fun onResult(result: String)
    }

    companion object Factory {

        @JvmStatic
        fun newInstance(comment: UserComment? = null): ReplyDialog = ReplyDialog().apply {
            arguments = Bundle().apply {
                putParcelable("comment", comment)
            }
        }
    }
}
