/*
 * Switches the app's display language. Language codes map to locales through a fixed table, and
 * unknown codes fall back to the application's default locale. changeAppLanguage rewrites the
 * existing Resources configuration in place. attachBaseContext, on API 24 and above, instead
 * returns a new context built from a copy of the configuration with the chosen locale.
 * getSupportLanguage normalizes unknown codes to "default", which changeAppLanguage treats as the
 * application default.
 */
package com.calrezo.baselibrary.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;

import com.calrezo.baselibrary.BaseApplication;

import java.util.HashMap;
import java.util.Locale;

public class AppLanguageUtils {

    /**
     * 支持的多语言类型：一些语言伴随着国家，因此要单独设置
     */
    private static HashMap<String, Locale> mAllLanguages = new HashMap<String, Locale>(5) {{
        // "zh" and "zh_CN" both resolve to simplified Chinese; "ru" has no built-in constant, so
        // it is built from the bare language code.
        put("zh", Locale.SIMPLIFIED_CHINESE);
        put("en", Locale.ENGLISH);
        put("ru", new Locale("ru"));
        put("fr", Locale.FRANCE);
        put("zh_CN", Locale.SIMPLIFIED_CHINESE);
        put("ko", Locale.KOREAN);
    }};

    public static void changeAppLanguage(Context context, String lang) {
        Locale locale;

        if ("default".equals(lang)) {
            locale = BaseApplication.getMyApplication().getDefaultLocale();
        } else {
            locale = getLocaleByLanguage(lang);
        }

        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        // Below API 17 setLocale is unavailable, so the public locale field is assigned directly.
        if (Build.VERSION.SDK_INT >= 17) {
            configuration.setLocale(locale);
        } else {
            configuration.locale = locale;
        }
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    public static Context attachBaseContext(Context context, String lang) {
        // Below API 24 the context is returned unchanged, so the language there must come from
        // changeAppLanguage.
        return Build.VERSION.SDK_INT >= 24 ? updateResources(context, lang) : context;
    }

    @TargetApi(Build.VERSION_CODES.N)
    private static Context updateResources(Context context, String lang) {

        try {
            Resources resources = context.getResources();
            // "default" is not a table key, so it also falls back to the application's default
            // locale here.
            Locale locale = getLocaleByLanguage(lang);
            Configuration configuration = resources.getConfiguration();

            configuration.setLocale(locale);
            // Setting the LocaleList as well makes that locale the only entry in the resource
            // lookup list.
            configuration.setLocales(new LocaleList(locale));

            Context updateContext = context.createConfigurationContext(configuration);

            return updateContext;
        } catch (Exception e) {

        }

        // Any failure while building the new configuration context is swallowed, leaving the
        // original context and its language in place.
        return context;

    }


    /**
     * Returns the table's locale for a known code; for unknown or null codes it returns
     * BaseApplication's default locale.
     */
    public static Locale getLocaleByLanguage(String lang) {
        if (isSupportLanguage(lang)) {
            Locale appLocale = mAllLanguages.get(lang);
            return appLocale;
        } else {
            return BaseApplication.getMyApplication().getDefaultLocale();
        }
    }

    public static String getSupportLanguage(String lang) {
        if (isSupportLanguage(lang)) {
            return lang;
        } else {
            return "default";
        }
    }

    private static boolean isSupportLanguage(String lang) {
        return mAllLanguages.containsKey(lang);
    }

}
