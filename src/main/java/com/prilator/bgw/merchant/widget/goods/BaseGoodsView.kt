/*
 * A two-pane goods browser: a category list on the left and one merged, category-sorted goods list
 * on the right, with a loading view that can stand in for the goods list. Goods arrive one
 * category at a time. catMap, which maps category ids to indexes in categories, orders the merged
 * list and links each batch's edge goods to the neighbouring categories. A fling that reaches such
 * an edge item, or a click on an unloaded category, shows the loading view and asks
 * CategoryChangeListener for that category. updateCommodities or showCategoryCommodities then
 * merge the batch, re-sort and scroll. setAdapters must run before setData, and setData before the
 * other methods.
 */
package com.prilator.bgw.merchant.widget.goods

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.os.Build
import android.text.TextUtils
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.LinearLayout

import androidx.collection.ArrayMap
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.SizeUtils
import com.prilator.bgw.merchant.R
import com.prilator.bgw.merchant.adapter.goods.GoodsAdapter
import com.prilator.bgw.merchant.adapter.goods.GoodsCategoryAdapter
import com.prilator.bgw.merchant.data.goods.Goods
import com.prilator.bgw.merchant.data.goods.GoodsCategory

import app.ui.decoration.SectionTitleDecoration

open class BaseGoodsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    var rvCategory: RecyclerView
    var rvCommodity: RecyclerView

    private val loadingView: View
    var supportFragmentManager: FragmentManager? = null
    private var categoryAdapter: GoodsCategoryAdapter? = null
    private var commodityAdapter: GoodsAdapter? = null
    private val commodityLayoutManager: LinearLayoutManager
    /**
     * Ids of categories already requested or received, which stops a second request for them.
     * Duplicates can appear because an id is added both when it is requested and when its first
     * goods are assigned.
     */
    private val loadedCategoryIds = ArrayList<String?>()
    private var categories: MutableList<GoodsCategory>? = null
    /**
     * Index into categories of the selected category, used as the base for the next or previous
     * category on a fling.
     */
    private var currentCategoryPosition = 0
    private val loadedCommodities = ArrayList<Goods>()
    /**
     * Last goods index chosen as a scroll target. It is kept when a lookup finds no match.
     */
    private var commodityPosition = 0
    /**
     * Direction of the last load. True lands the next batch at its first item; false lands it at
     * its last item.
     */
    private var isScrollingDown = false
    private var categoryChangeListener: CategoryChangeListener? = null
    fun setCategoryChangeListener(listener: CategoryChangeListener?) {
        this.categoryChangeListener = listener
    }

    private var pendingGoods: Goods? = null


    /**
     * Category id to its index in categories, rebuilt by setData.
     */
    private val catMap = ArrayMap<String, Int>()
    /**
     * Orders goods by the index of their category, and goods whose category is missing from catMap
     * go last. Because sortWith is stable, goods within one category keep their arrival order.
     */
    private val comparator = Comparator<Goods> { left: Goods, right: Goods ->
        val p1 = catMap[left.categoryId]
        val p2 = catMap[right.categoryId]

        if (p1 == null) {
            1
        } else if (p2 == null) {
            -1
        } else {
            p1.compareTo(p2)
        }
    }


    private val gestureDetector: GestureDetector
    private val touchSlop: Int

    init {
        orientation = HORIZONTAL
        inflate(context, R.layout.layout_goods_view, this)
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
        rvCategory = findViewById<RecyclerView>(R.id.left_view)!!
        rvCommodity = findViewById<RecyclerView>(R.id.right_view)!!
        loadingView = findViewById<View>(R.id.loading)!!
        rvCategory.layoutManager = LinearLayoutManager(context)
        commodityLayoutManager = LinearLayoutManager(context)
        rvCommodity.layoutManager = commodityLayoutManager
        val listener: GestureDetector.OnGestureListener =
            object : GestureDetector.SimpleOnGestureListener() {
                // A negative velocityY moves the content toward later goods, so the last visible
                // item is checked for a next category. A positive velocityY checks the first
                // visible item for a previous one.
                override fun onFling(
                    e1: MotionEvent?,
                    e2: MotionEvent,
                    velocityX: Float,
                    velocityY: Float
                ): Boolean {
                    if (velocityY < 0) {
                        // The last visible position can be a footer beyond the goods, so it is
                        // clamped to the last goods index. A position of -1, meaning nothing is
                        // visible, makes getCommodityAt return null.
                        pendingGoods = getCommodityAt(minOf(commodityLayoutManager.findLastVisibleItemPosition(), commodityAdapter!!.data.size - 1))
                        loadNextCategory(pendingGoods)
                    } else if (velocityY > 0) {
                        pendingGoods = getCommodityAt(commodityLayoutManager.findFirstVisibleItemPosition())
                        loadPreCategory(pendingGoods)
                    }
                    return super.onFling(e1, e2, velocityX, velocityY)
                }
            }
        gestureDetector = GestureDetector(context, listener)
        initTouch()
    }


    @SuppressLint("ClickableViewAccessibility")
    private fun initTouch() {
        // Below API 22, every touch re-enables layout that onCategoryClick may have suppressed.
        // The detector's result decides whether the RecyclerView still handles the event itself.
        rvCommodity.setOnTouchListener { v, event ->
            if (Build.VERSION.SDK_INT < 22) {
                rvCommodity.suppressLayout(false)
            }
            gestureDetector.onTouchEvent(event)
        }
    }

    /**
     * Requests the category after the given goods only when that goods carries a nextCategoryId
     * that has not been loaded yet. assignCategoryIds sets that id only on the last goods of a
     * batch.
     */
    private fun loadNextCategory(goods: Goods?) {
        if (goods == null) {
            return
        }
        if (!TextUtils.isEmpty(goods.nextCategoryId) && !isCategoryLoaded(goods.nextCategoryId)) {
            if (categoryChangeListener == null) {
                return
            }
            // The left list is highlighted and the id marked as loaded before the request goes
            // out, so further flings during the 200 ms delay do not request it again.
            categoryAdapter!!.selectPosition(currentCategoryPosition + 1)
            showLoadingOnly()
            isScrollingDown = true
            loadedCategoryIds.add(goods.nextCategoryId)
            postDelayed({
                categoryChangeListener!!.onCategoryChanged(goods.nextCategoryId)
            }, 200)
        }
    }

    /**
     * Mirror of loadNextCategory for the category before the given goods, using preCategoryId from
     * a batch's first goods. It clears isScrollingDown so the new batch is shown ending at its
     * last item.
     */
    private fun loadPreCategory(goods: Goods?) {
        if (goods == null) {
            return
        }
        if (!TextUtils.isEmpty(goods.preCategoryId) && !isCategoryLoaded(goods.preCategoryId)) {
            if (categoryChangeListener == null) {
                return
            }
            categoryAdapter!!.selectPosition(currentCategoryPosition - 1)
            showLoadingOnly()
            isScrollingDown = false
            loadedCategoryIds.add(goods.preCategoryId)
            postDelayed({
                categoryChangeListener!!.onCategoryChanged(goods.preCategoryId)
            }, 200)
        }
    }


    private fun showCommodities() {
        rvCommodity.visibility = View.VISIBLE
        loadingView.visibility = View.GONE
    }

    private fun showLoadingOnly() {
        rvCommodity.visibility = View.GONE
        loadingView.visibility = View.VISIBLE
    }

    /**
     * Returns the index in loadedCommodities of the first goods in the category, or 0 when
     * categories is null or no goods match.
     */
    private fun findCategoryPosition(categoryId: String?): Int {
        if (categories == null) {
            return 0
        }
        for (i in 0 until loadedCommodities.size) {
            if (TextUtils.equals(categoryId, loadedCommodities[i].categoryId)) {
                return i
            }
        }
        return 0
    }

    /**
     * 判断是否类别已经加载
     */
    private fun isCategoryLoaded(categoryId: String?): Boolean {
        return this.loadedCategoryIds.contains(categoryId)
    }

    /**
     * rv category click item
     */
    interface ItemClickListener {
        fun onItemClick(view: View?, position: Int)
    }

    /**
     * Draws a section header above the goods. The title is the name of the category at catMap's
     * index for that goods' category id, and blank when the id is empty or unknown.
     */
    private fun addSectionDecoration(rvCommodity: RecyclerView) {
        rvCommodity.addItemDecoration(
            SectionTitleDecoration.Builder.init { position ->
                val categoryId = commodityAdapter!!.getCategoryIdAt(position)
                if (TextUtils.isEmpty(categoryId)) {
                    ""
                } else {
                    val p = catMap[categoryId]
                    if (p != null) {
                        categories!![p].categoryName

                    } else {
                        ""
                    }
                }
            }.setBackgroundColor(ContextCompat.getColor(context, R.color.light_gray_f))
                .setHeaderHeight(SizeUtils.dp2px(25f))
                .setDividerColor(ContextCompat.getColor(context, R.color.divider))
                .setDividerHeight(1)
                .setTextColor(ContextCompat.getColor(context, R.color.primaryTextColor))
                .setTextSize(resources.getDimension(R.dimen.sp_12).toInt())
                .setTextMargin(0)
                .setTextAlign(Paint.Align.CENTER)
                .setPadding(0, 0, 0, 0).build()
        )
    }

    private fun isLoadingVisible(): Boolean {
        return loadingView.visibility == View.VISIBLE
    }

    /**
     * Sets isScrollingDown first, so a freshly loaded category lands at its first goods. An
     * out-of-range position does nothing.
     */
    fun onCategoryClick(view: View?, position: Int) {
        isScrollingDown = true
        if (position >= 0 && position < categories!!.size) {
            val c = categories!![position]
            // The second component of the category is used as its id.
            val categoryId = c.component2()
            val p = findCategoryPosition(categoryId)
            if (isCategoryLoaded(categoryId)) {
                // Below API 22, clicking the already selected category only re-enables layout and
                // scrolls. Any other loaded category suppresses layout until the next touch on the
                // goods list.
                if (Build.VERSION.SDK_INT < 22) {
                    if (currentCategoryPosition == position) {
                        rvCommodity.suppressLayout(false)
                        commodityLayoutManager.scrollToPositionWithOffset(
                            if (p == -1) {
                                commodityPosition
                            } else {
                                p
                            }, 0
                        )
                        return
                    }
                    rvCommodity.suppressLayout(true)
                }
                currentCategoryPosition = position
                commodityLayoutManager.scrollToPositionWithOffset(
                    if (p == -1) {
                        commodityPosition
                    } else {
                        p
                    }, 0
                )
                // The goods already loaded for the category are passed back through
                // showCategoryCommodities. Because contains() drops them, that call only
                // re-selects, re-sorts and scrolls again.
                val goods = loadedCommodities.filter { it.categoryId == categoryId }
                showCategoryCommodities(categoryId, goods.toMutableList())
            } else {
                if (categoryChangeListener == null) {
                    return
                }
                showLoadingOnly()
                categoryChangeListener?.onCategoryChanged(categoryId)
            }
        }
    }

    fun setAdapters(
        categoryAdapter: GoodsCategoryAdapter?,
        commodityAdapter: GoodsAdapter?
    ) {
        this.categoryAdapter = categoryAdapter
        this.commodityAdapter = commodityAdapter
        // Routes clicks on the category adapter to onCategoryClick. This line dereferences
        // categoryAdapter without a null check, so it must be non-null.
        categoryAdapter!!.setListener(object : ItemClickListener {
            override fun onItemClick(view: View?, position: Int) {
                this@BaseGoodsView.onCategoryClick(view, position)
            }
        })
        rvCategory.adapter = this.categoryAdapter
        rvCommodity.adapter = commodityAdapter
        rvCommodity.setHasFixedSize(true)
    }

    fun showContent() {
        rvCategory.visibility = View.VISIBLE
        rvCommodity.visibility = View.VISIBLE
        loadingView.visibility = View.GONE
    }

    fun showLoadingAll() {
        rvCategory.visibility = View.GONE
        rvCommodity.visibility = View.GONE
        loadingView.visibility = View.VISIBLE
    }

    /**
     * Links batch edges to neighbouring categories. Example: with categories A, B, C, a three-item
     * batch of B gives item 0 preCategoryId A and item 2 nextCategoryId C. A single-item batch of
     * B gets both ids, and a single item of A gets only nextCategoryId B. Goods whose category is
     * absent from catMap get neither. Only the first goods' category is recorded as loaded.
     */
    private fun assignCategoryIds(commodities: MutableList<Goods>?) {
        if (commodities == null) {
            return
        }
        val size = commodities.size
        for (i in 0 until size) {
            val g = commodities[i]
            val p = catMap[g.categoryId]
            if (i == 0) {
                loadedCategoryIds.add(g.categoryId)
            }
            if (p != null) {
                if (p - 1 in categories!!.indices && i == 0) {
                    g.preCategoryId = categories!![p - 1].categoryId
                    if (size == 1 && p + 1 in categories!!.indices) {
                        g.nextCategoryId = categories!![p + 1].categoryId
                    }
                } else {
                    if (p + 1 in categories!!.indices && i == size - 1) {
                        g.nextCategoryId = categories!![p + 1].categoryId
                    }
                }
            }
        }
    }

    /**
     * Merges a batch without de-duplication and hands the list to the adapter's diffing update. An
     * empty or null batch only swaps the loading view for the list.
     */
    fun updateCommodities(categoryId: String?, commodities: MutableList<Goods>?) {
        if (commodities == null || commodities.size <= 0) {
            showCommodities()
            return
        }
        // An id missing from catMap selects category 0.
        currentCategoryPosition = catMap.getOrDefault(categoryId, 0)
        categoryAdapter!!.selectPosition(currentCategoryPosition)
        assignCategoryIds(commodities)
        loadedCommodities.addAll(commodities)
        loadedCommodities.sortWith(comparator)
        commodityAdapter!!.setDiffNewData(loadedCommodities)
        if (isScrollingDown) {
            scrollToCategory(categoryId)
        } else {
            scrollToCategoryEnd(categoryId)
        }
        showCommodities()
    }

    /**
     * Puts the category's first goods at the top of the list.
     */
    private fun scrollToCategory(categoryId: String?) {
        if (TextUtils.isEmpty(categoryId)) {
            return
        }
        for (i in 0 until loadedCommodities.size) {
            if (TextUtils.equals(loadedCommodities[i].categoryId, categoryId)) {
                commodityPosition = i
                break
            }
        }
        commodityLayoutManager.scrollToPositionWithOffset(commodityPosition, 0)
    }

    /**
     * Finds the category's last goods. Example: if it occupies indexes 5 to 9, the scroll goes to
     * 10 with an offset of the list height minus its bottom padding. That leaves item 9 at the
     * bottom, so an upward scroll continues into the new batch.
     */
    private fun scrollToCategoryEnd(categoryId: String?) {
        if (TextUtils.isEmpty(categoryId)) {
            return
        }
        for (i in loadedCommodities.size - 1 downTo 0) {
            if (TextUtils.equals(loadedCommodities[i].categoryId, categoryId)) {
                commodityPosition = i
                break
            }
        }
        commodityLayoutManager.scrollToPositionWithOffset(
            commodityPosition + 1,
            rvCommodity.measuredHeight - rvCommodity.paddingBottom
        )
    }

    fun setFragmentManager(fm: FragmentManager) {
        supportFragmentManager = fm
    }

    /**
     * Returns null for positions outside the goods, the footer's among them.
     */
    fun getCommodityAt(pos: Int): Goods? {
        return if (pos >= 0 && pos < commodityAdapter!!.data.size) {
            commodityAdapter!!.getItem(pos) as Goods?
        } else null
    }

    /**
     * Resets all loading state and returns early unless both adapters are set. With null or empty
     * categories, the state is cleared but the adapters and visibility are left unchanged. Initial
     * goods are added in the order given, not sorted.
     */
    fun setData(categories: MutableList<GoodsCategory>?, commodities: MutableList<Goods>?) {
        if (categoryAdapter == null || commodityAdapter == null) {
            return
        }
        this.categories = categories
        loadedCommodities.clear()
        catMap.clear()
        loadedCategoryIds.clear()

        if (this.categories != null && this.categories!!.isNotEmpty()) {
            for (i in this.categories!!.indices) {
                val category = this.categories!![i]
                category.count = 0
                catMap[category.categoryId] = i
            }
            assignCategoryIds(commodities)
            if (commodities != null) loadedCommodities.addAll(commodities)
            categoryAdapter!!.setList(this.categories)
            commodityAdapter!!.setList(loadedCommodities)
            showCommodities()
        }
    }

    /**
     * Same flow as updateCommodities, but it skips goods already present (by equals) and replaces
     * the adapter list outright instead of diffing.
     */
    fun showCategoryCommodities(categoryId: String?, commodities: MutableList<Goods>?) {
        if (commodities == null || commodities.size <= 0) {
            showCommodities()
            return
        }
        currentCategoryPosition = catMap.getOrDefault(categoryId, 0)
        categoryAdapter!!.selectPosition(currentCategoryPosition)
        assignCategoryIds(commodities)
        for (g in commodities) {
            if (!loadedCommodities.contains(g)) {
                loadedCommodities.add(g)
            }
        }
        loadedCommodities.sortWith(comparator)
        commodityAdapter!!.setList(loadedCommodities)
        if (isScrollingDown) {
            scrollToCategory(categoryId)
        } else {
            scrollToCategoryEnd(categoryId)
        }
        showCommodities()
    }

    /**
     * Receives the id of a category whose goods need to be fetched.
     */
    interface CategoryChangeListener {
        fun onCategoryChanged(categoryId: String?)
    }
}
