/*
 * Supplies small network and JSON helpers to dependency injection, choosing what to build by a
 * kind fixed at construction.
 */
package app.inject;

import app.network.ErrorLoggingInterceptor;
import app.util.map.AuthErrorController;
import com.google.gson.Gson;
import di.InjectionModule;
import javax.inject.Provider;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Provider whose product depends on kind: 0 gives an AuthErrorController, 1 a Gson, 2 an
 * HttpLoggingInterceptor (BODY level), and any other value an ErrorLoggingInterceptor. Each get()
 * call builds a new instance.
 */
public final class MultiProvider implements Provider {
    public final int kind;
    public final InjectionModule module;

    @Override
    public Object get() {
        switch (this.kind) {
            case 0:
                return new AuthErrorController();
            case 1:
                return new Gson();
            case 2:
                HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
                // BODY is OkHttp's most detailed logging level, covering request and response
                // lines, headers and bodies.
                loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
                return loggingInterceptor;
            default: {
                return new ErrorLoggingInterceptor();
            }
        }
    }

    /**
     * Every branch stores module the same way, so kind only matters in get(); no kind value is
     * rejected here.
     */
    public MultiProvider(InjectionModule module, int kind) {
        this.kind = kind;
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
