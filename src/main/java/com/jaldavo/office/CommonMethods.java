/*
 * Collects small stateless static helpers that each run one fixed sequence of calls. They append
 * hex, integers, chars and strings to a caller's StringBuilder or StringBuffer, or build new
 * builders. Others do simple int, float and double arithmetic, walk up a view hierarchy, or set
 * groups of fields on an ExtendedFormatRecord, a BackgroundAndFill or a Path. Effects land on the
 * arguments passed in; helpers that return a String return a snapshot of the builder's whole
 * contents, and the builder keeps what was appended.
 */
package com.jaldavo.office;

import android.graphics.Path;
import android.graphics.Rect;

import com.jaldavo.office.common.autoshape.ExtendPath;
import com.jaldavo.office.common.bg.BackgroundAndFill;
import com.jaldavo.office.fc.hssf.record.ExtendedFormatRecord;
import com.jaldavo.office.fc.util.HexDump;
import com.jaldavo.office.simpletext.view.IView;
import com.jaldavo.office.wp.view.LeafView;

import java.util.List;

public class CommonMethods {

    /**
     * Integer.toHexString treats value as unsigned, lowercase and unpadded, so 255 appends "ff"
     * and -1 appends "ffffffff". The returned string covers all of sb, including text appended
     * before this call.
     */
    public static String appendHexToBuilder(int value, StringBuilder sb) {
        sb.append(Integer.toHexString(value));
        return sb.toString();
    }

    /**
     * Follows three parent links up from the leaf; a null parent at either of the first two levels
     * throws a NullPointerException instead of returning null.
     */
    public static IView getAncestorView(LeafView leafView) {
        IView parent = leafView.getParentView();
        IView grandParent = parent.getParentView();
        return grandParent.getParentView();
    }

    public static void appendHexWithSuffix(int value, StringBuilder sb, String suffix) {
        sb.append(Integer.toHexString(value));
        sb.append(suffix);
    }

    /**
     * Behaves exactly like appendHexToBuilder.
     */
    public static String appendHexAndGet(int value, StringBuilder sb) {
        sb.append(Integer.toHexString(value));
        return sb.toString();
    }

    public static StringBuilder newStringBuilder(String initial) {
        return new StringBuilder().append(initial);
    }

    public static String concatStrings(String a, String b) {
        return a + b;
    }

    /**
     * The buffer keeps a and b appended after the call, so later appends continue after them.
     */
    public static String appendTwoToBuffer(StringBuffer buf, String a, String b) {
        buf.append(a);
        buf.append(b);
        return buf.toString();
    }

    /**
     * a is unboxed before the multiply, so a null a throws a NullPointerException; for a=2, b=3,
     * c=1 the result is 7.
     */
    public static float multiplyAdd(Float a, float b, float c) {
        return a * b + c;
    }

    /**
     * Stores the given path in list and returns a fresh empty ExtendPath for the caller to
     * continue with; the raw List means nothing checks its element type.
     */
    public static ExtendPath addPathToList(List list, ExtendPath path) {
        list.add(path);
        return new ExtendPath();
    }

    public static String concatThreeStrings(String a, String b, String c) {
        return a + b + c;
    }

    public static String appendStringsAndGet(StringBuilder sb, String a, String b) {
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }

    public static String appendThreeAndGet(StringBuilder sb, String a, String b, String c) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        return sb.toString();
    }

    /**
     * append(int) writes value in decimal, so 42 and "px" add "42px".
     */
    public static String appendIntAndStringGet(StringBuilder sb, int value, String text) {
        sb.append(value);
        sb.append(text);
        return sb.toString();
    }

    public static StringBuilder newStringBuilderFromChar(char c) {
        return new StringBuilder().append(c);
    }

    public static StringBuilder newStringBuilderFromPair(String a, String b) {
        return new StringBuilder().append(a).append(b);
    }

    public static StringBuilder newStringBuilderFromTriple(String a, int b, String c) {
        return new StringBuilder().append(a).append(b).append(c);
    }

    public static void appendIntAndStrings(StringBuilder sb, int value, String a, String b) {
        sb.append(value);
        sb.append(a);
        sb.append(b);
    }

    public static void appendIntCharString(StringBuilder sb, int intVal, char c, String str) {
        sb.append(intVal);
        sb.append(c);
        sb.append(str);
    }

    public static StringBuilder newStringBuilderOfThree(String a, String b, String c) {
        return new StringBuilder().append(a).append(b).append(c);
    }

    public static StringBuffer newStringBufferOfThree(String a, String b, String c) {
        return new StringBuffer().append(a).append(b).append(c);
    }

    /**
     * Returns a new BackgroundAndFill with only the fill type set by this call.
     */
    public static BackgroundAndFill newFillOfType(byte fillType) {
        BackgroundAndFill result = new BackgroundAndFill();
        result.setFillType(fillType);
        return result;
    }

    /**
     * int arithmetic wraps on overflow, so the result can be negative even when offset and scale
     * are positive.
     */
    public static int hashCodeScaled(String s, int offset, int scale) {
        return (s.hashCode() + offset) * scale;
    }

    public static void appendShortHexAndStrings(int num, StringBuffer buf, String a, String b) {
        buf.append(HexDump.shortToHex(num));
        buf.append(a);
        buf.append(b);
    }

    public static void appendShortHexCharString(int num, StringBuffer buf, char c, String str) {
        buf.append(HexDump.shortToHex(num));
        buf.append(c);
        buf.append(str);
    }

    /**
     * exactCenterY is the float midpoint of top and bottom; a rect with top 10 and bottom 30 and
     * offsetY 5 draws a line to y 25.
     */
    public static void lineToCenterY(Rect rect, float offsetY, Path path, float x) {
        path.lineTo(x, rect.exactCenterY() + offsetY);
    }

    public static void applyFontAndFormat(ExtendedFormatRecord record, short fontIndex, short formatIndex, short cellOpts, short alignOpts) {
        record.setFontIndex(fontIndex);
        record.setFormatIndex(formatIndex);
        record.setCellOptions(cellOpts);
        record.setAlignmentOptions(alignOpts);
    }

    public static void applyIndentAndPalette(ExtendedFormatRecord record, short indentOpts, short borderOpts, short paletteOpts, short adtlPalette) {
        record.setIndentionOptions(indentOpts);
        record.setBorderOptions(borderOpts);
        record.setPaletteOptions(paletteOpts);
        record.setAdtlPaletteOptions(adtlPalette);
    }

    /**
     * The sum wraps silently on int overflow.
     */
    public static int sumFour(int a, int b, int c, int d) {
        return a + b + c + d;
    }

    /**
     * Maps value relative to base; value 5, base 2, scale 3 and offset 1 give (5-2)*3+1 = 10.
     */
    public static float scaleAndOffset(float value, float base, float scale, float offset) {
        return (value - base) * scale + offset;
    }

    /**
     * Same formula in double precision; scaleOffsetPrecise below computes the identical
     * expression.
     */
    public static double scaleOffsetDouble(double value, double base, double scale, double offset) {
        return (value - base) * scale + offset;
    }

    public static double scaleOffsetPrecise(double value, double base, double scale, double offset) {
        return (value - base) * scale + offset;
    }
}
