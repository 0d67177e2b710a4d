/*
 * Declares the monitor operations: a statistics summary, detail rows for a MonitorDetailRequest in
 * paged, full-list and purchase-oriented forms, a car lookup by id, and add and update of a single
 * detail row.
 */
package com.syrabex.data.dimension.service;

import com.guazi.scmp.common.sdk.api.response.BaseDataResponse;
import com.guazi.scmp.common.sdk.api.response.ListDataResponse;
import com.guazi.scmp.common.sdk.api.response.PagedListResponse;
import com.syrabex.data.dimension.dto.MonitorStatisticDetailDto;
import com.syrabex.data.dimension.dto.MonitorStatisticsDto;
import com.syrabex.data.dimension.request.MonitorDetailRequest;
import com.syrabex.data.dimension.request.MonitorStatisticsRequest;

public interface MonitorService {

    String test();

    BaseDataResponse<MonitorStatisticsDto> queryStatisticsInfo(MonitorStatisticsRequest request);

    /**
     * Paged and unpaged detail queries take the same MonitorDetailRequest, so one request type
     * drives both and only the response wrapper differs.
     */
    PagedListResponse<MonitorStatisticDetailDto> queryPageStatisticsDetails(MonitorDetailRequest request);

    ListDataResponse<MonitorStatisticDetailDto> queryAllStatisticsDetails(MonitorDetailRequest monitorDetailRequest);

    ListDataResponse<MonitorStatisticDetailDto> queryPurchaseDetails(MonitorDetailRequest monitorDetailRequest);

    ListDataResponse<MonitorStatisticDetailDto> queryPurchaseDetailsByStage(MonitorDetailRequest monitorDetailRequest);

    String queryCar(Integer carId);

    /**
     * Add and update take the same MonitorStatisticDetailDto and both answer with a string payload
     * inside BaseDataResponse.
     */
    BaseDataResponse<String> addPurchaseMonitor(MonitorStatisticDetailDto detailDto);

    BaseDataResponse<String> updatePurchaseMonitor(MonitorStatisticDetailDto detailDto);
}
