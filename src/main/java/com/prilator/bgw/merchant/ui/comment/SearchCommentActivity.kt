/*
 * A keyword search screen for comments, opened with a shared-element transition. The query comes
 * in three ways: typing (500 ms after the last keystroke), the IME search action or the title's
 * cancel text, and a tap on a history tag. Each path ends in CommentViewModel requests whose
 * results all go to resultObserver. That observer switches stateLayout between the keyword/history
 * view, loading, content and empty, and fills the adapter. History is kept newest-first in
 * PrefsStore as a JSON string array of at most ten words. initContent dereferences titleBinding,
 * which only createTitleView assigns, so createTitleView must have run before initContent.
 */
package com.prilator.bgw.merchant.ui.comment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.serializer.SerializerFeature
import com.blankj.utilcode.util.KeyboardUtils
import com.prilator.bgw.merchant.R
import com.prilator.bgw.merchant.adapter.UserCommentAdapter
import com.prilator.bgw.merchant.data.comment.CommentInfo
import com.prilator.bgw.merchant.net.retrofit.ToastObserver
import com.prilator.bgw.merchant.ui.BaseActivity
import com.lambda.widget.BaseAlertDialog
import com.lambda.widget.BaseFlowLayout
import com.lambda.widget.EditTextEx
import com.lambda.widget.SimpleTextWatcher

import app.databinding.SearchCommentBinding
import app.databinding.SearchCommentTitleBinding
import app.databinding.SearchKeywordsViewBinding
import app.merchant.service.CommentViewModel
import app.ui.decoration.SpacingDecoration
import app.util.PrefsStore
import app.util.ToastHelper

import com.trello.rxlifecycle4.android.lifecycle.kotlin.bindUntilEvent

class SearchCommentActivity : BaseActivity() {
    companion object ActivityLauncher {
        /**
         * Throws if sharedElement is null. The transition name comes from
         * R.string.share_search_view, so the matching view on this screen must carry the same name
         * for the animation to pair them.
         */
        fun start(context: Activity, sharedElement: View?) {
            val options = (ActivityOptionsCompat.makeSceneTransitionAnimation(
                context,
                sharedElement!!,
                context.getString(R.string.share_search_view)
            ))
            ContextCompat.startActivity(
                context,
                Intent(
                    context,
                    SearchCommentActivity::class.java
                ),
                options.toBundle()
            )
        }
    }

    /**
     * Assigned only in createTitleView; every listener set up in initContent depends on it.
     */
    private lateinit var titleBinding: SearchCommentTitleBinding
    private lateinit var keywordsBinding: SearchKeywordsViewBinding
    private lateinit var binding: SearchCommentBinding
    private lateinit var viewModel: CommentViewModel
    private lateinit var adapter: UserCommentAdapter
    /**
     * Stays null until stored history is parsed or saveHistory first runs; holds words
     * newest-first, ten at most.
     */
    private var historyWords: MutableList<String>? = null
    /**
     * Mirrors the search box text, and loadNextPage reads it, so a later page uses whatever the
     * box holds when paging is triggered.
     */
    private var keyword = ""

    /**
     * A single shared instance, so removeCallbacks can cancel the exact pending search posted
     * earlier.
     */
    private val searchRunnable = Runnable { searchComments() }

    override fun initData() {
        viewModel = ViewModelProvider(this).get(CommentViewModel::class.java)
    }

