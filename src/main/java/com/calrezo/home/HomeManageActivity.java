/*
 * Shows a loading view whose taps cycle its status from UNCLICKED to LOADING to CLICKED and back
 * to UNCLICKED.
 */
package com.calrezo.home;

import android.os.Bundle;
import android.view.View;

import com.calrezo.baselibrary.BaseActivity;
import com.qintong.library.InsLoadingView;

/**
 * 新建、管理家庭成员列表
 */

public class HomeManageActivity extends BaseActivity {

    InsLoadingView mInsLoadingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_activity_home_manage);
        mInsLoadingView = (InsLoadingView) findViewById(R.id.loading_view);
        mInsLoadingView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any status outside the three handled ones is left unchanged.
                switch (mInsLoadingView.getStatus()) {
                    case UNCLICKED:
                        mInsLoadingView.setStatus(InsLoadingView.Status.LOADING);
                        break;
                    case LOADING:
                        mInsLoadingView.setStatus(InsLoadingView.Status.CLICKED);
                        break;
                    case CLICKED:
                        mInsLoadingView.setStatus(InsLoadingView.Status.UNCLICKED);
                        break;
                    default:
                        break;
                }
            }
        });

        // Returning true consumes the long press, so it is not followed by a click and the status
        // does not advance.
        mInsLoadingView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
    }
}
