package com.chartboost.heliumsdk.impl;

import java.util.Collections;
import java.util.Set;

/** Options of a descriptor renderer: the annotations it leaves out of rendered types. */
public class OptionsBuilder {
    private Set<FqName> annotations = Collections.emptySet();

    public Set<FqName> getAnnotations() {
        return annotations;
    }

    public void setAnnotations(Set<FqName> annotations) {
        this.annotations = annotations;
    }
}
