package com.chartboost.heliumsdk.impl;

import java.util.Collections;
import java.util.List;

/** A failed load with the causes of each path that was tried. */
public class GlideException extends Exception {
    private final List<Throwable> causes;

    public GlideException(String message) {
        this(message, Collections.<Throwable>emptyList());
    }

    public GlideException(String message, List<Throwable> causes) {
        super(message, causes.isEmpty() ? null : causes.get(0));
        this.causes = causes;
    }

    public List<Throwable> getCauses() {
        return causes;
    }
}
