/*
 * Shows a bottom-sheet dialog for editing a Spec's stock quantities and its auto-supply flag. The
 * spec comes from the "spec" argument, and the caller passes a listener to show(). On confirm, the
 * dialog checks that both quantities are filled in, copies the switch state into the spec, hands a
 * copy to the listener and closes. Between onStart and onDestroy it keeps the soft keyboard open
 * and resizes a bottom spacer to the keyboard height, so the inputs stay above the keyboard.
 */
package app.store.operations.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.transition.TransitionManager
import app.databinding.GoodsSpecRepoDialogBinding
import app.ui.common.SoftInputBottomSheet
import com.blankj.utilcode.util.KeyboardUtils
import com.prilator.bgw.merchant.R
import com.prilator.bgw.merchant.data.goods.Spec
import app.util.ToastHelper

class SpecRepoDialog : SoftInputBottomSheet() {
    /**
     * This starts as a default Spec and is replaced in onCreate when an argument is present.
     */
    private var spec = Spec()

    private var listener: OnSpecConfirmListener? = null
    private lateinit var binding: GoodsSpecRepoDialogBinding

    fun show(manager: FragmentManager, listener: OnSpecConfirmListener) {
        // The listener is assigned after show() returns; show commits the dialog transaction
        // asynchronously, so the listener is set before any button can be clicked.
        super.show(manager, tag)
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing argument, or a null one (newInstance accepts null), leaves the default Spec in
        // place.
        arguments?.getParcelable<Spec>("spec")?.let { spec = it }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.layout_goods_spec_repo_dialog,
            container,
            false
        )
        return binding.root
    }

    override fun onDestroy() {
        KeyboardUtils.unregisterSoftInputChangedListener(requireActivity().window)
        KeyboardUtils.hideSoftInputByToggle(requireActivity())
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        binding.etLeftRepo.requestFocus()
        KeyboardUtils.showSoftInput(binding.etLeftRepo)
        // The old listener is removed before a new one is added, so repeated onStart calls do not
        // stack listeners on the window.
        KeyboardUtils.unregisterSoftInputChangedListener(requireActivity().window)
        KeyboardUtils.registerSoftInputChangedListener(requireActivity()) { height ->
            val constraintSet = ConstraintSet()
            constraintSet.clone(binding.rootLayout)
            // The spacer takes the keyboard height reported by the callback.
            constraintSet.constrainHeight(R.id.space_bottom, height)
            // The transition starts before applyTo, so the height change is animated.
            TransitionManager.beginDelayedTransition(binding.rootLayout)
            constraintSet.applyTo(binding.rootLayout)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.spec = spec
        // This puts the cursor after any text already in the field.
        binding.etLeftRepo.setSelection(binding.etLeftRepo.text.length)

        binding.closeButton.setOnClickListener { dismissAllowingStateLoss() }
        binding.confirmButton.setOnClickListener {
            // 校验,自动更新标记,回调提交
            if (spec.minQuantity.isEmpty()) {
                ToastHelper.showErrorToast(getString(R.string.input_left_repo))
                return@setOnClickListener
            }
            if (spec.maxQuantity.isEmpty()) {
                ToastHelper.showErrorToast(getString(R.string.input_max_repo))
                return@setOnClickListener
            }

            spec.autoSupply = binding.switchAutoSupply.isChecked
            // A copy is delivered, so the object held by the dialog stays separate from what the
            // listener receives.
            listener?.onConfirm(spec.copy())
            dismissAllowingStateLoss()
        }
        binding.clearLeftButton.setOnClickListener {
            // The field is set to "0", not cleared to empty.
            binding.etLeftRepo.setText("0")
            binding.etLeftRepo.setSelection(binding.etLeftRepo.text.length)
        }
        binding.fillMaxButton.setOnClickListener {
            // An empty max field is first filled with MAX_QUANTITY_DEFAULT, and the left field
            // gets that value too. Otherwise the left field copies the max text, so a max of "500"
            // makes the left field "500".
            binding.etLeftRepo.setText(if (binding.etMaxRepo.text.isEmpty()) {
                binding.etMaxRepo.setText(MAX_QUANTITY_DEFAULT)
                MAX_QUANTITY_DEFAULT
            } else {
                binding.etMaxRepo.text.toString()
            })
            binding.etLeftRepo.setSelection(binding.etLeftRepo.text.length)
        }
        binding.autoSupplyRow.setOnClickListener {
            binding.switchAutoSupply.toggle()
        }
    }

    /**
     * The callback receives a copy of the spec when the user confirms.
     */
    interface OnSpecConfirmListener {
        /**
         * 规格修改确认
         *
         * @param spec 规格
         */
        fun onConfirm(spec: Spec)
    }

    companion object {
        /**
         * This is a string because it is written straight into the EditTexts.
         */
        const val MAX_QUANTITY_DEFAULT = "10000"

        @JvmStatic
        fun newInstance(spec: Spec?): SpecRepoDialog = SpecRepoDialog().apply {
            arguments = Bundle().apply { putParcelable("spec", spec) }
        }
    }
}
