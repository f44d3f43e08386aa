package com.calrezo.utils;

/**
 * Number parsing for the air screens; the same rules as UsefullUtill.
 */
public class Stringtotype {

    public static int stringToInt(String str) {
        return UsefullUtill.stringToInt(str);
    }

    public static float stringToFloat(String str) {
        return UsefullUtill.stringToFloat(str);
    }
}
