/*
 * Checks that AppLanguageUtils switches the application's resource locale for a supported code.
 * Any other code falls back to the system locale, which is read first so it can be compared
 * against.
 */
package com.calrezo.baselibrary.utils;

import android.content.Context;

import com.calrezo.baselibrary.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class AppLanguageUtilsTest {

    /**
     * The first locale of the context's configuration, the one its resources are resolved with.
     */
    private static Locale locale(Context context) {
        return context.getResources().getConfiguration().getLocales().get(0);
    }

    @Test
    public void aSupportedLanguageSwitchesTheResourcesAndAnyOtherFallsBackToTheDefault() {
        BaseApplication app = BaseApplication.getMyApplication();
        Locale systemLocale = app.getDefaultLocale();

        AppLanguageUtils.changeAppLanguage(app, "fr");
        assertEquals(Locale.FRANCE, locale(app));

        // codes match exactly: "en_US" is not supported and goes to the system's language
        assertEquals("default", AppLanguageUtils.getSupportLanguage("en_US"));
        AppLanguageUtils.changeAppLanguage(app, AppLanguageUtils.getSupportLanguage("en_US"));
        assertEquals(systemLocale, locale(app));

        // attachBaseContext answers with a context that carries the chosen locale. An unknown code
        // such as "xx" gets the same fallback to the system locale.
        assertEquals(Locale.KOREAN, locale(AppLanguageUtils.attachBaseContext(app, "ko")));
        assertEquals(systemLocale, locale(AppLanguageUtils.attachBaseContext(app, "xx")));
    }
}
