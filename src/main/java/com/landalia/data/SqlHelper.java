/*
 * Builds SQL text for creating and dropping a table by joining names into fixed statements; each
 * method only returns a string and runs nothing.
 */
package com.landalia.data;

import java.util.Map;

/** Forms the statements that create and drop the camera tables. */
public class SqlHelper {

    /**
     * Each entry becomes "key value", joined by ", " in the map's iteration order; {id=INTEGER,
     * name=TEXT} for contact gives "CREATE TABLE IF NOT EXISTS contact (id INTEGER, name TEXT)",
     * and an empty map gives "contact ()".
     */
    public static String formCreateTableSqlString(String tableName, Map<String, String> columns) {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(tableName).append(" (");
        boolean first = true;
        for (Map.Entry<String, String> column : columns.entrySet()) {
            if (!first) {
                sql.append(", ");
            }
            sql.append(column.getKey()).append(' ').append(column.getValue());
            first = false;
        }
        return sql.append(")").toString();
    }

    public static String formDeleteTableSqlString(String tableName) {
        return "DROP TABLE IF EXISTS " + tableName;
    }
}
