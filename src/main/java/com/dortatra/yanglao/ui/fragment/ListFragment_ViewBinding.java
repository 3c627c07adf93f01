/*
 * Fills the list fragment's refresh layout, recycler view, tip panel, tip text and error image
 * from the inflated layout. It routes the retry button to onRetryClick through a debouncing
 * listener that ignores rapid repeat taps. Each lookup throws if its id is missing or has another
 * type, so every list layout must include all six views. unbind nulls the fields and detaches the
 * retry listener, and it can run only once.
 */
package com.dortatra.yanglao.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortatra.yanglao.R;

public class ListFragment_ViewBinding implements Unbinder {
  private ListFragment target;

  private View retryButton;

  @UiThread
  public ListFragment_ViewBinding(final ListFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.layTip = Utils.findRequiredViewAsType(source, R.id.lay_tip, "field 'layTip'", LinearLayout.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.errorImage = Utils.findRequiredViewAsType(source, R.id.error_image, "field 'errorImage'", AppCompatImageView.class);
    // The description string names the handler method, so a missing retry_bn fails with a readable
    // message.
    View view = Utils.findRequiredView(source, R.id.retry_bn, "method 'onRetryClick'");
    retryButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRetryClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ListFragment target = this.target;
    // A second unbind throws IllegalStateException because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.layTip = null;
    target.tvTip = null;
    target.errorImage = null;

    // Removing the listener drops the anonymous class's reference to the fragment.
    retryButton.setOnClickListener(null);
    retryButton = null;
  }
}
