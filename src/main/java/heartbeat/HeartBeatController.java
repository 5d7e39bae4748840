/*
 * Records a heartbeat for the given tag and for the shared fire-global tag, then encodes which of
 * the two were newly recorded. Both gives 4, only the global tag gives 3, only the given tag gives
 * 2, and neither gives 1.
 */
package heartbeat;

import android.content.Context;

import fe.o_2;

import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class HeartBeatController implements HeartBeatChecker {

    public static final int ZERO = 0;

    public cf.b_2<HeartBeatStorage> storageProvider;

    public HeartBeatController(Context context, Set<HeartBeatConsumer> set) {
        o_2 lazyStorage = new o_2(new fe.e_2(context));
        new ThreadPoolExecutor(ZERO, 1, 30, TimeUnit.SECONDS, new LinkedBlockingQueue(), HeartBeatThreadFactory.INSTANCE);
        this.storageProvider = lazyStorage;
    }

    @Override
    public int getHeartBeatCode(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        // The given tag is written first, outside the block that locks the storage.
        boolean recordHeartBeat = this.storageProvider.get().recordHeartBeat(str, currentTimeMillis);
        HeartBeatStorage heartBeatStorage = this.storageProvider.get();
        synchronized (heartBeatStorage) {
            // For example, a tag's first heartbeat of the day, after fire-global was already
            // logged that day, gets false here and returns 2.
            if (heartBeatStorage.recordHeartBeat("fire-global", currentTimeMillis)) {
                if (recordHeartBeat) {
                    return 4;
                }
                return 3;
            } else if (recordHeartBeat) {
                return 2;
            } else {
                return 1;
            }
        }
    }
}
