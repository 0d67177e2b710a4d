package com.syrabex.data.dimension.enums;

/**
 * No numeric code; only name() and ordinal() identify a constant, so renaming or reordering
 * changes them.
 */
public enum QueryTypeEnum {
    // 查询库
    MYSQL,  // 关系型架构
    ES  // 查询库
    ;
}
