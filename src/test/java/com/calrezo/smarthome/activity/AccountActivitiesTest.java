package com.calrezo.smarthome.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.http.HttpManage;
import com.calrezo.baselibrary.mode.UserInfo;
import com.calrezo.cloud.CloudStandIn;
import com.calrezo.cloud.SignIn;
import com.calrezo.smarthome.R;
import com.calrezo.smarthome.StandIns;
import com.orhanobut.hawk.Hawk;

import java.time.Duration;

import org.apache.http.Header;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountActivitiesTest {

    /** The account's e-mail and password change here: later tests get a fresh cloud. */
    @After
    public void freshCloud() {
        CloudStandIn.stop();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void anEmailWithItsCodeAndPasswordIsGivenToTheAccount() throws Exception {
        StandIns.startSignedIn();
        InitEmailActivity init = Robolectric.buildActivity(InitEmailActivity.class).setup().get();
        type(init, R.id.edit_email, "new@calrezo.example");
        init.findViewById(R.id.txt_get_verification_code).performClick();
        StandIns.runStartedServices(600);
        type(init, R.id.edit_verification_code, CloudStandIn.start().getVerifyCode("new@calrezo.example"));
        type(init, R.id.edit_password, "secret12");
        type(init, R.id.edit_password_next_time, "secret12");
        // The clock moves on a second before the next click so the app's fast-click guard, as in
        // Gateway.tap, does not swallow it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        init.findViewById(R.id.btn_regist).performClick();
        StandIns.runStartedServices(1200);

        assertEquals("new@calrezo.example", BaseApplication.getMyApplication().getUserInfo().getEmail());
        // The new e-mail has to reach both the in-memory UserInfo and the copy kept in Hawk under
        // "UserInfo".
        assertEquals("new@calrezo.example", ((UserInfo) Hawk.get("UserInfo")).getEmail());
        Intent next = shadowOf(init).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aPhoneNumberIsChangedOnlyWithItsCode() throws Exception {
        StandIns.startSignedIn();
        ResetPhoneActivity reset = Robolectric.buildActivity(ResetPhoneActivity.class).setup().get();
        type(reset, R.id.edit_phone_num, "13800138000");
        reset.findViewById(R.id.txt_get_verification_code).performClick();
        StandIns.runStartedServices(600);
        type(reset, R.id.edit_verification_code, "000000".equals(CloudStandIn.start().getVerifyCode("13800138000")) ? "111111" : "000000");
        type(reset, R.id.edit_password, "secret12");
        reset.findViewById(R.id.btn_submit).performClick();
        StandIns.runStartedServices(600);
        // A wrong code leaves the screen open, and it is still usable for the second attempt
        // below.
        assertFalse(reset.isFinishing());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        reset.findViewById(R.id.txt_get_verification_code).performClick();
        StandIns.runStartedServices(600);
        // This time a fresh code is requested and the real one is typed, so the submit has to
        // finish the screen and store the phone number.
        type(reset, R.id.edit_verification_code, CloudStandIn.start().getVerifyCode("13800138000"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        reset.findViewById(R.id.btn_submit).performClick();
        StandIns.runStartedServices(600);
        assertTrue(reset.isFinishing());
        assertEquals("13800138000", BaseApplication.getMyApplication().getUserInfo().getPhone());
    }

    @Test
    public void aBoundWeChatAccountIsShownAndUnbound() throws Exception {
        StandIns.startSignedIn();
        // The binding is made directly through HttpManage with empty callbacks; its effect is
        // checked through the screen below, not through the callback.
        HttpManage.getInstance().onBindthird(BaseApplication.getMyApplication(), "wx-open-id", "token", "4", new HttpManage.ResultCallback<String>() {
            @Override
            public void onSuccess(int code, String response) {
            }

            @Override
            public void onError(Header[] headers, HttpManage.Error error) {
            }
        });
        StandIns.runStartedServices(500);
        // The sign-in is repeated after the binding and before the screen is built, so the screen
        // opens on the account as it stands after the bind.
        SignIn.signIn();
        AuthorizeManaActivity authorize = Robolectric.buildActivity(AuthorizeManaActivity.class).setup().get();
        StandIns.runStartedServices(100);
        // Only the bound service shows the bound text; the other one still reads unbound.
        assertEquals(authorize.getString(R.string.txt_bound), ((TextView) authorize.findViewById(R.id.txt_wechat_login)).getText().toString());
        assertEquals(authorize.getString(R.string.txt_unbound), ((TextView) authorize.findViewById(R.id.txt_qq_login)).getText().toString());

        authorize.findViewById(R.id.ll_wechat_login).performClick();
        // Tapping the row only asks first; the unbinding goes ahead once the dialog's positive
        // button is pressed.
        ShadowDialog.getLatestDialog().findViewById(R.id.ml_alert_positive).performClick();
        StandIns.runStartedServices(1000);
        // After unbinding, the stored open id is the empty string, not null, and the row switches
        // back to unbound.
        assertEquals("", BaseApplication.getMyApplication().getUserInfo().getWx_open_id());
        assertEquals(authorize.getString(R.string.txt_unbound), ((TextView) authorize.findViewById(R.id.txt_wechat_login)).getText().toString());
    }
}
