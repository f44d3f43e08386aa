/*
 * Shows a weather report that arrives as JSON in the launching intent. onCreate binds the views,
 * styles the title bar and sets up the suggestion grid, then parses the "HeWeather5" extra and
 * hands it to showWeather. showWeather fills the header text views, puts a chart view into
 * contentLayout and gives the non-null advice entries to the grid adapter. The adapter has to
 * exist before showWeather runs, because showWeather calls setNewData on it.
 */
package com.calrezo.smarthome.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calrezo.baselibrary.BaseActivity;
import com.calrezo.baselibrary.http.XlinkUtils;
import com.calrezo.baselibrary.mode.HeWeather5;
import com.calrezo.baselibrary.utils.Convert;
import com.calrezo.baselibrary.utils.TimeUtils;
import com.calrezo.smarthome.R;
import com.calrezo.smarthome.adapter.DividerGridItemDecoration;
import com.calrezo.smarthome.adapter.SuggestionAdapter;
import com.calrezo.smarthome.view.WeatherChartView;
import com.calrezo.utils.SizeUtils;
import com.jaeger.library.StatusBarUtil;
import com.jaredrummler.materialspinner.MaterialSpinner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class WeatherActivity extends BaseActivity {

    private FrameLayout titleBar;

    private ImageView titleBarReturn;
    private TextView titleBarTitle;
    private MaterialSpinner titleBarTitleSpinner;
    private TextView subTitleBarTitle;

    private ImageView titleBarMore;
    private ImageView titleBarRedpoint;
    private ImageView titleBarShare;

    private TextView tvCityName, tvWeatherString, tvWeatherAqi, tvTemp, tvUpdateTime;
    private LinearLayout contentLayout;

    private RecyclerView rvSuggestion;
    SuggestionAdapter suggestionAdapter;

    /**
     * Builds a new chart on every call; nothing keeps it, so the caller owns adding it to a
     * layout.
     */
    private WeatherChartView getChartView(HeWeather5 heWeather5) {
        WeatherChartView chartView = new WeatherChartView(this);
        chartView.setWeather5(heWeather5);
        return chartView;
    }

    private void showWeather(HeWeather5 weather5) {

        tvCityName.setText(weather5.getBasic().getCity());
        tvWeatherString.setText(weather5.getNow().getCond().getTxt());
        // The air-quality block can be absent, so the label falls back to an empty string instead
        // of dereferencing null.
        tvWeatherAqi.setText(weather5.getAqi() == null ? "" : weather5.getAqi().getCity().getQlty());
        tvTemp.setText(String.format("%s℃", weather5.getNow().getTmp()));

        // Reparses the local update stamp from "yyyy-MM-dd HH:mm" and keeps only "HH:mm", so a
        // stamp such as "… 13:52" becomes "13:52".
        String updateTime = TimeUtils.string2String(weather5.getBasic().getUpdate().getLoc(),
                new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()),
                new SimpleDateFormat("HH:mm", Locale.getDefault()));
        tvUpdateTime.setText(String.format("截止 %s", updateTime));

        contentLayout.setPadding(0, SizeUtils.dp2px(this, 16), 0, SizeUtils.dp2px(this, 16));
        // Clears earlier children first, so calling showWeather again replaces the chart instead
        // of stacking a second one.
        contentLayout.removeAllViews();
        contentLayout.addView(getChartView(weather5));

        // Holds mixed types (the AQI block plus seven suggestion entries), hence List<Object>. The
        // insertion order here is the order the grid shows.
        List<Object> heWeather5List = new ArrayList<>();
        heWeather5List.add(weather5.getAqi());
        heWeather5List.add(weather5.getSuggestion().getComf());
        heWeather5List.add(weather5.getSuggestion().getCw());
        heWeather5List.add(weather5.getSuggestion().getDrsg());
        heWeather5List.add(weather5.getSuggestion().getFlu());
        heWeather5List.add(weather5.getSuggestion().getSport());
        heWeather5List.add(weather5.getSuggestion().getTrav());
        heWeather5List.add(weather5.getSuggestion().getUv());
        // Removes null entries in place. After a removal, the later elements shift left, so i is
        // stepped back to recheck the same slot. For example, with [a, null, null, b], i=1 removes
        // the first null and drops back to 0. The loop then brings i to 1 again, where it finds
        // and removes the second null.
        for (int i = 0; i < heWeather5List.size(); i++) {
            if (heWeather5List.get(i) == null) {
                heWeather5List.remove(i);
                // re-check the element that moved into this position
                i--;
            }
        }

        // Replaces the adapter's whole data set, which was null when the adapter was created.
        suggestionAdapter.setNewData(heWeather5List);


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weater);

        // Makes the status bar fully transparent (alpha 0) before switching it to light mode, so
        // the title bar draws beneath it.
        StatusBarUtil.setTranslucent(this, 0);
        ////实现沉浸
        XlinkUtils.StatusBarLightMode(this);
        titleBar = (FrameLayout) findViewById(R.id.title_bar);
        titleBarReturn = (ImageView) findViewById(R.id.title_bar_return);
        titleBarTitle = (TextView) findViewById(R.id.title_bar_title);
        titleBarTitleSpinner = (MaterialSpinner) findViewById(R.id.title_bar_title_spinner);
        subTitleBarTitle = (TextView) findViewById(R.id.sub_title_bar_title);
        titleBarMore = (ImageView) findViewById(R.id.title_bar_more);
        titleBarRedpoint = (ImageView) findViewById(R.id.title_bar_redpoint);
        titleBarShare = (ImageView) findViewById(R.id.title_bar_share);

        tvCityName = (TextView) findViewById(R.id.tv_city_name);
        tvWeatherString = (TextView) findViewById(R.id.tv_weather_string);
        tvWeatherAqi = (TextView) findViewById(R.id.tv_weather_aqi);
        tvTemp = (TextView) findViewById(R.id.tv_temp);
        tvUpdateTime = (TextView) findViewById(R.id.tv_update_time);

        contentLayout = (LinearLayout) findViewById(R.id.contentLayout);

        rvSuggestion = (RecyclerView) findViewById(R.id.rvSuggestion);


        titleBarReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Only the back button stays active; the more and share icons are hidden.
        titleBarMore.setVisibility(View.GONE);
        titleBarShare.setVisibility(View.GONE);


        titleBarTitle.setText("天气");

        titleBar.setBackgroundColor(getResources().getColor(R.color.fbutton_color_peter_river));
        titleBarTitle.setTextColor(getResources().getColor(R.color.white));

        titleBarReturn.setImageResource(R.drawable.personal_back);

        // Lays the advice entries out four per row.
        rvSuggestion.setLayoutManager(new GridLayoutManager(this,4));

        // Starts with no data; items arrive later through showWeather.
        suggestionAdapter = new SuggestionAdapter(R.layout.item_suggestion,null);
        // Runs load animation type 1 over 1000 ms when items are bound.
        suggestionAdapter.setDuration(1000);
        suggestionAdapter.openLoadAnimation(1);
        rvSuggestion.addItemDecoration(new DividerGridItemDecoration(this));
        rvSuggestion.setAdapter(suggestionAdapter);

        // Parsing runs only after the adapter is attached, because showWeather pushes data
        // straight into it.
        HeWeather5 weather5 = Convert.fromJson(getIntent().getStringExtra("HeWeather5"), HeWeather5.class);
        showWeather(weather5);
    }

    @Override
    public void onDestroy() {

        // Adds nothing beyond the base class teardown.
        super.onDestroy();
    }
}
