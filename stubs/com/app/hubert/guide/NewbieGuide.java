// Stands in for com.app.hubert.guide.NewbieGuide (NewbieGuide, not served by Maven Central): shows guide pages
// over an activity, one after another at each tap, each dimming the screen but for holes around its views.
// Unless alwaysShow(true), a guide is shown once per label (remembered in shared preferences).
package com.app.hubert.guide;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;

import java.util.ArrayList;
import java.util.List;

public class NewbieGuide {
    private static final String PREFS = "NewbieGuide";

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public static class Builder {
        private final Activity activity;
        private final List<GuidePage> pages = new ArrayList<>();
        private String label;
        private boolean alwaysShow;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setLabel(String label) {
            this.label = label;
            return this;
        }

        public Builder alwaysShow(boolean alwaysShow) {
            this.alwaysShow = alwaysShow;
            return this;
        }

        public Builder addGuidePage(GuidePage page) {
            pages.add(page);
            return this;
        }

        public void show() {
            SharedPreferences prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            // A label that was never set is read and stored here under the key "null", unlike the
            // NewbieGuide library, whose show() throws IllegalArgumentException when no label has
            // been set.
            if (pages.isEmpty() || (!alwaysShow && prefs.getBoolean(String.valueOf(label), false))) {
                return;
            }
            prefs.edit().putBoolean(String.valueOf(label), true).apply();
            ViewGroup content = activity.findViewById(android.R.id.content);
            content.addView(new Cover(activity, pages), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /** The dimmed layer of the current page; a tap shows the next page, the last tap removes it. */
    private static class Cover extends FrameLayout {
        private final List<GuidePage> pages;
        private final Paint clear = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int[] at = new int[2];
        private final int[] mine = new int[2];
        private int current = -1;

        Cover(Context context, List<GuidePage> pages) {
            super(context);
            this.pages = pages;
            clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            setWillNotDraw(false);
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            setClickable(true);
            setOnClickListener(v -> next());
            next();
        }

        private void next() {
            current++;
            if (current >= pages.size()) {
                ((ViewGroup) getParent()).removeView(this);
                return;
            }
            removeAllViews();
            int layout = pages.get(current).getLayoutRes();
            if (layout != 0) {
                LayoutInflater.from(getContext()).inflate(layout, this, true);
            }
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawColor(0xB0000000);
            getLocationInWindow(mine);
            for (HighLight light : pages.get(current).getHighLights()) {
                View view = light.getView();
                if (view == null || view.getWidth() == 0) {
                    continue;
                }
                view.getLocationInWindow(at);
                float cx = at[0] - mine[0] + view.getWidth() / 2f;
                float cy = at[1] - mine[1] + view.getHeight() / 2f;
                canvas.drawCircle(cx, cy, Math.max(view.getWidth(), view.getHeight()) / 2f, clear);
            }
        }
    }
}
