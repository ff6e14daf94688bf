/*
 * Data-binding adapters for layout attributes: Glide image loading from a url, image sources from
 * a resource id or bitmap, picture urls for a GridPicView, visibility and the hint of an InfoItem.
 * Each is JvmStatic, so generated binding code can call it as a static method. All three Glide
 * adapters also request a thumbnail at 6% of full size, which shows while the full image loads.
 */
package ui.binding

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.prilator.bgw.merchant.R
import com.lambda.widget.GridPicView
import com.lambda.widget.InfoItem
import app.ui.common.GlideApp

object BindingAdapters {

    @JvmStatic
    @BindingAdapter(value = ["url"], requireAll = false)
    fun loadUrl(imageView: ImageView?, url: String?) {
        // The !! throws if binding passes a null view. Placeholder and error use the same
        // drawable.
        GlideApp.with(imageView!!)
            .load(url)
            .placeholder(R.drawable.ico_globalplaceholder_logo_h20)
            .error(R.drawable.ico_globalplaceholder_logo_h20)
            .thumbnail(0.06f)
            .into(imageView)
    }

    @JvmStatic
    @BindingAdapter(value = ["imageUrl", "placeHolder", "error"], requireAll = false)
    fun loadUrlWithResIds(imageView: ImageView?, url: String?, holderDrawable: Int, errorDrawable: Int) {
        GlideApp.with(imageView!!)
            .load(url)
            .placeholder(holderDrawable)
            .error(errorDrawable)
            .thumbnail(0.06f)
            .into(imageView)
    }

    @JvmStatic
    @BindingAdapter(value = ["imageUrl", "placeHolder", "error"], requireAll = false)
    fun loadUrlWithDrawables(imageView: ImageView?, url: String?, holderDrawable: Drawable?, errorDrawable: Drawable?) {
        GlideApp.with(imageView!!)
            .load(url)
            .placeholder(holderDrawable)
            .error(errorDrawable)
            .thumbnail(0.06f)
            .into(imageView)
    }

    @JvmStatic
    @BindingAdapter("android:src")
    fun bindSrcResource(view: ImageView, resId: Int) {
        view.setImageResource(resId)
    }

    @JvmStatic
    @BindingAdapter("android:src")
    fun bindSrcBitmap(view: ImageView, bitmap: Bitmap?) {
        view.setImageBitmap(bitmap)
    }

    @JvmStatic
    @BindingAdapter(value = ["urls"])
    fun bindUrls(picView: GridPicView, urls: List<String>?) {
        picView.setUrls(urls)
    }

    @JvmStatic
    @BindingAdapter("visibleGone")
    fun bindVisibleGone(pView: View, visible: Boolean) {
        // Uses GONE rather than INVISIBLE, so a hidden view takes no space in the layout.
        pView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @JvmStatic
    @BindingAdapter("hint")
    fun bindHint(pView: InfoItem, text: CharSequence?) {
        // Sets the hint on the item's inner edit text, not on the InfoItem itself.
        pView.editTextTip.hint = text
    }
}
