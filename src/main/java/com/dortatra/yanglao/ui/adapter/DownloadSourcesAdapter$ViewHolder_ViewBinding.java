/*
 * Binds a DownloadSourcesAdapter row holder. The icon, name and size views are looked up from the
 * row, and download_bn gets a click listener that calls the holder's onDownloadClick. The button
 * is kept in a field so unbind can remove that listener while also clearing the three view fields.
 */
package com.dortatra.yanglao.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dortatra.yanglao.R;

public class DownloadSourcesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DownloadSourcesAdapter.ViewHolder target;

  private View downloadButton;

  @UiThread
  public DownloadSourcesAdapter$ViewHolder_ViewBinding(final DownloadSourcesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.icon = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", AppCompatImageView.class);
    target.name = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.size = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.size, "field 'size'", TextView.class);
    view = butterknife.internal.Utils.findRequiredView(source, R.id.download_bn, "method 'onDownloadClick'");
    downloadButton = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs its posted
    // reset, so a fast double tap calls onDownloadClick once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDownloadClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadSourcesAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.name = null;
    target.size = null;

    // Removing the listener stops the button from calling back into the released holder.
    downloadButton.setOnClickListener(null);
    downloadButton = null;
  }
}
