package com.sysato.remoteAbroad.model;

/**
 * One device frame, parsed from the hex string carried in the "PumpSerialNumber" property.
 * <p>
 * Frame layout (Utils.sendData builds requests the same way): an 8-byte head, then the body.
 * <pre>
 * head[0..1] marker 0xAA 0x55
 * head[2..3] body length in bytes, big-endian
 * head[4]    0x00
 * head[5]    type: "00".."08" in a request; a reply carries 0x50 plus the request's type
 * head[6]    0x00
 * head[7]    command, echoed unchanged in the reply
 * body[0]    status of a reply, 0 for success; body[1] secondary status; payload from body[2]
 * </pre>
 */
public class OriginalData {
    public static final int HEAD_LENGTH = 8;
    public static final String MARKER = "aa55";
    private static final int MIN_BODY_LENGTH = 2;

    private final byte[] headBytes = new byte[HEAD_LENGTH];
    private final byte[] bodyBytes;

    public OriginalData(String hex) {
        byte[] frame = parseHex(hex);
        System.arraycopy(frame, 0, headBytes, 0, Math.min(HEAD_LENGTH, frame.length));
        int available = Math.max(0, frame.length - HEAD_LENGTH);
        int length = ((headBytes[2] & 0xff) << 8) | (headBytes[3] & 0xff);
        int bodyLength = Math.min(available, length);
        bodyBytes = new byte[Math.max(bodyLength, MIN_BODY_LENGTH)];
        System.arraycopy(frame, Math.min(HEAD_LENGTH, frame.length), bodyBytes, 0, bodyLength);
    }

    /** Reads pairs of hex digits, skipping white space; a stray character ends the frame. */
    private static byte[] parseHex(String hex) {
        String digits = hex == null ? "" : hex.replaceAll("\\s", "");
        byte[] bytes = new byte[digits.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            int high = Character.digit(digits.charAt(2 * i), 16);
            int low = Character.digit(digits.charAt(2 * i + 1), 16);
            if (high < 0 || low < 0) {
                byte[] valid = new byte[i];
                System.arraycopy(bytes, 0, valid, 0, i);
                return valid;
            }
            bytes[i] = (byte) (high << 4 | low);
        }
        return bytes;
    }

    public byte[] getHeadBytes() {
        return headBytes;
    }

    public byte[] getBodyBytes() {
        return bodyBytes;
    }
}
