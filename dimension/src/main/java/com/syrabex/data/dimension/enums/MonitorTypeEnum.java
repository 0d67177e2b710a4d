/*
 * Holds monitor type codes 10, 20 and 30 with their Chinese display labels. valueOf(Integer)
 * overloads the built-in valueOf(String) and does a linear scan by code. nameOf delegates to it
 * and passes null through, so nameOf(20) gives FRAGMENT's label and nameOf(40) gives null.
 */
package com.syrabex.data.dimension.enums;

public enum MonitorTypeEnum {

    CONCENTRATE(10, "集采"),
    FRAGMENT(20, "零采"),
    OTHERS(30, "其它"),
    ;

    private Integer code;
    private String name;

    MonitorTypeEnum(Integer code, String name) {
        this.code = code;
        this.name = name;
    }

    public Integer getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public static MonitorTypeEnum valueOf(Integer code) {
        if(code == null) {
            return null;
        }
        MonitorTypeEnum[] values = values();
        for (MonitorTypeEnum temp: values){
            if(temp.getCode().equals(code)){
                return temp;
            }
        }
        return null;
    }

    public static String nameOf(Integer code) {
        MonitorTypeEnum temp= valueOf(code);
        if(temp == null) {
            return null;
        }
        return temp.getName();
    }
}
