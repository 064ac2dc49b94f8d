package com.chartboost.heliumsdk.impl;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Depth-first topological sort over a dependency graph.
 */
public final class TopologicalSorter<T> {

    public final ObjectPool<ArrayList<T>> listPool = new SimplePool<ArrayList<T>>(10);

    // Maps each node to the nodes it depends on
    public final ArrayMap2<T, ArrayList<T>> graph = new ArrayMap2<>();

    public final ArrayList<T> sorted = new ArrayList<T>();

    public final HashSet<T> inProgress = new HashSet<T>();

    /**
     * Appends node only after everything it depends on, so sorted lists dependencies first. A node
     * already in sorted is skipped, so each appears once.
     */
    public final void visit(final T node, final ArrayList<T> sorted, final HashSet<T> inProgress) {
        // don't visit already visited nodes
        if (sorted.contains(node)) {
            return;
        }

        // a node still in progress means the graph has a cycle
        if (inProgress.contains(node)) {
            // When this throws, inProgress still holds the nodes on the current path; clear it
            // before reusing the set.
            throw new RuntimeException("This graph contains cyclic dependencies");
        }

        // add the node on in progress set to check cycles
        inProgress.add(node);

        // only visit children if it exists
        ArrayList<T> children = graph.get(node);
        if (children != null) {
            // visit for each child
            for (int i = 0, size = children.size(); i < size; i++) {
                final T neighbor = children.get(i);
                // Recursion depth grows with the longest dependency chain.
                visit(neighbor, sorted, inProgress);
            }
        }

        // after no more edges, remove from in progress set
        inProgress.remove(node);

        // add on sorted list
        // the node will be placed after all his children
        sorted.add(node);
    }
}
