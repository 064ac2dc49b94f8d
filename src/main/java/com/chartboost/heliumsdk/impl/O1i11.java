/*
 * Holds standalone public members: two methods compare clock readings and print one of three fixed
 * messages, others return the current time or a helper's random int, throw, or load a class by
 * name. No method reads the fields or shares state, so calls need no order.
 */
package com.chartboost.heliumsdk.impl;

import java.util.Date;

public class O1i11 {
    public int I1II801I1Q〇;
    public void 〇1Q1O() {
        long before = System.currentTimeMillis();
        // Each comparison reads the clock again, so the branch depends on whether the clock
        // changed between reads.
        if (System.currentTimeMillis() < before) {
            System.out.println("ojxpbcrxtirhdntfprmqqeouihxerrvnupkflledhutkbyrelyerku");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("uwmonssagmunfeeenayspx");
        } else {
            System.out.println("qgkxwokomvpmzkrkgkvtlzzrlsbbovutxnujzuehtgmmkrnfga");
        }
    }
    public void I〇81〇〇8() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("xxxblcwjdphxdxmgrpmmwj");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("tdamuxzvltsimeplkkumqmelflnkkjbqzyamfvpixszsazofjexadoqttbsclwcveczbnvbjv");
        } else {
            System.out.println("xbofmoobwressveo");
        }
    }

    public Date OiIi0OO〇() {
        return new Date();
    }
    public void Q18i0() {

        for(int i = 0; i < 10; i++) {
        }
    }

    public int O8OiIi811() {
        int i = SdkUtilityHelpers.randomIntBelow(921);

        return i;
    }


    public void 〇OO1Q() {
        try {
            // Always throws; callers get a RuntimeException whose cause is this checked Exception.
            throw new Exception("shcymuskhujnscdvxhzewgrncneoywizjndlccbyagdczkzvjlzpbkmgdbmzymmgcznivkz");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public double 〇OO1Q;

    public void I1II801I1Q〇(String spec) {
        Class clazz = null;
        try {
            // Loads and initializes the class; a missing class or null name surfaces as a wrapped
            // RuntimeException.
            clazz = Class.forName(spec);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void QO〇0188I(String spec) {
        Class clazz = null;
        try {
            // Same lookup and wrapping as the single-argument method above.
            clazz = Class.forName(spec);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

    }

    public void ii0OiII〇iI1i(String spec) {
        Class clazz = null;
        try {
            // Same lookup and wrapping again.
            clazz = Class.forName(spec);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public byte O8OiIi811;
}
