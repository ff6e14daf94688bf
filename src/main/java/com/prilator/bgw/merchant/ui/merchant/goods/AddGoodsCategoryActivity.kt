/*
 * Lets the merchant create a goods category or edit one passed in the launching intent. start puts
 * the optional category into the intent; initData stores it in the view model and, when present,
 * fills the name and description fields. saveCategory sends the typed values through
 * updateGoodsBasicInfo and closes the screen when a result arrives. initData writes to mBinding,
 * which initContent assigns, so editing a category only works if initContent has already run.
 */
package com.prilator.bgw.merchant.ui.merchant.goods

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.databinding.AddGoodsCategoryBinding
import app.util.ToastHelper
import app.goods.GoodsViewModel
import com.blankj.utilcode.util.KeyboardUtils
import com.prilator.bgw.merchant.R
import com.prilator.bgw.merchant.data.goods.GoodsCategory
import com.prilator.bgw.merchant.net.retrofit.ToastObserver
import com.prilator.bgw.merchant.ui.BaseActivity
import com.trello.rxlifecycle4.android.lifecycle.kotlin.bindToLifecycle

class AddGoodsCategoryActivity : BaseActivity() {

    companion object {
        @JvmStatic
        fun start(context: Context, category: GoodsCategory? = null) {
            context.startActivity(Intent(context, AddGoodsCategoryActivity::class.java).apply {
                // NEW_TASK lets start be called with a context that is not an activity, and
                // CLEAR_TOP reuses an instance already in the task.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                putExtra("category", category)
            })
        }
    }

    private lateinit var mViewModel: GoodsViewModel

    override fun initData() {
        mViewModel = ViewModelProvider(this).get(GoodsViewModel::class.java)
        val category = intent.getParcelableExtra<GoodsCategory>("category")
        mViewModel.selectedCategory = category
        if (category == null) {
            setTitleRes(R.string.new_category)
        } else {
            setTitleRes(R.string.edit_category)

            mBinding.etName.setText(category.categoryName)
            mBinding.etDesc.setText(category.desc)
            // Puts the cursor after the existing name; a null name gives position 0.
            mBinding.etName.setSelection(category.categoryName?.length ?: 0)
        }
    }

    private lateinit var mBinding: AddGoodsCategoryBinding

    override fun initContent(savedInstanceState: Bundle?) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_add_goods_category)

        // Focus and keyboard are requested 800 ms later rather than straight away in initContent.
        mBinding.etName.postDelayed({
            mBinding.etName.requestFocus()
            KeyboardUtils.showSoftInput(mBinding.etName)
        }, 800)
        mBinding.fourthText.setOnClickListener {
            saveCategory()
        }
    }

    private fun saveCategory() {
        val name = mBinding.etName.text.toString()

        if (name.isEmpty()) {
            ToastHelper.show(getString(R.string.input_category_name))
            return
        }
        val desc = mBinding.etDesc.text.toString()
        // With no selected category, an empty string is passed as the id.
        val pkId = mViewModel.selectedCategory?.categoryId ?: ""
        // The request is disposed with the activity's lifecycle, and the screen closes only when
        // onNext delivers a result.
        mViewModel.updateGoodsBasicInfo(pkId, name, desc).bindToLifecycle(this).subscribe(object :
            ToastObserver<String>(true) {
            override fun onNext(data: String) {
                finish()
            }

        })
    }
}
