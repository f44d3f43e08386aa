package com.calrezo.baselibrary.smartlinkutils;

import android.content.Context;

public class SmartlinkFactory {

    /**
     * 根据芯片类型，获取AP模式下的配网对象
     * @param callback 配网回调
     * @param icType 芯片类型
     * @return 配网对象
     */
    public static Smartlink getApSmartlink(Context context, int icType, ConfigCallback callback) {
        // Both branches return GatewayApSmartlink, so every icType, including 770, gets the same
        // AP-mode object.
        switch (icType){
            case 770:
                return new GatewayApSmartlink(context, callback);
            default:
                return new GatewayApSmartlink(context, callback);
        }
    }

    /**
     * 根据芯片类型，获取特定的配网对象
     * @param callback 配网回调
     * @param icType 芯片类型
     * @return 配网对象
     */
    public static Smartlink getSmartlink(Context context, int icType, ConfigCallback callback) {
        // 100 and 1044 map to Esptouch, and 1042 and 1043 to Manipulator; 770 and any unlisted
        // type fall back to LTSmartlink, so this never returns null.
        switch (icType){
            case 100:
            case 1044:
                return new EsptouchSmartlink(context, callback);
            case 1042:
            case 1043:
                return new ManipulatorSmartlink(context, callback);
            case 770:
                return new LTSmartlink(context, callback);
            default:
                return new LTSmartlink(context, callback);
        }
    }

    /**
     * 根据连接方式和芯片类型，获取特定的配网对象
     * @param callback 配网回调
     * @param isApMode 是否为Ap模式
     * @param icType 芯片类型
     * @return 配网对象
     */
    public static Smartlink getSmartlink(Context context, int icType, ConfigCallback callback, boolean isApMode){
        // Only the mode flag chooses the branch; icType is passed on unchanged.
        if(isApMode)
            return getApSmartlink(context, icType, callback);
        else
            return getSmartlink(context, icType, callback);
    }
}
