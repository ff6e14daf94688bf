/*
 * Turns the goods management screen into a search page. It skips the initial load, swaps the title
 * bar for a search field, and runs the inherited loadGoods with the typed text held in sortType.
 * Typing is debounced through one shared Runnable, while the title button searches at once.
 * Results go through the parent's store-wide branch, which sets the state view, the labels and the
 * goods.
 */
package com.prilator.bgw.merchant.ui.merchant.goods

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.databinding.LayoutSearchGoodsTitleBinding
import app.util.ToastHelper
import com.blankj.utilcode.util.KeyboardUtils
import com.prilator.bgw.merchant.R
import com.lambda.widget.EditTextEx
import com.lambda.widget.SimpleTextWatcher

class SearchGoodsActivity : GoodsManagementActivity() {

    /**
     * Left empty so opening the page fetches nothing; the empty state set in initContent stays
     * until the first search.
     */
    override fun initData() {}

    /**
     * Assigned in createTitleView, so the base must call that before initContent or
     * getIgnoredTouchViews reads it, otherwise access throws.
     */
    private lateinit var mTitleBinding: LayoutSearchGoodsTitleBinding

    override fun createTitleView(): View? {
        mTitleBinding = DataBindingUtil.inflate(
            LayoutInflater.from(this),
            R.layout.layout_search_goods_title,
            null,
            false
        )
        return mTitleBinding.root
    }

    override fun initContent(savedInstanceState: Bundle?) {
        super.initContent(savedInstanceState)

        // Replaces the loading state that the parent's initContent just showed.
        mBinding.stateLayout.showEmpty()

        mTitleBinding.ivClear.setOnClickListener {
            onBackPressed()
        }

        mTitleBinding.etSearch.postDelayed({
            mTitleBinding.etSearch.requestFocus()
            KeyboardUtils.showSoftInput(mTitleBinding.etSearch)
        }, 800)

        mTitleBinding.etSearch.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                // The query text is stored in sortType, which loadGoods hands to loadStoreGoodsPage
                // as its keyword.
                sortType = s.toString()
                // Clearing the text starts no search and leaves the last results on screen.
                if (sortType.isEmpty()) {
                    return
                }
                // onTextChanged cancels the pending search on every edit, so typing "tea" quickly
                // posts and cancels twice, then runs one search 800 ms after the last key.
                mTitleBinding.etSearch.postDelayed(searchRunnable, 800)
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                mTitleBinding.etSearch.removeCallbacks(searchRunnable)
            }
        })

        mTitleBinding.etSearch.setOnRightDrawableClickListener(object : EditTextEx.OnRightDrawableClickListener {
            override fun onRightDrawableClick() {
                // Setting empty text runs the watcher with an empty string, so no search follows.
                mTitleBinding.etSearch.setText("")
            }
        })

        mTitleBinding.tvTitle.setOnClickListener {
            if (sortType.isEmpty()) {
                // An empty query shows an error toast instead of loading.
                ToastHelper.showErrorToast(getString(R.string.input_keyword))
                return@setOnClickListener
            }
            loadGoods()
        }
    }

    /**
     * A single shared instance, so that removeCallbacks can find and cancel the search that was
     * posted.
     */
    private val searchRunnable = Runnable {
        loadGoods()
    }

    override fun getIgnoredTouchViews(): List<View> {
        return listOf(mTitleBinding.tvTitle)
    }


    companion object Launcher {

        /**
         * Takes an Activity because makeSceneTransitionAnimation needs one; the transition name is
         * set here too, so the shared view animates even if the caller has not set it.
         */
        @JvmStatic
        fun start(context: Activity, sharedElement: View) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                sharedElement.transitionName = context.getString(R.string.share_search_view)
            }
            val option =
                ActivityOptionsCompat.makeSceneTransitionAnimation(
                    context,
                    sharedElement,
                    context.getString(R.string.share_search_view)
                )

            val intent = Intent(context, SearchGoodsActivity::class.java)
            ContextCompat.startActivity(context, intent, option.toBundle())
        }
    }
}
