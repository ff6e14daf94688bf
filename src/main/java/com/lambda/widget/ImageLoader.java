/*
 * Loads an image from any given source into an ImageView; GridPicView shares one instance.
 */
package com.lambda.widget;

import android.content.Context;
import android.widget.ImageView;

import java.io.Serializable;

/**
 * 加载器
 *
 */
public interface ImageLoader extends Serializable {
    void displayImage(Context context, Object url, ImageView imageView);
}
