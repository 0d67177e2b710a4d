/*
 * Names the filter operators a dimension query can use, each with an int type 1 to 8 and a
 * description; the enum offers only getters, no lookup from type back to constant.
 */
package com.syrabex.data.dimension.enums;

public enum DimensionQueryTypeEnum {

    EQUAL(1, "全等查询"),
    RANGE(2, "范围查询"),
    NOT_EQUAL(3, "不等查询"),
    IN(4, "in 查询"),
    NOT_IN(5, "not in 查询"),
    LIKE(6, "like模糊查询"),
    NOT_LIKE(7, "not like模糊查询"),
    CONTAIN_ASSEMBLE_KEY(8, "聚合字段主键筛选")
    ;

    private int type;
    private String desc;

    public int getType() {
        return type;
    }

    public String getDesc() {
        return desc;
    }

    private DimensionQueryTypeEnum(int type, String desc) {
        this.type = type;
        this.desc = desc;
    }
}
