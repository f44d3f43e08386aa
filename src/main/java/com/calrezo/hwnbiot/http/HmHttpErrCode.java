/*
 * Turns seven server error codes into messages read from the application's string resources.
 * errCodeToString switches on private constants declared below and maps every other number to the
 * generic OTHER_ER string.
 */
package com.calrezo.hwnbiot.http;

import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.R;

public class HmHttpErrCode {


    /**
     * Each lookup goes through BaseApplication.getMyApplication().obtainString, so it depends on
     * that application object being set up. For example 434675 returns the
     * Err_Shortage_of_Sms_Push text, while 434676 has no case and returns OTHER_ER.
     */
    public static String errCodeToString(int errCode) {
        String mString = "";
        switch (errCode) {
            // Case labels use the private compile-time constants declared after this method. Their
            // values 434673 to 434675, 434701, 434702, 434709 and 434710 leave gaps, so
            // neighbouring numbers such as 434703 fall through to default.
            case Err_Shortage_of_Phone_Push:
                mString = BaseApplication.getMyApplication().obtainString(R.string.Err_Shortage_of_Phone_Push);
                break;
            case Err_Shortage_of_Mailbox_delivery:
                mString = BaseApplication.getMyApplication().obtainString(R.string.Err_Shortage_of_Mailbox_delivery);
                break;
            case Err_Shortage_of_Sms_Push:
                mString = BaseApplication.getMyApplication().obtainString(R.string.Err_Shortage_of_Sms_Push);
                break;
            case Err_Payment_information_does_not_exist:
                mString = BaseApplication.getMyApplication().obtainString(R.string.Err_Payment_information_does_not_exist);
                break;
            case Err_User_order_information_does_not_exist:
                mString = BaseApplication.getMyApplication().obtainString(R.string.Err_User_order_information_does_not_exist);
                break;
            case Err_User_order_information_already_exists:
                mString = BaseApplication.getMyApplication().obtainString(R.string.Err_User_order_information_already_exists);
                break;
            case Err_Large_customer_orders_do_not_exist:
                mString = BaseApplication.getMyApplication().obtainString(R.string.Err_Large_customer_orders_do_not_exist);
                break;
            // Reached for every unmapped code, so the empty initial value of mString is never what
            // gets returned.
            default:
                mString = BaseApplication.getMyApplication().obtainString(R.string.OTHER_ER);
                break;
        }
        return mString;
    }


    /**
     * 推送电话个数不足，请充值
     */
    private static final int Err_Shortage_of_Phone_Push = 434673;

    /**
     * 邮件推送个数不足请充值
     */
    private static final int Err_Shortage_of_Mailbox_delivery = 434674;

    /**
     * 短信推送个数不足请充值
     */
    private static final int Err_Shortage_of_Sms_Push = 434675;

    /**
     * 支付信息错误
     */
    private static final int Err_Payment_information_does_not_exist = 434701;

    /**
     * 用户订单信息不存在
     */
    private static final int Err_User_order_information_does_not_exist = 434702;

    /**
     * 用户订单信息已存在
     */
    private static final int Err_User_order_information_already_exists = 434709;

    /**
     * 该大客户没有时间序列服务购买订单信息
     */
    private static final int Err_Large_customer_orders_do_not_exist = 434710;


}
