/*
 * Answers purchase-monitoring queries and writes monitored cars, all against the car wide table
 * through a single WideTableServiceImpl. Statistics and detail queries build their filter in
 * conditions(): request params through ESMatchEnum, the type as a purchase_type code, and a nested
 * any-node list over the stage's nodes. Counts reuse that same filter so totals agree with pages.
 * write() checks by car_id whether the car exists, then upserts a XincheWtableCar holding the
 * doc's columns and one node's plan columns.
 */
package com.syrabex.data.dimension.service.impl;

import com.alibaba.fastjson.JSON;
import com.guazi.scmp.common.sdk.api.response.BaseDataResponse;
import com.guazi.scmp.common.sdk.api.response.ListDataResponse;
import com.guazi.scmp.common.sdk.api.response.PagedListResponse;
import com.syrabex.data.dimension.constant.MonitorConst;
import com.syrabex.data.dimension.dto.DimensionConditionDTO;
import com.syrabex.data.dimension.dto.MonitorStageDto;
import com.syrabex.data.dimension.dto.MonitorStatisticDetailDto;
import com.syrabex.data.dimension.dto.MonitorStatisticsDto;
import com.syrabex.data.dimension.enums.ConcentrateStageEnum;
import com.syrabex.data.dimension.enums.ConfigGroupEnum;
import com.syrabex.data.dimension.enums.DimensionTypeEnum;
import com.syrabex.data.dimension.enums.FragmentStageEnum;
import com.syrabex.data.dimension.enums.MonitorStatusEnum;
import com.syrabex.data.dimension.enums.MonitorTypeEnum;
import com.syrabex.data.dimension.enums.PurchaseTypeEnum;
import com.syrabex.data.dimension.es.ESMatchEnum;
import com.syrabex.data.dimension.request.MonitorDetailRequest;
import com.syrabex.data.dimension.request.MonitorStatisticsRequest;
import com.syrabex.data.dimension.response.MonitorDetailDoc;
import com.syrabex.data.dimension.service.MonitorService;
import com.syrabex.data.model.postgresql.entity.XincheWtableCar;

import javax.sql.DataSource;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static com.syrabex.data.dimension.service.impl.WideTableCarInfoServiceImpl.MAPPER;
import static com.syrabex.data.dimension.service.impl.WideTableCarInfoServiceImpl.PLAN;
import static com.syrabex.data.dimension.service.impl.WideTableCarInfoServiceImpl.PLAN_SUFFIXES;
import static com.syrabex.data.dimension.service.impl.WideTableCarInfoServiceImpl.equal;
import static com.syrabex.data.dimension.service.impl.WideTableCarInfoServiceImpl.plan;

/**
 * Purchase monitoring over the car wide table. A node (config id) is in a status when its
 * fulfillment_plans_<id>_status holds the status code; a car is at a stage when any node of the
 * stage's ConfigGroupEnum group is.
 */
public class MonitorServiceImpl implements MonitorService {

    private static final String CAR_TABLE = DimensionTypeEnum.CAR.getTable();
    /**
     * Serves both as the lookup key of single cars and as the sort column of detail pages.
     */
    private static final String CAR_ID = ESMatchEnum.CAR_ID.getTargetKey();
    // 其它类型没有阶段: ConfigGroupEnum 列出的任一节点
    private static final Integer[] ALL_NODES = Arrays.stream(ConfigGroupEnum.values())
            .flatMap(group -> Arrays.stream(group.getConfigIds())).distinct().toArray(Integer[]::new);

    private final WideTableServiceImpl wideTableService;

    public MonitorServiceImpl(DataSource dataSource) {
        this.wideTableService = new WideTableServiceImpl(dataSource);
    }

    @Override
    public String test() {
        // Passes no conditions, and returns the count as a string.
        return String.valueOf(wideTableService.count(CAR_TABLE, null));
    }

