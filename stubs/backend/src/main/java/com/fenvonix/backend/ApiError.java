package com.fenvonix.backend;

/** A refusal in the server's error shape: code (not 200) and msg, data null. */
final class ApiError extends RuntimeException {

    final int code;

    ApiError(int code, String msg) {
        super(msg);
        this.code = code;
    }

    static ApiError missing(String field) {
        return new ApiError(400, "缺少参数: " + field);
    }

    static ApiError unknown(String what, Object id) {
        return new ApiError(404, what + "不存在: " + id);
    }
}
