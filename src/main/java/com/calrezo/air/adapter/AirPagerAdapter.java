/*
 * Pages a fixed list of views through three air readings, each with a value, a colored card, an
 * icon, a ring progress and a rating label chosen from value bands. On first creation,
 * `instantiateItem` caches each page's child views as tags on the page view, and `setPrimaryItem`
 * and `setAirData` later read them back from there. The child-view fields are shared and always
 * point at the page last bound, so `showAirData` draws whichever page they refer to.
 * `setPrimaryItem` records the current position, and `setAirData` stores new readings and redraws
 * only that page.
 */
package com.calrezo.air.adapter;

import android.app.Activity;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.calrezo.air.R;
import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.widget.circleprogresslibrary.CircleProgress;

import java.util.List;

/**
 * Pages for positions 0, 1 and 2 are drawn. Any further views in the list are added but left as
 * they are.
 */
public class AirPagerAdapter extends PagerAdapter {
    private Activity mActivity;
    private List<View> mViews;
    private CircleProgress mCircleProgress;
    private TextView tCtable;
    private TextView tData;
    private TextView tDisplay;
    private CardView cCardview;
    private ImageView imagetable;
    /**
     * Holds the page last made primary or set through `setPosition`, and it is the only page
     * `setAirData` redraws.
     */
    private int position;

    //传过来的参数
    private int AqiProgress;
    private int Pm25Progress;
    private int CHCOProgree;

    public AirPagerAdapter(List<View> views, Activity Activity, int AqiProgress, int Pm25Progress, int CHCOProgree) {
        this.mViews = views;
        this.mActivity = Activity;
        this.AqiProgress = AqiProgress;
        this.Pm25Progress = Pm25Progress;
        this.CHCOProgree = CHCOProgree;
    }


    /**
     * Removes the view at that position from the list-backed pager, and the list itself is left
     * unchanged.
     */
    @Override
    public void destroyItem(View container, int position, Object object) {
        BaseApplication.getLogger().e("position:" + position);
        ((ViewPager) container).removeView(mViews.get(position));

    }


    /**
     * A null view list gives zero pages instead of throwing.
     */
    @Override
    public int getCount() {

        if (mViews != null) {
            return mViews.size();
        }
        return 0;
    }


    /**
     * Returns the page view itself, which `isViewFromObject` depends on for its identity compare.
     */
    @Override
    public Object instantiateItem(View container, int position) {

        View view = mViews.get(position);
        ((ViewPager) container).addView(view, 0);

        BaseApplication.getLogger().e("position:" + position + "\t数值：" + (AqiProgress * 100) / 500 + "\tPm25Progress:" + Pm25Progress + "\tCHCOProgree:" + CHCOProgree);

        // Looks each child view up once and stores it as a tag keyed by its own id. Later binds,
        // `setAirData` and `setPrimaryItem` read the tag instead of searching again. The lookup
        // goes through the container, not the page view.
        if (view.getTag(R.id.myCircleProgress) != null && (view.getTag(R.id.myCircleProgress) instanceof CircleProgress)) {
            mCircleProgress = (CircleProgress) view.getTag(R.id.myCircleProgress);
        } else {
            mCircleProgress = container.findViewById(R.id.myCircleProgress);
            view.setTag(R.id.myCircleProgress, mCircleProgress);
        }
        if (view.getTag(R.id.tctable) != null && (view.getTag(R.id.tctable) instanceof TextView)) {
            tCtable = (TextView) view.getTag(R.id.tctable);
        } else {
            tCtable = container.findViewById(R.id.tctable);
            view.setTag(R.id.tctable, tCtable);
        }
        if (view.getTag(R.id.tdata) != null && (view.getTag(R.id.tdata) instanceof TextView)) {
            tData = (TextView) view.getTag(R.id.tdata);
        } else {
            tData = container.findViewById(R.id.tdata);
            view.setTag(R.id.tdata, tData);
        }
        if (view.getTag(R.id.tdisplay) != null && (view.getTag(R.id.tdisplay) instanceof TextView)) {
            tDisplay = (TextView) view.getTag(R.id.tdisplay);
        } else {
            tDisplay = container.findViewById(R.id.tdisplay);
            view.setTag(R.id.tdisplay, tDisplay);
        }
        if (view.getTag(R.id.cCardview) != null && (view.getTag(R.id.cCardview) instanceof CardView)) {
            cCardview = (CardView) view.getTag(R.id.cCardview);
        } else {
            cCardview = container.findViewById(R.id.cCardview);
            view.setTag(R.id.cCardview, cCardview);
        }
        if (view.getTag(R.id.imagetable) != null && (view.getTag(R.id.imagetable) instanceof ImageView)) {
            imagetable = (ImageView) view.getTag(R.id.imagetable);
        } else {
            imagetable = container.findViewById(R.id.imagetable);
            view.setTag(R.id.imagetable, imagetable);
        }

        // Draws the page straight away with the readings held at creation time.
        showAirData(position);
        return mViews.get(position);
    }

