/*
 * Translates request parameter names (camelCase origin keys) into ES field names (snake_case
 * target keys). Each constant pairs one origin key with one target key, and the static
 * targetKey(String) scans the constants to resolve a parameter name. Several origin keys resolve
 * to the same target key, so the mapping is many-to-one and cannot be reversed from the target key
 * alone. Constants are grouped by section, from vehicle basics through purchase and stock status
 * to the stage groups, and each stage group repeats the same seven-key pattern.
 */
package com.syrabex.data.dimension.es;

import org.apache.commons.lang3.StringUtils;

public enum ESMatchEnum {

    /*-----------------------------  车辆基础信息   -----------------------------------------*/
    STOCK_CAR_ID("stockCarId", "stock_car_id"),

    CAR_ID("carId", "car_id"),
    CAR_VIN("carVin", "car_vin"),
    // 品牌ID
    BRAND_ID("brandId", "brand_id"),
    /**
     * For these id constants the target is simply the origin key converted from camelCase to
     * snake_case.
     */
    CHANGSHANG_ID("changshangId", "changshang_id"),
    CHEXI_ID("chexiId", "chexi_id"),
    CHEXING_ID("chexingId", "chexing_id"),
    //   skuId
    SKU_ID("skuId", "sku_id"),
    REAL_PLAN_ID("realPlanId", "real_plan_id"),
    REAL_PLAN_VID("realPlanVid", "real_plan_vid"),

    //  所属订单ID
    ORDER_ID("orderId", "order_id"),

    // 下单人
    ORDER_USER_ID("orderUserId", "order_user_id"),
    ORDER_USER_NAME("orderUserName", "order_user_name"),

    // 城市ID
    ORDER_CITY_ID("orderCityId", "order_city_id"),
    PLATE_CITY_ID("plateCityId", "plate_city_id"),

    // 是否有合格证
    IS_CAR_HAS_CERTIFICATE("isCarHasCertificate", "is_car_has_certificate"),
    CERTIFICATE_STATUS("certificateStatus", "certificate_status"),

    // 是否有票
    IS_CAR_HAS_RECEIPT("isCarHasReceipt", "is_car_has_receipt"),
    // 票类型
    RECEIPT_TYPE("receiptType", "receipt_type"),



    /*---------------------------  采购信息  ----------------------------------------*/
    PURCHASE_ID("purchaseId", "purchase_id"),
    PURCHASE_DETAIL_ID("purchaseDetailId", "purchase_detail_id"),
    CONTRACT_ID("contractId", "contract_id"),
    CONTRACT_CODE("contractCode", "contract_code"),
    WAREHOUSE_ID("warehouseId", "warehouse_id"),
    REGION_ID("regionId", "region_id"),

    // 采购类型
    PURCHASE_TYPE("purchaseType", "purchase_type"),
    /**
     * Shares purchase_type with PURCHASE_TYPE, so resolving either parameter name gives the same
     * field for a single value and for an array value. Only the origin key tells the two apart.
     */
    PURCHASE_TYPE_ARRAY("purchaseTypeArray", "purchase_type"),

    PURCHASE_ORDER_STATUS("purchaseOrderStatus", "purchase_order_status"),
    /**
     * As with purchase type, the single and array forms of order status resolve to one field.
     */
    PURCHASE_ORDER_STATUS_ARRAY("purchaseOrderStatusArray", "purchase_order_status"),

    PURCHASE_STORAGE_ID("purchaseStorageId", "purchase_storage_id"),
    PURCHASE_STORAGE_REGION_ID("purchaseStorageRegionId", "purchase_storage_region_id"),
    HAS_SUPPLIER("hasSupplier", "has_supplier"),
    SUPPLIER_ID("supplierId", "supplier_id"),


    /*-------------------------------   车辆状态 -----------------------------*/
    STOCK_STATUS("stockStatus", "stock_status"),
    /**
     * Single and array forms of stock status likewise share the stock_status field.
     */
    STOCK_STATUS_ARRAY("stockStatusArray", "stock_status"),

    /*-------------------------------   首尾款阶段 -----------------------------*/
    FIRST_PAID_STAGE_STATUS("firstPaidStageStatus", "first_paid_stage_status"),
    /**
     * LOWER and HIGHER resolve to the same target field, so which bound a value stands for is
     * carried only by the origin key. Every stage group below repeats this pairing for start time
     * and expected end time.
     */
    FIRST_PAID_STAGE_START_TIME_LOWER("firstPaidStageStartTimeLower", "first_paid_stage_start_tine"),
    FIRST_PAID_STAGE_START_TIME_HIGHER("firstPaidStageStartTimeHigher", "first_paid_stage_start_tine"),
    FIRST_PAID_STAGE_EXPECT_END_TIME_LOWER("firstPaidStageExpectEndTimeLower", "first_paid_stage_expect_end_time"),
    FIRST_PAID_STAGE_EXPECT_END_TIME_HIGHER("firstPaidStageExpectEndTimeHigher", "first_paid_stage_expect_end_time"),
    FIRST_PAID_STAGE_DUTY_USER_ID("firstPaidStageDutyUserId", "first_paid_stage_duty_user_id"),
    FIRST_PAID_STAGE_IS_TRACE("firstPaidStageIsTrace", "first_paid_stage_is_trace"),

