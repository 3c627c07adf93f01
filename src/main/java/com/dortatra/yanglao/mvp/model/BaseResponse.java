/*
 * Generic envelope with getters only. When a key is absent, code reads 0, success false, and des
 * and data null.
 */
package com.dortatra.yanglao.mvp.model;

/**
 * 接口返回的统一格式: code, des (message) and data; success marks a call the server carried out.
 */
public class BaseResponse<T> {
    private int code;
    private String des;
    private T data;
    private boolean success;

    public int getCode() {
        return code;
    }

    public String getDes() {
        return des;
    }

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }
}
