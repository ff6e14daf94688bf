/*
 * Edits the business license pictures of a store. Tapping a grid cell opens a photo album, and the
 * picked photos are added to the grid. Deleting a picture whose path is a server URL records that
 * picture's id. The action button sends the comma-joined removed ids together with the grid's
 * files through the store view model, shows an uploading dialog and closes the screen once the
 * server answers. The store passed in the intent feeds the data binding, so initData depends on
 * binding having been set by initContent.
 */
package com.prilator.bgw.merchant.ui.mine.setting

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import app.databinding.BusinessLicenseBinding
import app.merchant.service.StoreViewModel
import app.ui.common.GlideImageLoader
import app.util.ToastHelper
import com.prilator.bgw.merchant.R
import com.prilator.bgw.merchant.data.Store
import com.prilator.bgw.merchant.net.retrofit.DialogObserver
import com.prilator.bgw.merchant.ui.BaseWhiteActivity
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.lambda.widget.GridPicView
import com.trello.rxlifecycle4.android.lifecycle.kotlin.bindUntilEvent
import com.huantansheng.easyphotos.EasyPhotos
import com.huantansheng.easyphotos.callback.SelectCallback

class BusinessLicenseActivity : BaseWhiteActivity() {

    private lateinit var binding: BusinessLicenseBinding
    /**
     * Ids of server pictures removed in this session; an entry is null when the URL has no id
     * parameter. The list is only ever added to, so ids from every deletion made on this screen
     * are sent.
     */
    private val selectedUrls = ArrayList<String?>()

    private val viewModel: StoreViewModel by lazy {
        ViewModelProvider(this).get(StoreViewModel::class.java)
    }

    companion object {

        @JvmStatic
        fun start(context: Context, store: Store?) {
            val intent = Intent(context, BusinessLicenseActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // The store may be null; initData then falls back to an empty one.
            intent.putExtra("store", store)
            context.startActivity(intent)
        }
    }

    override fun initData() {
        // Uses an empty Store when the extra is missing so the layout always has an object to
        // bind.
        binding.store = intent.getParcelableExtra("store") ?: Store()
    }

    override fun initContent(savedInstanceState: Bundle?) {
        super.initContent(savedInstanceState)
        setTitleRes(R.string.business_license)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_business_license)
        binding.gpv.setOnItemClickListener(object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>?, itemView: View?, position: Int, id: Long) {
                // The number of pictures that can be picked is capped by the pics_max_count
                // resource, and thumbnails are loaded with Glide.
                EasyPhotos.createAlbum(this@BusinessLicenseActivity, true, GlideImageLoader())
                    .setFileProviderAuthority("com.prilator.bgw.merchant.provider")
                    .setCount(resources.getInteger(R.integer.pics_max_count))
                    .start(object : SelectCallback() {
                        override fun onResult(photos: java.util.ArrayList<Photo?>?, isOriginal: Boolean) {
                            // Null photos are skipped, and each picked path is added to the grid
                            // or replaces an existing entry.
                            photos?.forEach { photo ->
                                photo?.let { media ->
                                    binding.gpv.addOrReplaceMedia(GridPicView.Media(media.path))
                                }
                            }
                        }
                    })
            }
        })

        binding.gpv.setOnDeleteListener(object : GridPicView.OnDeleteListener {
            override fun onItemDelete(v: View?, media: GridPicView.IMedia, position: Int) {
                // Pictures already on the server carry their id in the URL; collect the ids of removed ones
                if (media.path.startsWith("http")) {
                    // For example, a path ending in "?id=42" yields "42". Local files that have
                    // not been uploaded record nothing and just leave the grid.
                    val id = Uri.parse(media.path).getQueryParameter("id")
                    selectedUrls.add(id)
                }
            }

        })

        binding.actionText.setOnClickListener {
            val files = binding.gpv.picFiles
            // An empty grid (null) is refused, and so is one with no new file and no deletion.
            if (files == null || files.isEmpty() && selectedUrls.isEmpty()) {
                ToastHelper.showErrorToast(getString(R.string.select_business_license))
                return@setOnClickListener
            }

            // Removed ids "3" and "7" become "3,7". With no deletions this is an empty string.
            val urls = selectedUrls.joinToString(",")

            // Files may be empty when the only change is a deletion, which the check above allows.
            viewModel.uploadBusinessLicenses(urls, files.toList())
                .bindUntilEvent(this, Lifecycle.Event.ON_DESTROY)
                .subscribe(object : DialogObserver<String>(this, R.string.uploading) {
                    override fun onNext(data: String) {
                        super.onNext(data)
                        // The screen closes only after a successful answer, so on failure the user
                        // can retry with the same grid.
                        finish()
                    }
                })
        }
    }
}
