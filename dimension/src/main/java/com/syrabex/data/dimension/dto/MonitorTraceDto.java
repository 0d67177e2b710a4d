/*
 * Serializable bean holding one trace record: an id, a trace user's id, name and phone, a reason
 * and a date; Lombok generates accessors, builder and constructors.
 */
package com.syrabex.data.dimension.dto;

import java.io.Serializable;
import java.util.Date;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Builder
@Data
@NoArgsConstructor
@AllArgsConstructor
public class MonitorTraceDto implements Serializable {
    private Integer traceId;

    private Integer traceUserId;

    private String traceUserName;

    private String traceUserPhone;

    private String traceReason;

    private Date traceDate;
}