    @Override
    public BaseDataResponse<MonitorStatisticsDto> queryStatisticsInfo(MonitorStatisticsRequest request) {
        MonitorStatisticsDto statistics = new MonitorStatisticsDto();
        // The waiting and exceed totals are filled on every call, whatever the level. Each total
        // sums three per-type numbers, and each of those sums stage counts.
        statistics.setWaitingNum(total(MonitorStatusEnum.WAITING.getCode()));
        statistics.setExceedNum(total(MonitorStatusEnum.EXCEED.getCode()));
        // A missing level falls back to LEVEL_ALL. Each later block runs only when the level
        // reaches its constant and its selection is given.
        int level = request.getSelectedLevel() == null ? MonitorConst.LEVEL_ALL : request.getSelectedLevel();
        Integer status = request.getSelectedStatus();
        if (level >= MonitorConst.LEVEL_STATUS && status != null) {
            statistics.setSelectedStatus(status);
            statistics.setSelectedStatusName(MonitorStatusEnum.nameOf(status));
            statistics.setConcentrateNum(number(status, MonitorTypeEnum.CONCENTRATE.getCode()));
            statistics.setFragmentNum(number(status, MonitorTypeEnum.FRAGMENT.getCode()));
            statistics.setOtherNum(number(status, MonitorTypeEnum.OTHERS.getCode()));
        }
        Integer type = request.getSelectedType();
        if (level >= MonitorConst.LEVEL_TYPE && type != null) {
            statistics.setSelectedType(type);
            statistics.setSelectedTypeName(MonitorTypeEnum.nameOf(type));
            // For the others type, stages() is empty, so the stage list is an empty array.
            List<Integer> stages = stages(type);
            MonitorStageDto[] stageList = new MonitorStageDto[stages.size()];
            for (int i = 0; i < stageList.length; i++) {
                Integer stage = stages.get(i);
                // Every type other than concentrate takes its stage names from FragmentStageEnum.
                String stageName = MonitorTypeEnum.CONCENTRATE.getCode().equals(type)
                        ? ConcentrateStageEnum.nameOf(stage) : FragmentStageEnum.nameOf(stage);
                // The stage's position in its enum becomes the DTO's index. status may be null
                // here, and count then accepts either WAITING or EXCEED.
                stageList[i] = new MonitorStageDto(i, status, type, stage, stageName, count(status, type, nodes(type, stage)));
            }
            statistics.setStageList(stageList);
        }
        return new BaseDataResponse<>(MonitorConst.ZERO, null, statistics);
    }

    @Override
    public PagedListResponse<MonitorStatisticDetailDto> queryPageStatisticsDetails(MonitorDetailRequest request) {
        Integer type = request.getSelectedType();
        Integer stage = request.getSelectedStage();
        Integer status = request.getSelectedStatus();
        // details and count get the same params, type, nodes and status, so total counts exactly
        // the rows the pages walk through.
        List<MonitorStatisticDetailDto> page = details(request.getParams(), type, stage, status, request.getPageNo(), request.getPageSize());
        int total = wideTableService.count(CAR_TABLE, conditions(request.getParams(), type, nodes(type, stage), status));
        return new PagedListResponse<>(page, total, request.getPageNo(), request.getPageSize());
    }

    @Override
    public ListDataResponse<MonitorStatisticDetailDto> queryAllStatisticsDetails(MonitorDetailRequest monitorDetailRequest) {
        // Export is page 1 sized MAX_EXPORT_SIZE; rows beyond that are not returned.
        return new ListDataResponse<>(details(monitorDetailRequest.getParams(), monitorDetailRequest.getSelectedType(),
                monitorDetailRequest.getSelectedStage(), monitorDetailRequest.getSelectedStatus(), 1, MonitorConst.MAX_EXPORT_SIZE));
    }

    @Override
    public ListDataResponse<MonitorStatisticDetailDto> queryPurchaseDetails(MonitorDetailRequest monitorDetailRequest) {
        // Only params filter here: no type, stage, status or paging is passed.
        return new ListDataResponse<>(details(monitorDetailRequest.getParams(), null, null, null, null, null));
    }

    @Override
    public ListDataResponse<MonitorStatisticDetailDto> queryPurchaseDetailsByStage(MonitorDetailRequest monitorDetailRequest) {
        // No status is given, so a node is in the stage when its status is WAITING or EXCEED.
        return new ListDataResponse<>(details(monitorDetailRequest.getParams(), monitorDetailRequest.getSelectedType(),
                monitorDetailRequest.getSelectedStage(), null, null, null));
    }

    @Override
    public String queryCar(Integer carId) {
        // Looks up by car_id with no fields, order or paging; only the first row is rendered, and
        // null is returned when there is none.
        List<Map<String, Object>> rows = wideTableService.select(CAR_TABLE, Collections.singletonList(equal(CAR_ID, carId)), null, null, null, null);
        return rows.isEmpty() ? null : JSON.toJSONString(rows.get(0));
    }

    @Override
    public BaseDataResponse<String> addPurchaseMonitor(MonitorStatisticDetailDto detailDto) {
        // Refused when the car already has a row.
        return write(detailDto, false);
    }

    @Override
    public BaseDataResponse<String> updatePurchaseMonitor(MonitorStatisticDetailDto detailDto) {
        // Refused when the car has no row.
        return write(detailDto, true);
    }

