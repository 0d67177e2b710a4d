package com.guazi.scmp.common.sdk.api.response;

/**
 * Stand-in for the outside SDK's response: a code (0 = success), a message and the data.
 */
public class BaseDataResponse<T> {

    private final Integer code;
    private final String message;
    private final T data;

    public BaseDataResponse(Integer code, String message, T data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
