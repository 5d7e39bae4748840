package app.inject;

import app.network.ErrorLoggingInterceptor;
import app.util.map.MapStore;
import com.google.gson.Gson;
import di.InjectionModule;
import javax.inject.Provider;
import logging.LoggingInterceptor;

/**
 * Provider whose product depends on kind: 0 gives a MapStore, 1 a Gson, 2 a LoggingInterceptor,
 * and any other value an ErrorLoggingInterceptor. Each get() call builds a new instance.
 */
public final class MultiProvider implements Provider {
    public final int kind;
    public final InjectionModule module;

    @Override
    public Object get() {
        switch (this.kind) {
            case 0:
                return new MapStore();
            case 1:
                return new Gson();
            case 2:
                LoggingInterceptor loggingInterceptor = new LoggingInterceptor();
                loggingInterceptor.level = 4;
                return loggingInterceptor;
            default: {
                return new ErrorLoggingInterceptor();
            }
        }
    }

    public MultiProvider(InjectionModule module, int kind) {
        this.kind = kind;
        // Every branch stores the same module, so only kind changes behaviour.
        if (kind != 0) {
            if (kind != 1) {
                if (kind != 2) {
                    this.module = module;
                    return;
                } else {
                    this.module = module;
                    return;
                }
            } else {
                this.module = module;
                return;
            }
        } else {
            this.module = module;
            return;
        }
    }
}
