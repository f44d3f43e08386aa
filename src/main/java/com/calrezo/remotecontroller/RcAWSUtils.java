/*
 * Builds the sub-device report for a gateway device as one JSON string and uploads it. The "g"
 * object describes the gateway itself: its software version, MAC, name, and a fixed capability
 * block. The "d" object maps each remote-controller sub-device's object id to its own descriptor.
 * setRCSubAws only builds the string; upDataRCSubAws builds it and hands it to
 * HttpManage.setSubDevice.
 */
package com.calrezo.remotecontroller;

import android.content.Context;

import com.calrezo.baselibrary.http.HttpManage;
import com.calrezo.baselibrary.mode.AWS.AWSDbean;
import com.calrezo.baselibrary.mode.AWS.AWSGbean;
import com.calrezo.baselibrary.mode.XlinkDevice;
import com.calrezo.baselibrary.utils.Convert;
import com.calrezo.remotecontroller.modle.RcDevice;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RcAWSUtils {
    private static final String AWS_G = "g";
    private static final String AWS_D = "d";
    private static final String AWS_MAC = "mac";
    private static final String AWS_JSON = "json";
    private static final int AWSG_VERSION = 1;
    private static final String AWSD_VERSION = "1.0";


    /**
     * Returns a string of the form {"g":{...},"d":{...}}. An empty or all-skipped list still gives
     * an empty "d" object. Any JSONException makes the whole result the empty string.
     */
    public static String setRCSubAws(ArrayList<RcDevice> rcDeviceList, XlinkDevice device) {
        try {
            JSONObject jo = new JSONObject();
            AWSGbean AWSObject = new AWSGbean();
            // Prepending "" turns the numeric software version into the string the bean's V field
            // takes.
            AWSObject.setV("" + device.getSoftwareVer());
            AWSObject.setM(device.getDeviceMac());
            AWSObject.setN(device.getDeviceName());
            AWSGbean.CBean gBeanC = new AWSGbean.CBean();
            AWSGbean.CBean.AvsBean avs = new AWSGbean.CBean.AvsBean();
            avs.setD(AWS_MAC);
            avs.setP(AWS_JSON);
            avs.setV(AWSG_VERSION);
            gBeanC.setAvs(avs);
            AWSObject.setC(gBeanC);
            // The bean is serialized with Convert.toJson and parsed back into a JSONObject, so "g"
            // nests as a JSON object rather than as a quoted string.
            String gJSON = Convert.toJson(AWSObject);
            jo.put(AWS_G, new JSONObject(gJSON));
            JSONObject deviceObject = new JSONObject();
            for (int i = 0; i < rcDeviceList.size(); i++) {
                // Sub-devices whose type is 99 are left out of "d" entirely.
                if (rcDeviceList.get(i).getType() != 99) {
                    AWSDbean AWSObjectD = new AWSDbean();
                    AWSDbean.ExBean exBean = new AWSDbean.ExBean();
                    AWSDbean.CBean dBeanC = new AWSDbean.CBean();
                    List<Integer> avsD = new ArrayList<>();
                    // Every included sub-device gets the same fixed capability list [0, 1].
                    avsD.add(0);
                    avsD.add(1);
                    dBeanC.setAvs(avsD);
                    exBean.setType(rcDeviceList.get(i).getType());
                    AWSObjectD.setC(dBeanC);
                    AWSObjectD.setEx(exBean);
                    AWSObjectD.setM(rcDeviceList.get(i).getObjectId());
                    AWSObjectD.setN(rcDeviceList.get(i).getName());
                    AWSObjectD.setV(AWSD_VERSION);
                    String aws = Convert.toJson(AWSObjectD);
                    JSONObject obj = new JSONObject(aws);
                    // Entries are keyed by object id, so a later device with a duplicate id
                    // replaces the earlier one.
                    deviceObject.put(rcDeviceList.get(i).getObjectId(), obj);
                }

            }
            jo.put(AWS_D, deviceObject);
            return jo.toString();
        } catch (JSONException e) {
            return "";
        }
    }

    /**
     * The product and device ids come from the gateway device. If building the JSON failed, the
     * empty string is what gets sent.
     */
    public static void upDataRCSubAws(Context context, ArrayList<RcDevice> rcDeviceList, XlinkDevice device, HttpManage.ResultCallback callback) {
        HttpManage.getInstance().setSubDevice(context, device.getProductId(), device.getDeviceId(), setRCSubAws(rcDeviceList, device), callback);
    }
}
