/*
 * Collects a feedback type, free text and picked media, then submits them through UserViewModel
 * and closes the screen once the request succeeds. The radio group stores the checked button's tag
 * in feedbackType. Clicking the picture grid opens an EasyPhotos album, and its callback hands
 * each chosen path back to the grid. The submit button checks the type, then the text, before
 * sending the text, type and the grid's picFiles. The request is tied to ON_DESTROY so its
 * callbacks stop when the activity is destroyed.
 */
package com.prilator.bgw.merchant.ui.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.AdapterView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.prilator.bgw.merchant.R
import app.ui.common.GlideImageLoader
import app.databinding.FeedbackBinding
import com.prilator.bgw.merchant.net.retrofit.DialogObserver
import com.prilator.bgw.merchant.ui.BaseWhiteActivity
import app.util.ToastHelper
import app.merchant.service.UserViewModel
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.lambda.widget.GridPicView
import com.huantansheng.easyphotos.EasyPhotos
import com.huantansheng.easyphotos.callback.SelectCallback
import com.trello.rxlifecycle4.android.lifecycle.kotlin.bindUntilEvent
import java.util.ArrayList

class FeedbackActivity : BaseWhiteActivity() {

    /**
     * Resolved on first access, which happens only inside the submit click handler, so no
     * ViewModel lookup is done until the user submits.
     */
    private val viewModel: UserViewModel by lazy { ViewModelProvider(this)[UserViewModel::class.java] }
    private lateinit var mBinding: FeedbackBinding
    /**
     * Stays empty until a radio button is checked; the submit handler treats empty as no type
     * chosen.
     */
    private var feedbackType: String = ""

    override fun initContent(savedInstanceState: Bundle?) {
        super.initContent(savedInstanceState)
        setTitleRes(R.string.feedback)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_feedback)
        // The feedback type is stored in the tag of the checked radio button
        mBinding.radioGroup.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                // Each of the three buttons must carry a String tag or the cast throws
                // ClassCastException. Any other checked id, such as -1 after a cleared check,
                // matches no branch and leaves the previous type in place.
                R.id.rb_product_advice -> {
                    feedbackType = mBinding.rbProductAdvice.tag as String
                }

                R.id.rb_function_exception -> {
                    feedbackType = mBinding.rbFunctionException.tag as String
                }

                R.id.rb_other_problem -> {
                    feedbackType = mBinding.rbOtherProblem.tag as String
                }

            }
        }

        // The click position is ignored, so every grid cell opens the same album; it allows videos
        // and at most 4 selections per pick.
        mBinding.gpv.onItemClickListener =
            AdapterView.OnItemClickListener { _, _, _, _ ->
                EasyPhotos.createAlbum(
                    this@FeedbackActivity,
                    true,
                    GlideImageLoader()
                )
                    .setFileProviderAuthority("com.prilator.bgw.merchant.provider")
                    .setVideo(true)
                    .setCount(4)
                    .start(object :
                        SelectCallback() {
                        // A null list sets the count text to "0" and adds nothing. Picking 3 items
                        // sets it to "3", and null entries inside the list are skipped.
                        override fun onResult(photos: ArrayList<Photo>?, isOriginal: Boolean) {
                            mBinding.tvPicCount.text = (photos?.size ?: 0).toString()
                            photos?.forEach {
                                if (it != null) {
                                    mBinding.gpv.addOrReplaceMedia(GridPicView.Media(it.path))
                                }
                            }
                        }

                    })
            }

        mBinding.submitText.attach(mBinding.etFeedback.etContent)
        mBinding.submitText.setOnClickListener {
            // The type is checked before the text, so with both missing only the select-type toast
            // is shown.
            if (feedbackType.isEmpty()) {
                ToastHelper.show(getString(R.string.select_feedback_type))
                return@setOnClickListener
            }
            val content = mBinding.etFeedback.text.toString()
            // Only an empty string is rejected; whitespace-only text passes and is submitted.
            if (content.isEmpty()) {
                ToastHelper.show(getString(R.string.input_feedback_content))
                return@setOnClickListener
            }
            // Once the activity is destroyed, the binding disposes the subscription, so onNext and
            // finish cannot run on a dead screen.
            viewModel.submitFeedback(content, feedbackType, mBinding.gpv.picFiles)
                .bindUntilEvent(this, Lifecycle.Event.ON_DESTROY)
                .subscribe(object :
                    DialogObserver<String>(this@FeedbackActivity, R.string.uploading, true) {
                    override fun onNext(data: String) {
                        super.onNext(data)
                        // The screen closes only on a successful result; on error it stays open
                        // with the entered data intact.
                        finish()
                    }
                })
        }
    }

    companion object FeedbackLauncher {
        const val MAX_CONTENT_LENGTH = 2000

        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, FeedbackActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
