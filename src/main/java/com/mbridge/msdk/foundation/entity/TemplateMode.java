/*
 * The template of a rewarded video; f() gives its mode number, such as 902.
 */
package com.mbridge.msdk.foundation.entity;

public final class TemplateMode {
    private final int mode;

    public TemplateMode(int mode) {
        this.mode = mode;
    }

    public int f() {
        return mode;
    }
}
