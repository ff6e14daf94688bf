/*
 * Lets the merchant change the shop's address. The Store passed in by start is shown through data
 * binding. Tapping the address item opens LocationActivity, and the Address that comes back to
 * onActivityResult is copied into that store and the view is rebound. Tapping the status text
 * sends the store's address, door number and coordinates to StoreViewModel.editStoreInfo, and the
 * screen closes once the server returns the updated Store. initData reads mBinding, so it has to
 * run after initContent has inflated the layout.
 */
package com.prilator.bgw.merchant.ui.mine.setting

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.prilator.bgw.merchant.R
import com.prilator.bgw.merchant.data.Store
import com.prilator.bgw.merchant.data.address.Address
import app.databinding.ShopAddressBinding
import com.prilator.bgw.merchant.net.retrofit.ToastObserver
import app.merchant.service.StoreViewModel
import com.prilator.bgw.merchant.ui.BaseWhiteActivity
import com.prilator.bgw.merchant.ui.location.LocationActivity
import com.trello.rxlifecycle4.android.lifecycle.kotlin.bindUntilEvent

class ShopAddressActivity : BaseWhiteActivity() {

    private val viewModel by lazy { ViewModelProvider(this).get(StoreViewModel::class.java) }

    /**
     * Null when no store extra was sent; onActivityResult then creates an empty Store before
     * copying the picked address into it.
     */
    private var store: Store? = null
    private lateinit var mBinding: ShopAddressBinding

    override fun initData() {
        store = intent.getParcelableExtra("store")
        mBinding.store = store
    }

    override fun initContent(savedInstanceState: Bundle?) {
        super.initContent(savedInstanceState)
        setTitleRes(R.string.shop_address)
        mBinding = DataBindingUtil.setContentView<ShopAddressBinding>(
            this, R.layout.activity_my_shop_address
        )

        mBinding.itemAddress.setOnItemClickListener {
            LocationActivity.start(
                this,
                Address(store)
            )
        }
        mBinding.statusText.attach(mBinding.itemAddress.editTextTip)
        mBinding.statusText.setOnClickListener {
            // The fields are read when the user taps, so the values copied in most recently by
            // onActivityResult are the ones saved. The subscription is dropped at ON_DESTROY, and
            // finish runs only after a successful onNext.
            viewModel.editStoreInfo(
                address = store?.storeAddress,
                detailAddress = store?.doorNo,
                lng = store?.lng,
                lat = store?.lat
            )
                .bindUntilEvent(this@ShopAddressActivity, Lifecycle.Event.ON_DESTROY)
                .subscribe(object : ToastObserver<Store>() {
                    override fun onNext(data: Store) {
                        super.onNext(data)
                        finish()
                    }
                })
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results tagged 0 or REQUEST_CODE are both handled as a picked location.
        if (requestCode == 0 || requestCode == REQUEST_CODE) {
            val address: Address? = data?.getParcelableExtra("address")
            if (null == store) {
                store = Store()
            }
            store?.copy(address)
            // Re-evaluates every binding expression so the view shows the address fields copied
            // into the store.
            mBinding.invalidateAll()
        }
    }

    companion object {

        const val REQUEST_CODE = 10001

        @JvmStatic
        fun start(context: Activity, bean: Store?) {
            val intent = Intent(context, ShopAddressActivity::class.java)
            intent.putExtra("store", bean)
            context.startActivityForResult(intent, REQUEST_CODE)
        }

    }

}
