/*
 * Maps integer trace-status codes to enum constants and their Chinese display labels.
 * valueOf(Integer) scans values() and compares codes with equals, and nameOf builds on it, so a
 * null or unmatched code yields null from both rather than throwing.
 */
package com.syrabex.data.dimension.enums;

public enum MonitorTraceStatusEnum {

    UN_TRACE(10, "否"),
    ALREADY_TRACE(20, "是"),
    ;

    private Integer code;
    private String name;

    MonitorTraceStatusEnum(Integer code, String name) {
        this.code = code;
        this.name = name;
    }

    public Integer getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public static MonitorTraceStatusEnum valueOf(Integer code) {
        if(code == null) {
            return null;
        }
        MonitorTraceStatusEnum[] values = values();
        for (MonitorTraceStatusEnum temp: values){
            if(temp.getCode().equals(code)){
                return temp;
            }
        }
        return null;
    }

    public static String nameOf(Integer code) {
        MonitorTraceStatusEnum temp= valueOf(code);
        if(temp == null) {
            return null;
        }
        return temp.getName();
    }
}
