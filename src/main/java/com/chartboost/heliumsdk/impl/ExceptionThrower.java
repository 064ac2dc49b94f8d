/*
 * throwWrapped always throws a RuntimeException whose cause is a checked Exception carrying a
 * fixed message, so callers need no throws clause.
 */
package com.chartboost.heliumsdk.impl;

public class ExceptionThrower {
    public byte unusedByte;
    public char unusedChar;
    public int unusedInt;
    public char secondChar;
    public double unusedDouble;

    public void throwWrapped() {
        try {
            throw new Exception("prfuotkrielobkaacytuptjeypqytkquumqbnnfmqeizmtqmnzxcadudiczzrvnckicpfxzkx");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
