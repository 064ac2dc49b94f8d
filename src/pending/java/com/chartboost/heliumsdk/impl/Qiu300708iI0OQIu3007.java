/*
 * Content for a shape trim path: it copies two plain values from the path, turns three of the
 * path's properties into float animations, hands each to the layer, and subscribes itself to all
 * three so any change is relayed to its own listeners.
 */
package com.chartboost.heliumsdk.impl;

import java.util.ArrayList;
import java.util.List;

public class Qiu300708iI0OQIu3007 implements Qi1Iu3007Q1, i8IiQOu3007.u3007OO1Q {

    /**
     * Callers add listeners here directly; the list is only read by O8OiIi811.
     */
    public final List<i8IiQOu3007.u3007OO1Q> 〇OO1Q = new ArrayList<>();
    public final boolean O8OiIi811;
    public final iO1iQ88Ii.O8OiIi811 I1II801I1Q〇;
    public final i8IiQOu3007<?, Float> OiIi0OO〇;
    public final i8IiQOu3007<?, Float> 〇1Q1O;
    public final i8IiQOu3007<?, Float> Q18i0;

    public Qiu300708iI0OQIu3007(Oi1O1OIiII layer, iO1iQ88Ii shapeTrimPath) {
        O8OiIi811 = shapeTrimPath.Q18i0;
        I1II801I1Q〇 = shapeTrimPath.〇OO1Q;
        OiIi0OO〇 = shapeTrimPath.I1II801I1Q〇.〇8i〇8OI〇ii8i();
        〇1Q1O = shapeTrimPath.OiIi0OO〇.〇8i〇8OI〇ii8i();
        Q18i0 = shapeTrimPath.〇1Q1O.〇8i〇8OI〇ii8i();
        layer.QO〇0188I(OiIi0OO〇);
        layer.QO〇0188I(〇1Q1O);
        layer.QO〇0188I(Q18i0);

        // Registering with each animation is what makes O8OiIi811 run on their changes.
        OiIi0OO〇.O8OiIi811.add(this);
        〇1Q1O.O8OiIi811.add(this);
        Q18i0.O8OiIi811.add(this);
    }

    // Passes a change of any of the three animations on to every registered listener.
    @Override
    public void O8OiIi811() {
        for (int i = 0; i < 〇OO1Q.size(); i++) {
            〇OO1Q.get(i).O8OiIi811();
        }
    }

    @Override
    public void 〇OO1Q(List<Qi1Iu3007Q1> contentsBefore, List<Qi1Iu3007Q1> contentsAfter) {
    }
}
