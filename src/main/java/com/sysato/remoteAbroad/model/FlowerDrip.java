package com.sysato.remoteAbroad.model;

import java.io.Serializable;

/**
 * One row of the drip flower list: a named flower with its number of drip arrows, or (add false)
 * the tile that adds a flower.
 */
public class FlowerDrip implements Serializable {
    private String name;
    private int arrows;
    private boolean add;

    public FlowerDrip(int arrows, boolean add) {
        this.arrows = arrows;
        this.add = add;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getArrows() {
        return arrows;
    }

    public boolean isAdd() {
        return add;
    }
}
