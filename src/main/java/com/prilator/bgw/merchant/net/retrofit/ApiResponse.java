/*
 * A generic holder for one answer, where T is the type of its data payload; its plain getters and
 * setters let a JSON mapper fill it.
 */
package com.prilator.bgw.merchant.net.retrofit;

/** The envelope of every answer: {"code": "...", "message": "...", "data": ...}. */
public class ApiResponse<T> {
    private String code;
    private String message;
    private T data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
