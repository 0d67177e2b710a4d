/*
 * Pairs a BigDecimal score and an Integer document id with its nested MonitorDetailDoc, as a
 * Lombok-generated serializable bean with builder.
 */
package com.syrabex.data.dimension.response;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.math.BigDecimal;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class MonitorDetailInfo implements Serializable {

    private BigDecimal score;

    private Integer docId;

    private MonitorDetailDoc doc;
}
