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

import java.util.Collection;
import java.util.List;

public class DataSupport {

    /** The row id once the model is stored; 0 before. */
    long baseObjId;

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

    boolean isSaved() {
        return baseObjId > 0;
    }

    /** Forgets the row this model was stored in, so the next save inserts a new one. */
    public void clearSavedState() {
        baseObjId = 0;
    }

    /** Inserts the model, or when it is stored already rewrites its row with all its fields. */
    public synchronized boolean save() {
        try {
            Mapping m = Mapping.of(getClass());
            SQLiteDatabase db = db(getClass());
            ContentValues values = m.values(this, false);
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

    /** Writes the fields that differ from a fresh model's into every row the conditions match. */
    public synchronized int updateAll(String... conditions) {
        Mapping m = Mapping.of(getClass());
        ContentValues values = m.values(this, true);
        if (values.size() == 0) {
            return 0;
        }
        return db(getClass()).update(m.table, values, whereClause(conditions), whereArgs(conditions));
    }

    public UpdateOrDeleteExecutor updateAllAsync(final String... conditions) {
        return new UpdateOrDeleteExecutor(() -> updateAll(conditions));
    }

    public static ClusterQuery where(String... conditions) {
        return new ClusterQuery(conditions);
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
