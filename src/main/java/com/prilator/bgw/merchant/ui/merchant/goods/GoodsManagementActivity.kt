/*
 * Shows a store's labels, categories and goods, all fetched by loadGoods through
 * GoodsViewModel.loadStoreGoodsPage. A load with no category id refreshes the whole page,
 * including the swipe spinner and the loading, empty or error state. A load for one category only
 * replaces that category's goods in goodsView. The label bar sets keyword and the category list
 * sets categoryId, while sortType is a third filter that SearchGoodsActivity fills with its query.
 * After the first pause, shouldRefresh makes every return to the screen reload the last chosen
 * category.
 */
package com.prilator.bgw.merchant.ui.merchant.goods

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import app.databinding.ActivityGoodsManagementBinding
import app.goods.GoodsViewModel
import com.trello.rxlifecycle4.android.lifecycle.kotlin.bindUntilEvent
import app.util.PrefsStore
import com.prilator.bgw.merchant.R
import com.prilator.bgw.merchant.data.goods.GoodsLabel
import com.prilator.bgw.merchant.data.goods.GoodsPageInfo
import com.prilator.bgw.merchant.net.retrofit.ToastObserver
import com.prilator.bgw.merchant.ui.BaseActivity
import com.prilator.bgw.merchant.widget.goods.BaseGoodsView
import com.prilator.bgw.merchant.widget.goods.GoodsLabelView

open class GoodsManagementActivity : BaseActivity() {

    lateinit var mBinding: ActivityGoodsManagementBinding
    private var categoryId: String? = null
    /**
     * Stays true until the first onPause; from then on every onResume reloads.
     */
    private var shouldRefresh = true   //是否已刷新过

    val viewModel: GoodsViewModel by lazy {
        ViewModelProvider(this).get(GoodsViewModel::class.java)
    }

    /**
     * The type of the chosen label; it starts empty and is sent with every load.
     */
    private var keyword: String? = ""
    /**
     * Public so the search subclass can write its query here; it is sent with every load.
     */
    var sortType: String = ""

    override fun initData() {
        loadGoods()
        shouldRefresh = true
    }

    override fun initContent(savedInstanceState: Bundle?) {
        setTitleRes(R.string.goods_manage)
        setRightImage(R.drawable.ico_search_ondark)

        mBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_goods_management)

        // The loading state stays until a store-wide load succeeds or fails.
        mBinding.stateLayout.showLoading()

        // Pull-to-refresh reloads the whole store rather than the saved categoryId, so both the
        // success and the error path stop the spinner.
        mBinding.swipe.setOnRefreshListener {
            loadGoods()
        }

        mBinding.labelView.setOnItemSelectedListener(object : GoodsLabelView.ItemSelectedListener {
            override fun onItemSelected(item: GoodsLabel) {
                // The label's type becomes the keyword, and a store-wide reload replaces labels
                // and categories as well as goods.
                keyword = item.type
                loadGoods()
            }
        })

        mBinding.goodsView.setCategoryChangeListener(object : BaseGoodsView.CategoryChangeListener {
            override fun onCategoryChanged(categoryId: String?) {
                // Saved so that onResume can reload the same category later.
                this@GoodsManagementActivity.categoryId = categoryId
                loadGoods(categoryId)
            }
        })
        mBinding.goodsView.bindLifecycle(this, this)
        mBinding.goodsView.setFragmentManager(supportFragmentManager)

        mBinding.priceText.setOnClickListener {
            CategoryManagementActivity.launch(this@GoodsManagementActivity)
        }

        mBinding.countText.setOnClickListener {
            // Does nothing while no category is current.
            mBinding.goodsView.currentCategory?.let { data ->
                EditGoodsOfCategoryActivity.launch(this@GoodsManagementActivity, data)
            }
        }

        mBinding.titleText.setOnClickListener {
            // A stored STORE_TYPE of 2 opens the group-buy form; any other value opens the regular
            // form.
            if (PrefsStore.getInt("STORE_TYPE") == 2) {
                AddGroupBuyGoodsActivity.start(this@GoodsManagementActivity)
            } else {
                AddGoodsActivity.start(this@GoodsManagementActivity)
            }
        }
    }

    /**
     * The default "" means a store-wide load: loadGoods("7") only calls updateCommodities("7",
     * list), while loadGoods() also sets the spinner, the state view, the labels and the
     * categories.
     */
    open fun loadGoods(categoryId: String? = "") {
        viewModel.loadStoreGoodsPage(categoryId, sortType, keyword)
            .bindUntilEvent(this, Lifecycle.Event.ON_DESTROY)
            .subscribe(object : ToastObserver<GoodsPageInfo>() {
                override fun onNext(data: GoodsPageInfo) {
                    // This categoryId is the function parameter, not the field, so a category load
                    // never touches the spinner or the state layout.
                    if (!categoryId.isNullOrEmpty()) {

                        mBinding.goodsView.updateCommodities(categoryId, data.commodityList)
                        return
                    }

                    mBinding.swipe.isRefreshing = false
                    // An empty or null goods list shows the empty view, but labels and categories
                    // below are still set.
                    if (data.commodityList.isNullOrEmpty()) {
                        mBinding.stateLayout.showEmpty()
                    } else {
                        mBinding.stateLayout.showContent()
                    }

                    mBinding.labelView.setData(data.labels)
                    mBinding.goodsView.setData(data.categoryList, data.commodityList)

                }

                // A failed store-wide load stops the spinner and shows the error view.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    // A failed category load gets only the base observer's handling, and the page
                    // state stays as it was.
                    if (categoryId.isNullOrEmpty()) {
                        mBinding.swipe.isRefreshing = false
                        mBinding.stateLayout.showError()
                    }
                }
            })
    }

    override fun onClick(view: View) {
        super.onClick(view)
        if (view.id == R.id.iv_right) {
            // transitionName exists from API 21, and it must match the name SearchGoodsActivity
            // uses for the shared-element animation.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                view.transitionName = getString(R.string.share_search_view)
            }
            SearchGoodsActivity.start(this, view)
        }
    }

    override fun onPause() {
        // Marks that the screen has been left, so the next onResume reloads.
        shouldRefresh = false
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (!shouldRefresh) {
            // A null categoryId, when none was ever chosen, takes the store-wide branch of
            // loadGoods.
            loadGoods(categoryId)
        }
    }

    companion object Launcher {

        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, GoodsManagementActivity::class.java)
            // NEW_TASK allows starting from a non-Activity context; CLEAR_TOP removes any
            // activities above an existing instance.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
