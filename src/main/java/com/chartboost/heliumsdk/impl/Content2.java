package com.chartboost.heliumsdk.impl;

import java.util.List;

/** A piece of a shape layer's content, told which contents come before and after it. */
public interface Content2 {
    String getName();

    void setContents(List<Content2> contentsBefore, List<Content2> contentsAfter);
}
