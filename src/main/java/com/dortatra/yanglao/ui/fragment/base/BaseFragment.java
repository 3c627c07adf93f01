/*
 * Base fragment for the app's MVP pages, built on QMUIFragment. During onCreate the subclass's
 * injectComponent fills presenter, and the presenter is then attached. Fields and presenter state
 * are restored from saved state and arguments. onCreateView binds views with ButterKnife, runs the
 * subclass's initView and then tells the presenter the view is ready. onSaveInstanceState and
 * onDestroyView mirror those steps: they save state, unbind the views and detach the presenter.
 * Subclasses also get shared helpers for dialogs, toasts, snackbars and a single reusable progress
 * dialog.
 */
package com.dortatra.yanglao.ui.fragment.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import es.dmoral.toasty.Toasty;
import com.bumptech.glide.Glide;
import com.dortatra.yanglao.AppApplication;
import com.dortatra.yanglao.R;
import com.dortatra.yanglao.b.injection.DaoSessionProvider;
import com.dortatra.yanglao.mvp.base.BaseContract;
import com.dortatra.yanglao.util.ActivityUtils;
import com.qmuiteam.qmui.arch.QMUIFragment;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.thirtydegreesray.dataautoaccess.DataAutoAccess;

/***
 * Fragment基类
 */
