/*
 * Maps the integer car status codes 0 to 4 to constants carrying a display name, with code-based
 * lookup that returns null instead of throwing.
 */
package com.syrabex.data.dimension.enums;

public enum CarStatusEnum {

    /**
     * 0.未发车 1.未入库 2.已入库 3.采退中 4.采退完成
     */
    UN_SEND(0,"未发车"),
    NOT_IN_WAREHOUSE(1,"未入库"),
    IN_WAREHOUSE(2,"已入库"),
    CANCEL_WIP(3,"采退中"),
    FINISH_CANCEL(4,"采退完成");


    private Integer code;
    private String name;

    CarStatusEnum(Integer code, String name) {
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
     * Overloads rather than replaces the built-in valueOf(String); scans values() in order and
     * compares with equals, so valueOf(2) gives IN_WAREHOUSE while null or 7 gives null.
     */
    public static CarStatusEnum valueOf(Integer code){
        if(code == null ){
            return null;
        }
        CarStatusEnum[] values = CarStatusEnum.values();
        for (CarStatusEnum temp:values) {
            if(temp.getCode().equals(code)){
                return temp;
            }
        }
        return null;
    }

    public static String nameOf(Integer code){
        CarStatusEnum temp = CarStatusEnum.valueOf(code);
        if(temp == null ){
            return null;
        }
        return temp.getName();
    }
}
