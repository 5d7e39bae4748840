/*
 * Tells work that requires a connected network whether it may run, based on the network state
 * tracker from Trackers.
 */
package constraints;

import android.content.Context;
import android.os.Build;

import androidx.work.NetworkType;
import executor.TaskExecutor;
import model.WorkSpec;
import trackers.NetworkStateTracker;
import trackers.Trackers;
import workconstraints.NetworkState;

public class NetworkConnectedController extends ConstraintController<NetworkState> {

    public NetworkConnectedController(Context context, TaskExecutor taskExecutor) {
        super((NetworkStateTracker) Trackers.getInstance(context, taskExecutor).networkStateTracker);
    }

    @Override
    public boolean matchesConstraint(WorkSpec workSpec) {
        return workSpec.constraints.requiredNetworkType
                == NetworkType.CONNECTED;
    }

    @Override
    public boolean isConstrained(NetworkState value) {
        // Before API 26 any connection counts; from API 26 on, the network must also be validated,
        // so a connected but unvalidated network is constrained.
        if (Build.VERSION.SDK_INT < 26) {
            return !value.isConnected;
        } else {
            return !value.isConnected || !value.isValidated;
        }
    }
}