    /**
     * Every branch sets the icon, card color, ring colors and progress, the title and the value
     * text on the shared fields, so those fields must already point at the page for this position.
     */
    private void showAirData(int position) {
        switch (position) {
            case 0:
                imagetable.setImageResource(R.drawable.circleaqi);
                int color = mActivity.getResources().getColor(R.color.airpm251);
                // The bands are 0-50, 51-100, 101-150, 151-200, 201-300 and above 300, each with
                // its own label and color. Values below 0 also fall into the first band.
                if (AqiProgress <= 50) {
                    tDisplay.setText(mActivity.getResources().getString(R.string.excellent));
                    color = mActivity.getResources().getColor(R.color.airpm251);
                } else if (50 < AqiProgress && AqiProgress <= 100) {
                    tDisplay.setText(mActivity.getResources().getString(R.string.good));
                    color = mActivity.getResources().getColor(R.color.airpm252);
                } else if (100 < AqiProgress && AqiProgress <= 150) {
                    tDisplay.setText(mActivity.getResources().getString(R.string.TOVC_S));
                    color = mActivity.getResources().getColor(R.color.airpm253);
                } else if (150 < AqiProgress && AqiProgress <= 200) {
                    tDisplay.setText(mActivity.getResources().getString(R.string.Moderatelypolluted));
                    color = mActivity.getResources().getColor(R.color.airpm254);
                } else if (200 < AqiProgress && AqiProgress <= 300) {
                    tDisplay.setText(mActivity.getResources().getString(R.string.TOVC_H));
                    color = mActivity.getResources().getColor(R.color.airpm255);
                } else if (300 < AqiProgress) {
                    tDisplay.setText(mActivity.getResources().getString(R.string.Seriouspollution));
                    color = mActivity.getResources().getColor(R.color.airpm256);
                }
                // The card, all three ring color stops and the icon tint use the same band color.
                cCardview.setCardBackgroundColor(color);
                mCircleProgress.setForeStartColor(color);
                mCircleProgress.setForeEndColcor(color);
                mCircleProgress.setForeMiddleColor(color);
                imagetable.setColorFilter(color);
                mCircleProgress.initViewSize();
                // Maps the value onto a 0-100 ring over a 500 range, for example 150 gives
                // 150*100/500 = 30. Integer division truncates, so 4 gives 0.
                mCircleProgress.setProgress((AqiProgress * 100) / 500);
                tCtable.setText(mActivity.getResources().getString(R.string.indoorenvironment));
                tData.setText(AqiProgress + "");
                break;
            case 1:
                imagetable.setImageResource(R.drawable.circlepm25);
                int color1 = mActivity.getResources().getColor(R.color.airpm251);
                // The bands are up to 35, 36-75, 76-115, 116-150, 151-250 and above 250. The
                // labels and colors match the first page's six steps.
                if (Pm25Progress <= 35) {
                    tDisplay.setText(mActivity.getResources().getString(R.string.excellent));
                    color1 = mActivity.getResources().getColor(R.color.airpm251);
                } else if (35 < Pm25Progress && Pm25Progress <= 75) {
                    tDisplay.setText(mActivity.getResources().getString(R.string.good));
                    color1 = mActivity.getResources().getColor(R.color.airpm252);
                } else if (75 < Pm25Progress && Pm25Progress <= 115) {
                    tDisplay.setText(mActivity.getResources().getString(R.string.TOVC_S));
                    color1 = mActivity.getResources().getColor(R.color.airpm253);
                } else if (115 < Pm25Progress && Pm25Progress <= 150) {
                    tDisplay.setText(mActivity.getResources().getString(R.string.Moderatelypolluted));
                    color1 = mActivity.getResources().getColor(R.color.airpm254);
                } else if (150 < Pm25Progress && Pm25Progress <= 250) {
                    tDisplay.setText(mActivity.getResources().getString(R.string.TOVC_H));
                    color1 = mActivity.getResources().getColor(R.color.airpm255);
                } else if (250 < Pm25Progress) {
                    tDisplay.setText(mActivity.getResources().getString(R.string.Seriouspollution));
                    color1 = mActivity.getResources().getColor(R.color.airpm256);
                }

                cCardview.setCardBackgroundColor(color1);
                mCircleProgress.setForeStartColor(color1);
                mCircleProgress.setForeEndColcor(color1);
                mCircleProgress.setForeMiddleColor(color1);
                imagetable.setColorFilter(color1);
                mCircleProgress.initViewSize();
                // The ring spans 0-1000 here, for example 75 gives 7 after truncation.
                mCircleProgress.setProgress((Pm25Progress * 100) / 1000);
                tCtable.setText(mActivity.getResources().getString(R.string.airpmw5));
                tData.setText(Pm25Progress + "");
                break;
            case 2:
                imagetable.setImageResource(R.drawable.circlechco);
                int color2 = mActivity.getResources().getColor(R.color.airpm251);
                // Only three bands are used, up to 100, 101-400 and above 400. The third uses the
                // fourth color, not the fifth.
                if (CHCOProgree <= 100) {
                    tDisplay.setText(mActivity.getResources().getString(R.string.TOVC_N));
                    color2 = mActivity.getResources().getColor(R.color.airpm251);
                } else if (100 < CHCOProgree && CHCOProgree <= 400) {
                    tDisplay.setText(mActivity.getResources().getString(R.string.TOVC_S));
                    color2 = mActivity.getResources().getColor(R.color.airpm253);
                } else if (400 < CHCOProgree) {
                    tDisplay.setText(mActivity.getResources().getString(R.string.TOVC_H));
                    color2 = mActivity.getResources().getColor(R.color.airpm254);
                }
                cCardview.setCardBackgroundColor(color2);
                mCircleProgress.setForeStartColor(color2);
                mCircleProgress.setForeEndColcor(color2);
                mCircleProgress.setForeMiddleColor(color2);
                imagetable.setColorFilter(color2);
                mCircleProgress.initViewSize();
                // The raw value 250 fills the ring to 25, and the text then shows 250/1000 as
                // "0.25".
                mCircleProgress.setProgress((CHCOProgree * 100) / 1000);
                tCtable.setText(mActivity.getResources().getString(R.string.airchco));
                tData.setText((float) CHCOProgree / 1000 + "");
                break;
        }
    }


