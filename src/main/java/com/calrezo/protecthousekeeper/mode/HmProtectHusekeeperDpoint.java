/*
 * Groups one set of watch readings as a plain bean. The outer class wraps a single DPointBean, and
 * DPointBean carries one object each for blood pressure, heart rate, location, online status,
 * sleep, steps and voice. Nothing is computed or checked. Every accessor only reads or replaces a
 * field, so any reading may be null until its setter is called, and callers must null-check each
 * reading they use.
 */
package com.calrezo.protecthousekeeper.mode;

import com.calrezo.baselibrary.mode.watch.WatchesBloodpressure;
import com.calrezo.baselibrary.mode.watch.WatchesHeartrate;
import com.calrezo.baselibrary.mode.watch.WatchesLocation;
import com.calrezo.baselibrary.mode.watch.WatchesOnline;
import com.calrezo.baselibrary.mode.watch.WatchesSleep;
import com.calrezo.baselibrary.mode.watch.WatchesStep;
import com.calrezo.baselibrary.mode.watch.WatchesVoice;

public class HmProtectHusekeeperDpoint {

    /**
     * Null until setDPoint is called. getDPoint returns the bean exactly as it was stored.
     */
    private DPointBean dPoint;

    public DPointBean getDPoint() {
        return dPoint;
    }

    public void setDPoint(DPointBean dPoint) {
        this.dPoint = dPoint;
    }

    /**
     * Static nested, so it can be built without an outer instance. Each field holds the last
     * object passed to its setter, replacing any earlier one.
     */
    public static class DPointBean {

        private WatchesBloodpressure bloodpressure;
        private WatchesHeartrate heartrat;
        private WatchesLocation location;
        private WatchesOnline onlineinfo;
        private WatchesSleep sleep;
        private WatchesStep step;
        private WatchesVoice voice;

        public WatchesBloodpressure getBloodpressure() {
            return bloodpressure;
        }

        public WatchesHeartrate getHeartrat() {
            return heartrat;
        }

        public WatchesLocation getLocation() {
            return location;
        }

        public WatchesOnline getOnlineinfo() {
            return onlineinfo;
        }

        public WatchesSleep getSleep() {
            return sleep;
        }

        public WatchesStep getStep() {
            return step;
        }

        public WatchesVoice getVoice() {
            return voice;
        }

        public void setBloodpressure(WatchesBloodpressure bloodpressure) {
            this.bloodpressure = bloodpressure;
        }

        public void setHeartrat(WatchesHeartrate heartrat) {
            this.heartrat = heartrat;
        }

        public void setLocation(WatchesLocation location) {
            this.location = location;
        }

        public void setOnlineinfo(WatchesOnline onlineinfo) {
            this.onlineinfo = onlineinfo;
        }

        public void setSleep(WatchesSleep sleep) {
            this.sleep = sleep;
        }

        public void setStep(WatchesStep step) {
            this.step = step;
        }

        public void setVoice(WatchesVoice voice) {
            this.voice = voice;
        }
    }
}
