/*
 * Groups config ids under a monitored stage and translates a selected monitor type and stage code
 * into a group code. Constants fall into a concentrate family and a fragment family, each holding
 * its stage name and an array of config ids. stageOf first checks the type against
 * MonitorTypeEnum's CONCENTRATE or FRAGMENT code, then matches the stage against
 * ConcentrateStageEnum or FragmentStageEnum respectively; valueOf and getConfigIds can then turn
 * the returned code into its ids.
 */
package com.syrabex.data.dimension.enums;

public enum ConfigGroupEnum {
    /**
     * Group codes are not ordered by stage: the two concentrate planning groups use 21001 and
     * 21002 while the rest run 20001 to 20011; all are distinct, so valueOf matches at most one
     * constant.
     */
    CONCENTRATE_GAP_TO_PLAN(21001,"缺口-采购计划审批",new Integer[]{44}),
    CONCENTRATE_PLAN_ORDER(21002,"采购计划审批-采购单初审通过",new Integer[]{45}),
    CONCENTRATE_ORDER_FIRST_PAID(20001,"采购单初审通过-首次打款",new Integer[]{2,43}),
    CONCENTRATE_FIRST_PAID_TO_DEPART(20002,"首次打款-发车",new Integer[]{3}),
    CONCENTRATE_DEPART_TO_RECEIVE_CERTIFICATE(20003,"发车-收合格证",new Integer[]{12,13}),
    CONCENTRATE_ENTER_RECEIPT(20004,"录入发票",new Integer[]{17,18}),
    CONCENTRATE_DEPART_TO_WAREHOUSE(20005,"发车-首次接车入库",new Integer[]{4,5}),

    /**
     * Some fragment groups reuse the concentrate id arrays, e.g. {2,43} and {12,13}, but receipt
     * entry differs: {27,28} here against {17,18} for concentrate.
     */
    FRAGMENT_GAP_TO_ORDER(20006,"缺口-采购单初审通过",new Integer[]{1,42}),
    FRAGMENT_ORDER_FIRST_PAID(20007,"采购单初审通过-首次打款",new Integer[]{2,43}),
    FRAGMENT_FIRST_PAID_TO_DEPART(20008,"首次打款-发车",new Integer[]{3}),
    FRAGMENT_DEPART_TO_RECEIVE_CERTIFICATE(20009,"发车-收合格证",new Integer[]{12,13}),
    FRAGMENT_ENTER_RECEIPT(20010,"录入发票",new Integer[]{27,28}),
    FRAGMENT_DEPART_TO_WAREHOUSE(20011,"发车-首次接车入库",new Integer[]{4,5});

    private Integer code;
    private String name;
    private Integer[] configIds;

    ConfigGroupEnum(Integer code, String name,Integer[] configIds) {
        this.code = code;
        this.name = name;
        this.configIds = configIds;
    }

    public Integer getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the stored array itself rather than a copy, so writing into it would change the
     * constant for every caller.
     */
    public Integer[] getConfigIds() {
        return configIds;
    }

    public static ConfigGroupEnum valueOf(Integer code){
        if(code == null ){
            return null;
        }
        ConfigGroupEnum[] values = ConfigGroupEnum.values();
        for (ConfigGroupEnum temp:values) {
            if(temp.getCode().equals(code)){
                return temp;
            }
        }
        return null;
    }

    public static String nameOf(Integer code){
        ConfigGroupEnum temp = ConfigGroupEnum.valueOf(code);
        if(temp == null ){
            return null;
        }
        return temp.getName();
    }

    /**
     * Example: stageOf(concentrate type, 20) returns 21002, while stageOf(fragment type, 20)
     * returns null because FragmentStageEnum has no code 20; a null stage fails every equals check
     * and also yields null.
     */
    public static Integer stageOf(Integer selectedType, Integer selectedStage) {
        if(MonitorTypeEnum.CONCENTRATE.getCode().equals(selectedType)){
            if(ConcentrateStageEnum.GAP_TO_PLAN.getCode().equals(selectedStage)){
                return CONCENTRATE_GAP_TO_PLAN.getCode();
            }
            if(ConcentrateStageEnum.PLAN_TO_ORDER.getCode().equals(selectedStage)){
                return CONCENTRATE_PLAN_ORDER.getCode();
            }
            if(ConcentrateStageEnum.ORDER_TO_FIRST_PAY.getCode().equals(selectedStage)){
                return CONCENTRATE_ORDER_FIRST_PAID.getCode();
            }
            if(ConcentrateStageEnum.FIRST_PAY_TO_DEPART.getCode().equals(selectedStage)){
                return CONCENTRATE_FIRST_PAID_TO_DEPART.getCode();
            }
            if(ConcentrateStageEnum.DEPART_TO_CERTIFICATE.getCode().equals(selectedStage)){
                return CONCENTRATE_DEPART_TO_RECEIVE_CERTIFICATE.getCode();
            }
            if(ConcentrateStageEnum.RECEIPT_ENTER.getCode().equals(selectedStage)){
                return CONCENTRATE_ENTER_RECEIPT.getCode();
            }
            if(ConcentrateStageEnum.DEPART_TO_WAREHOUSE.getCode().equals(selectedStage)){
                return CONCENTRATE_DEPART_TO_WAREHOUSE.getCode();
            }
        }

        // Also reached when the concentrate branch found no matching stage; that case ends in the
        // null below unless the type also equals the fragment code.
        if(MonitorTypeEnum.FRAGMENT.getCode().equals(selectedType)){
            if(FragmentStageEnum.GAP_TO_ORDER.getCode().equals(selectedStage)){
                return FRAGMENT_GAP_TO_ORDER.getCode();
            }
            if(FragmentStageEnum.ORDER_TO_FIRST_PAY.getCode().equals(selectedStage)){
                return FRAGMENT_ORDER_FIRST_PAID.getCode();
            }
            if(FragmentStageEnum.FIRST_PAY_TO_DEPART.getCode().equals(selectedStage)){
                return FRAGMENT_FIRST_PAID_TO_DEPART.getCode();
            }
            if(FragmentStageEnum.DEPART_TO_CERTIFICATE.getCode().equals(selectedStage)){
                return FRAGMENT_DEPART_TO_RECEIVE_CERTIFICATE.getCode();
            }
            if(FragmentStageEnum.RECEIPT_ENTER.getCode().equals(selectedStage)){
               return FRAGMENT_ENTER_RECEIPT.getCode();
            }
            if(FragmentStageEnum.DEPART_TO_WAREHOUSE.getCode().equals(selectedStage)){
                return FRAGMENT_DEPART_TO_WAREHOUSE.getCode();
            }
        }
        return null;
    }
}
