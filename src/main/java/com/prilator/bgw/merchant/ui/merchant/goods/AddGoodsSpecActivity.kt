/*
 * Collects goods specs entered one at a time and returns them to the caller under the "specs"
 * extra. One Spec object is bound to the form. addSpec rejects it while spec.isRequiredEmpty() is
 * true; otherwise it appends a clone to the adapter and clears the form for the next entry.
 * Tapping the repo field opens SpecRepoDialog, and only the minimum quantity, maximum quantity and
 * auto-supply values it confirms are copied back into the bound spec. Save and back both finish
 * with RESULT_OK and the adapter's list.
 */
package com.prilator.bgw.merchant.ui.merchant.goods

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.TextView
import androidx.activity.OnBackPressedDispatcher
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.KeyboardUtils
import com.prilator.bgw.merchant.R
import com.prilator.bgw.merchant.adapter.goods.AddGoodsSpecAdapter
import com.prilator.bgw.merchant.data.goods.Spec
import com.prilator.bgw.merchant.ui.BaseActivity
import com.lambda.widget.SimpleTextWatcher
import app.databinding.AddGoodsSpecBinding
import app.store.operations.dialog.SpecRepoDialog
import app.util.ToastHelper

class AddGoodsSpecActivity : BaseActivity() {

    private lateinit var binding: AddGoodsSpecBinding
    private lateinit var adapter: AddGoodsSpecAdapter

    private var spec = Spec()

    override fun getIgnoredTouchViews(): List<View> = mutableListOf<View>(binding.tvAddSpec)

    override fun initData() {
        // Preloads specs from the "specs" extra. This relies on initContent having already created
        // adapter.
        val oldList = intent.getParcelableArrayListExtra<Spec>("specs")
        oldList?.let {
            adapter.setList(it)
        }
    }

    override fun initContent(savedInstanceState: Bundle?) {
        setTitleRes(R.string.spec)
        setRightTextRes(R.string.save)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_goods_spec)
        binding.spec = spec

        binding.etName.postDelayed({
            binding.etName.requestFocus()
            KeyboardUtils.showSoftInput(binding.etName)
        }, 800)

        bindBoldWatchers(
            binding.etName,
            binding.etPrice,
            binding.tvRepo,
            binding.etPackingPrice
        )

        // Defaults are applied only once, here. addSpec's clear() is not followed by another call,
        // so later entries start from whatever clear() leaves.
        setDefaultValues()

        binding.tvRepo.setOnClickListener {
            val dialog = SpecRepoDialog.newInstance(spec)
            dialog.show(supportFragmentManager, object : SpecRepoDialog.OnSpecConfirmListener {
                override fun onConfirm(spec: Spec) {
                    // The activity qualifier is needed because the callback parameter is also
                    // named spec. invalidateAll then refreshes the views, since these fields were
                    // set without going through the UI.
                    this@AddGoodsSpecActivity.spec.apply {
                        minQuantity = spec.minQuantity
                        maxQuantity = spec.maxQuantity
                        autoSupply = spec.autoSupply
                    }
                    binding.invalidateAll()
                }
            })
        }

        adapter = AddGoodsSpecAdapter()
        binding.rvSpecs.adapter = adapter

        binding.tvAddSpec.setOnClickListener {
            if (!addSpec()) {
                ToastHelper.showErrorToast(getString(R.string.input_spec_info))
            }
        }
    }

    // 绑定可加粗的 view
    private fun bindBoldWatchers(vararg views: TextView) {
        for (view in views) {
            view.addTextChangedListener(BoldTextWatcher(view))
        }
    }

    class BoldTextWatcher(private val view: TextView) : SimpleTextWatcher() {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            val isEmpty = s.isNullOrEmpty()
            view.paint.isFakeBoldText = !isEmpty
        }
    }

    /**
     * Returns false without any message; both callers show the input_spec_info toast themselves.
     */
    private fun addSpec(): Boolean {
        if (spec.isRequiredEmpty()) {
            return false
        }

        adapter.addData(spec.clone())
        spec.clear()
        binding.invalidateAll()
        binding.etName.requestFocus()
        return true
    }

    private fun setDefaultValues() {
        spec.minQuantity = "10000"
        spec.maxQuantity = "10000"
        spec.autoSupply = true
    }

    /**
     * Back skips super and returns the list as a saved result.
     */
    override fun onBackPressed() {
        returnResult()
    }

    override fun onClick(v: View) {
        super.onClick(v)
        if (v.id == R.id.tv_right) {
            // A blank form with at least one listed spec saves the list unchanged instead of
            // failing validation.
            if (spec.isRequiredAllEmpty() && adapter.data.isNotEmpty()) {
                returnResult()
                return
            }
            if (addSpec()) {
                returnResult()
            } else {
                ToastHelper.showErrorToast(getString(R.string.input_spec_info))
            }
        }
    }

    private fun returnResult() {
        // Uses the same intent and key that initData read from.
        intent.putParcelableArrayListExtra("specs", adapter.data as ArrayList<out Parcelable>)
        setResult(RESULT_OK, intent)
        finish()
    }

    private val backPressedDispatcher = OnBackPressedDispatcher()

}
