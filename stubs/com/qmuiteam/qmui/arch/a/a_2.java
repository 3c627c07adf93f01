package com.qmuiteam.qmui.arch.a;

import com.qmuiteam.qmui.arch.QMUIFragment;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for QMUI's first-fragment annotation (QMUI is not served): put on a fragment-hosting
 * activity ({@link com.qmuiteam.qmui.arch.d_2}), {@code a} names the fragment it opens first.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface a_2 {
    Class<? extends QMUIFragment> a();
}