    override fun initContent(savedInstanceState: Bundle?) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search_comment)
        keywordsBinding =
            DataBindingUtil.inflate(layoutInflater, R.layout.layout_search_keywords_view, null, false)
        keywordsBinding.setComment(this)
        // onTextChanged runs before afterTextChanged, so each keystroke first cancels the pending
        // search and then posts a fresh one. Typing "a" then "b" within 500 ms gives one search,
        // 500 ms after "b". This path neither saves history nor shows loading.
        titleBinding.searchInput.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                keyword = s.toString()
                if (keyword.isEmpty()) {
                    return
                }
                // Search automatically once typing pauses
                binding.rvResults.postDelayed(searchRunnable, 500)
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (TextUtils.isEmpty(s)) {
                    // An empty box brings back the keyword/history view, because the error slot
                    // holds that view.
                    binding.stateLayout.showError()
                }
                binding.rvResults.removeCallbacks(searchRunnable)
            }
        })
        titleBinding.searchInput.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search()
                    return true
                }
                return false
            }
        })
        titleBinding.searchInput.setOnRightDrawableClickListener(object :
            EditTextEx.OnRightDrawableClickListener {
            override fun onRightDrawableClick() {
                // setText("") also fires the watcher, which shows the history view and cancels any
                // pending search.
                titleBinding.searchInput.setText("")
                titleBinding.searchInput.requestFocus()
                KeyboardUtils.showSoftInput(this@SearchCommentActivity)
                keyword = ""
            }
        })
        // The keywords view takes the place of the error state view
        binding.stateLayout.resetStateView(keywordsBinding.root, 1)
        // The screen starts on the history view rather than on an empty result list.
        binding.stateLayout.showError()
        supportActionBar!!.elevation = 0f
        // Focus and the soft keyboard are applied 500 ms after the content is set, not straight
        // away.
        titleBinding.searchInput.postDelayed(object :Runnable{
            override fun run() {
                titleBinding.searchInput.requestFocus()
                KeyboardUtils.showSoftInput(titleBinding.searchInput)
            }
        },500)
        adapter = UserCommentAdapter(this, supportFragmentManager)
        // Paging goes through loadNextPage, which fetches with the current keyword.
        adapter.setLoadMoreListener {
            loadNextPage()
        }
        binding.rvResults.adapter = adapter
        binding.rvResults.addItemDecoration(SpacingDecoration.SpacingBuilder().setLeft(0.5F).build())
        initKeywordsView()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initKeywordsView() {
        val history = PrefsStore.getString("KEY_HISTORY_WORDS")
        keywordsBinding.tvHistory.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                // Hit-tests the right compound drawable (index 2), with 100 px extra slop. For
                // right = 1000 and a 48 px drawable, a press with rawX ≥ 852 opens the clear
                // dialog and is consumed. Any other touch returns false, so normal handling
                // continues.
                if (v.id == R.id.tv_history) {
                    if (event.action == MotionEvent.ACTION_DOWN) {
                        // Touches on the right drawable clear the history
                        val drawable = keywordsBinding.tvHistory.compoundDrawables[2]
                        if (drawable != null) {
                            if (event.rawX >= keywordsBinding.tvHistory.right - drawable.bounds.width() - 100) {
                                showClearHistoryDialog()
                                return true
                            }
                        }
                    }
                }
                return false
            }
        })
        if (!TextUtils.isEmpty(history)) {
            keywordsBinding.llHistory.visibility = View.VISIBLE
            // The stored value is the JSON array written by saveHistory.
            historyWords = JSON.parseArray(history, String::class.java)
            keywordsBinding.keywordsFlow.setStringData(historyWords, true)
        } else {
            keywordsBinding.llHistory.visibility = View.GONE
        }
        keywordsBinding.keywordsFlow.setOnItemSelectListener(object : BaseFlowLayout.OnItemSelectListener<Any> {
            override fun onFlowItemClick(layout: BaseFlowLayout<*>?, o: Any) {
                onHistoryItemSelected(o as BaseFlowLayout.SimpleFlowObject)
            }
        })
    }

    private fun loadNextPage() {
        // doOnError marks the adapter's load-more as failed before the error reaches
        // resultObserver's own handling.
        viewModel.getCommentListPaged(
            key = keyword
        ).bindUntilEvent(this, Lifecycle.Event.ON_DESTROY)
            .doOnError { adapter.loadMoreModule.loadMoreFail() }
            .subscribe(resultObserver)
    }

    /**
     * Returns whether a request was started, and search() relies on that. adapter.keyWord is
     * updated even when the keyword is empty. The page counter is reset to 1 before the first-page
     * request, so resultObserver treats the reply as a fresh list.
     */
    private fun searchComments(): Boolean {
        adapter.keyWord = keyword
        if (TextUtils.isEmpty(keyword)) {
            ToastHelper.showErrorToast(getString(R.string.please_input_search_keyword))
            return false
        }
        viewModel.curPage = 1
        viewModel.getCommentList(
            key = keyword
        ).bindUntilEvent(this, Lifecycle.Event.ON_DESTROY)
            .subscribe(resultObserver)
        return true
    }

    /**
     * Adds the keyword only if it is absent; an existing word keeps its position instead of moving
     * to the front. Only one word is added per call, so one removal is enough to keep the cap.
     * With ten words stored, a new one makes eleven and the oldest (last) is dropped.
     */
    private fun saveHistory() {
        if (null == historyWords) {
            historyWords = ArrayList()
        }
        if (!historyWords!!.contains(keyword)) {
            historyWords!!.add(0, keyword)
        }
        if (historyWords!!.size > 10) {
            historyWords!!.removeAt(historyWords!!.size - 1)
        }
        // The whole list is rewritten each time, and the flow layout is refreshed from the same
        // list.
        PrefsStore.putString(
            "KEY_HISTORY_WORDS",
            JSON.toJSONString(historyWords, SerializerFeature.WriteNullStringAsEmpty)
        )
        keywordsBinding.keywordsFlow.setStringData(historyWords, true)
        keywordsBinding.llHistory.apply {
            if (visibility != View.VISIBLE) visibility = View.VISIBLE
        }
    }

    private fun showClearHistoryDialog() {
        BaseAlertDialog.Builder(this).setTitle(getString(R.string.reminder))
            .setContent(getString(R.string.sure_to_del_search_history))
            .setOnCancelClickListener(CancelClickListener)
            .setOnConfirmClickListener(object : BaseAlertDialog.Builder.OnConfirmClickListener {
                // Clears both the persisted string and the in-memory list, so a later saveHistory
                // starts from an empty list.
                override fun onConfirm(dialogInterface: DialogInterface) {
                    dialogInterface.dismiss()
                    PrefsStore.remove("KEY_HISTORY_WORDS")
                    historyWords!!.clear()
                    keywordsBinding.llHistory.visibility = View.GONE
                }

            }).show()
    }

    /**
     * Keyboard hiding, the loading state and the history save happen only when searchComments
     * actually issued a request.
     */
    private fun search() {
        if (searchComments()) {
            KeyboardUtils.hideSoftInput(titleBinding.searchInput)
            binding.stateLayout.showLoading()
            saveHistory()
        }
    }

    /**
     * This method does not request anything itself. setText fires the text watcher, which runs the
     * search 500 ms later. saveHistory leaves an already-stored tag where it is.
     */
    private fun onHistoryItemSelected(o: BaseFlowLayout.SimpleFlowObject) {
        keyword = o.flowTag
        titleBinding.searchInput.setText(keyword)
        titleBinding.searchInput.setSelection(keyword.length)
        binding.stateLayout.showLoading()
        saveHistory()
        KeyboardUtils.hideSoftInput(this)
    }

    /**
     * Stateless, so one object serves every dialog.
     */
    object CancelClickListener : BaseAlertDialog.Builder.OnCancelClickListener {
        override fun onCancel(obj: DialogInterface) {
            obj.dismiss()
        }
    }

    override fun createTitleView(): View? {
        titleBinding =
            DataBindingUtil.inflate(layoutInflater, R.layout.layout_search_comment_title, null, false)
        // The cancel text runs a search rather than closing the screen.
        titleBinding.cancelText.setOnClickListener(object :View.OnClickListener{
            override fun onClick(view: View) {
                search()
            }
        })
        return titleBinding.root
    }

    private val resultObserver = object : ToastObserver<CommentInfo>() {
        override fun onNext(data: CommentInfo) {
            // Page 1 replaces the list and decides between content and empty; a null or empty
            // values list shows the empty state. Later pages append while pagerNum ≤ pageCount.
            // With pageCount 3, page 4 ends load-more instead of adding data.
            if (data.pagerNum == 1) {
                val comments = data.values
                if (comments != null) {
                    if (!comments.isEmpty()) {
                        binding.stateLayout.showContent()
                    } else {
                        binding.stateLayout.showEmpty()
                    }
                } else {
                    binding.stateLayout.showEmpty()
                }
                binding.tvCommentCount.text = getString(R.string.total_comment_format, data.judgeCount)
                adapter.setList(comments)
            } else {
                if (data.pagerNum <= data.pageCount) {
                    val values = data.values
                    if (values != null) {
                        adapter.addData(values)
                    }
                    adapter.completeLoadMore()
                } else {
                    adapter.endLoadMoreVisible()
                }
            }
        }

    }

    override fun onBackPressed() {
        // The keyboard is hidden before super runs the back handling.
        KeyboardUtils.hideSoftInput(titleBinding.searchInput)
        super.onBackPressed()
    }
}
