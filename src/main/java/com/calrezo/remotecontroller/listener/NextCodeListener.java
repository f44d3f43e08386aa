/*
 * Single-method callback that hands an int error value to whoever implements it.
 */
package com.calrezo.remotecontroller.listener;

/**
 * 习码结果监听
 */
public interface NextCodeListener {
    void nextCode(int error);
}
