/*
 * Declares a paged query over a dimension chosen by integer id, returning a DimensionInfoPageDto,
 * offered with conditions either as one string or as a DTO list.
 */
package com.syrabex.data.dimension.service;

import com.syrabex.data.dimension.dto.DimensionConditionDTO;
import com.syrabex.data.dimension.dto.DimensionInfoPageDto;

import java.util.List;

public interface DimensionInfoService {

    DimensionInfoPageDto commonQuery(Integer dimensionId, String condition, List<String> fields, Integer pageNo, Integer pageSize) throws Exception;

    DimensionInfoPageDto commonQuery(Integer dimensionId, List<DimensionConditionDTO> condition, List<String> fields, Integer pageNo, Integer pageSize) throws Exception;
}
