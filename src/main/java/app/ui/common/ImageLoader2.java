package app.ui.common;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.fragment.app.FragmentActivity;

import f.d.a.c;
import f.d.a.d_2;

import java.io.File;

/**
 * Static entry points that delegate to c. The private constructor prevents instantiation.
 */
public final class ImageLoader2 {
    private ImageLoader2() {
    }

    @NonNull
    public static c with(@NonNull Context context) {
        return c.d(context);
    }

    @Nullable
    public static File getPhotoCacheDir(@NonNull Context context) {
        return c.k(context);
    }

    @Nullable
    public static File getCacheDirectory(@NonNull Context context, @NonNull String directoryName) {
        return c.l(context, directoryName);
    }

    @SuppressLint({"VisibleForTests"})
    @VisibleForTesting
    public static void initialize(@NonNull Context context, @NonNull d_2 builder) {
        c.p(context, builder);
    }

    @Deprecated
    @SuppressLint({"VisibleForTests"})
    @VisibleForTesting
    public static void setGlobal(c glide) {
        // Deprecated. Kept only for callers that replace the global instance directly.
        c.q(glide);
    }

    @SuppressLint({"VisibleForTests"})
    @VisibleForTesting
    public static void destroyGlobal() {
        c.x();
    }

    @NonNull
    public static GlideRequests withActivity(@NonNull Activity activity) {
        // Each with* method casts the returned object to GlideRequests. If c returns any other
        // type, the cast throws ClassCastException.
        return (GlideRequests)c.B(activity);
    }

    @Deprecated
    @NonNull
    public static GlideRequests withFragment(@NonNull Fragment fragment) {
        // Deprecated because it takes the platform Fragment. Prefer withSupportFragment for
        // androidx fragments.
        return (GlideRequests)c.C(fragment);
    }

    @NonNull
    public static GlideRequests withContext(@NonNull Context context) {
        return (GlideRequests)c.D(context);
    }

    @NonNull
    public static GlideRequests withView(@NonNull View view) {
        return (GlideRequests)c.E(view);
    }

    @NonNull
    public static GlideRequests withSupportFragment(@NonNull androidx.fragment.app.Fragment fragment) {
        return (GlideRequests)c.F(fragment);
    }

    @NonNull
    public static GlideRequests withFragmentActivity(@NonNull FragmentActivity activity) {
        return (GlideRequests)c.G(activity);
    }
}
