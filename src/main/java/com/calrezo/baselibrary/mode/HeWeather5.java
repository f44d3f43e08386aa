/*
 * A read-only model filled from JSON by field name: without @Expose or @SerializedName, each key
 * must match its field exactly. The nested beans follow the JSON nesting, so the city is at
 * basic.city, the report time at basic.update.loc, the condition at now.cond.txt, the index and
 * quality at aqi.city, and each suggestion at suggestion.<kind>.brf and .txt. Any object missing
 * from the JSON reads as null, so callers walk the chain with null checks.
 */
package com.calrezo.baselibrary.mode;

/**
 * One place's weather in the form of the HeWeather5 list of a weather answer: the city and the
 * time of the report (basic), the weather now (now), the air quality (aqi, may be missing) and
 * the day's suggestions, each a short verdict (brf) with its text (txt).
 */
public class HeWeather5 {

    private BasicBean basic;
    private NowBean now;
    /**
     * Null when the answer has no aqi block, so getAqi().getCity() needs a check first.
     */
    private AqiBean aqi;
    private SuggestionBean suggestion;

    public BasicBean getBasic() {
        return basic;
    }

    public NowBean getNow() {
        return now;
    }

    public AqiBean getAqi() {
        return aqi;
    }

    public SuggestionBean getSuggestion() {
        return suggestion;
    }

    public static class BasicBean {
        private String city;
        private UpdateBean update;

        public String getCity() {
            return city;
        }

        public UpdateBean getUpdate() {
            return update;
        }

        public static class UpdateBean {
            /**
             * The time is kept as the text sent, not parsed into a date.
             */
            private String loc;

            public String getLoc() {
                return loc;
            }
        }
    }

    public static class NowBean {
        private CondBean cond;
        /**
         * The temperature stays a string, so arithmetic needs an explicit parse.
         */
        private String tmp;

        public CondBean getCond() {
            return cond;
        }

        public String getTmp() {
            return tmp;
        }

        public static class CondBean {
            private String txt;

            public String getTxt() {
                return txt;
            }
        }
    }

    public static class AqiBean {
        private CityBean city;

        public CityBean getCity() {
            return city;
        }

        public static class CityBean {
            /**
             * The index and its quality label are both strings, as sent.
             */
            private String aqi;
            private String qlty;

            public String getAqi() {
                return aqi;
            }

            public String getQlty() {
                return qlty;
            }
        }
    }

    /**
     * Seven suggestion kinds, each its own Brief subclass; any kind missing from the JSON is null.
     */
    public static class SuggestionBean {
        private ComfBean comf;
        private CwBean cw;
        private DrsgBean drsg;
        private FluBean flu;
        private SportBean sport;
        private TravBean trav;
        private UvBean uv;

        public ComfBean getComf() {
            return comf;
        }

        public CwBean getCw() {
            return cw;
        }

        public DrsgBean getDrsg() {
            return drsg;
        }

        public FluBean getFlu() {
            return flu;
        }

        public SportBean getSport() {
            return sport;
        }

        public TravBean getTrav() {
            return trav;
        }

        public UvBean getUv() {
            return uv;
        }

        /** A suggestion: the short verdict and its text. */
        public static class Brief {
            /**
             * Gson also fills fields declared in a superclass, so every subclass below gets brf
             * and txt from its own JSON object.
             */
            private String brf;
            private String txt;

            public String getBrf() {
                return brf;
            }

            public String getTxt() {
                return txt;
            }
        }

        /**
         * The subclasses add no fields; they only give each suggestion field its own type.
         */
        public static class ComfBean extends Brief {
        }

        public static class CwBean extends Brief {
        }

        public static class DrsgBean extends Brief {
        }

        public static class FluBean extends Brief {
        }

        public static class SportBean extends Brief {
        }

        public static class TravBean extends Brief {
        }

        public static class UvBean extends Brief {
        }
    }
}
