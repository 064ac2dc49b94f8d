package com.chartboost.heliumsdk.impl;

import java.util.List;

/** No decoder of a decode path produced a resource. */
public class LoadFailedException extends GlideException {
    public LoadFailedException(String message, List<Throwable> causes) {
        super(message, causes);
    }
}
