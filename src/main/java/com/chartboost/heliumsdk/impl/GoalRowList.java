/*
 * Holds an objective row as a list of solver variables, each carrying a nine-entry strengthVector
 * whose priority runs from index 8 down to 0. Variables enter through initVariable or addItem,
 * which set inGoal, and leave through remove. updateFromRow substitutes a defining row into the
 * goal, and pickPivot then chooses the variable to pivot on. In updateFromRow, the inGoal flag
 * decides whether a variable's vector is combined with the row or overwritten. The single cursor
 * field is reassigned by several methods and only ever holds a transient reference.
 */
package com.chartboost.heliumsdk.impl;

import java.util.Arrays;
import java.util.Comparator;

public class GoalRowList extends LinearRow {
    public int capacity = 128;
    public SolverVariable[] items = new SolverVariable[capacity];
    public SolverVariable[] sortedItems = new SolverVariable[capacity];
    public int size = 0;
    public VariableCursor cursor;

    public GoalRowList(LinearSystem linearSystem) {
        super(linearSystem);
        cursor = new VariableCursor(this);
    }

    /**
     * Appends without checking for duplicates and doubles the arrays when full. updateFromRow
     * checks inGoal first, so it never re-adds a current member.
     */
    public final void addItem(SolverVariable sv) {
        if (size + 1 > items.length) {
            items = Arrays.copyOf(items, items.length * 2);
            sortedItems = Arrays.copyOf(items, items.length * 2);
        }
        items[size] = sv;
        size++;
        if (size > 1 && items[size - 1].id > sv.id) {
            for (int i = 0; i < size; i++) {
                sortedItems[i] = items[i];
            }
            Arrays.sort(sortedItems, 0, size, new Comparator<SolverVariable>() {
                @Override
                public int compare(SolverVariable set, SolverVariable tgt) {
                    return set.id - tgt.id;
                }
            });
            for (int i = 0; i < size; i++) {
                items[i] = sortedItems[i];
            }
        }
        sv.inGoal = true;
        sv.addToRow(this);
    }

    /**
     * Searches by identity and shifts the tail left one slot to keep the order. A variable that is
     * not present is ignored and its inGoal stays unchanged.
     */
    public final void remove(SolverVariable sv) {
        for (int i = 0; i < size; i++) {
            if (items[i] == sv) {
                for (int j = i; j < size - 1; j++) {
                    items[j] = items[j + 1];
                }
                size--;
                sv.inGoal = false;
                return;
            }
        }
    }

    @Override
    public void clear() {
        // Only size and the constant are reset; the inGoal flags of dropped variables are not
        // cleared here.
        size = 0;
        constantValue = 0;
    }

    @Override
    public SolverVariable pickPivot(Solver solver, boolean[] avoid) {
        // Returns the item whose strengthVector is lexicographically smallest when read from index
        // 8 down, skipping ids marked in avoid. It returns null when no such item's highest
        // non-zero entry is negative. Anything strictly smaller than a negative-leading candidate
        // must also lead with a negative, so only the first pick needs the sign test. Ties keep
        // the earlier item.
        int pivotIndex = -1;
        for (int i = 0; i < size; i++) {
            SolverVariable sv = items[i];
            if (avoid[sv.id]) {
                continue;
            }
            cursor.variable = sv;
            if (pivotIndex == -1) {
                // Candidate only if its highest non-zero strength is negative
                boolean negative = false;
                // Example: zeros at indexes 8 to 5 and -1 at index 4 make a candidate, while a
                // positive entry found first rules the variable out.
                for (int j = 8; j >= 0; j--) {
                    float v = cursor.variable.strengthVector[j];
                    if (v > 0) {
                        break;
                    } else if (v < 0) {
                        negative = true;
                        break;
                    }
                }
                if (negative) {
                    pivotIndex = i;
                }
            } else {
                SolverVariable candidateSv = items[pivotIndex];
                // Candidate only if it is strictly smaller than the current pivot
                boolean smaller = false;
                for (int j = 8; j >= 0; j--) {
                    float targetValue = candidateSv.strengthVector[j];
                    float setValue = cursor.variable.strengthVector[j];
                    if (setValue == targetValue) {
                        continue;
                    }
                    smaller = setValue < targetValue;
                    break;
                }
                if (smaller) {
                    pivotIndex = i;
                }
            }
        }
        if (pivotIndex == -1) {
            return null;
        }
        return items[pivotIndex];
    }

    @Override
    public void initVariable(SolverVariable sv) {
        cursor.variable = sv;
        // The vector becomes a unit entry at the variable's own strength level, so strength 3
        // gives 1 at index 3 and zero elsewhere.
        Arrays.fill(sv.strengthVector, 0);
        sv.strengthVector[sv.strength] = 1;
        addItem(sv);
    }

    @Override
    public boolean isEmpty() {
        return size == 0;
    }

    @Override
    public void updateFromRow(Solver system, LinearRow linearRow, boolean removeFromDefinition) {
        SolverVariable definitionVariable = linearRow.variable;
        if (definitionVariable == null) {
            return;
        }
        RowVariables variables = linearRow.variables;
        int count = variables.getCurrentSize();
        for (int i = 0; i < count; i++) {
            SolverVariable variable = variables.getVariable(i);
            float value = variables.getVariableValue(i);
            cursor.variable = variable;
            boolean inItems = cursor.variable.inGoal;
            boolean canAddVariable = false;
            // Members add value times the definition's vector. Entries within 0.0001 of zero snap
            // to 0, and a member left all-zero is removed from the goal.
            if (inItems) {
                for (int j = 0; j < 9; j++) {
                    cursor.variable.strengthVector[j] += value * definitionVariable.strengthVector[j];
                    if (Math.abs(cursor.variable.strengthVector[j]) < 0.0001f) {
                        cursor.variable.strengthVector[j] = 0;
                    } else {
                        canAddVariable = true;
                    }
                }
                if (!canAddVariable) {
                    remove(cursor.variable);
                }
                canAddVariable = false;
            } else {
                // Non-members get the scaled vector outright and are then added, even if every
                // entry is zero. For example, value 2 on a definition with 1 at index 3 gives 2 at
                // index 3.
                for (int j = 0; j < 9; j++) {
                    if (definitionVariable.strengthVector[j] != 0) {
                        float amount = value * definitionVariable.strengthVector[j];
                        if (Math.abs(amount) < 0.0001f) {
                            amount = 0;
                        }
                        cursor.variable.strengthVector[j] = amount;
                    } else {
                        cursor.variable.strengthVector[j] = 0;
                    }
                }
                canAddVariable = true;
            }
            if (canAddVariable) {
                addItem(variable);
            }
            constantValue += (linearRow.constantValue * value);
        }
        // The defined variable has been replaced by its row's terms, so it leaves the goal last.
        remove(definitionVariable);
    }

    @Override
    public String toString() {
        String result = "";
        result += " goal -> (" + constantValue + ") : ";
        for (int i = 0; i < size; i++) {
            SolverVariable v = items[i];
            cursor.variable = v;
            result += cursor + " ";
        }
        return result;
    }

    /**
     * Holds a variable reference only for printing; the constructor argument is not stored.
     */
    public class VariableCursor {
        public SolverVariable variable;

        public VariableCursor(GoalRowList row) {
        }

        @Override
        public String toString() {
            // Prints all nine strength entries and then the variable; with no variable set, it
            // prints an empty bracket pair followed by null.
            String result = "[ ";
            if (variable != null) {
                for (int j = 0; j < 9; j++) {
                    result += variable.strengthVector[j] + " ";
                }
            }
            result += "] " + variable;
            return result;
        }
    }
}
