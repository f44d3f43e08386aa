/*
 * Runs the recharge screen for phone, SMS and email reminder services: it shows each service's
 * remaining count fetched from the server on every resume, lets the user pick a package and then a
 * payment channel in two bottom popups, creates an order on the server and passes the returned
 * data to the Alipay or WeChat SDK. Choices travel between the popups and onClick through view
 * tags rather than fields. Server and SDK callbacks are static nested classes that hold the
 * activity through a WeakReference and post back to the main thread. SDK payment results funnel
 * into onPayResult, which either shows an error tip (notifying the server on a user cancel) or
 * polls the server's order status until it reports paid, then opens the success screen and
 * finishes.
 */
package com.calrezo.smarthome.activity;

import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.calrezo.baselibrary.BaseActivity;
import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.http.XlinkUtils;
import com.calrezo.baselibrary.utils.SmartHomeUtils;
import com.calrezo.hwnbiot.http.Dialogback;
import com.calrezo.hwnbiot.http.HmHttpErrCode;
import com.calrezo.hwnbiot.http.HmHttpManage;
import com.calrezo.smarthome.R;
import com.calrezo.smarthome.listener.WXPayCallback;
import com.calrezo.smarthome.modle.PayResult;
import com.calrezo.smarthome.wxapi.WXPayEntryActivity;
import com.calrezo.utils.UsefullUtill;
import com.calrezo.widget.popwindow.CommonPopupWindow;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.json.JSONObject;

