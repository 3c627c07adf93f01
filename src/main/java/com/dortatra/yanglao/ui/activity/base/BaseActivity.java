/*
 * Common base for MVP activities built on QMUIActivity. onCreate first sends anyone without a
 * login user or access token to LoginActivity. It then injects the component so the presenter
 * exists, restores saved fields and presenter state, attaches the view, inflates and binds the
 * layout, and runs initViews, initData and onViewInitialized in that order. A static reference to
 * the last resumed activity decides which instance writes AppData into saved state. The class also
 * owns a lazily created loading dialog and passes memory warnings to Glide.
 */
package com.dortatra.yanglao.ui.activity.base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.CallSuper;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Display;
import android.view.MenuItem;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dortatra.yanglao.AppApplication;
import com.dortatra.yanglao.AppData;
import com.dortatra.yanglao.b.injection.DaoSessionProvider;
import com.dortatra.yanglao.mvp.base.BaseContract;
import com.dortatra.yanglao.util.ActivityUtils;
import com.dortatra.yanglao.util.ScreenSize;
import com.dortatra.yanglao.ui.activity.LoginActivity;
import com.thirtydegreesray.dataautoaccess.DataAutoAccess;
import com.thirtydegreesray.dataautoaccess.annotation.AutoAccess;
import es.dmoral.toasty.Toasty;

/**
 * Activity基类。
 */

