/*
 * Runs a Callable on whatever thread executes this Runnable and posts the result to the Handler's
 * thread, where the ResultCallback receives it.
 */
package app.fonts;

import android.os.Handler;

import app.callback.ResultCallback;

import java.util.concurrent.Callable;

public class CallableResultPoster<T> implements Runnable {
    public Handler handler;
    public Callable<T> task;
    public ResultCallback<T> resultCallback;

    public CallableResultPoster(Handler handler, Callable<T> callable, ResultCallback<T> resball) {
        this.task = callable;
        this.resultCallback = resball;
        this.handler = handler;
    }

    @Override
    public void run() {
        Object result = null;
        try {
            // Any Exception leaves result null; an Error is not caught and ends run without
            // posting anything.
            result = task.call();
        } catch (Exception ignored) {
            // a failed task delivers null
        }
        final ResultCallback<T> callback = this.resultCallback;
        final T value = (T) result;

        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(value);
            }
        });
    }
}
