/*
 * Named integer results that the backend puts in the code field of its JSON replies. JsonConvert
 * switches on every ERROR_ value here and throws IllegalStateException carrying only the server's
 * msg, while codes not listed are logged and thrown with the number prefixed to the message.
 */
package com.calrezo.hwnbiot.http;

/**
 * Holds only static final ints. The error codes form an unbroken run of 37 values from 434626 to
 * 434662, so a newly added code also needs its own case in JsonConvert's switch, or it takes the
 * logging default branch there. HmHttpErrCode's lookup covers none of these and returns its
 * generic OTHER_ER text for them.
 */
public class HmHttpConstant {
    /**
     * 请求正确
     **/
    public static final int SUCCESS = 200;

    /**
     * token失效
     **/
    public static final int ERROR_434626 = 434626;
    /**
     * 认证失败
     **/
    public static final int ERROR_434627 = 434627;
    /**
     * 服务器内部错误
     **/
    public static final int ERROR_434628 = 434628;
    /**
     * 用户参数错误
     **/
    public static final int ERROR_434629 = 434629;
    /**
     * 记住密码与邮箱传递
     **/
    public static final int ERROR_434630 = 434630;
    /**
     * 判断验证码
     **/
    public static final int ERROR_434631 = 434631;
    /**
     * 再次输入密码不一致
     **/
    public static final int ERROR_434632 = 434632;
    /**
     * 用户名或密码不正确
     **/
    public static final int ERROR_434633 = 434633;
    /**
     * 邮箱已注册
     **/
    public static final int ERROR_434634 = 434634;
    /**
     * 手机号已注册
     **/
    public static final int ERROR_434635 = 434635;
    /**
     * 无此验证码
     **/
    public static final int ERROR_434636 = 434636;
    /**
     * 验证码失效，请重试
     **/
    public static final int ERROR_434637 = 434637;
    /**
     * 语言代码失败
     **/
    public static final int ERROR_434638 = 434638;
    /**
     * 无此用户
     **/
    public static final int ERROR_434639 = 434639;
    /**
     * 产品id不存在
     **/
    public static final int ERROR_434640 = 434640;
    /**
     * 产品key不存在
     **/
    public static final int ERROR_434641 = 434641;
    /**
     * 设备mac不存在
     **/
    public static final int ERROR_434642 = 434642;
    /**
     * 设备mac已存在
     **/
    public static final int ERROR_434643 = 434643;
    /**
     * oid参数错误
     **/
    public static final int ERROR_434644 = 434644;
    /**
     * 产品没有设备
     **/
    public static final int ERROR_434645 = 434645;
    /**
     * 密码错误
     **/
    public static final int ERROR_434646 = 434646;
    /**
     * 产品key已存在
     **/
    public static final int ERROR_434647 = 434647;
    /**
     * productkey无记录
     **/
    public static final int ERROR_434648 = 434648;
    /**
     * 设备获取不到数据
     **/
    public static final int ERROR_434649 = 434649;
    /**
     * 设备记录都有数据
     **/
    public static final int ERROR_434650 = 434650;
    /**
     * 主产品key错误
     **/
    public static final int ERROR_434651 = 434651;
    /**
     * 子产品key错误
     **/
    public static final int ERROR_434652 = 434652;
    /**
     * 图标已存在，需要重命名
     **/
    public static final int ERROR_434653 = 434653;
    /**
     * 没有此参数
     **/
    public static final int ERROR_434654 = 434654;
    /**
     * 网关设备错误
     **/
    public static final int ERROR_434655 = 434655;
    /**
     * 已经存在子设备
     **/
    public static final int ERROR_434656 = 434656;
    /**
     * 子设备mac不存在
     **/
    public static final int ERROR_434657 = 434657;
    /**
     * 网关设备记录不存在
     **/
    public static final int ERROR_434658 = 434658;
    /**
     * 网关产品记录不存在
     **/
    public static final int ERROR_434659 = 434659;
    /**
     * 子设备表添加该产品的记录
     **/
    public static final int ERROR_434660 = 434660;
    /**
     * 没有绑定网关设备
     **/
    public static final int ERROR_434661 = 434661;
    /**
     * 不需要解绑的设备
     **/
    public static final int ERROR_434662 = 434662;

}
