/*
 * Shows the details of one payment order. The pay id and a JSON copy of the order arrive in the
 * launching Intent, the activity asks the server for the order's current status, and it renders
 * whichever JSON it ends up holding into its text views. GetOrderStatusCallback replaces
 * paymentJson with the server's "data" object when the reply code is 200, and on every shown path
 * it posts showOrderDetails to the UI thread, which also hides the progress HUD opened by
 * getOrderDetails. A contact view opens a bottom popup whose options copy a hard-coded account or
 * phone text to the clipboard. onClick handles both the activity's and the popup's views, reaching
 * the popup through each view's tag.
 */
package com.calrezo.smarthome.activity;

import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calrezo.baselibrary.BaseActivity;
import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.http.XlinkUtils;
import com.calrezo.hwnbiot.http.Dialogback;
import com.calrezo.hwnbiot.http.HmHttpErrCode;
import com.calrezo.hwnbiot.http.HmHttpManage;
import com.calrezo.smarthome.R;
import com.calrezo.smarthome.modle.MyPayOrder;
import com.calrezo.utils.UsefullUtill;
import com.calrezo.widget.dialog.MLAlertDialog;
import com.calrezo.widget.popwindow.CommonPopupWindow;
import com.lzy.okgo.model.Response;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

/**
 * The activity is its own click listener for the screen's contact view and for the popup's three
 * option views, so onClick dispatches on the view id.
 */
public class OrderDetailsActivity extends BaseActivity implements View.OnClickListener {

    private TextView txtPaymentPrice, txtPaymentContent, txtOrderDetailPaymentResult;
    private TextView txtOrderDetailPaymentContent, txtOrderDetailPaymentType, titleOrderDetailPaymentTime, txtOrderDetailPaymentTime, txtOrderDetailPaymentId;
    private TextView txtContactCustomerService;
    /**
     * Order id from the "payId" extra, sent to getOrderStatus; it is not changed after onCreate.
     */
    private String payId = "";
    /**
     * Order JSON that showOrderDetails parses into MyPayOrder. It starts as the "payment_json"
     * extra and is overwritten only by a reply with code 200, so a failed request renders the copy
     * from the intent.
     */
    private String paymentJson = "";


    /**
     * Keeps its own reference to the activity weak; the activity is also passed to the Dialogback
     * superclass constructor.
     */
    private static class GetOrderStatusCallback extends Dialogback<String> {

        private WeakReference<OrderDetailsActivity> orderDetailsActivity;

        public GetOrderStatusCallback(OrderDetailsActivity orderDetailsActivity) {
            super(orderDetailsActivity);
            this.orderDetailsActivity = new WeakReference<>(orderDetailsActivity);
        }

