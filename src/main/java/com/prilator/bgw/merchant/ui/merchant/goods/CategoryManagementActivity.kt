/*
 * Shows the merchant's goods categories in a list that is reloaded from GoodsViewModel every time
 * the screen resumes. Tapping a row opens EditGoodsOfCategoryActivity for that category, and the
 * delete icon opens a confirmation dialog. Confirming that dialog sends the delete request and
 * removes the row only after the request succeeds. Rows can be dragged through an ItemTouchHelper.
 * Tapping nameText enters edit mode, and tapping the right-hand title text leaves it, so these two
 * click handlers must stay paired.
 */
package com.prilator.bgw.merchant.ui.merchant.goods

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.prilator.bgw.merchant.R
import com.prilator.bgw.merchant.adapter.goods.GoodsCategoryManageAdapter
import com.prilator.bgw.merchant.data.goods.GoodsCategory
import com.prilator.bgw.merchant.net.retrofit.ToastObserver
import com.prilator.bgw.merchant.ui.BaseActivity
import com.lambda.widget.BaseAlertDialog
import app.databinding.ActivityCategoryManagementBinding
import app.goods.GoodsViewModel
import app.ui.decoration.DragCallback
import app.ui.decoration.SpacingDecoration.SpacingBuilder
import com.trello.rxlifecycle4.android.lifecycle.kotlin.bindUntilEvent

class CategoryManagementActivity : BaseActivity() {

    companion object {
        @JvmStatic
        fun launch(context: Context) {
            val intent = Intent(context, CategoryManagementActivity::class.java)
            // NEW_TASK allows a non-activity context to start this screen, and CLEAR_TOP reuses an
            // existing instance by finishing the activities above it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            context.startActivity(intent)
        }
    }

    private lateinit var mBinding: ActivityCategoryManagementBinding
    private lateinit var mAdapter: GoodsCategoryManageAdapter

    /**
     * The view model is created on first access and scoped to this activity. ConfirmDeleteListener
     * also reaches it through its activity reference.
     */
    private val viewModel: GoodsViewModel by lazy {
        ViewModelProvider(this).get(GoodsViewModel::class.java)
    }

    override fun initContent(savedInstanceState: Bundle?) {
        setTitleRes(R.string.manage_category)
        mBinding = DataBindingUtil.setContentView<ActivityCategoryManagementBinding>(
            this,
            R.layout.activity_category_management
        )

        mAdapter = GoodsCategoryManageAdapter()
        mAdapter.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(
                baseAdapter: BaseQuickAdapter<*, *>, view: View, position: Int
            ) {
                when (view.id) {
                    R.id.iv_del -> {
                        // getItem can return null for a stale position. The null is passed
                        // through, and ConfirmDeleteListener then skips the request.
                        showDeleteConfirm(mAdapter.getItem(position))
                    }
                }
            }
        })
        mAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(
                baseAdapter: BaseQuickAdapter<*, *>, view: View, position: Int
            ) {
                EditGoodsOfCategoryActivity.launch(this@CategoryManagementActivity, mAdapter.getItem(position))
            }
        })

        mBinding.rvContent.adapter = mAdapter
        mBinding.rvContent.addItemDecoration(
            SpacingBuilder().setLeft(0.5f).build()
        )
        // Drag gestures on rvContent are handled by DragCallback, which works on the same adapter
        // that holds the list.
        val dragCallback = DragCallback(mAdapter)
        val itemTouchHelper = ItemTouchHelper(dragCallback)
        itemTouchHelper.attachToRecyclerView(mBinding.rvContent)

        mBinding.nameText.setOnClickListener {
            // With no categories, edit mode is never entered, so the bottom group stays visible
            // and no save text appears.
            if (mAdapter.data.isEmpty()) return@setOnClickListener
            mAdapter.toggleEditMode()
            // Entering edit mode hides the bottom group and puts the save label in the title bar's
            // right slot. onClick undoes both steps when that label is tapped.
            mBinding.groupBottom.visibility = View.GONE
            setRightTextRes(R.string.save)
        }

        mBinding.titleText.setOnClickListener {
            AddGoodsCategoryActivity.start(this)
        }
    }

    private fun showDeleteConfirm(item: GoodsCategory?) {
        BaseAlertDialog.Builder(this)
            .setTitle(getString(R.string.reminder))
            .setContent(getString(R.string.confirm_to_delete_this_category))
            .setOnCancelClickListener(DismissOnCancelListener)
            .setOnConfirmClickListener(ConfirmDeleteListener(this, item))
            .show()
    }

    override fun onClick(view: View) {
        super.onClick(view)
        // toggleEditMode flips the current state instead of setting it. This branch relies on the
        // nameText click having turned edit mode on first.
        if (view.id == R.id.tv_right) {
            mAdapter.toggleEditMode()
            mBinding.groupBottom.visibility = View.VISIBLE
            setRightText("")
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading in onResume makes categories added or edited in the launched screens appear on
        // return. bindUntilEvent disposes the subscription on destroy, and setList replaces the
        // whole list.
        viewModel.getGoodsCategories().bindUntilEvent(this, Lifecycle.Event.ON_DESTROY)
            .subscribe(object : ToastObserver<List<GoodsCategory>>() {
                override fun onNext(data: List<GoodsCategory>) {
                    mAdapter.setList(data)
                }
            })
    }

    /**
     * This is a stateless singleton because dismissing needs nothing beyond the dialog passed in.
     */
    object DismissOnCancelListener : BaseAlertDialog.Builder.OnCancelClickListener {
        override fun onCancel(di: DialogInterface) {
            di.dismiss()
        }
    }

    /**
     * It holds the activity so that, on success, it can reach the activity's view model and
     * adapter.
     */
    class ConfirmDeleteListener(
        private val activity: CategoryManagementActivity,
        private val category: GoodsCategory?,
    ) : BaseAlertDialog.Builder.OnConfirmClickListener {
        override fun onConfirm(di: DialogInterface) {
            di.dismiss()
            // When the category or its categoryId is null, the dialog simply closes and nothing is
            // sent.
            if (category != null) {
                category.categoryId?.let {
                    activity.viewModel.deleteCategoryGoods(it).bindUntilEvent(activity, Lifecycle.Event.ON_DESTROY)
                        .subscribe(object : ToastObserver<String>(true) {
                            override fun onNext(data: String) {
                                super.onNext(data)
                                // The row is removed only in onNext, so a failed request leaves
                                // the list unchanged.
                                activity.mAdapter.remove(category)
                            }
                        })
                }
            }
        }
    }


}
