/*
 * Thread factory for HeartBeatController's executor that gives every thread the same name,
 * heartbeat-information-executor.
 */
package heartbeat;

import java.util.concurrent.ThreadFactory;

public final class HeartBeatThreadFactory implements ThreadFactory {

    public static final HeartBeatThreadFactory INSTANCE = new HeartBeatThreadFactory();

    @Override
    public final Thread newThread(Runnable run) {
        final int zero = HeartBeatController.ZERO;
        return new Thread(run, "heartbeat-information-executor");
    }
}
