/*
 * Contract for cache keys that write their identity into a MessageDigest, plus a shared charset
 * and string constant each built by a helper.
 */
package com.chartboost.heliumsdk.impl;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public interface Qiiu3007O0I0ii {

  void updateDiskCacheKey(MessageDigest msgDigest);

  Charset CHARSET = Charset.forName(u300788iiiu30070u3007.O8OiIi811(
      new byte[]{},
      33));

  String O8OiIi811 = u300788iiiu30070u3007.O8OiIi811(
      new byte[]{},
      162);

  @Override
  boolean equals(Object o);

  @Override
  int hashCode();
}
