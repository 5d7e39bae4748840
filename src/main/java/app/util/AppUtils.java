/*
 * Groups static helpers that share almost no state. They cover colour blending in linear light,
 * view tinting and lookup, a cached instant-app check, and RxJava wrappers that subscribe on the
 * io scheduler and deliver on the Android main thread. The rest load up to three avatars into a
 * PeopleView, deduplicate periodic WorkManager work, run child fragment transactions and handle
 * disposables. The only shared state is appContext with instantAppCache, which isInstantApp2 reads
 * and writes under the class lock.
 */
package app.util;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.work.WorkInfo;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import imageloader.KeepFirstFunction;
import app.peopleview.PeopleViewNoopAction;
import app.peopleview.PeopleViewPrimaryImageLoader;
import app.peopleview.PeopleViewSecondaryImageLoader;
import app.peopleview.PeopleViewSecondaryNoopAction;
import app.peopleview.PeopleViewTertiaryImageLoader;
import app.peopleview.PeopleViewTertiaryNoopAction;
import com.talmetec.inreports.common.ui.view.peopleview.PeopleView;
import imageloader.ImageLoaderUtils;
import kotlin.collections.CollectionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

public class AppUtils {

    /**
     * Blends two ARGB colors by the given proportion, interpolating the color channels
     * in linear RGB space.
     */
    public static int interpolateColor(float proportion, int rgb1, int rgb2) {
        // Equal colours return unchanged, which skips a float round trip that could shift a
        // channel by rounding.
        if (rgb1 == rgb2) {
            return rgb1;
        }

        // Alpha stays on a plain 0..1 scale because it is not gamma encoded; only red, green and
        // blue pass through toLinear.
        float rh1 = ((rgb1 >> 24) & 0xff) / 255f;
        float rr1 = toLinear(((rgb1 >> 16) & 0xff) / 255f);
        float rg1 = toLinear(((rgb1 >> 8) & 0xff) / 255f);
        float rb1 = toLinear(((rgb1) & 0xff) / 255f);

        float rr2 = toLinear(((rgb2 >> 16) & 0xff) / 255f);
        float rg2 = toLinear(((rgb2 >> 8) & 0xff) / 255f);
        float rb2 = toLinear(((rgb2) & 0xff) / 255f);
        float rh2 = ((rgb2 >> 24) & 0xff) / 255f;

        // Each channel is start + (end - start) * proportion, so 0 yields rgb1 and 1 yields rgb2;
        // nothing clamps proportion to 0..1. Example: alpha 0x00 to 0xFF at 0.5 gives 0.5, and 0.5
        // * 255 = 127.5 rounds to 128.
        float a = (rh2 - rh1) * proportion + rh1;
        float r = (rr2 - rr1) * proportion + rr1;
        float g = (rg2 - rg1) * proportion + rg1;
        float b = (rb2 - rb1) * proportion + rb1;

        // Blending in linear space and converting back changes the midpoint. Black and white at
        // 0.5 give linear 0.5, toSrgb gives about 0.7354, and times 255 this rounds to 188 rather
        // than 128.
        r = toSrgb(r) * 255;
        g = toSrgb(g) * 255;
        b = toSrgb(b) * 255;
        a = Math.round(a * 255);
        // Alpha above 127 shifted into the top byte makes the int negative, which is the usual
        // packed ARGB form.
        return (Math.round(a) << 24) | (Math.round(r) << 16) | (Math.round(g) << 8) | Math.round(b);
    }

    /**
     * sRGB decoding. Inputs up to 0.04045 use the linear segment c / 12.92; above that the result
     * is ((c + 0.055) / 1.055)^2.4.
     */
    public static float toLinear(float color) {
        if (color <= 0.04045F) {
            return color / 12.92F;
        } else {
            return (float) Math.pow((color + 0.055F) / 1.055F, 2.4000000953674316D);
        }
    }

    /**
     * Inverse of toLinear: 12.92 * c up to 0.0031308, else 1.055 * c^(1/2.4) - 0.055, so
     * toSrgb(toLinear(c)) returns about c.
     */
    public static float toSrgb(float color) {
        if (color <= 0.0031308F) {
            return 12.92F * color;
        } else {
            return (float) (1.055F * Math.pow(color, 0.4166666567325592D) - 0.055F);
        }
    }

    /**
     * Only the indeterminate drawable is tinted. MULTIPLY scales its pixels by the colour, so
     * white areas take the colour exactly and darker ones darken further.
     */
    public static final void setProgressColor(ProgressBar progressBar, int color) {
        Intrinsics.checkNotNullParameter(progressBar, "progressBar");
        progressBar.getIndeterminateDrawable()
                .setColorFilter(color, PorterDuff.Mode.MULTIPLY);
    }

