/*
 * Robolectric tests of the reminder-purchase screens. billing signs the user in and starts
 * PayStandIn, whose orders and per-user remaining counts the tests set and read. A purchase taps
 * RechargeActivity's control, then the buy-now popup, then a payment option; settle lets the order
 * reach PayStandIn, and lastOrder reads the newest one. Tests then check the order's fields, the
 * toast and screen state, the order list and detail screens, and the success screen opened with a
 * paid order's extras.
 */
package com.calrezo.smarthome.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.calrezo.hwnbiot.http.HmHttpManage;
import com.calrezo.nbiot.NbIotStandIn;
import com.calrezo.nbiot.PayStandIn;
import com.calrezo.smarthome.R;
import com.calrezo.smarthome.StandIns;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.calrezo.smarthome.activity.MessageActivityTest.open;
import static com.calrezo.smarthome.activity.MessageActivityTest.row;
import static com.calrezo.smarthome.activity.MessageActivityTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PaymentScreensTest {

    private static PayStandIn billing() throws Exception {
        StandIns.startSignedIn();
        return PayStandIn.start();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Taps a view of the popup shown last. */
    private static void tapPopup(int id) throws Exception {
        // getLatestPopupWindow returns the most recently opened popup, so each tap must follow the
        // one that opened its popup: buy-now first, then the payment option.
        com.calrezo.onoff.Home.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id));
    }

    /** The orders the user made, newest last, and the last one. */
    private static JSONObject lastOrder(PayStandIn billing) {
        List<JSONObject> orders = billing.getOrders();
        // Takes the final element of getOrders; with no orders the index is -1 and get throws.
        return orders.get(orders.size() - 1);
    }

    @Test
    public void theRemindersLeftAreShownForTheServicesTheAccountCanHave() throws Exception {
        // With remaining counts 0, 0 and 120 for the user, the phone container is hidden, the
        // email container shows, and its count ends with 120.
        billing().setRemaining(HmHttpManage.getUserId(), 0, 0, 120);
        RechargeActivity recharge = open(RechargeActivity.class, new Intent());
        assertEquals(View.GONE, recharge.findViewById(R.id.container_service_phone).getVisibility());
        assertEquals(View.VISIBLE, recharge.findViewById(R.id.container_service_email).getVisibility());
        assertTrue(text(recharge.getWindow().getDecorView(), R.id.txt_email_remind_times).endsWith("120"));
        assertEquals(recharge.getString(R.string.txt_service_recharge), text(recharge.getWindow().getDecorView(), R.id.txt_email_remind_control));
    }

    @Test
    public void thePushSettingsAreThoseOfTheAccountSignedInAtTheNbCloud() throws Exception {
        // The counts are set for NbIotStandIn.ACCOUNT_USER_ID rather than HmHttpManage.getUserId,
        // so a push count of 9 shows the screen reads the account signed in at the NB cloud.
        billing().setRemaining(NbIotStandIn.ACCOUNT_USER_ID, 0, 0, 9);
        PushSettingActivity push = open(PushSettingActivity.class, new Intent());
        assertEquals(push.getString(R.string.txt_push_number, "9"), text(push.getWindow().getDecorView(), R.id.txt_mail_push_num));
    }

    @Test
    public void aPurchaseStaysUnpaidWhenThePaymentServiceDoesNotPay() throws Exception {
        PayStandIn billing = billing();
        RechargeActivity recharge = open(RechargeActivity.class, new Intent());
        com.calrezo.onoff.Home.tap(recharge.findViewById(R.id.txt_email_remind_control));
        tapPopup(R.id.btn_buy_now);
        tapPopup(R.id.txt_alipay);
        settle();
        JSONObject order = lastOrder(billing);
        // The Alipay order belongs to the NB account user, records paymentContent 3 and
        // paymentType 2, and stays unpaid.
        assertEquals(NbIotStandIn.ACCOUNT_USER_ID, order.getString("userId"));
        assertEquals(3, order.getInt("paymentContent"));
        assertEquals(2, order.getInt("paymentType"));
        assertEquals(PayStandIn.STATUS_UNPAID, order.getInt("status"));
        assertEquals(recharge.getString(R.string.tips_pay_err_fail), ShadowToast.getTextOfLatestToast());
        // A failed payment leaves the screen open and starts no other activity.
        assertFalse(recharge.isFinishing());
        assertNull(shadowOf(recharge).getNextStartedActivity());

        com.calrezo.onoff.Home.tap(recharge.findViewById(R.id.txt_email_remind_control));
        tapPopup(R.id.btn_buy_now);
        tapPopup(R.id.txt_wechat_pay);
        settle();
        // The WeChat option records paymentType 1 and ends with the unsupported-payment toast.
        assertEquals(1, lastOrder(billing).getInt("paymentType"));
        assertEquals(recharge.getString(R.string.tips_pay_err_unsupport), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theOrdersAreListedAndOneIsShownInDetail() throws Exception {
        PayStandIn billing = billing();
        RechargeActivity recharge = open(RechargeActivity.class, new Intent());
        com.calrezo.onoff.Home.tap(recharge.findViewById(R.id.txt_email_remind_control));
        tapPopup(R.id.btn_buy_now);
        tapPopup(R.id.txt_alipay);
        settle();
        String payId = lastOrder(billing).getString("payId");

        OrderListActivity orders = open(OrderListActivity.class, new Intent());
        // Row 0 of the order list is the newest order, marked as waiting for payment. Clicking it
        // passes its payId to the detail screen.
        View newest = row(orders, R.id.recycler_order_list, 0);
        assertTrue(text(newest, R.id.txt_consume_content).endsWith(orders.getString(R.string.txt_order_wait_pay)));
        newest.performClick();
        Intent detail = shadowOf(orders).getNextStartedActivity();
        assertEquals(payId, detail.getStringExtra("payId"));

        // The detail screen is opened with the same intent the list started.
        OrderDetailsActivity details = open(OrderDetailsActivity.class, detail);
        assertEquals(payId, text(details.getWindow().getDecorView(), R.id.txt_order_detail_payment_id));
        assertEquals(details.getString(R.string.txt_order_wait_pay), text(details.getWindow().getDecorView(), R.id.txt_order_detail_payment_result));
        assertEquals(details.getString(R.string.txt_ali_pay), text(details.getWindow().getDecorView(), R.id.txt_order_detail_payment_type));
    }

    @Test
    public void aPaidOrderShowsWhatIsLeftAndLeadsToItsDetails() throws Exception {
        PayStandIn billing = billing();
        billing.setRemaining(HmHttpManage.getUserId(), 50, 100, 1500);
        RechargeActivity recharge = open(RechargeActivity.class, new Intent());
        com.calrezo.onoff.Home.tap(recharge.findViewById(R.id.txt_email_remind_control));
        tapPopup(R.id.btn_buy_now);
        tapPopup(R.id.txt_alipay);
        settle();
        JSONObject order = lastOrder(billing);
        // The order is marked paid in billing. The success screen is then opened directly with the
        // payment, the payId and the whole order as JSON.
        billing.setPaid(order.getString("payId"));

        Intent paid = new Intent().putExtra("payment", order.getString("payment")).putExtra("payId", order.getString("payId"))
                .putExtra("payment_json", order.toString());
        RechargeSucceedActivity done = open(RechargeSucceedActivity.class, paid);
        assertTrue(text(done.getWindow().getDecorView(), R.id.txt_recharge_succeed).contains(order.getString("payment")));
        // The remaining counts set above, 50, 100 and 1500, appear space-separated at the end of
        // the summary.
        assertTrue(text(done.getWindow().getDecorView(), R.id.txt_all_remind_info).endsWith("50 100 1500"));
        // Continue starts OrderDetailsActivity and finishes the success screen.
        com.calrezo.onoff.Home.tap(done.findViewById(R.id.txt_recharge_continue));
        assertEquals(OrderDetailsActivity.class.getName(), shadowOf(done).getNextStartedActivity().getComponent().getClassName());
        assertTrue(done.isFinishing());
    }
}
