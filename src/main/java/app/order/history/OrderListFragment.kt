/*
 * Shows a paged order list and keeps it in step with the server. Every load, first page or further
 * page, goes through subscribe into the one shared observer. The observer tells the pages apart by
 * the reply's pagerNum and updates the adapter, the refresh spinner and the state layout. Row
 * buttons send an action through act, which reloads the first page once the server answers.
 * binding and adapter are set in onCreateView and onViewCreated, so loadOrders may only run after
 * both; search only stores the keyword for the next load.
 */
package app.order.history

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import app.databinding.FragmentOrderListBinding
import app.merchant.service.OrderViewModel
import app.merchant.service.StoreViewModel
import app.obmetor.bluetooth.LabelPrinter
import com.lambda.widget.BaseAlertDialog
import com.lambda.widget.BaseLazyFragment
import com.prilator.bgw.merchant.R
import com.prilator.bgw.merchant.adapter.OrderAdapter
import com.prilator.bgw.merchant.data.PrintModel
import com.prilator.bgw.merchant.data.Store
import com.prilator.bgw.merchant.data.order.ORDER_TYPE_GROUP
import com.prilator.bgw.merchant.data.order.Order
import com.prilator.bgw.merchant.net.retrofit.BasePageInfo
import com.prilator.bgw.merchant.net.retrofit.ToastObserver
import com.prilator.bgw.merchant.ui.order.OrderDetailActivity
import com.trello.rxlifecycle4.android.lifecycle.kotlin.bindUntilEvent
import io.reactivex.rxjava3.core.Observable

/**
 * The store's orders with one status key (the "type" argument; none: every status), optionally of
 * one day (filterByDate) or matching a keyword (search). Loads when first shown and again when
 * shown later, pages on scroll, reloads on pull-to-refresh; the row buttons act on the order and
 * reload the list. A pickup-shop (group) row opens that shop's order detail.
 */
open class OrderListFragment : BaseLazyFragment() {

    /**
     * Set in onCreateView; protected, so subclasses of this open class can reach the layout too.
     */
    protected lateinit var binding: FragmentOrderListBinding

    /**
     * Created in onViewCreated; loadOrders and the observer both read it, so neither may run
     * before the view exists.
     */
    private lateinit var adapter: OrderAdapter

    private val viewModel by lazy { ViewModelProvider(this)[OrderViewModel::class.java] }

    /**
     * Read once from the arguments under TYPE, which Factory.create sets; it stays null when the
     * fragment has no arguments.
     */
    private val status by lazy { arguments?.getString(TYPE) }

    // the day picked in OrderDateFilterFragment (yyyy-MM-dd), start and end of the range
    private var date: String? = null

