/*
 * Serializable, builder-enabled DTO for one car's plan stage, with fields mirroring the
 * MonitorConst stage suffixes: status, trace flag, Long start, expected and finish times, and
 * responder contact.
 */
package com.syrabex.data.dimension.dto;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@Builder
@NoArgsConstructor
public class CarPlanInfoDto implements Serializable {

    Integer carId;
    Integer planStatus;
    Long planStartTime;
    Long planExpectedTime;
    Long planFinishTime;
    String planResponderPreEmail;
    String planResponderName;
    String planResponderPhone;
    Integer planIsTrace;

}
