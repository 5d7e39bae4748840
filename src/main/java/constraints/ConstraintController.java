/*
 * Connects a ConstraintTracker to the work specs that need one constraint. replaceWorkSpecs picks
 * the matching specs and registers or unregisters this controller with the tracker. Each later
 * state change reports those specs as met or not met. Subclasses decide which specs match and
 * which values block work.
 */
package constraints;

import java.util.ArrayList;
import java.util.List;

import logging.Logger;
import model.WorkSpec;
import trackers.ConstraintTracker;
import workconstraints.ConstraintsCallback;
import app.work.WorkConstraintsTracker;
import app.work.WorkConstraintsTrackerListener;

public abstract class ConstraintController<T> implements ConstraintsCallback<T> {
    public ConstraintTracker<T> tracker;

    public ConstraintListener listener;

    public final List<String> workSpecIds = new ArrayList<>();


    public ConstraintController(ConstraintTracker<T> tracker) {
        this.tracker = tracker;
    }

    /**
     * Last value seen from the tracker; it is null until the first state change, and a null value
     * counts as constrained.
     */
    public T currentValue;

    @Override
    public void onStateChanged(T value) {
        currentValue = value;
        notifyController(listener, value);
    }


    public abstract boolean isConstrained(T value);


    public abstract boolean matchesConstraint(WorkSpec workSpec);


    public void replaceWorkSpecs(Iterable<WorkSpec> workSpecs) {
        // The list is rebuilt from scratch, so specs dropped from the input stop being reported.
        workSpecIds.clear();

        for (WorkSpec workSpec : workSpecs) {
            if (matchesConstraint(workSpec)) {
                workSpecIds.add(workSpec.id);
            }
        }

        // With no matching spec the controller stops listening, and notifyController below returns
        // at once.
        if (workSpecIds.isEmpty()) {
            tracker.removeListener(this);
        } else {
            ConstraintTracker<T> constraintTracker = tracker;
            synchronized (constraintTracker.lock) {
                // add returns false when this controller is already registered, so a repeat call
                // neither restarts tracking nor re-reads the state.
                if (constraintTracker.listeners.add(this)) {
                    // The first listener reads the initial state and starts tracking.
                    if (constraintTracker.listeners.size() == 1) {
                        constraintTracker.currentState = constraintTracker.getInitialState();
                        Logger.get().debug(ConstraintTracker.TAG,
                                String.format("%s: initial state = %s",
                                        constraintTracker.getClass().getSimpleName(),
                                        constraintTracker.currentState));
                        constraintTracker.startTracking();
                    }
                    onStateChanged(constraintTracker.currentState);
                }
            }
        }

        // Reports the cached value even when registration was skipped, so a changed spec list is
        // announced without waiting for a state change; after a fresh registration the same state
        // is reported a second time.
        notifyController(listener, currentValue);
    }


    public final void notifyController(ConstraintListener listener, T value) {
        if (workSpecIds.isEmpty() || listener == null) {
            return;
        }

        // Example: with ids [a, b], an unconstrained value, and only a passing
        // areAllConstraintsMet, the met callback gets [a] and b goes unreported in this call.
        if (value == null || isConstrained(value)) {
            // The listener must be a WorkConstraintsTracker, otherwise this cast throws.
            WorkConstraintsTracker constraintsTracker = (WorkConstraintsTracker) listener;
            synchronized (constraintsTracker.lock) {
                WorkConstraintsTrackerListener callback = constraintsTracker.callback;
                if (callback != null) {
                    callback.onAllConstraintsNotMet(workSpecIds);
                }
            }
        } else {
            WorkConstraintsTracker constraintsTracker = (WorkConstraintsTracker) listener;
            synchronized (constraintsTracker.lock) {
                ArrayList<String> metIds = new ArrayList<>();
                for (String id : workSpecIds) {
                    if (constraintsTracker.areAllConstraintsMet(id)) {
                        Logger.get().debug(WorkConstraintsTracker.TAG,
                                String.format("Constraints met for %s", id));
                        metIds.add(id);
                    }
                }
                WorkConstraintsTrackerListener callback = constraintsTracker.callback;
                if (callback != null) {
                    callback.onAllConstraintsMet(metIds);
                }
            }
        }
    }


    // Marker for the object that is told about constraint changes.
    public interface ConstraintListener {
    }
}
