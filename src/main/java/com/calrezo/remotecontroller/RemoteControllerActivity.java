/*
 * Provides a button-driven screen that fires single requests at RemotebleHttpManage and logs what
 * comes back. onCreate inflates the layout and registers the activity as click listener for ten
 * buttons. onClick then picks one request by the clicked view's id. Each request gets an anonymous
 * Dialogback, built with this activity, whose onSuccess writes the response message, code and
 * usually the body's data to the application logger at error level. Only the login branch keeps
 * any state: it stores the returned login data in a field.
 */
package com.calrezo.remotecontroller;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.back.Dialogback;
import com.calrezo.baselibrary.http.RemotebleHttpManage;
import com.calrezo.baselibrary.mode.Remoteble.Remoteble;
import com.calrezo.baselibrary.mode.Remoteble.RemotebleLogin;
import com.calrezo.baselibrary.utils.Convert;
import com.calrezo.remotecontroller.modle.ServerTime;
import com.calrezo.remotecontroller.modle.SupportedDevice;
import com.lzy.okgo.model.Response;

public class RemoteControllerActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Null until a login request succeeds. Each later successful login overwrites it.
     */
    private RemotebleLogin remotebleLogin;

    @Override
    public void onClick(View view) {
        // Only one branch runs per click. A view id that matches none of them does nothing.
        if (view.getId() == R.id.btn_Login) {
            RemotebleHttpManage.getInstance().onLogin(new Dialogback<Remoteble<RemotebleLogin>>(this) {
                @Override
                public void onSuccess(Response<Remoteble<RemotebleLogin>> response) {
                    // All output goes through BaseApplication's logger at error level, whatever
                    // the response content.
                    BaseApplication.getLogger().e("message:" + response.message());
                    BaseApplication.getLogger().e("code:" + response.code());
                    BaseApplication.getLogger().e("body" + response.body());
                    // The data is logged a second time through Convert.toJson, so its fields show
                    // as JSON rather than through the object's string form.
                    BaseApplication.getLogger().e("body" + Convert.toJson(response.body().data));
                    // The field is set only inside this success callback, so it is written when
                    // the response arrives, not when the button is pressed.
                    remotebleLogin = response.body().data;
                }
            });
        } else if (view.getId() == R.id.btn_getServerTimer) {
            RemotebleHttpManage.getInstance().getServerTimer(new Dialogback<Remoteble<ServerTime>>(this) {
                @Override
                public void onSuccess(Response<Remoteble<ServerTime>> response) {
                    BaseApplication.getLogger().e("message:" + response.message());
                    BaseApplication.getLogger().e("code:" + response.code());
                    // Only the server_time value from the data is logged, not the whole body.
                    BaseApplication.getLogger().e("body" + response.body().data.getServer_time());
                }
            });
        }else if (view.getId() == R.id.btn_getSupportedDevice) {
            // The request is sent with the fixed argument "US". This callback logs message and
            // code but not the body.
            RemotebleHttpManage.getInstance().getSupportedDevice("US",new Dialogback<Remoteble<SupportedDevice>>(this) {
                @Override
                public void onSuccess(Response<Remoteble<SupportedDevice>> response) {
                    BaseApplication.getLogger().e("message:" + response.message());
                    BaseApplication.getLogger().e("code:" + response.code());
                }
            });
        } else if (view.getId() == R.id.btn_getSupportedBrand) {
            // Five fixed string arguments are passed in this order. Because the data is typed as
            // String, it is logged as it arrives.
            RemotebleHttpManage.getInstance().getSupportedBrand("GLOBAL","12","CN","广东","深圳",new Dialogback<Remoteble<String>>(this) {
                @Override
                public void onSuccess(Response<Remoteble<String>> response) {
                    BaseApplication.getLogger().e("message:" + response.message());
                    BaseApplication.getLogger().e("code:" + response.code());
                    BaseApplication.getLogger().e("body" + response.body().data);
                }
            });
        }else if (view.getId() == R.id.btn_getSupportedMajor) {
            // Sends two fixed arguments. The callback logs the String data as returned.
            RemotebleHttpManage.getInstance().getSupportedMajor("GLOBAL","1", new Dialogback<Remoteble<String>>(this) {
                @Override
                public void onSuccess(Response<Remoteble<String>> response) {
                    BaseApplication.getLogger().e("message:" + response.message());
                    BaseApplication.getLogger().e("code:" + response.code());
                    BaseApplication.getLogger().e("body" + response.body().data);
                }
            });
        }else if (view.getId() == R.id.btn_getCodeListBandFull) {
            // Sends three fixed arguments; the last differs from the one used by the quick
            // code-list request.
            RemotebleHttpManage.getInstance().getCodeListBandFull("GLOBAL","1","2572", new Dialogback<Remoteble<String>>(this) {
                @Override
                public void onSuccess(Response<Remoteble<String>> response) {
                    BaseApplication.getLogger().e("message:" + response.message());
                    BaseApplication.getLogger().e("code:" + response.code());
                    BaseApplication.getLogger().e("body" + response.body().data);
                }
            });
        }else if (view.getId() == R.id.btn_getCodeListBandQuick) {
            // Same argument shape as the full code-list request, with a different third value.
            RemotebleHttpManage.getInstance().getCodeListBandQuick("GLOBAL","1","1969", new Dialogback<Remoteble<String>>(this) {
                @Override
                public void onSuccess(Response<Remoteble<String>> response) {
                    BaseApplication.getLogger().e("message:" + response.message());
                    BaseApplication.getLogger().e("code:" + response.code());
                    BaseApplication.getLogger().e("body" + response.body().data);
                }
            });
        }else if (view.getId() == R.id.btn_getSupportedKey) {
            // Sends three fixed arguments, logged the same way as the other String-typed requests.
            RemotebleHttpManage.getInstance().getSupportedKey("GLOBAL","1","3561", new Dialogback<Remoteble<String>>(this) {
                @Override
                public void onSuccess(Response<Remoteble<String>> response) {
                    BaseApplication.getLogger().e("message:" + response.message());
                    BaseApplication.getLogger().e("code:" + response.code());
                    BaseApplication.getLogger().e("body" + response.body().data);
                }
            });
        }else if (view.getId() == R.id.btn_getMasterKey) {
            // Sends a single fixed argument "0".
            RemotebleHttpManage.getInstance().getMasterKey("0", new Dialogback<Remoteble<String>>(this) {
                @Override
                public void onSuccess(Response<Remoteble<String>> response) {
                    BaseApplication.getLogger().e("message:" + response.message());
                    BaseApplication.getLogger().e("code:" + response.code());
                    BaseApplication.getLogger().e("body" + response.body().data);
                }
            });
        }else if (view.getId() == R.id.btn_getDbVersion) {
            // Takes no request arguments, only the callback.
            RemotebleHttpManage.getInstance().getDbVersion( new Dialogback<Remoteble<String>>(this) {
                @Override
                public void onSuccess(Response<Remoteble<String>> response) {
                    BaseApplication.getLogger().e("message:" + response.message());
                    BaseApplication.getLogger().e("code:" + response.code());
                    BaseApplication.getLogger().e("body" + response.body().data);
                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must run before the findViewById calls below, since those lookups search
        // the inflated layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remote_controller);
        // Each button is bound to this activity. A button missing from this list never reaches
        // onClick, even if onClick has a branch for its id.
        findViewById(R.id.btn_Login).setOnClickListener(this);
        findViewById(R.id.btn_getServerTimer).setOnClickListener(this);
        findViewById(R.id.btn_getSupportedDevice).setOnClickListener(this);
        findViewById(R.id.btn_getSupportedBrand).setOnClickListener(this);
        findViewById(R.id.btn_getSupportedMajor).setOnClickListener(this);
        findViewById(R.id.btn_getCodeListBandFull).setOnClickListener(this);
        findViewById(R.id.btn_getCodeListBandQuick).setOnClickListener(this);
        findViewById(R.id.btn_getSupportedKey).setOnClickListener(this);
        findViewById(R.id.btn_getMasterKey).setOnClickListener(this);
        findViewById(R.id.btn_getDbVersion).setOnClickListener(this);
    }
}
