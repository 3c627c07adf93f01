/*
 * KeyboardView subclass that adds nothing but the two constructors layout inflation uses; it can't
 * be built from a Context alone, and its keys, drawing and events all come from KeyboardView.
 */
package com.dortatra.yanglao.ui.widget.numberkeyboard;

import android.content.Context;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;

/**
 * The number keyboard's view, placed in the payment layouts; NumberKeyboardHelper gives it the
 * keys of R.xml.keyboard_number and handles them.
 */
public class MyKeyBoardView extends KeyboardView {

    public MyKeyBoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyKeyBoardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
