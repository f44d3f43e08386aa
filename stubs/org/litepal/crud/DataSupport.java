// Stand-in for LitePal 1.x (org.litepal.android:core), which no registry serves: the base of the
// stored models, with the save/update/delete of one model and the class-wide queries the app uses,
// all run on the database LitePal opens (see Mapping for how a class maps to its table).
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;
import org.litepal.crud.async.SaveExecutor;
import org.litepal.crud.async.UpdateOrDeleteExecutor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class DataSupport {

    /** The row id once the model is stored; 0 before. */
    long baseObjId;

    private transient List<String> fieldsToSetToDefault;

    static SQLiteDatabase db(Class<?> type) {
        SQLiteDatabase db = LitePal.getDatabase();
        Mapping.of(type).ensureTable(db);
        return db;
    }

    /** Makes the table of a model class in the given database (used when LitePal opens it). */
    public static void createTable(SQLiteDatabase db, Class<?> modelClass) {
        Mapping.of(modelClass).ensureTable(db);
    }

    public long getBaseObjId() {
        return baseObjId;
    }

    public boolean isSaved() {
        return baseObjId > 0;
    }

    /** Forgets the row this model was stored in, so the next save inserts a new one. */
    public void clearSavedState() {
        baseObjId = 0;
    }

    /** Makes the next update write this field's initial value too. */
    public void setToDefault(String fieldName) {
        if (fieldsToSetToDefault == null) {
            fieldsToSetToDefault = new ArrayList<>();
        }
        fieldsToSetToDefault.add(fieldName);
    }

    /** Inserts the model, or when it is stored already rewrites its row with all its fields. */
    public synchronized boolean save() {
        try {
            Mapping m = Mapping.of(getClass());
            SQLiteDatabase db = db(getClass());
            ContentValues values = m.values(this, false, null);
            if (isSaved()) {
                db.update(m.table, values, "id = ?", new String[]{String.valueOf(baseObjId)});
                return true;
            }
            long id = values.size() == 0 ? db.insert(m.table, "id", values) : db.insert(m.table, null, values);
            if (id == -1) {
                return false;
            }
            m.setId(this, id);
            return true;
        } catch (Exception e) {
            android.util.Log.e("LitePal", "save failed", e);
            return false;
        }
    }

    public SaveExecutor saveAsync() {
        return new SaveExecutor(this::save);
    }

    /** Rewrites every row the conditions match with this model, or inserts it when none does. */
    public synchronized boolean saveOrUpdate(String... conditions) {
        if (conditions == null || conditions.length == 0) {
            return save();
        }
        List<? extends DataSupport> rows = where(conditions).find(getClass());
        if (rows.isEmpty()) {
            return save();
        }
        for (DataSupport row : rows) {
            baseObjId = row.baseObjId;
            if (!save()) {
                return false;
            }
        }
        return true;
    }

    /** Writes the fields that differ from a fresh model's into the row with this id. */
    public synchronized int update(long id) {
        Mapping m = Mapping.of(getClass());
        ContentValues values = m.values(this, true, fieldsToSetToDefault);
        fieldsToSetToDefault = null;
        if (values.size() == 0) {
            return 0;
        }
        return db(getClass()).update(m.table, values, "id = ?", new String[]{String.valueOf(id)});
    }

    /** Writes the fields that differ from a fresh model's into every row the conditions match. */
    public synchronized int updateAll(String... conditions) {
        Mapping m = Mapping.of(getClass());
        ContentValues values = m.values(this, true, fieldsToSetToDefault);
        fieldsToSetToDefault = null;
        if (values.size() == 0) {
            return 0;
        }
        return db(getClass()).update(m.table, values, whereClause(conditions), whereArgs(conditions));
    }

    public UpdateOrDeleteExecutor updateAllAsync(final String... conditions) {
        return new UpdateOrDeleteExecutor(() -> updateAll(conditions));
    }

    /** Deletes this model's row; it is no longer saved afterwards. */
    public synchronized int delete() {
        if (!isSaved()) {
            return 0;
        }
        Mapping m = Mapping.of(getClass());
        int rows = db(getClass()).delete(m.table, "id = ?", new String[]{String.valueOf(baseObjId)});
        clearSavedState();
        return rows;
    }

    public static ClusterQuery where(String... conditions) {
        return new ClusterQuery(conditions);
    }

    public static <T> List<T> findAll(Class<T> modelClass, long... ids) {
        if (ids == null || ids.length == 0) {
            return new ClusterQuery(null).order("id").find(modelClass);
        }
        StringBuilder in = new StringBuilder("id in (");
        for (int i = 0; i < ids.length; i++) {
            in.append(i == 0 ? "" : ",").append(ids[i]);
        }
        return new ClusterQuery(new String[]{in.append(")").toString()}).order("id").find(modelClass);
    }

    public static <T> T findFirst(Class<T> modelClass) {
        return new ClusterQuery(null).order("id").findFirst(modelClass);
    }

    public static <T> T findLast(Class<T> modelClass) {
        return new ClusterQuery(null).order("id desc").findFirst(modelClass);
    }

    public static int count(Class<?> modelClass) {
        return new ClusterQuery(null).count(modelClass);
    }

    public static int deleteAll(Class<?> modelClass, String... conditions) {
        return db(modelClass).delete(Mapping.of(modelClass).table, whereClause(conditions), whereArgs(conditions));
    }

    public static UpdateOrDeleteExecutor deleteAllAsync(final Class<?> modelClass, final String... conditions) {
        return new UpdateOrDeleteExecutor(() -> deleteAll(modelClass, conditions));
    }

    /** Sets the given columns (named as the fields are) in every row the conditions match. */
    public static int updateAll(Class<?> modelClass, ContentValues values, String... conditions) {
        ContentValues stored = new ContentValues();
        for (String key : values.keySet()) {
            Mapping.put(stored, Mapping.column(key), values.get(key));
        }
        return db(modelClass).update(Mapping.of(modelClass).table, stored, whereClause(conditions), whereArgs(conditions));
    }

    /** Saves each model of the collection in one transaction. */
    public static synchronized <T extends DataSupport> void saveAll(Collection<T> collection) {
        if (collection == null || collection.isEmpty()) {
            return;
        }
        SQLiteDatabase db = LitePal.getDatabase();
        db.beginTransaction();
        try {
            for (T model : collection) {
                if (model != null) {
                    model.save();
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /** Runs the SQL (first element) with the bound arguments (the rest) and hands back the cursor. */
    public static Cursor findBySQL(String... sql) {
        if (sql == null || sql.length == 0) {
            return null;
        }
        return LitePal.getDatabase().rawQuery(sql[0], whereArgs(sql));
    }

    static String whereClause(String[] conditions) {
        return conditions == null || conditions.length == 0 ? null : Mapping.condition(conditions[0]);
    }

    static String[] whereArgs(String[] conditions) {
        List<String> args = Mapping.args(conditions);
        return args.isEmpty() ? null : args.toArray(new String[0]);
    }
}
