package com.calrezo.remotecontroller.modle;

/**
 * The air-conditioner state the screens send. There is one state for the app: building an
 * AirConditioner sets it, and the static getters read it in the IR code server's words (mode 0..4
 * is COOL, HEAT, AUTO, FAN, DRY; fan 0..3 is AUTO, LOW, MID, HIGH; swing 0/1 is OFF/ON).
 */
public class AirConditioner {
    private static final String[] MODES = {"COOL", "HEAT", "AUTO", "FAN", "DRY"};
    private static final String[] FANS = {"AUTO", "LOW", "MID", "HIGH"};

    private static int temp;
    private static int mode;
    private static boolean power;
    private static int fan;
    private static int swing;
    private static int onoff;

    public AirConditioner(int temp, int mode, boolean power, int fan, int swing, int onoff) {
        AirConditioner.temp = temp;
        AirConditioner.mode = mode;
        AirConditioner.power = power;
        AirConditioner.fan = fan;
        AirConditioner.swing = swing;
        AirConditioner.onoff = onoff;
    }

    public static int getTemp() {
        return temp;
    }

    public static int getOnoff() {
        return onoff;
    }

    public static String getStringPower() {
        return power ? "ON" : "OFF";
    }

    public static String getStringMode() {
        return mode >= 0 && mode < MODES.length ? MODES[mode] : "";
    }

    public static String getStringFan() {
        return fan >= 0 && fan < FANS.length ? FANS[fan] : "";
    }

    public static String getStringSwing() {
        return swing == 1 ? "ON" : "OFF";
    }

    @Override
    public String toString() {
        return "AirConditioner{temp=" + temp + ", mode=" + getStringMode() + ", power=" + getStringPower()
                + ", fan=" + getStringFan() + ", swing=" + getStringSwing() + ", onoff=" + onoff + "}";
    }
}
