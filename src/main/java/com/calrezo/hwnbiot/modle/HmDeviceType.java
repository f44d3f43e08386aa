/*
 * Maps numeric product codes to named device kinds, split into a Zigbee group with one-byte codes
 * and a Wi-Fi group whose codes reach two bytes. Each constant stores its code, and getValue
 * returns it. getHmDeviceType goes the other way, using a switch over the same codes. When a
 * constant is added, its code has to be added to that switch by hand as well, or lookups of it
 * fall to the default.
 */
package com.calrezo.hwnbiot.modle;

public enum  HmDeviceType {

    /******************************zigbee设备***********************************/
    DEVICE_ZIGBEE_RGB(0x01),
    DEVICE_ZIGBEE_ONE_ONOFF(0x02),
    DEVICE_ZIGBEE_TWO_ONOFF(0x03),
    DEVICE_ZIGBEE_THREE_ONOFF(0x04),
    DEVICE_ZIGBEE_RC(0x05),
    DEVICE_ZIGBEE_RELAY(0x06),
    DEVICE_ZIGBEE_DIMIMMER_SWITCH(0x07),
    DEVICE_ZIGBEE_LAMP_HOLDER(0x08),
    DEVICE_ZIGBEE_SITUATION_SWITCH(0x09),
    DEVICE_ZIGBEE_FOUR_LIGHT(0x0A),
    DEVICE_ZIGBEE_COLOR_TEMP(0x0B),
    DEVICE_ZIGBEE_DOORS(0x11),
    DEVICE_ZIGBEE_WATER(0x12),
    DEVICE_ZIGBEE_PIR(0x13),
    DEVICE_ZIGBEE_SMOKE(0x14),
    DEVICE_ZIGBEE_THP(0x15),
    DEVICE_ZIGBEE_GAS(0x16),
    DEVICE_ZIGBEE_SOUND_AND_LIGHT_ALARM(0x17),
    DEVICE_ZIGBEE_CO(0x18),
    DEVICE_ZIGBEE_ILLUMINANCE(0x19),
    DEVICE_ZIGBEE_AIR(0x1A),
    DEVICE_ZIGBEE_THERMOSTAT(0x1B),
    DEVICE_ZIGBEE_SHOCK(0x1C),
    
    //SOS
    DEVICE_ZIGBEE_SOS(0x31),
    //SW
    DEVICE_ZIGBEE_SW(0x32),
    
    DEVICE_ZIGBEE_PLUGIN(0x43),   
    DEVICE_ZIGBEE_METRTING_PLUGIN(0x44),
    DEVICE_ZIGBEE_CURTAIN_CONTROLLER(0x45),
    DEVICE_ZIGBEE_INTELLIGENT_DOOR_LOCK(0x46),  //智能门锁

    /******************************wifi设备***********************************/
    DEVICE_WIFI_RC(0x64),//中央空调控制器
    /**
     * Codes from here on exceed 0xFF (0x0301 is 769), so anything carrying them needs at least two
     * bytes; 0x64 just above still fits in one.
     */
    DEVICE_WIFI_GATEWAY(0x0301),//智能网关1
    DEVICE_WIFI_GATEWAY_HS1GW_NEW(0x0302),
    DEVICE_WIFI_GATEWAY_HS2GW(0x0303),
    DEVICE_WIFI_PLUGIN(0x0411),//WIFI智能插座
    DEVICE_WIFI_METRTING_PLUGIN(0x0412),//WIFI智能插座(带电量统计)
    DEVICE_WIFI_AIR(0x0413),//WIFI空气检测盒
    DEVICE_WIFI_GAS(0x0414),//WIFI可燃气体检测盒

    DEVICE_WIFI_IPC(0x0801);//摄像机摄像机模块

    /**
     * Package-private and not final, so code in this package can reassign a constant's code;
     * getValue is the public read path.
     */
    int value;

    HmDeviceType(int value) {
        this.value = value;
    }

