/*
 * Holds the numeric status codes for remote replies and a project identification string. 1 means
 * success, -1 to -10 flag missing or bad registration fields, -701 to -707 cover login, account
 * and key problems, -801 means a busy server and -999 an invalid call.
 */
package com.calrezo.baselibrary.http;

/**
 * @ClassName RemotebleConstant
 * @Description 远端请求响应的常量码
 */

public class RemotebleConstant {

    //通用的错误码
    public static final int SUCCESS = 1;
    /**
     * Each code from -1 to -10 names the field that is missing or rejected.
     */
    public static final int EMAIL_MISSING = -1;
    public static final int EMAIL_ALREADY_REGISTRED = -2;
    public static final int PASSWORD_MISSING_OR_TOO_SHOR = -3;
    public static final int FULL_NAME_MISSING = -4;
    public static final int COMPANY_MISSING = -5;
    public static final int REGION_MISSING = -6;
    public static final int HW1D_MISSING = -7;
    public static final int PROJECT_CODE_MISSING = -8;
    public static final int CUSTOMER_CODE_MISSING = -9;
    public static final int PROJECT_CODE = -10;
    /**
     * The -70x group covers login failures, account state, disallowed calls and key checks.
     */
    public static final int INVALID_LOGIN = -701;
    public static final int ACCOUNT_SUSPENDED = -702;
    public static final int ACCOUNT_EXPIRED = -703;
    public static final int NOT_ALLOWED_FUNCTION_CALL = -704;
    public static final int MYSQL_CONNECTION = -705;
    public static final int PA_KEY_IS_MISSING = -706;
    public static final int PA_KEY_IS_NOT_ALLOWED = -707;
    public static final int SERVER_BUSY = -801;
    public static final int INVALIS_FUNCTION_CALL = -999;

    //项目识别码
    public static final String PROJECT20 = "CALREZO___212___0_HM_";
}
