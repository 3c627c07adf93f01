/*
 * Layout manager for lists that catches an IndexOutOfBoundsException thrown during a layout pass
 * and prints it instead of letting it crash; every other behaviour is the stock
 * LinearLayoutManager's.
 */
package com.dortatra.yanglao.ui.adapter.base;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * LinearLayoutManager that catches the IndexOutOfBoundsException RecyclerView throws when a list
 * changed before the adapter was notified ("Inconsistency detected"), so the list is laid out again
 * on the next pass instead of crashing the app.
 */
public class CatchableLinearLayoutManager extends LinearLayoutManager {

    public CatchableLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            // Only the stack trace is printed; exceptions of any other type still propagate.
            e.printStackTrace();
        }
    }
}
