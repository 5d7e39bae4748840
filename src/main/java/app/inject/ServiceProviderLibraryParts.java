/*
 * Two static helpers that repeat Retrofit's own steps. create() checks SocialApiService and
 * returns a dynamic proxy over the given Retrofit. build() assembles a Retrofit from an
 * OkHttpClient, with a Gson converter and the platform's default call adapters and converters. The
 * two do not call each other, though a Retrofit from build() is the kind of instance create()
 * takes. Neither holds fields, and each call reads Platform.PLATFORM again.
 */
package app.inject;

import android.content.Context;
import com.google.gson.Gson;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import javax.inject.Provider;
import di.InjectionModule;
import jobs.RequestHandler;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.BuiltInConverters;
import retrofit2.CallAdapter;
import retrofit2.CompletableFutureCallAdapterFactory;
import retrofit2.DefaultCallAdapterFactory;
import retrofit2.OptionalConverterFactory;
import retrofit2.Platform;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import tj.a0_2;
import uj.g_2;

/**
 * The Retrofit internals that the minifier inlined into ServiceProvider kinds 1 and default (the
 * body of Retrofit.create() and of Retrofit.Builder.build()), kept here as they stood. ServiceProvider
 * calls the served Retrofit instead; this file stays out of the build (not-built.txt). The base URL
 * line stays in ServiceProvider.
 */
final class ServiceProviderLibraryParts {

    static Object create(Retrofit retrofit) {
                Class<SocialApiService> service = SocialApiService.class;
                // Same interface checks as Retrofit.create() before the proxy is built.
                if (service.isInterface()) {
                    // Breadth-first walk over the service interface and every interface it
                    // extends. Each visited type's super-interfaces are added to the deque until
                    // none remain, so a generic interface anywhere in that tree is rejected.
                    ArrayDeque deque = new ArrayDeque(1);
                    deque.add(service);
                    while (!deque.isEmpty()) {
                        Class<?> clazz = (Class<?>) deque.removeFirst();
                        if (clazz.getTypeParameters().length != 0) {
                            StringBuilder builder = new StringBuilder("Type parameters are unsupported on ");
                            builder.append(clazz.getName());
                            // The outer service is named only when the generic type is a
                            // super-interface, e.g. "Type parameters are unsupported on X which is
                            // an interface of SocialApiService".
                            if (clazz != service) {
                                builder.append(" which is an interface of ");
                                builder.append(service.getName());
                            }
                            throw new IllegalArgumentException(builder.toString());
                        }
                        Collections.addAll(deque, clazz.getInterfaces());
                    }
                    // With validateEagerly set, each declared method is loaded now rather than on
                    // its first call, so a method that cannot be loaded fails at create(). Static
                    // methods are skipped, and so are default methods when the platform has Java 8
                    // types.
                    if (retrofit.validateEagerly) {
                        Platform platform = Platform.PLATFORM;
                        for (Method method : service.getDeclaredMethods()) {
                            // isDefault stays true only when the platform has Java 8 types and the
                            // method is default. On other platforms a default method is loaded
                            // like any other.
                            boolean isDefault = true;
                            if (!(platform.hasJava8Types && method.isDefault())) {
                                isDefault = false;
                            }
                            if (!isDefault && !Modifier.isStatic(method.getModifiers())) {
                                retrofit.loadServiceMethod(method);
                            }
                        }
                    }
                    // The proxy implements only SocialApiService. Every call on it reaches a0_2,
                    // the invocation handler, which is given the Retrofit and the service class.
                    Object newProxyInstance = Proxy.newProxyInstance(service.getClassLoader(), new Class[]{service}, new a0_2(retrofit, service));
                    return (SocialApiService) newProxyInstance;
                }
                // Reached when SocialApiService is not an interface, since java.lang.reflect.Proxy
                // can only implement interfaces.
                throw new IllegalArgumentException("API declarations must be interfaces.");
    }

    static Object build(OkHttpClient okHttpClient, HttpUrl.Builder builder) {
                Platform platform = Platform.PLATFORM;
                ArrayList converterFactories = new ArrayList();
                ArrayList<CallAdapter.Factory> callAdapterFactories = new ArrayList<>();
                callAdapterFactories.add(new g_2(null, false));
                Gson gson = new Gson();
                converterFactories.add(new GsonConverterFactory(gson));
                HttpUrl.Builder builder = new HttpUrl.Builder();
                HttpUrl baseUrl = builder.build();
                List<String> pathSegments = baseUrl.pathSegments;
                if ("".equals(pathSegments.get(pathSegments.size() - 1))) {
                    Executor defaultCallbackExecutor = platform.defaultCallbackExecutor();
                    // Retrofit tries factories front to back, so the supplied g_2 adapter comes
                    // before the platform defaults, and BuiltInConverters comes before Gson.
                    ArrayList<CallAdapter.Factory> adapterFactories = new ArrayList<>(callAdapterFactories);
                    DefaultCallAdapterFactory executorFactory = new DefaultCallAdapterFactory(defaultCallbackExecutor);
                    adapterFactories.addAll(platform.hasJava8Types ? Arrays.asList(new CallAdapter.Factory[]{CompletableFutureCallAdapterFactory.INSTANCE, executorFactory}) : Collections.singletonList(executorFactory));
                    // Capacity is the supplied converters plus BuiltInConverters, plus one more
                    // for OptionalConverterFactory on Java 8 platforms; e.g. 1 Gson + 1 + 1 = 3.
                    ArrayList converters = new ArrayList(converterFactories.size() + 1 + (platform.hasJava8Types ? 1 : 0));
                    converters.add(new BuiltInConverters());
                    converters.addAll(converterFactories);
                    converters.addAll(platform.hasJava8Types ? Collections.singletonList(OptionalConverterFactory.INSTANCE) : Collections.emptyList());
                    // Both factory lists are passed unmodifiable. The last argument turns
                    // validateEagerly off, so create() on this instance skips the eager method
                    // loading.
                    return new Retrofit(okHttpClient, baseUrl, Collections.unmodifiableList(converters), Collections.unmodifiableList(adapterFactories), defaultCallbackExecutor, false);
                }
                throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
    }
}