    /**
     * An instance method, so it must be called on some existing constant, though which constant is
     * used has no effect on the result. Lookup is a direct switch on the code; for example, 0x13
     * returns DEVICE_ZIGBEE_PIR.
     */
    public HmDeviceType getHmDeviceType(int value){
        switch (value){
            case 0x01:
                return DEVICE_ZIGBEE_RGB;
            case 0x02:
                return DEVICE_ZIGBEE_ONE_ONOFF;
            case 0x03:
                return DEVICE_ZIGBEE_TWO_ONOFF;
            case 0x04:
                return DEVICE_ZIGBEE_THREE_ONOFF;
            case 0x05:
                return DEVICE_ZIGBEE_RC;
            case 0x06:
                return DEVICE_ZIGBEE_RELAY;
            case 0x07:
                return DEVICE_ZIGBEE_DIMIMMER_SWITCH;
            case 0x08:
                return DEVICE_ZIGBEE_LAMP_HOLDER;
            case 0x09:
                return DEVICE_ZIGBEE_SITUATION_SWITCH;
            case 0x0A:
                return DEVICE_ZIGBEE_FOUR_LIGHT;
                
            // Case order has no effect in a switch, so 0x32 sitting before 0x0B changes nothing;
            // each code appears exactly once.
            case 0x32:
                return DEVICE_ZIGBEE_SW;
                
            case 0x0B:
                return  DEVICE_ZIGBEE_COLOR_TEMP;
            case 0x11:
                return  DEVICE_ZIGBEE_DOORS;
            case 0x12:
                return  DEVICE_ZIGBEE_WATER;
            case 0x13:
                return  DEVICE_ZIGBEE_PIR;
            case 0x14:
                return  DEVICE_ZIGBEE_SMOKE;
            case 0x15:
                return  DEVICE_ZIGBEE_THP;
            case 0x16:
                return  DEVICE_ZIGBEE_GAS;
            case 0x17:
                return DEVICE_ZIGBEE_SOUND_AND_LIGHT_ALARM;
            case 0x18:
                return  DEVICE_ZIGBEE_CO;
            case 0x19:
                return  DEVICE_ZIGBEE_ILLUMINANCE;
            case 0x1A:
                return  DEVICE_ZIGBEE_AIR;
            case 0x1B:
                return DEVICE_ZIGBEE_THERMOSTAT;
            case 0x1C:
                return DEVICE_ZIGBEE_SHOCK;    
            case 0x31:
                return  DEVICE_ZIGBEE_SOS;
            case 0x43:
                return  DEVICE_ZIGBEE_PLUGIN;
            case 0x44:
                return   DEVICE_ZIGBEE_METRTING_PLUGIN;
            case 0x45:
                return   DEVICE_ZIGBEE_CURTAIN_CONTROLLER;
            case 0x46:
                return DEVICE_ZIGBEE_INTELLIGENT_DOOR_LOCK;
            case 0x64:
                return  DEVICE_WIFI_RC;
            case 0x0301:
                return  DEVICE_WIFI_GATEWAY;
            case 0x0302:
                return  DEVICE_WIFI_GATEWAY_HS1GW_NEW;
            case 0x0303:
                return  DEVICE_WIFI_GATEWAY_HS2GW;
            case 0x0411:
                return  DEVICE_WIFI_PLUGIN;
            case 0x0412:
                return  DEVICE_WIFI_METRTING_PLUGIN;
            case 0x0413:
                return  DEVICE_WIFI_AIR;
            case 0x0414:
                return DEVICE_WIFI_GAS;
            case 0x0801:
                return  DEVICE_WIFI_IPC;
            // Any code not listed, such as 0x20 or a negative number, falls through to
            // DEVICE_WIFI_AIR. The result alone therefore cannot tell an unknown code from 0x0413.
            default:
                return DEVICE_WIFI_AIR;
        }
    }

    /**
     * Returns the code passed to the constant's constructor; for example,
     * DEVICE_WIFI_METRTING_PLUGIN returns 0x0412.
     */
    public int getValue() {
        return value;
    }
}
