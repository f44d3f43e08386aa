/*
 * Reads, counts, marks as read and deletes stored DataDevice diary rows through LitePal's
 * DataSupport query builder. Every paged list query wraps one DataSupport call in a Runnable,
 * hands it to SingleThreadUtils through execute or execFrist, and passes the resulting list to a
 * FindMultiCallback; the execFrist forms also return the Runnable they submitted. The count
 * methods, the two prune methods and getAirDiary instead run on the calling thread and return
 * their result directly. Variable-length device, MAC and message lists are spliced into the SQL as
 * IN lists built with quote, while every other value is bound as a ? argument. Where an overload
 * family has both a newer-than and an older-than form, a date placed before the paging arguments
 * filters for newer rows, and a date placed after pageId filters for older rows.
 */
package com.calrezo.baselibrary.manage;

import android.content.ContentValues;
import android.database.DatabaseUtils;

import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.mode.DataDevice;
import com.calrezo.baselibrary.mode.XlinkDevice;
import com.calrezo.baselibrary.utils.SingleThreadUtils;

import java.util.List;

import org.litepal.crud.DataSupport;
import org.litepal.crud.callback.FindMultiCallback;
import org.litepal.crud.callback.UpdateOrDeleteCallback;

/**
 * Holds no per-instance data, so every method builds its query only from its own arguments, and
 * the overloads can be called in any order. Each paged list query ends its where text with group
 * by messageID, so rows that share a messageID come back as one row. limit and offset then count
 * those grouped rows, not the raw stored rows.
 */
public class DiaryManage {
    /**
     * Shared instance, created on first use by getInstance.
     */
    private static DiaryManage mInstance;

    /**
     * Creates the instance on the first call and returns that same object on later calls. Because
     * the class keeps no state, any instance behaves identically.
     */
    public static DiaryManage getInstance() {
        if (null == mInstance)
            mInstance = new DiaryManage();
        return mInstance;
    }

