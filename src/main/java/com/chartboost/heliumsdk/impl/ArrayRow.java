/*
 * Stores one row's nonzero coefficients as a sparse linked list built over three parallel arrays:
 * a slot index picks the variable id in variableIds, its coefficient in values and the next slot
 * in nextIndices, starting from head and ending at -1. The mutators add, update, remove and
 * addFromRow keep entries in ascending id order by inserting after the last smaller id. They also
 * update each variable's usageCount and row membership through addToRow and removeFromRow. Lookups
 * by position walk the list from head, stopping after size steps. New entries take fresh slots up
 * to the array end, then reuse slots that remove marked with -1, and otherwise double all three
 * arrays.
 */
package com.chartboost.heliumsdk.impl;

import java.util.Arrays;

/**
 * Sparse row of variable coefficients, kept as a linked list sorted by variable id.
 */
public class ArrayRow implements LinearRow.RowVariables {
    /**
     * Number of entries currently linked; every traversal stops after this many steps even if
     * nextIndices has not reached -1.
     */
    public int size = 0;
    /**
     * Current length of all three arrays; doubled when no free slot can be found.
     */
    public int capacity = 8;
    /**
     * Id of the variable in each slot, used to index system.indexedVariables; remove writes -1
     * here so a later insert can reuse the slot.
     */
    public int[] variableIds = new int[capacity];
    /**
     * Slot of the next entry in ascending id order, or -1 for the last entry.
     */
    public int[] nextIndices = new int[capacity];
    public float[] values = new float[capacity];
    /**
     * Slot of the entry with the smallest id, or -1 when the row is empty.
     */
    public int head = -1;
    /**
     * Last slot handed out in sequence, so tail + 1 is the next fresh slot; once full is set, it
     * instead holds the slot most recently freed.
     */
    public int tail = -1;
    /**
     * Set when tail reaches the end of the arrays; from then on, new slots come from freed slots
     * or from growth.
     */
    public boolean full = false;
    public final LinearRow row;
    public final LinearSystem system;

    public ArrayRow(LinearRow row, LinearSystem system) {
        this.row = row;
        this.system = system;
    }

    @Override
    public void divide(float value) {
        int current = head;
        for (int i = 0;
             current != -1 && i < size;
             i++, current = nextIndices[current]) {
            values[current] /= value;
        }
    }

