/*
 * Lets the user pick a broadcast count for each order notification type and shows each choice next
 * to its row. initContent inflates the layout with data binding and keeps the binding in mBinding.
 * It then wires eight rows so each opens the shared wheel picker, and the chosen option's title is
 * written back as that row's tip. The picker's rows come from the companion list OPTIONS. The
 * summary text opens a dialog whose message is built from two styled strings.
 */
package com.prilator.bgw.merchant.ui.order.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.blankj.utilcode.util.SpanUtils
import com.prilator.bgw.merchant.R
import app.databinding.ActivityMsgAndRingtoneSettingBinding
import com.prilator.bgw.merchant.ui.BaseActivity
import com.contrarywind.interfaces.IPickerViewData
import com.lambda.widget.BaseAlertDialog

class MsgAndRingtoneSettingActivity : BaseActivity() {
    /**
     * Assigned in initContent before any listener is registered, so every click handler that reads
     * it finds it set.
     */
    private lateinit var mBinding: ActivityMsgAndRingtoneSettingBinding

    /**
     * A new picker is built on each call. Only the first wheel is filled, because setPicker gets
     * null for the other two, so options1 is the only index that matters. It maps straight into
     * OPTIONS.
     */
    private fun showOptionPicker(listener: (Option) -> Unit) {
        // setSelectOptions(1) opens the wheel on the second entry of OPTIONS. Cyclic mode lets the
        // four-entry list wrap around when scrolled.
        val wheelOptions: OptionsPickerView<Option> = OptionsPickerBuilder(this,
            OnOptionsSelectListener { options1: Int, options2: Int, options3: Int, view: View? ->
                listener(OPTIONS[options1])
            }).setCancelColor(ContextCompat.getColor(this, R.color.thirdTextColor))
            .setSubmitColor(ContextCompat.getColor(this, R.color.colorPrimary))
            .setTitleBgColor(ContextCompat.getColor(this, R.color.light_gray_f))
            .setTitleText(getString(R.string.choose_broadcast_times)).setSubCalSize(15).setTitleSize(17)
            .setDividerColor(ContextCompat.getColor(this, R.color.gray_d)).isAlphaGradient(true)
            .setCyclic(true, true, true).setLineSpacingMultiplier(2.6f)
            .setItemVisibleCount(4).setSelectOptions(1).setContentTextSize(17).build<Option>()
        wheelOptions.setPicker(OPTIONS, null, null)
        wheelOptions.show()
    }

    /** A broadcast-count choice: the text shown in the picker and the setting value. */
    class Option(val title: String, val value: String) : IPickerViewData {
        /**
         * The picker calls this to draw each row, so the title is both what the wheel shows and
         * what the listeners copy into a row's tip.
         */
        override fun getPickerViewText(): String {
            return title
        }
    }

    /**
     * The message has two runs in the same color: the first at 15 followed by a line break, the
     * second at 14. Both dialog buttons only dismiss the dialog.
     */
    private fun showRecommendDialog() {
        val message = SpanUtils()
            .append(getString(R.string.recommend_ringtone_broadcast_set_as))
            .setForegroundColor(
                ContextCompat.getColor(this, R.color.secondTextColor)
            )
            .setFontSize(15, true)
            .appendLine()
            .append(getString(R.string.recommend_ringtone_setting_content))
            .setForegroundColor(
                ContextCompat.getColor(this, R.color.secondTextColor)
            )
            .setFontSize(14, true)
            .create()
        BaseAlertDialog.Builder(this).setTitle(getString(R.string.confirm_use_recommend_setting))
            .setTitleSize(18)
            .setContent(message)
            .setOnCancelClickListener {
                it.dismiss()
            }
            .setOnConfirmClickListener {
                it.dismiss()
            }
            .show()
    }


    /**
     * The content view must be set and stored in mBinding before the listeners below are attached,
     * since each of them reads mBinding when clicked.
     */
    override fun initContent(savedInstanceState: Bundle?) {
        setLightStatusBar(false)
        setTitleRes(R.string.msg_and_ringtone_settings)
        val activityMsgAndRingtoneSettingBinding: ActivityMsgAndRingtoneSettingBinding =
            DataBindingUtil.setContentView(
                this,
                R.layout.activity_msg_and_ringtone_setting
            )
        this.mBinding = activityMsgAndRingtoneSettingBinding

        // The eight rows below share one pattern: open the picker, then show the picked title as
        // this row's tip.
        mBinding.itemReservationIsComing.setOnItemClickListener { view: View? ->
            this.showOptionPicker { option: Option ->
                mBinding.itemReservationIsComing.setTip(option.title)
            }
        }
        mBinding.itemNewOrder.setOnItemClickListener { view: View? ->
            this.showOptionPicker {
                mBinding.itemNewOrder.setTip(it.title)
            }
        }
        mBinding.itemAutoOrder.setOnItemClickListener { view: View? ->
            this.showOptionPicker {
                mBinding.itemAutoOrder.setTip(it.title)
            }
        }
        mBinding.itemOtherDeviceReceive.setOnItemClickListener { view: View? ->
            this.showOptionPicker {
                mBinding.itemOtherDeviceReceive.setTip(it.title)
            }
        }
        mBinding.itemReminders.setOnItemClickListener { view: View? ->
            this.showOptionPicker {
                mBinding.itemReminders.setTip(it.title)
            }
        }
        mBinding.itemOrderCanceledByUser.setOnItemClickListener { view: View? ->
            this.showOptionPicker {
                mBinding.itemOrderCanceledByUser.setTip(it.title)
            }
        }
        mBinding.itemUserRequireRefund.setOnItemClickListener { view: View? ->
            this.showOptionPicker {
                mBinding.itemUserRequireRefund.setTip(it.title)
            }
        }
        mBinding.itemOrderDeliveryException.setOnItemClickListener { view: View? ->
            this.showOptionPicker {
                mBinding.itemOrderDeliveryException.setTip(it.title)
            }
        }
        mBinding.summaryText.setOnClickListener(View.OnClickListener { view: View? -> this.showRecommendDialog() })
    }

    companion object {
        /**
         * The picker index maps directly to a position in this list, so reordering it changes
         * which title and value each wheel position yields.
         */
        val OPTIONS: List<Option> = listOf(
            Option("1次", "1"),
            Option("3次(推荐)", "2"),
            Option("循环", "-1"),
            Option("不播放", "0")
        )

        @JvmStatic
        fun start(context: Context) {
            val launch = Intent(context, MsgAndRingtoneSettingActivity::class.java)
            // NEW_TASK lets this start from a non-Activity context. CLEAR_TOP finishes any
            // activities above an existing instance of this screen in its task.
            launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            context.startActivity(launch)
        }
    }
}
