/* Stand-in for EasyPhotos 3.0.x (JitPack only, not on Maven Central): the image loader handed to
 * the album, as the app implements it. The stand-in album is the system picker, which loads its
 * own thumbnails, so it calls none of these. */
package com.huantansheng.easyphotos.engine;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

public interface ImageEngine {
    void loadPhoto(Context context, Uri uri, ImageView imageView);

    void loadGifAsBitmap(Context context, Uri gifUri, ImageView imageView);

    void loadGif(Context context, Uri gifUri, ImageView imageView);

    Bitmap getCacheBitmap(Context context, Uri uri, int width, int height) throws Exception;
}
