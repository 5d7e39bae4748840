package app.dispatch;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Shows a dialog fragment with its arguments on an activity's fragment manager (the pro dialogs of
 * ActionDispatcher and ObserverDispatcher).
 */
public final class DialogLauncher {

    private DialogLauncher() {
    }

    public static void show(DialogFragment dialog, Bundle arguments, FragmentActivity activity, String tag) {
        dialog.setArguments(arguments);
        dialog.show(activity.getSupportFragmentManager(), tag);
    }
}
