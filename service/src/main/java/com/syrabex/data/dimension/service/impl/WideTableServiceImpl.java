/*
 * Builds SQL text for one table from a condition tree and runs it over JDBC, taking a connection
 * from the DataSource for each call. Read methods go through sql(), which appends where, group by,
 * order by and limit/offset. Condition() and predicate() write the SQL fragments and push every
 * bound value into a shared params list, in placeholder order. query() binds that list and turns
 * each result row into a map keyed by column label. Count methods wrap the same SQL in a select
 * count(*) subquery. upsert builds an insert with on conflict do update from a record's column
 * map.
 */
package com.syrabex.data.dimension.service.impl;

import com.alibaba.fastjson.JSON;
import com.syrabex.data.dimension.RequestModel;
import com.syrabex.data.dimension.constant.MonitorConst;
import com.syrabex.data.dimension.dto.DimensionConditionDTO;
import com.syrabex.data.dimension.entity.WideTableRecord;
import com.syrabex.data.dimension.enums.DimensionQueryTypeEnum;
import com.syrabex.data.dimension.service.WideTableService;
import org.apache.commons.lang3.StringUtils;

import javax.sql.DataSource;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;

/**
 * Wide-table reads and writes over PostgreSQL. Conditions: a list's items are ANDed, a list inside
 * it is ORed, the next level ANDed again; a String is SQL used as given; a DimensionConditionDTO or
 * RequestModel is one column predicate whose values are bound as parameters.
 */
public class WideTableServiceImpl implements WideTableService {

    /**
     * This column marks soft-deleted rows; live rows hold 0.
     */
    static final String IS_DELETE = "is_delete";

    private final DataSource dataSource;

    public WideTableServiceImpl(DataSource dataSource) {
        this.dataSource = dataSource;
    }

    /**
     * Rows of table matching conditions; fields null or empty: all columns; pageNo counts from 1,
     * pageSize null: no limit.
     */
    public List<Map<String, Object>> select(String table, Object conditions, List<String> fields, String orderField, Integer pageNo, Integer pageSize) {
        List<Object> params = new ArrayList<>();
        // params is filled while sql() writes the text, so it must exist before that call and be
        // handed to query() afterwards.
        return query(sql("select " + columns(fields), table, conditions, null, orderField, pageNo, pageSize, params), params);
    }

    public int count(String table, Object conditions) {
        // Only the row count matters, so the inner select returns a constant.
        return countOf("select 1", table, conditions, null);
    }