    @Override
    public void negate() {
        int current = head;
        for (int i = 0;
             current != -1 && i < size;
             i++, current = nextIndices[current]) {
            values[current] *= -1;
        }
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public SolverVariable getVariable(int index) {
        int current = head;
        for (int i = 0;
             current != -1 && i < size;
             i++, current = nextIndices[current]) {
            if (i == index) {
                return system.indexedVariables[variableIds[current]];
            }
        }
        return null;
    }

    @Override
    public void add(SolverVariable v, float value, boolean removeFromDefinition) {
        // Coefficients this close to zero are ignored.
        final float error = 0.001f;
        // Amounts inside the open interval (-0.001, 0.001) are dropped entirely, so near-zero
        // terms never enter the row.
        if (!(value > -error && value < error)) {
            int current = head;
            // An empty row always puts its first entry in slot 0 and advances tail past it.
            if (current == -1) {
                head = 0;
                values[head] = value;
                variableIds[head] = v.id;
                nextIndices[head] = -1;
                v.usageCount++;
                v.addToRow(row);
                size++;
                if (!full) {
                    tail++;
                    if (tail >= variableIds.length) {
                        full = true;
                        tail = variableIds.length - 1;
                    }
                }
                return;
            }
            int last = -1;
            for (int i = 0;
                 current != -1 && i < size;
                 i++, current = nextIndices[current]) {
                int id = variableIds[current];
                if (id == v.id) {
                    // A sum that lands near zero is snapped to exactly zero and unlinked, e.g. 0.5
                    // + -0.4995 = 0.0005 becomes 0.
                    float amount = values[current] + value;
                    if (amount > -error && amount < error) {
                        amount = 0f;
                    }
                    values[current] = amount;
                    if (amount == 0f) {
                        if (current == head) {
                            head = nextIndices[current];
                        } else {
                            nextIndices[last] = nextIndices[current];
                        }
                        // Only when removeFromDefinition is set does the variable forget this row;
                        // usageCount drops in every case.
                        if (removeFromDefinition) {
                            v.removeFromRow(row);
                        }
                        // Once the arrays are full, the freed slot is remembered in tail so the
                        // next insert can take it.
                        if (full) {
                            tail = current;
                        }
                        v.usageCount--;
                        size--;
                    }
                    return;
                }
                // Because the list is ascending, last ends as the slot holding the largest id
                // below v.id: inserting 6 into ids 2, 5, 9 links the new slot after 5. If there is
                // no smaller id, the new entry becomes head.
                if (id < v.id) {
                    last = current;
                }
            }
            // Before full, the next fresh slot is tail + 1. After full, tail is reused only if it
            // holds -1; otherwise the code scans for any -1 slot while size is below the array
            // length.
            int availableIndex = tail + 1;
            if (full) {
                if (variableIds[tail] != -1) {
                    availableIndex = variableIds.length;
                } else {
                    availableIndex = tail;
                }
            }
            if (availableIndex >= variableIds.length
                    && size < variableIds.length) {
                for (int i = 0; i < variableIds.length; i++) {
                    if (variableIds[i] == -1) {
                        availableIndex = i;
                        break;
                    }
                }
            }
            // With no free slot, all arrays double, keeping their old contents. The new entry
            // takes the first new slot, and tail is set just before it so the increment below
            // lands on it, e.g. length 8 grows to 16, the entry goes to slot 8 and tail ends at 8.
            if (availableIndex >= variableIds.length) {
                availableIndex = variableIds.length;
                capacity *= 2;
                full = false;
                tail = availableIndex - 1;
                values = Arrays.copyOf(values, capacity);
                variableIds = Arrays.copyOf(variableIds, capacity);
                nextIndices = Arrays.copyOf(nextIndices, capacity);
            }
            variableIds[availableIndex] = v.id;
            values[availableIndex] = value;
            if (last != -1) {
                nextIndices[availableIndex] = nextIndices[last];
                nextIndices[last] = availableIndex;
            } else {
                nextIndices[availableIndex] = head;
                head = availableIndex;
            }
            v.usageCount++;
            v.addToRow(row);
            size++;
            if (!full) {
                tail++;
            }
            if (tail >= variableIds.length) {
                full = true;
                tail = variableIds.length - 1;
            }
        }
    }

    @Override
    public float addFromRow(LinearRow definition,
                            boolean removeFromDefinition) {
        float value = getValue(definition.variable);
        remove(definition.variable, removeFromDefinition);
        LinearRow.RowVariables variables = definition.variables;
        int count = variables.size();
        for (int i = 0; i < count; i++) {
            SolverVariable variable = variables.getVariable(i);
            float amount = variables.getValue(variable);
            add(variable, amount * value, removeFromDefinition);
        }
        return value;
    }

    @Override
    public final void clear() {
        int current = head;
        for (int i = 0;
             current != -1 && i < size;
             i++, current = nextIndices[current]) {
            SolverVariable variable = system.indexedVariables[variableIds[current]];
            if (variable != null) {
                variable.removeFromRow(row);
            }
        }
        head = -1;
        tail = -1;
        full = false;
        size = 0;
    }

    @Override
    public float getValueAt(int index) {
        int current = head;
        for (int i = 0;
             current != -1 && i < size;
             i++, current = nextIndices[current]) {
            if (i == index) {
                return values[current];
            }
        }
        return 0f;
    }

    @Override
    public final float remove(SolverVariable v, boolean removeFromDefinition) {
        int current = head;
        if (current == -1) {
            return 0;
        }
        int last = -1;
        for (int i = 0;
             current != -1 && i < size;
             i++, last = current, current = nextIndices[current]) {
            if (variableIds[current] == v.id) {
                if (current == head) {
                    head = nextIndices[current];
                } else {
                    nextIndices[last] = nextIndices[current];
                }
                if (removeFromDefinition) {
                    v.removeFromRow(row);
                }
                v.usageCount--;
                size--;
                // Marking the slot -1 lets the free-slot scans in add and update find it.
                variableIds[current] = -1;
                if (full) {
                    tail = current;
                }
                return values[current];
            }
        }
        return 0;
    }

    @Override
    public String toString() {
        String result = "";
        int current = head;
        for (int i = 0;
             current != -1 && i < size;
             i++, current = nextIndices[current]) {
            result += " -> ";
            result += values[current] + " : ";
            result += system.indexedVariables[variableIds[current]];
        }
        return result;
    }

    @Override
    public boolean contains(SolverVariable variable) {
        int current = head;
        if (current == -1) {
            return false;
        }
        for (int i = 0;
             current != -1 && i < size;
             i++, current = nextIndices[current]) {
            if (variableIds[current] == variable.id) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void update(SolverVariable v, float value) {
        if (value == 0) {
            remove(v, true);
            return;
        }
        int current = head;
        if (current == -1) {
            head = 0;
            values[head] = value;
            variableIds[head] = v.id;
            nextIndices[head] = -1;
            v.usageCount++;
            v.addToRow(row);
            size++;
            if (!full) {
                tail++;
                if (tail >= variableIds.length) {
                    full = true;
                    tail = variableIds.length - 1;
                }
            }
            return;
        }
        int last = -1;
        for (int i = 0;
             current != -1 && i < size;
             i++, current = nextIndices[current]) {
            int id = variableIds[current];
            // An existing entry is overwritten in place, leaving usageCount and row membership as
            // they were.
            if (id == v.id) {
                values[current] = value;
                return;
            }
            if (id < v.id) {
                last = current;
            }
        }
        int availableIndex = tail + 1;
        if (full) {
            if (variableIds[tail] != -1) {
                availableIndex = variableIds.length;
            } else {
                availableIndex = tail;
            }
        }
        if (availableIndex >= variableIds.length
                && size < variableIds.length) {
            for (int i = 0; i < variableIds.length; i++) {
                if (variableIds[i] == -1) {
                    availableIndex = i;
                    break;
                }
            }
        }
        if (availableIndex >= variableIds.length) {
            availableIndex = variableIds.length;
            capacity *= 2;
            full = false;
            tail = availableIndex - 1;
            values = Arrays.copyOf(values, capacity);
            variableIds = Arrays.copyOf(variableIds, capacity);
            nextIndices = Arrays.copyOf(nextIndices, capacity);
        }
        variableIds[availableIndex] = v.id;
        values[availableIndex] = value;
        if (last != -1) {
            nextIndices[availableIndex] = nextIndices[last];
            nextIndices[last] = availableIndex;
        } else {
            nextIndices[availableIndex] = head;
            head = availableIndex;
        }
        v.usageCount++;
        v.addToRow(row);
        size++;
        if (!full) {
            tail++;
        }
        // Unlike add, update also marks the row full as soon as size reaches the array length.
        if (size >= variableIds.length) {
            full = true;
        }
        if (tail >= variableIds.length) {
            full = true;
            tail = variableIds.length - 1;
        }
    }

    @Override
    public final float getValue(SolverVariable variable) {
        int current = head;
        for (int i = 0;
             current != -1 && i < size;
             i++, current = nextIndices[current]) {
            if (variableIds[current] == variable.id) {
                return  values[current];
            }
        }
        return 0f;
    }
}
