/*
 * Finds car ids through one related key (warehouse, sku, purchase or purchase detail), and the sku
 * id of a car, by selecting one key column from the car wide table. Rows marked deleted are left
 * out. The car-id lookups put an equality filter on the relation column and pass it to
 * WideTableServiceImpl.getPriKeysByRelationKey. The sku lookup goes through
 * XincheWtableCarService, which filters on car_id instead. Both helpers are built on the same
 * DataSource and take a fresh connection for each query.
 */
package com.syrabex.data.dimension.service.impl;

import com.syrabex.data.dimension.constant.MonitorConst;
import com.syrabex.data.dimension.enums.DimensionTypeEnum;
import com.syrabex.data.dimension.es.ESMatchEnum;
import com.syrabex.data.dimension.service.WideTableCarAssembleService;
import com.syrabex.data.dimension.service.XincheWtableCarService;

import javax.sql.DataSource;
import java.util.List;

/**
 * Car ids by their relations in the car wide table; deleted rows left out.
 */
public class WideTableCarAssembleServiceImpl implements WideTableCarAssembleService {

    private static final String CAR_TABLE = DimensionTypeEnum.CAR.getTable();

    private final WideTableServiceImpl wideTableService;
    private final XincheWtableCarService xincheWtableCarService;

    public WideTableCarAssembleServiceImpl(DataSource dataSource) {
        this.wideTableService = new WideTableServiceImpl(dataSource);
        this.xincheWtableCarService = new XincheWtableCarServiceImpl(dataSource);
    }

    @Override
    public List<Integer> getCarIdsByWarehouseId(Integer warehouseId) {
        return carIds(MonitorConst.WAREHOUSE_ID, warehouseId);
    }

    @Override
    public Integer getSkuIdByCarId(Integer carId) {
        List<Integer> skuIds = xincheWtableCarService.getPriKeysByRelationKey(ESMatchEnum.SKU_ID.getTargetKey(), CAR_TABLE, carId);
        // The select has no order by, so with several matching rows the one taken first is not
        // fixed. The result is null when no live row exists, and also when the sku column of the
        // row is null.
        return skuIds.isEmpty() ? null : skuIds.get(0);
    }

    @Override
    public List<Integer> getCarIdsBySkuId(Integer skuId) {
        return carIds(ESMatchEnum.SKU_ID.getTargetKey(), skuId);
    }

    @Override
    public List<Integer> getCarIdsByPurchaseId(Integer purchaseId) {
        return carIds(ESMatchEnum.PURCHASE_ID.getTargetKey(), purchaseId);
    }

    @Override
    public List<Integer> getCarIdsByPurchaseDetailId(Integer purchaseDetailId) {
        return carIds(ESMatchEnum.PURCHASE_DETAIL_ID.getTargetKey(), purchaseDetailId);
    }

    private List<Integer> carIds(String column, Integer value) {
        // The given column is the filter, car_id is the selected key, and false adds the is_delete
        // = 0 condition.
        return wideTableService.getPriKeysByRelationKey(CAR_TABLE, column, ESMatchEnum.CAR_ID.getTargetKey(), value, false);
    }
}
