package com.syrabex.data.model.postgresql.entity;

import com.syrabex.data.dimension.entity.WideTableRecord;
import com.syrabex.data.dimension.enums.DimensionTypeEnum;

import java.util.LinkedHashMap;

/**
 * One row of the car wide table, keyed by car_id; fill data with column -> value.
 */
public class XincheWtableCar extends WideTableRecord {

    public XincheWtableCar() {
        this.wideTable = DimensionTypeEnum.CAR.getTable();
        this.priKey = "car_id";
        this.data = new LinkedHashMap<>();
    }
}
