/*
 * Goods management view that fills BaseGoodsView's two lists: categories on one side and goods in
 * the chosen category on the other. Each list gets a footer, one opening a dialog to add a
 * category and one starting the add-goods screen. Tapping a goods row opens an editor chosen by
 * the store type held in PrefsStore. bindLifecycle passes the owners to the goods adapter;
 * currentCategory reads the category adapter's selection, which is null when nothing is selected.
 */
package com.prilator.bgw.merchant.widget.goods

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import com.prilator.bgw.merchant.adapter.goods.GoodsAdapter
import com.prilator.bgw.merchant.adapter.goods.GoodsCategoryAdapter
import com.prilator.bgw.merchant.data.goods.GoodsCategory
import com.prilator.bgw.merchant.ui.merchant.goods.AddGoodsActivity
import com.prilator.bgw.merchant.ui.merchant.goods.AddGoodsCategoryDialog
import com.prilator.bgw.merchant.ui.merchant.goods.EditGoodsActivity
import com.prilator.bgw.merchant.ui.merchant.goods.EditGroupBuyGoodsActivity
import app.databinding.GoodsCategoryFooterBinding
import app.databinding.LayoutAddGoodsFooterBinding
import app.util.PrefsStore

class DefaultGoodsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : BaseGoodsView(context, attrs, defStyle) {
    /**
     * rvCategory is already set here because BaseGoodsView's constructor runs before this property
     * initializer.
     */
    private val categoryAdapter = GoodsCategoryAdapter(rvCategory)
    private val goodsAdapter = GoodsAdapter()

    val currentCategory: GoodsCategory?
        get() = categoryAdapter.getSelectedItem()

    fun bindLifecycle(
        lifecycleOwner: LifecycleOwner?,
        viewModelStoreOwner: ViewModelStoreOwner?
    ) {
        // The non-null assertions throw on a null owner. The store owner is assigned first, so if
        // only lifecycleOwner is null, the store owner is still set.
        goodsAdapter.viewModelStoreOwner = viewModelStoreOwner!!
        goodsAdapter.lifecycleOwner = lifecycleOwner!!
    }

    init {
        val binding = GoodsCategoryFooterBinding.inflate(LayoutInflater.from(context))

        binding.root.setOnClickListener {
            AddGoodsCategoryDialog.newInstance().show(supportFragmentManager)
        }
        categoryAdapter.addFooterView(binding.root)
        val addGoodsFooterBinding = LayoutAddGoodsFooterBinding.inflate(LayoutInflater.from(context))
        addGoodsFooterBinding.root.setOnClickListener(
            AddGoodsClickListener(
                context
            )
        )
        goodsAdapter.addFooterView(addGoodsFooterBinding.root)
        // The position indexes the goods items, and the item's id is what the editor receives.
        goodsAdapter.setOnItemClickListener { _, _, position ->
            // Store type 2 edits goods with the group-buy editor
            if (PrefsStore.getInt("STORE_TYPE")==2){
                // Any other stored value, including other store types, opens the standard
                // EditGoodsActivity instead.
                EditGroupBuyGoodsActivity.start(context,goodsAdapter.getItem(position).id)
            }else{
                EditGoodsActivity.launch(context, goodsAdapter.getItem(position).id)
            }

        }
        // The adapters are handed to the base view only after their footers and click listener are
        // attached.
        setAdapters(categoryAdapter, goodsAdapter)
    }

    /**
     * Holds the view's context and starts AddGoodsActivity on each click, whichever view was
     * clicked.
     */
    class AddGoodsClickListener(val context: Context) : View.OnClickListener {
        override fun onClick(v: View?) {
            AddGoodsActivity.start(context)
        }
    }
}
