/*
 * Reads and writes rows of access-point devices, each a device id, a name and an active user, in
 * one SQLite table. The static methods build the create and drop statements for that table through
 * SqlHelper, and the instance methods run queries on a database handed in by the caller. Lookups
 * go by name alone or by active user plus name. Deleting by name first finds the matching rows,
 * then deletes each one by its own active user and name.
 */
package com.landalia.data;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * activeUser是主账号
 * name是设备名称
 */
public class ApDeviceDB {
    public static final String TABLE_NAME = "ap_device";
    // 表的自增变量
    public static final String COLUMN_ID = "id";
    /**
     * The id column is filled in by SQLite, so insert leaves it out and gets the new value back as
     * its result.
     */
    public static final String COLUMN_ID_DATA_TYPE = "integer PRIMARY KEY AUTOINCREMENT";
    // 设备ID
    public static final String COLUMN_DEVICE_ID = "deviceId";
    public static final String COLUMN_DEVICE_ID_DATA_TYPE = "varchar";
    // 设备名称
    public static final String COLUMN_DEVICE_NAME = "name";
    public static final String COLUMN_DEVICE_NAME_DATA_TYPE = "varchar";
    // 主账号
    public static final String COLUMN_ACTIVE_USER = "activeUser";
    public static final String COLUMN_ACTIVE_USER_DATA_TYPE = "varchar";

    /**
     * Every query and delete here runs on this handle; it is never opened or closed in this class.
     */
    private SQLiteDatabase myDatabase;

    public static String getCreateTableString() {
        // A HashMap keeps no insertion order, so the columns in the built statement need not
        // follow the order of these puts.
        HashMap<String, String> map = new HashMap<>();
        map.put(COLUMN_ID, COLUMN_ID_DATA_TYPE);
        map.put(COLUMN_DEVICE_ID, COLUMN_DEVICE_ID_DATA_TYPE);
        map.put(COLUMN_DEVICE_NAME, COLUMN_DEVICE_NAME_DATA_TYPE);
        map.put(COLUMN_ACTIVE_USER, COLUMN_ACTIVE_USER_DATA_TYPE);

        return SqlHelper.formCreateTableSqlString(TABLE_NAME, map);
    }

    public static String getDeleteTableSQLString() {
        return SqlHelper.formDeleteTableSqlString(TABLE_NAME);
    }

    public ApDeviceDB(SQLiteDatabase myDatabase) {
        super();
        this.myDatabase = myDatabase;
    }

    public int deleteByActiveUserIdAndName(String activeUserId, String name) {
        String where = COLUMN_ACTIVE_USER + "=? AND " + COLUMN_DEVICE_NAME + "=?";
        // The count is the number of rows removed, or 0 when no row matches both values.
        int count = myDatabase.delete(TABLE_NAME, where, new String[]{activeUserId, name});
        return count;
    }

    public void deleteByApName(String apName) {
        // Rows that share an active user and name are all removed by the first delete, so later
        // calls for the same pair remove nothing.
        List<ApDevice> deviceList = findApDeviceByApName(apName);
        for (int i = 0; i < deviceList.size(); i++) {
            deleteByActiveUserIdAndName(deviceList.get(i).getActiveUser(),
                    deviceList.get(i).getName());
        }

    }

    public ApDevice findApDeviceByActiveUserAndApName(String activeUser, String name) {
        String sql = "SELECT * FROM " + TABLE_NAME + " WHERE " + COLUMN_ACTIVE_USER + "=? AND " + COLUMN_DEVICE_NAME + "=?";
        String params[] = {activeUser, name};
        ApDevice apDevice = null;
        Cursor cursor = myDatabase.rawQuery(sql, params);
        if (cursor != null) {
            // With several matching rows the loop keeps only the last one, and it returns null
            // when no row matches.
            while (cursor.moveToNext()) {
                int id = cursor.getInt(cursor.getColumnIndex(COLUMN_ID));
                String deviceId = cursor.getString(cursor.getColumnIndex(COLUMN_DEVICE_ID));
                String deviceName = cursor.getString(cursor.getColumnIndex(COLUMN_DEVICE_NAME));
                // This is taken from the argument rather than the column, which is the same value
                // because the WHERE clause matched on it.
                String activeUserId = activeUser;
                apDevice = new ApDevice(id, activeUserId, deviceId, deviceName);
            }
            cursor.close();
        }
        return apDevice;
    }

    public List<ApDevice> findApDeviceByApName(String apName) {
        List<ApDevice> list = new ArrayList<>();

        String sql = "SELECT * FROM " + TABLE_NAME + " WHERE " + COLUMN_DEVICE_NAME + "=?";
        String params[] = {apName};
        Cursor cursor = myDatabase.rawQuery(sql, params);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                int id = cursor.getInt(cursor.getColumnIndex(COLUMN_ID));
                String deviceId = cursor.getString(cursor.getColumnIndex(COLUMN_DEVICE_ID));
                String deviceName = cursor.getString(cursor.getColumnIndex(COLUMN_DEVICE_NAME));
                String activeUserId = cursor.getString(cursor.getColumnIndex(COLUMN_ACTIVE_USER));
                list.add(new ApDevice(id, activeUserId, deviceId, deviceName));
            }
            cursor.close();
        }
        return list;
    }

    /**
     * 默认所有数据与数据库字段类型相匹配
     */
    public long insert(ApDevice apDevice) {
        long result = 0;
        if (apDevice != null) {
            ContentValues contentValues = new ContentValues();
            contentValues.put(COLUMN_DEVICE_ID, apDevice.getDeviceId());
            contentValues.put(COLUMN_DEVICE_NAME, apDevice.getName());
            contentValues.put(COLUMN_ACTIVE_USER, apDevice.getActiveUser());

            try {
                // On success this is the new row id. A constraint failure turns into 0, the same
                // value a null device gives, and any other SQL exception still reaches the caller.
                result = myDatabase.insertOrThrow(TABLE_NAME, null, contentValues);
            } catch (SQLiteConstraintException e) {
                result = 0;
            }
        }
        return result;
    }
}
