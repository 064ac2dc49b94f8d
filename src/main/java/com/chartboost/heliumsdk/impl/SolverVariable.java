package com.chartboost.heliumsdk.impl;

import java.util.Arrays;

/**
 * A variable of the layout solver: its id in the system, its strength (index into strengthVector,
 * 0..8) and the rows it appears in.
 */
public class SolverVariable {
    public int id = -1;
    public int strength;
    public final float[] strengthVector = new float[9];
    public boolean inGoal;
    public int usageCount;
    private LinearRow[] rows = new LinearRow[16];
    private int rowCount;

    public final void addToRow(LinearRow row) {
        for (int i = 0; i < rowCount; i++) {
            if (rows[i] == row) {
                return;
            }
        }
        if (rowCount >= rows.length) {
            rows = Arrays.copyOf(rows, rows.length * 2);
        }
        rows[rowCount++] = row;
    }

    public final void removeFromRow(LinearRow row) {
        for (int i = 0; i < rowCount; i++) {
            if (rows[i] == row) {
                System.arraycopy(rows, i + 1, rows, i, rowCount - i - 1);
                rows[--rowCount] = null;
                return;
            }
        }
    }

    @Override
    public String toString() {
        return "v" + id;
    }
}
