/*
 * Small collection helpers: compacting a finished ArrayList into a cheap read-only list, adding an
 * element only when it is non-null, and sizing a HashMap so an expected entry count fits without
 * resizing.
 */
package com.chartboost.heliumsdk.impl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public final class CollectionUtilsKt {
  public static final <T> List<T> optimizeReadOnlyList(ArrayList<T> arrayList) {
    List result = arrayList;
    ObjectChecks.checkNotNullParameter(arrayList, "<this>");
    int size = arrayList.size();
    if (size != 0) {
      if (size != 1) {
        arrayList.trimToSize();
      } else {
        // A one-element list is replaced by a singleton list instead of keeping the ArrayList.
        result = SingletonLists.singletonList(ConfigParser.first((List) arrayList));
      }
    } else {
      result = DefaultFirmIds.EMPTY;
    }
    return result;
  }

  public static final <T> void addIfNotNull(Collection<T> collection, T t) {
    ObjectChecks.checkNotNullParameter(collection, "<this>");
    if (t != null) {
      collection.add(t);
    }
  }

  public static final <K, V> HashMap<K, V> newHashMapWithExpectedSize(int i) {
    return new HashMap<>(hashMapCapacity(i));
  }

  public static final int hashMapCapacity(int i) {
    if (i < 3) {
      return 3;
    }
    // Adds a third on top: 9 gives 9/3 + 9 + 1 = 13, enough for 9 entries under HashMap's default
    // 0.75 load factor.
    return (i / 3) + i + 1;
  }
}
