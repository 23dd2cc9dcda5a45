package com.jaldavo.office.common.bg;

/**
 * The fill of a shape or page background; only its fill type is kept.
 */
public class BackgroundAndFill {
    private byte fillType;

    public byte getFillType() {
        return fillType;
    }

    public void setFillType(byte fillType) {
        this.fillType = fillType;
    }
}
