/*
 * Serializable bean for one monitoring stage entry; Lombok supplies accessors, equals, hashCode,
 * toString, a builder, and no-argument and all-field constructors.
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
public class MonitorStageDto implements Serializable {
    /**
     * Boxed Integer fields stay null until set, so callers must handle null.
     */
    private Integer index;

    private Integer selectedStatus;

    private Integer selectedType;


    private Integer stageType;

    private String stageTypeName;

    /*
     * 实际空车数
     */
    private Integer factNum;
}
