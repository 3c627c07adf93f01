package com.qmuiteam.qmui.arch;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for QMUI's QMUIFragment (QMUI is not served): a support Fragment shown by a
 * {@link QMUIFragmentActivity}. Its view comes from {@link #onCreateView()}. It starts other fragments through the
 * host's back stack; a fragment started for a result hands what it passes to
 * {@link #setFragmentResult} to the fragment that asked, whose {@link #onFragmentResult} runs when
 * it is resumed again. A fragment that was asked for a result hands the asking on to the fragments
 * it starts, so a result set further on still reaches the fragment that asked; popping after setting
 * it goes back to the fragment that asked, closing the pages opened since.
 */
public abstract class QMUIFragment extends Fragment {

    private QMUIFragment requester;
    private int requestCode;

    private boolean hasResult;
    private int resultRequestCode;
    private int resultCode;
    private Intent resultData;
    private boolean resultSet;

    /** Makes this fragment's view. */
    protected abstract View onCreateView();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is returned as it is, so canDragBack has no effect here, unlike QMUI, which
        // wraps the view in a layout that lets the user drag the page back when canDragBack allows
        // it.
        return onCreateView();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (hasResult) {
            hasResult = false;
            Intent data = resultData;
            resultData = null;
            onFragmentResult(resultRequestCode, resultCode, data);
        }
    }

    /** Whether the page may be closed by dragging it back; true unless a page says otherwise. */
    protected boolean canDragBack() {
        return true;
    }

    /** The host activity sends each key here first; true means it is consumed. */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    public QMUIFragmentActivity getBaseFragmentActivity() {
        return (QMUIFragmentActivity) getActivity();
    }

    public void startFragment(QMUIFragment fragment) {
        handOnRequest(fragment);
        getBaseFragmentActivity().startFragment(fragment);
    }

    /** Shows the fragment in place of the current one, which leaves the back stack. */
    public void startFragmentAndDestroyCurrent(QMUIFragment fragment) {
        QMUIFragmentActivity host = getBaseFragmentActivity();
        handOnRequest(fragment);
        host.getSupportFragmentManager().popBackStack();
        host.startFragment(fragment);
    }

    /** Starts the fragment; its {@link #setFragmentResult} comes back here with requestCode. */
    public void startFragmentForResult(QMUIFragment fragment, int requestCode) {
        fragment.requester = this;
        fragment.requestCode = requestCode;
        getBaseFragmentActivity().startFragment(fragment);
    }

    private void handOnRequest(QMUIFragment fragment) {
        if (requester != null && fragment.requester == null) {
            fragment.requester = requester;
            fragment.requestCode = requestCode;
        }
    }

    /** Hands the result to the fragment that started this one for a result, if any. */
    public void setFragmentResult(int resultCode, Intent data) {
        if (requester == null) {
            return;
        }
        requester.hasResult = true;
        requester.resultRequestCode = requestCode;
        requester.resultCode = resultCode;
        requester.resultData = data;
        resultSet = true;
    }

    protected void onFragmentResult(int requestCode, int resultCode, Intent data) {
    }

    public void popBackStack() {
        FragmentManager manager = getBaseFragmentActivity().getSupportFragmentManager();
        String asked = resultSet ? requester.getTag() : null;
        for (int i = manager.getBackStackEntryCount() - 2; asked != null && i >= 0; i--) {
            if (asked.equals(manager.getBackStackEntryAt(i).getName())) {
                manager.popBackStack(asked, 0);
                return;
            }
        }
        getBaseFragmentActivity().popBackStack();
    }
}
