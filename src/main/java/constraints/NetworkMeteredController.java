/*
 * Gates work whose required network type is METERED on the tracked network state, using the same
 * tracker source as the other network controllers.
 */
package constraints;

import android.content.Context;
import android.os.Build;

import androidx.work.NetworkType;
import executor.TaskExecutor;
import logging.Logger;
import model.WorkSpec;
import trackers.NetworkStateTracker;
import trackers.Trackers;
import workconstraints.NetworkState;

public class NetworkMeteredController extends ConstraintController<NetworkState> {

    public static final String TAG = Logger.tagWithPrefix("NetworkMeteredCtrlr");

    public NetworkMeteredController(Context context, TaskExecutor taskExecutor) {
        super((NetworkStateTracker) Trackers.getInstance(context, taskExecutor).networkStateTracker);
    }

    @Override
    public boolean matchesConstraint(WorkSpec workSpec) {
        return workSpec.constraints.requiredNetworkType
                == NetworkType.METERED;
    }

    @Override
    public boolean isConstrained(NetworkState value) {
        // Before API 26 only connectivity is checked, and a debug line is logged on every call.
        // From API 26 on, the network must be connected and metered, so an unmetered connection
        // on, for example, API 29 keeps the work constrained.
        if (Build.VERSION.SDK_INT < 26) {
            Logger.get().debug(TAG,
                    "Metered network constraint is not supported before API 26, only checking for"
                            + " connected state.");
            return !value.isConnected;
        } else {
            return !value.isConnected || !value.isMetered;
        }
    }
}