    /**
     * Works because `instantiateItem` returns the page view itself as the key object.
     */
    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {

        return arg0 == arg1;
    }

    /**
     * No state is saved or restored, so after recreation the pager relies on fresh readings passed
     * in by the caller.
     */
    @Override
    public void restoreState(Parcelable arg0, ClassLoader arg1) {
    }


    @Override
    public Parcelable saveState() {

        return null;
    }

    @Override
    public void finishUpdate(View arg0) {

    }

    /**
     * Updates all three readings but redraws only the page at `position`. Other pages show the new
     * values only when they are bound again. The draw is skipped if that page was never
     * instantiated, because its tags are then null.
     */
    public void setAirData(int aqiProgress, int pm25Progress, int CHCOProgree) {

        this.AqiProgress = aqiProgress;
        this.Pm25Progress = pm25Progress;
        this.CHCOProgree = CHCOProgree;

        View view = mViews.get(position);

        mCircleProgress = (CircleProgress) view.getTag(R.id.myCircleProgress);
        tCtable = (TextView) view.getTag(R.id.tctable);
        tData = (TextView) view.getTag(R.id.tdata);
        tDisplay = (TextView) view.getTag(R.id.tdisplay);
        cCardview = (CardView) view.getTag(R.id.cCardview);
        imagetable = (ImageView) view.getTag(R.id.imagetable);

        // All six tags must be present, since a page not yet created through `instantiateItem` has
        // none and drawing it would throw.
        if (mCircleProgress != null && tCtable != null && tData != null && tDisplay != null && cCardview != null && imagetable != null) {
            showAirData(position);
        }

    }

    /**
     * Runs whenever the pager settles on a page. It repoints the shared fields to that page and
     * redraws it, so a swipe always shows the latest readings.
     */
    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        BaseApplication.getLogger().e("position:" + position);
        this.position = position;

        View view = mViews.get(position);

        mCircleProgress = (CircleProgress) view.getTag(R.id.myCircleProgress);
        tCtable = (TextView) view.getTag(R.id.tctable);
        tData = (TextView) view.getTag(R.id.tdata);
        tDisplay = (TextView) view.getTag(R.id.tdisplay);
        cCardview = (CardView) view.getTag(R.id.cCardview);
        imagetable = (ImageView) view.getTag(R.id.imagetable);
        // The superclass call is skipped along with the draw when the page has no cached views
        // yet.
        if (mCircleProgress != null && tCtable != null && tData != null && tDisplay != null && cCardview != null && imagetable != null) {
            showAirData(position);
            super.setPrimaryItem(container, position, object);
        }
    }

    /**
     * Changes the target of later `setAirData` calls without redrawing anything.
     */
    public void setPosition(int position) {
        this.position = position;
    }
}
