package com.sysato.remoteAbroad.model;

/**
 * Reports an abnormal state of the water changer (type of fault and its state) to the host
 * screen.
 */
public interface OnX2SAbnormal {
    void result(int type, int state);
}
