package com.sysato.remoteAbroad.model;

/**
 * Unit shown beside a sensor reading, by the sensor type byte of the 0x54/0x02 status reply.
 * The app has temperature sensors only: every limit and reading it shows is in ℃.
 */
public class SensorType {
    public static String typeName(int type) {
        return "℃";
    }
}
