/*
 * Holds one monitoring-detail inventory record for a car as a plain data object that Jackson reads
 * from and writes to JSON. Each @JsonProperty maps a snake_case JSON key onto the camelCase field.
 * Lombok generates the accessors, equals/hashCode, toString, a builder and both constructors.
 * Jackson needs the no-args constructor, while the all-args one backs the builder. Serializable
 * lets instances be passed or cached in serialized form.
 */
package com.syrabex.data.dimension.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 车库存表(监控详情表示)
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class MonitorDetailDoc implements Serializable {

    private Integer id;

    @JsonProperty("car_id")
    private Integer carId;

    @JsonProperty("car_vin")
    private String carVin;

    @JsonProperty("brand_id")
    private Integer brandId;

    @JsonProperty("changshang_id")
    private Integer changshangId;

    @JsonProperty("chexi_id")
    private Integer chexiId;

    @JsonProperty("chexing_id")
    private Integer chexingId;

    @JsonProperty("sku_id")
    private Integer skuId;

    @JsonProperty("sku_code")
    private String skuCode;

    @JsonProperty("sku_name")
    private String skuName;

    /**
     * The timestamp comes in as a raw Long, so no date parsing or time-zone conversion happens on
     * read or write.
     */
    @JsonProperty("created_at")
    private Long createdAtMills;

    @JsonProperty("order_id")
    private Integer orderId;

    @JsonProperty("order_user_id")
    private Integer orderUserId;

    @JsonProperty("order_user_name")
    private String orderUserName;

    @JsonProperty("order_city_id")
    private Integer orderCityId;

    @JsonProperty("plate_city_id")
    private Integer plateCityId;

    /**
     * Flags and codes are boxed Integers, so a key missing from the JSON leaves the field null
     * rather than 0.
     */
    @JsonProperty("is_car_has_certificate")
    private Integer isCarHasCertificate;

    @JsonProperty("certificate_status")
    private Integer certificateStatus;

    @JsonProperty("is_car_has_receipt")
    private Integer isCarHasReceipt;

    @JsonProperty("receipt_type")
    private Integer receiptType;

    @JsonProperty("purchase_id")
    private Integer purchaseId;

    @JsonProperty("purchase_detail_id")
    private Integer purchaseDetailId;

    @JsonProperty("contract_id")
    private Integer contractId;

    @JsonProperty("contract_code")
    private String contractCode;

    @JsonProperty("purchase_type")
    private Integer purchaseType;

    @JsonProperty("purchase_order_status")
    private Integer purchaseOrderStatus;

    @JsonProperty("purchase_order_create_user_id")
    private Integer purchaseOrderCreateUserId;

    @JsonProperty("purchase_order_create_user")
    private String purchaseOrderCreateUser;

    /**
     * BigDecimal keeps the price's decimal digits exactly instead of rounding them through binary
     * floating point.
     */
    @JsonProperty("unit_price")
    private BigDecimal unitPrice;

    @JsonProperty("real_plan_id")
    private Integer realPlanId;

    @JsonProperty("real_plan_vid")
    private Integer realPlanVid;

    @JsonProperty("real_plan_name")
    private String realPlanName;

    @JsonProperty("review_at")
    private Long reviewAtMills;

    @JsonProperty("first_paid_time")
    private Long firstPaidTimeMills;

    @JsonProperty("last_paid_time")
    private Long lastPaidTimeMills;

    @JsonProperty("fund_form")
    private Integer fundFrom;

    @JsonProperty("company_id")
    private Integer companyId;

    @JsonProperty("pay_company_id")
    private Integer payCompanyId;

    @JsonProperty("payee_id")
    private Integer payeeId;

    @JsonProperty("has_supplier")
    private Integer hasSupplier;

    @JsonProperty("supplier_id")
    private Integer supplierId;

    @JsonProperty("warehouse_id")
    private Integer warehouseId;

    @JsonProperty("region_id")
    private Integer regionId;

    /**
     * Every field is a nullable wrapper or String, so the builder can leave any of them unset and
     * they stay null.
     */
    @JsonProperty("stock_status")
    private Integer stockStatus;
}
