/*
 * Stores field values untyped in an array sized from the schema, whereas Avro-generated records
 * keep one typed field per schema field.
 */
package com.guazi.avro.newcar.carwtable;

import org.apache.avro.Schema;
import org.apache.avro.specific.SpecificRecordBase;

/**
 * Stand-in for the outside Avro record of the car wide-table stream: a specific record whose
 * schema names a few car wide-table columns under their column names.
 */
public class FactNewCarWtableCar extends SpecificRecordBase {

    public static final Schema SCHEMA$ = new Schema.Parser().parse("{\"type\":\"record\","
            + "\"name\":\"FactNewCarWtableCar\",\"namespace\":\"com.guazi.avro.newcar.carwtable\",\"fields\":["
            + "{\"name\":\"car_id\",\"type\":[\"null\",\"int\"]},"
            + "{\"name\":\"car_vin\",\"type\":[\"null\",\"string\"]},"
            + "{\"name\":\"sku_id\",\"type\":[\"null\",\"int\"]},"
            + "{\"name\":\"warehouse_id\",\"type\":[\"null\",\"int\"]},"
            + "{\"name\":\"purchase_id\",\"type\":[\"null\",\"int\"]},"
            + "{\"name\":\"purchase_detail_id\",\"type\":[\"null\",\"int\"]},"
            + "{\"name\":\"purchase_type\",\"type\":[\"null\",\"int\"]},"
            + "{\"name\":\"stock_status\",\"type\":[\"null\",\"int\"]}]}");

    private final Object[] values = new Object[SCHEMA$.getFields().size()];

    @Override
    public Schema getSchema() {
        return SCHEMA$;
    }

    @Override
    public Object get(int field) {
        return values[field];
    }

    @Override
    public void put(int field, Object value) {
        values[field] = value;
    }
}
