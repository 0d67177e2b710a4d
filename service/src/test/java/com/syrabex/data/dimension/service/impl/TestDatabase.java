/*
 * Gives each test a PostgreSQL DataSource built from JDBC_URL, reapplying schema.sql and
 * truncating both tables on every call, and runs raw SQL strings for the tests.
 */
package com.syrabex.data.dimension.service.impl;

import org.postgresql.ds.PGSimpleDataSource;

import javax.sql.DataSource;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.Statement;
import java.util.Scanner;

/**
 * The test PostgreSQL that ./with-postgres.sh starts, with schema.sql loaded and the tables emptied.
 */
final class TestDatabase {

    private TestDatabase() {
    }

    static DataSource dataSource() throws Exception {
        String url = System.getenv("JDBC_URL");
        if (url == null) {
            throw new IllegalStateException("JDBC_URL is not set: run the tests through ./with-postgres.sh");
        }
        PGSimpleDataSource dataSource = new PGSimpleDataSource();
        dataSource.setURL(url);
        // The schema runs on every call, so schema.sql must succeed when run twice, which
        // SchemaTest checks; the truncate that follows isolates each test.
        execute(dataSource, schema());
        execute(dataSource, "truncate xinche_wtable_car, config_team");
        return dataSource;
    }

    static String schema() {
        InputStream in = TestDatabase.class.getResourceAsStream("/schema.sql");
        // The \A delimiter makes the Scanner return the whole resource as one token.
        return new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
    }

    static void execute(DataSource dataSource, String sql) throws Exception {
        try (Connection connection = dataSource.getConnection(); Statement statement = connection.createStatement()) {
            statement.execute(sql);
        }
    }
}
