/*
 * Lists the app's language choices with a tick on the saved one, and applies a new choice by
 * saving it and restarting the app from the splash screen. onCreate reads the saved code from the
 * "language" preferences and builds the rows for it. initEven then sets up the title bar, the
 * adapter and the row-tap handler. A tap turns the row position into a language code, and
 * switchLanguage writes that code to the same preferences, changes the app language and starts
 * SplashActivity in a cleared task.
 */
package com.calrezo.smarthome.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.iwgang.familiarrecyclerview.FamiliarRecyclerView;
import cn.iwgang.familiarrecyclerview.baservadapter.FamiliarEasyAdapter;

import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.GwBaseActivity;
import com.calrezo.baselibrary.http.XlinkUtils;
import com.calrezo.baselibrary.mode.MoreMenu;
import com.calrezo.baselibrary.utils.AppLanguageUtils;
import com.calrezo.smarthome.R;
import com.calrezo.widget.swipeback.CloseActivityClass;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class MoreLanguageActivity extends GwBaseActivity {

    /**
     * Rows in display order. When the default row is present, row positions line up with the
     * position-to-code switch in initEven.
     */
    private List<MoreMenu> moreMenuList;
    @BindView(R.id.title_bar_title)
    TextView titleBarTitle;
    @BindView(R.id.title_bar_share)
    ImageView titleBarShare;
    @BindView(R.id.title_bar)
    FrameLayout titleBar;
    @BindView(R.id.recycler_device)
    FamiliarRecyclerView recyclerDevice;

    private FamiliarEasyAdapter<MoreMenu> mAdapter;

    @Override
    public void deviceData(String data) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_menu);
        // ButterKnife fills the @BindView fields and links the return-arrow click through
        // MoreLanguageActivity_ViewBinding, so the fields can be used only after this call.
        ButterKnife.bind(this);
        SharedPreferences sharedPreferences = getSharedPreferences("language", Context.MODE_PRIVATE);
        // When nothing has been saved yet, the code is "default", so the first row gets the tick.
        String languageType = sharedPreferences.getString("language", "default");
        moreMenuList = new ArrayList<>();
        // The rows are filled before initEven creates the adapter, so the adapter is built over a
        // list that already holds them.
        initMenuData(languageType);
        initEven();
        StatusBarUtil.setTranslucent(this, 50);//状态栏等透明
        //状态栏浅色模式
        XlinkUtils.StatusBarLightMode(this);
    }

    private void initEven() {
        titleBarShare.setVisibility(View.GONE);//隐藏分享按钮
        titleBarTitle.setText(getString(R.string.more_language));
        titleBar.setBackgroundColor(getResources().getColor(R.color.white));//设置头部背景为白色
        // The adapter reads moreMenuList directly, so any change to the list shows up only after a
        // notify call.
        mAdapter = new FamiliarEasyAdapter<MoreMenu>(this, R.layout.item_more_menu, moreMenuList) {
            @Override
            public void onBindViewHolder(ViewHolder viewHolder, int position) {
                MoreMenu deviceBean = moreMenuList.get(position);
                ImageView imageArrowRight = (ImageView) viewHolder.findView(R.id.image_arrow_right);
                TextView tvLeft = (TextView) viewHolder.findView(R.id.tv_Left);
                TextView tvRight = (TextView) viewHolder.findView(R.id.tv_Right);

                tvLeft.setText(deviceBean.getLeftText());
                tvRight.setText(deviceBean.getRightText());
                // Every row carries the check icon, but only the row flagged true shows it, so
                // exactly one tick appears in each of the six-row layouts.
                imageArrowRight.setImageResource(R.drawable.common_check_icon_selected);
                imageArrowRight.setVisibility(deviceBean.isVRightImage() ? View.VISIBLE : View.GONE);
            }
        };

        recyclerDevice.setAdapter(mAdapter);
        //条目点击事件
        recyclerDevice.setOnItemClickListener((parent, view, position) -> {
            // Positions 0 to 5 map to default, zh, en, ru, fr and ko. For example, tapping row 2
            // switches to "en", and any other position falls back to "default".
            String type = "default";
            switch (position) {
                case 0:
                    type = "default";
                    break;
                case 1:
                    type = "zh";
                    break;
                case 2:
                    type = "en";
                    break;
                case 3:
                    type = "ru";
                    break;
                case 4:
                    type = "fr";
                    break;
                case 5:
                    type = "ko";
                    break;
            }
            switchLanguage(type);
        });
    }

    /**
     * Clears the list and adds the six rows in a fixed order, ticking the row that matches the
     * saved code. For example, "fr" ticks the fifth row. An unrecognised code takes the default
     * branch, which builds five rows with English ticked.
     */
    private void initMenuData(String languageType) {
        moreMenuList.clear();
        switch (languageType) {
            case "default":
                moreMenuList.add(new MoreMenu(getString(R.string.more_language_default), "", true));
                moreMenuList.add(new MoreMenu("中文", "", false));
                moreMenuList.add(new MoreMenu("English", "", false));
                moreMenuList.add(new MoreMenu("Русский", "", false));
                moreMenuList.add(new MoreMenu("Français", "", false));
                moreMenuList.add(new MoreMenu("한국어", "", false));
                break;
            case "zh":
                moreMenuList.add(new MoreMenu(getString(R.string.more_language_default), "", false));
                moreMenuList.add(new MoreMenu("中文", "", true));
                moreMenuList.add(new MoreMenu("English", "", false));
                moreMenuList.add(new MoreMenu("Русский", "", false));
                moreMenuList.add(new MoreMenu("Français", "", false));
                moreMenuList.add(new MoreMenu("한국어", "", false));
                break;
            case "en":
                moreMenuList.add(new MoreMenu(getString(R.string.more_language_default), "", false));
                moreMenuList.add(new MoreMenu("中文", "", false));
                moreMenuList.add(new MoreMenu("English", "", true));
                moreMenuList.add(new MoreMenu("Русский", "", false));
                moreMenuList.add(new MoreMenu("Français", "", false));
                moreMenuList.add(new MoreMenu("한국어", "", false));
                break;
            case "ru":
                moreMenuList.add(new MoreMenu(getString(R.string.more_language_default), "", false));
                moreMenuList.add(new MoreMenu("中文", "", false));
                moreMenuList.add(new MoreMenu("English", "", false));
                moreMenuList.add(new MoreMenu("Русский", "", true));
                moreMenuList.add(new MoreMenu("Français", "", false));
                moreMenuList.add(new MoreMenu("한국어", "", false));
                break;
            case "fr":
                moreMenuList.add(new MoreMenu(getString(R.string.more_language_default), "", false));
                moreMenuList.add(new MoreMenu("中文", "", false));
                moreMenuList.add(new MoreMenu("English", "", false));
                moreMenuList.add(new MoreMenu("Русский", "", false));
                moreMenuList.add(new MoreMenu("Français", "", true));
                moreMenuList.add(new MoreMenu("한국어", "", false));
                break;
            case "ko":
                moreMenuList.add(new MoreMenu(getString(R.string.more_language_default), "", false));
                moreMenuList.add(new MoreMenu("中文", "", false));
                moreMenuList.add(new MoreMenu("English", "", false));
                moreMenuList.add(new MoreMenu("Русский", "", false));
                moreMenuList.add(new MoreMenu("Français", "", false));
                moreMenuList.add(new MoreMenu("한국어", "", true));
                break;
            default:
                moreMenuList.add(new MoreMenu("中文", "", false));
                moreMenuList.add(new MoreMenu("English", "", true));
                moreMenuList.add(new MoreMenu("Русский", "", false));
                moreMenuList.add(new MoreMenu("Français", "", false));
                moreMenuList.add(new MoreMenu("한국어", "", false));
                break;
        }
        try {
            mAdapter.notifyDataSetChanged();
        } catch (Exception ex) {
            BaseApplication.getLogger().e(ex);
        }
    }

    /**
     * 切换app语言
     *
     * @param language 语言类型（default、zh、en、ru、fr、ko）
     */
    protected void switchLanguage(String language) {

        // Uses the application's preferences file "language", the same file onCreate reads. apply
        // updates the in-memory value at once and writes to disk in the background.
        SharedPreferences sharedPreferences = BaseApplication.getMyApplication().getSharedPreferences("language", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("language", language);
        editor.apply();

        //设置语言类型
        AppLanguageUtils.changeAppLanguage(BaseApplication.getMyApplication(), language);
        // Restarts from the splash screen after the language change, so the screens are rebuilt
        // under the new setting.
        Intent intent = new Intent(this, SplashActivity.class);
        // NEW_TASK together with CLEAR_TASK removes the existing task's activities before
        // SplashActivity starts, so no screen from before the switch stays on the back stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        CloseActivityClass.exitClient(this);
        finish();
    }

    @Override
    public void onClickListener(View v) {

    }

    /**
     * Tapping the title bar's return arrow closes the screen and leaves the saved language
     * unchanged.
     */
    @OnClick(R.id.title_bar_return)
    public void onViewClicked() {
        finish();
    }
}
