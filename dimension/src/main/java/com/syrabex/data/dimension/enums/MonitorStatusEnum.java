/*
 * Encodes a monitor alert level as 10 for an approaching deadline and 20 for overdue, with lookup
 * back from code to constant and name.
 */
package com.syrabex.data.dimension.enums;

public enum MonitorStatusEnum {

    WAITING(10,"临期待办"),
    EXCEED(20,"逾期警告");

    private Integer code;
    private String name;

    MonitorStatusEnum(Integer code, String name) {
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
     * Codes start at 10, not 0 or 1, so valueOf(0) or valueOf(1) returns null; a null code also
     * returns null.
     */
    public static MonitorStatusEnum valueOf(Integer code){
        if(code == null ){
            return null;
        }
        MonitorStatusEnum[] values = MonitorStatusEnum.values();
        for (MonitorStatusEnum temp:values) {
            if(temp.getCode().equals(code)){
                return temp;
            }
        }
        return null;
    }

    public static String nameOf(Integer code){
        MonitorStatusEnum temp = MonitorStatusEnum.valueOf(code);
        if(temp == null ){
            return null;
        }
        return temp.getName();
    }

}
