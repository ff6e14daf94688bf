/*
 * Displays the stock list as child orders in a RecyclerView with swipe-to-refresh, reloading from
 * GoodsViewModel.loadStockList on every resume and on each pull. The show_back argument, set
 * through newInstance and read in onCreate, decides whether the back arrow and the status-bar top
 * margin appear. The adapter is built in onActivityCreated, which runs after onViewCreated and
 * before onResume, so the first load finds it ready.
 */
package com.prilator.bgw.merchant.ui.merchant.stocking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle

import com.blankj.utilcode.util.BarUtils
import com.prilator.bgw.merchant.R
import com.prilator.bgw.merchant.adapter.OrderGoodsAdapter
import com.prilator.bgw.merchant.data.order.Order
import com.prilator.bgw.merchant.net.retrofit.ToastObserver

import app.databinding.StockListBinding
import app.goods.GoodsViewModel
import app.ui.decoration.SpacingDecoration

import com.trello.rxlifecycle4.android.lifecycle.kotlin.bindUntilEvent

class StockListFragment : Fragment() {

    private lateinit var binding: StockListBinding
    private val viewModel: GoodsViewModel by viewModels()
    private lateinit var adapter: OrderGoodsAdapter
    /**
     * Stays false when the fragment is created without arguments, while newInstance defaults to
     * true.
     */
    private var showBack: Boolean = false

    companion object Factory {

        @JvmStatic
        fun newInstance(showBack: Boolean = true): StockListFragment {
            val fragment = StockListFragment()
            val args = Bundle().apply {
                putBoolean("show_back", showBack)
            }
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        // 从参数中获取showBack
        arguments?.let {
            // getBoolean falls back to false if the key is absent.
            showBack = it.getBoolean("show_back")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = StockListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Colours the status bar for the whole hosting activity, not just this fragment's view.
        BarUtils.setStatusBarColor(requireActivity(), ContextCompat.getColor(requireContext(), R.color.color_124_blue))

        if (showBack) {
            // When the back arrow is shown, the top view is pushed down by the status bar height.
            BarUtils.addMarginTopEqualStatusBarHeight(binding.topView)
        }
        binding.ivBack.visibility = if (showBack) View.VISIBLE else View.GONE
        binding.ivBack.setOnClickListener {
            // Back closes the hosting activity, not just this fragment.
            requireActivity().finish()
        }
        binding.swipe.setOnRefreshListener {
            loadData()
        }
    }

    override fun onResume() {
        super.onResume()
        // Loading here refreshes the list each time the fragment returns to the foreground, not
        // only on first display.
        loadData()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        adapter = OrderGoodsAdapter(R.layout.item_stock_list_view)
        binding.rvContent.adapter = adapter
        binding.rvContent.addItemDecoration(SpacingDecoration.SpacingBuilder()
            .setLeft(1f)
            .build())
    }

    private fun loadData() {
        // Subscription is bound to this fragment until ON_DESTROY
        viewModel.loadStockList().bindUntilEvent(this, Lifecycle.Event.ON_DESTROY)
            .subscribe(object : ToastObserver<List<Order.ChildOrder>>() {
                override fun onNext(data: List<Order.ChildOrder>) {
                    // Both success and error end the refresh spinner, so a failed pull does not
                    // leave it spinning.
                    binding.swipe.isRefreshing = false
                    adapter.setList(data)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    binding.swipe.isRefreshing = false
                }
            })
    }

}
