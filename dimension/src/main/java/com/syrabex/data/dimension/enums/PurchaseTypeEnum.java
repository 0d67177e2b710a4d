/*
 * Holds purchase type codes 0 to 2 with Chinese labels. The codes happen to equal the ordinals,
 * but valueOf(Integer) compares the code field, so reordering the constants leaves lookups intact.
 * Null or out-of-range input gives null from valueOf and from nameOf, which delegates to it.
 */
package com.syrabex.data.dimension.enums;

public enum PurchaseTypeEnum {

    PURCHASE_TYPE_PRE(0, "预采"),
    PURCHASE_TYPE_BY_SALE(1, "以销定采"),
    PURCHASE_TYPE_RETAIL(2, "零采"),
    ;

    private Integer code;
    private String name;

    PurchaseTypeEnum(Integer code, String name) {
        this.code = code;
        this.name = name;
    }

    public Integer getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public static PurchaseTypeEnum valueOf(Integer code) {
        if(code == null) {
            return null;
        }
        PurchaseTypeEnum[] values = values();
        for (PurchaseTypeEnum temp: values){
            if(temp.getCode().equals(code)){
                return temp;
            }
        }
        return null;
    }

    public static String nameOf(Integer code) {
        PurchaseTypeEnum temp= valueOf(code);
        if(temp == null) {
            return null;
        }
        return temp.getName();
    }
}
