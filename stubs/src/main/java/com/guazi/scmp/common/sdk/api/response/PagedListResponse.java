package com.guazi.scmp.common.sdk.api.response;

import java.util.List;

/**
 * Stand-in for the outside SDK's paged response: one page of a list, the total, pageNo and pageSize.
 */
public class PagedListResponse<T> extends ListDataResponse<T> {

    private final Integer total;
    private final Integer pageNo;
    private final Integer pageSize;

    public PagedListResponse(List<T> data, Integer total, Integer pageNo, Integer pageSize) {
        super(data);
        this.total = total;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }

    public Integer getTotal() {
        return total;
    }

    public Integer getPageNo() {
        return pageNo;
    }

    public Integer getPageSize() {
        return pageSize;
    }
}
