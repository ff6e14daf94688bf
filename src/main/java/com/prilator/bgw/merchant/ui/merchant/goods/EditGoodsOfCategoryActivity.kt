/*
 * A screen for batch-managing the goods of one category passed in as a parcelable. The goods are
 * listed with checkboxes and can be reordered by dragging. Goods can be marked selling or not
 * selling, given a sales time, or deleted. Every batch action first reads the adapter's selection
 * and stops with a toast when it is empty. After a status change or a delete succeeds, the screen
 * clears check-all and reloads the page, and it also reloads on every onResume. initContent must
 * have set up binding and adapter before onResume, because loadGoods uses both.
 */
package com.prilator.bgw.merchant.ui.merchant.goods

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.PopupWindow

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper

import app.databinding.EditGoodsOfCategoryBinding
import app.databinding.GoodsMoreMenuBinding
import app.goods.GoodsViewModel
import app.ui.decoration.DragCallback
import app.ui.decoration.SpacingDecoration.SpacingBuilder
import app.util.ToastHelper

import com.prilator.bgw.merchant.R
import com.prilator.bgw.merchant.adapter.goods.EditGoodsOfCategoryAdapter
import com.prilator.bgw.merchant.data.goods.Goods
import com.prilator.bgw.merchant.data.goods.GoodsCategory
import com.prilator.bgw.merchant.data.goods.GoodsPageInfo
import com.prilator.bgw.merchant.net.retrofit.DialogObserver
import com.prilator.bgw.merchant.net.retrofit.ToastObserver
import com.prilator.bgw.merchant.ui.BaseActivity
import com.lambda.widget.BaseAlertDialog
import com.lambda.widget.util.PopupUtil

import com.trello.rxlifecycle4.android.lifecycle.kotlin.bindUntilEvent

import java.util.Collections

class EditGoodsOfCategoryActivity : BaseActivity() {

    private lateinit var adapter: EditGoodsOfCategoryAdapter
    private lateinit var viewModel: GoodsViewModel
    /**
     * Stays null if the extra is missing, and then every load passes a null category id.
     */
    private var category: GoodsCategory? = null

    companion object Launcher {
        @JvmStatic
        fun launch(context: Context, goodsCategory: GoodsCategory) {
            val intent = Intent(context, EditGoodsOfCategoryActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.putExtra("category", goodsCategory)
            context.startActivity(intent)
        }
    }

    override fun initData() {

        category = intent.getParcelableExtra("category")
        setTitleText(category?.categoryName)
        viewModel = ViewModelProvider(this).get(GoodsViewModel::class.java)
    }

    /**
     * Each result replaces the whole adapter list rather than appending to it. Check-all is
     * unticked first, and that fires its listener only if it was ticked.
     */
    private fun loadGoods(categoryId: String?) {
        viewModel.loadStoreGoodsPage(categoryId)
            .bindUntilEvent(this, Lifecycle.Event.ON_DESTROY)
            .subscribe(object : ToastObserver<GoodsPageInfo>() {
                override fun onNext(data: GoodsPageInfo) {
                    binding.cbCheckAll.isChecked = false
                    adapter.setList(data.commodityList)
                }
            })
    }

    private lateinit var binding: EditGoodsOfCategoryBinding
    override fun initContent(savedInstanceState: Bundle?) {

        setRightTextRes(R.string.save)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_goods_of_category)

        adapter = EditGoodsOfCategoryAdapter()

        binding.rvContent.adapter = adapter
        binding.rvContent.addItemDecoration(
            SpacingBuilder().setLeft(0.5F).build()
        )

        // Dragging is handled by DragCallback wrapping the adapter, so reordering acts on the
        // adapter's own rows.
        val callback = DragCallback(adapter)
        val itemTouchHelper = ItemTouchHelper(callback)
        itemTouchHelper.attachToRecyclerView(binding.rvContent)

        // Ticking or unticking selects or deselects every row. Programmatic unchecks in loadGoods
        // and the success handlers go through here too.
        binding.cbCheckAll.setOnCheckedChangeListener { buttonView, isChecked ->
            adapter.setAllSelected(isChecked)
        }
        // tvDesc sends "NO_SELLING" and tvEmpty sends "SELLING" for the selected goods.
        binding.tvDesc.setOnClickListener {
            updateSalesStatus("NO_SELLING")
        }
        binding.tvEmpty.setOnClickListener {
            updateSalesStatus("SELLING")
        }
        binding.tvMore.setOnClickListener {
            showMoreMenu()
        }
    }

