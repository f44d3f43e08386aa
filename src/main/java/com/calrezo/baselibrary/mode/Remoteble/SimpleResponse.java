/*
 * Code and message pair; toLzyResponse copies both into a new raw Remoteble whose data stays null.
 */
package com.calrezo.baselibrary.mode.Remoteble;

public class SimpleResponse
{
    public int code;
    public String msg;

    public Remoteble toLzyResponse()
    {
        Remoteble Remoteble = new Remoteble();
        Remoteble.code = code;
        Remoteble.msg = msg;
        return Remoteble;
    }
}
