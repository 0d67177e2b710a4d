/*
 * Lists dimension types, each with an int type code, a description and a wide-table name, and
 * indexes them at class load into a list of codes and a code-to-constant map that getEnum
 * searches.
 */
package com.syrabex.data.dimension.enums;

import avro.shaded.com.google.common.collect.Maps;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public enum DimensionTypeEnum {
    /**
     * MYSQL_CAR and CAR share the same table name, so table does not identify a constant; only
     * type is unique.
     */
    MYSQL_CAR(1, "MYSQL 车辆维度", "xinche_wtable_car"),
    CAR(2, "PG车辆维度", "xinche_wtable_car"),
    ORDER(3, "PG订单维度", "xinche_wtable_order"),
    ACCOUNT_RECORD(4, "账户流水", "xinche_wtable_account_record"),
    FINANCE_PLAT_LOG(5, "财账中台日志", "xinche_wtable_finance_plat_log"),
    ACCOUNT(6, "账户", "xinche_wtable_account"),
    TRADE_FLOW(7, "交易流水", "xinche_wtable_trade_flow"),
    FINANCE_PLAT_ORDER(8, "财账中台日志", "xinche_wtable_finance_plat_order"),
    SETTLE(9, "结算单", "xinche_wtable_settle"),
    SETTLE_DETAIL(10, "结算单明细", "xinche_wtable_settle_detail"),
    COMMODITY_WRITE_OFF(11, "结算单明细", "xinche_wtable_commodity_write_off"),


    ;

    private int type; //code
    private String desc; //描述
    private String table;  //宽表名称
    public static List<Integer> typeList = new ArrayList<>();
    public static Map<Integer, DimensionTypeEnum> enumTypeMap = Maps.newHashMap();

    static {
        for (DimensionTypeEnum typeEnum : DimensionTypeEnum.values()) {
            typeList.add(typeEnum.getType());
            enumTypeMap.put(typeEnum.type, typeEnum);
        }
    }

    public int getType() {
        return type;
    }

    public String getDesc() {
        return desc;
    }

    private DimensionTypeEnum(int type, String desc, String table) {
        this.type = type;
        this.desc = desc;
        this.table = table;
    }


    //根据自定义type获取枚举
    public static DimensionTypeEnum getEnum(int dimensionType) {
        // Iterates the map entries rather than calling get; an unknown code such as 12 returns
        // null.
        for (Map.Entry<Integer, DimensionTypeEnum> entry : enumTypeMap.entrySet()) {
            if (dimensionType == entry.getKey()) {
                return entry.getValue();
            }
        }
        return null;
    }

    public String getTable() {
        return table;
    }
}