    /**
     * Writes the doc's and the node plan's non-null values to a car that has a row (update) or has
     * none (add); refused otherwise.
     */
    @SuppressWarnings("unchecked")
    private BaseDataResponse<String> write(MonitorStatisticDetailDto detailDto, boolean update) {
        // A null dto or doc, or a doc without carId, is refused with MINUS_ONE before any query
        // runs.
        MonitorDetailDoc doc = detailDto == null ? null : detailDto.getDoc();
        if (doc == null || doc.getCarId() == null) {
            return new BaseDataResponse<>(MonitorConst.MINUS_ONE, "carId is required", null);
        }
        // A non-empty list of primary keys found by car_id means the car has a row.
        boolean exists = !wideTableService.getPriKeysByRelationKey(CAR_TABLE, CAR_ID, CAR_ID, doc.getCarId(), true).isEmpty();
        // Refuses both mismatches: adding a car that is already present, and updating one that is
        // missing.
        if (exists != update) {
            return new BaseDataResponse<>(MonitorConst.MINUS_ONE, "car " + doc.getCarId() + (exists ? " is monitored already" : " is not monitored"), null);
        }
        XincheWtableCar record = new XincheWtableCar();
        // Jackson yields the doc's properties under their JSON names, such as car_id and car_vin,
        // and these are used as column names.
        Map<String, Object> columns = MAPPER.convertValue(doc, Map.class);
        // id is dropped so that the record never carries that column.
        columns.remove("id");
        columns.forEach((column, value) -> {
            // Null properties are skipped, so only the values the caller set are written.
            if (value != null) {
                record.data.put(column, value);
            }
        });
        // Plan columns need both a node and a plan; if either is missing, only the doc columns are
        // written.
        if (detailDto.getConfigId() != null && detailDto.getPlan() != null) {
            Map<String, Object> plan = MAPPER.convertValue(detailDto.getPlan(), Map.class);
            // Each plan property named PLAN + suffix goes to the node column PREFIX_STAGE +
            // configId + suffix. For node 3 and suffix s, that is PREFIX_STAGE + "3" + s.
            for (String suffix : PLAN_SUFFIXES) {
                if (plan.get(PLAN + suffix) != null) {
                    record.data.put(MonitorConst.PREFIX_STAGE + detailDto.getConfigId() + suffix, plan.get(PLAN + suffix));
                }
            }
        }
        // A single upsert writes the doc and plan columns together.
        wideTableService.upsert(record);
        // On success the data is the car id as a string.
        return new BaseDataResponse<>(MonitorConst.ZERO, null, doc.getCarId().toString());
    }

    /**
     * Cars of the three types in the status.
     */
    private int total(Integer status) {
        // Sums the per-type numbers; each type filters on its own purchase_type code.
        return number(status, MonitorTypeEnum.CONCENTRATE.getCode()) + number(status, MonitorTypeEnum.FRAGMENT.getCode())
                + number(status, MonitorTypeEnum.OTHERS.getCode());
    }

    /**
     * The sum over the type's stages; a type without stages counts its cars once.
     */
    private int number(Integer status, Integer type) {
        List<Integer> stages = stages(type);
        // Others has no stages, so its cars are counted once against ALL_NODES, meaning any node
        // of any group.
        if (stages.isEmpty()) {
            return count(status, type, ALL_NODES);
        }
        int number = 0;
        for (Integer stage : stages) {
            // A car in the status at nodes of two stages adds one to each, so the sum can exceed
            // the number of cars.
            number += count(status, type, nodes(type, stage));
        }
        return number;
    }

    private int count(Integer status, Integer type, Integer[] nodes) {
        // No params: these counts filter only by type, nodes and status.
        return wideTableService.count(CAR_TABLE, conditions(null, type, nodes, status));
    }

    private static List<Integer> stages(Integer type) {
        // Stage codes come in enum declaration order, which is also the order of the stage list.
        if (MonitorTypeEnum.CONCENTRATE.getCode().equals(type)) {
            return Arrays.stream(ConcentrateStageEnum.values()).map(ConcentrateStageEnum::getCode).collect(Collectors.toList());
        }
        if (MonitorTypeEnum.FRAGMENT.getCode().equals(type)) {
            return Arrays.stream(FragmentStageEnum.values()).map(FragmentStageEnum::getCode).collect(Collectors.toList());
        }
        // Others and any unknown type have no stages.
        return Collections.emptyList();
    }

    /**
     * The nodes of the type's stage, null when the type has no such stage.
     */
    private static Integer[] nodes(Integer type, Integer stage) {
        // stageOf picks the group for this type and stage. For a stage the type lacks, such as 20
        // for fragment, the Javadoc's null follows, and conditions() then adds no node filter.
        ConfigGroupEnum group = ConfigGroupEnum.valueOf(ConfigGroupEnum.stageOf(type, stage));
        return group == null ? null : group.getConfigIds();
    }

    private static Integer purchaseType(Integer type) {
        // Each monitor type maps to one purchase_type code; any other type gives MINUS_ONE as the
        // code to match.
        return MonitorTypeEnum.CONCENTRATE.getCode().equals(type) ? PurchaseTypeEnum.PURCHASE_TYPE_PRE.getCode()
                : MonitorTypeEnum.FRAGMENT.getCode().equals(type) ? PurchaseTypeEnum.PURCHASE_TYPE_RETAIL.getCode()
                : MonitorTypeEnum.OTHERS.getCode().equals(type) ? PurchaseTypeEnum.PURCHASE_TYPE_BY_SALE.getCode()
                : MonitorConst.MINUS_ONE;
    }

