package com.sysato.remoteAbroad.model;

/**
 * Lets a page of the liquid-elf screen fade the screen's header (alpha 0..1) and lock or free the
 * page swipe while its own content scrolls.
 */
public interface OnAlphaListener {
    void alpha(float alpha);

    void isScroll(boolean scroll);
}
