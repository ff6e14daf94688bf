/*
 * Static front for Glide that hands back GlideRequests instead of plain request managers, so
 * callers get the app's typed request builder. Every method passes straight through to the
 * matching Glide call. The with variants choose whose lifecycle the requests follow, while init
 * and tearDown replace or drop the global instance for tests.
 */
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;

import java.io.File;

/**
 * Static entry points that delegate to Glide. The private constructor prevents instantiation.
 */
public final class GlideApp {
    private GlideApp() {
    }

    @NonNull
    public static Glide get(@NonNull Context context) {
        // Returns the process-wide Glide instance, creating it on first use.
        return Glide.get(context);
    }

    @Nullable
    public static File getPhotoCacheDir(@NonNull Context context) {
        // Null is allowed when Glide cannot make its disk cache directory.
        return Glide.getPhotoCacheDir(context);
    }

    @Nullable
    public static File getPhotoCacheDir(@NonNull Context context, @NonNull String directoryName) {
        return Glide.getPhotoCacheDir(context, directoryName);
    }

    @SuppressLint({"VisibleForTests"})
    @VisibleForTesting
    public static void init(@NonNull Context context, @NonNull GlideBuilder builder) {
        // Sets up the global instance from the builder's settings instead of the default
        // configuration.
        Glide.init(context, builder);
    }

    @Deprecated
    @SuppressLint({"VisibleForTests"})
    @VisibleForTesting
    public static void init(Glide glide) {
        // Deprecated. Kept only for callers that replace the global instance directly.
        Glide.init(glide);
    }

    @SuppressLint({"VisibleForTests"})
    @VisibleForTesting
    public static void tearDown() {
        // Drops the global instance, so the next get builds a new one.
        Glide.tearDown();
    }

    @NonNull
    public static GlideRequests with(@NonNull Activity activity) {
        // Each with method casts the returned object to GlideRequests. If Glide returns any other
        // type, the cast throws ClassCastException.
        return (GlideRequests)Glide.with(activity);
    }

    @Deprecated
    @NonNull
    public static GlideRequests with(@NonNull Fragment fragment) {
        // Deprecated because it takes the platform Fragment. Prefer the with that takes an
        // androidx fragment.
        return (GlideRequests)Glide.with(fragment);
    }

    @NonNull
    public static GlideRequests with(@NonNull Context context) {
        // With an Application context, requests follow the app's life and are not paused or
        // cleared with any screen.
        return (GlideRequests)Glide.with(context);
    }

    @NonNull
    public static GlideRequests with(@NonNull View view) {
        // Looks for the fragment or activity that holds the view and follows its lifecycle.
        return (GlideRequests)Glide.with(view);
    }

    @NonNull
    public static GlideRequests with(@NonNull androidx.fragment.app.Fragment fragment) {
        // Requests pause when the fragment stops and are cleared when it is destroyed.
        return (GlideRequests)Glide.with(fragment);
    }

    @NonNull
    public static GlideRequests with(@NonNull FragmentActivity activity) {
        return (GlideRequests)Glide.with(activity);
    }
}
