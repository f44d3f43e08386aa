/*
 * Holds a set-point request, made of a method name and a ParamsBean of six integer settings, and
 * turns it into a JSON string. getJsonString serializes the whole object with Gson. It then
 * deletes, as text, each parameter entry that still holds -1, so the output carries only the
 * settings a caller assigned through the ParamsBean setters. Callers therefore fill params before
 * calling getJsonString. A null params is left out, because Gson skips null fields by default.
 */
package com.calrezo.hwnbiot.modle;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.utils.UsefullUtill;

import java.lang.reflect.Field;
import java.util.HashMap;

import org.litepal.crud.DataSupport;

public class HmSetPoint {

    private String method;
    private ParamsBean params;

    public String getJsonString() {
        String jsonString = "";
        // Fields are filtered by name only: any field here or in ParamsBean whose name equals a
        // field declared in DataSupport is left out of the JSON, whatever its type.
        Gson build = new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
            @Override
            public boolean shouldSkipClass(Class<?> clazz) {
                return false;
            }

            @Override
            public boolean shouldSkipField(FieldAttributes fa) {
                Field[] declaredFields = DataSupport.class.getDeclaredFields();
                for (Field field : declaredFields) {
                    if (fa.getName().equals(field.getName()))
                        return true;

                }
                return false;
            }
        }).create();
        try {
            // If toJson throws, the catch logs the message and the method returns the empty string
            // set above; a failure during the edits below returns the text as far as it had been
            // edited.
            jsonString = build.toJson(this);
            // All six keys are matched against -1, the default every int parameter starts with.
            String[] castLight = {"handonoff", "language", "beepsoundlevel", "check", "mute", "restart"};
            // Strip every parameter that still holds its "unset" value
            for (String key : castLight) {
                HashMap<String, Object> map = new HashMap<>();
                map.put(key, -1);
                // The key-value text comes from the one-entry map's JSON with its braces removed,
                // and it is then used as a regex pattern; the edits below only match when that
                // text is written exactly as Gson writes the same pair.
                String jsonStr = UsefullUtill.getJSONStr(map).replaceAll("\\{", "").replaceAll("\\}", "");
                // The four forms are tried in this order so the comma beside an entry goes with
                // it: between two entries, last in the object, first in the object, then alone.
                // With only mute set to 1, handonoff, language, beepsoundlevel and check each go
                // through the third form as each becomes first in turn, restart goes through the
                // second, and params ends as {"mute":1}.
                jsonString = jsonString.replaceAll("," + jsonStr + ",", ",");
                jsonString = jsonString.replaceAll("," + jsonStr, "");
                jsonString = jsonString.replaceAll(jsonStr + ",", "");
                jsonString = jsonString.replaceAll(jsonStr, "");
            }

            // Every occurrence of the text true anywhere in the output, including inside the
            // method string, becomes on.
            jsonString = jsonString.replace("true", "on");

        } catch (Exception e) {
            BaseApplication.getLogger().e(e.getMessage());
        }
        return jsonString;
    }

    public String getMethod() {
        return method;
    }

    public ParamsBean getParams() {
        return params;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setParams(ParamsBean params) {
        this.params = params;
    }

    @Override
    public String toString() {
        return "HmSetPoint{" +
                "method='" + method + '\'' +
                ", params=" + params +
                '}';
    }

    /**
     * Each setting starts at -1, the value getJsonString treats as unset, so a caller that stores
     * -1 on purpose will also see that key dropped.
     */
    public static class ParamsBean {
        @Expose
        private int handonoff = -1;

        @Expose
        private int language = -1;
        @Expose
        private int beepsoundlevel = -1;
        @Expose
        private int check = -1;

        @Expose
        private int mute = -1;

        @Expose
        private int restart = -1;


        public int getBeepsoundlevel() {
            return beepsoundlevel;
        }

        public int getCheck() {
            return check;
        }

        public int getHandonoff() {
            return handonoff;
        }

        public int getLanguage() {
            return language;
        }

        public int getMute() {
            return mute;
        }

        public int getRestart() {
            return restart;
        }

        public void setBeepsoundlevel(int beepsoundlevel) {
            this.beepsoundlevel = beepsoundlevel;
        }

        public void setCheck(int check) {
            this.check = check;
        }

        public void setHandonoff(int handonoff) {
            this.handonoff = handonoff;
        }

        public void setLanguage(int language) {
            this.language = language;
        }

        public void setMute(int mute) {
            this.mute = mute;
        }

        public void setRestart(int restart) {
            this.restart = restart;
        }

        @Override
        public String toString() {
            return "ParamsBean{" +
                    "handonoff=" + handonoff +
                    ", language=" + language +
                    ", beepsoundlevel=" + beepsoundlevel +
                    ", check=" + check +
                    ", mute=" + mute +
                    ", restart=" + restart +
                    '}';
        }
    }
}