    /**
     * Starts empty, not null; search replaces it, and every load sends it as it is.
     */
    private var keyword: String? = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_order_list, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = OrderAdapter(requireActivity())
        adapter.setLoadMoreListener {
            // Asks for the next page with the same filters. On failure the footer is marked failed
            // before the shared observer's onError runs, so the footer offers a retry instead of
            // loading for ever.
            subscribe(viewModel.getOrderListPaged(status, date, date, keyword).doOnError { adapter.loadMoreModule.loadMoreFail() })
        }
        adapter.setOnItemClickListener { _, _, position ->
            val order = adapter.getItem(position)
            // Only pickup-shop rows react to a tap; a tap on any other row does nothing here.
            if (order.orderType == ORDER_TYPE_GROUP) {
                OrderDetailActivity.start(requireContext(), order.shopId, order.orderNo, order.status)
            }
        }
        // Buttons inside a row are dispatched by view id in onRowAction.
        adapter.setOnItemChildClickListener { _, v, position -> onRowAction(v.id, adapter.getItem(position)) }
        binding.contentView.adapter = adapter
        // The spinner is stopped by the observer, both on data and on error.
        binding.refresh.setOnRefreshListener { loadOrders() }
        binding.stateLayout.setOnRetryListener {
            // Retry from the error state shows loading, then reloads the first page.
            binding.stateLayout.showLoading()
            loadOrders()
        }
    }

    override fun onFirstUserVisible() {
        loadOrders()
    }

    override fun onUserVisible() {
        loadOrders()
    }

    fun getKeyword(): String? = keyword

    /** Sets the keyword of the next loads. */
    fun search(keyword: String?) {
        // No reload here: the new keyword is used by the next loadOrders or load-more.
        this.keyword = keyword
    }

    /** Shows the orders of one day (yyyy-MM-dd); reloads at once when the list is on screen. */
    fun filterByDate(date: String?) {
        this.date = date
        // Before the view exists, adapter and binding are unset, so only the date is stored; the
        // first load when the fragment becomes visible uses it.
        if (view != null) loadOrders()
    }

    /** Loads the first page, replacing the list. */
    open fun loadOrders() {
        // The full-screen loading state appears only over an empty list; a reload over shown rows
        // keeps them until the reply replaces them.
        if (adapter.data.isEmpty()) binding.stateLayout.showLoading()
        subscribe(viewModel.getOrderList(status, date, date, keyword))
    }

    private fun subscribe(orders: Observable<BasePageInfo<List<Order>>>) {
        // The subscription is disposed when the fragment reaches ON_DESTROY.
        orders.bindUntilEvent(this, Lifecycle.Event.ON_DESTROY).subscribe(observer)
    }

    private fun onRowAction(id: Int, order: Order) {
        when (id) {
            // Every action goes through act, which reloads the list on success. Cancelling and
            // accepting a refund ask in a dialog first; rejecting a refund does not.
            R.id.tv_stock_up -> act(viewModel.prepareOrder(order.orderId))
            R.id.tv_cancel_order -> confirm(R.string.confirm_cancel_order) { act(viewModel.cancelOrder(order.orderId)) }
            R.id.tv_confirm_receipt -> act(viewModel.confirmReceipt(order.orderId))
            R.id.tv_confirm_refund -> confirm(R.string.confirm_accept_refund) { act(viewModel.handleRefund(true, order.refundId)) }
            R.id.tv_reject_refund -> act(viewModel.handleRefund(false, order.refundId))
            // A null phone gives the bare "tel:" URI.
            R.id.tv_service -> startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + order.userPhone.orEmpty())))
            // The label needs the store name, so the store detail is fetched first and the label
            // is rendered only when it arrives.
            R.id.tv_print -> ViewModelProvider(this)[StoreViewModel::class.java].fetchStoreDetail()
                .bindUntilEvent(this, Lifecycle.Event.ON_DESTROY).subscribe(object : ToastObserver<Store>() {
                    override fun onNext(data: Store) {
                        LabelPrinter.getInstance()
                            .renderLabel(PrintModel(order.shopName, order.orderNo, order.userName, order.userPhone, data.storeName))
                    }
                })
        }
    }

    /**
     * Cancel only closes the dialog; confirm closes it and then runs the action, so the request is
     * sent only on confirm.
     */
    private fun confirm(message: Int, action: () -> Unit) {
        BaseAlertDialog.Builder(requireContext())
            .setTitle(getString(R.string.reminder))
            .setContent(getString(message))
            .setOnCancelClickListener { dialog -> dialog.dismiss() }
            .setOnConfirmClickListener { dialog ->
                dialog.dismiss()
                action()
            }
            .show()
    }

    /** Sends the action; the server's message is toasted and the list reloaded. */
    private fun act(action: Observable<String>) {
        action.bindUntilEvent(this, Lifecycle.Event.ON_DESTROY).subscribe(object : ToastObserver<String>(true) {
            override fun onNext(data: String) {
                // The reload follows the toast, so the order leaves or moves in the list only
                // after the server accepted the action.
                super.onNext(data)
                loadOrders()
            }
        })
    }

    /** The branch follows pagerNum of the reply: first page, a further page, or past the end. */
    private val observer = object : ToastObserver<BasePageInfo<List<Order>>>() {
        override fun onNext(data: BasePageInfo<List<Order>>) {
            // Example with pageCount 2: pagerNum 1 replaces the list, pagerNum 2 appends its rows,
            // and pagerNum 3 ends load-more. A pagerNum of 0 is also handled as a first page.
            if (data.pagerNum <= 1) {
                binding.refresh.isRefreshing = false
                adapter.setList(data.values)
                if (data.values.isNullOrEmpty()) binding.stateLayout.showEmpty() else binding.stateLayout.showContent()
                // Turns load-more off when the first page's rows do not fill the list.
                adapter.disableLoadMoreIfNotFullPage()
            } else if (data.pagerNum <= data.pageCount) {
                // A null values list on a further page adds nothing but still completes the
                // load-more.
                data.values?.let { adapter.addData(it) }
                adapter.completeLoadMore()
            } else {
                // Past the last page, load-more is ended, so scrolling requests no more pages.
                adapter.endLoadMore(true)
            }
        }

        override fun onError(e: Throwable) {
            super.onError(e)
            binding.refresh.isRefreshing = false
            // The error state replaces the screen only when nothing is shown; existing rows stay
            // after a failed reload.
            if (adapter.data.isEmpty()) binding.stateLayout.showError()
        }
    }

    object Factory {
        /**
         * Puts the status key into the arguments under TYPE, where status reads it lazily.
         */
        fun create(type: String): OrderListFragment = OrderListFragment().apply { arguments = bundleOf(TYPE to type) }
    }

    companion object {
        private const val TYPE = "type"

        /** Makes the list of one status key (StoreOrderKeys). */
        @JvmField
        val factory = Factory
    }
}
