/*
 * Binds weather suggestion entries and an air-quality entry into square tiles, each a quarter of
 * the screen width. convert checks the entry's type and writes a fixed label into tvName. It
 * writes the entry's brief text into tvMsg, or the city AQI value for air quality.
 */
package com.calrezo.smarthome.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.mode.HeWeather5;
import com.calrezo.smarthome.R;

import java.util.List;

public class SuggestionAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {

    public SuggestionAdapter(int layoutResId, List<Object> data) {
        super(layoutResId, data);
    }

    /**
     * Asks the application's window manager for the default display's metrics, so BaseApplication
     * must already be set up; the result is in pixels.
     */
    public static int getScreenWidth() {
        WindowManager wm = (WindowManager) BaseApplication.getMyApplication().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {

        // For example, a screen 1080 pixels wide gives 270 by 270 tiles; integer division drops
        // any remainder.
        int width = getScreenWidth() / 4;

        helper.itemView.setLayoutParams(new LinearLayout.LayoutParams(width, width));

        // Stays empty only until a branch assigns it, because unmatched types return before it is
        // used.
        String description = "";
        if (item instanceof HeWeather5.SuggestionBean.ComfBean) {
            description = ((HeWeather5.SuggestionBean.ComfBean) item).getBrf();
            helper.setText(R.id.tvName, "舒适度");
        } else if (item instanceof HeWeather5.SuggestionBean.CwBean) {
            description = ((HeWeather5.SuggestionBean.CwBean) item).getBrf();
            helper.setText(R.id.tvName, "洗车");
        } else if (item instanceof HeWeather5.SuggestionBean.DrsgBean) {
            description = ((HeWeather5.SuggestionBean.DrsgBean) item).getBrf();
            helper.setText(R.id.tvName, "穿衣");
        } else if (item instanceof HeWeather5.SuggestionBean.FluBean) {
            description = ((HeWeather5.SuggestionBean.FluBean) item).getBrf();
            helper.setText(R.id.tvName, "感冒");
        } else if (item instanceof HeWeather5.SuggestionBean.SportBean) {
            description = ((HeWeather5.SuggestionBean.SportBean) item).getBrf();
            helper.setText(R.id.tvName, "运动");
        } else if (item instanceof HeWeather5.SuggestionBean.TravBean) {
            description = ((HeWeather5.SuggestionBean.TravBean) item).getBrf();
            helper.setText(R.id.tvName, "旅游");
        } else if (item instanceof HeWeather5.SuggestionBean.UvBean) {
            description = ((HeWeather5.SuggestionBean.UvBean) item).getBrf();
            helper.setText(R.id.tvName, "紫外线");
        } else if (item instanceof HeWeather5.AqiBean) {
            // Air quality has no brief text, so its value comes from the nested city data.
            helper.setText(R.id.tvName, "空气指数");
            description = ((HeWeather5.AqiBean) item).getCity().getAqi();
        } else {
            // Any other type leaves the tile's texts unchanged, including text left over from a
            // recycled view.
            return;
        }
        helper.setText(R.id.tvMsg, description);


    }
}
