package com.syrabex.data.dimension.service;

import com.syrabex.data.dimension.dto.ConfigTeamModelDto;

/**
 * Every query below comes in two overloads, taking the condition either as a String or as a list
 * of DimensionConditionDTO. A bare null condition matches both, so the call does not compile
 * without a cast.
 */
public interface ConfigTeamService {

    ConfigTeamModelDto getResponder(Integer type, Integer bizId, Integer nodeId);
}
