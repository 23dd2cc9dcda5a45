/*
 * Holds eight short fields, each read and written through its own getter and setter with no check
 * or conversion, so any short value, negative ones included, comes back exactly as it was set. A
 * new record starts with every field at zero until a setter is called. No method ties one field to
 * another, so the setters may be called in any order.
 */
package com.jaldavo.office.fc.hssf.record;

/**
 * The cell format (XF) options of a spreadsheet, each stored as the short it is set to.
 */
public class ExtendedFormatRecord {
    /**
     * The font and format indexes are kept as raw shorts: nothing here checks them against any
     * font or format table, so an out-of-range index passes through untouched.
     */
    private short fontIndex;
    private short formatIndex;
    private short cellOptions;
    private short alignmentOptions;
    private short indentionOptions;
    private short borderOptions;
    private short paletteOptions;
    private short adtlPaletteOptions;

    public short getFontIndex() {
        return fontIndex;
    }

    public void setFontIndex(short fontIndex) {
        this.fontIndex = fontIndex;
    }

    public short getFormatIndex() {
        return formatIndex;
    }

    public void setFormatIndex(short formatIndex) {
        this.formatIndex = formatIndex;
    }

    public short getCellOptions() {
        return cellOptions;
    }

    public void setCellOptions(short cellOptions) {
        this.cellOptions = cellOptions;
    }

    public short getAlignmentOptions() {
        return alignmentOptions;
    }

    public void setAlignmentOptions(short alignmentOptions) {
        this.alignmentOptions = alignmentOptions;
    }

    public short getIndentionOptions() {
        return indentionOptions;
    }

    public void setIndentionOptions(short indentionOptions) {
        this.indentionOptions = indentionOptions;
    }

    public short getBorderOptions() {
        return borderOptions;
    }

    public void setBorderOptions(short borderOptions) {
        this.borderOptions = borderOptions;
    }

    public short getPaletteOptions() {
        return paletteOptions;
    }

    public void setPaletteOptions(short paletteOptions) {
        this.paletteOptions = paletteOptions;
    }

    public short getAdtlPaletteOptions() {
        return adtlPaletteOptions;
    }

    public void setAdtlPaletteOptions(short adtlPaletteOptions) {
        this.adtlPaletteOptions = adtlPaletteOptions;
    }
}