    /**
     * Turns any value into a single-quoted SQL literal so it can be spliced into an IN list.
     * String.valueOf runs first, so a null value becomes the four letters null.
     * DatabaseUtils.sqlEscapeString then wraps the text in single quotes and doubles any embedded
     * quote. For example, abc becomes 'abc' and o'k becomes 'o''k'.
     */
    private static String quote(Object value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    /**
     * 获取设备的所有数据
     *
     * @param deviceCalrezoId
     */
    public void getDeviceDiary(final String userid, final String deviceCalrezoId, final int pageCount, final int pageId, final FindMultiCallback findMultiCallback) {
        // Pages through every stored row of one device for one user, newest createDate first, with
        // no alert-type filter. pageId goes straight into offset, so it is a count of grouped rows
        // to skip, not a page number. For example, pageCount 20 with pageId 40 yields grouped rows
        // 41 to 60. The method itself returns nothing: the list reaches the caller only through
        // findMultiCallback.onFinish, called from within the Runnable.
        SingleThreadUtils.getIntance().execute(new Runnable() {
            @Override
            public void run() {
                // The group by clause sits at the tail of the where text, so any new condition
                // must be inserted before it, not appended after it.
                List<DataDevice> list = DataSupport
                        .where("userid = ? and deviceId = ? group by messageID", userid, deviceCalrezoId)
                        .limit(pageCount)
                        .offset(pageId)
                        .order("createDate desc")
                        .find(DataDevice.class);
                findMultiCallback.onFinish(list);
            }
        });
    }
    /**
     * Same query as the overload above, restricted to rows whose createDate is greater than the
     * given value, so only rows newer than that point are loaded. createDate is bound as a string
     * argument, so the caller must pass it in the same form the column holds.
     */
    public void getDeviceDiary(final String userid, final String deviceCalrezoId,final String createDate, final int pageCount, final int pageId, final FindMultiCallback findMultiCallback) {
        SingleThreadUtils.getIntance().execute(new Runnable() {
            @Override
            public void run() {
                List<DataDevice> list = DataSupport
                        .where("userid = ? and deviceId = ? and createDate > ? group by messageID", userid, deviceCalrezoId,createDate)
                        .limit(pageCount)
                        .offset(pageId)
                        .order("createDate desc")
                        .find(DataDevice.class);
                findMultiCallback.onFinish(list);
            }
        });
    }
    /**
     * Returns every alarm row (alertName gcm notification) for one user on one calendar day,
     * across all devices. There is no limit or offset, so the whole day arrives in one list. year,
     * month and day are already Strings, so the + "" leaves their text unchanged; a null argument
     * would become the text null.
     */
    public void getAllAlarmDeviceDiary(final String userid, final String year, final String month, final String day, final FindMultiCallback findMultiCallback) {
        SingleThreadUtils.getIntance().execute(new Runnable() {
            @Override
            public void run() {
                List<DataDevice> list = DataSupport
                        .where("userid = ? and alertName = ? and year = ? and month = ? and day = ? group by messageID", userid,"gcm notification", year + "", month + "", day + "")
                        .order("createDate desc")
                        .find(DataDevice.class);
                findMultiCallback.onFinish(list);
            }
        });
    }

    /**
     * Paged form of the day query above: same user, alert name and year/month/day match, newest
     * createDate first. It skips pageId grouped rows and returns at most pageCount.
     */
    public void getDeviceAlarmDiary(final String userid, final String year, final String month, final String day, final int pageCount, final int pageId, final FindMultiCallback findMultiCallback) {
        SingleThreadUtils.getIntance().execute(new Runnable() {
            @Override
            public void run() {
                List<DataDevice> list = DataSupport
                        .where("userid = ? and alertName = ? and year = ? and month = ? and day = ? group by messageID", userid,"gcm notification",  year + "", month + "", day + "")
                        .limit(pageCount)
                        .offset(pageId)
                        .order("createDate desc")
                        .find(DataDevice.class);
                findMultiCallback.onFinish(list);
            }
        });
    }

    /**
     * Narrows the paged day query to one device by adding deviceId. The extra String parameter
     * right after userid is what tells this overload apart from the one above.
     */
    public void getDeviceAlarmDiary(final String userid, final String deviceId, final String year, final String month, final String day, final int pageCount, final int pageId, final FindMultiCallback findMultiCallback) {
        SingleThreadUtils.getIntance().execute(new Runnable() {
            @Override
            public void run() {
                List<DataDevice> list = DataSupport
                        .where("userid = ? and deviceId = ? and alertName = ? and year = ? and month = ? and day = ? group by messageID", userid, deviceId, "gcm notification", year + "", month + "", day + "")
                        .limit(pageCount)
                        .offset(pageId)
                        .order("createDate desc")
                        .find(DataDevice.class);
                findMultiCallback.onFinish(list);
            }
        });
    }
    /**
     * Loads alarm rows newer than createDate for a set of devices, leaving out rows whose
     * bodyLocKey starts with SubDevOffline or LOW_POWER. It submits through execFrist and returns
     * that same Runnable object, so the caller holds exactly what the executor received.
     */
    public Runnable getDeviceAlarmDiaryNoOffLine(final String userid,final String createDate,final List<XlinkDevice> xlinkDevices, final int pageCount, final int pageId, final FindMultiCallback findMultiCallback) {
        Runnable mRunnable = new Runnable() {
            @Override
            public void run() {
                // Builds the deviceId IN list by hand because the number of devices varies. The
                // list itself must not be null, since size() is called on it. Null entries are
                // skipped, and j rather than i decides whether a comma goes first, so [null, A, B]
                // becomes ('A','B') with no leading comma. An empty or all-null list leaves (),
                // which SQLite reads as an empty set, so no row matches.
                StringBuffer buffer = new StringBuffer("(");
                int j = 0;
                for (int i = 0; i < xlinkDevices.size(); i++) {
                    XlinkDevice device = xlinkDevices.get(i);
                    if (device == null)
                        continue;
                    buffer.append(j == 0 ? quote(device.getDeviceId()) : "," + quote(device.getDeviceId()));
                    j++;
                }
                buffer.append(")");
                // The two NOT LIKE prefix tests use SQLite's default LIKE, which ignores ASCII
                // case. A key such as subdevoffline_x is therefore excluded as well.
                List<DataDevice> list = DataSupport
                        .where("userid = ? and alertName = ? and createDate > ? and bodyLocKey not like 'SubDevOffline%' and bodyLocKey not like 'LOW_POWER%' and deviceId in " + buffer.toString() + " group by messageID", userid,"gcm notification",createDate)
                        .limit(pageCount)
                        .offset(pageId)
                        .order("createDate desc")
                        .find(DataDevice.class);
                findMultiCallback.onFinish(list);
            }
        };
        // The Runnable is created first and submitted here, so the same object can be returned to
        // the caller afterwards.
        SingleThreadUtils.getIntance().execFrist(mRunnable);
        return mRunnable;

    }

    /**
     * Older-than counterpart of the overload above: createDate comes after the paging arguments
     * and becomes createDate < ?, used to load the rows below the oldest one already shown. The IN
     * list holds no placeholders, so the bound values still line up in text order: userid, alert
     * name, createDate.
     */
    public Runnable getDeviceAlarmDiaryNoOffLine(final String userid, final List<XlinkDevice> xlinkDevices, final int pageCount, final int pageId, final String createDate, final FindMultiCallback findMultiCallback) {
        Runnable mRunnable = new Runnable() {
            @Override
            public void run() {
                StringBuffer buffer = new StringBuffer("(");
                int j = 0;
                for (int i = 0; i < xlinkDevices.size(); i++) {
                    XlinkDevice device = xlinkDevices.get(i);
                    if (device == null)
                        continue;
                    buffer.append(j == 0 ? quote(device.getDeviceId()) : "," + quote(device.getDeviceId()));
                    j++;
                }
                buffer.append(")");
                List<DataDevice> list = DataSupport
                        .where("userid = ? and alertName = ? and bodyLocKey not like 'SubDevOffline%' and bodyLocKey not like 'LOW_POWER%' and deviceId in " + buffer.toString() + " and createDate < ? group by messageID", userid,"gcm notification",createDate)
                        .limit(pageCount)
                        .offset(pageId)
                        .order("createDate desc")
                        .find(DataDevice.class);
                findMultiCallback.onFinish(list);
            }
        };
        SingleThreadUtils.getIntance().execFrist(mRunnable);
        return mRunnable;
    }

    /**
     * First-page form: the same alarm filter over all stored rows of the listed devices, with no
     * date bound.
     */
    public Runnable getDeviceAlarmDiaryNoOffLine(final String userid, final List<XlinkDevice> xlinkDevices, final int pageCount, final int pageId, final FindMultiCallback findMultiCallback) {
        Runnable mRunnable = new Runnable() {
            @Override
            public void run() {
                StringBuffer buffer = new StringBuffer("(");
                int j = 0;
                for (int i = 0; i < xlinkDevices.size(); i++) {
                    XlinkDevice device = xlinkDevices.get(i);
                    if (device == null)
                        continue;
                    buffer.append(j == 0 ? quote(device.getDeviceId()) : "," + quote(device.getDeviceId()));
                    j++;
                }
                buffer.append(")");
                List<DataDevice> list = DataSupport
                        .where("userid = ? and alertName = ? and bodyLocKey not like 'SubDevOffline%' and bodyLocKey not like 'LOW_POWER%' and deviceId in " + buffer.toString() + " group by messageID", userid,"gcm notification")
                        .limit(pageCount)
                        .offset(pageId)
                        .order("createDate desc")
                        .find(DataDevice.class);
                findMultiCallback.onFinish(list);
            }
        };
        SingleThreadUtils.getIntance().execFrist(mRunnable);
        return mRunnable;
    }

    /**
     * Counts unread alarm rows (isRead=0) of the listed devices on the calling thread, with the
     * same SubDevOffline and LOW_POWER exclusions as the list queries. There is no group by, so
     * two stored rows sharing a messageID count twice. Any exception, including one from a null
     * device list, is logged and reported as 0.
     */
    public int getDeviceAlarmDiaryNoOffLineCount(String userid, List<XlinkDevice> xlinkDevices) {
        try {
            StringBuffer buffer = new StringBuffer("(");
            int j = 0;
            for (int i = 0; i < xlinkDevices.size(); i++) {
                XlinkDevice device = xlinkDevices.get(i);
                if (device == null)
                    continue;
                buffer.append(j == 0 ? quote(device.getDeviceId()) : "," + quote(device.getDeviceId()));
                j++;
            }
            buffer.append(")");
            return DataSupport
                    .where("userid = ? and alertName = ? and bodyLocKey not like 'SubDevOffline%' and bodyLocKey not like 'LOW_POWER%' and isRead=0 and deviceId in " + buffer.toString(), userid, "gcm notification")
                    .count(DataDevice.class);
        } catch (Exception e) {
            BaseApplication.getLogger().e(e);
            return 0;
        }
    }

    /**
     * Alarm rows of one gateway deviceId older than createDate, compared on the date column rather
     * than createDate, and optionally limited to a set of sub-device MACs. Only the SubDevOffline
     * prefix is excluded here, so LOW_POWER rows are kept.
     */
    public Runnable getDeviceAlarmDiaryNoOffLine(final List<String> subMacs, final String userid, final String deviceId, final int pageCount, final int pageId, final String createDate, final FindMultiCallback findMultiCallback) {
        Runnable mRunnable = new Runnable() {
            @Override
            public void run() {

                // The subMac clause is built only when subMacs has entries. A null or empty list
                // leaves the buffer empty, so the query covers every subMac of the device. j is
                // incremented only after a successful append, so an entry whose append throws is
                // logged and skipped without leaving a stray comma. If every entry fails, the text
                // becomes in (), which matches nothing.
                StringBuffer buffer = new StringBuffer("");
                if (subMacs!=null && subMacs.size()>0) {
                    buffer.append(" and subMac in (");
                    int j =0;
                    for (int i =0;i<subMacs.size();i++) {
                        try {
                            buffer.append(j == 0 ? quote(subMacs.get(i)) : " ," + quote(subMacs.get(i)));
                            j++;
                        }catch (Exception e){
                            BaseApplication.getLogger().e(e);
                        }
                    }
                    buffer.append(")");
                }
                // The optional subMac text is placed between the fixed conditions and group by. It
                // starts with its own leading and, so the where text stays valid whether or not it
                // is present.
                List<DataDevice> list = DataSupport
                        .where("userid = ? and deviceId = ? and alertName = ? and date < ? and bodyLocKey not like 'SubDevOffline%' "+buffer.toString()+" group by messageID", userid, deviceId,"gcm notification", createDate)
                        .limit(pageCount)
                        .offset(pageId)
                        .order("date desc")
                        .find(DataDevice.class);
                findMultiCallback.onFinish(list);
            }
        };
        SingleThreadUtils.getIntance().execFrist(mRunnable);
        return mRunnable;
    }

    /**
     * First-page form of the subMac alarm query: no date bound, newest date first.
     */
    public Runnable getDeviceAlarmDiaryNoOffLine(final List<String> subMacs, final String userid, final String deviceId, final int pageCount, final int pageId, final FindMultiCallback findMultiCallback) {
        Runnable mRunnable = new Runnable() {
            @Override
            public void run() {
                StringBuffer buffer = new StringBuffer("");
                if (subMacs!=null && subMacs.size()>0) {
                    buffer.append(" and subMac in (");
                    int j =0;
                    for (int i =0;i<subMacs.size();i++) {
                        try {
                            buffer.append(j == 0 ? quote(subMacs.get(i)) : " ," + quote(subMacs.get(i)));
                            j++;
                        }catch (Exception e){
                            BaseApplication.getLogger().e(e);
                        }
                    }
                    buffer.append(")");
                }
                List<DataDevice> list = DataSupport
                        .where("userid = ? and deviceId = ? and alertName = ? and bodyLocKey not like 'SubDevOffline%' "+buffer.toString()+" group by messageID", userid, deviceId,"gcm notification")
                        .limit(pageCount)
                        .offset(pageId)
                        .order("date desc")
                        .find(DataDevice.class);
                findMultiCallback.onFinish(list);
            }
        };
        SingleThreadUtils.getIntance().execFrist(mRunnable);
        return mRunnable;
    }

    /**
     * Newer-than form: createDate comes before the paging arguments and becomes date > ?. The
     * value is logged on the calling thread before the Runnable is queued.
     */
    public Runnable getDeviceAlarmDiaryNoOffLine(final List<String> subMacs, final String userid, final String deviceId,final String createDate, final int pageCount, final int pageId, final FindMultiCallback findMultiCallback) {
        BaseApplication.getLogger().i("createDate:"+createDate);
        Runnable mRunnable = new Runnable() {
            @Override
            public void run() {

                StringBuffer buffer = new StringBuffer("");
                if (subMacs!=null && subMacs.size()>0) {
                    // The fixed text before the buffer ends without a space, so the leading space
                    // in " and subMac in(" is what keeps the two words apart. When the buffer is
                    // empty, " group by" brings its own space.
                    buffer.append(" and subMac in(");
                    int j =0;
                    for (int i =0;i<subMacs.size();i++) {
                        try {
                            buffer.append(j == 0 ? quote(subMacs.get(i)) : " ," + quote(subMacs.get(i)));
                            j++;
                        }catch (Exception e){
                            BaseApplication.getLogger().e(e);
                        }
                    }
                    buffer.append(")");
                }
                List<DataDevice> list = DataSupport
                        .where("userid = ? and deviceId = ? and alertName = ? and date > ? and bodyLocKey not like 'SubDevOffline%'"+buffer.toString()+" group by messageID", userid, deviceId,"gcm notification",createDate)
                        .limit(pageCount)
                        .offset(pageId)
                        .order("date desc")
                        .find(DataDevice.class);
                findMultiCallback.onFinish(list);
            }
        };
        SingleThreadUtils.getIntance().execFrist(mRunnable);
        return mRunnable;
    }

    /**
     * Lists online and offline events for the listed devices that are newer than createDate. A row
     * matches if its alertName is deviceonline or deviceoffline, or if its bodyLocKey begins with
     * SubDevOffline.
     */
    public Runnable getDeviceOnlineState(final String userid, final String createDate, final List<XlinkDevice> xlinkDevices, final int pageCount, final int pageId, final FindMultiCallback findMultiCallback) {
        Runnable mRunnable = new Runnable() {
            @Override
            public void run() {
                StringBuffer buffer = new StringBuffer("(");
                int j = 0;
                for (int i = 0; i < xlinkDevices.size(); i++) {
                    XlinkDevice device = xlinkDevices.get(i);
                    if (device == null)
                        continue;
                    buffer.append(j == 0 ? quote(device.getDeviceId()) : "," + quote(device.getDeviceId()));
                    j++;
                }
                buffer.append(")");
                // The bodyLocKey range acts as a prefix match. Any text starting with
                // SubDevOffline sorts at or after 'SubDevOffline' and before 'SubDevOfflinf',
                // because f is the letter after e. For example, SubDevOffline_42 falls inside the
                // range, while SubDevOfflinf does not. Under SQLite's default binary collation
                // this comparison is case-sensitive, unlike the LIKE tests used elsewhere in the
                // class.
                List<DataDevice> list = DataSupport
                        .where("userid = ? and ((bodyLocKey >= 'SubDevOffline' and bodyLocKey < 'SubDevOfflinf') or alertName in (?, ?)) and createDate > ? and deviceId in " + buffer.toString() + " group by messageID", userid, "deviceonline", "deviceoffline",createDate)
                        .limit(pageCount)
                        .offset(pageId)
                        .order("createDate desc")
                        .find(DataDevice.class);
                findMultiCallback.onFinish(list);
            }
        };
        SingleThreadUtils.getIntance().execFrist(mRunnable);
        return mRunnable;
    }
    /**
     * Same online/offline filter with no date bound, for the first page.
     */
    public Runnable getDeviceOnlineState(final String userid, final List<XlinkDevice> xlinkDevices, final int pageCount, final int pageId, final FindMultiCallback findMultiCallback) {
        Runnable mRunnable = new Runnable() {
            @Override
            public void run() {
                StringBuffer buffer = new StringBuffer("(");
                int j = 0;
                for (int i = 0; i < xlinkDevices.size(); i++) {
                    XlinkDevice device = xlinkDevices.get(i);
                    if (device == null)
                        continue;
                    buffer.append(j == 0 ? quote(device.getDeviceId()) : "," + quote(device.getDeviceId()));
                    j++;
                }
                buffer.append(")");
                List<DataDevice> list = DataSupport
                        .where("userid = ? and ((bodyLocKey >= 'SubDevOffline' and bodyLocKey < 'SubDevOfflinf') or alertName in( ?, ?)) and deviceId in " + buffer.toString() + " group by messageID", userid, "deviceonline", "deviceoffline")
                        .limit(pageCount)
                        .offset(pageId)
                        .order("createDate desc")
                        .find(DataDevice.class);
                findMultiCallback.onFinish(list);
            }
        };
        SingleThreadUtils.getIntance().execFrist(mRunnable);
        return mRunnable;
    }

    /**
     * Older-than form: createDate placed after pageId becomes createDate < ?. Its value is bound
     * last, after userid, deviceonline and deviceoffline, matching the order of the placeholders
     * in the text.
     */
    public Runnable getDeviceOnlineState(final String userid,final List<XlinkDevice> xlinkDevices, final int pageCount, final int pageId,final String createDate, final FindMultiCallback findMultiCallback) {
        Runnable mRunnable = new Runnable() {
            @Override
            public void run() {
                StringBuffer buffer = new StringBuffer("(");
                int j = 0;
                for (int i = 0; i < xlinkDevices.size(); i++) {
                    XlinkDevice device = xlinkDevices.get(i);
                    if (device == null)
                        continue;
                    buffer.append(j == 0 ? quote(device.getDeviceId()) : "," + quote(device.getDeviceId()));
                    j++;
                }
                buffer.append(")");
                List<DataDevice> list = DataSupport
                        .where("userid = ? and ((bodyLocKey >= 'SubDevOffline' and bodyLocKey < 'SubDevOfflinf') or alertName in( ?, ?)) and createDate < ? and deviceId in " + buffer.toString() + " group by messageID", userid, "deviceonline", "deviceoffline",createDate)
                        .limit(pageCount)
                        .offset(pageId)
                        .order("createDate desc")
                        .find(DataDevice.class);
                findMultiCallback.onFinish(list);
            }
        };
        SingleThreadUtils.getIntance().execFrist(mRunnable);
        return mRunnable;
    }

    /**
     * Alarm rows newer than createDate for one user across every device, with no device list.
     * Offline events are excluded by searching alertValue for SubDevOffline anywhere in the text,
     * not by a bodyLocKey prefix as in the list-based overloads. It uses execute and returns
     * nothing.
     */
    public void getDeviceAlarmDiaryNoOffLine(final String userid, final String createDate, final int pageCount, final int pageId, final FindMultiCallback findMultiCallback) {
        BaseApplication.getLogger().i("createDate:" + createDate);
        SingleThreadUtils.getIntance().execute(new Runnable() {
            @Override
            public void run() {
                List<DataDevice> list = DataSupport
                        .where("userid = ? and alertName = ? and createDate > ? and alertValue not like '%SubDevOffline%' group by messageID", userid,"gcm notification", createDate)
                        .limit(pageCount)
                        .offset(pageId)
                        .order("createDate desc")
                        .find(DataDevice.class);
                findMultiCallback.onFinish(list);
            }
        });
    }

    /**
     * Lists message_notice rows of one MT value for the listed devices, newer than createDate. MT
     * is an int turned into text with + "" and bound like the other arguments, so MT 2 is passed
     * as the string 2.
     */
    public Runnable getDevicesMessageDiary(final String userid, final String createDate,final List<XlinkDevice> xlinkDevices, final int MT,  final int pageCount, final int pageId, final FindMultiCallback findMultiCallback) {
        Runnable mRunnable = new Runnable() {
            @Override
            public void run() {
                StringBuffer buffer = new StringBuffer("(");
                int j = 0;
                for (int i = 0; i < xlinkDevices.size(); i++) {
                    XlinkDevice device = xlinkDevices.get(i);
                    if (device == null)
                        continue;
                    buffer.append(j == 0 ? quote(device.getDeviceId()) : "," + quote(device.getDeviceId()));
                    j++;
                }
                buffer.append(")");
                List<DataDevice> list = DataSupport
                        .where("userid = ? and alertName = ? and MT = ? and createDate > ? and deviceId in " + buffer.toString() + " group by messageID", userid, "message_notice",MT+"",createDate)
                        .limit(pageCount)
                        .offset(pageId)
                        .order("createDate desc")
                        .find(DataDevice.class);
                findMultiCallback.onFinish(list);
            }
        };
        SingleThreadUtils.getIntance().execFrist(mRunnable);
        return mRunnable;
    }

    /**
     * First-page form of the message query, with no date bound.
     */
    public Runnable getDevicesMessageDiary(final String userid, final List<XlinkDevice> xlinkDevices, final int MT, final int pageCount, final int pageId, final FindMultiCallback findMultiCallback) {
        Runnable mRunnable = new Runnable() {
            @Override
            public void run() {
                StringBuffer buffer = new StringBuffer("(");
                int j = 0;
                for (int i = 0; i < xlinkDevices.size(); i++) {
                    XlinkDevice device = xlinkDevices.get(i);
                    if (device == null)
                        continue;
                    buffer.append(j == 0 ? quote(device.getDeviceId()) : "," + quote(device.getDeviceId()));
                    j++;
                }
                buffer.append(")");
                List<DataDevice> list = DataSupport
                        .where("userid = ? and alertName = ? and MT = ? and deviceId in " + buffer.toString() + " group by messageID", userid, "message_notice", MT + "")
                        .limit(pageCount)
                        .offset(pageId)
                        .order("createDate desc")
                        .find(DataDevice.class);
                findMultiCallback.onFinish(list);
            }
        };
        SingleThreadUtils.getIntance().execFrist(mRunnable);
        return mRunnable;
    }

    /**
     * Older-than form: createDate comes after the paging arguments. Its createDate < ? sits after
     * the spliced IN list, and its value is last in the argument list, which keeps placeholders
     * and values aligned.
     */
    public Runnable getDevicesMessageDiary(final String userid, final List<XlinkDevice> xlinkDevices, final int MT,  final int pageCount, final int pageId, final String createDate, final FindMultiCallback findMultiCallback) {
        Runnable mRunnable = new Runnable() {
            @Override
            public void run() {
                StringBuffer buffer = new StringBuffer("(");
                int j = 0;
                for (int i = 0; i < xlinkDevices.size(); i++) {
                    XlinkDevice device = xlinkDevices.get(i);
                    if (device == null)
                        continue;
                    buffer.append(j == 0 ? quote(device.getDeviceId()) : "," + quote(device.getDeviceId()));
                    j++;
                }
                buffer.append(")");
                List<DataDevice> list = DataSupport
                        .where("userid = ? and alertName = ? and MT = ? and deviceId in " + buffer.toString() + " and createDate < ? group by messageID", userid, "message_notice", MT + "",createDate)
                        .limit(pageCount)
                        .offset(pageId)
                        .order("createDate desc")
                        .find(DataDevice.class);
                findMultiCallback.onFinish(list);
            }
        };
        SingleThreadUtils.getIntance().execFrist(mRunnable);
        return mRunnable;
    }

    /**
     * 获取子设备的所有数据
     *
     * @param deviceCalrezoId
     */
    public Runnable getSubDeviceAllDiary(final String userid, final String deviceCalrezoId, final String zigbeeMac, final int pageCount, final int pageId, final String createDate, final FindMultiCallback findMultiCallback) {
        // Pages one sub-device's rows (deviceId plus subMac) older than createDate on the date
        // column. It drops MT 9 and MT 10 and any row whose alertValue contains "SS":{}, "ET": or
        // "LV":. These are plain substring tests on the stored text, so those characters anywhere
        // in alertValue exclude the row.
        Runnable mRunnable = new Runnable() {
            @Override
            public void run() {
                List<DataDevice> list = DataSupport
                        .where("userid = ? and deviceId = ? and subMac = ? and MT != 9 and MT != 10 and alertValue not like '%\"SS\":{}%' and alertValue not like '%\"ET\":%' and alertValue not like '%\"LV\":%' and date < ? group by messageID", userid, deviceCalrezoId, zigbeeMac, createDate)
                        .limit(pageCount)
                        .offset(pageId)
                        .order("date desc")
                        .find(DataDevice.class);
                findMultiCallback.onFinish(list);
            }
        };
        SingleThreadUtils.getIntance().execFrist(mRunnable);
        return mRunnable;
    }

    /**
     * 获取子设备的所有数据
     *
     * @param deviceCalrezoId
     */
    public Runnable getSubDeviceAllDiary(final String userid, final String deviceCalrezoId, final String zigbeeMac, final int pageCount, final int pageId, final FindMultiCallback findMultiCallback) {
        // Same sub-device filter with no date bound, for the first page.
        Runnable mRunnable = new Runnable() {
            @Override
            public void run() {
                List<DataDevice> list = DataSupport
                        .where("userid = ? and deviceId = ? and subMac = ? and MT != 9 and MT != 10 and alertValue not like '%\"SS\":{}%' and alertValue not like '%\"ET\":%' and alertValue not like '%\"LV\":%' group by messageID", userid, deviceCalrezoId, zigbeeMac)
                        .limit(pageCount)
                        .offset(pageId)
                        .order("date desc")
                        .find(DataDevice.class);
                findMultiCallback.onFinish(list);
            }
        };
        SingleThreadUtils.getIntance().execFrist(mRunnable);
        return mRunnable;
    }

    /**
     * 获取子设备的所有数据
     *
     * @param deviceCalrezoId
     */
    public Runnable getSubDeviceAllDiary(final String userid, final String deviceCalrezoId, final String zigbeeMac, final String createDate, final int pageCount, final int pageId, final FindMultiCallback findMultiCallback) {
        // Newer-than form: createDate before the paging arguments becomes date > ?.
        Runnable mRunnable = new Runnable() {
            @Override
            public void run() {
                List<DataDevice> list = DataSupport
                        .where("userid = ? and deviceId = ? and subMac = ? and MT != 9 and MT != 10 and alertValue not like '%\"SS\":{}%' and alertValue not like '%\"ET\":%' and alertValue not like '%\"LV\":%' and date > ? group by messageID", userid, deviceCalrezoId, zigbeeMac, createDate)
                        .limit(pageCount)
                        .offset(pageId)
                        .order("date desc")
                        .find(DataDevice.class);
                findMultiCallback.onFinish(list);
            }
        };
        SingleThreadUtils.getIntance().execFrist(mRunnable);
        return mRunnable;
    }

    /**
     * 获取子设备的ET数据
     *
     * @param deviceCalrezoId
     */
    public void getSubDeviceETDiary(final String deviceCalrezoId, final String subMac, final int pageCount, final int pageId, final FindMultiCallback findMultiCallback) {
        // Pages one sub-device's rows whose ET is below 2147483647, which is Integer.MAX_VALUE. A
        // row holding exactly that value in ET is left out. There is no userid condition, so rows
        // stored under any user match.
        SingleThreadUtils.getIntance().execute(new Runnable() {
            @Override
            public void run() {
                List<DataDevice> list = DataSupport
                        .where("deviceId = ? and subMac = ? and ET < 2147483647 group by messageID", deviceCalrezoId, subMac)
                        .limit(pageCount)
                        .offset(pageId)
                        .order("createDate desc")
                        .find(DataDevice.class);
                findMultiCallback.onFinish(list);
            }
        });
    }

    /**
     * 获取子设备的温湿度数据
     *
     * @param deviceCalrezoId
     */
    public void getSubDeviceTPDiary(final String deviceCalrezoId, final String subMac, final int pageCount, final int pageId, final FindMultiCallback findMultiCallback) {
        // Rows of one sub-device where TP is present. NOT NULL after a column is SQLite's postfix
        // form of IS NOT NULL. There is no userid filter, and rows come newest createDate first.
        SingleThreadUtils.getIntance().execute(new Runnable() {
            @Override
            public void run() {
                List<DataDevice> list = DataSupport
                        .where("deviceId = ? and subMac = ? and TP NOT NULL group by messageID", deviceCalrezoId, subMac)
                        .limit(pageCount)
                        .offset(pageId)
                        .order("createDate desc")
                        .find(DataDevice.class);
                findMultiCallback.onFinish(list);
            }
        });
    }


    /**
     * 获取子设备的温湿度数据
     *
     * @param deviceCalrezoId
     */
    public void getSubDeviceHYDiary(final String deviceCalrezoId, final String subMac, final int pageCount, final int pageId, final FindMultiCallback findMultiCallback) {
        // Same as the TP query but tested on HY, so only rows carrying an HY value are returned.
        // There is no userid filter.
        SingleThreadUtils.getIntance().execute(new Runnable() {
            @Override
            public void run() {
                List<DataDevice> list = DataSupport
                        .where("deviceId = ? and subMac = ? and HY NOT NULL group by messageID", deviceCalrezoId, subMac)
                        .limit(pageCount)
                        .offset(pageId)
                        .order("createDate desc")
                        .find(DataDevice.class);
                findMultiCallback.onFinish(list);
            }
        });
    }

    /**
     * 获得Xlink设备的当前状态
     *
     * @param deviceCalrezoId
     */
    public Runnable getXDeviceDiary(final String userid, final String deviceCalrezoId, final int pageCount, final int pageId, final FindMultiCallback findMultiCallback) {
        // Pages a device's rows in which ET, TV, P2, CC, AQ and P1 all hold 2147483647
        // (Integer.MAX_VALUE), WET equals the empty string, and HY and TP are null or empty. Rows
        // are ordered by date. A row whose WET is null fails WET = '' because a comparison with
        // null yields null, so it is not returned.
        Runnable mRunnable = new Runnable() {
            @Override
            public void run() {
                List<DataDevice> list = DataSupport
                        .where("userid = ? and deviceId = ? and ET = 2147483647 and TV = 2147483647 and P2 = 2147483647 and CC = 2147483647 and AQ = 2147483647 and P1 = 2147483647 and WET = '' and (HY is null or HY = '') and (TP is null or TP = '') group by messageID", userid, deviceCalrezoId)
                        .limit(pageCount)
                        .offset(pageId)
                        .order("date desc")
                        .find(DataDevice.class);
                findMultiCallback.onFinish(list);
            }
        };
        SingleThreadUtils.getIntance().execFrist(mRunnable);
        return mRunnable;
    }

    /**
     * 获得Xlink设备的当前状态
     *
     * @param deviceCalrezoId
     */
    public Runnable getXDeviceDiary(final String userid, final String deviceCalrezoId, final int pageCount, final int pageId, final String createDate, final FindMultiCallback findMultiCallback) {
        // Older-than form: the createDate argument after pageId becomes date < ?.
        Runnable mRunnable = new Runnable() {
            @Override
            public void run() {
                List<DataDevice> list = DataSupport
                        .where("userid = ? and deviceId = ? and ET = 2147483647 and TV = 2147483647 and P2 = 2147483647 and CC = 2147483647 and AQ = 2147483647 and P1 = 2147483647 and WET = '' and (HY is null or HY = '') and (TP is null or TP = '') and date < ? group by messageID", userid, deviceCalrezoId,createDate)
                                .limit(pageCount)
                                .offset(pageId)
                                .order("date desc")
                                .find(DataDevice.class);
                findMultiCallback.onFinish(list);
            }
        };
        SingleThreadUtils.getIntance().execFrist(mRunnable);
        return mRunnable;
    }

    /**
     * 获得Xlink设备的当前状态
     *
     * @param deviceCalrezoId
     */
    public Runnable getXDeviceDiary(final String userid, final String deviceCalrezoId, final String createDate, final int pageCount, final int pageId, final FindMultiCallback findMultiCallback) {
        // Newer-than form: createDate before the paging arguments becomes date > ?. The value is
        // logged on the calling thread before queuing.
        BaseApplication.getLogger().i("createDate:"+createDate);
        Runnable mRunnable = new Runnable() {
            @Override
            public void run() {
                List<DataDevice> list = DataSupport
                        .where("userid = ? and deviceId = ? and ET = 2147483647 and TV = 2147483647 and P2 = 2147483647 and CC = 2147483647 and AQ = 2147483647 and P1 = 2147483647 and WET = '' and (HY is null or HY = '') and (TP is null or TP = '') and date > ? group by messageID", userid, deviceCalrezoId,createDate)
                                .limit(pageCount)
                                .offset(pageId)
                                .order("date desc")
                                .find(DataDevice.class);
                findMultiCallback.onFinish(list);
            }
        };
        SingleThreadUtils.getIntance().execFrist(mRunnable);
        return mRunnable;
    }

    /**
     * Pages message_notice rows for one device, one subMac and one MT value, newest date first.
     * mac is compared with =, so it must equal the stored subMac text exactly. MT is bound as its
     * decimal text.
     */
    public Runnable getDeviceOrdinaryDiary(final String userid, final String deviceCalrezoId, final String mac,final int MT, final int pageCount, final int pageId, final FindMultiCallback findMultiCallback) {
        Runnable mRunnable = new Runnable() {
            @Override
            public void run() {
                List<DataDevice> list = DataSupport
                        .where("userid = ? and deviceId = ? and alertName = ? and subMac = ? and MT = ? group by messageID", userid, deviceCalrezoId,"message_notice",mac,MT+"")
                        .limit(pageCount)
                        .offset(pageId)
                        .order("date desc")
                        .find(DataDevice.class);
                findMultiCallback.onFinish(list);
            }
        };
        SingleThreadUtils.getIntance().execFrist(mRunnable);
        return mRunnable;
    }

    /**
     * Older-than form: lastTime after pageId becomes date < ?.
     */
    public Runnable getDeviceOrdinaryDiary(final String userid, final String deviceCalrezoId, final String mac,final int MT, final int pageCount, final int pageId, final String lastTime, final FindMultiCallback findMultiCallback) {
        Runnable mRunnable = new Runnable() {
            @Override
            public void run() {
                List<DataDevice> list = DataSupport
                        .where("userid = ? and deviceId = ? and alertName = ? and subMac = ? and MT = ? and date < ? group by messageID", userid, deviceCalrezoId,"message_notice",mac,MT+"",lastTime)
                        .limit(pageCount)
                        .offset(pageId)
                        .order("date desc")
                        .find(DataDevice.class);
                findMultiCallback.onFinish(list);
            }
        };
        SingleThreadUtils.getIntance().execFrist(mRunnable);
        return mRunnable;
    }

    /**
     * Newer-than form: lastTime placed before MT and the paging arguments becomes date > ?. Its
     * position is the only thing that separates this signature from the older-than one.
     */
    public Runnable getDeviceOrdinaryDiary(final String userid, final String deviceCalrezoId, final String mac,final String lastTime,final int MT, final int pageCount, final int pageId, final FindMultiCallback findMultiCallback) {
        Runnable mRunnable = new Runnable() {
            @Override
            public void run() {
                List<DataDevice> list = DataSupport
                        .where("userid = ? and deviceId = ? and alertName = ? and subMac = ? and MT = ? and date > ? group by messageID", userid, deviceCalrezoId,"message_notice",mac,MT+"",lastTime)
                        .limit(pageCount)
                        .offset(pageId)
                        .order("date desc")
                        .find(DataDevice.class);
                findMultiCallback.onFinish(list);
            }
        };
        SingleThreadUtils.getIntance().execFrist(mRunnable);
        return mRunnable;
    }

    /**
     * Combines rows of the given subMac with MT 9 or MT 10 rows from any subMac of the device, and
     * keeps only MT 1 through 11. For example, an MT 9 row for another subMac is returned, while
     * an MT 12 or MT 0 row for the given subMac is not.
     */
    public Runnable getDeviceOrdinaryDiary(final String userid, final String deviceCalrezoId,  final String mac,final int pageCount, final int pageId, final FindMultiCallback findMultiCallback) {
        Runnable mRunnable = new Runnable() {
            @Override
            public void run() {

                List<DataDevice> list = DataSupport
                        .where("userid = ? and deviceId = ? and alertName = ? and (subMac = ? or MT in(9, 10)) and MT in(1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11) group by messageID", userid, deviceCalrezoId,"message_notice",mac)
                        .limit(pageCount)
                        .offset(pageId)
                        .order("date desc")
                        .find(DataDevice.class);
                findMultiCallback.onFinish(list);
            }
        };
        SingleThreadUtils.getIntance().execFrist(mRunnable);
        return mRunnable;
    }

    /**
     * Older-than form of the combined query: lastTime after pageId becomes date < ?.
     */
    public Runnable getDeviceOrdinaryDiary(final String userid, final String deviceCalrezoId,  final String mac,final int pageCount, final int pageId, final String lastTime, final FindMultiCallback findMultiCallback) {
        Runnable mRunnable = new Runnable() {
            @Override
            public void run() {
                List<DataDevice> list = DataSupport
                        .where("userid = ? and deviceId = ? and alertName = ? and (subMac = ? or MT in(9, 10)) and MT in(1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11) and date < ? group by messageID", userid, deviceCalrezoId,"message_notice",mac,lastTime)
                        .limit(pageCount)
                        .offset(pageId)
                        .order("date desc")
                        .find(DataDevice.class);
                findMultiCallback.onFinish(list);
            }
        };
        SingleThreadUtils.getIntance().execFrist(mRunnable);
        return mRunnable;
    }

    /**
     * Newer-than form of the combined query: lastTime before the paging arguments becomes date >
     * ?.
     */
    public Runnable getDeviceOrdinaryDiary(final String userid, final String deviceCalrezoId,  final String mac,final String lastTime,final int pageCount, final int pageId, final FindMultiCallback findMultiCallback) {
        Runnable mRunnable = new Runnable() {
            @Override
            public void run() {
                List<DataDevice> list = DataSupport
                        .where("userid = ? and deviceId = ? and alertName = ? and (subMac = ? or MT in(9, 10)) and date > ? and MT in(1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11) group by messageID", userid, deviceCalrezoId,"message_notice",mac,lastTime)
                        .limit(pageCount)
                        .offset(pageId)
                        .order("date desc")
                        .find(DataDevice.class);
                findMultiCallback.onFinish(list);
            }
        };
        SingleThreadUtils.getIntance().execFrist(mRunnable);
        return mRunnable;
    }


    /**
     * 获取设备报警的数据
     *
     * @param deviceCalrezoId
     */
    public Runnable getDeviceAlarmDiary(final String userid, final String deviceCalrezoId, final int pageCount, final int pageId, final FindMultiCallback findMultiCallback) {
        // Pages every alarm row (alertName gcm notification) of one device for one user, with no
        // subMac filter, newest date first.
        Runnable mRunnable = new Runnable() {
            @Override
            public void run() {
                List<DataDevice> list = DataSupport
                        .where("userid = ? and deviceId = ? and alertName = ? group by messageID", userid, deviceCalrezoId, "gcm notification")
                        .limit(pageCount)
                        .offset(pageId)
                        .order("date desc")
                        .find(DataDevice.class);
                findMultiCallback.onFinish(list);
            }
        };
        SingleThreadUtils.getIntance().execFrist(mRunnable);
        return mRunnable;
    }

    /**
     * 获取设备报警的数据
     *
     * @param deviceCalrezoId
     */
    public Runnable getDeviceAlarmDiary(final String userid, final String deviceCalrezoId, final int pageCount, final int pageId,final String createDate, final FindMultiCallback findMultiCallback) {
        // Older-than form: createDate after pageId becomes date < ?.
        Runnable mRunnable = new Runnable() {
            @Override
            public void run() {
                List<DataDevice> list = DataSupport
                        .where("userid = ? and deviceId = ? and alertName = ? and date < ? group by messageID", userid, deviceCalrezoId, "gcm notification",createDate)
                                .limit(pageCount)
                                .offset(pageId)
                                .order("date desc")
                                .find(DataDevice.class);
                findMultiCallback.onFinish(list);
            }
        };
        SingleThreadUtils.getIntance().execFrist(mRunnable);
        return mRunnable;
    }

    /**
     * 获取设备报警的数据
     *
     * @param deviceCalrezoId
     */
    public Runnable getDeviceAlarmDiary(final String userid, final String deviceCalrezoId, final String createDate, final int pageCount, final int pageId, final FindMultiCallback findMultiCallback) {
        // Newer-than form: createDate before the paging arguments becomes date > ?. The value is
        // logged at debug level on the calling thread before the Runnable is built.
        BaseApplication.getLogger().d("createDate:" + createDate);
        Runnable mRunnable = new Runnable() {
            @Override
            public void run() {
                List<DataDevice> list = DataSupport
                        .where("userid = ? and deviceId = ? and alertName = ? and date > ? group by messageID", userid, deviceCalrezoId, "gcm notification", createDate)
                                .limit(pageCount)
                                .offset(pageId)
                                .order("date desc")
                                .find(DataDevice.class);
                findMultiCallback.onFinish(list);
            }
        };
        SingleThreadUtils.getIntance().execFrist(mRunnable);
        return mRunnable;
    }
    /**
     * 获取设备报警的数据
     *
     * @param deviceCalrezoId
     */
    public Runnable getSubDeviceAlarmDiary(final String userid, final String deviceCalrezoId,final String zigbeeMac, final int pageCount, final int pageId,final String createDate, final FindMultiCallback findMultiCallback) {
        // Alarm rows of a single sub-device (deviceId plus subMac) older than createDate on the
        // date column.
        Runnable mRunnable = new Runnable() {
            @Override
            public void run() {
                List<DataDevice> list = DataSupport
                        .where("userid = ? and deviceId = ? and subMac = ? and alertName = ? and date < ? group by messageID", userid, deviceCalrezoId, zigbeeMac, "gcm notification", createDate)
                                .limit(pageCount)
                                .offset(pageId)
                                .order("date desc")
                                .find(DataDevice.class);
                findMultiCallback.onFinish(list);
            }
        };
        SingleThreadUtils.getIntance().execFrist(mRunnable);
        return mRunnable;
    }

    /**
     * 获取设备报警的数据
     *
     * @param deviceCalrezoId
     */
    public Runnable getSubDeviceAlarmDiary(final String userid, final String deviceCalrezoId,final String zigbeeMac, final int pageCount, final int pageId, final FindMultiCallback findMultiCallback) {
        // First-page form of the sub-device alarm query, with no date bound.
        Runnable mRunnable = new Runnable() {
            @Override
            public void run() {
                List<DataDevice> list = DataSupport
                        .where("userid = ? and deviceId = ? and subMac = ? and alertName = ? group by messageID", userid, deviceCalrezoId, zigbeeMac, "gcm notification")
                                .limit(pageCount)
                                .offset(pageId)
                                .order("date desc")
                                .find(DataDevice.class);
                findMultiCallback.onFinish(list);
            }
        };
        SingleThreadUtils.getIntance().execFrist(mRunnable);
        return mRunnable;
    }

    /**
     * 获取设备报警的数据
     *
     * @param deviceCalrezoId
     */
    public Runnable getSubDeviceAlarmDiary(final String userid, final String deviceCalrezoId,final String zigbeeMac, final String createDate, final int pageCount, final int pageId, final FindMultiCallback findMultiCallback) {
        // Newer-than form: createDate before the paging arguments becomes date > ?.
        Runnable mRunnable = new Runnable() {
            @Override
            public void run() {
                List<DataDevice> list = DataSupport
                        .where("userid = ? and deviceId = ? and subMac = ? and alertName = ? and date > ? group by messageID", userid, deviceCalrezoId, zigbeeMac, "gcm notification", createDate)
                                .limit(pageCount)
                                .offset(pageId)
                                .order("date desc")
                                .find(DataDevice.class);
                findMultiCallback.onFinish(list);
            }
        };
        SingleThreadUtils.getIntance().execFrist(mRunnable);
        return mRunnable;
    }

    /**
     * 获取设备报警的数据
     *
     * @param deviceCalrezoId
     */
    public void getSubDeviceAlarmDiary(final String userid, final String deviceCalrezoId, final String zigbeeMac, final String year, final String month, final String day, final int pageCount, final int pageId, final FindMultiCallback findMultiCallback) {
        // Alarm rows of one sub-device on one calendar day, matched on the stored year, month and
        // day text and ordered by createDate rather than date. It is submitted with execute and
        // returns nothing.
        SingleThreadUtils.getIntance().execute(new Runnable() {
            @Override
            public void run() {
                List<DataDevice> list = DataSupport
                        .where("userid = ? and deviceId = ? and subMac = ? and alertName = ? and year = ? and month = ? and day = ? group by messageID", userid, deviceCalrezoId, zigbeeMac, "gcm notification", year + "", month + "", day + "")
                        .limit(pageCount)
                        .offset(pageId)
                        .order("createDate desc")
                        .find(DataDevice.class);
                findMultiCallback.onFinish(list);
            }
        });
    }

    /**
     * Pages message_notice rows of one sub-device whose payload sets at least one listed state
     * column. A numeric column counts when it is below 2147483647 (Integer.MAX_VALUE), and a text
     * column counts when it is not null. For example, a row with OF = 1 and every other listed
     * column at that maximum or null qualifies. A row where all of them are at the maximum or null
     * does not. MT 9 and MT 10 are excluded.
     */
    public Runnable getSubDeviceOrdinaryDiary(final String userid, final String deviceCalrezoId, final String mac, final int pageCount, final int pageId, final FindMultiCallback findMultiCallback) {
        Runnable mRunnable = new Runnable() {
            @Override
            public void run() {
                List<DataDevice> list = DataSupport
                        .where("userid = ? and deviceId = ? and subMac = ? and alertName = ? and MT != 9 and MT != 10 and ( RO < 2147483647 or UO < 2147483647 or OL < 2147483647 or BA < 2147483647 or OF < 2147483647 or wf < 2147483647 or h_ckup NOT NULL or h_cklow NOT NULL or h_ckvalid < 2147483647 or t_ckup NOT NULL or t_cklow NOT NULL or t_ckvalid < 2147483647 or LE < 2147483647 or CR < 2147483647 or CB < 2147483647 or CG < 2147483647 or wf_r < 2147483647 or wf_u < 2147483647 or wf1 < 2147483647 or wf2 < 2147483647 or wf3 < 2147483647 or OF1 < 2147483647 or OF2 < 2147483647 or OF3 < 2147483647 or DT < 2147483647 or OFL NOT NULL or LEL NOT NULL or CWL NOT NULL or in_lpcolumn NOT NULL or TS NOT NULL or TSr NOT NULL or TSu NOT NULL or TS1 NOT NULL or TS2 NOT NULL or TS3 NOT NULL or TE NOT NULL or TEr NOT NULL or TEu NOT NULL or TE1 NOT NULL or TE2 NOT NULL or TE3 NOT NULL or MA < 2147483647 or OT < 2147483647 or ID < 2147483647 or RE < 2147483647 ) and MT != 9 and MT != 10 group by messageID", userid, deviceCalrezoId, mac, "message_notice")
                                .limit(pageCount)
                                .offset(pageId)
                                .order("date desc")
                                .find(DataDevice.class);
                findMultiCallback.onFinish(list);
            }
        };
        SingleThreadUtils.getIntance().execFrist(mRunnable);
        return mRunnable;
    }

    /**
     * Newer-than form without a pageId. offset is fixed at 0, so it always returns up to pageCount
     * of the newest rows later than date.
     */
    public Runnable getSubDeviceOrdinaryDiary(final String userid, final String deviceCalrezoId, final String mac, final int pageCount, final String date, final FindMultiCallback findMultiCallback) {
        Runnable mRunnable = new Runnable() {
            @Override
            public void run() {
                List<DataDevice> list = DataSupport
                        .where("userid = ? and deviceId = ? and subMac = ? and alertName = ? and MT != 9 and MT != 10 and ( RO < 2147483647 or UO < 2147483647 or OL < 2147483647 or BA < 2147483647 or OF < 2147483647 or wf < 2147483647 or h_ckup NOT NULL or h_cklow NOT NULL or h_ckvalid < 2147483647 or t_ckup NOT NULL or t_cklow NOT NULL or t_ckvalid < 2147483647 or LE < 2147483647 or CR < 2147483647 or CB < 2147483647 or CG < 2147483647 or wf_r < 2147483647 or wf_u < 2147483647 or wf1 < 2147483647 or wf2 < 2147483647 or wf3 < 2147483647 or OF1 < 2147483647 or OF2 < 2147483647 or OF3 < 2147483647 or DT < 2147483647 or OFL NOT NULL or LEL NOT NULL or CWL NOT NULL or in_lpcolumn NOT NULL or TS NOT NULL or TSr NOT NULL or TSu NOT NULL or TS1 NOT NULL or TS2 NOT NULL or TS3 NOT NULL or TE NOT NULL or TEr NOT NULL or TEu NOT NULL or TE1 NOT NULL or TE2 NOT NULL or TE3 NOT NULL or MA < 2147483647 or OT < 2147483647 or ID < 2147483647 or RE < 2147483647 ) and date > ? and MT != 9 and MT != 10 group by messageID", userid, deviceCalrezoId, mac, "message_notice", date)
                                .limit(pageCount)
                                .offset(0)
                                .order("date desc")
                                .find(DataDevice.class);
                findMultiCallback.onFinish(list);
            }
        };
        SingleThreadUtils.getIntance().execFrist(mRunnable);
        return mRunnable;
    }

    /**
     * Newer-than form that honours pageId. Its MT exclusions sit only after the column bracket,
     * which selects the same rows as the form above because every term is joined by and.
     */
    public Runnable getSubDeviceOrdinaryDiary(final String userid, final String deviceCalrezoId,final String mac, final String createDate, final int pageCount, final int pageId, final FindMultiCallback findMultiCallback) {
        Runnable mRunnable = new Runnable() {
            @Override
            public void run() {
                List<DataDevice> list = DataSupport
                        .where("userid = ? and deviceId = ? and subMac = ? and alertName = ? and ( RO < 2147483647 or UO < 2147483647 or OL < 2147483647 or BA < 2147483647 or OF < 2147483647 or wf < 2147483647 or h_ckup NOT NULL or h_cklow NOT NULL or h_ckvalid < 2147483647 or t_ckup NOT NULL or t_cklow NOT NULL or t_ckvalid < 2147483647 or LE < 2147483647 or CR < 2147483647 or CB < 2147483647 or CG < 2147483647 or wf_r < 2147483647 or wf_u < 2147483647 or wf1 < 2147483647 or wf2 < 2147483647 or wf3 < 2147483647 or OF1 < 2147483647 or OF2 < 2147483647 or OF3 < 2147483647 or DT < 2147483647 or OFL NOT NULL or LEL NOT NULL or CWL NOT NULL or in_lpcolumn NOT NULL or TS NOT NULL or TSr NOT NULL or TSu NOT NULL or TS1 NOT NULL or TS2 NOT NULL or TS3 NOT NULL or TE NOT NULL or TEr NOT NULL or TEu NOT NULL or TE1 NOT NULL or TE2 NOT NULL or TE3 NOT NULL or MA < 2147483647 or OT < 2147483647 or ID < 2147483647 or RE < 2147483647 ) and date > ? and MT != 9 and MT != 10 group by messageID", userid, deviceCalrezoId, mac, "message_notice",createDate)
                                .limit(pageCount)
                                .offset(pageId)
                                .order("date desc")
                                .find(DataDevice.class);
                findMultiCallback.onFinish(list);
            }
        };
        SingleThreadUtils.getIntance().execFrist(mRunnable);
        return mRunnable;
    }

    /**
     * Same idea, limited to OF, wf, LE, CR, CB, CG, MA, OT, ID and RE, newer than createDate on
     * the createDate column. There is no MT exclusion, and it is submitted with execute and
     * returns nothing.
     */
    public void getSubDeviceOrdinaryDiaryRGB(final String userid, final String deviceCalrezoId, final String mac,final String createDate, final int pageCount, final int pageId, final FindMultiCallback findMultiCallback) {
        SingleThreadUtils.getIntance().execute(new Runnable() {
            @Override
            public void run() {
                List<DataDevice> list = DataSupport
                        .where("userid = ? and deviceId = ? and subMac = ? and alertName = ? and (OF < 2147483647 or wf < 2147483647 or LE < 2147483647 or CR < 2147483647 or CB < 2147483647 or CG < 2147483647 or MA < 2147483647 or OT < 2147483647 or ID < 2147483647 or RE < 2147483647 ) and createDate > ? group by messageID", userid, deviceCalrezoId, mac, "message_notice",createDate)
                        .limit(pageCount)
                        .offset(pageId)
                        .order("createDate desc")
                        .find(DataDevice.class);
                findMultiCallback.onFinish(list);
            }
        });
    }

    /**
     * Deletes stored rows whose messageID matches any of the given objects, limited to the current
     * user's id, and reports the number of deleted rows to callback.onFinish. Matching is by
     * messageID only, so every stored row sharing that id goes, not just the object passed in.
     */
    public void delDataDevice(final List<DataDevice> dataDevices, final UpdateOrDeleteCallback callback) {
        SingleThreadUtils.getIntance().execute(new Runnable() {
            @Override
            public void run() {
                // Null entries are skipped and j keeps commas only between real entries. An empty
                // or all-null list yields (), which deletes nothing, so the callback receives the
                // count of rows removed, which would be 0.
                StringBuilder buffer = new StringBuilder("(");
                int j = 0;
                for (int i = 0; i < dataDevices.size(); i++) {
                    if (dataDevices.get(i) == null)
                        continue;
                    buffer.append(j == 0 ? quote(dataDevices.get(i).getMessageID()) : ("," + quote(dataDevices.get(i).getMessageID())));
                    j++;
                }
                buffer.append(")");

                // The user id is read inside the Runnable, so it belongs to whichever user is
                // current when the task runs, not when delDataDevice was called.
                int number = DataSupport.deleteAll(
                        DataDevice.class,
                        "userid = ? and messageID in " + buffer, BaseApplication.getMyApplication().getUserInfo().getId() + "");
                callback.onFinish(number);
            }
        });
    }

    /**
     * Marks every row sharing the given messageIDs as read for the current user, using the same
     * IN-list building as delDataDevice. There is no callback, so the caller cannot observe when
     * the update has finished.
     */
    public void setDataDeviceRead(final List<DataDevice> dataDevices) {
        SingleThreadUtils.getIntance().execute(new Runnable() {
            @Override
            public void run() {
                StringBuilder buffer = new StringBuilder("(");
                int j = 0;
                for (int i = 0; i < dataDevices.size(); i++) {
                    if (dataDevices.get(i) == null)
                        continue;
                    buffer.append(j == 0 ? quote(dataDevices.get(i).getMessageID()) : ("," + quote(dataDevices.get(i).getMessageID())));
                    j++;
                }
                buffer.append(")");

                ContentValues values = new ContentValues();
                // isRead is put as Boolean true, which Android writes as 1. The rows updated here
                // then stop matching the isRead=0 tests in the count methods.
                values.put("isRead", true);
                DataSupport.updateAll(
                        DataDevice.class,
                        values,
                        "userid = ? and messageID in " + buffer, BaseApplication.getMyApplication().getUserInfo().getId() + "");
            }
        });

    }
    /**
     * Synchronously deletes message_notice rows with MT 0 whose deviceType is 1043 or whose
     * subType is 21 or 26, and whose date is more than eight days old. It returns the number of
     * rows removed and applies to all users.
     */
    public int deleteDataUseless(){
        BaseApplication.getLogger().d("current time:"+System.currentTimeMillis());
        // 24*60*60*1000*8 is 691,200,000 ms, which still fits in int (max 2,147,483,647). It is
        // subtracted from the long current time, and the result is bound as text.
        int number = DataSupport.deleteAll(DataDevice.class, "alertName = ? and MT = 0 and (deviceType = 1043 or subType in( 21, 26)) and date < ?","message_notice"
        ,System.currentTimeMillis() - (24*60*60*1000*8)+"");
        BaseApplication.getLogger().d("current time:"+System.currentTimeMillis());
        return number;
    }
    /**
     * Synchronously prunes old rows of every user and returns the count. MT 9 rows are never
     * deleted. Any other row goes once its date is older than 180 days, except MT 0 rows whose
     * deviceType is 1042 or whose subType is 68 or 71, which stay until they are older than 366
     * days. For example, such a row 200 days old is kept, and at 400 days it is deleted.
     */
    public int deleteDataUselessRecodes(){
        BaseApplication.getLogger().d("current time:"+System.currentTimeMillis());
        // The L suffix forces long arithmetic. 366 days is 31,622,400,000 ms and 180 days is
        // 15,552,000,000 ms; both are beyond int range, so int literals would overflow.
        long timeYear = System.currentTimeMillis() -( 366L * 24 *60 * 60 *1000);
        long timeHalfYear = (System.currentTimeMillis() - (180L * 24 * 60 * 60 *1000));
        // Arguments bind in text order: the first ? (inside the bracket) takes the one-year cutoff
        // and the second takes the half-year cutoff. Swapping them would change which rows
        // survive. A null deviceType or subType makes its comparison unknown, so such MT 0 rows
        // are also held to the one-year cutoff.
        int number = DataSupport.deleteAll(DataDevice.class,
                "MT != 9 and " +
                        "(MT != 0 " +
                        "or (MT == 0 and deviceType != 1042  and subType not in(68, 71)) " +
                        "or date < ?) " +
                        "and date < ?",timeYear+""
                ,timeHalfYear+"");
        BaseApplication.getLogger().d("current time:"+System.currentTimeMillis());
        return number;
    }
    /**
     * Counts unread rows of the listed devices that are alarms, online or offline events, or
     * message_notice rows with MT 2. It runs on the calling thread without group by, so duplicate
     * messageIDs count separately. It has no try/catch, so a null device list throws to the
     * caller.
     */
    public int getMessageNotReadCount(String userid, List<XlinkDevice> xlinkDevices){
        StringBuffer buffer = new StringBuffer("(");
        int j = 0;
        for (int i = 0; i < xlinkDevices.size(); i++) {
            XlinkDevice device = xlinkDevices.get(i);
            if(device==null)
                continue;
            buffer.append(j==0? quote(device.getDeviceId()):","+quote(device.getDeviceId()));
            j++;
        }
        buffer.append(")");
        // Six values follow the six placeholders in order: userid, the three alert names for the
        // IN test, then message_notice and the MT text 2.
        int number = DataSupport
                .where("userid = ? and (alertName in(?, ?, ?) or (alertName = ? and MT = ?)) and isRead = 0 and deviceId in " + buffer.toString() +"", userid, "gcm notification", "deviceonline", "deviceoffline",
                        "message_notice","2")
                .count(DataDevice.class);
        return number;
    }

    /**
     * Unread count using the same online/offline filter as getDeviceOnlineState: the SubDevOffline
     * prefix range, or alertName deviceonline or deviceoffline. It runs synchronously and is not
     * grouped.
     */
    public int getDeviceOnlineStateCount(String userid, List<XlinkDevice> xlinkDevices) {
        StringBuffer buffer = new StringBuffer("(");
        int j = 0;
        for (int i = 0; i < xlinkDevices.size(); i++) {
            XlinkDevice device = xlinkDevices.get(i);
            if(device==null)
                continue;
            buffer.append(j==0? quote(device.getDeviceId()):","+quote(device.getDeviceId()));
            j++;
        }
        buffer.append(")");
        int number = DataSupport
                .where("userid = ? and ((bodyLocKey >= 'SubDevOffline' and bodyLocKey < 'SubDevOfflinf') or alertName = ? or alertName = ?) and isRead=0 and deviceId in " + buffer.toString() +"", userid, "deviceonline", "deviceoffline")
                .count(DataDevice.class);
        return number;
    }


    /**
     * Counts unread LOW_POWER rows of the listed devices with LIKE 'LOW_POWER%', which under
     * SQLite's default ignores ASCII case. The getDeviceAlarmLowPower list queries use an exact
     * range comparison instead.
     */
    public int getDeviceAlarmLowPowerCount(String userid,List<XlinkDevice> xlinkDevices){
        StringBuffer buffer = new StringBuffer("(");
        int j = 0;
        for (int i = 0; i < xlinkDevices.size(); i++) {
            if(xlinkDevices.get(i)==null)
                continue;
            buffer.append(j==0? quote(xlinkDevices.get(i).getDeviceId()):","+quote(xlinkDevices.get(i).getDeviceId()));
            j++;
        }
        buffer.append(")");
        int number = DataSupport
                .where("userid = ? and bodyLocKey like 'LOW_POWER%' and isRead=0 and deviceId in " + buffer.toString() +"", userid)
                .count(DataDevice.class);
        return number;
    }

    /**
     * Lists LOW_POWER rows of the listed devices newer than createDate, with no alertName
     * condition. The range from 'LOW_POWER' up to 'LOW_POWES' matches keys starting with
     * LOW_POWER, because S follows R; for example, LOW_POWER_12 falls inside.
     */
    public Runnable getDeviceAlarmLowPower(final String userid,final String createDate,final List<XlinkDevice> xlinkDevices, final int pageCount, final int pageId, final FindMultiCallback findMultiCallback){
        Runnable mRunnable = new Runnable() {
            @Override
            public void run() {
                StringBuffer buffer = new StringBuffer("(");
                int j = 0;
                for (int i = 0; i < xlinkDevices.size(); i++) {
                    if(xlinkDevices.get(i)==null)
                        continue;
                    buffer.append(j==0? quote(xlinkDevices.get(i).getDeviceId()):","+quote(xlinkDevices.get(i).getDeviceId()));
                    j++;
                }
                buffer.append(")");
                List<DataDevice> list = DataSupport
                        .where("userid = ? and createDate > ? and bodyLocKey >= 'LOW_POWER' and bodyLocKey < 'LOW_POWES' and deviceId in " + buffer.toString() +" group by messageID", userid,createDate)
                        .limit(pageCount)
                        .offset(pageId)
                        .order("createDate desc")
                        .find(DataDevice.class);
                findMultiCallback.onFinish(list);
            }
        };
        SingleThreadUtils.getIntance().execFrist(mRunnable);
        return mRunnable;
    }


    /**
     * Older-than form: createDate after pageId becomes createDate < ?, placed after the IN list so
     * its value is bound second, after userid.
     */
    public Runnable getDeviceAlarmLowPower(final String userid,final List<XlinkDevice> xlinkDevices, final int pageCount, final int pageId,final String createDate, final FindMultiCallback findMultiCallback){
        Runnable mRunnable = new Runnable() {
            @Override
            public void run() {
                StringBuffer buffer = new StringBuffer("(");
                int j = 0;
                for (int i = 0; i < xlinkDevices.size(); i++) {
                    if(xlinkDevices.get(i)==null)
                        continue;
                    buffer.append(j==0? quote(xlinkDevices.get(i).getDeviceId()):","+quote(xlinkDevices.get(i).getDeviceId()));
                    j++;
                }
                buffer.append(")");
                List<DataDevice> list = DataSupport
                        .where("userid = ? and bodyLocKey >= 'LOW_POWER' and bodyLocKey < 'LOW_POWES' and deviceId in " + buffer.toString() +" and createDate < ? group by messageID", userid,createDate)
                        .limit(pageCount)
                        .offset(pageId)
                        .order("createDate desc")
                        .find(DataDevice.class);
                findMultiCallback.onFinish(list);
            }
        };
        SingleThreadUtils.getIntance().execFrist(mRunnable);
        return mRunnable;
    }
    /**
     * First-page form of the low-power list, with no date bound.
     */
    public Runnable getDeviceAlarmLowPower(final String userid,final List<XlinkDevice> xlinkDevices, final int pageCount, final int pageId, final FindMultiCallback findMultiCallback){
        Runnable mRunnable = new Runnable() {
            @Override
            public void run() {
                StringBuffer buffer = new StringBuffer("(");
                int j = 0;
                for (int i = 0; i < xlinkDevices.size(); i++) {
                    if(xlinkDevices.get(i)==null)
                        continue;
                    buffer.append(j==0? quote(xlinkDevices.get(i).getDeviceId()):","+quote(xlinkDevices.get(i).getDeviceId()));
                    j++;
                }
                buffer.append(")");
                List<DataDevice> list = DataSupport
                        .where("userid = ? and bodyLocKey >= 'LOW_POWER' and bodyLocKey < 'LOW_POWES' and deviceId in " + buffer.toString() +" group by messageID", userid)
                        .limit(pageCount)
                        .offset(pageId)
                        .order("createDate desc")
                        .find(DataDevice.class);
                findMultiCallback.onFinish(list);
            }
        };
        SingleThreadUtils.getIntance().execFrist(mRunnable);
        return mRunnable;
    }


    /**
     * Unread count of message_notice rows with one MT value for the listed devices. It is the
     * synchronous, ungrouped companion to getDevicesMessageDiary, and mt is bound as its decimal
     * text.
     */
    public int getDevicesMessageDiaryCount(String userid,List<XlinkDevice> devices, int mt){
        StringBuffer buffer = new StringBuffer("(");
        int j = 0;
        for (int i = 0; i < devices.size(); i++) {
            XlinkDevice device = devices.get(i);
            if(device==null)
                continue;
            buffer.append(j==0? quote(device.getDeviceId()):","+quote(device.getDeviceId()));
            j++;
        }
        buffer.append(")");
        int number = DataSupport
                .where("userid = ? and alertName = ? and MT = ? and isRead = 0 and deviceId in " + buffer.toString() +"", userid, "message_notice", mt+"")
                .count(DataDevice.class);
        return number;
    }


    /**
     * Synchronously fetches one sub-device's newest row by createDate that has HY set, with no
     * userid filter.
     */
    public DataDevice getAirDiary(String devId,String mac) {
        List<DataDevice> dataDevices = DataSupport.where("deviceId = ? and subMac = ? and HY NOT NULL",devId,mac).limit(1).offset(0).order("createDate desc").find(DataDevice.class);
        // When nothing matches, it returns a fresh DataDevice instead of null, so callers must
        // inspect its fields rather than test for null.
        if (dataDevices.size()>0)
            return dataDevices.get(0);
        return new DataDevice();
    }
}
