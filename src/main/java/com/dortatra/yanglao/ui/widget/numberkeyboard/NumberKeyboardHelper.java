/*
 * Drives a custom number keyboard for an EditText. bindEditText stores the edit text, suppresses
 * the system soft keyboard, then calls show, which installs the keyboard on the view (optionally
 * with digit keys shuffled) and attaches keyActionListener. Each key press then edits the bound
 * text at the cursor, while cancel and done keys hide the view and notify the optional listeners.
 * bindEditText must run before any key press, because onKey reads editText without a null check.
 */
package com.dortatra.yanglao.ui.widget.numberkeyboard;

import android.annotation.SuppressLint;
import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.Keyboard.Key;
import android.inputmethodservice.KeyboardView;
import android.os.Build;
import android.text.Editable;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.dortatra.yanglao.R;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

/**
 * 为EditText设置自定义键盘
 */
public class NumberKeyboardHelper {   //数字键盘帮助者

    private Context context;//上下文
    private Keyboard keyboard;//数字键盘的键，键盘以XML中<keyboard>元素定义的键集合
    private MyKeyBoardView keyboardView;//数字键盘视图(包含键盘的布局)
    private EditText editText;//编辑框

    public OnCancelListener cancelListener;
    public OnDoneListener doneListener = null;
    /**
     * When true, every show call rearranges the digit labels and codes again.
     */
    private boolean shuffle;//洗牌



    @SuppressLint("ResourceType")
    public NumberKeyboardHelper(Context context, MyKeyBoardView keyBoardView) {
        this(context, keyBoardView, false);
    }

    public NumberKeyboardHelper(Context context, MyKeyBoardView keyBoardView,
                                boolean shuffle) {
        this.context = context;
        this.shuffle = shuffle;
        // The keyboard is built from the XML resource here, and show rebuilds it if it is ever
        // null.
        keyboard = new Keyboard(this.context, R.xml.keyboard_number);
        this.keyboardView = keyBoardView;
    }



    /**
     * Only onKey acts; press, release, text and swipe events are ignored.
     */
    private KeyboardView.OnKeyboardActionListener keyActionListener = new KeyboardView.OnKeyboardActionListener() {
        @Override
        public void onKey(int primaryCode, int[] keyCodes) {
            Editable editable = editText.getText();//获取当前EditText编辑框里面的内容
            int start = editText.getSelectionStart();  //当前光标位置
            if (primaryCode == Keyboard.KEYCODE_DELETE) {  //DELETE(= -5)
                // 按下的如果是回撤键
                if (editable != null && editable.length() > 0 && start > 0) {
                    // Removes the character just before the cursor, for example "123" with the
                    // cursor at 2 becomes "13"; the start > 0 check keeps a cursor at the front
                    // from deleting anything.
                    editable.delete(start - 1, start);//删除当前文字
                }
            } else if (primaryCode == Keyboard.KEYCODE_CANCEL) {   //CANCEL(=-3)
                //取消(键盘消失)
                hide();
                if (cancelListener != null) {
                    cancelListener.onCancel();
                }
            } else if (primaryCode == Keyboard.KEYCODE_DONE) {   //DONE(= -4)
                //完成(键盘消失)
                hide();
                if (doneListener != null) {
                    doneListener.onDone();
                }
            } else {
                // Every other code is inserted as the character with that code value, so code 55
                // inserts "7"; this is why shuffleKeys must keep each code matched with its label.
                editable.insert(start,  Character.toString((char)primaryCode));
            }
        }


        @Override
        public void onPress(int i) {
        }

        @Override
        public void onRelease(int i) {
        }

        @Override
        public void onText(CharSequence charSequence) {
        }

        @Override
        public void swipeLeft() {
        }

        @Override
        public void swipeRight() {
        }

        @Override
        public void swipeDown() {
        }

        @Override
        public void swipeUp() {
        }
    };

