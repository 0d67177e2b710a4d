/*
 * Encodes monitor progress as codes 0 (not started), 1 (in progress) and 2 (finished), with lookup
 * from code to constant or display name.
 */
package com.syrabex.data.dimension.enums;

public enum MonitorStartEnum {
    UN_START(0,"未开始"),
    STARTED(1,"进行中"),
    FINISHED(2,"已完成");

    private Integer code;
    private String name;

    MonitorStartEnum(Integer code, String name) {
        this.code = code;
        this.name = name;
    }

    public Integer getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public static MonitorStartEnum valueOf(Integer code){
        if(code == null ){
            return null;
        }
        MonitorStartEnum[] values = MonitorStartEnum.values();
        for (MonitorStartEnum temp:values) {
            if(temp.getCode().equals(code)){
                return temp;
            }
        }
        return null;
    }

    /**
     * Delegates to valueOf, so both a null code and an unmatched one such as 3 give null rather
     * than an exception.
     */
    public static String nameOf(Integer code){
        MonitorStartEnum temp = MonitorStartEnum.valueOf(code);
        if(temp == null ){
            return null;
        }
        return temp.getName();
    }

}
