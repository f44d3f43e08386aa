package scratch;

import android.content.ContentValues;
import android.database.Cursor;

import com.calrezo.baselibrary.manage.DiaryManage;
import com.calrezo.baselibrary.mode.DataDevice;
import com.calrezo.baselibrary.mode.MemberMessage;
import com.calrezo.baselibrary.mode.RoomDevice;
import com.calrezo.baselibrary.mode.XlinkDevice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.RobolectricTestRunner;

import java.util.*;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class ScratchModelsTest {
    @Test
    public void all() throws Exception {
        for (int i = 0; i < 3; i++) {
            DataDevice d = new DataDevice();
            d.setDate(new Date(1000L * (i + 1)));
            d.setYear("2024"); d.setMonth("1"); d.setDay("" + i); d.setHH("10"); d.setTP("2" + i);
            d.setET(i);
            assertTrue(d.save());
        }
        ContentValues v = new ContentValues();
        v.put("userid", "7"); v.put("deviceId", "11"); v.put("subMac", "Z1"); v.put("alertValue", "{}"); v.put("messageID", "m");
        assertEquals(3, DataSupport.updateAll(DataDevice.class, v));
        final List<Object> got = new ArrayList<>();
        DiaryManage.getInstance().getSubDeviceAllDiary("7", "11", "Z1", 10, 0, "99999", new org.litepal.crud.callback.FindMultiCallback() {
            public <T> void onFinish(List<T> t) { got.addAll(t); }
        }).run();
        System.out.println("GOT " + got.size());
        XlinkDevice x = new XlinkDevice(); x.setDeviceId(11);
        System.out.println("COUNT " + DiaryManage.getInstance().getDeviceAlarmDiaryNoOffLineCount("7", Arrays.asList(x)));
        Cursor c = DataSupport.findBySQL("select year, month, day, HH, HY as hy, TP as tp, date from datadevice where date >= ?", "0");
        System.out.println("CURSOR " + c.getCount());
        System.out.println("MIN " + DataSupport.where("userid = ?", "7").min(DataDevice.class, "date", String.class));
        System.out.println("MAXET " + DataSupport.where("userid = ? and ET < 2147483647", "7").max(DataDevice.class, "ET", Integer.class));
        MemberMessage m = new MemberMessage("hi", 5, "t", new Date(), 1, 4, false, 1, 7);
        assertTrue(m.save());
        ContentValues r = new ContentValues(); r.put("is_read", 1);
        System.out.println("READ " + DataSupport.updateAll(MemberMessage.class, r, "user_id=? and (from=? or to=?)", "7", "4", "4"));
        List<MemberMessage> ms = DataSupport.where("user_id=? and (from=? or to=?)", "7", "4", "4").order("create_date desc").find(MemberMessage.class);
        System.out.println("MSG " + ms.size() + " " + ms.get(0).getFrom());
        RoomDevice rd = new RoomDevice("r", "d", "s"); rd.setObjectId("o1");
        assertTrue(rd.saveOrUpdate("objectId = ?", "o1"));
        System.out.println("RD " + DataSupport.where("objectId = ?", "o1").find(RoomDevice.class).get(0).getRoom_id());
        assertEquals(1, DataSupport.deleteAll(RoomDevice.class, "objectId = ?", "o1"));
    }
}
