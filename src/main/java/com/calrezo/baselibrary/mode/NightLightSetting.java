/*
 * Empty class with no fields or methods, so instances carry no data.
 */
package com.calrezo.baselibrary.mode;

public class NightLightSetting {
}
