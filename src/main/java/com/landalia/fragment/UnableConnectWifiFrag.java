/*
 * Shows a screen for a failed Wi-Fi connection with two buttons: one closes the host activity, the
 * other broadcasts an intent for manual Wi-Fi connection. onCreateView inflates the layout, stores
 * the activity as context, then wires the buttons, so clicks rely on that context being set first.
 */
package com.landalia.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.calrezo.ipc.R;

public class UnableConnectWifiFrag extends BaseFragment implements View.OnClickListener {
    private Button bt_try_again;
    private Button bt_try_manual_connect;
    private Context context;

    public void initUI(View rootView) {
        bt_try_again = (Button) rootView.findViewById(R.id.bt_try_again);
        bt_try_manual_connect = (Button) rootView.findViewById(R.id.bt_try_manual_connect);
        bt_try_again.setOnClickListener(this);
        bt_try_manual_connect.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_try_again) {
            // Ends the host activity itself, not only this fragment.
            getActivity().finish();
        } else if (v.getId() == R.id.bt_try_manual_connect) {
            //手动连接WIFI
            Intent intent = new Intent();
            intent.setAction("com.calrezo.REPLACE_MANUAL_CONNECT_WIFI");
            // Sent as an implicit broadcast with no extras; only receivers registered for this
            // action string react to it.
            context.sendBroadcast(intent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_unable_connect_wifi, container, false);
        // Stored before initUI so that onClick can send its broadcast through this context.
        context = getActivity();
        initUI(view);
        return view;
    }
}
