/*
 * Lets the user build a list of goods properties, each a name plus one or more options carrying a
 * number read from the price field, and hands the list back to the caller. One Property object is
 * bound to the layout. The add-option button appends to the binding's options view and copies that
 * list into property. addProperty validates property, appends a clone to the adapter and resets
 * the form. The incoming list is read from the "data" extra, and the adapter's list goes back
 * under that same key with RESULT_OK on save or back. initContent must run before initData and
 * getIgnoredTouchViews, since both use lateinit fields it sets.
 */
package com.prilator.bgw.merchant.ui.merchant.goods

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.KeyboardUtils
import com.prilator.bgw.merchant.R
import com.prilator.bgw.merchant.adapter.goods.AddGoodsPropertyAdapter
import com.prilator.bgw.merchant.data.goods.Options
import com.prilator.bgw.merchant.data.goods.Property
import com.prilator.bgw.merchant.ui.BaseActivity
import com.lambda.widget.SimpleTextWatcher
import app.databinding.ActivityAddGoodsPropertyBinding
import app.util.ToastHelper

class AddGoodsPropertyActivity : BaseActivity() {

    private lateinit var binding: ActivityAddGoodsPropertyBinding
    private lateinit var adapter: AddGoodsPropertyAdapter

    private var property = Property()

    override fun getIgnoredTouchViews(): List<View> = mutableListOf<View>(binding.tvAddOptions, binding.tvAddProperty)

    override fun initData() {
        // Preloads properties passed under "data". With no extra, the adapter keeps its empty
        // list. This uses adapter, so initContent must already have run.
        val oldList = intent.getParcelableArrayListExtra<Property>("data")
        oldList?.let {
            adapter.setList(it)
        }
    }

    override fun initContent(savedInstanceState: Bundle?) {
        setTitleRes(R.string.spec)
        setRightTextRes(R.string.save)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_goods_property)
        binding.property = property

        binding.etCategory.postDelayed({
            binding.etCategory.requestFocus()
            KeyboardUtils.showSoftInput(binding.etCategory)
        }, 800)
        // 添加选项及价格
        binding.tvAddOptions.setOnClickListener {
            val options = binding.etOptions.text
            if (options.isEmpty()) {
                ToastHelper.showErrorToast(getString(R.string.input_goods_options))
                return@setOnClickListener
            }
            // Empty or unparsable text becomes 0.0: "12.5" gives 12.5, while "abc" gives 0.0.
            val stockStr = binding.etPrice.text.toString()
            val stockCount = if (stockStr.isNotEmpty()) {
                stockStr.toDoubleOrNull() ?: 0.0
            } else {
                0.0
            }
            binding.options.addOption(
                Options(
                    options.toString(),
                    stockCount
                )
            )
            // Replaces property's options with the whole list held by the options view, so the two
            // match after each add.
            property.setOptions(binding.options.data)
            // 保存后清空
            binding.etOptions.setText("")
            binding.etPrice.setText("")
            binding.etOptions.requestFocus()
        }

        bindBoldWatchers(
            binding.etCategory,
            binding.etOptions
        )

        adapter = AddGoodsPropertyAdapter()
        binding.rvProperties.adapter = adapter

        binding.tvAddProperty.setOnClickListener { addProperty() }
    }

    // 绑定可加粗的 view
    private fun bindBoldWatchers(vararg views: TextView) {
        for (view in views) {
            view.addTextChangedListener(BoldTextWatcher(view))
        }
    }

    class BoldTextWatcher(private val view: TextView) : SimpleTextWatcher() {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // The field is drawn fake-bold while it has content, and normal again once it is
            // cleared.
            val isEmpty = s.isNullOrEmpty()
            view.paint.isFakeBoldText = !isEmpty
        }
    }

    private fun addProperty(): Boolean {
        if (property.name.isEmpty()) {
            ToastHelper.showErrorToast(getString(R.string.input_property_name))
            KeyboardUtils.showSoftInput(binding.etCategory)
            return false
        }
        if (property.getOptions().isEmpty()) {
            ToastHelper.showErrorToast(getString(R.string.input_goods_options))
            KeyboardUtils.showSoftInput(binding.etOptions)
            return false
        }

        // The clone goes into the list because property itself stays bound to the layout and is
        // cleared and reused for the next entry.
        adapter.addData(property.clone())
        property.clear()
        binding.options.clearOptions()
        binding.invalidateAll()
        binding.etCategory.requestFocus()
        return true
    }

    override fun onBackPressed() {
        // super is not called, so back returns the current list as RESULT_OK, the same as save.
        returnResult()
    }

    override fun onClick(v: View) {
        super.onClick(v)
        if (v.id == R.id.tv_right) {
            // A blank form with at least one listed property saves the list as it is. Otherwise
            // the form is added first, and a failed add shows this toast after addProperty's own.
            if (property.isRequiredAllEmpty && adapter.data.isNotEmpty()) {
                returnResult()
                return
            }
            if (addProperty()) {
                returnResult()
            } else {
                ToastHelper.showErrorToast(getString(R.string.input_property_info))
            }
        }
    }

    private fun returnResult() {
        // Writes onto the launching intent under the same "data" key that initData read.
        intent.putParcelableArrayListExtra("data", adapter.data as ArrayList<out Parcelable>)
        setResult(RESULT_OK, intent)
        finish()
    }

}
