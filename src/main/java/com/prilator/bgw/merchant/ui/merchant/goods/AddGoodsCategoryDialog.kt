/*
 * Dialog for adding a category by name alone. Confirm checks that the name is not empty, then
 * calls updateGoodsBasicInfo with an empty description and no id argument. The subscription lives
 * until the dialog's ON_DESTROY; a result hides the keyboard and closes the dialog.
 */
package com.prilator.bgw.merchant.ui.merchant.goods

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import app.databinding.LayoutAddGoodsCategoryDialogBinding
import app.util.ToastHelper
import app.goods.GoodsViewModel
import com.blankj.utilcode.util.KeyboardUtils
import com.prilator.bgw.merchant.R
import com.prilator.bgw.merchant.net.retrofit.DialogObserver
import com.lambda.widget.BaseDialog
import com.trello.rxlifecycle4.android.lifecycle.kotlin.bindUntilEvent

class AddGoodsCategoryDialog : BaseDialog() {

    companion object {
        @JvmStatic
        fun newInstance(): AddGoodsCategoryDialog {
            val args = Bundle()
            val fragment = AddGoodsCategoryDialog()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * viewModels() scopes this instance to the dialog fragment, so it is not the view model held
     * by the hosting activity.
     */
    private val viewModel: GoodsViewModel by viewModels()

    private lateinit var mBinding: LayoutAddGoodsCategoryDialogBinding
    override fun setContentView(): Int {
        return R.layout.layout_add_goods_category_dialog
    }


    override fun initView(view: View) {
        mBinding = LayoutAddGoodsCategoryDialogBinding.bind(view)

        KeyboardUtils.showSoftInput(mBinding.etCategory)
        mBinding.cancelText.setOnClickListener {
            // dismissAllowingStateLoss does not throw if the host has already saved its state.
            dismissAllowingStateLoss()
        }
        mBinding.confirmText.setOnClickListener {
            saveCategory()
        }
    }

    private fun saveCategory() {

        val name = mBinding.etCategory.text.toString()

        if (name.isEmpty()) {
            ToastHelper.show(getString(R.string.input_category_name))
            return
        }

        // The id is left to the parameter's default in updateGoodsBasicInfo.
        viewModel.updateGoodsBasicInfo(name = name, desc = "")
            .bindUntilEvent(this, Lifecycle.Event.ON_DESTROY).subscribe(object : DialogObserver<String>(
                requireActivity(),
                R.string.waiting,
                true
            ) {
                // super.onNext keeps DialogObserver's own handling. The keyboard is hidden before
                // dismissing so it does not stay open over the activity.
                override fun onNext(data: String) {
                    super.onNext(data)
                    KeyboardUtils.hideSoftInputByToggle(requireActivity())
                    dismissAllowingStateLoss()
                }
            })
    }
}
