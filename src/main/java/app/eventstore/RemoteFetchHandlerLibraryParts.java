/*
 * Holds one class whose four Object fields are read under different casts by two entry points.
 * apply reads them as a CursorUtils, a query string, a Map and a y9.a_2.a_3, then runs the query
 * on the SQLiteDatabase it is given. g reads them as a remote-config handler, two sc.i_2 values
 * and a Date, and starts a fetch. The constructor shown fills the fields in g's order, so apply
 * needs the fields set to its own types.
 */
package app.eventstore;

import android.database.sqlite.SQLiteDatabase;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Date;
import java.util.Map;
import java.util.Objects;

import app.download.DownloadManager;
import app.download.DownloadRequest;
import app.download.DownloadStatus;
import stream.StreamResult;
import app.record.UploadRecord;


/**
 * Library code that the minifier merged into RemoteFetchHandler: datatransport SQLiteEventStore
 * (loadClientMetrics, apply) and Remote Config ConfigFetchHandler (g). The served libraries hold the
 * real ones. This file stays out of the build (not-built.txt).
 */
public final class RemoteFetchHandlerLibraryParts {

    /** The merged class as it stood, for the kinds listed above. */
    static final class RemoteFetchHandler implements CursorUtils.CursorFunction, sc.a_2 {
    public final Object owner;
    public final Object payload;
    public final Object emitter;
    public final Object request;

    @Override
    public final Object apply(Object obj) {
        CursorUtils cursorUtils = (CursorUtils) this.owner;
        String query = (String) this.payload;
        Map map = (Map) this.emitter;
        y9.a_2.a_3 builder = (y9.a_2.a_3) this.request;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        Objects.requireNonNull(cursorUtils);
        // The query runs with no bind arguments. Its cursor, with an o5.b_2 built from
        // cursorUtils, map and builder, goes to CursorUtils.readCursor, and the result is cast to
        // y9.a_2.
        return (y9.a_2) CursorUtils.readCursor(database.rawQuery(query, new String[0]), new o5.b_2(cursorUtils, map, builder));
    }

    @Override
    public final Object g(sc.i_2 task) {
        com.google.firebase.remoteconfig.internal.a_2 handler = (com.google.firebase.remoteconfig.internal.a_2) owner;
        sc.i_2 installationId = (sc.i_2) payload;
        sc.i_2 installationToken = (sc.i_2) emitter;
        Date date = (Date) request;
        int[] staticValues = com.google.firebase.remoteconfig.internal.a_2.j;
        Objects.requireNonNull(handler);
        // The ID is checked before the token, so when both fail the error names the ID and carries
        // installationId.h().
        if (!installationId.m()) {
            return sc.l_2.d(new lf.d_2("Firebase Installations failed to get installation ID for fetch.", installationId.h()));
        }
        if (!installationToken.m()) {
            return sc.l_2.d(new lf.d_2("Firebase Installations failed to get installation auth token for fetch.", installationToken.h()));
        }
        String id = (String) installationId.i();
        String token = ((com.google.firebase.installations.a_2) installationToken.i()).a();
        try {
            com.google.firebase.remoteconfig.internal.a_2.a_3 fetch = handler.a(id, token, date);
            // A nonzero fetch.a returns fetch through sc.l_2.e. Only when it is zero does
            // handler.e.c(fetch.b) run, continued by a j9.a_2 on handler.c.
            return fetch.a != 0 ? sc.l_2.e(fetch) : handler.e.c(fetch.b).n(handler.c, new j9.a_2(fetch));
        } catch (lf.e_2 e) {
            return sc.l_2.d(e);
        }
    }

    /**
     * The argument order fixes g's casts: handler, ID value, token value, then date.
     */
    public RemoteFetchHandler(com.google.firebase.remoteconfig.internal.a_2 handler, sc.i_2 installationIdTask, sc.i_2 installationTokenTask, Date date) {
        this.owner = handler;
        this.payload = installationIdTask;
        this.emitter = installationTokenTask;
        this.request = date;
    }

    }
}
