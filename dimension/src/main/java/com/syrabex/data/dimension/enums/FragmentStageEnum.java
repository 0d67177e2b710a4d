/*
 * Enumerates the stages of the fragment flow by code; ConfigGroupEnum.stageOf compares these codes
 * to choose a fragment group when the fragment type is selected.
 */
package com.syrabex.data.dimension.enums;

public enum FragmentStageEnum {
    /**
     * Codes follow ConcentrateStageEnum's numbering but skip 20, and 10 here spans gap to order
     * rather than gap to plan, so the same number can name different stages across the two enums.
     */
    GAP_TO_ORDER(10,"缺口-采购单创建"),
    ORDER_TO_FIRST_PAY(30,"采购单创建-采购首次打款"),
    FIRST_PAY_TO_DEPART(40,"采购首次打款-采购发车"),
    DEPART_TO_CERTIFICATE(50,"采购发车-收合格证"),
    RECEIPT_ENTER(60,"待录入进项票"),
    DEPART_TO_WAREHOUSE(70,"采购发车-首次接车入库");

    private Integer code;
    private String name;

    FragmentStageEnum(Integer code, String name) {
        this.code = code;
        this.name = name;
    }

    public Integer getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public static FragmentStageEnum valueOf(Integer code){
        if(code == null ){
            return null;
        }
        FragmentStageEnum[] values = FragmentStageEnum.values();
        for (FragmentStageEnum temp:values) {
            if(temp.getCode().equals(code)){
                return temp;
            }
        }
        return null;
    }

    public static String nameOf(Integer code){
        FragmentStageEnum temp = FragmentStageEnum.valueOf(code);
        if(temp == null ){
            return null;
        }
        return temp.getName();
    }
}
