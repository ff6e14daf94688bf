package app.preload;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import f.d.a.s.k.o_2;

import java.util.Arrays;

/**
 * Provides preload sizes taken from the measured dimensions of a view.
 *
 * @param <T> The type of object that will be used to preload a resource.
 */
public class SizeViewTarget<T> implements f.d.a.f_2.b<T>, o_2 {

    @Nullable
    private int[] size;

    private PlaceholderViewTarget target;

    /**
     * Uses the dimensions of the given view to determine the size to use to preload.
     */
    public SizeViewTarget(@NonNull View view) {
        target = new PlaceholderViewTarget(view);
        target.q(this);
    }


    public SizeViewTarget() {
    }

    @Nullable
    @Override
    public int[] a(@NonNull T t, int width, int height) {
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
        target.q(this);
    }

    @Override
    public void e(int width, int height) {
        size = new int[]{width, height};
        // Drops the view reference after measuring. setView still returns early because size is
        // now set.
        target = null;
    }

    /**
     * A target for a {@link View} that ignores all load callbacks; it is only used to measure the view.
     */
    public static final class PlaceholderViewTarget extends f.d.a.s.k.f_2<View, Object> {

        public PlaceholderViewTarget(@NonNull View view) {
            super(view);
        }

        @Override
        public void j(@Nullable Drawable drawable) {
        }

        @Override
        public void c(@NonNull Object resource, @Nullable f.d.a.s.l.f_2<? super Object> glideAnimation) {
        }

        @Override
        public void k(@Nullable Drawable drawable) {
        }
    }
}
