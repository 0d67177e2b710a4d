/*
 * Looks up node responders in the config_team table through WideTableServiceImpl. It reuses the
 * Jackson mapper and the equality-condition helper from WideTableCarInfoServiceImpl.
 */
package com.syrabex.data.dimension.service.impl;

import com.syrabex.data.dimension.constant.MonitorConst;
import com.syrabex.data.dimension.dto.ConfigTeamModelDto;
import com.syrabex.data.dimension.enums.MonitorTypeEnum;
import com.syrabex.data.dimension.es.ESMatchEnum;
import com.syrabex.data.dimension.service.ConfigTeamService;

import javax.sql.DataSource;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.syrabex.data.dimension.service.impl.WideTableCarInfoServiceImpl.MAPPER;
import static com.syrabex.data.dimension.service.impl.WideTableCarInfoServiceImpl.equal;

public class ConfigTeamServiceImpl implements ConfigTeamService {

    private static final String CONFIG_TEAM = "config_team";

    private final WideTableServiceImpl wideTableService;

    public ConfigTeamServiceImpl(DataSource dataSource) {
        this.wideTableService = new WideTableServiceImpl(dataSource);
    }

    /**
     * The responder of node nodeId for a sku (集采), a city (零采) or a warehouse (其它); null when none.
     */
    @Override
    public ConfigTeamModelDto getResponder(Integer type, Integer bizId, Integer nodeId) {
        // The column for bizId follows the type: concentrate uses the sku column, fragment uses
        // city_id, and others use the warehouse column. Any other type, or null, leaves it null.
        String bizColumn = MonitorTypeEnum.CONCENTRATE.getCode().equals(type) ? ESMatchEnum.SKU_ID.getTargetKey()
                : MonitorTypeEnum.FRAGMENT.getCode().equals(type) ? "city_id"
                : MonitorTypeEnum.OTHERS.getCode().equals(type) ? MonitorConst.WAREHOUSE_ID : null;
        // An unknown type returns here, before any query runs.
        if (bizColumn == null) {
            return null;
        }
        List<Object> conditions = new ArrayList<>();
        conditions.add(equal("config_id", nodeId));
        conditions.add(equal(bizColumn, bizId));
        // Rows whose delete flag is not ZERO are left out.
        conditions.add(equal(WideTableServiceImpl.IS_DELETE, MonitorConst.ZERO));
        // Ordered on id, page 1 of size 1, so at most one row comes back even when several live
        // rows match the node and id.
        List<Map<String, Object>> rows = wideTableService.select(CONFIG_TEAM, conditions, null, "id", 1, 1);
        // Jackson maps the column map onto the DTO by property name.
        return rows.isEmpty() ? null : MAPPER.convertValue(rows.get(0), ConfigTeamModelDto.class);
    }
}
