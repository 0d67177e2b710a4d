/*
 * Encodes a yes/no flag as the integer codes 10 and 20 rather than 0/1 or a boolean, with lookup
 * back from code to constant and name.
 */
package com.syrabex.data.dimension.enums;

public enum CommonCheckedEnum {
    NO(10,"否"),
    YES(20,"是");

    private Integer code;
    private String name;

    CommonCheckedEnum(Integer code, String name) {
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
     * Only 10 and 20 match; boolean-style values such as 0 or 1 find no constant and return null,
     * as does a null code.
     */
    public static CommonCheckedEnum valueOf(Integer code){
        if(code == null ){
            return null;
        }
        CommonCheckedEnum[] values = CommonCheckedEnum.values();
        for (CommonCheckedEnum temp:values) {
            if(temp.getCode().equals(code)){
                return temp;
            }
        }
        return null;
    }

    public static String nameOf(Integer code){
        CommonCheckedEnum temp = CommonCheckedEnum.valueOf(code);
        if(temp == null ){
            return null;
        }
        return temp.getName();
    }
}
