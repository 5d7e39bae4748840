/*
 * Gates work whose required network type is NOT_ROAMING on the tracked network state, using the
 * same tracker source as the other network controllers.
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

public class NetworkNotRoamingController extends ConstraintController<NetworkState> {

    public static final String TAG = Logger.tagWithPrefix("NetworkNotRoamingCtrlr");

    public NetworkNotRoamingController(Context context, TaskExecutor taskExecutor) {
        super((NetworkStateTracker) Trackers.getInstance(context, taskExecutor).networkStateTracker);
    }

    @Override
    public boolean matchesConstraint(WorkSpec workSpec) {
        return workSpec.constraints.requiredNetworkType
                == NetworkType.NOT_ROAMING;
    }

    @Override
    public boolean isConstrained(NetworkState value) {
        // Below API 24 roaming is ignored and each check logs a debug line. From API 24 on, a
        // connected network that is roaming, for example on API 30, still counts as constrained.
        if (Build.VERSION.SDK_INT < 24) {
            Logger.get().debug(TAG,
                    "Not-roaming network constraint is not supported before API 24, only checking for"
                            + " connected state.");
            return !value.isConnected;
        } else {
            return !value.isConnected || !value.isNotRoaming;
        }
    }
}
