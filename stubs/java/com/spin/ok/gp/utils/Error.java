package com.spin.ok.gp.utils;

/** Stand-in for the OkSpin SDK's error: the message given by the OkSpin stand-in that failed. */
public class Error {
    private final String msg;

    public Error(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
