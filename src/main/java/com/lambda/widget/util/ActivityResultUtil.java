/*
 * Starts activities for a result and delivers it to a per-call Callback instead of an
 * onActivityResult override. with() builds a helper for the activity, which finds or attaches a
 * headless RouterFragment under the tag TAG. Every launch goes through that fragment: it picks a
 * request code, keeps the callback under that code and calls it when the matching result arrives.
 * Each with() call creates a new helper, but the helpers for one activity share the same attached
 * fragment.
 */
package com.lambda.widget.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

public class ActivityResultUtil {
    private static final String TAG = "ActivityResultUtil";

    private ActivityResultUtil(FragmentActivity activity) {
        this.mContext = activity;
        mRouterFragment = getRouterFragment(activity);
    }

    private Context mContext;
    private RouterFragment mRouterFragment;

    private RouterFragment findRouterFragment(FragmentActivity activity) {
        return (RouterFragment) activity.getSupportFragmentManager().findFragmentByTag(TAG);
    }

    // reuses the headless fragment if it is already attached, otherwise adds it right away
    private RouterFragment getRouterFragment(FragmentActivity activity) {
        RouterFragment routerFragment = findRouterFragment(activity);
        if (routerFragment == null) {
            routerFragment = RouterFragment.newInstance();
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            fragmentManager
                    .beginTransaction()
                    .add(routerFragment, TAG)
                    .commitAllowingStateLoss();
            // Runs the add at once, so the fragment is attached before startActivityForResult is
            // called on it. A later with() call then finds it through findFragmentByTag instead of
            // adding a second one.
            fragmentManager.executePendingTransactions();
        }
        return routerFragment;
    }

    public static ActivityResultUtil with(FragmentActivity activity) {
        return new ActivityResultUtil(activity);
    }

    public void startActivityForResult(Class<?> clazz, Callback callback) {
        // Builds an explicit intent for the given activity class, using the stored activity as the
        // context.
        startActivityForResult(new Intent(mContext, clazz), callback);
    }

    public void startActivityForResult(Intent intent, Callback callback) {
        mRouterFragment.startActivityForResult(intent, callback);
    }

    public static class RouterFragment extends Fragment {

        public static RouterFragment newInstance() {
            return new RouterFragment();
        }

        private SparseArray<Callback> mCallbacks = new SparseArray<>();

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            Callback callback = mCallbacks.get(requestCode);
            // The entry is removed before the callback runs, so each callback fires at most once;
            // a result with an unknown code is ignored.
            mCallbacks.remove(requestCode);
            if (callback != null) {
                callback.onActivityResult(resultCode, data);
            }
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // A retained fragment survives configuration changes, so the callback map is kept
            // while the activity is recreated.
            setRetainInstance(true);
        }

        public void startActivityForResult(Intent intent, Callback callback) {
            // generateViewId hands out a new id on each call, so pending requests do not share a
            // code.
            int requestCode = ViewCompat.generateViewId();
            mCallbacks.put(requestCode, callback);
            startActivityForResult(intent, requestCode);
        }
    }

    public interface Callback {
        void onActivityResult(int resultCode, Intent data);
    }
}
