/*
 * Lists certificate handling states by integer code 0 to 5 with display names; valueOf and nameOf
 * turn a stored code back into a constant or its name.
 */
package com.syrabex.data.dimension.enums;

public enum CertificateStatusEnum {

    WAITING_GROUP_UPLOAD(0,"待总部上传"),
    WAITING_FILL(1,"待补充字段"),
    WAITING_POST(2,"待邮寄"),
    WAITING_OFFLINE_SURE(3,"待线下确认"),
    FINISHED(4,"已完成"),
    /**
     * Code 5 is declared last but lookup matches by value, not position, so its place in the list
     * does not affect valueOf.
     */
    WAITING_CITY_UPLOAD(5,"待城市上传");

    private Integer code;
    private String name;

    CertificateStatusEnum(Integer code, String name) {
        this.code = code;
        this.name = name;
    }

    public Integer getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public static CertificateStatusEnum valueOf(Integer code){
        if(code == null ){
            return null;
        }
        CertificateStatusEnum[] values = CertificateStatusEnum.values();
        for (CertificateStatusEnum temp:values) {
            if(temp.getCode().equals(code)){
                return temp;
            }
        }
        return null;
    }

    public static String nameOf(Integer code){
        CertificateStatusEnum temp = CertificateStatusEnum.valueOf(code);
        if(temp == null ){
            return null;
        }
        return temp.getName();
    }
}
