/*
 * Holds an immutable pair of a key code and its display label, used when shuffleKeys reassigns
 * digit keys.
 */
package com.dortatra.yanglao.ui.widget.numberkeyboard;

public class KeyItem {

    private Integer code;
    private String label;

    public KeyItem(Integer code, String label) {
        this.code = code;
        this.label = label;
    }

    public Integer getCode() {
        return code;
    }

    public String getLabel() {
        return label;
    }
}