public class RechargeActivity extends BaseActivity implements View.OnClickListener, View.OnTouchListener {
    // 支付方式
    private static final int PAYMENT_TYPE_WECHAT_PAY = 1;
    private static final int PAYMENT_TYPE_ALI_PAY = 2;
    private static final int PAYMENT_TYPE_UNION_PAY = 3;
    // 短信
    private View containerServiceSms, bgIconSms;
    private ImageView imgIconSms;
    private TextView txtSmsRemindTimes, txtSmsServiceDescription, txtSmsRemindControl;
    // 电话
    private View containerServicePhone, bgIconPhone;
    private ImageView imgIconPhone;
    private TextView txtPhoneRemindTimes, txtPhoneServiceDescription, txtPhoneRemindControl;
    // 邮件
    private View containerServiceEmail, bgIconEmail;
    private ImageView imgIconEmail;
    private TextView txtEmailRemindTimes, txtEmailServiceDescription, txtEmailRemindControl;
    private TextView txtRight;
    /**
     * Created in WeChatPay for each WeChat request, using the app id that the server returned for
     * that order.
     */
    private IWXAPI api;
    // push 状态
    private boolean pushPhoneStatus, pushMailboxStatus, pushSmsStatus;
    /**
     * Remaining counts written by GetPushStatusCallback after each resume; showPushStatus reads
     * them, and zero switches a card to its disabled look.
     */
    private int pushPhoneNumber, pushMailboxNumber, pushSmsNumber;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 按下动画
                v.setScaleX(0.95f);
                v.setScaleY(0.95f);
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // 抬起
                v.setScaleX(1f);
                v.setScaleY(1f);
                break;
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Looks up the three service cards and the title's right-hand text, then routes their
        // clicks to onClick and their touches to onTouch.
        setContentLayout(R.layout.activity_recharge);
        containerServicePhone = findViewById(R.id.container_service_phone);
        bgIconPhone = findViewById(R.id.bg_icon_phone);
        imgIconPhone = findViewById(R.id.img_icon_phone);
        txtPhoneRemindTimes = findViewById(R.id.txt_phone_remind_times);
        txtPhoneServiceDescription = findViewById(R.id.txt_phone_service_description);
        txtPhoneRemindControl = findViewById(R.id.txt_phone_remind_control);
        containerServiceSms = findViewById(R.id.container_service_sms);
        bgIconSms = findViewById(R.id.bg_icon_sms);
        imgIconSms = findViewById(R.id.img_icon_sms);
        txtSmsRemindTimes = findViewById(R.id.txt_sms_remind_times);
        txtSmsServiceDescription = findViewById(R.id.txt_sms_service_description);
        txtSmsRemindControl = findViewById(R.id.txt_sms_remind_control);
        containerServiceEmail = findViewById(R.id.container_service_email);
        bgIconEmail = findViewById(R.id.bg_icon_email);
        imgIconEmail = findViewById(R.id.img_icon_email);
        txtEmailRemindTimes = findViewById(R.id.txt_email_remind_times);
        txtEmailServiceDescription = findViewById(R.id.txt_email_service_description);
        txtEmailRemindControl = findViewById(R.id.txt_email_remind_control);
        txtRight = findViewById(R.id.title_tv_Right);
        // Underlines the three service description links.
        txtPhoneServiceDescription.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        txtSmsServiceDescription.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        txtEmailServiceDescription.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // The action and description texts of each card share onClick, which tells them apart only
        // by view id; description ids have no case in onClick, so only the press animation reacts
        // to them.
        txtPhoneRemindControl.setOnClickListener(this);
        txtPhoneServiceDescription.setOnClickListener(this);
        txtSmsRemindControl.setOnClickListener(this);
        txtSmsServiceDescription.setOnClickListener(this);
        txtEmailRemindControl.setOnClickListener(this);
        txtEmailServiceDescription.setOnClickListener(this);
        txtRight.setOnClickListener(this);
        txtPhoneServiceDescription.setOnTouchListener(this);
        txtPhoneRemindControl.setOnTouchListener(this);
        txtSmsServiceDescription.setOnTouchListener(this);
        txtSmsRemindControl.setOnTouchListener(this);
        txtEmailServiceDescription.setOnTouchListener(this);
        txtEmailRemindControl.setOnTouchListener(this);
        txtRight.setOnTouchListener(this);
        //标题设置
        showHeadView(true);
        txtRight.setVisibility(View.VISIBLE);
        txtRight.setText(R.string.txt_order_check);
        setTitle(getString(R.string.setting_txt_recharge));
        if (TextUtils.isEmpty(BaseApplication.getMyApplication().getUserInfo().getPhone()) || !SmartHomeUtils.isZh(this)) {
            // 无手机号或者非中文，不显示 电话提醒以及 短信提醒
            containerServiceSms.setVisibility(View.GONE);
            containerServicePhone.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(BaseApplication.getMyApplication().getUserInfo().getEmail())) {
            // 无邮箱时，不显示邮件提醒
            containerServiceEmail.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Clicks that UsefullUtill.judgeClick rejects for this view id (called with 200) are
        // logged and dropped before any popup or payment step starts.
        if (!UsefullUtill.judgeClick(v.getId(), 200)) {
            BaseApplication.getLogger().d("点击过快");
            return;
        }
        // Service content codes are fixed across this class: 1 is SMS, 2 is phone and 3 is email,
        // and showPopRechargeChoose, the price table below and createPayOrder all rely on the same
        // numbering.
        switch (v.getId()) {
            case R.id.img_cancel:
                // The close icon carries its own popup window as its tag, set in
                // showPopRechargeChoose.
                if (v.getTag() != null && v.getTag() instanceof PopupWindow) {
                    ((PopupWindow) v.getTag()).dismiss();
                }
                break;
            case R.id.txt_sms_remind_control:
                showPopRechargeChoose(1);
                break;
            case R.id.txt_phone_remind_control:
                showPopRechargeChoose(2);
                break;
            case R.id.txt_email_remind_control:
                showPopRechargeChoose(3);
                break;
            case R.id.btn_buy_now:
                // Reads the three tags that showPopRechargeChoose put on the button: the window
                // under the layout id, the content code as the plain tag and the radio group under
                // its id; a missing or mistyped tag throws, which is caught and logged, and no
                // payment popup opens.
                try {
                    ((PopupWindow) v.getTag(R.layout.pop_recharge_chooser)).dismiss();
                    int paymentContent = (int) v.getTag();
                    RadioGroup group = (RadioGroup) v.getTag(R.id.rgp_orders);
                    // Debug builds always charge 0.01 whatever is selected; in other builds the
                    // price comes from this table, which must match the display strings in
                    // showPopRechargeChoose, for example phone (2) with the quarter row gives 20.
                    float payment = 0.01f;
                    if (!BaseApplication.isApkInDebug(this)) {
                        // When no row is checked the group returns -1, no case matches, and
                        // payment keeps its starting value of 0.01.
                        switch (group.getCheckedRadioButtonId()) {
                            case R.id.rdo_order_year:
                                switch (paymentContent) {
                                    case 1:
                                        payment = 75f;
                                        break;
                                    case 2:
                                        payment = 70f;
                                        break;
                                    case 3:
                                        payment = 45f;
                                        break;
                                }
                                break;
                            case R.id.rdo_order_quarter:
                                switch (paymentContent) {
                                    case 1:
                                        payment = 25f;
                                        break;
                                    case 2:
                                        payment = 20f;
                                        break;
                                    case 3:
                                        payment = 16f;
                                        break;
                                }
                                break;
                            case R.id.rdo_order_month:
                                switch (paymentContent) {
                                    case 1:
                                        payment = 6f;
                                        break;
                                    case 2:
                                        payment = 8f;
                                        break;
                                    case 3:
                                        payment = 4f;
                                        break;
                                }
                                break;
                        }
                    }
                    // Opens the second popup, carrying the content code and chosen amount forward
                    // as tags on each payment option.
                    showPopupChooseFunPay(paymentContent, payment);
                } catch (Exception e) {
                    BaseApplication.getLogger().e(e);
                }
                break;
            case R.id.txt_alipay:
                try {
                    // 取消popWindow的show狀態
                    ((PopupWindow) v.getTag()).dismiss();
                    int paymentContent = (int) v.getTag(R.id.paymentContent);
                    float payment = (float) v.getTag(R.id.payment);
                    showHUDProgress();
                    createPayOrder(PAYMENT_TYPE_ALI_PAY, payment, paymentContent);
                } catch (Exception e) {
                    BaseApplication.getLogger().e(e);
                }
                break;
            case R.id.txt_wechat_pay:
                try {
                    // 取消popWindow的show狀態
                    ((PopupWindow) v.getTag()).dismiss();
                    int paymentContent = (int) v.getTag(R.id.paymentContent);
                    float payment = (float) v.getTag(R.id.payment);
                    showHUDProgress();
                    createPayOrder(PAYMENT_TYPE_WECHAT_PAY, payment, paymentContent);
                } catch (Exception e) {
                    BaseApplication.getLogger().e(e);
                }
                break;
            case R.id.txt_union_pay:
                try {
                    // 取消popWindow的show狀態
                    ((PopupWindow) v.getTag()).dismiss();
                    int paymentContent = (int) v.getTag(R.id.paymentContent);
                    float payment = (float) v.getTag(R.id.payment);
                    showHUDProgress();
                    createPayOrder(PAYMENT_TYPE_UNION_PAY, payment, paymentContent);
                } catch (Exception e) {
                    BaseApplication.getLogger().e(e);
                }
                break;
            case R.id.title_tv_Right:
                // 进入订单列表
                openActivity(OrderListActivity.class);
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the remaining counts every time the screen returns to the foreground,
        // including after a payment app or the order list closes.
        getPushStatus();
    }

    private void createPayOrder(int paymentType, float payment, int paymentContent) {
        // The title stays empty for a content code other than 1 to 3; otherwise the amount is
        // formatted with float-to-string conversion, so 75f appears as "75.0" in both the title
        // and the amount argument.
        String title = "";
        switch (paymentContent) {
            case 1:
                // 短信
                title = String.format(getString(R.string.txt_sms_remind_recharge), payment + "");
                break;
            case 2:
                // 电话
                title = String.format(getString(R.string.txt_phone_remind_recharge), payment + "");
                break;
            case 3:
                // 邮件
                title = String.format(getString(R.string.txt_mail_remind_recharge), payment + "");
                break;
        }
        // The device IP address is sent along with the order; the content code goes as a string
        // such as "1".
        String ip = SmartHomeUtils.getIPAddress();
        // 创建订单
        HmHttpManage.getInstance().onCreateOrder(payment + "", paymentType, paymentContent + "", ip, title, new CreateOrderCallback(this, payment, paymentType, paymentContent));
    }

    /**
     * 显示充值选择类型的pop
     *
     * @param paymentContent 充值项目
     */
    private void showPopRechargeChoose(int paymentContent) {
        // 显示选择类型的pop
        View view = LayoutInflater.from(this).inflate(R.layout.pop_recharge_chooser, null);
        ImageView imgCancel = view.findViewById(R.id.img_cancel);
        RadioGroup rgpOrders = view.findViewById(R.id.rgp_orders);
        RadioButton rdoOrderYear = view.findViewById(R.id.rdo_order_year);
        RadioButton rdoOrderQuarter = view.findViewById(R.id.rdo_order_quarter);
        RadioButton rdoOrderMonth = view.findViewById(R.id.rdo_order_month);
        TextView txtPriceYear = view.findViewById(R.id.txt_price_year);
        TextView txtPriceQuarter = view.findViewById(R.id.txt_price_quarter);
        TextView txtPriceMonth = view.findViewById(R.id.txt_price_month);
        Button btnBuyNow = view.findViewById(R.id.btn_buy_now);
        PopupWindow window = new CommonPopupWindow.Builder(this).setView(view).setWidthAndHeight(-1, -2).setBackGroundLevel(0.5f).create();
        // Displayed prices here and the numeric table in onClick must agree; the month row has no
        // original price, so getPriceSpannableString renders it as a single styled line.
        switch (paymentContent) {
            case 1:
                // 短信
                String year = String.format(getString(R.string.recharge_sms_remind_times), "1500");
                String quarter = String.format(getString(R.string.recharge_sms_remind_times), "500");
                String month = String.format(getString(R.string.recharge_sms_remind_times), "100");
                rdoOrderYear.setText(year);
                rdoOrderQuarter.setText(quarter);
                rdoOrderMonth.setText(month);
                txtPriceYear.setText(getPriceSpannableString("￥90", "￥75"));
                txtPriceQuarter.setText(getPriceSpannableString("￥30", "￥25"));
                txtPriceMonth.setText(getPriceSpannableString("", "￥6"));
                break;
            case 2:
                // 电话
                year = String.format(getString(R.string.recharge_voice_remind_times), "500");
                quarter = String.format(getString(R.string.recharge_voice_remind_times), "150");
                month = String.format(getString(R.string.recharge_voice_remind_times), "50");
                rdoOrderYear.setText(year);
                rdoOrderQuarter.setText(quarter);
                rdoOrderMonth.setText(month);
                txtPriceYear.setText(getPriceSpannableString("￥80", "￥70"));
                txtPriceQuarter.setText(getPriceSpannableString("￥24", "￥20"));
                txtPriceMonth.setText(getPriceSpannableString("", "￥8"));
                break;
            case 3:
                // 邮箱
                year = String.format(getString(R.string.recharge_mail_remind_times), "1500");
                quarter = String.format(getString(R.string.recharge_mail_remind_times), "500");
                month = String.format(getString(R.string.recharge_mail_remind_times), "100");
                rdoOrderYear.setText(year);
                rdoOrderQuarter.setText(quarter);
                rdoOrderMonth.setText(month);
                txtPriceYear.setText(getPriceSpannableString("￥60", "￥45"));
                txtPriceQuarter.setText(getPriceSpannableString("￥20", "￥16"));
                txtPriceMonth.setText(getPriceSpannableString("", "￥4"));
                break;
        }
        // Tapping a price label checks the radio button in the same row, so the whole row acts as
        // one choice.
        txtPriceYear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rdoOrderYear.setChecked(true);
            }
        });
        txtPriceQuarter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rdoOrderQuarter.setChecked(true);
            }
        });
        txtPriceMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rdoOrderMonth.setChecked(true);
            }
        });

        // The window and selection are passed to onClick through tags rather than fields, so each
        // popup instance carries its own state.
        imgCancel.setTag(window);
        btnBuyNow.setTag(paymentContent);
        btnBuyNow.setTag(R.id.rgp_orders, rgpOrders);
        btnBuyNow.setTag(R.layout.pop_recharge_chooser, window);
        imgCancel.setOnClickListener(this);
        btnBuyNow.setOnClickListener(this);
        imgCancel.setOnTouchListener(this);
        // Anchored to the bottom of contentLayout, which comes from BaseActivity.
        window.showAtLocation(contentLayout, Gravity.BOTTOM, 0, 0);
    }

    private void showPopupChooseFunPay(int paymentContent, float payment) {
        // 显示支付方式的pop
        View view = LayoutInflater.from(this).inflate(R.layout.pop_pay_fun_choose, null);
        TextView txtAlipay = view.findViewById(R.id.txt_alipay);
        TextView txtWechatPay = view.findViewById(R.id.txt_wechat_pay);
        TextView txtUnionPay = view.findViewById(R.id.txt_union_pay);
        PopupWindow window = new CommonPopupWindow.Builder(this).setView(view).setWidthAndHeight(-1, -2).setBackGroundLevel(0.5f).create();
        // 这里对购买项目，付费数量进行了存储
        txtAlipay.setTag(window);
        txtAlipay.setTag(R.id.paymentContent, paymentContent);
        txtAlipay.setTag(R.id.payment, payment);
        txtWechatPay.setTag(window);
        txtWechatPay.setTag(R.id.paymentContent, paymentContent);
        txtWechatPay.setTag(R.id.payment, payment);
        txtUnionPay.setTag(window);
        txtUnionPay.setTag(R.id.paymentContent, paymentContent);
        txtUnionPay.setTag(R.id.payment, payment);
        txtAlipay.setOnClickListener(this);
        txtWechatPay.setOnClickListener(this);
        txtUnionPay.setOnClickListener(this);
        window.showAtLocation(contentLayout, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 微信支付结果的回调
     */
    private static class MyWXPayCallback implements WXPayCallback {
        /**
         * Held weakly so a pending WeChat result does not keep a closed screen alive; payId is the
         * server's order id, used later to cancel the order or query its status.
         */
        private WeakReference<RechargeActivity> rechargeActivity;
        private String payId;

        public MyWXPayCallback(RechargeActivity rechargeActivity, String payId) {
            this.rechargeActivity = new WeakReference<>(rechargeActivity);
            this.payId = payId;
        }

        @Override
        public void onResp(final int errCode) {
            // Posts to the main looper so onPayResult and its UI work run on the main thread; if
            // the activity has already been collected, get() returns null and the resulting
            // exception is caught and logged.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    try {
                        rechargeActivity.get().onPayResult(payId, (PAYMENT_TYPE_WECHAT_PAY), errCode);
                    } catch (Exception e) {
                        BaseApplication.getLogger().e(e);
                    }
                }
            });
        }
    }

    /**
     * 显示push信息
     */
    private void showPushStatus() {
        // Applies each service's remaining count to its card; a count of zero shows the disabled
        // style with a prepare prompt, any other value shows the count and a recharge prompt.
        showRemindServiceStatus(containerServicePhone, bgIconPhone, imgIconPhone, txtPhoneRemindTimes, txtPhoneRemindControl, R.drawable.icon_phone_disable,
                        R.drawable.icon_phone_enable, getString(R.string.txt_phone_remind_times), pushPhoneNumber);
        showRemindServiceStatus(containerServiceSms, bgIconSms, imgIconSms, txtSmsRemindTimes, txtSmsRemindControl, R.drawable.icon_sms_disable,
                        R.drawable.icon_sms_enable, getString(R.string.txt_sms_remind_times), pushSmsNumber);
        showRemindServiceStatus(containerServiceEmail, bgIconEmail, imgIconEmail, txtEmailRemindTimes, txtEmailRemindControl, R.drawable.icon_email_disable,
                        R.drawable.icon_email_enable, getString(R.string.txt_email_remind_times), pushMailboxNumber);
    }

    /**
     * 显示提醒信息状态[邮件,电话，短信]
     *
     * @param containerService       整个服务区域
     * @param bgIconService          服务图标背景
     * @param imgIconService         图标
     * @param txtServiceCount        数量描述
     * @param txtServiceDescribe     服务描述
     * @param serviceDisableResId    服务disable时：图标资源Id
     * @param serviceEnableResId     服务enable时：图标资源Id
     * @param strServiceCount        服务数量描述
     * @param serviceCountStatusFlag 服务开关
     */
    private void showRemindServiceStatus(View containerService, View bgIconService, ImageView imgIconService, TextView txtServiceCount, TextView txtServiceDescribe,
                                         int serviceDisableResId, int serviceEnableResId, String strServiceCount, int serviceCountStatusFlag) {
        // The count doubles as the on/off switch: only exactly zero is treated as off, so any
        // other value, negative ones included, takes the enabled branch, and a count of 37 is
        // formatted into strServiceCount as "37".
        if (serviceCountStatusFlag == 0) {
            // 关闭
            containerService.setBackgroundResource(R.drawable.bg_service_disable);
            bgIconService.setBackgroundResource(R.drawable.bg_icon_service_disable);
            imgIconService.setImageResource(serviceDisableResId);
            txtServiceCount.setText(R.string.txt_service_prepare_disable);
            txtServiceDescribe.setText(R.string.txt_service_prepare);
        } else {
            // 开启
            containerService.setBackgroundResource(R.drawable.bg_service_enable);
            bgIconService.setBackgroundResource(R.drawable.bg_icon_service_enable);
            imgIconService.setImageResource(serviceEnableResId);
            txtServiceCount.setText(String.format(strServiceCount, serviceCountStatusFlag + ""));
            txtServiceDescribe.setText(R.string.txt_service_recharge);
        }
    }

    /**
     * 开始支付
     *
     * @param response       请求支付结果
     * @param paymentType    支付方式
     * @param paymentContent 支付内容,类型
     * @param payment        支付费用
     */
    private void startPay(String response, int paymentType, int paymentContent, float payment) {
        // response is the "data" string from the create-order reply; payId is read first, so a
        // reply without it throws, is logged, and no payment starts.
        try {
            JSONObject jsonObject = new JSONObject(response);
            String payId = jsonObject.getString("payId");
            switch (paymentType) {
                case PAYMENT_TYPE_ALI_PAY:
                    // PayTask.payV2 blocks until the payment ends, so it runs on a new thread and
                    // its result is posted back by ALiPayRunnable.
                    String orderInfo = jsonObject.getString("orderString");
                    Runnable alipayRunnable = new ALiPayRunnable(this, orderInfo, payId);
                    Thread payThread = new Thread(alipayRunnable);
                    payThread.start();
                    break;
                case PAYMENT_TYPE_WECHAT_PAY:
                    // A body containing "retcode" is treated as a server error. The method returns
                    // before any PayReq is built, after dismissing the HUD.
                    if (jsonObject.has("retcode")) {
                        // 请求出错了
                        dismissHUMProgress();
                        XlinkUtils.shortErrTips(getString(R.string.tips_pay_err_fail));
                        return;
                    }
                    // 这里要区分服务器返回还是微信返回
                    PayReq req = new PayReq();
                    req.appId = jsonObject.getString("appid");
                    req.partnerId = jsonObject.getString("partnerId");
                    req.prepayId = jsonObject.getString("prepayId");
                    req.nonceStr = jsonObject.getString("nonceStr");
                    req.timeStamp = jsonObject.getString("timeStamp");
                    req.packageValue = jsonObject.getString("wxPackage");
                    req.sign = jsonObject.getString("sign");
                    showHUDProgress();
                    WeChatPay(req, payId);
                    return;
                default:
                    return;
            }
            // Only the Alipay branch reaches this line. WeChat shows the HUD before WeChatPay, and
            // an unknown paymentType returns without a HUD.
            showHUDProgress();
        } catch (Exception e) {
            BaseApplication.getLogger().e(e);
        }
    }

    /**
     * Returns early with the HUD dismissed and an unsupported tip when the installed WeChat
     * reports a support level below the fixed threshold; in that case no callback is registered.
     */
    private void WeChatPay(PayReq request, String payId) {
        api = WXAPIFactory.createWXAPI(this, request.appId);
        // 检查微信版本是否支持支付
        boolean onWXPay = api.getWXAppSupportAPI() >= 570425345;
        WXPayCallback callback = new MyWXPayCallback(this, payId);
        if (!onWXPay) {
            dismissHUMProgress();
            XlinkUtils.shortErrTips(getString(R.string.tips_pay_err_unsupport));
            return;
        }
        // The callback is registered on WXPayEntryActivity before sendReq, so the result that
        // entry activity receives can reach MyWXPayCallback with this order's payId.
        WXPayEntryActivity.setWxPayCallback(callback);
        api.sendReq(request);
    }

    /**
     * 付款结果的回调
     *
     * @param orderId     订单id
     * @param paymentType 付款方式
     * @param response    结果
     */
    private void onPayResult(final String orderId, int paymentType, Object response) {
        // The HUD is dismissed first; the SDK result is then reduced to a local code where 0 means
        // the outcome must be confirmed by the server and a negative value selects an error tip.
        dismissHUMProgress();
        int errorCode = 0;
        try {
            switch (paymentType) {
                // Alipay result statuses map as follows: "9000", "8000" and "6004" keep 0 and go
                // to the server check, "6001" gives -1003 (cancel), "6002" gives -1000 (network),
                // "5000" gives -1004 and anything else -1005.
                case PAYMENT_TYPE_ALI_PAY:
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    PayResult payResult = (PayResult) response;
                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为“9000”则代表支付成功，具体状态码代表含义可参考接口文档
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 支付成功
                    } else if (TextUtils.equals(resultStatus, "8000") || TextUtils.equals(resultStatus, "6004")) {
                        // 可能支付成功了，但是没有数据返回
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        // 支付取消了
                        errorCode = -1003;
                    } else if (TextUtils.equals(resultStatus, "6002")) {
                        // 网络出现问题
                        errorCode = -1000;
                    } else if (TextUtils.equals(resultStatus, "5000")) {
                        // 支付失败
                        errorCode = -1004;
                    } else {
                        // 其他情况也当做做失败
                        errorCode = -1005;
                    }
                    break;
                case PAYMENT_TYPE_WECHAT_PAY:
                    /**
                     * 1.-2表示用户取消
                     * 2.0是无结果-通过请求服务器来获取结果
                     */
                    int code = (int) response;
                    if (code != -2) {
                        if (code == 0) {
                            // 结果由服务器确认
                        } else {
                            errorCode = -1005;
                        }
                    } else {
                        errorCode = -1003;
                    }
                    break;
                default:
                    errorCode = -1005;
                    break;
            }
        } catch (Exception e) {
            BaseApplication.getLogger().e(e);
            errorCode = -1005;
        }
        final int errCode = errorCode;
        // Each branch shows its tip through runOnUiThread, which runs the task at once when called
        // from the main thread, as both SDK result paths do.
        if (errCode != 0) {
            switch (errCode) {
                case -1000:
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                XlinkUtils.shortErrTips(getString(R.string.tips_pay_err_network_err));
                            } catch (Exception e) {
                                BaseApplication.getLogger().e(e);
                            }
                        }
                    });
                    break;
                case -1001:
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                XlinkUtils.shortErrTips(getString(R.string.tips_pay_err_invalid_channel));
                            } catch (Exception e) {
                                BaseApplication.getLogger().e(e);
                            }
                        }
                    });
                    break;
                case -1002:
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                XlinkUtils.shortErrTips(getString(R.string.tips_pay_err_unsupport));
                            } catch (Exception e) {
                                BaseApplication.getLogger().e(e);
                            }
                        }
                    });
                    break;
                case -1003:
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // A cancel shows an informational rather than an error tip and
                                // reports the cancelled order id to the server; the server's reply
                                // is only logged.
                                XlinkUtils.shortInfoTips(getString(R.string.tips_pay_err_cancel));
                                // 通知服务器支付取消了
                                HmHttpManage.getInstance().onCancelOrder(orderId, new Dialogback<String>(RechargeActivity.this) {
                                    @Override
                                    public void onError(Response<String> response) {
                                        BaseApplication.getLogger().e("code" + response.code());
                                        super.onError(response);
                                    }

                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        BaseApplication.getLogger().d("code:" + response.code() + "\tbody:" + response.body());
                                    }
                                });
                            } catch (Exception e) {
                                BaseApplication.getLogger().e(e);
                            }
                        }
                    });
                    break;
                case -1004:
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                XlinkUtils.shortErrTips(getString(R.string.tips_pay_err_fail));
                            } catch (Exception e) {
                                BaseApplication.getLogger().e(e);
                            }
                        }
                    });
                    break;
                default:
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                XlinkUtils.shortErrTips(getString(R.string.tips_pay_err_fail));
                            } catch (Exception e) {
                                BaseApplication.getLogger().e(e);
                            }
                        }
                    });
                    break;
            }
        } else {
            // A zero code means the SDK gave no final answer, so a progress HUD is shown and the
            // server's order status decides the outcome.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        showHUDProgress(getString(R.string.tips_recharge_result));
                        // 支付结果未知-通过服务器获取
                        HmHttpManage.getInstance().getOrderStatus(orderId, new Dialogback<String>(RechargeActivity.this) {
                            @Override
                            public void onError(Response<String> response) {
                                try {
                                    BaseApplication.getLogger().e("code:" + response.code());
                                    dismissHUMProgress();
                                    XlinkUtils.shortErrTips(getString(R.string.tips_recharge_result_fail));
                                    super.onError(response);
                                } catch (Exception e) {
                                    BaseApplication.getLogger().e(e);
                                }
                            }

                            @Override
                            public void onSuccess(Response<String> response) {
                                try {
                                    // status
                                    // 1-未支付
                                    // 2-已支付
                                    BaseApplication.getLogger().d("code:" + response.code() + "\tbody:" + response.body());
                                    JSONObject jsonObject = new JSONObject(response.body());
                                    int code = jsonObject.getInt("code");
                                    // A non-200 reply ends the wait with a failure tip that
                                    // appends the text for the server code.
                                    if (code != 200) {
                                        dismissHUMProgress();
                                        XlinkUtils.shortErrTips(getString(R.string.tips_recharge_result_fail) + HmHttpErrCode.errCodeToString(code));
                                    } else {
                                        jsonObject = jsonObject.getJSONObject("data");
                                        int status = jsonObject.getInt("status");
                                        // On every status 1 reply the request is reissued with
                                        // this same callback object, so polling continues with the
                                        // HUD up until the server reports another status or the
                                        // request errors.
                                        if (status == 1) {
                                            BaseApplication.getLogger().d("服务器端可能未及时更新订单状态重新获取");
                                            HmHttpManage.getInstance().getOrderStatus(orderId, this);
                                        } else if (status == 2) {
                                            // Status 2 means paid: the order's payment, payId and
                                            // full data JSON are passed to
                                            // RechargeSucceedActivity, and this screen finishes so
                                            // that going back does not return to it.
                                            dismissHUMProgress();
                                            Bundle bundle = new Bundle();
                                            String pay = jsonObject.getString("payment");
                                            String payId = jsonObject.getString("payId");
                                            bundle.putString("payment", pay);
                                            bundle.putString("payId", payId);
                                            bundle.putString("payment_json", jsonObject.toString());
                                            openActivity(RechargeSucceedActivity.class, bundle);
                                            RechargeActivity.this.finish();
                                        } else {
                                            dismissHUMProgress();
                                            XlinkUtils.shortErrTips(getString(R.string.tips_recharge_result_fail));
                                        }
                                    }
                                } catch (Exception e) {
                                    BaseApplication.getLogger().e(e);
                                }
                            }
                        });
                    } catch (Exception e) {
                        BaseApplication.getLogger().e(e);
                    }
                }
            });
        }
    }

    /**
     * 支付宝支付结果的回调
     */
    private static class ALiPayRunnable implements Runnable {
        /**
         * The activity is held weakly because this runnable runs on a separate thread for the
         * whole payment; payId is the server order id forwarded to onPayResult.
         */
        private WeakReference<RechargeActivity> rechargeActivity;
        private String orderInfo, payId;

        public ALiPayRunnable(RechargeActivity activity, String orderInfo, String payId) {
            this.rechargeActivity = new WeakReference<>(activity);
            this.orderInfo = orderInfo;
            this.payId = payId;
        }

        @Override
        public void run() {
            // Runs on the worker thread started by startPay; PayTask is given the activity, and
            // payV2 returns the Alipay result as a map wrapped in PayResult.
            try {
                //创建支付宝支付任务，传入当前activity实例对象
                PayTask alipay = new PayTask(rechargeActivity.get());
                // 调用支付，获取支付结果
                Map<String, String> result = alipay.payV2(orderInfo, true);
                // 处理返回结果
                final PayResult payResult = new PayResult(result);
                // 返回结果
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rechargeActivity.get().onPayResult(payId, PAYMENT_TYPE_ALI_PAY, payResult);
                        } catch (Exception e) {
                            BaseApplication.getLogger().e(e);
                        }
                    }
                });
            } catch (Exception e) {
                BaseApplication.getLogger().e(e);
            }
        }
    }

    /**
     * 创建支付订单的回调
     */
    private static class CreateOrderCallback extends Dialogback<String> {
        /**
         * Keeps the order's amount, channel and content code from createPayOrder so that a
         * successful reply can be passed to startPay.
         */
        private WeakReference<RechargeActivity> rechargeActivity;
        private float payment;
        private int paymentType, paymentContent;

        protected CreateOrderCallback(RechargeActivity context, float payment, int paymentType, int paymentContent) {
            super(context);
            this.rechargeActivity = new WeakReference<>(context);
            this.payment = payment;
            this.paymentType = paymentType;
            this.paymentContent = paymentContent;
        }

        @Override
        public void onError(Response<String> response) {
            // Leaves error handling to Dialogback and only logs the HTTP code.
            super.onError(response);
            BaseApplication.getLogger().d("code:" + response.code());
        }

        @Override
        public void onSuccess(Response<String> response) {
            try {
                BaseApplication.getLogger().d("code:" + response.code() + "\tbody:" + response.body());
                JSONObject jsonObject = new JSONObject(response.body());
                int code = jsonObject.getInt("code");
                if (code == 200) {
                    String data = jsonObject.getString("data");
                    // The amount is passed scaled by 100, so 75.0 becomes 7500.0.
                    rechargeActivity.get().startPay(data, paymentType, paymentContent, payment * 100);
                } else {
                    rechargeActivity.get().dismissHUMProgress();
                    XlinkUtils.shortErrTips(rechargeActivity.get().getString(R.string.tips_create_pay_order_fail) + HmHttpErrCode.errCodeToString(code));
                }
            } catch (Exception e) {
                BaseApplication.getLogger().e(e);
                // The activity is null-checked here, and the tip text comes from the application
                // rather than the activity, so the failure can still be reported after the screen
                // has been collected.
                RechargeActivity activity = rechargeActivity.get();
                if (activity != null) {
                    activity.dismissHUMProgress();
                }
                XlinkUtils.shortErrTips(BaseApplication.getMyApplication().obtainString(R.string.tips_create_pay_order_fail));
            }
        }
    }

    /**
     * 获取提醒状态
     */
    private void getPushStatus() {
        // Called from onResume; the reply fills the push fields and redraws the three cards.
        HmHttpManage.getInstance().getPushStatus(new GetPushStatusCallback(this));
    }

    /**
     * 获取push状态
     */
    private static class GetPushStatusCallback extends Dialogback<String> {
        /**
         * Holds the activity weakly so a slow reply does not keep a closed screen alive.
         */
        private WeakReference<RechargeActivity> rechargeActivity;

        protected GetPushStatusCallback(RechargeActivity context) {
            super(context);
            this.rechargeActivity = new WeakReference<>(context);
        }

        @Override
        public void onError(Response<String> response) {
            // Shows a failure tip through the activity; if the activity is gone, the exception is
            // caught and logged before Dialogback's own error handling runs.
            try {
                XlinkUtils.shortErrTips(rechargeActivity.get().getString(R.string.tips_err_get_push_status));
                BaseApplication.getLogger().e("code:" + response.code());
                super.onError(response);
            } catch (Exception e) {
                BaseApplication.getLogger().e(e);
            }
        }

        @Override
        public void onSuccess(Response<String> response) {
            try {
                /**
                 * pushPhoneStatus 电话推送
                 * pushPhoneNumber 电话推送剩余条数
                 * pushSmsStatus 短信推送状态
                 * pushSmsNumber 短息推送剩余条数
                 * pushMailboxStatus 邮箱推送状态
                 * pushMailboxNumber 邮箱推送剩余条数
                 */
                JSONObject jsonObject = new JSONObject(response.body());
                // A non-200 code shows the fetch failure with the code's text and leaves the
                // previous counts and cards unchanged.
                int code = jsonObject.getInt("code");
                if (code != 200) {
                    XlinkUtils.shortErrTips(rechargeActivity.get().getString(R.string.tips_err_get_push_status) + HmHttpErrCode.errCodeToString(code));
                    return;
                }
                jsonObject = jsonObject.getJSONObject("data");
                // Status flags are true only when the server sends exactly 1; the counts are
                // stored as sent and alone decide how showPushStatus draws each card.
                rechargeActivity.get().pushPhoneStatus = jsonObject.getInt("pushPhoneStatus") == 1;
                rechargeActivity.get().pushPhoneNumber = jsonObject.getInt("pushPhoneNumber");
                rechargeActivity.get().pushMailboxStatus = jsonObject.getInt("pushMailboxStatus") == 1;
                rechargeActivity.get().pushMailboxNumber = jsonObject.getInt("pushMailboxNumber");
                rechargeActivity.get().pushSmsStatus = jsonObject.getInt("pushSmsStatus") == 1;
                rechargeActivity.get().pushSmsNumber = jsonObject.getInt("pushSmsNumber");
                // The cards are redrawn on the UI thread only after all six values are stored; a
                // missing key throws before the redraw, so the screen keeps its previous state.
                rechargeActivity.get().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rechargeActivity.get().showPushStatus();
                        } catch (Exception e) {
                            BaseApplication.getLogger().e(e);
                        }
                    }
                });
            } catch (Exception e) {
                BaseApplication.getLogger().e(e);
            }
        }
    }

    /**
     * 获得SpannableString
     *
     * @param before 原价
     * @param after  现价
     * @return 带样式的价格文本
     */
    private SpannableString getPriceSpannableString(String before, String after) {
        // With an original price the text is two lines, "before\nafter"; with an empty before it
        // is only the current price.
        String total;
        if (!TextUtils.isEmpty(before)) {
            total = before + "\n" + after;
        } else {
            total = after;
        }
        SpannableString spannableString = new SpannableString(total);
        // 划线
        ForegroundColorSpan beforeColor = new ForegroundColorSpan(getResources().getColor(R.color.txt_color));//颜色
        ForegroundColorSpan afterColor = new ForegroundColorSpan(getResources().getColor(R.color.txt_price_discount));//颜色
        AbsoluteSizeSpan ass1 = new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.font_size_12sp));//12sp
        AbsoluteSizeSpan ass2 = new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.font_size_14sp));//14sp
        StrikethroughSpan ss = new StrikethroughSpan();//变为一条横线
        // The original price gets a grey-style colour, 12sp size and a strikethrough over its own
        // characters; for "￥90" the range is 0 to 3.
        if (!TextUtils.isEmpty(before)) {
            spannableString.setSpan(beforeColor, 0, before.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            spannableString.setSpan(ass1, 0, before.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(ss, 0, before.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // The current price is styled from the end of the text backwards: for "￥90\n￥75" the total
        // length is 7 and after is 3 long, so the span covers 4 to 7, and for "￥6" alone it covers
        // 0 to 2.
        spannableString.setSpan(afterColor, total.length() - after.length(), total.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(ass2, total.length() - after.length(), total.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return spannableString;
    }
}
