/*
 * Carries the filters and paging of the monitor detail queries: status, type and stage pick cars
 * by node status, params add per-column conditions, and pageNo with pageSize choose the page.
 */
package com.syrabex.data.dimension.request;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.util.Map;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class MonitorDetailRequest implements Serializable {

    private Integer selectedStatus;

    private Integer selectedType;

    private Integer selectedStage;

    private Integer pageNo;

    private Integer pageSize;

    /**
     * 请求参数名(ESMatchEnum的originKey) -> 值
     */
    private Map<String, Object> params;
}
