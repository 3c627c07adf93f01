/*
 * Connects ProviderOwnFragment to its inflated layout. It puts the top bar into the fragment's
 * field and hooks both setting rows to onViewClicked. It keeps the row views so unbind can detach
 * their listeners. The constructor must run with the root view before any click can arrive, and
 * unbind may run only once.
 */
package com.dortatra.yanglao.ui.fragment.serviceprovider;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortatra.yanglao.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class ProviderOwnFragment_ViewBinding implements Unbinder {
    private ProviderOwnFragment target;

    private View passwordView;

    private View logoutView;

    @UiThread
    public ProviderOwnFragment_ViewBinding(final ProviderOwnFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent from the layout or the view is not a
        // QMUITopBar, so a renamed id fails when binding.
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBar.class);
        view = Utils.findRequiredView(source, R.id.ll_setting_password, "method 'onViewClicked'");
        passwordView = view;
        // The debouncing listener ignores a click that arrives before the previous one has been
        // handled, so a double tap cannot open two password screens or two dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_setting_logout, "method 'onViewClicked'");
        logoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ProviderOwnFragment target = this.target;
        // A second unbind call throws here because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topBar = null;

        // Listeners are removed so the rows stop referring to the fragment.
        passwordView.setOnClickListener(null);
        passwordView = null;
        logoutView.setOnClickListener(null);
        logoutView = null;
    }
}
