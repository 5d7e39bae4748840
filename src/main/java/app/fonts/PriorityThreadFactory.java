/*
 * Creates named threads that set their own Android thread priority when they start, so every task
 * run on them gets the factory's priority.
 */
package app.fonts;

import android.os.Process;

import java.util.concurrent.ThreadFactory;

public class PriorityThreadFactory implements ThreadFactory {
    public String threadName;
    public int priority;

    public PriorityThreadFactory(String name, int prio) {
        this.threadName = name;
        this.priority = prio;
    }

    @Override
    public Thread newThread(Runnable r) {
        return new PriorityThreadFactory.PriorityThread(r, this.threadName, this.priority);
    }

    public static class PriorityThread extends Thread {
        public final int priority;

        public PriorityThread(Runnable runnable, String name, int priority) {
            super(runnable, name);
            this.priority = priority;
        }

        @Override
        public void run() {
            // The priority is set inside run because Process.setThreadPriority acts on the calling
            // thread, which only becomes this thread once it starts.
            Process.setThreadPriority(this.priority);
            super.run();
        }
    }
}
