package app.inject;

import android.content.Context;

import com.google.gson.Gson;

import javax.inject.Provider;

import app.net.ServerSetting;
import di.InjectionModule;
import jobs.RequestHandler;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Provider whose kind picks the product: 0 builds a RequestHandler from a Context, 1 builds the
 * SocialApiService proxy from a Retrofit, and any other value builds a Retrofit from an
 * OkHttpClient. The source must yield the type its kind casts to, or get() throws
 * ClassCastException.
 */
public final class ServiceProvider implements Provider {
    public final int kind;
    public final InjectionModule module;
    public final Provider source;

    @Override
    public Object get() {
        switch (this.kind) {
            case 0: {
                Context appContext = (Context) this.source.get();
                return new RequestHandler(appContext, null, null, null, null, 30);
            }
            case 1: {
                Retrofit retrofit = (Retrofit) this.source.get();
                // Retrofit.create() rejects a service that is not an interface or has type
                // parameters anywhere in its hierarchy, then builds the proxy.
                return retrofit.create(SocialApiService.class);
            }
            default: {
                OkHttpClient okHttpClient = (OkHttpClient) this.source.get();
                Gson gson = new Gson();
                // Relative endpoint paths resolve against the base URL, so it must end in "/";
                // otherwise build() throws. Built-in converters go before Gson, and the RxJava
                // adapter before the platform's default adapters.
                return new Retrofit.Builder()
                        .client(okHttpClient)
                        .baseUrl(ServerSetting.url("https://i.instagram.com/api/v1/"))
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create(gson))
                        .build();
            }
        }
    }

    public ServiceProvider(InjectionModule module, Provider source, int kind) {
        this.kind = kind;
        if (kind != 0) {
            if (kind != 1) {
                if (kind != 2) {
                    this.module = module;
                    this.source = source;
                    return;
                } else {
                    this.module = module;
                    this.source = source;
                    return;
                }
            } else {
                this.module = module;
                this.source = source;
                return;
            }
        } else {
            this.module = module;
            this.source = source;
            return;
        }
    }
}