    // Keeps track of the App Context to avoid calling into getPackageManager every time
    public static Context appContext;
    /**
     * Null means not yet computed. isInstantApp2 sets it together with appContext and reuses it
     * only while appContext is the caller's application context.
     */
    public static Boolean instantAppCache;

    /**
     * Checks only direct children and returns the first TextView whose text matches by
     * TextUtils.equals. It returns null when none matches.
     */
    public static TextView findTextViewWithText(Toolbar toolbar, CharSequence text) {
        for (int i = 0; i < toolbar.getChildCount(); ++i) {
            View child = toolbar.getChildAt(i);
            if (child instanceof TextView) {
                TextView textView = (TextView) child;
                if (TextUtils.equals(textView.getText(), text)) {
                    return textView;
                }
            }
        }
        //TextView not found
        return null;
    }

    /**
     * Synchronized on the class so the two cache fields change together. API 26 and later asks
     * PackageManager.isInstantApp. Older versions treat finding the instant apps runtime class on
     * the context's class loader as true. The result is cached until a different application
     * context arrives.
     */
    public static synchronized boolean isInstantApp2(Context context) {
        Context gotAppContext = context.getApplicationContext();
        // Reset the instantAppCache if the context has been cleared or changed.
        if (appContext == null || instantAppCache == null || appContext != gotAppContext) {
            instantAppCache = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                instantAppCache = gotAppContext.getPackageManager().isInstantApp();
            } else {
                try {
                    context.getClassLoader()
                            .loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
                    instantAppCache = Boolean.TRUE;
                } catch (ClassNotFoundException e) {
                    instantAppCache = Boolean.FALSE;
                }
            }
            appContext = gotAppContext;
        }
        // Both branches above assign the cache before this point, so unboxing here gets a value.
        return instantAppCache;
    }

    /**
     * subscribeOn(io) runs the upstream work on io threads, and observeOn(main) delivers items,
     * errors and completion on the main thread.
     */
    public static final <T> Flowable<T> subscribeIoObserveMain(Flowable<T> $this$subscribeOnIoObserveFlowMain) {
        return $this$subscribeOnIoObserveFlowMain.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static final <T> Observable<T> subscribeIoObserveMainObservable(Observable<T> $this$subscribeOnIoObserveMainObservable) {
        Intrinsics.checkNotNullParameter($this$subscribeOnIoObserveMainObservable, "<this>");
        return $this$subscribeOnIoObserveMainObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /** The names the insights screens call the two helpers above by. */
    public static <T> Observable<T> applySchedulers(Observable<T> observable) {
        return subscribeIoObserveMainObservable(observable);
    }

    /**
     * Flowable counterpart of applySchedulers, delegating to subscribeIoObserveMain.
     */
    public static <T> Flowable<T> applyFlowableSchedulers(Flowable<T> flowable) {
        return subscribeIoObserveMain(flowable);
    }

    /**
     * Same io-then-main pairing for a Single.
     */
    public static final <T> Single<T> subscribeIoObserveMainSingle(Single<T> single) {
        return single.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Only the first three URLs are used. Positions past the end of the list come back null from
     * getOrNull and are skipped, so an empty list loads nothing. Each position has its own loader
     * class bound to the same peopleView and hollow flag.
     */
    public static final void loadPeopleImages(
            PeopleView peopleView, List<String> peopleImageURLs,
            boolean secondaryBitmapHollow) {
        Intrinsics.checkNotNullParameter(peopleView, "peopleView");
        Intrinsics.checkNotNullParameter(peopleImageURLs, "urls");

        String urlPrimary = CollectionsKt.getOrNull(peopleImageURLs, 0);
        String urlSecondary = CollectionsKt.getOrNull(peopleImageURLs, 1);
        String urlTertiary = CollectionsKt.getOrNull(peopleImageURLs, 2);


        if (urlPrimary != null) {
            ImageLoaderUtils.loadBitmap(urlPrimary,
                    new PeopleViewPrimaryImageLoader(secondaryBitmapHollow,
                            peopleView), PeopleViewNoopAction.INSTANCE);
        }
        if (urlSecondary != null) {
            ImageLoaderUtils.loadBitmap(urlSecondary,
                    new PeopleViewSecondaryImageLoader(secondaryBitmapHollow,
                            peopleView), PeopleViewSecondaryNoopAction.INSTANCE);
        }
        if (urlTertiary != null) {
            ImageLoaderUtils.loadBitmap(urlTertiary,
                    new PeopleViewTertiaryImageLoader(secondaryBitmapHollow,
                            peopleView), PeopleViewTertiaryNoopAction.INSTANCE);
        }
    }

    /** Subscribes on the io scheduler (results stay there). */
    public static Completable subscribeIo(Completable completable) {
        return completable.subscribeOn(Schedulers.io());
    }

    /**
     * Completable counterpart of the io/main wrappers; unlike subscribeIo, completion and errors
     * arrive on the main thread.
     */
    public static final Completable subscribeIoObserveMainCompletable(Completable $this$subscribeIoObserveMainCompletable) {
        Intrinsics.checkNotNullParameter($this$subscribeIoObserveMainCompletable, "<this>");
        return ($this$subscribeIoObserveMainCompletable.subscribeOn(Schedulers.io()))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * zip pairs the n-th source item with the n-th timer item, and Observable.timer emits once
     * after the delay. So only the first source item is paired, no earlier than time after
     * subscription, and the result completes after that pair. KeepFirstFunction builds the emitted
     * value from each pair.
     */
    @SuppressWarnings("unchecked")
    public static final <T> Observable<T> mergeWithTimer(Observable<T> $this$mergeWithTimer, long time, TimeUnit timeUnit) {
        Intrinsics.checkNotNullParameter(timeUnit, "timeUnit");
        Observable<Long> timer = Observable.timer(time, timeUnit);
        KeepFirstFunction keepFirstFunction = KeepFirstFunction.INSTANCE;
        return (Observable<T>) Observable.zip($this$mergeWithTimer, timer, keepFirstFunction);

    }

    /**
     * Enqueues the request when the unique work has no entry in RUNNING, ENQUEUED or SUCCEEDED
     * state, and cancels the unique work before enqueueing when it has more than one.
     * This method is blocking so should not be called from the main thread.
     */
    public static final void enqueuePeriodicWork(
            WorkRequest workRequest,
            Context context,
            String uniqueWorkName) throws ExecutionException, InterruptedException {
        Intrinsics.checkNotNullParameter(context, "context");
        WorkManager workManager = WorkManager.getInstance(context);
        Objects.requireNonNull(workManager);
        // get blocks on WorkManager's future, and a failed query is rethrown as
        // ExecutionException.
        List<WorkInfo> workInfos = workManager.getWorkInfosForUniqueWork(uniqueWorkName).get();
        Intrinsics.checkNotNullExpressionValue(workInfos, "workInfos");
        int countOfQueuedOrRunningWork = 0;

        for (WorkInfo workInfo : workInfos) {
            WorkInfo.State state = workInfo.getState();
            // BLOCKED, FAILED and CANCELLED entries are not counted.
            boolean isQueuedOrRunningOrSuccessfullyCompleted =
                    state == WorkInfo.State.RUNNING || state == WorkInfo.State.ENQUEUED
                            || state == WorkInfo.State.SUCCEEDED;
            if (isQueuedOrRunningOrSuccessfullyCompleted) {
                countOfQueuedOrRunningWork++;
            }
        }

        // Example: two ENQUEUED entries give a count of 2, so the name is cancelled, the cancel is
        // awaited, and a fresh request is enqueued. A count of exactly 1 does nothing and keeps
        // the existing work. Awaiting the cancel first means KEEP finds no active work left to
        // keep.
        if (countOfQueuedOrRunningWork > 1) {
            WorkManager.getInstance(context).cancelUniqueWork(uniqueWorkName).getResult().get();
            // workRequest must be a PeriodicWorkRequest, or this cast throws ClassCastException.
            WorkManager.getInstance(context).enqueueUniquePeriodicWork(uniqueWorkName, ExistingPeriodicWorkPolicy.KEEP, (PeriodicWorkRequest) workRequest);
        }
        if (countOfQueuedOrRunningWork == 0) {
            WorkManager.getInstance(context).enqueueUniquePeriodicWork(uniqueWorkName, ExistingPeriodicWorkPolicy.KEEP, (PeriodicWorkRequest) workRequest);
        }
    }

    /**
     * Lets body fill a child-fragment transaction, with the host activity as Context, then commits
     * it. Pending transactions are then executed so the change is applied before returning. A
     * fragment with no activity throws IllegalStateException, and the begun transaction is never
     * committed.
     */
    public static final void commitFragmentTransaction(Fragment fragment,
                                       Function2<? super FragmentTransaction, ? super Context, Unit> body) {

        FragmentManager fragmentManager = fragment.getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        FragmentActivity activity = fragment.getActivity();

        if (activity == null) {
            throw new IllegalStateException("Fragment's activity is null.".toString());
        }

        body.invoke(fragmentTransaction, activity);
        fragmentTransaction.commit();
        fragment.getChildFragmentManager().executePendingTransactions();
    }

    /**
     * Once added, the disposable is disposed whenever the composite is cleared or disposed.
     */
    public static final void addDisposable(CompositeDisposable $this$addDisposable, Disposable disposable) {
        Intrinsics.checkNotNullParameter($this$addDisposable, "<this>");
        $this$addDisposable.add(disposable);
    }

    /**
     * Calls dispose only when the disposable is not already disposed. A null receiver throws
     * NullPointerException.
     */
    public static final void disposeQuietly(Disposable $this$disposeQuietly) {
        if (!$this$disposeQuietly.isDisposed())
            $this$disposeQuietly.dispose();
    }
}
