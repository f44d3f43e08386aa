/*
 * Computes an 8-bit CRC through the java.util.zip.Checksum interface, using a 256-entry lookup
 * table built once when the class loads. Bytes are processed least-significant-bit first with
 * 0x8C, the bit-reversed form of polynomial 0x31. The running value starts at 0, and reset returns
 * it there.
 */
package com.calrezo.baselibrary.smartlink.esptochsdk.util;

import java.util.zip.Checksum;

public class CRC8 implements Checksum {
    private static final short CRC_INITIAL = 0;
    private static final short CRC_POLYNOM = (short) 0x08c;

    private final short init;
    private short value;

    private static final short[] crcTable = new short[256];

    static {
        // Each entry is the CRC of the single byte i after eight shift-and-xor steps; for example,
        // i = 1 yields 0x5E.
        for (int i = 0; i < 256; ++i) {
            int temp = i;
            for (int j = 0; j < 8; ++j) {
                if ((temp & 0x01) != 0) {
                    temp = ((temp >>> 1) ^ CRC_POLYNOM);
                } else {
                    temp = (temp >>> 1);
                }
            }
            
            crcTable[i] = (short) temp;
        }


    }


    public CRC8() {
        this.init = CRC8.CRC_INITIAL;
        this.value = this.init;
    }

    /* (non-Javadoc)
     * @see java.util.zip.Checksum#getValue()
     */
    public long getValue() {
        // return as an unsigned value
        return ((long)value & 0x00ff);
    }

    /* (non-Javadoc)
     * @see java.util.zip.Checksum#reset()
     */
    public void reset() {
        this.value = init;
    }

    /* (non-Javadoc)
     * @see java.util.zip.Checksum#update(int)
     */
    public void update(int b) {
        this.update(new byte[]{ (byte)b }, 0, 1);
    }

    /* (non-Javadoc)
     * @see java.util.zip.Checksum#update(byte[])
     */
    public void update(byte[] bts) {
        update(bts, 0, bts.length);
    }

    /* (non-Javadoc)
     * @see java.util.zip.Checksum#update(byte[], int, int)
     */
    public void update(byte[] buffer, int offset, int len) {
        for (int s = 0; s < len; ++s) {
            // Only the low byte carries the checksum: table entries fit in 8 bits, so the value<<8
            // term touches only the upper bits, which getValue masks off.
            value = (short) (crcTable[(value ^ buffer[offset+s]) & 0xFF] ^ (value << 8));
         
        }
    }
}
