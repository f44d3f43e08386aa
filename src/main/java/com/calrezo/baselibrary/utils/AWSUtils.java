/*
 * Builds the JSON payload describing a gateway and its Zigbee sub-devices, then uploads it. The
 * payload has two keys. "g" holds the gateway's software version, MAC, name and a fixed capability
 * block. "d" is an object keyed by each sub-device's Zigbee MAC, plus one extra "Security" entry
 * keyed by the gateway's own MAC. setSubAws fills typed beans, serializes each with Convert.toJson
 * and re-parses the text into a JSONObject so it nests as an object rather than a string.
 * upDataSubAws passes that result straight to HttpManage.
 */
package com.calrezo.baselibrary.utils;

import android.content.Context;

import com.calrezo.baselibrary.http.HttpManage;
import com.calrezo.baselibrary.mode.AWS.AWSDbean;
import com.calrezo.baselibrary.mode.AWS.AWSGbean;
import com.calrezo.baselibrary.mode.SubDevice;
import com.calrezo.baselibrary.mode.XlinkDevice;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Zigbee设备组合信息辅助类
 */


public class AWSUtils {

    /**
     * "g" and "d" below are the top-level payload keys; the gateway block version is an int, while
     * each device entry carries the string version AWSD_VERSION.
     */
    private final static String  AWS_MAC = "mac";
    private final static String  AWS_JSON = "json";
    private final static int   AWSG_VERSION = 1;
    private final static String  AWSD_VERSION = "1.0";
    private final static String AWS_G="g";
    private final static String AWS_D="d";

    /**
     * 添加Zigbee子设备AWS信息
     * @param bean 子设备信息集合
     * @param mXlinkDevice 网关
     */

    public static String setSubAws(ArrayList<SubDevice> bean,XlinkDevice mXlinkDevice){

        try {
            JSONObject jsonObject =new JSONObject() ;

            AWSGbean awsGbean =new AWSGbean();
            // Concatenating with "" turns the software version into the string the bean setter
            // takes.
            awsGbean.setV(mXlinkDevice.getSoftwareVer()+"");
            awsGbean.setM(mXlinkDevice.getDeviceMac());
            awsGbean.setN(mXlinkDevice.getDeviceName());
            AWSGbean.CBean cBean =new AWSGbean.CBean();
            AWSGbean.CBean.AvsBean avs =new AWSGbean.CBean.AvsBean();
            avs.setD(AWS_MAC);
            avs.setP(AWS_JSON);
            avs.setV(AWSG_VERSION);
            cBean.setAvs(avs);
            awsGbean.setC(cBean);
            // The bean is serialized and then parsed back so it can be put into jsonObject as a
            // nested JSON object; putting the raw string would embed it as quoted text.
            String wsgGson =Convert.toJson(awsGbean);
            JSONObject gobj =new JSONObject(wsgGson);

            jsonObject.put(AWS_G,gobj);

            JSONObject dobj =new JSONObject();
            // An empty list is allowed: "d" then holds only the security entry added after the
            // loop.
            int size =  bean.size();
            for (int i = 0; i < size; i++) {

                AWSDbean awsDbean =new AWSDbean();
                AWSDbean.ExBean ex =new AWSDbean.ExBean();
                AWSDbean.CBean ccBean =new AWSDbean.CBean();
                ArrayList<Integer> avsList =new ArrayList<>();

                // Device types 1, 12, 32 and 11 get the five-value avs list; every other type gets
                // only 0 and 1.
                if (bean.get(i).getDeviceType()==1||bean.get(i).getDeviceType()==12||
                        bean.get(i).getDeviceType()==32||bean.get(i).getDeviceType()==11){

                    avsList.add(0);
                    avsList.add(1);
                    avsList.add(16);
                    avsList.add(17);
                    avsList.add(18);
                }else {
                    avsList.add(0);
                    avsList.add(1);
                }
                ccBean.setAvs(avsList);
                ex.setType(bean.get(i).getDeviceType());
                awsDbean.setC(ccBean);
                awsDbean.setEx(ex);
                awsDbean.setM(bean.get(i).getZigbeeMac());
                awsDbean.setN(bean.get(i).getDeviceName());
                awsDbean.setV(AWSD_VERSION);

                String wsdGson =Convert.toJson(awsDbean);
                JSONObject dgobj =new JSONObject(wsdGson);

                // Entries are keyed by Zigbee MAC, so two sub-devices with the same MAC leave only
                // the later one.
                dobj.put(bean.get(i).getZigbeeMac(),dgobj);

            }
            // This extra entry describes the gateway itself, with avs 0 and 1 and the name
            // prefixed by "Security ", e.g. "Security Hall".
            AWSDbean security =new AWSDbean();

            AWSDbean.ExBean exBean =new AWSDbean.ExBean();
            AWSDbean.CBean scBean =new AWSDbean.CBean();
            ArrayList<Integer> securityAvs =new ArrayList<>();
            securityAvs.add(0);
            securityAvs.add(1);
            scBean.setAvs(securityAvs);
            exBean.setType(mXlinkDevice.getDeviceType());
            security.setC(scBean);
            security.setEx(exBean);
            security.setM(mXlinkDevice.getDeviceMac());
            security.setN("Security "+mXlinkDevice.getDeviceName());
            security.setV(AWSD_VERSION);

            String  scs = Convert.toJson(security);
            JSONObject sobj =new JSONObject(scs);

            // If the gateway MAC equals a sub-device's Zigbee MAC, this put replaces that
            // sub-device's entry.
            dobj.put(mXlinkDevice.getDeviceMac(),sobj);
            jsonObject.put(AWS_D,dobj);

            return    jsonObject.toString();
        } catch (JSONException e) {
            return "";
        }
    }

    /**
     * 上传子设备AWS信息
     */
    public static void upDataSubAws(Context context, ArrayList<SubDevice> bean, XlinkDevice mXlinkDevice, HttpManage.ResultCallback<String> rdc){

        // The payload is built synchronously here; rdc receives the result of the HTTP call.
        HttpManage.getInstance().setSubDevice(context,mXlinkDevice.getProductId(),mXlinkDevice.getDeviceId(), AWSUtils.setSubAws(bean, mXlinkDevice),rdc);

    }

}
