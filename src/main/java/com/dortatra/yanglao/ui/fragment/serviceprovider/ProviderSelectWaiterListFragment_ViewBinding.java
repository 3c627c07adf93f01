/*
 * Adds the recycler view lookup for ProviderSelectWaiterListFragment to the bindings made by
 * ListFragment_ViewBinding. The base constructor runs first. unbind clears this class's field
 * before delegating, so each level releases its own fields.
 */
package com.dortatra.yanglao.ui.fragment.serviceprovider;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.dortatra.yanglao.R;
import com.dortatra.yanglao.ui.fragment.ListFragment_ViewBinding;

public class ProviderSelectWaiterListFragment_ViewBinding extends ListFragment_ViewBinding {
    private ProviderSelectWaiterListFragment target;

    @UiThread
    public ProviderSelectWaiterListFragment_ViewBinding(ProviderSelectWaiterListFragment target, View source) {
        super(target, source);
        this.target = target;

        target.rvList = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'rvList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ProviderSelectWaiterListFragment target = this.target;
        // A second unbind throws here, before the base class is reached.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvList = null;

        super.unbind();
    }
}