        @Override
        public void onError(Response<String> response) {
            try {
                BaseApplication.getLogger().d("code:" + response.code());
                // On a failed request the status is logged and the screen is still rendered from
                // whatever paymentJson holds, so the HUD is closed; super.onError runs after the
                // render is posted.
                orderDetailsActivity.get().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            orderDetailsActivity.get().showOrderDetails();
                        } catch (Exception e) {
                            BaseApplication.getLogger().e(e);
                        }
                    }
                });
                super.onError(response);
            } catch (Exception e) {
                BaseApplication.getLogger().e(e);
            }
        }

        @Override
        public void onSuccess(Response<String> response) {
            try {
                BaseApplication.getLogger().d("code:" + response.code() + "\tbody:" + response.body());
                // The body must be a JSON object with an integer "code". A missing key or a
                // non-JSON body throws, is logged, and falls through to the render below.
                JSONObject jsonObject = new JSONObject(response.body());
                int codeVal = jsonObject.getInt("code");
                // Only code 200 replaces paymentJson with the "data" object. For example, a reply
                // code of 500 shows the tip text mapped by HmHttpErrCode and then renders the old
                // JSON.
                if (200 == codeVal) {
                    JSONObject data = jsonObject.getJSONObject("data");
                    orderDetailsActivity.get().paymentJson = data.toString();
                    orderDetailsActivity.get().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                orderDetailsActivity.get().showOrderDetails();
                            } catch (Exception e) {
                                BaseApplication.getLogger().e(e);
                            }
                        }
                    });
                    // Returning here stops the fallback render below from posting a second
                    // showOrderDetails.
                    return;
                }
                XlinkUtils.shortErrTips(HmHttpErrCode.errCodeToString(codeVal));
            } catch (Exception e) {
                BaseApplication.getLogger().e(e);
            }
            // Reached after a non-200 code or any exception above, so the HUD is still dismissed
            // and the screen shows the JSON held before the request.
            try {
                orderDetailsActivity.get().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            orderDetailsActivity.get().showOrderDetails();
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


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_order_details);

        txtPaymentContent = (TextView) findViewById(R.id.txt_payment_content);
        txtPaymentPrice = (TextView) findViewById(R.id.txt_payment_price);
        txtOrderDetailPaymentResult = (TextView) findViewById(R.id.txt_order_detail_payment_result);
        txtOrderDetailPaymentContent = (TextView) findViewById(R.id.txt_order_detail_payment_content);
        txtOrderDetailPaymentType = (TextView) findViewById(R.id.txt_order_detail_payment_type);
        // This is the label above the time value. It is switched to the create-time title for
        // every status except 2.
        titleOrderDetailPaymentTime = findViewById(R.id.title_order_detail_payment_time);
        txtOrderDetailPaymentTime = (TextView) findViewById(R.id.txt_order_detail_payment_time);
        txtOrderDetailPaymentId = (TextView) findViewById(R.id.txt_order_detail_payment_id);
        txtContactCustomerService = (TextView) findViewById(R.id.txt_contact_customer_service);
        // Tapping this view opens the contact popup through onClick.
        txtContactCustomerService.setOnClickListener(this);

        // Both extras are read before getOrderDetails, so the request has its id and the fallback
        // render has JSON.
        payId = getIntent().getStringExtra("payId");
        paymentJson = getIntent().getStringExtra("payment_json");


        showHeadView(true);
        showReturnView(true);// 返回箭头
        showTitleView(true);//标题
        setTitle(getString(R.string.title_order_details));


        // Started last, after the views exist, because the callback writes into them through
        // showOrderDetails.
        getOrderDetails();
    }

    private void getOrderDetails() {
        // The HUD opened here is closed in showOrderDetails, which each callback path posts.
        showHUDProgress();
        HmHttpManage.getInstance().getOrderStatus(payId, new GetOrderStatusCallback(this));
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Starts the launcher activity of the external app named by the hard-coded package and class;
     * FLAG_ACTIVITY_NEW_TASK opens it in its own task. If that app is absent, startActivity throws
     * ActivityNotFoundException, which is caught, logged and shown as the not-installed tip.
     */
    private void getWechatApi() {
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            startActivity(intent);
        } catch (Exception e) {
            BaseApplication.getLogger().e(e);
            XlinkUtils.shortErrTips(getString(R.string.tips_wechat_not_install));
        }
    }

    /**
     * Inflates the contact options and shows them as a full-width popup anchored to the bottom of
     * contentLayout, with the background level set to 0.5. A new popup is built on each call.
     */
    private void showConstactCustomerService() {
        View inflate = LayoutInflater.from(this).inflate(R.layout.pop_contact_customer_service, null);
        TextView txtContactWeChatSubscription = (TextView) inflate.findViewById(R.id.txt_contact_WeChat_Subscription);
        TextView txtContactWithPhone = (TextView) inflate.findViewById(R.id.txt_contact_with_phone);
        TextView txtCancel = (TextView) inflate.findViewById(R.id.txt_cancel);
        PopupWindow pop = new CommonPopupWindow.Builder(this)
                .setView(inflate)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setBackGroundLevel(0.5f)
                .create();
        txtContactWeChatSubscription.setOnClickListener(this);
        txtContactWithPhone.setOnClickListener(this);
        txtCancel.setOnClickListener(this);
        // The popup is stored as each option's tag so the shared onClick can dismiss the popup
        // that the tapped view belongs to.
        txtContactWeChatSubscription.setTag(pop);
        txtContactWithPhone.setTag(pop);
        txtCancel.setTag(pop);
        pop.showAtLocation(contentLayout, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Parses paymentJson into MyPayOrder and fills the views. Any exception from parsing or a
     * getter is logged and leaves the views not yet set as they were, though the HUD has already
     * been dismissed.
     */
    private void showOrderDetails() {
        dismissHUMProgress();
        try {
            MyPayOrder myPayOrder = UsefullUtill.getModelFromJSONStr(paymentJson, MyPayOrder.class);

            txtPaymentPrice.setText(myPayOrder.getPayment());
            txtOrderDetailPaymentId.setText(myPayOrder.getPayId());
            // Payment types 1 to 3 map to the three payment method strings, and any other value
            // leaves the type view unchanged. The content switch below works the same way for
            // values 1 to 3 and sets both the header text and the detail text.
            switch (myPayOrder.getPaymentType()) {
                case 1: {
                    txtOrderDetailPaymentType.setText(R.string.txt_wechat_pay);
                    break;
                }
                case 2: {
                    txtOrderDetailPaymentType.setText(R.string.txt_ali_pay);
                    break;
                }
                case 3: {
                    txtOrderDetailPaymentType.setText(R.string.txt_union_pay);
                    break;
                }
            }

            switch (myPayOrder.getPaymentContent()) {
                case 1: {
                    txtPaymentContent.setText(R.string.txt_sms_remind_buy2);
                    txtOrderDetailPaymentContent.setText(R.string.txt_sms_remind_buy);
                    break;
                }
                case 2: {
                    txtPaymentContent.setText(R.string.txt_phone_remind_buy2);
                    txtOrderDetailPaymentContent.setText(R.string.txt_phone_remind_buy);
                    break;
                }
                case 3: {
                    txtPaymentContent.setText(R.string.txt_email_remind_buy2);
                    txtOrderDetailPaymentContent.setText(R.string.txt_email_remind_buy);
                    break;
                }
            }

            // Every status except 2 shows the registration time under the create-time title.
            // Statuses 5 and 7 both read as refund, and an unlisted status sets no result text.
            switch (myPayOrder.getStatus()) {
                case 1:{
                    titleOrderDetailPaymentTime.setText(R.string.title_order_detail_payment_create_time);
                    txtOrderDetailPaymentResult.setText(R.string.txt_order_wait_pay);
                    txtOrderDetailPaymentTime.setText(myPayOrder.getRegistrationTime());
                    break;
                }// 未支付
                // Paid orders keep the layout's own time title and show the first non-empty value
                // of payment time, pay time and registration time. For example, an empty payment
                // time with a non-empty pay time shows the pay time, and if both are empty the
                // registration time is shown.
                case 2: {
                    txtOrderDetailPaymentResult.setText(R.string.txt_order_payed);
                    txtOrderDetailPaymentTime.setText(myPayOrder.getPaymentTime());
                    if (!TextUtils.isEmpty(myPayOrder.getPaymentTime())) break;
                    txtOrderDetailPaymentTime.setText(myPayOrder.getPayTime());
                    if (!TextUtils.isEmpty(myPayOrder.getPayTime())) break;
                    txtOrderDetailPaymentTime.setText(myPayOrder.getRegistrationTime());
                    break;
                } // 已支付
                case 3: {
                    titleOrderDetailPaymentTime.setText(R.string.title_order_detail_payment_create_time);
                    txtOrderDetailPaymentResult.setText(R.string.txt_order_time_out);
                    txtOrderDetailPaymentTime.setText(myPayOrder.getRegistrationTime());
                    break;
                }// 超时
                case 5: {
                    titleOrderDetailPaymentTime.setText(R.string.title_order_detail_payment_create_time);
                    txtOrderDetailPaymentResult.setText(R.string.txt_order_refund);
                    txtOrderDetailPaymentTime.setText(myPayOrder.getRegistrationTime());
                    break;
                }
                case 7: {
                    titleOrderDetailPaymentTime.setText(R.string.title_order_detail_payment_create_time);
                    txtOrderDetailPaymentResult.setText(R.string.txt_order_refund);
                    txtOrderDetailPaymentTime.setText(myPayOrder.getRegistrationTime());
                    break;
                }
                case 10: {
                    titleOrderDetailPaymentTime.setText(R.string.title_order_detail_payment_create_time);
                    txtOrderDetailPaymentResult.setText(R.string.txt_order_cancel);
                    txtOrderDetailPaymentTime.setText(myPayOrder.getRegistrationTime());
                    break;
                } // 已取消
                default:{
                    titleOrderDetailPaymentTime.setText(R.string.title_order_detail_payment_create_time);
                    txtOrderDetailPaymentTime.setText(myPayOrder.getRegistrationTime());
                    break;
                }
            }

        } catch (Exception e) {
            BaseApplication.getLogger().e(e);
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks that UsefullUtill.judgeClick rejects for this view id, with 200 as the argument,
        // are logged as too fast and dropped before any handling.
        if (!UsefullUtill.judgeClick(v.getId(), 200)) {
            BaseApplication.getLogger().d("点击过快！");
            return;
        }
        switch (v.getId()) {
            case R.id.txt_contact_customer_service: {
                showConstactCustomerService();
                break;
            }
            case R.id.txt_contact_WeChat_Subscription: {
                // The instanceof check skips the dismiss for views whose tag is not a popup;
                // instanceof already returns false for null.
                if (null != v.getTag() && v.getTag() instanceof PopupWindow) {
                    ((PopupWindow) v.getTag()).dismiss();
                }
                ClipboardManager systemService = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the hard-coded account text and then asks for confirmation. Only the
                // positive button opens the external app; the negative one just closes the dialog.
                systemService.setText("gh_000000000000");


                MLAlertDialog.Builder builder = new MLAlertDialog.Builder(this);
                builder.setTitle(getString(R.string.txt_copy_WeChat_Subscription_succeed));
                builder.setMessage(getString(R.string.tips_copy_WeChat_Subscription_succeed));
                builder.setPositiveButton(getString(R.string.ok_button), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        getWechatApi();
                    }
                });
                builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                builder.create();
                builder.show();
                break;
            }
            case R.id.txt_contact_with_phone: {
                if (null != v.getTag() && v.getTag() instanceof PopupWindow) {
                    ((PopupWindow) v.getTag()).dismiss();
                }
                ClipboardManager systemService = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // The same hard-coded number is copied and inserted into the tip's format string,
                // so both literals must change together.
                systemService.setText("000-00000000");
                XlinkUtils.shortInfoTips(String.format(getString(R.string.customer_server_phone_copy),"000-00000000"));
                break;
            }
            // Cancel only dismisses the popup that owns this view.
            case R.id.txt_cancel: {
                if (null != v.getTag() && v.getTag() instanceof PopupWindow) {
                    ((PopupWindow) v.getTag()).dismiss();
                }
                break;
            }
        }
    }


}