    /*-------------------------------   采购发车阶段 -----------------------------*/
    SEND_CAR_STAGE_STATUS("sendCarStageStatus", "send_car_stage_status"),
    SEND_CAR_STAGE_START_TIME_LOWER("sendCarStageStartTimeLower", "send_car_stage_start_tine"),
    SEND_CAR_STAGE_START_TIME_HIGHER("sendCarStageStartTimeHigher", "send_car_stage_start_tine"),
    SEND_CAR_STAGE_EXPECT_END_TIME_LOWER("sendCarStageExpectEndTimeLower", "send_car_stage_expect_end_time"),
    SEND_CAR_STAGE_EXPECT_END_TIME_HIGHER("sendCarStageExpectEndTimeHigher", "send_car_stage_expect_end_time"),
    SEND_CAR_STAGE_DUTY_USER_ID("sendCarStageDutyUserId", "send_car_stage_duty_user_id"),
    SEND_CAR_STAGE_IS_TRACE("sendCarStageIsTrace", "send_car_stage_is_trace"),

    /*-------------------------------   领签阶段 -----------------------------*/
    RECEIVE_CERTIFICATE_STAGE_STATUS("receiveCertificateStageStatus", "receive_certificate_stage_status"),
    RECEIVE_CERTIFICATE_STAGE_START_TIME_LOWER("receiveCertificateStageStartTimeLower", "receive_certificate_stage_start_tine"),
    RECEIVE_CERTIFICATE_STAGE_START_TIME_HIGHER("receiveCertificateStageStartTimeHigher", "receive_certificate_stage_start_tine"),
    RECEIVE_CERTIFICATE_STAGE_EXPECT_END_TIME_LOWER("receiveCertificateStageExpectEndTimeLower", "receive_certificate_stage_expect_end_time"),
    RECEIVE_CERTIFICATE_STAGE_EXPECT_END_TIME_HIGHER("receiveCertificateStageExpectEndTimeHigher", "receive_certificate_stage_expect_end_time"),
    RECEIVE_CERTIFICATE_STAGE_DUTY_USER_ID("receiveCertificateStageDutyUserId", "receive_certificate_stage_duty_user_id"),
    RECEIVE_CERTIFICATE_STAGE_IS_TRACE("receiveCertificateStageIsTrace", "receive_certificate_stage_is_trace"),

    /*-------------------------------   收票阶段 -----------------------------*/
    ENTER_RECEIPT_STAGE_STATUS("enterReceiptStageStatus", "enter_receipt_stage_status"),
    ENTER_RECEIPT_STAGE_START_TIME_LOWER("enterReceiptStageStartTimeLower", "enter_receipt_stage_start_tine"),
    ENTER_RECEIPT_STAGE_START_TIME_HIGHER("enterReceiptStageStartTimeHigher", "enter_receipt_stage_start_tine"),
    ENTER_RECEIPT_STAGE_EXPECT_END_TIME_LOWER("enterReceiptStageExpectEndTimeLower", "enter_receipt_stage_expect_end_time"),
    ENTER_RECEIPT_STAGE_EXPECT_END_TIME_HIGHER("enterReceiptStageExpectEndTimeHigher", "enter_receipt_stage_expect_end_time"),
    ENTER_RECEIPT_STAGE_DUTY_USER_ID("enterReceiptStageDutyUserId", "enter_receipt_stage_duty_user_id"),
    ENTER_RECEIPT_STAGE_IS_TRACE("enterReceiptStageIsTrace", "enter_receipt_stage_is_trace"),

    /*----------------------------- 入库阶段--------------------------------------*/
    WAREHOUSE_STAGE_STATUS("warehouseStageStatus", "warehouse_stage_status"),
    WAREHOUSE_STAGE_START_TIME_LOWER("warehouseStageStartTimeLower", "warehouse_stage_start_tine"),
    WAREHOUSE_STAGE_START_TIME_HIGHER("warehouseStageStartTimeHigher", "warehouse_stage_start_tine"),
    WAREHOUSE_STAGE_EXPECT_END_TIME_LOWER("warehouseStageExpectEndTimeLower", "warehouse_stage_expect_end_time"),
    WAREHOUSE_STAGE_EXPECT_END_TIME_HIGHER("warehouseStageExpectEndTimeHigher", "warehouse_stage_expect_end_time"),
    WAREHOUSE_STAGE_DUTY_USER_ID("warehouseStageDutyUserId", "warehouse_stage_duty_user_id"),
    WAREHOUSE_STAGE_IS_TRACE("warehouseStageIsTrace", "warehouse_stage_is_trace"),

    /**
     * The lone semicolon ends the constant list, so a new mapping can be added above it, each
     * entry ending with a comma.
     */
    ;

    /**
     * Request parameter name, matched case-sensitively by equals in targetKey(String).
     */
    private String originKey;
    /**
     * Field name returned on a match; several constants may share the same value.
     */
    private String targetKey;

    ESMatchEnum(String originKey, String targetKey) {
        this.originKey = originKey;
        this.targetKey = targetKey;
    }

    public String getOriginKey() {
        return originKey;
    }

    public String getTargetKey() {
        return targetKey;
    }

    /**
     * 将 前台参数名转换成 ES字段 名
     */
    public static String targetKey(String key) {
        // Null and empty keys return null before any scan, because StringUtils.isEmpty is true for
        // both.
        if (StringUtils.isEmpty(key))
            return null;
        // values() returns a new array on each call, so every lookup copies and then scans the
        // constants linearly. The first origin key equal to the argument wins, so
        // purchaseTypeArray yields purchase_type.
        ESMatchEnum[] enums= values();
        for (ESMatchEnum temp : enums) {
            if (temp.getOriginKey().equals(key))
                return temp.getTargetKey();
        }
        // Unknown names and differently cased ones such as PurchaseType also yield null, so
        // callers must handle null for parameters that have no mapping.
        return null;
    }

}
