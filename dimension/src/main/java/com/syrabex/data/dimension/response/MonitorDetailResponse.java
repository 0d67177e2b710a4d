/*
 * Holds a status, info text, counts and an array of MonitorDetailInfo entries as a Lombok
 * serializable bean, with two JSON keys renamed.
 */
package com.syrabex.data.dimension.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class MonitorDetailResponse implements Serializable {

    private Integer status;

    private String info;

    /**
     * Jackson reads and writes this under the JSON key total, not totalCount.
     */
    @JsonProperty("total")
    private Integer totalCount;

    private Integer size;

    @JsonProperty("expids")
    private String expIds;

    private String cpres;

    private String qpres;

    private MonitorDetailInfo response[];
}
