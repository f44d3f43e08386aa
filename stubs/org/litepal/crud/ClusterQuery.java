// Stand-in for LitePal 1.x (org.litepal.android:core), which no registry serves: a query built
// from where(...) with order/limit/offset, run against one model class's table. The condition
// goes into the SQL as given (so a trailing "group by" works), its arguments bound.
package org.litepal.crud;

import android.database.Cursor;

import org.litepal.crud.async.FindExecutor;
import org.litepal.crud.async.FindMultiExecutor;

import java.util.ArrayList;
import java.util.List;

public class ClusterQuery {

    private final String[] conditions;
    private String orderBy;
    private String limit;
    private String offset;

    ClusterQuery(String[] conditions) {
        this.conditions = conditions;
    }

    public ClusterQuery order(String column) {
        orderBy = column;
        return this;
    }

    public ClusterQuery limit(int value) {
        limit = String.valueOf(value);
        return this;
    }

    public ClusterQuery offset(int value) {
        offset = String.valueOf(value);
        return this;
    }

    private String sql(String what, Mapping m) {
        StringBuilder sql = new StringBuilder("select ").append(what).append(" from ").append(m.table);
        String where = DataSupport.whereClause(conditions);
        if (where != null && !where.trim().isEmpty()) {
            sql.append(" where ").append(where);
        }
        if (orderBy != null) {
            sql.append(" order by ").append(orderBy);
        }
        // An offset alone becomes limit -1, which SQLite reads as no limit, so all rows after the
        // offset come back; LitePal turns an offset without a limit into a limit of 0.
        if (limit != null || offset != null) {
            sql.append(" limit ").append(limit != null ? limit : "-1");
            if (offset != null) {
                sql.append(" offset ").append(offset);
            }
        }
        return sql.toString();
    }

    @SuppressWarnings("unchecked")
    public <T> List<T> find(Class<T> modelClass) {
        Mapping m = Mapping.of(modelClass);
        List<T> list = new ArrayList<>();
        try (Cursor c = DataSupport.db(modelClass).rawQuery(sql("*", m), DataSupport.whereArgs(conditions))) {
            while (c.moveToNext()) {
                list.add((T) m.fromCursor(c));
            }
        }
        return list;
    }

    public <T> FindMultiExecutor findAsync(final Class<T> modelClass) {
        return new FindMultiExecutor(() -> find(modelClass));
    }

    /**
     * Limit and offset enter this query too, so an offset of 1 or more skips its one row and gives
     * 0, as in max and min; LitePal counts with the conditions alone.
     */
    public int count(Class<?> modelClass) {
        Mapping m = Mapping.of(modelClass);
        try (Cursor c = DataSupport.db(modelClass).rawQuery(sql("count(1)", m), DataSupport.whereArgs(conditions))) {
            return c.moveToFirst() ? c.getInt(0) : 0;
        }
    }

    public <T> T max(Class<?> modelClass, String column, Class<T> type) {
        return aggregate("max", modelClass, column, type);
    }

    public <T> T min(Class<?> modelClass, String column, Class<T> type) {
        return aggregate("min", modelClass, column, type);
    }

    public <T> FindExecutor minAsync(final Class<?> modelClass, final String column, final Class<T> type) {
        return new FindExecutor(() -> min(modelClass, column, type));
    }

    @SuppressWarnings("unchecked")
    private <T> T aggregate(String fn, Class<?> modelClass, String column, Class<T> type) {
        Mapping m = Mapping.of(modelClass);
        String sql = sql(fn + "(" + Mapping.column(column) + ")", m);
        try (Cursor c = DataSupport.db(modelClass).rawQuery(sql, DataSupport.whereArgs(conditions))) {
            boolean row = c.moveToFirst();
            boolean none = !row || c.isNull(0);
            if (type == String.class) {
                return none ? null : (T) c.getString(0);
            }
            if (type == Integer.class || type == int.class) {
                return (T) Integer.valueOf(none ? 0 : c.getInt(0));
            }
            if (type == Long.class || type == long.class) {
                return (T) Long.valueOf(none ? 0 : c.getLong(0));
            }
            if (type == Float.class || type == float.class) {
                return (T) Float.valueOf(none ? 0 : c.getFloat(0));
            }
            if (type == Double.class || type == double.class) {
                return (T) Double.valueOf(none ? 0 : c.getDouble(0));
            }
            throw new IllegalArgumentException("unsupported type " + type);
        }
    }
}
