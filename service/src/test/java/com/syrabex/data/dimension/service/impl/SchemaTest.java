/*
 * Runs schema.sql again after dataSource has already run it once, then selects sample columns from
 * both tables to show that the reload succeeded.
 */
package com.syrabex.data.dimension.service.impl;

import org.junit.Test;

import javax.sql.DataSource;

public class SchemaTest {

    @Test
    public void schemaLoadsTwice() throws Exception {
        DataSource dataSource = TestDatabase.dataSource();
        TestDatabase.execute(dataSource, TestDatabase.schema());
        TestDatabase.execute(dataSource, "select fulfillment_plans_45_responder_phone, warehouse_stage_start_tine,"
                + " four_s_id, is_delete from xinche_wtable_car; select responder_ad_name from config_team");
    }
}
