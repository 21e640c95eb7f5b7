/*
 * Checks how OriginalData splits a hex frame into an eight-byte head and a body sized by the
 * frame's length field, including short, bad and null input.
 */
package com.sysato.remoteAbroad.model;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class OriginalDataTest {

    /** The device's clock reply to ("00","02"): head byte 5 is 0x50, byte 7 the command, then status and date. */
    @Test
    public void replyFrameGivesHeadAndBodyAtTheOffsetsTheScreensRead() {
        OriginalData data = new OriginalData("AA55 0008 0050 0002 00 00 18 0C 11 13 2D 07");

        assertEquals(0x50, data.getHeadBytes()[5]);
        assertEquals(0x02, data.getHeadBytes()[7]);
        assertArrayEquals(new byte[]{0, 0, 24, 12, 17, 19, 45, 7}, data.getBodyBytes());
    }

    @Test
    public void bodyStopsAtTheLengthAndShortBodiesKeepTwoBytes() {
        // Length 0001 keeps only 05 of the trailing 0506 and pads it with a zero; length 0000
        // still gives two zero bytes.
        assertArrayEquals(new byte[]{5, 0}, new OriginalData("aa550001005800190506").getBodyBytes());
        assertArrayEquals(new byte[]{0, 0}, new OriginalData("aa55000000510001").getBodyBytes());
    }

    @Test
    public void badHexEndsTheFrameWithoutThrowing() {
        // The pair 0z at head byte 6 is not hex; the head bytes before it stay and the body is two
        // zeros.
        OriginalData data = new OriginalData("aa55000200520zz1");

        assertEquals(0x52, data.getHeadBytes()[5]);
        assertArrayEquals(new byte[]{0, 0}, data.getBodyBytes());
        assertEquals(8, new OriginalData(null).getHeadBytes().length);
    }
}
