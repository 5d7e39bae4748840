/*
 * Holds one row of a solver system: a weight, a priority, a pivot and kind, fixed-size coefficient
 * and value arrays, and a list of RowListener objects with no duplicates, kept in a growable array
 * with a separate count. Adding and removing listeners maintain that count. Update and dispatch
 * call each registered listener and then empty the list, so a listener must register again to hear
 * of later changes. Rows sort by priority.
 */
package app.solver;

import java.util.Arrays;

public class SolverRow implements Comparable {

    public static int defaultState = 1;

    public float weight = 0.0f;
    public int priority = UNRESTRICTED;
    private static final int UNRESTRICTED = -1;
    public int pivot = UNRESTRICTED;
    public int kind = CONSTANT;
    public static final int CONSTANT = 0;
    public boolean updated = false;
    public int size;
    public float[] coefficients = new float[9];
    public float[] values = new float[9];
    public RowListener[] listeners = new RowListener[16];
    public int listenerCount = 0;


    public int depth = 0;

    @Override
    public int compareTo(Object o) {
        SolverRow row = (SolverRow) o;
        // Rows sort ascending by priority: a row with priority 1 comes before one with 3, since 1
        // - 3 gives -2.
        return this.priority - row.priority;
    }

    public SolverRow(int size) {
        this.size = size;
    }

    // Adds the listener once, doubling the array when it is full.
    public final void addListener(RowListener listener) {
        for (int i = 0; i < listenerCount; i++) {
            if (listeners[i] == listener) {
                return;
            }
        }
        if (listenerCount >= listeners.length) {
            // The listener array starts at 16 slots, so the 17th distinct listener grows it to 32.
            listeners = Arrays.copyOf(listeners, listeners.length * 2);
        }
        listeners[listenerCount] = listener;
        listenerCount = listenerCount + 1;
    }

    public final void removeListener(RowListener listener) {
        for (int i = 0; i < listenerCount; i++) {
            if (listeners[i] == listener) {
                // Shift the remaining listeners down by one.
                while (i < listenerCount - 1) {
                    listeners[i] = listeners[i + 1];
                    i++;
                }
                listenerCount--;
                return;
            }
        }
    }

    public void reset() {
        // Size is set to 5 whatever the constructor received.
        size = 5;
        priority = UNRESTRICTED;
        pivot = UNRESTRICTED;
        kind = CONSTANT;
        weight = 0.0f;
        updated = false;
        // Only slots below the count are nulled, so the array no longer references any former
        // listener.
        for (int i = 0; i < listenerCount; i++) {
            listeners[i] = null;
        }
        listenerCount = 0;
        depth = 0;
        isFlagged = false;
        Arrays.fill(values, 0f);
    }

    public boolean isFlagged;

    // Stores the weight, notifies every listener of this row and then drops them all.
    public void update(SolverSystem system, float weight) {
        this.weight = weight;
        updated = true;
        // The count is read once, so listeners added during the callbacks are not called. The
        // reset to zero afterwards discards them as well.
        int count = listenerCount;
        // The pivot is cleared before the listeners run, so they see the row without one.
        pivot = UNRESTRICTED;
        for (int i = 0; i < count; i++) {
            listeners[i].updateFromRow(system, this, false);
        }
        listenerCount = 0;
    }


    public final void dispatch(SolverSystem system, RowListener caller) {
        int count = listenerCount;
        for (int i = 0; i < count; i++) {
            // Unlike update, this passes the caller rather than this row and leaves weight and
            // pivot unchanged.
            listeners[i].updateFromListener(system, caller, false);
        }
        listenerCount = 0;
    }


    @Override
    public String toString() {
        return "" + priority;
    }


}
