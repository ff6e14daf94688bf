/*
 * A bottom sheet that lets the user pick one goods category and hands it to a
 * CategoryChosenListener. The list is loaded from GoodsViewModel on each resume, and the selection
 * is kept in each item's isSelected flag, not in the adapter. The view model and adapter are
 * created in onViewCreated, which runs before onResume uses them. The button bound as cancelButton
 * delivers the selection and closes the sheet, confirmButton opens AddGoodsCategoryActivity, and
 * titleView closes the sheet without delivering anything.
 */
package com.prilator.bgw.merchant.ui.merchant.goods

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilator.bgw.merchant.R
import com.prilator.bgw.merchant.adapter.base.MyBaseQuickAdapter
import com.prilator.bgw.merchant.data.goods.GoodsCategory
import com.prilator.bgw.merchant.net.retrofit.ToastObserver
import app.databinding.ChooseGoodsCategoryDialogBinding
import app.goods.GoodsViewModel
import app.ui.common.DividerDecoration
import app.ui.common.SoftInputBottomSheet
import app.util.ToastHelper
import com.trello.rxlifecycle4.android.lifecycle.kotlin.bindUntilEvent

class ChooseCategoryDialog : SoftInputBottomSheet() {

    companion object {
        @JvmStatic
        fun newInstance(): ChooseCategoryDialog {
            val dialog = ChooseCategoryDialog()

            val args = Bundle()
            dialog.setArguments(args)

            return dialog
        }
    }

    /**
     * The listener is a plain field and is not stored in the arguments. A recreated dialog
     * therefore has none, and a choice made then is not delivered.
     */
    private var listener: CategoryChosenListener? = null
    private lateinit var mBinding: ChooseGoodsCategoryDialogBinding
    private lateinit var mViewModel: GoodsViewModel
    private lateinit var mAdapter: CategoryAdapter

    /**
     * The listener is assigned after show() but before any user click can reach the handler that
     * reads it.
     */
    fun showWithListener(manager: FragmentManager, listener: CategoryChosenListener) {
        super.show(manager, getTag())
        this.listener = listener
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        mBinding = DataBindingUtil.inflate<ChooseGoodsCategoryDialogBinding>(
            inflater,
            R.layout.layout_choose_goods_category_dialog,
            container,
            false
        )
        return mBinding.getRoot()
    }

    override fun onResume() {
        super.onResume()
        // Reloading here means a category added through confirmButton appears once the sheet
        // resumes. The subscription is disposed when the fragment is destroyed.
        mViewModel.getGoodsCategories().bindUntilEvent(this, Lifecycle.Event.ON_DESTROY)
            .subscribe(object : ToastObserver<List<GoodsCategory>>() {
                override fun onNext(data: List<GoodsCategory>) {
                    mAdapter.setList(data)
                }
            })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.titleView.setOnClickListener(View.OnClickListener { view1: View? -> dismissAllowingStateLoss() })
        // A selection is required. Without one, an error toast is shown and the sheet stays open.
        mBinding.cancelButton.setOnClickListener(View.OnClickListener { view1: View? ->
            val category = mAdapter.getSelectedCategory()
            if (category == null) {
                ToastHelper.showErrorToast(getString(R.string.please_choose_classify))
                return@OnClickListener
            }

            if (listener != null) {
                listener!!.onCategoryChosen(category)
            }

            dismissAllowingStateLoss()
        })
        mBinding.rvCategory.addItemDecoration(DividerDecoration(requireContext()))
        mAdapter = CategoryAdapter()
        mBinding.rvCategory.setAdapter(mAdapter)
        mBinding.confirmButton.setOnClickListener(View.OnClickListener {
            AddGoodsCategoryActivity.start(requireContext())
        })
        // ViewModelProvider(this) scopes the view model to this dialog, so it is not shared with
        // the host activity.
        mViewModel = ViewModelProvider(this).get(GoodsViewModel::class.java)
    }

    interface CategoryChosenListener {
        fun onCategoryChosen(category: GoodsCategory)
    }

    /**
     * Single-choice adapter: the checked state comes from each GoodsCategory's isSelected, so a
     * list passed to setList brings its own selection state.
     */
    class CategoryAdapter : MyBaseQuickAdapter<GoodsCategory, BaseViewHolder>(R.layout.item_choose_category) {
        override fun convert(holder: BaseViewHolder, item: GoodsCategory) {
            val textView = holder.getView<CheckedTextView>(R.id.tv_name)
            // The holder's current adapter position is read at click time, so a row moved after
            // binding still selects correctly.
            textView.setOnClickListener { view: View? -> setSelectedPosition(holder.getAdapterPosition()) }
            textView.text = item.categoryName
            textView.isChecked = item.isSelected
        }

        fun getSelectedCategory(): GoodsCategory? {
            // Returns the first flagged item, or null when nothing is selected or the list is
            // empty.
            return data.firstOrNull { it.isSelected }
        }

        // Marks only the item at the given position as selected
        private fun setSelectedPosition(pos: Int) {
            // For example, with three items and pos 1 the flags become false, true, false. A pos
            // of -1 clears them all.
            for ((index, item) in data.withIndex()) {
                item.isSelected = index == pos
            }

            // All rows are refreshed because the previously checked row could be anywhere in the
            // list.
            notifyItemRangeChanged(0, data.size)
        }

    }
}
