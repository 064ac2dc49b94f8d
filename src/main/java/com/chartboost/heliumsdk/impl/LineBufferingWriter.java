package com.chartboost.heliumsdk.impl;

import java.io.Writer;

/**
 * Writes messages, but doesn't actually log them until either a new line is seen or the writer is
 * flushed or closed.
 */
public final class LineBufferingWriter extends Writer {
  public StringBuilder buffer = new StringBuilder(128);
  public final String tag;

  public LineBufferingWriter(String tag) {
    this.tag = tag;
  }

  @Override
  public void close() {
    flushLine();
  }

  @Override
  public void flush() {
    flushLine();
  }

  @Override
  public void write(char[] buf, int offset, int count) {
    for (int i = 0; i < count; i++) {
      char c = buf[offset + i];
      if (c == '\n') {
        flushLine();
      } else {
        buffer.append(c);
      }
    }
  }

  public final void flushLine() {
    if (buffer.length() > 0) {
      LogWrapper.log(tag, buffer.toString());
      buffer.delete(0, buffer.length());
    }
  }
}
