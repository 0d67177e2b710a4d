/*
 * Pairs a car's wide-table doc with one monitoring node and that node's plan; the all-args
 * constructor takes them in that order: doc, configId, plan.
 */
package com.syrabex.data.dimension.dto;

import com.syrabex.data.dimension.response.MonitorDetailDoc;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

@Builder
@Data
@NoArgsConstructor
@AllArgsConstructor
public class MonitorStatisticDetailDto implements Serializable {

    /*
     * 车辆信息
     */
    private MonitorDetailDoc doc;

    /*
     * 监控节点
     */
    private Integer configId;

    /*
     * 节点计划
     */
    private CarPlanInfoDto plan;
}
