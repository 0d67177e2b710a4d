/*
 * Enumerates the stages of the concentrate flow with codes 10 to 70 in steps of ten;
 * ConfigGroupEnum.stageOf compares these codes to choose a concentrate group.
 */
package com.syrabex.data.dimension.enums;

public enum ConcentrateStageEnum {
    GAP_TO_PLAN(10,"缺口-采购计划"),
    /**
     * Code 20 exists only in this enum and FragmentStageEnum has no such stage, so stageOf maps 20
     * to a group only for the concentrate type.
     */
    PLAN_TO_ORDER(20,"采购计划-采购单创建"),
    ORDER_TO_FIRST_PAY(30,"采购单创建-采购首次打款"),
    FIRST_PAY_TO_DEPART(40,"采购首次打款-采购发车"),
    DEPART_TO_CERTIFICATE(50,"采购发车-收合格证"),
    RECEIPT_ENTER(60,"待录入发票"),
    DEPART_TO_WAREHOUSE(70,"采购发车-首次接车入库");

    private Integer code;
    private String name;

    ConcentrateStageEnum(Integer code, String name) {
        this.code = code;
        this.name = name;
    }

    public Integer getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public static ConcentrateStageEnum valueOf(Integer code){
        if(code == null ){
            return null;
        }
        ConcentrateStageEnum[] values = ConcentrateStageEnum.values();
        for (ConcentrateStageEnum temp:values) {
            if(temp.getCode().equals(code)){
                return temp;
            }
        }
        return null;
    }

    public static String nameOf(Integer code){
        ConcentrateStageEnum temp = ConcentrateStageEnum.valueOf(code);
        if(temp == null ){
            return null;
        }
        return temp.getName();
    }
}
