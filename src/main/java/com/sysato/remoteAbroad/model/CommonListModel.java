package com.sysato.remoteAbroad.model;

/**
 * One choice of CommonListDialog: an id, the text shown, and cycle_time, which marks the choice
 * currently in force (shown highlighted).
 */
public class CommonListModel {
    public int id;
    public String str;
    public boolean cycle_time;

    public CommonListModel(int id, String str) {
        this.id = id;
        this.str = str;
    }

    public CommonListModel(int id, String str, boolean cycle_time) {
        this.id = id;
        this.str = str;
        this.cycle_time = cycle_time;
    }
}
