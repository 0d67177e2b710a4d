/*
 * Maps funding source codes 10 to 50 to constants with display names, and resolves a stored code
 * to a constant or name through a linear scan of values().
 */
package com.syrabex.data.dimension.enums;

public enum FundTypeEnum {
    SELF(10,"自有资金"),
    ACCOUNT(20,"厂家账期"),
    ORDRE_LOAN(30,"订单贷"),
    BANK_TRUST(40,"银行授信"),
    KUNSHAN(50,"昆山银团");

    private Integer code;
    private String name;

    FundTypeEnum(Integer code, String name) {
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
     * Returns null for a null code or any code outside 10, 20, 30, 40 and 50, e.g. valueOf(25).
     */
    public static FundTypeEnum valueOf(Integer code){
        if(code == null ){
            return null;
        }
        FundTypeEnum[] values = FundTypeEnum.values();
        for (FundTypeEnum temp:values) {
            if(temp.getCode().equals(code)){
                return temp;
            }
        }
        return null;
    }

    public static String nameOf(Integer code){
        FundTypeEnum temp = FundTypeEnum.valueOf(code);
        if(temp == null ){
            return null;
        }
        return temp.getName();
    }
}
