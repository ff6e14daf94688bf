/*
 * Builds the pages and the bottom navigation from one list of titles, so each menu item's id and
 * order equal its page index, and two listeners keep the pager and the navigation in step.
 * initData starts work bound to the ON_DESTROY event, and onReleaseResources undoes the two
 * registrations made there. The unread count lives only in the preferences: the badge is redrawn
 * from them on each broadcast, and clearNewsCount removes the key.
 */
package com.prilator.bgw.merchant.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager.widget.ViewPager
import app.databinding.ActivityMainBinding
import app.merchant.service.MainViewModel
import app.merchant.service.StoreViewModel
import app.obmetor.bluetooth.LabelPrinter
import app.order.history.OrderListFragment
import app.order.history.OrderTabFragment
import app.store.operations.StoreOperationsFragment
import app.ui.mine.MineFragment
import app.util.PrefsStore
import com.lambda.appupdate.UpdateDialog
import com.prilator.bgw.merchant.R
import com.prilator.bgw.merchant.data.UpdateInfo
import com.prilator.bgw.merchant.data.User
import com.prilator.bgw.merchant.net.retrofit.ToastObserver
import com.prilator.bgw.merchant.receiver.JPushReceiver
import com.prilator.bgw.merchant.ui.order.GroupOrderListFragment
import com.trello.rxlifecycle4.android.lifecycle.kotlin.bindUntilEvent
import ui.adapter.TitledPagerAdapter

/**
 * The main screen after login: a bottom navigation over the orders page, for a group-buy store
 * (STORE_TYPE 2) its group-buy goods still collecting participants, the store page and the mine
 * page. On create it loads the page URLs, checks for an update, refreshes the stored store id and
 * reconnects the saved label printer. A new-message broadcast of JPushReceiver shows the unread
 * count (NEWS_COUNT) on the orders item and reloads the order lists on screen.
 */
class MainActivity : BaseActivity() {

    private lateinit var binding: ActivityMainBinding

    private val mainViewModel: MainViewModel by viewModels()

    private val storeViewModel: StoreViewModel by viewModels()

    /**
     * It is registered in initData and unregistered in onReleaseResources. The intent is not read;
     * the count comes from the preferences.
     */
    private val newMsgReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            showNewsCount()
            reloadOrders(supportFragmentManager)
        }
    }

    override fun shouldHideActionBar() = true

    override fun initContent(savedInstanceState: Bundle?) {
        setSwipeBackEnable(false)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        val titles = arrayListOf(getString(R.string.main_orders))
        val pages = arrayListOf<Fragment>(OrderTabFragment.newInstance())
        // The group-buy page sits between orders and store only for STORE_TYPE 2, so the store and
        // mine pages move from 1 and 2 to 2 and 3. Only ORDERS (0) is a fixed index.
        if (PrefsStore.getInt("STORE_TYPE") == 2) {
            titles.add(getString(R.string.main_group_buy))
            pages.add(GroupOrderListFragment.newInstance())
        }
        titles.add(getString(R.string.main_store))
        pages.add(StoreOperationsFragment.newInstance())
        titles.add(getString(R.string.main_mine))
        pages.add(MineFragment.newInstance())
        binding.viewPager.adapter = TitledPagerAdapter(supportFragmentManager, titles, pages.toTypedArray())
        // This keeps every page alive, so switching tabs doesn't destroy their views, and
        // reloadOrders can reach every order list.
        binding.viewPager.offscreenPageLimit = pages.size
        // Both the id and the order are i, which the item listener and onPageSelected use to map
        // between an item and a page.
        titles.forEachIndexed { i, title -> binding.bottomNavigation.menu.add(0, i, i, title) }
        binding.bottomNavigation.setOnItemSelectedListener { item ->
            binding.viewPager.currentItem = item.itemId
            // Only picking the orders item clears the count. Swiping to that page doesn't, because
            // onPageSelected only sets isChecked.
            if (item.itemId == ORDERS) clearNewsCount()
            true
        }
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // getItem(position) finds the right item only because the items were added in page
                // order.
                binding.bottomNavigation.menu.getItem(position).isChecked = true
            }
        })
    }

    override fun initData() {
        mainViewModel.loadUrls(lifecycleProvider)
        mainViewModel.checkUpdate().bindUntilEvent(this, Lifecycle.Event.ON_DESTROY)
            .subscribe(object : ToastObserver<UpdateInfo>() {
                override fun onNext(data: UpdateInfo) {
                    if (!data.isNewVersion) return
                    val dialog = if (data.isForceUpdate()) UpdateDialog.newInstancePersist(data, true) else UpdateDialog.newInstance(data)
                    dialog.show(supportFragmentManager, "update")
                }
            })
        // The returned User isn't used here; the subscription is kept only for the call itself and
        // ToastObserver's handling.
        storeViewModel.fetchUserStoreId().bindUntilEvent(this, Lifecycle.Event.ON_DESTROY).subscribe(ToastObserver<User>())
        // This is paired with unregisterBluetoothReceiver in onReleaseResources.
        LabelPrinter.getInstance().registerBluetoothReceiver(this)
        LabelPrinter.getInstance().restoreSavedDevice()
        LocalBroadcastManager.getInstance(this).registerReceiver(newMsgReceiver, IntentFilter(JPushReceiver.NEW_MSG_ACTION))
        // Shows any count that was stored before this screen opened.
        showNewsCount()
    }

    override fun onReleaseResources() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(newMsgReceiver)
        LabelPrinter.getInstance().unregisterBluetoothReceiver(this)
    }

    private fun showNewsCount() {
        val count = PrefsStore.getInt("NEWS_COUNT")
        // Any count above zero shows as a number on the orders item, and zero or less removes the
        // badge.
        if (count > 0) {
            binding.bottomNavigation.getOrCreateBadge(ORDERS).number = count
        } else {
            binding.bottomNavigation.removeBadge(ORDERS)
        }
    }

    private fun clearNewsCount() {
        PrefsStore.remove("NEWS_COUNT")
        showNewsCount()
    }

    /** Reloads every order list whose view exists, in every nested fragment manager. */
    private fun reloadOrders(fragmentManager: FragmentManager) {
        // Descends into each fragment's child manager, so an order list nested at any depth is
        // found.
        for (fragment in fragmentManager.fragments) {
            // Fragments without a view are skipped, so no list is loaded before its view exists.
            if (fragment is OrderListFragment && fragment.view != null) fragment.loadOrders()
            reloadOrders(fragment.childFragmentManager)
        }
    }

    companion object {
        /** Menu item id (and page) of the orders page. */
        private const val ORDERS = 0

        /** Opens the main screen on top of a new task, e.g. from a notification. */
        @JvmStatic
        fun launch(context: Context) {
            // CLEAR_TOP reuses a main screen already in the task and closes the screens above it.
            context.startActivity(Intent(context, MainActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP))
        }

        /** Opens the main screen as the root of a new task, after a login. */
        @JvmStatic
        fun launchFromPay(context: Context) {
            // CLEAR_TASK empties the task first, so Back from here leaves the app instead of
            // returning to the login.
            context.startActivity(Intent(context, MainActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        }
    }
}
