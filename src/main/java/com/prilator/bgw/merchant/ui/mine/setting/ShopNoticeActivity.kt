/*
 * Lets the merchant edit the shop notice and save it. start passes the current notice as an intent
 * extra, and initData puts it in the input with the cursor at its end. After a short delay,
 * initData focuses the input and opens the keyboard. Tapping countText sends non-empty text
 * through StoreViewModel.editStoreInfo and closes the screen once the updated Store arrives.
 * initData reads mBinding, so initContent must have run first.
 */
package com.prilator.bgw.merchant.ui.mine.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import app.databinding.ShopNoticeBinding
import app.merchant.service.StoreViewModel
import app.util.ToastHelper
import com.blankj.utilcode.util.KeyboardUtils
import com.prilator.bgw.merchant.R
import com.prilator.bgw.merchant.data.Store
import com.prilator.bgw.merchant.net.retrofit.ToastObserver
import com.prilator.bgw.merchant.ui.BaseWhiteActivity
import com.trello.rxlifecycle4.android.lifecycle.kotlin.bindUntilEvent

class ShopNoticeActivity : BaseWhiteActivity() {
    companion object {
        @JvmStatic
        fun start(context: Context, notice: String?) {
            val intent = Intent(context, ShopNoticeActivity::class.java)
            // NEW_TASK lets start be called from a non-Activity Context, and CLEAR_TOP closes any
            // activities above an existing instance of this screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("notice", notice)
            context.startActivity(intent)
        }
    }

    private val viewModel by lazy { ViewModelProvider(this).get(StoreViewModel::class.java) }

    private lateinit var mBinding: ShopNoticeBinding

    override fun initContent(savedInstanceState: Bundle?) {
        super.initContent(savedInstanceState)
        setTitleRes(R.string.shop_notice)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_shop_notice)
        mBinding.countText.setOnClickListener {
            val notice = mBinding.etBulletin.text.toString()
            // An empty notice is never sent: the error toast shows and focus returns to the input.
            if (notice.isEmpty()) {
                ToastHelper.showErrorToast(getString(R.string.input_shop_notice))
                mBinding.etBulletin.etContent.requestFocus()
                return@setOnClickListener
            }
            // The request is dropped at ON_DESTROY, so finish is never called on a destroyed
            // screen. On failure, ToastObserver handles the error and the screen stays open.
            viewModel.editStoreInfo(notice = notice).bindUntilEvent(this, Lifecycle.Event.ON_DESTROY)
                .subscribe(object : ToastObserver<Store>() {
                    override fun onNext(data: Store) {
                        super.onNext(data)
                        finish()
                    }
                })
        }
    }

    override fun initData() {
        super.initData()
        val notice = intent.getStringExtra("notice")
        mBinding.etBulletin.etContent.apply {
            setText(notice)
            setSelection(text.length)
            // Focus the input and show the keyboard once the view is laid out
            postDelayed({
                requestFocus()
                KeyboardUtils.showSoftInput()
            }, 500L)
        }
    }
}
