/*
 * Maps six layout resource ids to codes 1 to 6 and, for a root view, checks its tag against the
 * string expected for that layout before building the matching binding object. Unknown layouts
 * yield null. It also lists six other mapper instances, looks up a layout id from a tag string and
 * looks up a string by id.
 */
package com.chartboost.heliumsdk.impl;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.extreme.track.horsepower.R;
import com.text.decode.ByteDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

// Maps the app's layouts to their generated binding classes.
public class u3007i80OI1Q0I extends Ou3007iOQ01Q {
  private static final int O8OiIi811_5 = 1;
  private static final int 〇OO1Q = 2;
  private static final int I1II801I1Q〇 = 3;
  private static final int OiIi0OO〇 = 4;
  private static final int 〇1Q1O = 5;
  private static final int Q18i0 = 6;
  /**
   * SparseIntArray returns 0 for a missing key, so codes start at 1 and 0 means the layout is not
   * handled here.
   */
  private static final SparseIntArray QO〇0188I = new SparseIntArray(6);

  static {
    QO〇0188I.put(R.layout.exf, O8OiIi811_5);
    QO〇0188I.put(R.layout.swa, 〇OO1Q);
    QO〇0188I.put(R.layout.na6, I1II801I1Q〇);
    QO〇0188I.put(R.layout.mzy, OiIi0OO〇);
    QO〇0188I.put(R.layout.npw, 〇1Q1O);
    QO〇0188I.put(R.layout.xa0, Q18i0);
  }

  @Override
  public ListItemBindingType I1II801I1Q〇(ListItemBindingComponent bindingComponent, View view, int layoutId) {
    // Example: R.layout.swa gives 2 and reaches the second case; an unknown id gives 0 and the
    // method returns null.
    int localizedLayoutId = QO〇0188I.get(layoutId);
    if(localizedLayoutId > 0) {
      Object tag = view.getTag();
      if(tag == null) {
        // A handled layout must carry a tag, because each case matches on it.
        throw new RuntimeException(ByteDecoder.decode(new byte[]{},54));
      }
      switch(localizedLayoutId) {
        case  O8OiIi811_5: {
          // Each case accepts exactly one tag string and otherwise throws IllegalArgumentException
          // with the actual tag appended.
          if(u300788iiiu30070u3007.O8OiIi811(new byte[]{},229).equals(tag)) {
            return new i0Q0I1i(bindingComponent, view);
          }
          throw new IllegalArgumentException(ByteDecoder.decode(new byte[]{},27) + tag);
        }
        case  〇OO1Q: {
          if(ByteDecoder.decode(new byte[]{},222).equals(tag)) {
            return new ii8i08QIQ(bindingComponent, view);
          }
          throw new IllegalArgumentException(u300788iiiu30070u3007.O8OiIi811(new byte[]{},171) + tag);
        }
        case  I1II801I1Q〇: {
          if(u300788iiiu30070u3007.O8OiIi811(new byte[]{},206).equals(tag)) {
            return new u300701iOiu3007(bindingComponent, view);
          }
          throw new IllegalArgumentException(ByteDecoder.decode(new byte[]{},146) + tag);
        }
        case  OiIi0OO〇: {
          if(u300788iiiu30070u3007.O8OiIi811(new byte[]{},215).equals(tag)) {
            return new iu3007iQI(bindingComponent, view);
          }
          throw new IllegalArgumentException(u300788iiiu30070u3007.O8OiIi811(new byte[]{},225) + tag);
        }
        case  〇1Q1O: {
          if(ByteDecoder.decode(new byte[]{},123).equals(tag)) {
            return new i0u3007OQQ(bindingComponent, view);
          }
          throw new IllegalArgumentException(u300788iiiu30070u3007.O8OiIi811(new byte[]{},180) + tag);
        }
        case  Q18i0: {
          if(u300788iiiu30070u3007.O8OiIi811(new byte[]{},34).equals(tag)) {
            return new I8u3007IO81(bindingComponent, view);
          }
          throw new IllegalArgumentException(u300788iiiu30070u3007.O8OiIi811(new byte[]{},109) + tag);
        }
      }
    }
    return null;
  }

  @Override
  public List<Ou3007iOQ01Q> O8OiIi811() {
    // A new list is built on every call.
    ArrayList<Ou3007iOQ01Q> result = new ArrayList<Ou3007iOQ01Q>(6);
    result.add(new iOi81I());
    result.add(new Ou300780u3007i8());
    result.add(new Ou30071iI());
    result.add(new IQQQ88());
    result.add(new u3007iQ0OOI0iu3007u3007Q());
    result.add(new iQOQiu3007O1());
    return result;
  }

  @Override
  public ListItemBindingType OiIi0OO〇(ListItemBindingComponent bindingComponent,
      View[] views, int layoutId) {
    // Every path returns null; for a handled layout the first view must still have a tag, or it
    // throws.
    if(views == null || views.length == 0) {
      return null;
    }
    if(QO〇0188I.get(layoutId) > 0) {
      if(views[0].getTag() == null) {
        throw new RuntimeException(ByteDecoder.decode(new byte[]{},167));
      }
      return null;
    } else {
      return null;
    }
  }

  @Override
  public int 〇1Q1O(String tag) {
    // Null and unknown tags both give 0.
    if(tag == null) {
      return 0;
    }
    Integer tmpVal = u3007OO1Q.O8OiIi811.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String 〇OO1Q(int layoutId) {
    // SparseArray.get returns null for a missing id; only ids 0, 1 and 2 are stored.
    return O8OiIi811.O8OiIi811.get(layoutId);
  }

  public static class O8OiIi811 {
    public static final SparseArray<String> O8OiIi811 = new SparseArray<String>(3);
    static {
      O8OiIi811.put(0, u300788iiiu30070u3007.O8OiIi811(new byte[]{},225));
      // Keys 1 and 2 reuse the outer layout codes.
      O8OiIi811.put(O8OiIi811_5, ByteDecoder.decode(new byte[]{},53));
      O8OiIi811.put(〇OO1Q, ByteDecoder.decode(new byte[]{},47));
    }

    private O8OiIi811() {
    }
  }

  public static class u3007OO1Q {
    /**
     * Keyed by tag string to the same six layouts as the outer table.
     */
    public static final HashMap<String, Integer> O8OiIi811 = new HashMap<String, Integer>(6);
    static {
      O8OiIi811.put(u300788iiiu30070u3007.O8OiIi811(new byte[]{},1), R.layout.exf);
      O8OiIi811.put(u300788iiiu30070u3007.O8OiIi811(new byte[]{},80), R.layout.swa);
      O8OiIi811.put(ByteDecoder.decode(new byte[]{},52), R.layout.na6);
      O8OiIi811.put(u300788iiiu30070u3007.O8OiIi811(new byte[]{},188), R.layout.mzy);
      O8OiIi811.put(u300788iiiu30070u3007.O8OiIi811(new byte[]{},196), R.layout.npw);
      O8OiIi811.put(ByteDecoder.decode(new byte[]{},35), R.layout.xa0);
    }

    /**
     * Holds only static data, so it has no instances.
     */
    private u3007OO1Q() {
    }
  }
}
