/*
 * Lombok-built carrier of one car's base info: stock and car ids, VIN, model ids, plan, order and
 * city fields, certificate and receipt flags, and the fourSId and sourceChannel filters. Only
 * fourSId has an explicit JSON name, four_s_id.
 */
package com.syrabex.data.dimension.dto;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@Builder
@NoArgsConstructor
public class CarBaseInfoDto implements Serializable {

    Integer stockCarId;
    Integer carId;
    String carVin;
    Integer brandId;
    Integer changshangId;
    Integer chexiId;
    Integer chexingId;
    Integer skuId;
    Integer realPlanId;
    Integer realPlanVid;
    Integer orderId;
    Integer orderUserId;
    String orderUserName;
    Integer orderCityId;
    Integer plateCityId;
    Integer isCarHasCertificate;
    Integer certificateStatus;
    Integer isCarHasReceipt;
    Integer receiptType;
    // 批量查询的筛选字段
    @JsonProperty("four_s_id")
    Integer fourSId;
    Integer sourceChannel;

}
