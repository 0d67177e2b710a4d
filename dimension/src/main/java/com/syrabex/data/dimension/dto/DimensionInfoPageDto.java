/*
 * Serializable page of dimension lookup results: the matching info strings plus the total match
 * count and the page count. The fields are public and also get Lombok accessors. Both counts
 * default to 0 when not set.
 */
package com.syrabex.data.dimension.dto;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.util.List;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class DimensionInfoPageDto implements Serializable {
    private static final long serialVersionUID = -5419763482649360002L;

    /**
     * 查询的维度信息列表
     */
    public List<String> infoList;

    /**
     * 满足条件的总信息数
     */
    public int totalNum;

    /**
     * 总页数
     */
    public int totalPageNum;
}
