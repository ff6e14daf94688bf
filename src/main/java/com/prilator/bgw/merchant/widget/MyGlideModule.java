/*
 * A Glide app module that sets app-wide defaults: ARGB_8888 decoding, a disk cache in the app's
 * internal cache directory, and an LRU memory cache. The GlideModule annotation lets Glide's
 * annotation processor build the GlideApp entry point from this class.
 */
package com.prilator.bgw.merchant.widget;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;

@GlideModule
public class MyGlideModule extends AppGlideModule {

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        RequestOptions defautOptions = new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888);
        builder.setDefaultRequestOptions(defautOptions);

        // 100 × 1024 × 1024 = 104 857 600 bytes, in a "glide_cache" folder under internal cache.
        int maxDiskCacheSize = 100 * 1024 * 1024;
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, "glide_cache", maxDiskCacheSize));

        // 30 × 1024 × 1024 = 31 457 280 bytes held in memory before least-recently-used eviction.
        int maxMemoryCacheSize = 30 * 1024 * 1024;
        builder.setMemoryCache(new LruResourceCache(maxMemoryCacheSize));
    }
}