    @Override
    public boolean upsert(WideTableRecord xincheWtableRecord) {
        // Columns and values are both taken from the same unchanged map, so they iterate in
        // matching order and each value lands under its own column.
        List<String> columns = new ArrayList<>(xincheWtableRecord.data.keySet());
        StringJoiner updates = new StringJoiner(MonitorConst.COMMA);
        for (String column : columns) {
            // excluded holds the values that were just proposed. On conflict only these columns
            // are overwritten, and columns missing from data keep their stored values.
            updates.add(column + " = excluded." + column);
        }
        String sql = "insert into " + xincheWtableRecord.wideTable + " (" + String.join(MonitorConst.COMMA, columns)
                + ") values (" + String.join(MonitorConst.COMMA, Collections.nCopies(columns.size(), "?"))
                + ") on conflict (" + xincheWtableRecord.priKey + ") do update set " + updates;
        try (Connection connection = dataSource.getConnection();
             PreparedStatement statement = prepare(connection, sql, new ArrayList<>(xincheWtableRecord.data.values()))) {
            // An insert or a conflict update each affect one row, which gives true.
            return statement.executeUpdate() > 0;
        } catch (SQLException e) {
            // SQLException is wrapped, so callers see an unchecked IllegalStateException.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public List<Integer> getPriKeysByRelationKey(String tableName, String relationKey, String keyName, Object relationValue, Boolean includeDeleted) {
        List<Object> conditions = new ArrayList<>();
        // The relation value is turned into text with String.valueOf and cast by PostgreSQL on
        // binding.
        conditions.add(new RequestModel(relationKey, DimensionQueryTypeEnum.EQUAL.getType(), String.valueOf(relationValue)));
        // A null includeDeleted counts as false, so deleted rows are excluded.
        if (!Boolean.TRUE.equals(includeDeleted)) {
            conditions.add(new RequestModel(IS_DELETE, DimensionQueryTypeEnum.EQUAL.getType(), MonitorConst.ZERO.toString()));
        }
        List<Integer> keys = new ArrayList<>();
        for (Map<String, Object> row : select(tableName, conditions, Collections.singletonList(keyName), null, null, null)) {
            // Only keyName is selected, so the first value of each row is the key. It must be
            // numeric, or the cast fails.
            Number key = (Number) row.values().iterator().next();
            // A null key is kept as a null entry rather than skipped.
            keys.add(key == null ? null : key.intValue());
        }
        return keys;
    }

    @Override
    public List<Map<String, Object>> selectPage(String tableName, Object keys, String orderField, String orderRule, String searchAfter, String scrollId) {
        // A case-insensitive match on the trimmed rule selects descending order; any other value,
        // null included, sorts ascending.
        boolean desc = StringUtils.equalsIgnoreCase(StringUtils.trim(orderRule), MonitorConst.SORT_DESC.trim());
        // searchAfter wins when both cursors are given.
        String cursor = searchAfter != null ? searchAfter : scrollId;
        // keys as a group of its own, so that a list of keys stays ANDed beside the cursor
        List<Object> conditions = new ArrayList<>();
        conditions.add(Collections.singletonList(keys));
        if (cursor != null) {
            // Parentheses make the bound exclusive and ~ leaves a side open. For example, cursor
            // 100 ascending gives (100,~), which becomes orderField > 100; descending gives
            // orderField < 100. Rows equal to the cursor are skipped.
            String range = desc ? "(~," + cursor + ")" : "(" + cursor + ",~)";
            conditions.add(new RequestModel(orderField, DimensionQueryTypeEnum.RANGE.getType(), range));
        }
        String order = orderField + (desc ? MonitorConst.SORT_DESC : MonitorConst.SORT_ASC);
        // Each call returns the first MAX_EXPORT_SIZE rows after the cursor. The next page comes
        // from passing the last row's orderField value as the cursor.
        return select(tableName, conditions, null, order, 1, MonitorConst.MAX_EXPORT_SIZE);
    }

    @Override
    public List<Map<String, Object>> distinct(String tableName, List<Object> conditions, List<String> selectFields, String distinctField, Integer pageNo, Integer pageSize) {
        List<Object> params = new ArrayList<>();
        // PostgreSQL keeps the first row for each distinctField value and requires the order by to
        // begin with that expression, so distinctField is also passed as the order.
        String select = "select distinct on (" + distinctField + ") " + columns(selectFields);
        return query(sql(select, tableName, conditions, null, distinctField, pageNo, pageSize, params), params);
    }

    @Override
    public Integer countDistinct(String tableName, List<Object> conditions, List<String> selectFields) {
        // Counts the distinct combinations of selectFields.
        return countOf("select distinct " + columns(selectFields), tableName, conditions, null);
    }

    @Override
    public Map<String, Object> agg(String tableName, List<Object> conditions, List<String> aggFields) {
        // With no group by, an all-aggregate select returns exactly one row, which is why get(0)
        // is taken.
        return select(tableName, conditions, aggFields, null, null, null).get(0);
    }

    @Override
    public List<Map<String, Object>> aggGroupBy(String tableName, List<Object> conditions, List<String> selectFields, List<String> groupFields, String orderField, Integer pageNo, Integer pageSize) {
        List<Object> params = new ArrayList<>();
        String groups = String.join(MonitorConst.COMMA, groupFields);
        // Group columns come first, then selectFields.
        String select = "select " + groups + MonitorConst.COMMA + String.join(MonitorConst.COMMA, selectFields);
        return query(sql(select, tableName, conditions, groups, orderField, pageNo, pageSize, params), params);
    }

    @Override
    public Integer countAggGroupBy(String tableName, List<Object> conditions, List<String> groupFields) {
        // Each group yields one inner row, so the count is the number of groups.
        return countOf("select 1", tableName, conditions, String.join(MonitorConst.COMMA, groupFields));
    }

    private int countOf(String select, String table, Object conditions, String groupBy) {
        List<Object> params = new ArrayList<>();
        String sql = "select count(*) from (" + sql(select, table, conditions, groupBy, null, null, null, params) + ") counted";
        // count(*) returns one row with one bigint column, which is narrowed to int.
        return ((Number) query(sql, params).get(0).values().iterator().next()).intValue();
    }

    private static String columns(List<String> fields) {
        // Null or empty selects all columns.
        return fields == null || fields.isEmpty() ? "*" : String.join(MonitorConst.COMMA, fields);
    }

    private static String sql(String select, String table, Object conditions, String groupBy, String orderField,
                              Integer pageNo, Integer pageSize, List<Object> params) {
        StringBuilder sql = new StringBuilder(select).append(" from ").append(table);
        // The top level of the tree is ANDed.
        String where = condition(conditions, true, params);
        if (!where.isEmpty()) {
            sql.append(" where ").append(where);
        }
        if (groupBy != null) {
            sql.append(" group by ").append(groupBy);
        }
        if (orderField != null) {
            sql.append(" order by ").append(orderField);
        }
        if (pageSize != null) {
            sql.append(" limit ? offset ?");
            params.add(pageSize);
            // A null pageNo means the first page. For example, pageNo 3 and pageSize 20 give
            // offset 40. These params come last, matching the placeholders that come last in the
            // text.
            params.add((pageNo == null ? 0 : pageNo - 1) * pageSize);
        }
        return sql.toString();
    }

    /**
     * SQL of one condition item, its values added to params; "" when it filters nothing.
     */
    private static String condition(Object item, boolean and, List<Object> params) {
        // A null item filters nothing.
        if (item == null) {
            return "";
        }
        if (item instanceof String) {
            // A blank string filters nothing. Any other string is put in as it is, bracketed, and
            // binds no params.
            return StringUtils.isBlank((String) item) ? "" : MonitorConst.LEFT_BRACE + item + MonitorConst.RIGHT_BRACE;
        }
        if (item instanceof DimensionConditionDTO) {
            return predicate(((DimensionConditionDTO) item).getModel(), params);
        }
        if (item instanceof RequestModel) {
            return predicate((RequestModel) item, params);
        }
        if (!(item instanceof List)) {
            throw new IllegalArgumentException("unknown condition " + item);
        }
        // Records where this group's params start, so a group that collapses can remove the values
        // it already pushed.
        int added = params.size();
        // Levels alternate. For example, [a, [b, c]] at the top becomes (a AND (b OR c)), and a
        // list inside b would be ANDed again.
        StringJoiner joined = new StringJoiner(and ? MonitorConst.AND : MonitorConst.OR, MonitorConst.LEFT_BRACE, MonitorConst.RIGHT_BRACE);
        // An empty or fully skipped group yields "", so the parent treats it as no filter.
        joined.setEmptyValue("");
        for (Object inner : (List<?>) item) {
            // Children get the opposite connector.
            String part = condition(inner, !and, params);
            // In an AND group an empty part is simply left out.
            if (!part.isEmpty()) {
                joined.add(part);
            } else if (!and) {
                // a part that filters nothing lets the whole OR group through
                params.subList(added, params.size()).clear();
                return "";
            }
        }
        return joined.toString();
    }

    private static String predicate(RequestModel model, List<Object> params) {
        String column = model.getColumnName();
        String content = model.getQueryContent();
        int type = model.getQueryType() == null ? 0 : model.getQueryType();
        // Each of these four types binds the content as a single parameter.
        String operator = type == DimensionQueryTypeEnum.EQUAL.getType() ? MonitorConst.JAVA_EQUALS
                : type == DimensionQueryTypeEnum.NOT_EQUAL.getType() ? MonitorConst.JAVA_NOT_EQUALS
                : type == DimensionQueryTypeEnum.LIKE.getType() ? " like "
                : type == DimensionQueryTypeEnum.NOT_LIKE.getType() ? " not like " : null;
        if (operator != null) {
            params.add(content);
            return column + operator + "?";
        }
        if (type == DimensionQueryTypeEnum.IN.getType() || type == DimensionQueryTypeEnum.NOT_IN.getType()) {
            boolean in = type == DimensionQueryTypeEnum.IN.getType();
            // The content is a JSON array. For example, "[1,2,3]" binds three values and gives
            // column in (?,?,?).
            List<Object> values = JSON.parseArray(content);
            if (values.isEmpty()) {
                // SQL has no empty in (), so an empty IN matches nothing and an empty NOT IN
                // matches everything.
                return in ? "false" : "true";
            }
            params.addAll(values);
            return column + (in ? " in (" : " not in (") + String.join(MonitorConst.COMMA, Collections.nCopies(values.size(), "?")) + ")";
        }
        if (type == DimensionQueryTypeEnum.RANGE.getType()) {
            // Strips the enclosing brackets and splits on the comma, with -1 keeping an empty last
            // piece. For example, "[10,20)" gives column >= 10 AND column < 20. A square bracket
            // makes its side inclusive.
            String[] bounds = content.substring(1, content.length() - 1).split(MonitorConst.COMMA, -1);
            StringJoiner range = new StringJoiner(MonitorConst.AND, MonitorConst.LEFT_BRACE, MonitorConst.RIGHT_BRACE);
            // When both sides are ~ the range is true and filters nothing.
            range.setEmptyValue("true");
            if (!"~".equals(bounds[0].trim())) {
                params.add(bounds[0].trim());
                range.add(column + (content.startsWith("[") ? " >= ?" : MonitorConst.GREATER_THAN + "?"));
            }
            if (!"~".equals(bounds[1].trim())) {
                params.add(bounds[1].trim());
                range.add(column + (content.endsWith("]") ? " <= ?" : MonitorConst.LESS_THAN + "?"));
            }
            return range.toString();
        }
        if (type == DimensionQueryTypeEnum.CONTAIN_ASSEMBLE_KEY.getType()) {
            params.add(content);
            // The column holds a comma-separated list. For example, "3,7,9" matches content "7".
            return "? = any(string_to_array(" + column + ", ','))";
        }
        // Any other query type is rejected instead of being ignored.
        throw new IllegalArgumentException("unknown query type " + model.getQueryType() + " on " + column);
    }

    private static PreparedStatement prepare(Connection connection, String sql, List<Object> params) throws SQLException {
        PreparedStatement statement = connection.prepareStatement(sql);
        // JDBC parameter positions are 1-based.
        for (int i = 0; i < params.size(); i++) {
            // untyped, so PostgreSQL casts each value to its column's type
            statement.setObject(i + 1, params.get(i), Types.OTHER);
        }
        return statement;
    }

    private List<Map<String, Object>> query(String sql, List<Object> params) {
        // Try-with-resources closes the result set, statement and connection, even when an
        // exception is thrown.
        try (Connection connection = dataSource.getConnection();
             PreparedStatement statement = prepare(connection, sql, params);
             ResultSet resultSet = statement.executeQuery()) {
            ResultSetMetaData meta = resultSet.getMetaData();
            List<Map<String, Object>> rows = new ArrayList<>();
            while (resultSet.next()) {
                Map<String, Object> row = new LinkedHashMap<>();
                for (int i = 1; i <= meta.getColumnCount(); i++) {
                    // Labels keep aliases as keys, and the LinkedHashMap keeps select order, which
                    // the first-value reads in getPriKeysByRelationKey and countOf rely on.
                    // Duplicate labels keep only the last value.
                    row.put(meta.getColumnLabel(i), resultSet.getObject(i));
                }
                rows.add(row);
            }
            return rows;
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }
}
