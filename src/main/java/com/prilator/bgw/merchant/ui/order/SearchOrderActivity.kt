/*
 * Hosts an order search screen, with a title bar whose text input feeds keywords to an
 * OrderSearchFragment placed in the container. Edits are debounced, so searchKeyword runs 800 ms
 * after the last non-empty edit, and tapping the title text searches at once. createTitleView must
 * run before initContent and getIgnoredTouchViews, because both read the lateinit titleBinding,
 * which throws if it is not yet set.
 */
package com.prilator.bgw.merchant.ui.order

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
import com.blankj.utilcode.util.FragmentUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.prilator.bgw.merchant.R
import com.prilator.bgw.merchant.ui.BaseActivity
import com.lambda.widget.SimpleTextWatcher
import app.databinding.LayoutSearchOrderTitleBinding
import app.databinding.SearchOrderBinding
import app.order.history.OrderSearchFragment
import app.util.ToastHelper

/**
 * 搜索订单
 */
class SearchOrderActivity : BaseActivity() {

    companion object {
        @JvmStatic
        fun startWithTransition(context: Activity, sharedElement: View) {
            // The transition name is set only on Lollipop and later, and the same string is passed
            // below as the shared element name, so the two must stay equal.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                sharedElement.transitionName = context.getString(R.string.share_search_view)
            }
            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                context,
                sharedElement,
                context.getString(R.string.share_search_view)
            )
            val intent = Intent(context, SearchOrderActivity::class.java)
            ContextCompat.startActivity(context, intent, options.toBundle())
        }
    }

    /**
     * Holds the latest input text after each edit; both the delayed search and the title tap read
     * it.
     */
    private var keyword = ""

    private lateinit var binding: SearchOrderBinding

    private lateinit var searchOrderFragment: OrderSearchFragment
    /**
     * A single Runnable instance is kept so that removeCallbacks can cancel a search posted by an
     * earlier edit.
     */
    private val searchRunnable: Runnable = Runnable { submitSearch() }

    private lateinit var titleBinding: LayoutSearchOrderTitleBinding

    override fun getIgnoredTouchViews(): List<View> = listOf(titleBinding.titleText)

    override fun initContent(savedInstanceState: Bundle?) {
        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_search_order)
        searchOrderFragment = OrderSearchFragment.newInstance()

        FragmentUtils.add(supportFragmentManager, searchOrderFragment, R.id.container)

        titleBinding.searchIcon.setOnClickListener { onBackPressed() }

        titleBinding.searchInput.postDelayed({
            titleBinding.searchInput.requestFocus()
            KeyboardUtils.showSoftInput(titleBinding.searchInput)
        }, 800)
        titleBinding.searchInput.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Each edit cancels any pending search, so typing "a" and then "b" within 800 ms
                // gives one search for "ab", run 800 ms after the "b".
                titleBinding.searchInput.removeCallbacks(searchRunnable)
            }

            override fun afterTextChanged(s: Editable?) {
                keyword = s.toString()
                // An emptied field schedules nothing, and any earlier search was already cancelled
                // in onTextChanged.
                if(keyword.isEmpty()){
                    return
                }
                titleBinding.searchInput.postDelayed(searchRunnable, 800)

            }
        })

        titleBinding.searchInput.setOnRightDrawableClickListener {
            // Clearing the text goes through the watcher, which cancels a pending search and
            // resets keyword to empty.
            titleBinding.searchInput.setText("")
        }

        titleBinding.titleText.setOnClickListener {
            // Tapping the title skips the 800 ms delay; with an empty keyword it shows an error
            // toast instead of searching.
            if (keyword.isEmpty()) {
                ToastHelper.showErrorToast(getString(R.string.input_keyword))
            } else {
                submitSearch()
            }
        }
    }

    private fun submitSearch() {
        searchOrderFragment.searchKeyword(keyword)
    }

    override fun createTitleView(): View? {
        // The binding is inflated with no parent, and its root becomes the title view; this must
        // happen before any titleBinding access.
        titleBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.layout_search_order_title, null, false)
        return titleBinding.root
    }

}
