/*
 * Lets the user pick one of their bound bank cards and returns it to the activity that launched
 * this one. launch starts it for a result under REQUEST_CODE, initData fetches the bound cards
 * through BoundCardViewModel into the adapter, and tapping a row calls setDefaultBank for that
 * card. Only after that call succeeds is the CardInfo put into the result intent under
 * EXTRA_CARD_INFO with RESULT_OK and the screen closed. The right title text opens
 * AddBankCardActivity.
 */
package com.prilator.bgw.merchant.ui.wallet

import app.net.rx.RxTransformers
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.databinding.ActivityChooseBankCardBinding
import app.ui.listener2.BoundCardViewModel
import app.ui.decoration.SpacingDecoration.SpacingBuilder
import com.prilator.bgw.merchant.R
import com.prilator.bgw.merchant.adapter.ChooseBankCardAdapter
import com.prilator.bgw.merchant.data.wallet.CardInfo
import com.prilator.bgw.merchant.net.retrofit.BasePageInfo
import com.prilator.bgw.merchant.net.retrofit.ToastObserver
import com.prilator.bgw.merchant.ui.BaseActivity

class ChooseBankCardActivity : BaseActivity() {

    companion object {
        /**
         * The caller compares this with the request code it receives back in onActivityResult.
         */
        const val REQUEST_CODE = 1024

        /**
         * Key for the chosen CardInfo in the result intent; the caller must read it with the same
         * key.
         */
        const val EXTRA_CARD_INFO = "CARD_INFO"

        @JvmStatic
        fun launch(activity: AppCompatActivity) {
            val intent = Intent(activity, ChooseBankCardActivity::class.java)
            activity.startActivityForResult(intent, REQUEST_CODE)
        }
    }

    private lateinit var binding: ActivityChooseBankCardBinding

    private lateinit var viewModel: BoundCardViewModel

    private lateinit var cardAdapter: ChooseBankCardAdapter

    // Makes the chosen card the default one and hands it back to the caller.
    private fun selectCard(info: CardInfo?) {
        // A null item sends no request, so the screen stays open with no result set.
        info ?: return
        viewModel.setDefaultBank(info.bankId).compose(RxTransformers.ioToMain())
            .subscribe(object : ToastObserver<String>() {
                override fun onNext(data: String) {
                    // The result reuses the intent that started this activity rather than a new
                    // one.
                    val intent = getIntent()
                    intent.putExtra(EXTRA_CARD_INFO, info)
                    setResult(RESULT_OK, intent)
                    // The result is set before closing so the caller receives RESULT_OK; if
                    // setDefaultBank fails, onNext never runs and no result is returned.
                    onBackPressed()
                }
            })
    }

    override fun initData() {
        viewModel = ViewModelProvider(this).get(BoundCardViewModel::class.java)
        viewModel.loadBoundBankCards().compose(RxTransformers.ioToMain())
            .subscribe(object : ToastObserver<BasePageInfo<List<CardInfo>>>() {
                override fun onNext(data: BasePageInfo<List<CardInfo>>) {
                    // onNext uses cardAdapter, which initContent creates, so a response must not
                    // arrive before initContent has run. Only values is read from the page info.
                    cardAdapter.setList(data.values)
                }
            })
    }

    override fun initContent(savedInstanceState: Bundle?) {
        setTitleRes(R.string.choose_bacnk_card)
        setRightTextRes(R.string.add)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_choose_bank_card)

        cardAdapter = ChooseBankCardAdapter()
        binding.rvContent.addItemDecoration(
            SpacingBuilder().setRight(1f)
                .build()
        )
        binding.rvContent.adapter = cardAdapter
        cardAdapter.setOnItemClickListener { _, _, i ->
            selectCard(cardAdapter.getItem(i))
        }
    }

    override fun onClick(view: View) {
        super.onClick(view)
        when (view.id) {
            // The list is loaded only in initData, so it is not reloaded when the user comes back
            // from adding a card.
            R.id.tv_right -> {
                AddBankCardActivity.start(this)
            }
        }
    }
}
