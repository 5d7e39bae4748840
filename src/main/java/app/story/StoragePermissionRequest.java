package app.story;

import androidx.fragment.app.Fragment;

import app.downloading.DownloadData;

import com.afollestad.assent.FragmentsKt;
import com.afollestad.assent.Permission;

/**
 * Asks for the storage permission (Assent) and shows the download sheet for the data once it is
 * granted. Kotlin callers go through here: Assent's extension functions are only reachable from
 * Java with this compiler.
 */
public final class StoragePermissionRequest {

    private StoragePermissionRequest() {
    }

    public static void request(Fragment fragment, DownloadData downloadData) {
        FragmentsKt.runWithPermissions(fragment, new Permission[]{Permission.WRITE_EXTERNAL_STORAGE}, 0, null,
                new ShowDialogCallback(downloadData, fragment));
    }
}
