/*
 * Shows a store's operations page: it fetches store details whenever the fragment resumes or the
 * user swipes to refresh, and binds the result into the data-bound layout. Calls must come in
 * order: onCreateView creates the binding, onViewCreated wires the click listeners and creates the
 * view model, and onResume starts the first fetch. Most rows open another activity. The withdraw
 * row first checks the loaded store's pay-password and bank-card state, and STORE_TYPE from
 * PrefsStore decides whether the staff row is shown.
 */
package app.store.operations

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.databinding.StoreOperationsBinding
import app.merchant.service.StoreViewModel
import app.util.PrefsStore
import app.util.ToastHelper
import com.prilator.bgw.merchant.R
import com.prilator.bgw.merchant.data.Store
import com.prilator.bgw.merchant.data.wallet.Wallet
import com.prilator.bgw.merchant.net.retrofit.ToastObserver
import com.prilator.bgw.merchant.ui.comment.CustomerCommentActivity
import com.prilator.bgw.merchant.ui.merchant.goods.GoodsManagementActivity
import com.prilator.bgw.merchant.ui.merchant.stocking.StockListActivity
import com.prilator.bgw.merchant.ui.staff.StaffManagementActivity
import com.prilator.bgw.merchant.ui.statistics.BusinessDataActivity
import com.prilator.bgw.merchant.ui.wallet.AddBankCardActivity
import com.prilator.bgw.merchant.ui.wallet.SetPayPwdActivity
import com.prilator.bgw.merchant.ui.wallet.WithdrawActivity
import com.lambda.widget.BaseLazyFragment

class StoreOperationsFragment : BaseLazyFragment() {

    /**
     * Stays null until the first fetch succeeds; the withdraw flow does nothing while it is null.
     */
    private var store: Store? = null
    private lateinit var viewModel: StoreViewModel
    private lateinit var binding: StoreOperationsBinding

    private fun loadStore() {
        viewModel.fetchStoreDetail()
            .compose(mLifecycleProvider.bindToLifecycle())
            .subscribe(object : ToastObserver<Store>() {
                override fun onNext(data: Store) {
                    // The refresh spinner is stopped on success and in onError, so a failed fetch
                    // does not leave it spinning.
                    binding.swipe.isRefreshing = false
                    store = data
                    // Setting the binding variable lets the layout's expressions show the new
                    // store.
                    binding.store = store
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    binding.swipe.isRefreshing = false
                }
            })
    }

    private fun onWithdrawClick() {
        // The local copy is smart-cast to non-null for the checks below.
        val store = store ?: return

        if (!store.isPayPwdSet) {
            ToastHelper.showErrorToast(getString(R.string.set_pay_pwd_first))
            // The second argument is false on this path, and the third tells the screen whether a
            // bank account is still missing.
            SetPayPwdActivity.Launcher.start(
                requireActivity(),
                this.store?.isPayPwdSet ?: false,
                TextUtils.isEmpty(this.store?.bankAccount)
            )
            return
        }

        // Store type 4 may withdraw without a bound bank card
        if (TextUtils.isEmpty(this.store?.bankAccount)
            && PrefsStore.getInt("STORE_TYPE") != 4
        ) {
            AddBankCardActivity.Launcher.start(requireActivity())
            return
        }

        // The Wallet is built from the store loaded most recently.
        WithdrawActivity.Launcher.start(
            requireContext(),
            Wallet(this.store)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.swipe.setOnRefreshListener { loadStore() }
        binding.remarkText.setOnClickListener { onWithdrawClick() }
        binding.stockText.setOnClickListener { GoodsManagementActivity.Launcher.start(requireContext()) }
        binding.subtitleText.setOnClickListener { BusinessDataActivity.Launcher.start(requireContext()) }
        binding.priceText.setOnClickListener { CustomerCommentActivity.Launcher.launch(requireContext()) }
        binding.saleText.setOnClickListener { StaffManagementActivity.Launcher.start(requireContext()) }
        binding.salesText.setOnClickListener { StockListActivity.Launcher.launch(requireContext()) }

        val storeType = PrefsStore.getInt("STORE_TYPE")
        // The row is shown only when STORE_TYPE is 2 or 3; any other value hides it.
        binding.staffRow.visibility =
            if (storeType == 2 || storeType == 3) View.VISIBLE else View.GONE

        // This must run before onResume calls loadStore, or the lateinit access throws; the
        // listeners above read viewModel only when they fire, so the later assignment is fine for
        // them.
        viewModel = ViewModelProvider(this).get(StoreViewModel::class.java)
    }

    override fun onResume() {
        super.onResume()
        // The details are fetched again on every resume, including when the user returns from any
        // activity this fragment opened.
        loadStore()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding has to exist before onViewCreated, which reads it right away.
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_store_operations,
            container, false
        )
        return binding.root
    }

    companion object {

        @JvmStatic
        fun newInstance(): StoreOperationsFragment {
            // The arguments bundle is empty; this fragment takes no parameters.
            val fragment = StoreOperationsFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }
}
