/*
 * Runs every filter twice per frame against one shared FilterResult: all filters first with the
 * flag false, then all with it true, so a filter's second call can see what any filter wrote
 * during the first pass.
 */
package com.chartboost.heliumsdk.impl;

public class FilterChain implements GifFrameCallback {

  public final DecodeCallback[] filters;

  public FilterChain(DecodeCallback[] filters) {
    this.filters = filters;
  }

  @Override
  public void onFrame(FrameInput frame, FrameSource.Data data) {
    FilterResult result = new FilterResult();
    for (DecodeCallback filter : filters) {
      filter.onResult(frame, data, false, result);
    }
    for (DecodeCallback filter : filters) {
      filter.onResult(frame, data, true, result);
    }
  }
}
