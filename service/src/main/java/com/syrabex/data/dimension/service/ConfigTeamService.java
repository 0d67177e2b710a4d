/*
 * Declares a single lookup that returns a ConfigTeamModelDto for a type, bizId and nodeId.
 */
package com.syrabex.data.dimension.service;

import com.syrabex.data.dimension.dto.ConfigTeamModelDto;

public interface ConfigTeamService {

    ConfigTeamModelDto getResponder(Integer type, Integer bizId, Integer nodeId);
}
