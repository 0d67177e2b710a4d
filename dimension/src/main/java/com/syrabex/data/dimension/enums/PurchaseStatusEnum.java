/*
 * Holds purchase-order status codes and their Chinese labels, looked up by numeric code rather
 * than by ordinal or declaration position. Constants are listed in workflow order but the codes
 * are not sequential, so valueOf(Integer) must scan every constant and compare codes.
 */
package com.syrabex.data.dimension.enums;

public enum PurchaseStatusEnum {

    WAIT_COMMIT(0, "待提交"),
    WAIT_FIRST_AUDIT(12, "待初审"),
    FIRST_AUDIT_REJECT(2, "初审驳回"),
    SECOND_AUDIT_WIP(1, "复审中"),
    SECOND_AUDIT_REJECT(13, "复审驳回"),
    WAIT_PAY(3, "待打款"),
    WAIT_SEND_CAR(4, "待发车"),
    PART_SEND_CAR(8, "部分发车"),
    PART_SEND_CAR_IN_STOCK(9, "部分发车-部分入库"),
    WAIT_IN_WAREHOUSE(5, "待入库"),
    PART_IN_WAREHOUSE(6, "部分入库"),
    ALL_IN_WAREHOUSE(7, "已入库"),
    ;

    private Integer code;
    private String name;

    PurchaseStatusEnum(Integer code, String name) {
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
     * Returns null for a null or unknown code. Code 13 matches the fifth constant,
     * SECOND_AUDIT_REJECT, even though 12 is declared second, while code 10 matches nothing and
     * returns null.
     */
    public static PurchaseStatusEnum valueOf(Integer code) {
        if(code == null) {
            return null;
        }
        PurchaseStatusEnum[] values = values();
        for (PurchaseStatusEnum temp: values){
            if(temp.getCode().equals(code)){
                return temp;
            }
        }
        return null;
    }

    public static String nameOf(Integer code) {
        PurchaseStatusEnum temp= valueOf(code);
        if(temp == null) {
            return null;
        }
        return temp.getName();
    }
}
