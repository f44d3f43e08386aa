/*
 * Keeps the camera data in one SQLite database, with tables for AP cameras, cameras, messages,
 * alarm records and system messages. Every method opens the database through db, which builds one
 * helper per application context and returns a writable database. Cameras are read back by
 * signed-in user, inserted with their new row id, and updated by user and camera id. Messages,
 * alarms and system messages are only inserted, and all AP camera work goes through ApDeviceDB.
 */
package com.landalia.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

/**
 * The cameras' local database: the account's cameras (contacts), the AP-mode cameras it used, and
 * the messages, alarms and system messages the cameras sent.
 */
public class DataManager {
    private static final String DB_NAME = "landalia_ipc.db";
    /**
     * Shared by all methods and rebuilt when a call brings a different application context, so one
     * helper serves one application context at a time.
     */
    private static SQLiteOpenHelper helper;
    private static Context helperContext;

    /**
     * synchronized stops two threads from building two helpers at the same time.
     */
    private static synchronized SQLiteDatabase db(Context context) {
        if (helper == null || helperContext != context.getApplicationContext()) {
            helperContext = context.getApplicationContext();
            // Version 1 with an empty onUpgrade, so the tables are made only once, in onCreate,
            // when the database file is first created.
            helper = new SQLiteOpenHelper(context.getApplicationContext(), DB_NAME, null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    // The schema of the AP camera table comes from ApDeviceDB, while the other
                    // four tables are written out here.
                    db.execSQL(ApDeviceDB.getCreateTableString());
                    db.execSQL("CREATE TABLE contact (id integer PRIMARY KEY AUTOINCREMENT, activeUser varchar,"
                            + " contactId varchar, contactName varchar, contactPassword varchar, userPassword varchar,"
                            + " contactType integer, subType integer, roomID varchar, ip varchar)");
                    db.execSQL("CREATE TABLE message (id integer PRIMARY KEY AUTOINCREMENT, activeUser varchar,"
                            + " fromId varchar, toId varchar, msg varchar, msgTime varchar, msgFlag varchar, msgState varchar)");
                    db.execSQL("CREATE TABLE alarm_record (id integer PRIMARY KEY AUTOINCREMENT, activeUser varchar,"
                            + " deviceId varchar, alarmTime varchar, alarmType integer, alarmGroup integer, item integer)");
                    db.execSQL("CREATE TABLE sys_message (id integer PRIMARY KEY AUTOINCREMENT, activeUser varchar,"
                            + " msg varchar, msgTime varchar, msgState integer, msgType integer)");
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
        // getWritableDatabase opens or creates the file and runs onCreate the first time.
        return helper.getWritableDatabase();
    }

    public static void insertApDevice(Context context, ApDevice apDevice) {
        new ApDeviceDB(db(context)).insert(apDevice);
    }

    public static ApDevice findApDeviceByActiveUserAndName(Context context, String activeUser, String name) {
        return new ApDeviceDB(db(context)).findApDeviceByActiveUserAndApName(activeUser, name);
    }

    public static void deleteApdeviceByApName(Context context, String apName) {
        new ApDeviceDB(db(context)).deleteByApName(apName);
    }

    public static List<Contact> findContactByActiveUser(Context context, String activeUser) {
        List<Contact> list = new ArrayList<>();
        // The user is bound as a parameter, so its text matches literally, and a user with no rows
        // yields an empty list.
        Cursor cursor = db(context).rawQuery("SELECT * FROM contact WHERE activeUser=?", new String[]{activeUser});
        while (cursor.moveToNext()) {
            Contact contact = new Contact();
            contact.id = cursor.getInt(cursor.getColumnIndex("id"));
            contact.activeUser = activeUser;
            contact.contactId = cursor.getString(cursor.getColumnIndex("contactId"));
            contact.contactName = cursor.getString(cursor.getColumnIndex("contactName"));
            contact.contactPassword = cursor.getString(cursor.getColumnIndex("contactPassword"));
            contact.userPassword = cursor.getString(cursor.getColumnIndex("userPassword"));
            contact.contactType = cursor.getInt(cursor.getColumnIndex("contactType"));
            contact.subType = cursor.getInt(cursor.getColumnIndex("subType"));
            contact.roomID = cursor.getString(cursor.getColumnIndex("roomID"));
            String ip = cursor.getString(cursor.getColumnIndex("ip"));
            if (ip != null) {
                try {
                    contact.ipadressAddress = InetAddress.getByName(ip);
                } catch (UnknownHostException e) {
                    e.printStackTrace();
                }
            }
            list.add(contact);
        }
        cursor.close();
        return list;
    }

    private static ContentValues values(Contact contact) {
        ContentValues values = new ContentValues();
        values.put("activeUser", contact.activeUser);
        values.put("contactId", contact.contactId);
        values.put("contactName", contact.contactName);
        values.put("contactPassword", contact.contactPassword);
        values.put("userPassword", contact.userPassword);
        values.put("contactType", contact.contactType);
        values.put("subType", contact.subType);
        values.put("roomID", contact.roomID);
        values.put("ip", contact.ipadressAddress == null ? null : contact.ipadressAddress.getHostAddress());
        return values;
    }

    public static void insertContact(Context context, Contact contact) {
        // insert returns the new row id, or -1 on failure, and that value is written into
        // contact.id.
        contact.id = (int) db(context).insert("contact", null, values(contact));
    }

    public static void updateContact(Context context, Contact contact) {
        // Rows are matched by user and camera id, so the same camera stored under two users is
        // updated only for this contact's user. When no row matches, nothing changes.
        db(context).update("contact", values(contact), "activeUser=? AND contactId=?",
                new String[]{contact.activeUser, contact.contactId});
    }

    /**
     * Writes one message row exactly as given, with no check for duplicates.
     */
    public static void insertMessage(Context context, Message message) {
        ContentValues values = new ContentValues();
        values.put("activeUser", message.activeUser);
        values.put("fromId", message.fromId);
        values.put("toId", message.toId);
        values.put("msg", message.msg);
        values.put("msgTime", message.msgTime);
        values.put("msgFlag", message.msgFlag);
        values.put("msgState", message.msgState);
        db(context).insert("message", null, values);
    }

    /**
     * Each call adds a new row, whose id comes from AUTOINCREMENT.
     */
    public static void insertAlarmRecord(Context context, AlarmRecord record) {
        ContentValues values = new ContentValues();
        values.put("activeUser", record.activeUser);
        values.put("deviceId", record.deviceId);
        values.put("alarmTime", record.alarmTime);
        values.put("alarmType", record.alarmType);
        // The record's group is stored in the column alarmGroup, because group is a reserved SQL
        // word.
        values.put("alarmGroup", record.group);
        values.put("item", record.item);
        db(context).insert("alarm_record", null, values);
    }

    public static void insertSysMessage(Context context, SysMessage message) {
        ContentValues values = new ContentValues();
        values.put("activeUser", message.activeUser);
        values.put("msg", message.msg);
        values.put("msgTime", message.msg_time);
        values.put("msgState", message.msgState);
        values.put("msgType", message.msgType);
        db(context).insert("sys_message", null, values);
    }
}
