/*
 * Fixed protocol values for talking to the server and devices: the server host and port, client-id
 * string templates, and integer codes for message source, destination, info type, data type,
 * action and backend result. Nothing is computed. The values are grouped in static nested classes,
 * so callers write forms such as HmConstant.HM_ACTION.CONTROL.
 */
package com.calrezo.hwnbiot.modle;

/**
 * Holds only constants. The host is a literal IP string and the port an int, so pointing at
 * another server means editing these two fields and rebuilding.
 */
public class HmConstant {


    public static final String host="203.0.113.10";

    public static final int port=1883;


    /**
     * Each template holds the literal placeholder {clientId}, which callers must replace with a
     * real id, followed by a one-letter suffix from A to G. Suffixes D to G have no stated meaning
     * here.
     */
    public static class HM_CLIENID {
        public final static String CLIENID_A="{clientId}/A";//非加密
        public final static String CLIENID_B="{clientId}/B";//本地设备端加密
        public final static String CLIENID_C="{clientId}/C";//服务器+设备端加密
        public final static String CLIENID_D="{clientId}/D";
        public final static String CLIENID_E="{clientId}/E";
        public final static String CLIENID_F="{clientId}/F";
        public final static String CLIENID_G="{clientId}/G";
    }

    /**
     * 源ID
     */
    public static class HM_SOURCE_ID {
        /**
         * Hex literals: 0x3022 is 12322 and 0x3021 is 12321 in decimal, the values a decimal log
         * will show.
         */
        public static final int SOURCE_APP_BACK = 0x3022;
        public static final int SOURCE_APP_SEND= 0x3021;
        public static final int SOURCE_APP_UDP= 0xFF33;
        public static final int SOURCE_DEVICE_BACK= 0xFF32;
        /**
         * 设备主动发送
         */
        public static final int SOURCE_DEVICE_SEND= 0x4000;
    }



    public static class HM_DESTINATION_ID {
        /**
         * 0xffff is the largest 16-bit value, and it equals HM_RC.APP_SEND, so the two cannot be
         * told apart by value alone.
         */
        public static final int DESTINATION_ALL = 0xffff;
        public static final int DESTINATION_APP = 0xFFF1;
        public static final int DESTINATION_DEVICE = 0xFFF2;
    }

    public static class HM_INFO_TYPE {
        /**
         * Written in hex: TYPE_DATA prints as 12288 and TYPE_REPORT as 20480 when logged as
         * decimal ints.
         */
        public static final int TYPE_DATA=0x3000;
        public static final int TYPE_REPORT=0x5000;
    }

    public static class HM_DATA_TYPE {
        /**
         * Data-type codes form a consecutive run from 51 to 57 with no duplicates, so a new one
         * would take 58 to stay unique.
         */
        public static final int ACTION = 51;	//action
        public static final int PASS = 52;			//pass
        public static final int POINT = 53;			//point
        public static final int RESULT = 54;			//result
        public static final int ENCRYPT_TYPE=55;
        public static final int LIST=56;
        public static final int TIESTAMP=57;
    }
    /**
     *  给设备发的指令根据id分了不同 需要查看协议

     */
    public static class HM_ACTION {
        /** 返回 1 都可以理解**/
        public static final int CONTROL=1;
        /** 返回 2 都可以理解**/
        public static final int CONTROL_ACK=2;

        /** 返回 3 都可以理解**/
        public static final int REPORT=3;

        /** 返回 4 都可以理解**/
        public static final int EVENT=4;


        /** 返回 5 都可以理解**/
        public static final int ALARM=5;


        /** 发给设备的故障查询 都可以理解**/
        public static final int FAULT=6;


        /** 设备方强制发请求给APP 需要查看协议**/
        public static final int COERCION_OTA=7;

        /** 设备方主动发请求给APP 需要查看协议**/
        public static final int COERCION_OTA_ACK=8;


        /** OTA升级 需要查看协议
         *  服务器向终端设备发送OTA批次信息**/
        public static final int OTA=9;

        /** OTA升级 需要查看协议**/
        public static final int OTA_ACK=10;


        /** 读取公钥（这里真是设备id）00 **/
        public static final int SENDKEY=11;

        /** 读取公钥返回（这里真是设备id） **/
        public static final int SENDLIST=12;


        /** 获取设备id 00 **/
        public static final int GETDEVICEID=13;

        /** 获取设备id 00 **/
        public static final int GETDEVICEID_ACK=14;


        /** 获取时间 00 **/
        public static final int GETTIME=15;

        /** 获取时间 00 **/
        public static final int GETTIME_ACK=16;

        /** 获取情景模式 00 **/
        public static final int SCEN=17;

        /** 获取情景模式 00 **/
        public static final int SCENE_ACK=18;


        /**
         * As with CONTROL and CONTROL_ACK and each pair from 7 through 20, the acknowledgement
         * code is the request code plus one.
         */
        public static final int LINKAGE=19;
        public static final int LINKAGE_ACK=20;

        /** 子设备上线（子设备在后台注册） 需要查看协议**/
        public static final int SUB_ONLINE=21;

        /**
         * 0x21 is 33 in decimal, not 21, so it does not collide with SUB_ONLINE despite the
         * similar-looking literal.
         */
        public static final int DISCONNET=0x21;
    }

    /** 后台用到的 **/
    public static class HM_RC {
        /** 数据格式错误 **/
        public static final int UNKNOWN_ERROR=0;
        /** 发送成功 **/
        public static final int SUCCESS=1;
        /** 参数错误 **/
        public static final int PARAMETER_ERROR=3;
        /** 解密错误 **/
        public static final int DECRYPTION_FAILURE=4;

        /** 认证未通过 **/
        public static final int THE_OID_DOES_NOT_EXIST=-3;
        /** 向指定设备转发的设备未注册 **/
        public static final int CID_DOES_NOT_EXIST=-4;

        /** 服务器向服务器发 但是 pl不存在 **/
        public static final int PL_CANNOT_BE_EMPTY=-5;
        /** 服务器向设备发 但是 teid不存在 **/
        public static final int TEID_CANNOT_BE_EMPTY=-6;

        /** 初始ID **/
        public static final int APP_SEND=0xffff;

        /** 通断气报警后 开阀前的延时 **/
        public static final int WIFI_GAS_PREHEATING=10000;


    }
}
