/*
 * Turns each Avro car record into a wide-table row with one column per schema field, then writes
 * it with an insert that updates on conflict over the record's priKey. handleTableCar always
 * upserts, which overwrites the listed columns of an existing row. initWideTableByInsert first
 * looks for rows with the record's car_id, deleted ones included, and writes only when none exist.
 * test returns the total row count of the car table as text.
 */
package com.syrabex.data.dimension.service.impl;

import com.guazi.avro.newcar.carwtable.FactNewCarWtableCar;
import com.syrabex.data.dimension.enums.DimensionTypeEnum;
import com.syrabex.data.dimension.es.ESMatchEnum;
import com.syrabex.data.dimension.service.WideTableCarService;
import com.syrabex.data.dimension.service.XincheWtableCarService;
import com.syrabex.data.model.postgresql.entity.XincheWtableCar;
import org.apache.avro.Schema;

import javax.sql.DataSource;

/**
 * Feeds the car wide table from the car stream's Avro records.
 */
public class WideTableCarServiceImpl implements WideTableCarService {

    private static final String CAR_ID = ESMatchEnum.CAR_ID.getTargetKey();

    private final WideTableServiceImpl wideTableService;
    private final XincheWtableCarService xincheWtableCarService;

    public WideTableCarServiceImpl(DataSource dataSource) {
        this.wideTableService = new WideTableServiceImpl(dataSource);
        this.xincheWtableCarService = new XincheWtableCarServiceImpl(dataSource);
    }

    @Override
    public Boolean handleTableCar(FactNewCarWtableCar factNewCarWtableCar) {
        return xincheWtableCarService.upsert(record(factNewCarWtableCar));
    }

    @Override
    public String test() {
        // Null conditions give no where clause, so every row is counted, deleted ones included.
        return String.valueOf(wideTableService.count(DimensionTypeEnum.CAR.getTable(), null));
    }

    /**
     * Writes a car that has no row yet, deleted or not; false when it has one.
     */
    @Override
    public Boolean initWideTableByInsert(FactNewCarWtableCar factNewCarWtableCar) {
        XincheWtableCar record = record(factNewCarWtableCar);
        // Passing true drops the is_delete filter, so a soft-deleted car also blocks the write.
        // The car_id value is compared as text.
        if (!wideTableService.getPriKeysByRelationKey(record.wideTable, CAR_ID, CAR_ID, record.data.get(CAR_ID), true).isEmpty()) {
            return false;
        }
        return xincheWtableCarService.upsert(record);
    }

    /**
     * Each schema field to the column of the same name; Avro strings become Strings.
     */
    private static XincheWtableCar record(FactNewCarWtableCar factNewCarWtableCar) {
        XincheWtableCar record = new XincheWtableCar();
        for (Schema.Field field : factNewCarWtableCar.getSchema().getFields()) {
            // get by position stays aligned with the field, because pos() is that field's index in
            // the same schema.
            Object value = factNewCarWtableCar.get(field.pos());
            // Avro strings may arrive as Utf8 or another CharSequence. They are turned into String
            // so that JDBC binds plain text. Other values pass unchanged.
            record.data.put(field.name(), value instanceof CharSequence ? value.toString() : value);
        }
        return record;
    }
}
