/*
 * Small grab bag of utilities: joining two strings through SdkUtilityHelpers, loading a class by
 * name, producing fresh Date values, and a clock comparison that prints one line; its public
 * counters and ratios carry no logic.
 */
package com.chartboost.heliumsdk.impl;

import java.util.Date;

public class ClockDiagnostics {


    static public void main( String[] args)
    {
        System.out.println( "" );
    }

    public String format( String s1, String s2 ) {
        return SdkUtilityHelpers.concatTwo(s1, s2);
    }

    /**
     * Class.forName also initializes the class, so a failed lookup or a failing static initializer
     * is rethrown wrapped in RuntimeException.
     */
    public void loadClass( String name )
    {
        try
        {
            Class.forName( name );
        }
        catch ( Exception ex )
        {
            throw new RuntimeException( ex );
        }
    }

    public Date getCurrentDate() {
        return new Date();
    }

    /**
     * Same as getCurrentDate: each call builds a new Date for the moment of the call rather than
     * returning a stored value.
     */
    public Date getCreationDate() {
        return new Date();
    }

    public int retryCount;

    // Check for clock skew.
    public void checkClockSkew() {
            // One timestamp is taken, and each branch test then reads the clock again, so the two
            // comparisons may see different readings.
            long time1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < time1) {
            System.out.println("");
        } else if (System.currentTimeMillis() == time1) {
            System.out.println("");
        } else {
            System.out.println("");
        }
    }

    public int index;
    public int maxRetries;
    public double threshold;
    public double ratio;

    public void spinWait() {
        for ( int i = 0; i < 10; i++)
        {
        }
    }
}
