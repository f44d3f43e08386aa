// Stand-in for LitePal 1.x (org.litepal.android:core), which no registry serves: maps one model
// class to its table. A table is named after the class; its columns are the class's non-static,
// non-transient fields of the simple types (numbers, boolean, char, String, Date), other fields
// are not stored. A field named id (int or long) is the primary key "id", otherwise the table gets
// its own "id" key; a field spelt otherwise (ID, a String id) is data kept in <name>_lpcolumn.
// A field named after an SQL keyword (from, to, index...) is kept in <name>_lpcolumn too, and
// conditions that compare such a name are pointed at that column.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Mapping {

    static final String KEYWORD_SUFFIX = "_lpcolumn";
    private static final Set<String> KEYWORDS = new HashSet<>(Arrays.asList(
            "add", "all", "alter", "and", "as", "autoincrement", "between", "case", "check", "collate",
            "commit", "constraint", "create", "default", "deferrable", "delete", "distinct", "drop", "else",
            "escape", "except", "exists", "foreign", "from", "group", "having", "if", "in", "index", "insert",
            "intersect", "into", "is", "isnull", "join", "limit", "not", "notnull", "null", "on", "or",
            "order", "primary", "references", "select", "set", "table", "then", "to", "transaction", "union",
            "unique", "update", "using", "values", "when", "where"));
    private static final Pattern KEYWORD_COMPARED = Pattern.compile(
            "(?i)(?<![\\w'\"])(" + String.join("|", KEYWORDS) + ")(?=\\s*(=|!=|<>|<=|>=|<|>))");

    private static final Map<Class<?>, Mapping> MAPPINGS = new HashMap<>();
    private static final Map<SQLiteDatabase, Set<String>> MADE = new WeakHashMap<>();

    final Class<?> type;
    final String table;
    final List<Field> fields = new ArrayList<>();
    final List<String> columns = new ArrayList<>();
    Field idField;

    private Mapping(Class<?> type) {
        this.type = type;
        this.table = type.getSimpleName();
        Set<String> seen = new HashSet<>();
        for (Class<?> c = type; c != null && c != DataSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int mod = f.getModifiers();
                // A field of another model type, or a collection, gets no column or link table
                // here, whereas LitePal stores such fields as associations, through foreign key
                // columns or intermediate tables.
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isSynthetic()
                        || sqlType(f.getType()) == null || !seen.add(f.getName().toLowerCase())) {
                    continue;
                }
                f.setAccessible(true);
                if ((f.getName().equals("id") || f.getName().equals("_id")) && idType(f.getType())) {
                    idField = f;
                    continue;
                }
                fields.add(f);
                columns.add(column(f.getName()));
            }
        }
    }

    static synchronized Mapping of(Class<?> type) {
        Mapping m = MAPPINGS.get(type);
        if (m == null) {
            m = new Mapping(type);
            MAPPINGS.put(type, m);
        }
        return m;
    }

    /** A keyword, or another spelling of the key "id" (a data point ID), gets the suffix. */
    static String column(String name) {
        boolean idLike = name.equalsIgnoreCase("id") || name.equalsIgnoreCase("_id");
        return KEYWORDS.contains(name.toLowerCase()) || idLike ? name + KEYWORD_SUFFIX : name;
    }

    /** Points keyword-named columns compared in a condition at their stored names. */
    static String condition(String where) {
        if (where == null) {
            return null;
        }
        Matcher m = KEYWORD_COMPARED.matcher(where);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            m.appendReplacement(sb, m.group(1) + KEYWORD_SUFFIX);
        }
        m.appendTail(sb);
        return sb.toString();
    }

    private static boolean idType(Class<?> t) {
        return t == int.class || t == long.class || t == Integer.class || t == Long.class;
    }

    private static String sqlType(Class<?> t) {
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class || t == short.class
                || t == Short.class || t == byte.class || t == Byte.class || t == boolean.class
                || t == Boolean.class || t == Date.class) {
            return "integer";
        }
        if (t == double.class || t == Double.class || t == float.class || t == Float.class) {
            return "real";
        }
        if (t == String.class || t == char.class || t == Character.class) {
            return "text";
        }
        return null;
    }

    /** Makes the table, or adds the columns it lacks, once per open database. */
    void ensureTable(SQLiteDatabase db) {
        // Here a table is made, and its missing columns added, on first use in each open database.
        // LitePal builds tables only for the classes listed in litepal.xml and changes them only
        // when the version there is raised, also dropping the columns of removed fields, which
        // this stub never does.
        synchronized (MADE) {
            Set<String> made = MADE.get(db);
            if (made == null) {
                made = new HashSet<>();
                MADE.put(db, made);
            }
            if (!made.add(table.toLowerCase())) {
                return;
            }
        }
        StringBuilder sql = new StringBuilder("create table if not exists ").append(table)
                .append(" (id integer primary key autoincrement");
        for (int i = 0; i < fields.size(); i++) {
            sql.append(", \"").append(columns.get(i)).append("\" ").append(sqlType(fields.get(i).getType()));
        }
        db.execSQL(sql.append(")").toString());
        Set<String> have = new HashSet<>();
        try (Cursor c = db.rawQuery("pragma table_info(" + table + ")", null)) {
            while (c.moveToNext()) {
                have.add(c.getString(c.getColumnIndexOrThrow("name")).toLowerCase());
            }
        }
        for (int i = 0; i < fields.size(); i++) {
            if (!have.contains(columns.get(i).toLowerCase())) {
                db.execSQL("alter table " + table + " add column \"" + columns.get(i) + "\" "
                        + sqlType(fields.get(i).getType()));
            }
        }
    }

    /** A model as its constructor leaves it: the one with the fewest parameters, given nulls and zeros. */
    Object newInstance() {
        try {
            Constructor<?> best = null;
            for (Constructor<?> c : type.getDeclaredConstructors()) {
                if (best == null || c.getParameterCount() < best.getParameterCount()) {
                    best = c;
                }
            }
            best.setAccessible(true);
            Class<?>[] params = best.getParameterTypes();
            Object[] args = new Object[params.length];
            for (int i = 0; i < params.length; i++) {
                args[i] = zero(params[i]);
            }
            return best.newInstance(args);
        } catch (Exception e) {
            throw new RuntimeException("cannot make a " + type.getName(), e);
        }
    }

    private static Object zero(Class<?> t) {
        if (!t.isPrimitive()) {
            return null;
        }
        if (t == boolean.class) {
            return false;
        }
        if (t == char.class) {
            return '\0';
        }
        if (t == long.class) {
            return 0L;
        }
        if (t == double.class) {
            return 0d;
        }
        if (t == float.class) {
            return 0f;
        }
        if (t == short.class) {
            return (short) 0;
        }
        if (t == byte.class) {
            return (byte) 0;
        }
        return 0;
    }

    /**
     * The model's values by column. With onlyChanged, a field still holding the value a fresh model
     * starts with is left out (LitePal's update rule).
     */
    ContentValues values(Object model, boolean onlyChanged) {
        ContentValues values = new ContentValues();
        Object fresh = onlyChanged ? newInstance() : null;
        try {
            for (int i = 0; i < fields.size(); i++) {
                Field f = fields.get(i);
                Object v = f.get(model);
                if (onlyChanged) {
                    Object d = f.get(fresh);
                    if (v == null ? d == null : v.equals(d)) {
                        continue;
                    }
                }
                put(values, columns.get(i), v);
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        return values;
    }

    static void put(ContentValues values, String column, Object v) {
        if (v == null) {
            values.putNull(column);
        } else if (v instanceof Boolean) {
            values.put(column, ((Boolean) v) ? 1 : 0);
        } else if (v instanceof Date) {
            values.put(column, ((Date) v).getTime());
        } else if (v instanceof Character) {
            values.put(column, v.toString());
        } else if (v instanceof Long) {
            values.put(column, (Long) v);
        } else if (v instanceof Integer || v instanceof Short || v instanceof Byte) {
            values.put(column, ((Number) v).intValue());
        } else if (v instanceof Double || v instanceof Float) {
            values.put(column, ((Number) v).doubleValue());
        } else {
            values.put(column, v.toString());
        }
    }

    void setId(Object model, long id) {
        if (model instanceof DataSupport) {
            ((DataSupport) model).baseObjId = id;
        }
        if (idField != null) {
            try {
                if (idField.getType() == int.class || idField.getType() == Integer.class) {
                    idField.set(model, (int) id);
                } else {
                    idField.set(model, id);
                }
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
    }

    Object fromCursor(Cursor c) {
        Object model = newInstance();
        try {
            int idIndex = c.getColumnIndex("id");
            if (idIndex >= 0) {
                setId(model, c.getLong(idIndex));
            }
            for (int i = 0; i < fields.size(); i++) {
                int idx = c.getColumnIndex(columns.get(i));
                if (idx < 0) {
                    continue;
                }
                Field f = fields.get(i);
                Class<?> t = f.getType();
                if (c.isNull(idx)) {
                    if (!t.isPrimitive()) {
                        f.set(model, null);
                    }
                    continue;
                }
                if (t == int.class || t == Integer.class) {
                    f.set(model, c.getInt(idx));
                } else if (t == long.class || t == Long.class) {
                    f.set(model, c.getLong(idx));
                } else if (t == short.class || t == Short.class) {
                    f.set(model, c.getShort(idx));
                } else if (t == byte.class || t == Byte.class) {
                    f.set(model, (byte) c.getInt(idx));
                } else if (t == boolean.class || t == Boolean.class) {
                    f.set(model, c.getInt(idx) != 0);
                } else if (t == double.class || t == Double.class) {
                    f.set(model, c.getDouble(idx));
                } else if (t == float.class || t == Float.class) {
                    f.set(model, c.getFloat(idx));
                } else if (t == Date.class) {
                    f.set(model, new Date(c.getLong(idx)));
                } else if (t == char.class || t == Character.class) {
                    String s = c.getString(idx);
                    if (!s.isEmpty()) {
                        f.set(model, s.charAt(0));
                    }
                } else {
                    f.set(model, c.getString(idx));
                }
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        return model;
    }

    static List<String> args(String[] conditions) {
        if (conditions == null || conditions.length < 2) {
            return Collections.emptyList();
        }
        return Arrays.asList(conditions).subList(1, conditions.length);
    }
}