    /**
     * 隐藏系统键盘
     */
    public static void hideSoftInput(Context context, EditText editText) {
        // From API 11 on, reflection calls setShowSoftInputOnFocus(false) so focusing does not
        // raise the system keyboard while the input type is kept; any failure is only printed.
        // Older versions use TYPE_NULL instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {   //Build.VERSION.SDK_INT(Android系统版本API号)
            try {
                Method method = EditText.class.getMethod(
                        "setShowSoftInputOnFocus",
                        new Class<?>[]{boolean.class});
                method.setAccessible(true);
                method.invoke(editText, false);

            } catch (SecurityException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            editText.setInputType(InputType.TYPE_NULL);
        }

        //隐藏软键盘
        InputMethodManager inputMethodManager =
                (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Also closes a system keyboard that is already open for the edit text's window.
        inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * 设置监听
     */
    public interface OnDoneListener {
        void onDone();
    }

    public interface OnCancelListener {
        void onCancel();
    }

    /**
     * 判断是否是数字
     */
    private boolean isDigit(String text) {
        String digits = "0123456789";
        // Uses a substring test, so any single digit passes, and so do runs such as "45", while
        // labels like "完成" fail.
        return digits.contains(text);
    }

    /**
     * 数字键盘的键的乱序排列
     */
    private void shuffleKeys() {
        // 1.获取键盘键集合
        List<Key> allKeys = keyboard.getKeys();
        // Digit keys are collected in the order getKeys returns them, which fixes the order of the
        // positions that receive shuffled values.
        List<Key> digitKeys = new ArrayList<Key>();
        for (int i = 0; i < allKeys.size(); i++) {
            if (allKeys.get(i).label != null
                    && isDigit(allKeys.get(i).label.toString())) {
                digitKeys.add(allKeys.get(i));
            }
        }

        // 2.对列表随机数字键的键值排序
        int len = digitKeys.size();
        List<KeyItem> shuffledKeys = new ArrayList<KeyItem>();
        LinkedList<KeyItem> queueKeys = new LinkedList<KeyItem>();
        for (int i = 0; i < len; i++) {
            // Builds code and label pairs where the code is the character value of the label: for
            // 10 keys, 48 with "0" through 57 with "9".
            queueKeys.add(new KeyItem(48 + i, i + ""));
        }
        Random random = new Random();
        for (int i = 0; i < len; i++) {
            // Each draw takes from the items that remain and removes the one it takes, so every
            // value is used exactly once. For example, with 10 keys the first pick ranges over 0
            // to 9 and the last over 0 only.
            int pick = random.nextInt(len - i);
            shuffledKeys.add(new KeyItem(
                    queueKeys.get(pick).getCode(),
                    queueKeys.get(pick).getLabel()));
            queueKeys.remove(pick);
        }

        // 3.键重新赋值
        for (int i = 0; i < digitKeys.size(); i++) {
            digitKeys.get(i).label = shuffledKeys.get(i).getLabel();
            // Label and first code are replaced together so that what the key shows matches what
            // onKey inserts.
            digitKeys.get(i).codes[0] = shuffledKeys.get(i).getCode();
        }

        // 4.重设键盘
        keyboardView.setKeyboard(keyboard);
    }

    /**
     * 显示键盘
     */
    public void show() {
        if (keyboard == null) {
            keyboard = new Keyboard(context, R.xml.keyboard_number);
        }
        // Without a view, nothing is shown and no listener is attached.
        if (keyboardView == null) {
            return;
        }
        if (shuffle) {
            shuffleKeys();
        } else {
            keyboardView.setKeyboard(keyboard);
        }
        keyboardView.setEnabled(true);
        keyboardView.setPreviewEnabled(false);  //按下数字键时没有那个放大效果
        keyboardView.setVisibility(View.VISIBLE);
        // The listener is attached on every show, so keys only reach the edit text after show has
        // run.
        keyboardView.setOnKeyboardActionListener(keyActionListener);

    }

    /**
     * 隐藏键盘
     */
    public void hide() {
        // Hiding only makes the view GONE; the listener and bound edit text stay in place for the
        // next show.
        if (keyboardView.getVisibility() == View.VISIBLE) {
            keyboardView.setVisibility(View.GONE);
        }
    }


    public void bindEditText(EditText edittext){
        this.editText = edittext;
        // The application context is used only for the input method service lookup.
        hideSoftInput(context.getApplicationContext(), this.editText);//隐藏系统软键盘
        show();//显示自定义键盘
    }

    public void setOnDoneListener(OnDoneListener doneListener) {
        this.doneListener = doneListener;
    }

    public void setOnCancelListener(OnCancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }
}
