/*
 * Edits the properties of a goods item. Each row shows a numbered title, the property's name, a
 * flow of its options, and inputs for adding a new option with a price. Changes go from the view
 * to the model: the flow's change listener and the add button both write the option list back into
 * the Property.
 */
package com.prilator.bgw.merchant.adapter.goods

import android.view.View
import android.widget.EditText
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilator.bgw.merchant.R
import com.prilator.bgw.merchant.adapter.base.MyBaseQuickAdapter
import com.prilator.bgw.merchant.data.goods.Options
import com.prilator.bgw.merchant.data.goods.Property
import app.util.ToastHelper
import com.prilator.bgw.merchant.widget.goods.GoodsOptionsFlow

class AddGoodsPropertyAdapter : MyBaseQuickAdapter<Property, BaseViewHolder>(R.layout.item_add_goods_property) {
    override fun convert(holder: BaseViewHolder, item: com.prilator.bgw.merchant.data.goods.Property) {

        // The title is a fixed label plus the 1-based absolute position; for example, position 0
        // shows 1.
        holder.setText(R.id.tv_name_title, "属性${holder.absoluteAdapterPosition + 1}")
            .setText(R.id.tv_name, item.name)
        holder.getView<View>(R.id.tv_delete).setOnClickListener {
            removeAt(holder.absoluteAdapterPosition)
        }

        val optionsView = holder.getView<GoodsOptionsFlow>(R.id.options)
        optionsView.setData(item.getOptions())
        optionsView.setOnDataChangedListener { item.setOptions(it) }

        holder.getView<View>(R.id.tv_add_options).setOnClickListener {
            val optionsEt = holder.getView<EditText>(R.id.et_options)
            val priceEt = holder.getView<EditText>(R.id.et_price)
            val options = optionsEt.text
            // An empty option name is rejected with a toast, and nothing is added.
            if (options.isEmpty()) {
                ToastHelper.showErrorToast(context.getString(R.string.input_goods_options))
                return@setOnClickListener
            }
            val priceStr = priceEt.text
            // The price falls back to 0.0 when it is blank or can't be parsed; for example, "12.5"
            // gives 12.5 and "abc" gives 0.0.
            val price = if (priceStr.isNotEmpty()) priceStr.toString().toDoubleOrNull() ?: 0.0 else 0.0
            val goodsOptions = Options(options.toString(), price)
            optionsView.addOption(goodsOptions)
            // Stores a new list with the option appended, so the model matches what the flow
            // shows.
            item.setOptions(item.getOptions() + goodsOptions)
            // Both inputs are cleared and focus returns to the name field, ready for the next
            // option.
            optionsEt.setText("")
            priceEt.setText("")
            optionsEt.requestFocus()
        }
    }


}
