/*
 * Holds seven constraint controllers, each built from the application context and the task
 * executor, and reports for a work id whether none of them currently holds it back. One lock
 * guards every read and change of the controllers' listeners and work ids. Replacing the tracked
 * work detaches this tracker from each controller, hands every controller the new specs, then
 * reattaches the tracker and pushes each controller's current value. Clearing empties each
 * controller's ids and unregisters it from its tracker.
 */
package app.work;

import android.content.Context;

import constraints.BatteryChargingController;
import constraints.BatteryNotLowController;
import constraints.ConstraintController;
import constraints.NetworkConnectedController;
import constraints.NetworkConnectedController2;
import constraints.NetworkMeteredController;
import constraints.NetworkNotRoamingController;
import constraints.NetworkNotRoamingController2;

import executor.TaskExecutor;

import logging.Logger;

import model.WorkSpec;

public class WorkConstraintsTracker implements ConstraintController.ConstraintListener {
    /**
     * Messages about constraints are logged under this tag.
     */
    public static final String TAG = Logger.tag("WorkConstraintsTracker");

    public final WorkConstraintsTrackerListener listener;
    public final ConstraintController[] controllers;
    public final Object lock;

    public WorkConstraintsTracker(Context context,
            TaskExecutor taskExecutor,
            WorkConstraintsTrackerListener listener) {
        // Controllers receive the application context rather than the passed one, so none of them
        // holds a narrower context.
        Context appContext = context.getApplicationContext();
        this.listener = listener;
        // Checks run in array order, so the first constraining controller in this list is the one
        // logged.
        this.controllers = new ConstraintController[]{
                new BatteryNotLowController(appContext, taskExecutor),
                new BatteryChargingController(appContext, taskExecutor),
                new NetworkConnectedController2(appContext, taskExecutor),
                new NetworkConnectedController(appContext, taskExecutor),
                new NetworkNotRoamingController2(appContext, taskExecutor),
                new NetworkNotRoamingController(appContext, taskExecutor),
                new NetworkMeteredController(appContext, taskExecutor),
        };

        this.lock = new Object();
    }

    // Returns false as soon as one controller constrains the work, true otherwise.
    public boolean isWorkConstrained(String workSpecId) {
        synchronized (lock) {
            for (ConstraintController controller : controllers) {
                // A null value means the controller has no reading yet; it is treated as not
                // constraining.
                Object currentValue = controller.currentValue;
                if (currentValue != null
                        && controller.isConstrained(currentValue)
                        && controller.workSpecIds.contains(workSpecId)) {
                    Logger.get().log(TAG, String.format("Work %s constrained by %s", workSpecId,
                            controller.getClass().getSimpleName()));
                    return false;
                }
            }
            return true;
        }
    }

    public void replaceWorkSpecs(Iterable<WorkSpec> workSpecs) {
        synchronized (lock) {
            for (ConstraintController controller : controllers) {
                // Detaching first means that notifications raised while the specs are swapped do
                // not reach this tracker.
                if (controller.listener != null) {
                    controller.listener = null;
                    controller.notifyController(null, controller.currentValue);
                }
            }
            for (ConstraintController controller : controllers) {
                // The same Iterable is walked once per controller, seven times in all.
                controller.replaceWorkSpecs(workSpecs);
            }
            for (ConstraintController controller : controllers) {
                // Reattaching and notifying with the current value lets each controller report
                // right away for the new specs.
                if (controller.listener != this) {
                    controller.listener = this;
                    controller.notifyController(this, controller.currentValue);
                }
            }
        }
    }

    public void clearAll() {
        synchronized (lock) {
            for (ConstraintController controller: controllers) {
                // Controllers that already hold no ids are skipped, so each one is unregistered at
                // most once per clear.
                if (!controller.workSpecIds.isEmpty()) {
                    controller.workSpecIds.clear();
                    controller.tracker.unregister(controller);
                }
            }
        }
    }
}
