/*
 * Base fragment that turns resume and pause into first-time and repeat visibility callbacks and
 * owns a non-cancelable loading dialog. initPrepare is reached from onActivityCreated and from the
 * first onResume. The first call only records readiness and the second fires onFirstUserVisible,
 * so the initial load waits until both have happened. Later resumes call onUserVisible, and pauses
 * call onFirstUserInvisible once and onUserInvisible afterwards. The loading dialog is built in
 * onActivityCreated, so showDialogEx does nothing before then.
 */
package com.lambda.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.trello.lifecycle4.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle4.LifecycleProvider;

import org.jetbrains.annotations.NotNull;

public abstract class BaseLazyFragment extends Fragment implements View.OnClickListener
{
    /**
     * Lifecycle provider bound to this fragment, for subclasses to tie work to its lifecycle
     * events.
     */
    public LifecycleProvider<Lifecycle.Event> mLifecycleProvider = AndroidLifecycle.createLifecycleProvider(this);
    /**
     * Context
     */
    public Activity mContext;

    /**
     * 第几页
     */
    public int curPage = 1;
    public boolean isRefresh;

    /**
     * 判断是否第一次加载
     */
    private boolean isFirstVisible = true;
    /**
     * 判断是否初始化完毕
     */
    private boolean isPrepared;
    /**
     * 判断是否第一次不可见
     */
    private boolean isFirstInvisible = true;
    /**
     * Reused on every configuration change and reset to defaults each time.
     */
    private Configuration mConfiguration = new Configuration();

    @Override
    public void onAttach(@NotNull Context context)
    {
        super.onAttach(context);
        mContext = getActivity();
    }

    @Override
    public void onConfigurationChanged(@NotNull Configuration newConfig)
    {
        Resources resources = super.getResources();
        // 始终使用默认配置更新资源
        mConfiguration.setToDefaults();
        // The default configuration, not newConfig, is written into the resources and passed to
        // super, so the incoming settings are not applied.
        resources.updateConfiguration(mConfiguration, resources.getDisplayMetrics());
        super.onConfigurationChanged(mConfiguration);
    }

    /**
     * 界面初始化
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // The dialog and its message view are created here, before initPrepare, so both exist by
        // the time onFirstUserVisible can run.
        mDialogPlus = createLoadingDialog(mContext);
        mTvDialogMsg = (TextView) mDialogPlus.findViewById(R.id.tv_msg);
        // First of the two initPrepare calls; the second comes from the first onResume.
        initPrepare();
    }

    /**
     * 此方法用于实现 Fragment 数据的懒加载
     */
    public synchronized void initPrepare()
    {
        // The first call only sets the flag, so onFirstUserVisible fires on the second call and on
        // any call after it.
        if (isPrepared) {
            onFirstUserVisible();
        } else {
            isPrepared = true;
        }
    }

    @Override
    public void onClick(View v)
    {

    }

    @Override
    public void onDestroy()
    {
        release();
        super.onDestroy();
    }

    /**
     * 释放资源，销毁时被调用
     */
    public void release()
    {

    }

    /**
     * 第一次展示给用户，这里请求数据是比较好的做法
     */
    public void onFirstUserVisible()
    {

    }

    /**
     * 界面再次可见时触发
     */
    public void onUserVisible()
    {

    }

    /**
     * 界面第一次onPause时触发
     */
    public void onFirstUserInvisible()
    {

    }

    /**
     * 界面再次不可见时触发
     */
    public void onUserInvisible()
    {

    }

    @Override
    public void onDetach()
    {
        super.onDetach();
        // mContext is null from here on, so subclasses must not use it after detach.
        mContext = null;
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // For example, the first pause calls onFirstUserInvisible, and the second and later pauses
        // call onUserInvisible.
        if (isFirstInvisible) {
            isFirstInvisible = false;
            onFirstUserInvisible();
        } else {
            onUserInvisible();
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Only the first resume goes through initPrepare; every later resume reports
        // onUserVisible.
        if (isFirstVisible) {
            isFirstVisible = false;
            initPrepare();
        } else {
            onUserVisible();
        }
    }

    private DialogPlus createLoadingDialog(Context context)
    {
        final ViewHolder viewHolder = new ViewHolder(R.layout.layout_loading_dialog);
        // 48dp and 24dp converted to pixels, used below as the horizontal margin and padding.
        int screenWidth2 = SizeUtil.dp2px(context, 48.0F);
        int screenWidth = SizeUtil.dp2px(context, 24.0F);
        final DialogPlus build = DialogPlus.newDialog(context)
                .setContentHolder(viewHolder)
                .setGravity(Gravity.CENTER)
                .setContentBackgroundResource(R.drawable.dialog_bg_8dp)
                .setPadding(screenWidth, 0, screenWidth, 0)
                .setMargin(screenWidth2, 0, screenWidth2, 0)
                .setCancelable(false)
                .create();
        return build;
    }

    private DialogPlus mDialogPlus;
    private TextView   mTvDialogMsg;

    public void showDialogEx(@StringRes int msg)
    {
        if (mDialogPlus == null) return;
        // tv_msg was looked up once in onActivityCreated; each call replaces the message before
        // showing.
        mTvDialogMsg.setText(msg);
        mDialogPlus.show();
    }

    public void dismissDialog()
    {
        // The isShowing check means a call when nothing is shown does nothing.
        if (mDialogPlus != null && mDialogPlus.isShowing()) {
            mDialogPlus.dismiss();
        }
    }

}
