/*
 * Shows the user's bound bank cards with pull-to-refresh and leads to the add and unbind screens.
 * initData creates the view model that loadCards uses, so it must run before the first onResume.
 * Cards are reloaded in every onResume and on each swipe. Coming back from AddBankCardActivity or
 * UnbindBankCardActivity therefore shows the current list.
 */
package com.prilator.bgw.merchant.ui.wallet

import app.net.rx.RxTransformers
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.databinding.ActivityMyBankCardBinding
import app.ui.listener2.BoundCardViewModel
import app.ui.decoration.SpacingDecoration.SpacingBuilder
import com.blankj.utilcode.util.BarUtils
import com.prilator.bgw.merchant.R
import com.prilator.bgw.merchant.adapter.MyBankCardAdapter
import com.prilator.bgw.merchant.data.wallet.CardInfo
import com.prilator.bgw.merchant.net.retrofit.BasePageInfo
import com.prilator.bgw.merchant.net.retrofit.ToastObserver
import com.prilator.bgw.merchant.ui.BaseActivity

class MyBankCardActivity : BaseActivity() {

    companion object {
        @JvmStatic
        fun launch(context: Context) {
            val intent = Intent(context, MyBankCardActivity::class.java)
            // NEW_TASK lets launch work from a Context that is not an Activity. CLEAR_TOP finishes
            // any activities above an existing instance of this screen in the task.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    private lateinit var binding: ActivityMyBankCardBinding

    private lateinit var viewModel: BoundCardViewModel

    private lateinit var adapter: MyBankCardAdapter

    // Reloads the bound cards and stops the refresh indicator either way.
    private fun loadCards() {
        viewModel.loadBoundBankCards()
            .compose(RxTransformers.ioToMain())
            .subscribe(object : ToastObserver<BasePageInfo<List<CardInfo>>>() {
                override fun onNext(data: BasePageInfo<List<CardInfo>>) {
                    binding.swipe.isRefreshing = false
                    adapter.setList(data.values)
                }

                // super.onError keeps ToastObserver's own error handling; without the next line a
                // failed reload would leave the spinner running.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    binding.swipe.isRefreshing = false
                }
            })
    }

    override fun initData() {
        viewModel = ViewModelProvider(this).get(BoundCardViewModel::class.java)
    }

    override fun initContent(savedInstanceState: Bundle?) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_bank_card);

        BarUtils.addMarginTopEqualStatusBarHeight(binding.toolbar);
        setSupportActionBar(binding.toolbar);

        binding.bottomLayout.setOnClickListener { view -> onBackPressed() }
        binding.contentLayout.setOnClickListener { view -> AddBankCardActivity.start(this) }
        binding.swipe.setOnRefreshListener { loadCards() }

        adapter = MyBankCardAdapter()
        // The tapped card goes to UnbindBankCardActivity, and the onResume reload removes it from
        // the list after it is unbound.
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            UnbindBankCardActivity.start(applicationContext, item)
        }
        // Adds 15f of spacing on each side of every card.
        binding.rvContent.addItemDecoration(
            SpacingBuilder.create().setUniform(15f)
                .build()
        )
        binding.rvContent.adapter = adapter
    }

    override fun onResume() {
        super.onResume()
        // Loading here rather than in initContent covers both the first display and every return
        // to this screen.
        loadCards()
    }
}
