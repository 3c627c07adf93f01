/*
 * Checks the on-screen number keyboard: the helper is bound to an EditText, and its keys are
 * pressed by calling the view's action listener with each key's codes. Digits and the point are
 * appended, delete removes the last character, and done hides the keyboard and calls the done
 * listener.
 */
package com.dortatra.yanglao.ui.widget.numberkeyboard;

import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.view.View;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class NumberKeyboardHelperTest {

    private MyKeyBoardView view;
    private EditText editText;
    private NumberKeyboardHelper helper;
    private KeyboardView.OnKeyboardActionListener listener;

    @Before
    public void setUp() throws Exception {
        view = new MyKeyBoardView(RuntimeEnvironment.getApplication(), null);
        editText = new EditText(RuntimeEnvironment.getApplication());
        helper = new NumberKeyboardHelper(RuntimeEnvironment.getApplication(), view);
        helper.bindEditText(editText);
        // KeyboardView's getter for the action listener is not public, so reflection reads the
        // listener the view holds once the helper is set up.
        Method get = KeyboardView.class.getDeclaredMethod("getOnKeyboardActionListener");
        get.setAccessible(true);
        listener = (KeyboardView.OnKeyboardActionListener) get.invoke(view);
    }

    /** Presses the key of keyboard_number that carries this label. */
    private void press(String label) {
        for (Keyboard.Key key : view.getKeyboard().getKeys()) {
            if (key.label != null && label.equals(key.label.toString())) {
                // Passes the key's first code as the primary code, the way a key press reaches the
                // listener.
                listener.onKey(key.codes[0], key.codes);
                return;
            }
        }
        throw new AssertionError("no key " + label);
    }

    @Test
    public void digitsAndPointAreTypedAndDeleteRemovesTheLastOne() {
        // Trace: 1, 2, 0, the point and 5 give 120.5, delete gives 120., and 9 gives 120.9.
        for (String label : new String[]{"1", "2", "0", ".", "5", "删除", "9"}) {
            press(label);
        }
        assertEquals("120.9", editText.getText().toString());
    }

    @Test
    public void doneHidesTheKeyboardAndTellsTheListener() {
        final boolean[] done = {false};
        helper.setOnDoneListener(new NumberKeyboardHelper.OnDoneListener() {
            @Override
            public void onDone() {
                done[0] = true;
            }
        });
        press("完成");
        assertTrue(done[0]);
        // Done hides the keyboard view as well as notifying the listener.
        assertEquals(View.GONE, view.getVisibility());
    }
}
