/*
 * Holds stock status codes 0 to 6 with Chinese labels, one per constant in declaration order.
 * valueOf(Integer) scans values(), compares codes by value, and returns null for a null code or an
 * unknown one such as 7. nameOf returns the matching label or null. Each lookup gets a fresh array
 * copy from values(), so its cost grows with the number of constants.
 */
package com.syrabex.data.dimension.enums;

public enum StockStatusEnum {

    PURCHASE_WIP(0, "采购在途"),
    ALLOCATE_WIP(1, "调拨在途"),
    BACK_WIP(2, "退货在途"),
    IN_WAREHOUSE(3, "在库"),
    EXCEPTION_IN_STOCK(4, "异常在库"),
    UN_PURCHASE(5, "未采购"),
    PURCHASING(6, "采购中"),
    ;

    private Integer code;
    private String name;

    StockStatusEnum(Integer code, String name) {
        this.code = code;
        this.name = name;
    }

    public Integer getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public static StockStatusEnum valueOf(Integer code) {
        if(code == null) {
            return null;
        }
        StockStatusEnum[] values = values();
        for (StockStatusEnum temp: values){
            if(temp.getCode().equals(code)){
                return temp;
            }
        }
        return null;
    }

    public static String nameOf(Integer code) {
        StockStatusEnum temp= valueOf(code);
        if(temp == null) {
            return null;
        }
        return temp.getName();
    }
}
