/*
 * Keeps two parallel lists, the buttons and one SupportedKey built from each button's VDNA, and
 * gives the key list to TVBoxAdapter; clicks map a row index back to the button. setVirtualButtons
 * may run before initView, while there is no adapter, so it fills the lists in place and the
 * adapter, created later around the same key list, shows them. A tap sends a button, a long press
 * opens the holding activity's menu unless is_rc_link is set, and the custom tile asks for
 * learning.
 */
package com.calrezo.zigbee.controller.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import cn.iwgang.familiarrecyclerview.FamiliarRecyclerView;
import cn.iwgang.familiarrecyclerview.FamiliarRefreshRecyclerView;

import com.calrezo.baselibrary.utils.AntiShake;
import com.calrezo.remotecontroller.R;
import com.calrezo.remotecontroller.adapter.TVBoxAdapter;
import com.calrezo.remotecontroller.fragment.RCBaseFragment;
import com.calrezo.remotecontroller.modle.SupportedKey;
import com.calrezo.zigbee.controller.modle.VirtualButton;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The custom page of a ZigBee IR remote: its learned virtual buttons. A tap sends a button, a
 * long press offers rename, delete and re-learn, and the add button learns a new one; each goes to
 * the holding ZigBeeRCTControlActivity, which sets the buttons here through setVirtualButtons.
 */
public class ZigBeeCustomFragment extends RCBaseFragment implements View.OnClickListener {

    /**
     * Same order and size as keys, so one row position indexes both lists.
     */
    private final List<VirtualButton> virtualButtons = new ArrayList<>();
    /**
     * Final and refilled in place, so the list given to the adapter in initView stays the one
     * updated by setVirtualButtons.
     */
    private final ArrayList<SupportedKey> keys = new ArrayList<>();
    private TVBoxAdapter mAdapter;

    /** Shows these buttons (the page may not be on screen yet). */
    public void setVirtualButtons(List<VirtualButton> buttons) {
        // A null list empties the page.
        virtualButtons.clear();
        if (buttons != null) {
            virtualButtons.addAll(buttons);
        }
        keys.clear();
        for (VirtualButton vb : virtualButtons) {
            keys.add(new SupportedKey(vb.getVDNA(), vb.getVDNA()));
        }
        // Before initView there is no adapter; the filled lists are picked up when the adapter is
        // made.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_custom;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        RelativeLayout irButtonModelRelative = (RelativeLayout) view.findViewById(R.id.irButtonModelRelative);
        RelativeLayout irButtonCustomRelative = (RelativeLayout) view.findViewById(R.id.irButtonCustomRelative);
        FamiliarRefreshRecyclerView mRecyclerView = (FamiliarRefreshRecyclerView) view.findViewById(R.id.mRecyclerView);
        // Built on the live keys list, so buttons set earlier appear at once.
        mAdapter = new TVBoxAdapter(getActivity(), keys);
        mRecyclerView.setAdapter(mAdapter);
        // The page is a fixed list: no pull-to-refresh and no load-more.
        mRecyclerView.setLoadMoreEnabled(false);
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setOnItemClickListener(new FamiliarRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(FamiliarRecyclerView parent, View itemView, int position) {
                // The bounds check drops positions that do not match the current lists; a true
                // isFastDoubleClick also skips the send.
                if (position >= 0 && position < virtualButtons.size() && !AntiShake.isFastDoubleClick()) {
                    getHoldingActivity().sendCode(virtualButtons.get(position).getVDNA(), 2);
                }
            }
        });
        mRecyclerView.setOnItemLongClickListener(new FamiliarRecyclerView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(FamiliarRecyclerView parent, View itemView, int position) {
                // No menu while the holding activity's is_rc_link is set.
                if (position >= 0 && position < virtualButtons.size() && !getHoldingActivity().is_rc_link) {
                    // The menu entries, in order, are rename, delete and re-learn, passed with the
                    // pressed row's view and its button.
                    getHoldingActivity().showButtonMoreMenu(itemView, virtualButtons.get(position), Arrays.asList(
                            getString(R.string.Modify_name), getString(R.string.title_delete_button), getString(R.string.Restudy)));
                }
                return true;
            }
        });
        irButtonModelRelative.setOnClickListener(this);
        irButtonCustomRelative.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only a tap on the custom tile asks the holding activity to learn a new code, and not
        // when isFastDoubleClick reports a quick repeat.
        if (v.getId() == R.id.irButtonCustomRelative && !AntiShake.isFastDoubleClick()) {
            getHoldingActivity().getOneCode();
        }
    }
}
