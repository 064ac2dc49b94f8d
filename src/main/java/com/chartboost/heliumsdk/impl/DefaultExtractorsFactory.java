package com.chartboost.heliumsdk.impl;

import com.applovin.exoplayer2.e.g.g;
import com.applovin.exoplayer2.e.h_2;
import com.applovin.exoplayer2.e.l;

/**
 * {@link l} implementation whose extractors are created by {@link g}.
 */
public final class DefaultExtractorsFactory implements l {

  public static final DefaultExtractorsFactory INSTANCE = new DefaultExtractorsFactory();

  @Override
  public final h_2[] createExtractors() {
    return g.〇OO1Q();
  }

}