    /**
     * The status string is passed through unchanged together with the selected goods. A waiting
     * dialog shows while the request runs, and success resets check-all and reloads the same
     * category.
     */
    private fun updateSalesStatus(status: String) {

        val list = collectSelectedGoods()
        if (list.isEmpty()) {
            ToastHelper.showErrorToast(getString(R.string.please_choose_goods))
            return
        }
        viewModel.updateCommodityStatus(status, list)
            .bindUntilEvent(this, Lifecycle.Event.ON_DESTROY)
            .subscribe(object : DialogObserver<String>(this, R.string.waiting) {
                override fun onNext(data: String) {
                    super.onNext(data)
                    binding.cbCheckAll.isChecked = false
                    loadGoods(category?.categoryId)
                }
            })
    }

    /**
     * A height of -1 is the layout value for match-parent. The popup is anchored at the top, with
     * x taken from tvMore's left edge and y fixed at 200.
     */
    private fun showMoreMenu() {

        val moreMenu =
            PopupUtil.Builder(this)
                .setHeight(-1)
                .setContentView(R.layout.layout_goods_more_menu)
                .setOnViewCreatedListener(object : PopupUtil.Builder.OnViewCreatedListener {
                    override fun onViewCreated(popupWindow: PopupWindow, contentView: View) {

                        val menuBinding = DataBindingUtil.bind<GoodsMoreMenuBinding>(contentView)
                        menuBinding?.menuTitle?.setOnClickListener {
                            popupWindow.dismiss()

                            val list = collectSelectedGoods()
                            if (list.isEmpty()) {
                                ToastHelper.showErrorToast(getString(R.string.please_choose_goods))
                                return@setOnClickListener
                            }

                            // Every id is followed by a comma
                            SetSalesTimeActivity.Launcher.start(
                                this@EditGoodsOfCategoryActivity,
                                buildString {
                                    // Two goods with ids 3 and 7 give "3,7,".
                                    for (goods in list) {
                                        append(goods.id)
                                        append(",")
                                    }
                                })
                        }

                        // The popup is dismissed before the selection check, so an empty selection
                        // still closes the menu.
                        menuBinding?.menuSubtitle?.setOnClickListener {
                            popupWindow.dismiss()

                            val list = collectSelectedGoods()
                            if (list.isEmpty()) {
                                ToastHelper.showErrorToast(getString(R.string.please_choose_goods))
                                return@setOnClickListener
                            }

                            showDeleteConfirm(list)
                        }
                    }
                })
                .hack(false)
                .create()

        moreMenu.showAtLocation(binding.tvMore, Gravity.TOP, binding.tvMore.left, 200)
    }

    /**
     * Holds no state, so one instance serves every confirm dialog.
     */
    private object DismissCancelListener : BaseAlertDialog.Builder.OnCancelClickListener {
        override fun onCancel(dialog: DialogInterface) {
            dialog.dismiss()
        }
    }

    /**
     * The selection list is captured when the menu item is clicked. Rows toggled while the dialog
     * is open do not change what gets deleted.
     */
    private fun showDeleteConfirm(list: List<Goods>) {
        BaseAlertDialog.Builder(this)
            .setTitle(getString(R.string.reminder))
            .setContent(getString(R.string.confirm_to_delete_goods))
            .setOnCancelClickListener(DismissCancelListener)
            .setOnConfirmClickListener(object : BaseAlertDialog.Builder.OnConfirmClickListener {
                override fun onConfirm(dialog: DialogInterface) {
                    dialog.dismiss()

                    viewModel.deleteGoods(list)
                        .bindUntilEvent(this@EditGoodsOfCategoryActivity, Lifecycle.Event.ON_DESTROY)
                        .subscribe(object : DialogObserver<String>(
                            this@EditGoodsOfCategoryActivity,
                            R.string.waiting
                        ) {
                            override fun onNext(data: String) {
                                super.onNext(data)
                                binding.cbCheckAll.isChecked = false
                                loadGoods(category?.categoryId)
                            }
                        })
                }
            })
            .show()
    }

    /**
     * Returns what the adapter reports as selected, except that an empty result is swapped for the
     * shared immutable empty list.
     */
    private fun collectSelectedGoods(): List<Goods> {
        val list = adapter.selectedGoods
        if (list.isEmpty()) {
            return Collections.emptyList()
        }
        return list
    }

    /**
     * Reloading here also refreshes the list when returning from another screen, such as the
     * sales-time screen.
     */
    override fun onResume() {
        super.onResume()
        loadGoods(category?.categoryId)
    }
}
