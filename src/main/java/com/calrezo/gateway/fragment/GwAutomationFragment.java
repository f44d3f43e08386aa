/*
 * Lists a gateway's automation links and asks the gateway for them each time the fragment resumes.
 * On resume, mHandler builds an OID request for "2.1.1.3.0" with CalrezoCom.getOID and sends it
 * through GwActivity.sendData. showLinks fills linkList from LinkManage using the activity
 * device's MAC. The toggle listener writes each link's enable flag, the left button opens the link
 * management screen, and pull refresh only closes its indicator after two seconds. getActivity()
 * is cast to GwActivity, so the host must be a GwActivity.
 */
package com.calrezo.gateway.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.iwgang.familiarrecyclerview.FamiliarRefreshRecyclerView;

import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.BaseFragment;
import com.calrezo.baselibrary.Json.CalrezoCom;
import com.calrezo.baselibrary.Json.SmartPlug;
import com.calrezo.baselibrary.manage.LinkManage;
import com.calrezo.baselibrary.mode.Link;
import com.calrezo.baselibrary.utils.SmartHomeUtils;
import com.calrezo.gateway.GwActivity;
import com.calrezo.gateway.R;
import com.calrezo.gateway.adpter.LinkAdapter;
import com.calrezo.widget.togglebutton.ToggleButton;

import java.util.ArrayList;
import java.util.List;

public class GwAutomationFragment extends BaseFragment implements View.OnClickListener, FamiliarRefreshRecyclerView.OnPullRefreshListener {

    /**
     * The single message code, sent by onResume.
     */
    private static final int MSG_GET_GW_LINK = 10000;

    private LinearLayout llLeft;
    private TextView tvLeft;
    private LinearLayout llRight;
    private TextView tvRight;
    private FamiliarRefreshRecyclerView recyclerLink;
    private RelativeLayout iclNoLink;
    private List<Link> linkList;
    private LinkAdapter linkAdapter;

    /**
     * Handles only MSG_GET_GW_LINK.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
           if(msg.what == MSG_GET_GW_LINK) {
               List<String> strings = new ArrayList<>();
               strings.add("2.1.1.3.0");
               // The request carries SmartPlug's serial and the one-entry OID list.
               String shGwHeartbeatBuff = CalrezoCom.getOID(SmartPlug.mgetSN(), 1, strings);
               BaseApplication.getLogger().json(shGwHeartbeatBuff);
               //发送数据
               ((GwActivity)getActivity()).sendData(shGwHeartbeatBuff);
           }
        }
    };

    /**
     * The adapter gets this listener, and it acts only on views whose tag is a Link with a PL and
     * an OID.
     */
    private ToggleButton.OnToggleChanged mOnToggleChanged = new ToggleButton.OnToggleChanged() {
        @Override
        public void onToggle(View v, boolean on) {
            if (v.getTag() != null && v.getTag() instanceof Link) {
                Link link = (Link) v.getTag();
                if (link.getPL() != null && link.getPL().getOID() != null) {
                    BaseApplication.getLogger().e(link.getPL().getOID().getName()+"\tenable:"+on);
                    // Writes 1 or 0 into the link's OID enable field; nothing is sent from this
                    // listener.
                    link.getPL().getOID().setEnable(on ? 1:0);
                }
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.gateway_fragment_automation, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        llLeft = (LinearLayout) view.findViewById(R.id.ll_Left);
        view.findViewById(R.id.image_Left).setOnClickListener(this);
        tvLeft = (TextView) view.findViewById(R.id.tv_Left);
        llRight = (LinearLayout) view.findViewById(R.id.ll_Right);
        view.findViewById(R.id.image_Right).setOnClickListener(this);
        tvRight = (TextView) view.findViewById(R.id.tv_Right);
        recyclerLink = (FamiliarRefreshRecyclerView) view.findViewById(R.id.recycler_link);
        iclNoLink = (RelativeLayout) view.findViewById(R.id.icl_no_link);

        // The right side is shown with the Automated_diary text, but onClick acts only on the left
        // image.
        llRight.setVisibility(View.VISIBLE);

        tvLeft.setText(getString(R.string.link_mana_add_automation));
        tvRight.setText(R.string.Automated_diary);
        recyclerLink.setOnPullRefreshListener(this);
        // Only pull refresh is enabled on this list.
        recyclerLink.setLoadMoreEnabled(false);

        // 联动
        linkList = new ArrayList<>();
        // The adapter receives this fragment as its click listener and mOnToggleChanged for its
        // switches.
        linkAdapter = new LinkAdapter(getActivity(), linkList, this, mOnToggleChanged);
        recyclerLink.setAdapter(linkAdapter);
        showLinks();
    }

    /** Lists the links LinkManage keeps for the gateway (the answers to the query on resume fill it). */
    public void showLinks() {
        // Clears and refills the list instance the adapter holds, so the adapter keeps seeing the
        // same list.
        linkList.clear();
        linkList.addAll(LinkManage.getInstance().findAllLink(((GwActivity) getActivity()).device.getDeviceMac()));
        linkAdapter.notifyDataSetChanged();
        iclNoLink.setVisibility(SmartHomeUtils.isEmptyList(linkList) ? View.VISIBLE:View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sends the link request each time the fragment resumes.
        mHandler.sendEmptyMessage(MSG_GET_GW_LINK);
    }

    @Override
    public void onClick(View v) {
        // 添加自动化
        if (v.getId() == R.id.image_Left) {
            // Forwards the activity's intent extras to LinkManaActivity.
            startActivityForName("com.calrezo.smarthome.activity.LinkManaActivity", getActivity().getIntent().getExtras());
        }
    }

    @Override
    public void onPullRefresh() {
        // Waits two seconds on a background thread, then posts completion to mHandler. The links
        // are not reloaded here.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(2000);
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            recyclerLink.pullRefreshComplete();
                        }
                    });
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }
}
