package com.calrezo.baselibrary.mode.Remoteble;

/**
 * The data of the IR code server's answer to a login (function 1); the app keeps it without
 * reading any of it.
 */
public class RemotebleLogin {
}
