package com.calrezo.baselibrary.enumbase;

/**
 * @ClassName MessageType
 * @Description 消息类型的枚举

 *      MESSAGE_TYPE_POIN_NOTIC = 1; // Poin 通知
 *      MESSAGE_TYPE_POIN_ALARM = 2; // Poin 报警
 *      MESSAGE_TYPE_ADMIN_PUSH = 3; // Admin 推送
 *      MESSAGE_TYPE_VENDOR_PUSH = 4; // Vendor 推送
 *      MESSAGE_TYPE_DEVICE_INFO = 5; // 设備資訊通知
 *      MESSAGE_TYPE_SUBSCRIBE_INFO = 6; // 訂閱設備推播
 *      MESSAGE_TYPE_DEVICE_ONLINE_NOTIC = 7; // 設備在線狀态通知
 *      MESSAGE_TYPE_DEVICE_ONLINE_ALARM = 8; // 設備离線狀态警告
 *      MESSAGE_TYPE_HOME_INFO = 9; // 主页信息變更通知
 */

public enum MessageType {

    POIN_NOTIC(1),
    POIN_ALARM(2),
    ADMIN_PUSH(3),
    VENDOR_PUSH(4),
    DEVICE_INFO(5),
    SUBSCRIBE_INFO(6),
    DEVICE_ONLINE_NOTIC(7),
    DEVICE_ONLINE_ALARM(8),
    HOME_INFO(9);

    /**
     * The message code starts at 1, so it differs from ordinal(). POIN_NOTIC has ordinal 0 but
     * value 1, so use getValue when matching codes.
     */
    int value;

    MessageType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

}
