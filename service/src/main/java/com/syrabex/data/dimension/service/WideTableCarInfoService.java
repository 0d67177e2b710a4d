/*
 * Reads car base and plan information, each in a single-car form returning one DTO and a batch
 * form taking a list of car ids.
 */
package com.syrabex.data.dimension.service;

import com.syrabex.data.dimension.dto.CarBaseInfoDto;
import com.syrabex.data.dimension.dto.CarPlanInfoDto;

import java.util.List;

public interface WideTableCarInfoService {

    CarBaseInfoDto queryCarBaseInfo(Integer carId);

    List<CarBaseInfoDto> batchQueryCarBaseInfo(List<Integer> carIdList, Integer fourSId, Integer sourceChannel);

    CarPlanInfoDto queryCarPlanInfo(Integer carId, Integer distributionType);

    /**
     * The batch plan query takes two business-number parameters beyond the distributionType that
     * the single-car form accepts.
     */
    List<CarPlanInfoDto> batchQueryCarPlanInfo(List<Integer> carIdList, Integer distributionType, Integer carDeliveryMonthBusinessNo, Integer componentBusinessNo);

}
