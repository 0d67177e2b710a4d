/*
 * Holds start-point codes 10 and 20 with Chinese labels, resolved by code. valueOf(Integer)
 * returns null early for a null code. Otherwise it compares each constant's code with equals, so
 * boxed Integers match by value. nameOf returns null whenever valueOf does.
 */
package com.syrabex.data.dimension.enums;

public enum StartPointEnum {

    AFTER_SEND_CAR(10, "采购发车后"),
    AFTER_LAST_PAID(20, "支付尾款后"),
    ;

    private Integer code;
    private String name;

    StartPointEnum(Integer code, String name) {
        this.code = code;
        this.name = name;
    }

    public Integer getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public static StartPointEnum valueOf(Integer code) {
        if(code == null) {
            return null;
        }
        StartPointEnum[] values = values();
        for (StartPointEnum temp: values){
            if(temp.getCode().equals(code)){
                return temp;
            }
        }
        return null;
    }

    public static String nameOf(Integer code) {
        StartPointEnum temp= valueOf(code);
        if(temp == null) {
            return null;
        }
        return temp.getName();
    }
}
