/*
 * Implements the EasyPhotos ImageEngine with Glide, so the picker's photos, GIFs and cached
 * bitmaps all load through one image library. The three view-loading methods share one drawable as
 * placeholder and error image. getCacheBitmap is the only synchronous path and blocks its caller
 * until Glide returns a bitmap.
 */
package app.ui.common

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.prilator.bgw.merchant.R

import com.huantansheng.easyphotos.engine.ImageEngine

import java.util.concurrent.ExecutionException

class GlideImageLoader : ImageEngine {
    @Throws(InterruptedException::class, ExecutionException::class)
    override fun getCacheBitmap(context: Context, uri: Uri, width: Int, height: Int): Bitmap {
        // submit().get() waits for the decode, so it has to run off the main thread, and a failed
        // load surfaces as ExecutionException.
        return Glide.with(context).asBitmap().load(uri).submit(width, height).get()
    }

    override fun loadGif(context: Context, gifUri: Uri, imageView: ImageView) {
        Glide.with(context).asGif().load(gifUri)
            .placeholder(R.drawable.ico_globalplaceholder_horizontal_h26)
            .error(R.drawable.ico_globalplaceholder_horizontal_h26)
            .into(imageView)
    }

    override fun loadPhoto(context: Context, uri: Uri, imageView: ImageView) {
        Glide.with(context).load(uri)
            .placeholder(R.drawable.ico_globalplaceholder_horizontal_h26)
            .error(R.drawable.ico_globalplaceholder_horizontal_h26)
            .into(imageView)
    }

    override fun loadGifAsBitmap(context: Context, gifUri: Uri, imageView: ImageView) {
        // asBitmap decodes only the first frame, giving a still preview instead of an animated
        // GIF.
        Glide.with(context).asBitmap().load(gifUri)
            .placeholder(R.drawable.ico_globalplaceholder_horizontal_h26)
            .error(R.drawable.ico_globalplaceholder_horizontal_h26)
            .into(imageView)
    }
}
