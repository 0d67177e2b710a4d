/*
 * Serializable bean holding monitoring counts, a selected status and a selected type (each with a
 * display name), and an array of stage entries; Lombok generates its accessors, builder and
 * constructors.
 */
package com.syrabex.data.dimension.dto;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Builder
@Data
@NoArgsConstructor
@AllArgsConstructor
public class MonitorStatisticsDto implements Serializable {
    /*
     * 占压车次数量
     */
    private Integer waitingNum;

    /*
     * 超时车次数量
     */
    private Integer exceedNum;

    private Integer selectedStatus;

    private String selectedStatusName;

    /**
     * 集中空置预警数
     */
    private Integer concentrateNum;

    /**
     * 零散空置预警数
     */
    private Integer fragmentNum;

    /*
     * 其他预警数
     */
    private Integer otherNum;

    private Integer selectedType;

    private String selectedTypeName;

    /**
     * Lombok's generated equals and hashCode compare this array by its elements, not by reference.
     */
    private MonitorStageDto[] stageList;
}