public abstract class BaseFragment<P extends BaseContract.Presenter> extends QMUIFragment
    implements BaseContract.View2 {

  /**
   * Filled by the subclass's injectComponent. It can stay null, so every lifecycle use checks it
   * first.
   */
  protected P presenter;
  /**
   * Set in onCreateView and released in onDestroyView, which expects it to be non-null.
   */
  Unbinder unbinder;
  private final String tag = BaseFragment.class.getSimpleName();
  /**
   * Created on first use by ensureProgressDialog and reused for every later loading message.
   */
  private ProgressDialog progressDialog;
  private boolean isLoading = false;
  private boolean isVisibleToUser = false;

  /**
   * The negative button is fixed to "取消" and only cancels. yesListener decides what the positive
   * button does, and the dialog is not dismissed for it here.
   */
  public void showConfirmDialog(String content, String title, String yesText, DialogInterface.OnClickListener yesListener) {
    new AlertDialog.Builder(getActivity()).setCancelable(true).setTitle(title).setMessage(
        content).setCancelable(true).setPositiveButton(yesText, yesListener).setNegativeButton("取消",
        new DialogInterface.OnClickListener() {
          @Override
          public void onClick(@NonNull DialogInterface dialog, int which) {
            dialog.cancel();
          }
        }).show();
  }

  public void getUserApi() {

  }

  /**
   * Stays on screen until its action is tapped, because the duration is indefinite. It does
   * nothing when the fragment has no view yet or any longer.
   */
  protected final void showSnackbar(@StringRes int resId) {
    if (getView() != null) {
      Snackbar.make(getView(), resId, Snackbar.LENGTH_INDEFINITE)
          .setAction(R.string.ok, BaseFragment::onActionClick)
          .show();
    }
  }

  /**
   * Empty on purpose: tapping a Snackbar action already dismisses it.
   */
  private static void onActionClick(View view) {
  }

  public void getMainApi() {

  }

  public void showLoading(String message) {
    ensureProgressDialog(message);
    progressDialog.show();
  }

  /**
   * Built only once, with setCancelable(false) so the back key can't close it. Later calls only
   * replace the message, so showLoading("A") then showLoading("B") reuses one dialog showing "B".
   */
  public ProgressDialog ensureProgressDialog(String message) {
    if (progressDialog == null) {
      progressDialog = new ProgressDialog(getActivity());
      progressDialog.setCancelable(false);
    }
    progressDialog.setMessage(message);
    return progressDialog;
  }

  public void showToast(String message) {
    Toasty.normal(getActivity(), message).show();
  }

  public void showErrorToast(String message) {
    Toasty.error(getActivity(), message).show();
  }


  @Override
  protected View onCreateView() {
    // Inflated with a null parent, so the root gets no layout params from a container.
    // onCreateView binds it and stores the Unbinder that onDestroyView uses.
    View view = LayoutInflater.from(getActivity()).inflate(getLayoutId(), null);
    return view;
  }

  public void showAlert(String content) {
    new AlertDialog.Builder(getActivity()).setCancelable(true).setTitle("提示").setMessage(
            content).setCancelable(true).setPositiveButton("确定", new DialogInterface.OnClickListener() {
      @Override
      public void onClick(@NonNull DialogInterface dialog, int which) {
        dialog.cancel();
      }
    }).show();
  }

  /**
   * 获取AppApplication
   *
   * @return AppApplication
   */
  protected AppApplication getAppApplication() {
    return AppApplication.getInstance();
  }

  /**
   * 获取全局注入组件
   *
   * @return DaoSessionProvider
   */
  protected DaoSessionProvider getAppComponent() {

    return getAppApplication().getComponent();
  }

  /**
   * Does nothing if showLoading was never called, because the dialog is created lazily.
   */
  public void hideLoading() {
    if (progressDialog != null) {
      progressDialog.dismiss();
    }
  }

  /**
   * 子类需要实现注入全局组件
   *
   * @param applicationComponent DaoSessionProvider
   */
  protected abstract void injectComponent(DaoSessionProvider applicationComponent);

  /**
   * 该方法会在{@link #onCreateView(LayoutInflater, ViewGroup, Bundle)}方法里自动调用
   * 子类重写该方法做相关逻辑处理
   *
   * @param savedInstanceState Bundle
   */
  protected abstract void initView(Bundle savedInstanceState);

  /**
   * 获取对应的 layoutId
   *
   * @return 当前页面对应的 layoutId
   */
  @LayoutRes
  protected abstract int getLayoutId();

  /**
   * Whether the page waits until it is shown before loading; no page of the app does.
   */
  protected boolean isLazyLoadEnabled() {
    return false;
  }

  /*
   * ------------------------------- 以下为 Fragment 生命周期部分 --------------------
   * -----------------
   */

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Must run before attachView and restoreState, because injection is what gives presenter its
    // value.
    injectComponent(getAppComponent());

    if (presenter != null) presenter.attachView(this);

    // Annotated fields are read from saved state first and from the arguments second.
    DataAutoAccess.getData(this, savedInstanceState);
    DataAutoAccess.getData(this, getArguments());
    // The presenter gets the opposite order: arguments first, then saved state.
    if (presenter != null) {
      presenter.restoreState(getArguments());
    }

    if (presenter != null) {
      presenter.restoreState(savedInstanceState);
    }
  }

  @Override
  public @Nullable View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // Light status bar mode is set before the view is built, so a subclass can override it in
    // initView.
    QMUIStatusBarHelper.setStatusBarLightMode(getBaseFragmentActivity());
    View view = super.onCreateView(inflater, container, savedInstanceState);
    ActivityUtils.setupActivity(getActivity());
    // Binding must finish before initView, so that subclasses can use their @BindView fields
    // there.
    unbinder = ButterKnife.bind(this, view);

    initView(savedInstanceState);
    // Runs only after initView has set up the views.
    if (presenter != null) {
      presenter.onViewInitialized();
    }
    return view;

  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Attaches again each time a view is created. onDestroyView detaches the presenter, and the
    // fragment may build a new view without passing through onCreate again.
    if (presenter != null) {
      presenter.attachView(this);
    }
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
  }


  @Override
  public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
    super.onViewStateRestored(savedInstanceState);
  }



  @Override
  public void onStart() {
    super.onStart();
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  @Override
  public void onPause() {
    super.onPause();
  }



  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Writes the annotated fields that onCreate reads back with DataAutoAccess.getData.
    DataAutoAccess.saveData(this, outState);
    if (presenter != null) {
      presenter.saveState(outState);
    }
  }



  @Override
  public void onStop() {
    super.onStop();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Releases bound views before the presenter is detached.
    unbinder.unbind();
    if (presenter != null) {
      presenter.detachView();
    }
  }



  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  @Override
  public void onDetach() {
    super.onDetach();
  }

  @Override
  public void onLowMemory() {
    super.onLowMemory();
    // Frees Glide's in-memory image cache when the system is low on memory.
    Glide.get(getContext()).clearMemory();
  }


  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    return super.onOptionsItemSelected(item);
  }

}
