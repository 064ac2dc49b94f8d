/*
 * Plain data holder for a serialized object with four string lists and five int settings, each
 * field tagged with an encoded serialized name. Every field has one setter and one getter, but
 * their names are crossed with the field names, so Ii101 writes O8OiIi811 and 〇1Q1O reads it back.
 */
package com.chartboost.heliumsdk.impl;

import java.util.List;

public final class Qiiu3007IOQO0 {
    @SerializedField
    @EncodedSerializedName({109, 30, 123, 24})
    private List<String> O8OiIi811;
    @SerializedField
    @EncodedSerializedName({-64, -84, -49, -77, -50, -107, 102})
    private List<String> OiIi0OO〇;
    @SerializedField
    @EncodedSerializedName({50, 83, 63, 92, 49, 125, 26})
    private List<String> QO〇0188I;
    @SerializedField
    @EncodedSerializedName({-17, -116, -31, -126, 59})
    private List<String> Q18i0;
    /**
     * Starts at 0 until 〇〇0I1i1 sets it; ii0OiII〇iI1i returns it.
     */
    @SerializedField
    @EncodedSerializedName({115, 27, 112, 24, 124, 38, 16})
    private int I1II801I1Q〇;
    /**
     * Defaults to 2 instead of 0, so QO〇0188I returns 2 until 〇QQ〇1 assigns another value.
     */
    @SerializedField
    @EncodedSerializedName({50, 64, 39, 70, 33, 126, 8, 97})
    private int I〇81〇〇8 = 2;
    @SerializedField
    @EncodedSerializedName({16, 117, 59, 89, 48, 106, 49, -12, -96, -87, -23, 6, 47, 9, 17})
    private int ii0OiII〇iI1i;
    @SerializedField
    @EncodedSerializedName({-31, -123, -50, -83, -47, -118, -22, 55, 118, 118, 60})
    private int 〇OO1Q;
    @SerializedField
    @EncodedSerializedName({81, 57, 94, 48, 83, 36, 88, -123, -60, -60, -97, 98, 99, 71, 81, -93, 81, -65, 124, 117, 73})
    private int 〇1Q1O;

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show through
     * 〇1Q1O; null is kept as is.
     */
    public final void Ii101(List<String> list) {
        O8OiIi811 = list;
    }

    public final List<String> 〇1Q1O() {
        return O8OiIi811;
    }

    public final void I〇QOQ88I88(List<String> list) {
        OiIi0OO〇 = list;
    }

    public final List<String> Q18i0() {
        return OiIi0OO〇;
    }

    public final void 〇8i〇8OI〇ii8i(List<String> list) {
        QO〇0188I = list;
    }

    public final List<String> 〇OO1Q() {
        return QO〇0188I;
    }

    public final void 〇〇I〇〇0O0〇1Ii(List<String> list) {
        Q18i0 = list;
    }

    public final List<String> OiIi0OO〇() {
        return Q18i0;
    }

    public final void 〇〇0I1i1(int value) {
        I1II801I1Q〇 = value;
    }

    public final int ii0OiII〇iI1i() {
        return I1II801I1Q〇;
    }

    /**
     * Plain assignment with no range check, so any int, including negatives, replaces the default
     * of 2.
     */
    public final void 〇QQ〇1(int value) {
        I〇81〇〇8 = value;
    }

    public final int QO〇0188I() {
        return I〇81〇〇8;
    }

    public final void 〇I111Oi010Q(int value) {
        ii0OiII〇iI1i = value;
    }

    public final int I〇81〇〇8() {
        return ii0OiII〇iI1i;
    }

    public final void Q〇8〇1110i〇1(int value) {
        〇OO1Q = value;
    }

    public final int O8OiIi811() {
        return 〇OO1Q;
    }

    public final void i0OOQ〇0(int value) {
        〇1Q1O = value;
    }

    public final int I1II801I1Q〇() {
        return 〇1Q1O;
    }
}
