/*
 * Shares a device with another account, and lists or cancels its shares. loadShares fetches every
 * share from the cloud and keeps those of this device whose state is pending or accept. It fills
 * two lists in step: the rows shown and their invite codes. Sharing sends the typed account with
 * the device id; a tapped row, after a confirm dialog, cancels its share by invite code. Both
 * calls use ShareCallback, which empties the account field and reloads the list.
 */
package com.calrezo.devicecommon;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.iwgang.familiarrecyclerview.FamiliarRecyclerView;
import cn.iwgang.familiarrecyclerview.baservadapter.FamiliarEasyAdapter;

import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.GwBaseActivity;
import com.calrezo.baselibrary.http.HttpManage;
import com.calrezo.baselibrary.http.XlinkUtils;
import com.calrezo.baselibrary.mode.MoreMenu;
import com.calrezo.widget.dialog.MLAlertDialog;
import com.calrezo.widget.edittext.ClearEditText;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Shares a device (extras "device-mac", "isdevice") with another account: the account's e-mail or
 * phone is sent to the cloud, which offers the device to it. The device's shares are listed with
 * their state; tapping one cancels it.
 */
public class ShareDeviceActivity extends GwBaseActivity {

    private ClearEditText editAccount;
    /**
     * Each row shows the account shared to on the left and the share's state on the right.
     */
    private final List<MoreMenu> shareList = new ArrayList<>();
    /**
     * Holds the invite code of the row at the same index in shareList.
     */
    private final List<String> inviteCodes = new ArrayList<>();
    private FamiliarEasyAdapter<MoreMenu> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.devicecommon_activity_share_device);
        ((TextView) findViewById(R.id.title_bar_title)).setText(R.string.Device_sharing);
        findViewById(R.id.title_bar_return).setOnClickListener(this);
        findViewById(R.id.btn_share_device).setOnClickListener(this);
        editAccount = findViewById(R.id.edit_share_account);
        FamiliarRecyclerView recycler = findViewById(R.id.recycler_device);
        mAdapter = new FamiliarEasyAdapter<MoreMenu>(this, R.layout.item_more_menu, shareList) {
            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                MoreMenu menu = shareList.get(position);
                ((TextView) holder.findView(R.id.tv_Left)).setText(menu.getLeftText());
                ((TextView) holder.findView(R.id.tv_Right)).setText(menu.getRightText());
                holder.findView(R.id.image_arrow_right).setVisibility(View.GONE);
            }
        };
        recycler.setAdapter(mAdapter);
        recycler.setOnItemClickListener(new FamiliarRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(FamiliarRecyclerView parent, View view, final int position) {
                MLAlertDialog.Builder builder = new MLAlertDialog.Builder(ShareDeviceActivity.this);
                builder.setMessage(getString(R.string.devicecommon_cancel_share));
                builder.setPositiveButton(getString(R.string.ok_button), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // position indexes inviteCodes directly, which holds only while both lists
                        // are filled together in loadShares.
                        HttpManage.getInstance().cancelShareDevice(BaseApplication.getMyApplication(), inviteCodes.get(position), new ShareCallback());
                    }
                });
                builder.setNegativeButton(getString(R.string.cancel), null);
                builder.show();
            }
        });
        // The device id is needed both to filter the shares and to share.
        if (device == null) {
            finish();
            return;
        }
        loadShares();
    }

    /** The shares of this device that are still pending or accepted. */
    private void loadShares() {
        HttpManage.getInstance().getlistSharedevice(BaseApplication.getMyApplication(), new HttpManage.ResultCallback<String>() {
            @Override
            public void onSuccess(int code, String response) {
                // Both lists are cleared and then filled together, so they keep the same length.
                shareList.clear();
                inviteCodes.clear();
                try {
                    JSONArray shares = new JSONArray(response);
                    for (int i = 0; i < shares.length(); i++) {
                        JSONObject share = shares.getJSONObject(i);
                        String state = share.optString("state");
                        // E.g. a share of another device id, or one in any state other than
                        // pending or accept, is skipped.
                        if (share.optInt("device_id") == device.getDeviceId() && ("pending".equals(state) || "accept".equals(state))) {
                            shareList.add(new MoreMenu(share.optString("to_user"), state, false));
                            inviteCodes.add(share.optString("invite_code"));
                        }
                    }
                } catch (Exception e) {
                    BaseApplication.getLogger().e(e);
                }
                // The adapter is notified even after a parse error, so the rows read before the
                // error still show.
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Header[] headers, HttpManage.Error error) {
                // On failure the list keeps its previous rows.
                XlinkUtils.shortErrTips(error.getCode());
            }
        });
    }

    /**
     * Shared by sharing and cancelling, so both end in a freshly loaded list.
     */
    private class ShareCallback extends HttpManage.ResultCallback<String> {
        @Override
        public void onSuccess(int code, String response) {
            dismissHUMProgress();
            // Empties the field after a share or a cancel alike.
            editAccount.setText("");
            loadShares();
        }

        @Override
        public void onError(Header[] headers, HttpManage.Error error) {
            dismissHUMProgress();
            XlinkUtils.shortErrTips(error.getCode());
        }
    }

    @Override
    public void onClickListener(View v) {
        if (v.getId() == R.id.title_bar_return) {
            finish();
        } else if (v.getId() == R.id.btn_share_device) {
            // The text is trimmed, so an account of only spaces is refused like an empty one.
            String account = editAccount.getText().toString().trim();
            if (TextUtils.isEmpty(account)) {
                XlinkUtils.shortErrTips(getString(R.string.devicecommon_share_account_hint));
                return;
            }
            showHUDProgress(getString(R.string.gateway_Send_in));
            // ShareCallback hides the progress shown above on either outcome.
            HttpManage.getInstance().shareDevice(BaseApplication.getMyApplication(), device.getDeviceId(), account, new ShareCallback());
        }
    }

    @Override
    public void deviceData(String data) {
    }
}
