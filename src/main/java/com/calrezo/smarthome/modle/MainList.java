/*
 * Declares an empty class with no fields or methods.
 */
package com.calrezo.smarthome.modle;

public class MainList {
}
