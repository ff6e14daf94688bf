/*
 * Carries the server's failure code and message. The message is also passed to RuntimeException,
 * so getMessage returns it too.
 */
package com.lambda.retrofit.model;

/** A call the server answered with a failure code. */
public class ApiException extends RuntimeException {
    private final String code;
    private final String msg;

    public ApiException(String code, String msg) {
        super(msg);
        this.code = code;
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
