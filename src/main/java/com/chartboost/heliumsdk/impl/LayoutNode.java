package com.chartboost.heliumsdk.impl;

import java.util.ArrayList;
import java.util.List;

/**
 * A position in a dependency-based layout pass: resolved (fixed) to an offset once the nodes it
 * depends on are; measured once it is ready to be solved.
 */
public class LayoutNode implements LayoutContext {
    public final List<LayoutNode> dependencies = new ArrayList<>();
    public final List<LayoutNode> dependents = new ArrayList<>();
    public boolean measured;
    public boolean fixed;
    public boolean unbounded;
    public int index;
    public int offset;

    /** Fixes this node at the given offset; a dependent whose dependencies are all fixed becomes measured. */
    public void setSize(int value) {
        if (fixed) {
            return;
        }
        fixed = true;
        offset = value;
        for (LayoutNode dependent : dependents) {
            boolean ready = true;
            for (LayoutNode dependency : dependent.dependencies) {
                ready &= dependency.fixed;
            }
            dependent.measured = ready;
        }
    }

    /** Forgets the node's links and resolution for a new pass. */
    public void resolveInterval() {
        dependencies.clear();
        dependents.clear();
        measured = false;
        fixed = false;
        offset = 0;
    }
}
