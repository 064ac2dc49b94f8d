package com.chartboost.heliumsdk.impl;

import android.graphics.Path;
import android.graphics.PathMeasure;

import java.util.ArrayList;
import java.util.List;

/** The trim paths that apply to one path, applied one after the other. */
public class TrimPathManager {
    public final List<CompoundTrimPathContent> contents = new ArrayList<>();

    public void apply(Path path) {
        for (int i = 0; i < contents.size(); i++) {
            CompoundTrimPathContent trim = contents.get(i);
            float start = trim.start.getValue() / 100f;
            float end = trim.end.getValue() / 100f;
            if (Math.min(start, end) <= 0f && Math.max(start, end) >= 1f) {
                continue;
            }
            PathMeasure measure = new PathMeasure(path, false);
            float length = measure.getLength();
            float shift = trim.offset.getValue() / 360f;
            shift -= (float) Math.floor(shift);
            float from = (Math.min(start, end) + shift) * length;
            float to = (Math.max(start, end) + shift) * length;
            if (from >= length) {
                from -= length;
                to -= length;
            }
            Path trimmed = new Path();
            measure.getSegment(from, Math.min(to, length), trimmed, true);
            if (to > length) {
                measure.getSegment(0f, to - length, trimmed, true);
            }
            path.set(trimmed);
        }
    }
}
