package com.guazi.scmp.common.sdk.api.response;

import java.util.List;

/**
 * Stand-in for the outside SDK's list response: a successful response carrying a list.
 */
public class ListDataResponse<T> extends BaseDataResponse<List<T>> {

    public ListDataResponse(List<T> data) {
        super(0, null, data);
    }
}
