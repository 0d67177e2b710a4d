/*
 * Names individual timing configs by sparse integer id, each labelled with the pair of events it
 * spans, and resolves an id back to a constant or name.
 */
package com.syrabex.data.dimension.enums;

public enum ConfigEnum {

    //缺口-采购单创建 1
    GAP_TO_ORDER(1,"缺口-采购单创建"),
    //采购单初审通过-采购打款 2
    ORDER_TO_FIRST_PAID(2,"采购单初审通过-采购打款"),
    //采购打款-采购发车 3
    FIRST_PAID_TO_DEPART(3,"采购打款-采购发车"),
    //采购发车-首次接车入库 4
    DEPART_TO_WAREHOUSE(4,"采购发车-首次接车入库"),
    //采购发车-城市签收合格证 12
    DEPART_TO_CITY_RECEIVE_CERTIFICATE(12,"采购发车-城市签收合格证"),
    //采购发车-总部签收合格证 13
    DEPART_TO_GROUP_RECEIVE_CERTIFICATE(13,"采购发车-总部签收合格证"),
    //采购尾款-系统进项票绑定车 17
    LAST_PAID_TO_AUTO_RECEIPT(17,"采购尾款-系统进项票绑定车"),
    //采购尾款-手动进项票绑定车 18
    LAST_PAID_TO_HAND_RECEIPT(18,"采购尾款-手动进项票绑定车"),
    //申请开票-总部上传发票 27
    APPLY_RECEIPT_TO_GROUP_UPLOAD(27,"申请开票-总部上传发票"),
    //申请开票-城市上传发票 28
    APPLY_RECEIPT_TO_CITY_UPLOAD(28,"申请开票-城市上传发票"),

    /** 集采 **/
    //缺口-采购计划审批通过 44
    GAP_TO_PLAN(44,"缺口-采购计划审批通过"),
    //采购计划审批通过-采购单创建 45
    PLAN_TO_ORDER(45,"采购计划审批通过-采购单创建");

    /**
     * Ids jump (1 to 4, 12, 13, 17, 18, 27, 28, 44, 45), so a value between them such as 10
     * matches nothing and valueOf returns null.
     */
    private Integer code;
    private String name;

    ConfigEnum(Integer code, String name) {
        this.code = code;
        this.name = name;
    }

    public Integer getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    /**
     * Numbers in ConfigGroupEnum's configIds, such as 44 and 45, coincide with codes here but are
     * plain literals, so renumbering a constant here leaves those arrays unchanged.
     */
    public static ConfigEnum valueOf(Integer code){
        if(code == null ){
            return null;
        }
        ConfigEnum[] values = ConfigEnum.values();
        for (ConfigEnum temp:values) {
            if(temp.getCode().equals(code)){
                return temp;
            }
        }
        return null;
    }

    public static String nameOf(Integer code){
        ConfigEnum temp = ConfigEnum.valueOf(code);
        if(temp == null ){
            return null;
        }
        return temp.getName();
    }
}
