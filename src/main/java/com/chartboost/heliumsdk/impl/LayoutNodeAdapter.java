/*
 * Places one layout node on an axis of its host. The constructor resets both host axes and copies
 * the spec's orientation. attachToParent then links the start node to a parent edge, chosen by
 * orientation and by whether startIndex or endIndex is set. layoutChild reads the first dependency
 * added there, so attachToParent must run first. saveOffset copies the resolved offset back to the
 * host.
 */
package com.chartboost.heliumsdk.impl;

public class LayoutNodeAdapter extends LayoutAdapterBase {

    public LayoutNodeAdapter(LayoutHost host) {
        super(host);
        host.horizontalAxis.reset();
        host.verticalAxis.reset();
        this.orientation = ((LayoutSpec)host).orientation;
    }

    @Override
    public void layoutChild(LayoutContext context) {
        // Sizing waits until the node is measured and is skipped for fixed nodes.
        if (!(start.measured)) return;
        if (start.fixed) return;

        // size is the first dependency's offset scaled by the spec, rounded
        LayoutNode fixed = start.dependencies.get(0);
        // Adding 0.5 before the int cast rounds non-negative products to the nearest integer:
        // scale 0.5 and offset 25 give 12.5 + 0.5 = 13.
        int scaledSize = (int)(((LayoutSpec)host).scale * fixed.offset + 0.5f);
        start.setSize(scaledSize);
    }

    @Override
    public void attachToParent() {
        LayoutSpec frame = (LayoutSpec)host;
        int startIndex = frame.startIndex;
        int endIndex = frame.endIndex;

        // orientation 1 links to the parent's horizontal axis, otherwise to the vertical one
        if (frame.orientation == 1) {
            // startIndex wins when both are set. endIndex is stored negated, so endIndex 20 gives
            // index -20.
            if (startIndex != -1) {
                start.dependencies.add(host.edges.horizontalAxis.start);
                host.edges.horizontalAxis.start.dependents.add(start);
                start.index = startIndex;
            } else if (endIndex != -1) {
                start.dependencies.add(host.edges.horizontalAxis.end);
                host.edges.horizontalAxis.end.dependents.add(start);
                start.index = -endIndex;
            } else {
                // With neither index set, the node is marked unbounded and tied to the end edge
                // without setting an index.
                start.unbounded = true;
                start.dependencies.add(host.edges.horizontalAxis.end);
                host.edges.horizontalAxis.end.dependents.add(start);

            }
            // Both ends of the host's own axis then depend on this node, so they resolve after it.
            linkNode(host.horizontalAxis.start);
            linkNode(host.horizontalAxis.end);
        }
        else {
            if (startIndex != -1) {
                start.dependencies.add(host.edges.verticalAxis.start);
                host.edges.verticalAxis.start.dependents.add(start);
                start.index = startIndex;
            } else if (endIndex != -1) {
                start.dependencies.add(host.edges.verticalAxis.end);
                host.edges.verticalAxis.end.dependents.add(start);
                start.index = -endIndex;
            } else {
                start.unbounded = true;
                start.dependencies.add(host.edges.verticalAxis.end);
                host.edges.verticalAxis.end.dependents.add(start);
            }
            linkNode(host.verticalAxis.start);
            linkNode(host.verticalAxis.end);
        }

    }

    /**
     * Records the link in both directions, with axis in start's dependents and start in axis's
     * dependencies, keeping the two lists in step.
     */
    public final void linkNode(LayoutNode axis) {
        start.dependents.add(axis);
        axis.dependencies.add(start);
    }

    @Override
    public void reset() {
        start.resolveInterval();
    }

    @Override
    public boolean isMeasurementDependent() {
        return false;
    }

    @Override
    public void saveOffset() {
        // Uses the same orientation test as attachToParent, so the offset goes to the axis the
        // node was linked on.
        if (((LayoutSpec)host).orientation == 1) {
            host.horizontalOffset = start.offset;
        }
        else {
            host.verticalOffset = start.offset;
        }
    }
}
