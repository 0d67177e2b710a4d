/*
 * A thin car-specific front for WideTableServiceImpl. upsert passes the record through, and the
 * key lookup fixes the relation column to car_id and excludes deleted rows. It owns its own
 * WideTableServiceImpl over the given DataSource.
 */
package com.syrabex.data.dimension.service.impl;

import com.syrabex.data.dimension.es.ESMatchEnum;
import com.syrabex.data.dimension.service.XincheWtableCarService;
import com.syrabex.data.model.postgresql.entity.XincheWtableCar;

import javax.sql.DataSource;
import java.util.List;

public class XincheWtableCarServiceImpl implements XincheWtableCarService {

    private final WideTableServiceImpl wideTableService;

    public XincheWtableCarServiceImpl(DataSource dataSource) {
        this.wideTableService = new WideTableServiceImpl(dataSource);
    }

    @Override
    public boolean upsert(XincheWtableCar xincheWtableRecord) {
        return wideTableService.upsert(xincheWtableRecord);
    }

    /**
     * The keyName values in tableName of the car's rows that are not deleted.
     */
    @Override
    public List<Integer> getPriKeysByRelationKey(String keyName, String tableName, Object relationValue) {
        // The arguments are reordered for the wrapped method. For example, keyName sku_id on the
        // car table returns the live sku ids of that car.
        return wideTableService.getPriKeysByRelationKey(tableName, ESMatchEnum.CAR_ID.getTargetKey(), keyName, relationValue, false);
    }
}
