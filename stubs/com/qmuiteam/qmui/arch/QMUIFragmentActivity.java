package com.qmuiteam.qmui.arch;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import com.qmuiteam.qmui.arch.annotation.DefaultFirstFragment;

/**
 * Stand-in for QMUI's QMUIFragmentActivity (QMUI is not served): an activity whose content is one
 * container, with the id {@link #getContainerId()} gives, that shows one {@link QMUIFragment} at a
 * time. The fragment named by the class annotation {@link DefaultFirstFragment} opens first;
 * every fragment started goes on the back stack, and popping the last one finishes the activity.
 */
public abstract class QMUIFragmentActivity extends QMUIActivity {

    protected abstract int getContainerId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(getContainerId());
        setContentView(container);
        if (savedInstanceState == null) {
            DefaultFirstFragment first = getClass().getAnnotation(DefaultFirstFragment.class);
            if (first != null) {
                try {
                    startFragment(first.value().getDeclaredConstructor().newInstance());
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("cannot create " + first.value().getName(), e);
                }
            }
        }
    }

    /** The fragment now shown in the container, or null. */
    public QMUIFragment getCurrentFragment() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(getContainerId());
        return fragment instanceof QMUIFragment ? (QMUIFragment) fragment : null;
    }

    /** Shows the fragment in the container and puts it on the back stack. */
    public void startFragment(QMUIFragment fragment) {
        String tag = fragment.getClass().getSimpleName();
        // No transition animations are set here, unlike QMUI, which applies the fragment's own
        // enter and exit animations.
        getSupportFragmentManager().beginTransaction()
                .replace(getContainerId(), fragment, tag)
                .addToBackStack(tag)
                .commit();
    }

    /** Takes the current fragment off the back stack; with none left under it, finishes. */
    public void popBackStack() {
        FragmentManager manager = getSupportFragmentManager();
        if (manager.getBackStackEntryCount() <= 1) {
            finish();
        } else {
            manager.popBackStack();
        }
    }

    @Override
    public void onBackPressed() {
        popBackStack();
    }

    /** The current fragment sees each key first; what it does not consume goes on as usual. */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        QMUIFragment fragment = getCurrentFragment();
        if (fragment != null && fragment.onKeyDown(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
