/*
 * Carries three optional Integer selections as a Lombok-generated serializable bean with
 * accessors, both constructors and a builder; each may stay null.
 */
package com.syrabex.data.dimension.request;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class MonitorStatisticsRequest implements Serializable {

    private Integer selectedStatus;

    private Integer selectedType;

    private Integer selectedLevel;
}
