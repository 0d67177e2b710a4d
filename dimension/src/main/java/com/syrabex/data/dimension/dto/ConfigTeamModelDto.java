/*
 * Holds one row that ties a configuration to a SKU, city, department and warehouse, with a
 * responsible person and timestamps. Lombok generates accessors, equals/hashCode, both
 * constructors and a builder. No serialVersionUID is declared, so Java serialization computes one
 * from the class shape, and adding or removing a field changes it.
 */
package com.syrabex.data.dimension.dto;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.util.Date;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class ConfigTeamModelDto implements Serializable {

    private Integer id;
    /**
     * 配置id
     */
    private Integer configId;
    /**
     * sku_id
     */
    private Integer skuId;
    /**
     * 城市id
     */
    private Integer cityId;
    /**
     * departmentId id
     */
    private Integer departmentId;
    /**
     * departmentName 名称
     */
    private String departmentName;

    /**
     * 仓库id
     */
    private Integer warehouseId;
    /**
     * 负责人英文名
     */
    private String responderAdName;

    /**
     * 负责人姓名
     */
    private String responderName;

    /**
     * 创建时间
     */
    private Date createdAt;

    /**
     * 更新时间
     */
    private Date updatedAt;

    private Integer isDelete;
}
