/*
 * Holds receipt type codes 10 and 20 with Chinese labels, matched on the code field.
 * valueOf(Integer) walks values() and returns the first constant whose code equals the argument,
 * or null. nameOf turns that into the label, so nameOf(10) gives ENTER_ITEM_RECEIPT's label and
 * nameOf(15) gives null.
 */
package com.syrabex.data.dimension.enums;

public enum ReceiptTypeEnum {

    ENTER_ITEM_RECEIPT(10, "进项票"),
    GUEST_RECEIPT(20, "客票"),
    ;

    private Integer code;
    private String name;

    ReceiptTypeEnum(Integer code, String name) {
        this.code = code;
        this.name = name;
    }

    public Integer getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public static ReceiptTypeEnum valueOf(Integer code) {
        if(code == null) {
            return null;
        }
        ReceiptTypeEnum[] values = values();
        for (ReceiptTypeEnum temp: values){
            if(temp.getCode().equals(code)){
                return temp;
            }
        }
        return null;
    }

    public static String nameOf(Integer code) {
        ReceiptTypeEnum temp= valueOf(code);
        if(temp == null) {
            return null;
        }
        return temp.getName();
    }
}
