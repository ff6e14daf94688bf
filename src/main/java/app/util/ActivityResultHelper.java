/*
 * Lets callers start an activity and receive its result through a callback instead of overriding
 * onActivityResult. with() attaches one headless ResultFragment per activity, found by a fixed
 * tag. startForResult hands the intent and listener to that fragment, which stores the listener
 * under a fresh request code. The fragment's onActivityResult then looks the listener up and calls
 * it once.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class ActivityResultHelper {

    private static final String FRAGMENT_TAG = "ActivityResultUtil";

    private Context context;

    private ResultFragment resultFragment;

    private ActivityResultHelper(FragmentActivity activity){
        this.context = activity;
        this.resultFragment = attachResultFragment(activity);
    }

    private ResultFragment findResultFragment(FragmentActivity activity){
        return (ResultFragment) activity.getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG);
    }

    /**
     * Reuses a fragment already added under the tag, so repeated with() calls on one activity
     * share one callback map.
     */
    private ResultFragment attachResultFragment(FragmentActivity activity){
        ResultFragment resultFragment = findResultFragment(activity);
        if (resultFragment == null){
            resultFragment = ResultFragment.newInstance();

            androidx.fragment.app.FragmentManager supportManager = activity.getSupportFragmentManager();
            supportManager.beginTransaction()
                    .add(resultFragment,FRAGMENT_TAG)
                    .commitAllowingStateLoss();
            // Runs the add at once so the fragment is attached before startActivityForResult is
            // called on it; a fragment throws if started while unattached.
            supportManager.executePendingTransactions();
        }

        return resultFragment;

    }

    public static ActivityResultHelper with(FragmentActivity activity){
        return new ActivityResultHelper(activity);
    }

    /**
     * @param intent 要跳转的意图
     * @param listener 结果回调
     */
    public void startForResult(Intent intent,OnActivityResultListener listener){
        resultFragment.startWithCallback(intent,listener);
    }

    public void startForResultToClass(Class<?> clazz, OnActivityResultListener listener){
        startForResult(new Intent(context,clazz),listener);
    }


    public interface OnActivityResultListener{
        void onActivityResult(int resultCode,@Nullable Intent data);
    }

    public static class ResultFragment extends Fragment{

        private SparseArray<OnActivityResultListener> callbacks = new SparseArray<>();

        public static ResultFragment newInstance() {
            return new ResultFragment();
        }

        public void startWithCallback(Intent intent, OnActivityResultListener listener) {
            // generateViewId returns a new int on each call within the process, so concurrent
            // requests get distinct codes.
            int requestCode = ViewCompat.generateViewId();
            callbacks.put(requestCode, listener);
            startActivityForResult(intent, requestCode);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            OnActivityResultListener listener = callbacks.get(requestCode);
            // The entry is removed before the callback runs, so each listener fires at most once.
            // Results with an unknown code are ignored.
            callbacks.remove(requestCode);
            if (listener != null) {
                listener.onActivityResult(resultCode, data);
            }
        }

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Retaining the instance keeps the callback map across configuration changes of the
            // host activity.
            setRetainInstance(true);
        }
    }
}