public abstract class BaseActivity<P extends BaseContract.Presenter> extends com.qmuiteam.qmui.arch.QMUIActivity
        implements BaseContract.View {

    /**
     * Set in onResume and cleared in onDestroy only by the instance it points to, so it names the
     * most recently resumed activity until that one is destroyed, then null.
     */
    private static BaseActivity currentActivity;
    public static BaseActivity getCurrentActivity(){
        return currentActivity;
    }

    /**
     * True from creation until onDestroy sets it false.
     */
    protected boolean isActive = true;
    protected P presenter;
    private ProgressDialog progressDialog;

    /**
     * Copied to and from saved state by BaseActivity$$DataAccessor, so a full-screen window is
     * applied again at the end of onCreate after recreation.
     */
    @AutoAccess boolean isFullScreen = false;

    @LayoutRes
    protected abstract int getLayoutId();//布局id
    /**
     * onCreate calls this before any use of presenter, so a subclass that leaves presenter null
     * just skips every presenter call.
     */
    protected abstract void injectComponent(DaoSessionProvider appComponent);//注入组件

    /**
     * 更新屏幕大小。
     */
    private void updateScreenSize(){
        // Computed only while either static dimension is still zero, so the first activity to
        // reach this fills ScreenSize for later ones.
        if(ScreenSize.height == 0 || ScreenSize.width == 0){
            Display display = getWindowManager().getDefaultDisplay();
            ScreenSize.width = display.getWidth();
            ScreenSize.height = display.getHeight();
        }
    }

    @CallSuper
    protected void initViews(){
    }

    @CallSuper
    protected void initData(Bundle saveData){
    }

    /**
     * 关闭当前活动。
     */
    public void closeActivity(){
        this.finish();
    }

    /**
     * The Handler is created on the calling thread's Looper, so this must run on a thread that has
     * one, normally the main thread; delay is in milliseconds.
     */
    protected void finishDelayed(int delay){
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                BaseActivity.this.finish();
            }
        }, delay);
    }

    /**
     * 关闭Loading框。
     */
    public void dismissProgressDialog() {
        // Throws unless getProgressDialog or showProgressDialog has created the dialog first.
        if(progressDialog == null){
            throw new NullPointerException("dismissProgressDialog: can't dismiss a null dialog, " +
                    "must showForRepo dialog first!");
        }
        progressDialog.dismiss();
    }

    /**
     * 显示Loading框。
     */
    public void showProgressDialog(String message) {
        getProgressDialog(message);
        progressDialog.show();
    }

    public ProgressDialog getProgressDialog(String message) {
        // Created once per activity, not cancelable by back or outside taps, and reused for every
        // later message.
        if(progressDialog == null){
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setCancelable(false);
        }
        progressDialog.setMessage(message);
        return progressDialog;
    }

    @NonNull
    protected BaseActivity getActivity(){
        return this;
    }

    public void showToast(String message){
        Toasty.normal(getActivity(), message).show();
    }

    @NonNull
    protected AppApplication getAppApplication(){
        return (AppApplication) getApplication();
    }

    protected DaoSessionProvider getAppComponent(){
        return this.getAppApplication().getComponent();
    }

    protected void finishAfterDelay(){
        // One second, since postDelayed takes milliseconds.
        finishDelayed(1000);
    }

    protected void setFullScreen(){
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Recorded so onSaveInstanceState keeps the choice across recreation.
        isFullScreen = true;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // 未登录且不是登录页时，结束当前任务并打开登录页
        if(AppData.INSTANCE.getLoginUser() == null || AppData.INSTANCE.getAccessToken() == null){
            // An exact class match, so subclasses of LoginActivity are redirected too.
            if(!getClass().equals(LoginActivity.class)){
                // super.onCreate must still run, as Android requires it. finishAffinity then
                // closes this activity and those beneath it in the task that share its affinity,
                // before LoginActivity opens.
                super.onCreate(savedInstanceState);
                finishAffinity();
                startActivity(new Intent(getActivity(), LoginActivity.class));
                // Returns before injection and layout, so nothing else of this activity is set up.
                return;
            }
        }
        ActivityUtils.setupActivity(getActivity());
        super.onCreate(savedInstanceState);
        isActive = true;
        // Injection comes before DataAutoAccess and the presenter calls because presenter is only
        // non-null after it.
        injectComponent(getAppComponent());
        DataAutoAccess.getData(this, savedInstanceState);
        if (presenter != null) {
            // On first creation, presenter state comes from the launch intent's extras; on
            // recreation, it comes from the saved Bundle.
            presenter.restoreState(savedInstanceState == null ? getIntent().getExtras() : savedInstanceState);
            presenter.attachView(this);
        }
        if(savedInstanceState != null && AppData.INSTANCE.getLoginUser() == null){ //进程被回收重建后恢复AppData
            // Reads the AppData fields written at the final step of onSaveInstanceState.
            DataAutoAccess.getData(AppData.INSTANCE, savedInstanceState);
        }
        updateScreenSize();
        // A layout id of 0 skips both setContentView and ButterKnife binding.
        if(getLayoutId() != 0){
            setContentView(getLayoutId());
            ButterKnife.bind(getActivity());
        }
        initViews();
        initData(savedInstanceState);
        if(presenter != null){
            // Runs after views are bound and initData has run, so the presenter's first view calls
            // find bound views.
            presenter.onViewInitialized();
        }
        if(isFullScreen){
            // Applied last, when isFullScreen was restored as true.
            setFullScreen();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(presenter != null){
            presenter.detachView();
        }
        // Only the instance it points to clears it, so a newer resumed activity keeps its entry.
        if(equals(currentActivity)){
            currentActivity = null;
        }
        isActive = false;
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Drops Glide's in-memory image cache when the system reports low memory.
        Glide.get(this).clearMemory();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar's home/up button closes this activity.
        if (item.getItemId() == android.R.id.home) {
            closeActivity();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        currentActivity = getActivity();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes the fields marked @AutoAccess, including isFullScreen.
        DataAutoAccess.saveData(this, outState);
        if (presenter != null) {
            presenter.saveState(outState);
        }
        // Only the most recently resumed activity copies AppData into its state; other activities
        // in the back stack leave it out.
        if(currentActivity.equals(this)){
            DataAutoAccess.saveData(AppData.INSTANCE, outState);
        }
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Lets Glide shrink its caches according to the trim level the system reports.
        Glide.get(this).trimMemory(level);
    }


}
