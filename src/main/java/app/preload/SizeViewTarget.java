package app.preload;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.ListPreloader;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.transition.Transition;

import java.util.Arrays;

/**
 * Provides preload sizes taken from the measured dimensions of a view.
 *
 * @param <T> The type of object that will be used to preload a resource.
 */
public class SizeViewTarget<T> implements ListPreloader.PreloadSizeProvider<T>, SizeReadyCallback {

    @Nullable
    private int[] size;

    private PlaceholderViewTarget target;

    /**
     * Uses the dimensions of the given view to determine the size to use to preload.
     */
    public SizeViewTarget(@NonNull View view) {
        target = new PlaceholderViewTarget(view);
        target.getSize(this);
    }


    public SizeViewTarget() {
    }

    @Nullable
    @Override
    public int[] getPreloadSize(@NonNull T t, int width, int height) {
        // Null until the view has been measured, so no preload size is offered before then.
        if (size == null) {
            return null;
        }
        // Returns a copy, so callers cannot change the stored size.
        return Arrays.copyOf(size, size.length);
    }

    public void setView(@NonNull View view) {
        // Only the first view counts: this is ignored once a size is known or a view is already
        // held.
        if (size != null || target != null) {
            return;
        }
        target = new PlaceholderViewTarget(view);
        target.getSize(this);
    }

    @Override
    public void onSizeReady(int width, int height) {
        size = new int[]{width, height};
        // Drops the view reference after measuring. setView still returns early because size is
        // now set.
        target = null;
    }

    /**
     * A target for a {@link View} that ignores all load callbacks; it is only used to measure the view.
     */
    public static final class PlaceholderViewTarget extends CustomViewTarget<View, Object> {

        public PlaceholderViewTarget(@NonNull View view) {
            super(view);
        }

        @Override
        public void onLoadFailed(@Nullable Drawable drawable) {
        }

        @Override
        public void onResourceReady(@NonNull Object resource, @Nullable Transition<? super Object> glideAnimation) {
        }

        @Override
        public void onResourceCleared(@Nullable Drawable drawable) {
        }
    }
}
