package com.cydara.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.Locale;

/** What the camera cloud is told of the app: its language and version. */
public class HttpUtils {

    /** The language, "zh" or "en" ... */
    public static String getLanguage(Context context) {
        return context.getResources().getConfiguration().locale.getLanguage();
    }

    /** The language and country, "zh_CN", "en_US" ... */
    public static String getCountryLanguage(Context context) {
        Locale locale = context.getResources().getConfiguration().locale;
        return locale.getCountry().isEmpty() ? locale.getLanguage() : locale.getLanguage() + "_" + locale.getCountry();
    }

    /**
     * The app's version as one number, two decimal digits for each part: "1.7.6.4" is 01070604 read
     * as an int (1070604).
     */
    public static String getBitProcessingVersion(Context context) {
        String name;
        try {
            name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            name = null;
        }
        if (name == null) {
            return "0";
        }
        int value = 0;
        for (String part : name.split("\\.")) {
            try {
                value = value * 100 + Integer.parseInt(part.replaceAll("\\D", ""));
            } catch (NumberFormatException e) {
                value = value * 100;
            }
        }
        return String.valueOf(value);
    }
}