    /**
     * The params through ESMatchEnum, the type's purchase_type, and any of the nodes in the status
     * (either status when it is null).
     */
    @SuppressWarnings("unchecked")
    private static List<Object> conditions(Map<String, Object> params, Integer type, Integer[] nodes, Integer status) {
        List<Object> conditions = new ArrayList<>();
        // Params are read in the map's iteration order; each one adds a separate top-level item.
        if (params != null) {
            params.forEach((name, value) -> {
                String column = ESMatchEnum.targetKey(name);
                // Names that ESMatchEnum does not know are skipped, not rejected.
                if (column == null) {
                    return;
                }
                DimensionConditionDTO condition = new DimensionConditionDTO(column);
                // The name's suffix picks the operator. purchaseTypeArray with ["10","20"] becomes
                // purchase_type IN that list. A Lower name gives a >= bound and a Higher name a <=
                // bound, both as BigDecimal; any other name gives equality on the value's string.
                if (name.endsWith("Array")) {
                    // An Array value must be a List, or the cast throws.
                    condition.setStringIn((List<String>) value);
                } else if (name.endsWith("Lower")) {
                    // value.toString() must parse as a number, or BigDecimal throws
                    // NumberFormatException.
                    condition.setGreaterThanOrEqualTo(new BigDecimal(value.toString()));
                } else if (name.endsWith("Higher")) {
                    condition.setLessThanOrEqualTo(new BigDecimal(value.toString()));
                } else {
                    condition.setEqualTo(value.toString());
                }
                conditions.add(condition);
            });
        }
        if (type != null) {
            // The type narrows rows to its purchase_type code; concentrate, for example, becomes
            // PURCHASE_TYPE_PRE.
            conditions.add(equal(ESMatchEnum.PURCHASE_TYPE.getTargetKey(), purchaseType(type)));
        }
        if (nodes != null) {
            List<Object> anyNode = new ArrayList<>();
            for (Integer node : nodes) {
                // Each node has its own status column: PREFIX_STAGE + node + SUFFIX_STAGE_STATUS.
                DimensionConditionDTO nodeStatus = new DimensionConditionDTO(MonitorConst.PREFIX_STAGE + node + MonitorConst.SUFFIX_STAGE_STATUS);
                if (status != null) {
                    nodeStatus.setEqualTo(status);
                } else {
                    // With no status given, either WAITING or EXCEED counts as being monitored at
                    // the node.
                    nodeStatus.setIntegerIn(Arrays.asList(MonitorStatusEnum.WAITING.getCode(), MonitorStatusEnum.EXCEED.getCode()));
                }
                anyNode.add(nodeStatus);
            }
            // The nested list becomes one item of the top level, matched when any node's condition
            // holds.
            conditions.add(anyNode);
        }
        return conditions;
    }

    /**
     * Rows by car_id; with a stage, each row's first node of it in the status and that node's plan.
     */
    private List<MonitorStatisticDetailDto> details(Map<String, Object> params, Integer type, Integer stage, Integer status,
                                                    Integer pageNo, Integer pageSize) {
        // nodes is null when no stage matches, and the rows then get no configId or plan.
        Integer[] nodes = nodes(type, stage);
        List<MonitorStatisticDetailDto> details = new ArrayList<>();
        // Rows are ordered by car_id; pageNo and pageSize may be null, as the purchase detail
        // queries pass them.
        for (Map<String, Object> row : wideTableService.select(CAR_TABLE, conditions(params, type, nodes, status), null, CAR_ID, pageNo, pageSize)) {
            MonitorStatisticDetailDto detail = new MonitorStatisticDetailDto(MAPPER.convertValue(row, MonitorDetailDoc.class), null, null);
            // Nodes are tried in the group's config id order, and the first match wins.
            for (Integer node : nodes == null ? new Integer[0] : nodes) {
                // The status column is cast to Integer, so it must hold an Integer or null.
                Integer nodeStatus = (Integer) row.get(MonitorConst.PREFIX_STAGE + node + MonitorConst.SUFFIX_STAGE_STATUS);
                // With a status given, only that code matches; without one, any code that
                // MonitorStatusEnum knows matches.
                if (status == null ? MonitorStatusEnum.valueOf(nodeStatus) != null : status.equals(nodeStatus)) {
                    detail.setConfigId(node);
                    // plan(row, node) builds the node's plan from the same row.
                    detail.setPlan(plan(row, node));
                    break;
                }
            }
            details.add(detail);
        }
        return details;
    }
}
