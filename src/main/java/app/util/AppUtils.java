package app.util;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Binder;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.c0_2;
import androidx.fragment.app.m0_2;
import androidx.work.h_2;

import app.peopleview.PeopleViewNoopAction;
import app.peopleview.PeopleViewPrimaryImageLoader;
import app.peopleview.PeopleViewSecondaryImageLoader;
import app.peopleview.PeopleViewSecondaryNoopAction;
import app.peopleview.PeopleViewTertiaryImageLoader;
import app.peopleview.PeopleViewTertiaryNoopAction;

import com.talmetec.inreports.common.ui.view.peopleview.PeopleView;

import dh.g_2;
import dh.n_2;
import dh.q_2;

import util.coroutines.j_2;

import imageloader.ImageLoaderUtils;
import imageloader.KeepFirstFunction;

import kc.c4_2;

import n1.m_2;

import functions.p_2;

import sh.h0_2;

import w.e_2;

import w1.l_2;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class AppUtils {

    /**
     * Blends two ARGB colors by the given proportion, interpolating the color channels
     * in linear RGB space.
     */
    public static int interpolateColor(float proportion, int rgb1, int rgb2) {
        // Equal inputs are returned untouched, so the float round trip cannot shift a channel by
        // one.
        if (rgb1 == rgb2) {
            return rgb1;
        }

        // Alpha stays as a plain 0..1 fraction. Only the red, green and blue channels go through
        // toLinear.
        float rh1 = ((rgb1 >> 24) & 0xff) / 255f;
        float rr1 = toLinear(((rgb1 >> 16) & 0xff) / 255f);
        float rg1 = toLinear(((rgb1 >> 8) & 0xff) / 255f);
        float rb1 = toLinear(((rgb1) & 0xff) / 255f);

        float rr2 = toLinear(((rgb2 >> 16) & 0xff) / 255f);
        float rg2 = toLinear(((rgb2 >> 8) & 0xff) / 255f);
        float rb2 = toLinear(((rgb2) & 0xff) / 255f);
        float rh2 = ((rgb2 >> 24) & 0xff) / 255f;

        float a = u.e_2.a(rh2, rh1, proportion, rh1);
        float r = u.e_2.a(rr2, rr1, proportion, rr1);
        float g = u.e_2.a(rg2, rg1, proportion, rg1);
        float b = u.e_2.a(rb2, rb1, proportion, rb1);

        r = toSrgb(r) * 255;
        g = toSrgb(g) * 255;
        b = toSrgb(b) * 255;
        a = Math.round(a * 255);
        // Blending in linear space makes midpoints brighter than naive averaging. A linear value
        // of 0.5 comes back from toSrgb as about 0.735, which is 188 (0xBC), not 128.
        return (Math.round(a) << 24) | (Math.round(r) << 16) | (Math.round(g) << 8) | Math.round(b);
    }

    /**
     * Decodes an sRGB channel in the 0..1 range. The straight segment below 0.04045 avoids the
     * infinite slope of the power curve near zero. For example, 0.5 decodes to about 0.214.
     */
    public static float toLinear(float color) {
        if (color <= 0.04045F) {
            return color / 12.92F;
        } else {
            return (float) Math.pow((color + 0.055F) / 1.055F, 2.4000000953674316D);
        }
    }

    /**
     * Inverse of toLinear. 0.41666… is 1/2.4, and the 0.0031308 threshold is where the two
     * segments of toLinear meet after encoding.
     */
    public static float toSrgb(float color) {
        if (color <= 0.0031308F) {
            return 12.92F * color;
        } else {
            return (float) (1.055F * Math.pow(color, 0.4166666567325592D) - 0.055F);
        }
    }

    public static final void setProgressColor(ProgressBar progressBar, int color) {
        e_2.e(progressBar, "progressBar");
        // Only the indeterminate drawable is tinted. A bar in determinate mode keeps its old
        // color.
        progressBar.getIndeterminateDrawable()
                .setColorFilter(color, PorterDuff.Mode.MULTIPLY);
    }

    public static final void loadPeopleImages(
            PeopleView peopleView, List<String> peopleImageURLs,
            boolean secondaryBitmapHollow) {
        e_2.e(peopleView, "peopleView");
        e_2.e(peopleImageURLs, "urls");

        // Only the first three entries are used. Each slot loads on its own, so a null entry
        // leaves only that slot alone.
        String urlPrimary = j_2.p(peopleImageURLs, 0);
        String urlSecondary = j_2.p(peopleImageURLs, 1);
        String urlTertiary = j_2.p(peopleImageURLs, 2);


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

    // Keeps track of the App Context to avoid calling into getPackageManager every time
    public static Context appContext;
    /**
     * Read and written only inside the synchronized isInstantApp2, together with appContext.
     */
    public static Boolean instantAppCache;

    /**
     * Scans direct children only, and the first match wins. TextUtils.equals compares characters,
     * so styled text equal to the given text also matches.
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
     * Synchronized, so the cache check and refill happen as one step. The result is recomputed
     * only when the application context differs from the cached one.
     */
    public static synchronized boolean isInstantApp2(Context context) {
        Context gotAppContext = context.getApplicationContext();
        // Reset the instantAppCache if the context has been cleared or changed.
        if (appContext == null || instantAppCache == null || appContext != gotAppContext) {
            instantAppCache = null;
            if (cc.g_2.a()) {
                instantAppCache = gotAppContext.getPackageManager().isInstantApp();
            } else {
                try {
                    // Without the platform query, the presence of the instant apps runtime class
                    // decides the answer.
                    context.getClassLoader()
                            .loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
                    instantAppCache = Boolean.TRUE;
                } catch (ClassNotFoundException e) {
                    instantAppCache = Boolean.FALSE;
                }
            }
            appContext = gotAppContext;
        }
        // Never null here, because both branches assign the cache.
        return instantAppCache;
    }

    public static final <T> g_2<T> subscribeIoObserveMain(g_2<T> $this$subscribeOnIoObserveFlowMain) {
        return $this$subscribeOnIoObserveFlowMain.k(ci.a_2.c)
                .e(fh.a_2.a());
    }

    public static final <T> n_2<T> subscribeIoObserveMainObservable(n_2<T> $this$subscribeOnIoObserveMainObservable) {
        e_2.e($this$subscribeOnIoObserveMainObservable, "<this>");
        return $this$subscribeOnIoObserveMainObservable.A(ci.a_2.c)
                .v(fh.a_2.a());
    }

    public static final dh.a_2 subscribeIoObserveMainCompletable(dh.a_2 $this$subscribeIoObserveMainCompletable) {
        e_2.e($this$subscribeIoObserveMainCompletable, "<this>");
        return ($this$subscribeIoObserveMainCompletable.p(ci.a_2.c))
                .k(fh.a_2.a());
    }

    public static final <T> n_2<T> mergeWithTimer(n_2<T> $this$mergeWithTimer, long time, TimeUnit timeUnit) {
        e_2.e(timeUnit, "timeUnit");
        n_2<Long> timer = n_2.s(time, timeUnit);
        KeepFirstFunction keepFirstFunction = KeepFirstFunction.INSTANCE;
        lh.a_2.a_3 combiner = new lh.a_2.a_3<>(keepFirstFunction);
        int i = g_2.o;
        q_2 source1 = $this$mergeWithTimer;

        q_2 source2 = timer;

        lh.b_2.a(i, "bufferSize");
        return new h0_2<>(new q_2[]{source1, source2}, null, combiner, i, false);

    }

    /**
     * Enqueues the request when the unique work has no entry in RUNNING, ENQUEUED or SUCCEEDED
     * state, and cancels the unique work before enqueueing when it has more than one.
     * This method is blocking so should not be called from the main thread.
     */
    public static final void cancelWorkByTag(
            androidx.work.g_2 workRequest,
            Context context,
            String uniqueWorkName) {
        e_2.e(context, "context");
        m_2 workManager = m_2.c(context);
        Objects.requireNonNull(workManager);
        w1.m_2 statusRunnable = new l_2(workManager, uniqueWorkName);
        ((y1.b_2) workManager.d).a.execute(statusRunnable);
        // Blocks until the status query has run on the work manager's executor.
        List<h_2> workInfos = (List<h_2>) statusRunnable.o.get();
        e_2.d(workInfos, "workInfos");
        int countOfQueuedOrRunningWork = 0;

        for (h_2 workInfo : workInfos) {
            h_2.a_2 state = workInfo.b;
            // Succeeded work counts too, so a finished run still blocks re-enqueueing while its
            // record is kept.
            boolean isQueuedOrRunningOrSuccessfullyCompleted =
                    state == h_2.a_2.RUNNING || state == h_2.a_2.ENQUEUED
                            || state == h_2.a_2.SUCCEEDED;
            if (isQueuedOrRunningOrSuccessfullyCompleted) {
                countOfQueuedOrRunningWork++;
            }
        }

        // More than one live entry means the whole unique name is cancelled, and the cancel is
        // awaited before one fresh request is enqueued. With exactly one entry, nothing is
        // enqueued.
        if (countOfQueuedOrRunningWork > 1) {
            ((n1.c_2) m_2.c(context).b(uniqueWorkName)).d.get();
            m_2.c(context).a(workRequest);
        }
        if (countOfQueuedOrRunningWork == 0) {
            m_2.c(context).a(workRequest);
        }
    }

    /**
     * Tries first under the caller's identity. Only on SecurityException does it retry once under
     * this process's identity, and a second SecurityException propagates.
     */
    public static <V> V callWithClearedIdentity(c4_2<V> tHrowingSupplier) {
        try {
            return tHrowingSupplier.a();
        } catch (SecurityException e) {
            long identity = Binder.clearCallingIdentity();
            try {
                return tHrowingSupplier.a();
            } finally {
                // Restored even when the retry throws, so the caller's identity never leaks past
                // this call.
                Binder.restoreCallingIdentity(identity);
            }
        }
    }

    public static final void commitFragmentTransaction(androidx.fragment.app.n_2 fragment,
                                       p_2<? super m0_2, ? super Context, fi.g_2> body) {

        c0_2 fragmentManager = fragment.j();
        androidx.fragment.app.a_2 fragmentTransaction = new androidx.fragment.app.a_2(fragmentManager);
        androidx.fragment.app.q_2 activity = fragment.h();

        // Fails before body runs, so no half-built transaction is committed.
        if (activity == null) {
            throw new IllegalStateException("Fragment's activity is null.".toString());
        }

        body.b(fragmentTransaction, activity);
        fragmentTransaction.l();
        fragment.j().F();
    }

    public static final void addDisposable(gh.b_2 $this$addDisposable, gh.c_2 disposable) {
        e_2.e($this$addDisposable, "<this>");
        $this$addDisposable.b(disposable);
    }

    public static final void disposeQuietly(gh.c_2 $this$disposeQuietly) {
        if (!$this$disposeQuietly.l())
            $this$disposeQuietly.g();
    }

    public static kc.d_2 filterArray(kc.d_2 baseArray, t1.g_2 executionContext, kc.h_2 filterMethod, Boolean stopValue, Boolean keepValue) {

        // Kept results stay at their original index, so the holes of the source array are
        // preserved.
        kc.d_2 resultArray = new kc.d_2();
        Iterator<Integer> indices = baseArray.r();
        while (indices.hasNext()) {
            int i = indices.next().intValue();
            if (baseArray.w(i)) {
                kc.n_2 ret =
                        filterMethod.b(
                                executionContext,
                                Arrays.asList(baseArray.p(i), (kc.n_2) new kc.g_2((double) i), baseArray));
                // Hitting the stop value returns what was collected so far, without the entry that
                // triggered the stop. A null keepValue keeps every other result.
                if (ret.h().equals(stopValue))
                    return resultArray;
                else if (keepValue == null || ret.h().equals(keepValue))
                    resultArray.v(i, ret);
            }
        }
        return resultArray;
    }

    public static kc.n_2 reduceArray(kc.d_2 baseArray, t1.g_2 executionContext, List<kc.n_2> arguments, boolean forward) {
        kc.n_2 accumulator = null;
        int startIndex = 0;
        int endIndex = 0;
        int direction = (true == forward) ? 1 : -1;
        d.c_2.H("reduce", 1, arguments);
        d.c_2.J("reduce", 2, arguments);
        kc.n_2 callBack = executionContext.h(arguments.get(0));
        if (!(callBack instanceof kc.h_2)) {
            throw new IllegalArgumentException("Callback should be a method");
        }
        // A second argument is the initial value. Without one, an empty array cannot seed the
        // accumulator and is rejected.
        if (arguments.size() == 2) {
            accumulator = executionContext.h(arguments.get(1));
            if (accumulator instanceof kc.f_2) {
                throw new IllegalArgumentException("Failed to parse initial value");
            }
        } else if (baseArray.o() == 0) {
            throw new IllegalStateException("Empty array with no initial value error");
        }

        kc.h_2 reduceMethod = (kc.h_2) callBack;
        int baseArrayLength = baseArray.o();
        startIndex = (true == forward) ? 0 : baseArrayLength - 1;
        endIndex = (true == forward) ? baseArrayLength - 1 : 0;

        // With no initial value, the first element in walking order becomes the seed, and the loop
        // starts one step further. For example, a backward pass over three elements seeds with
        // index 2 and then visits 1 and 0.
        if (null == accumulator) {
            accumulator = baseArray.p(startIndex);
            startIndex = startIndex + direction;
        }

        // Multiplying by direction makes one condition serve both walking orders. With an initial
        // value on an empty array, no iteration runs and the initial value is returned.
        for (int i = startIndex; (endIndex - i) * direction >= 0; i = i + direction) {
            if (baseArray.w(i)) {
                accumulator = reduceMethod.b(
                        executionContext,
                        Arrays.asList(
                                accumulator,
                                baseArray.p(i),
                                new kc.g_2((double) i),
                                baseArray));
                if (accumulator instanceof kc.f_2) {
                    throw new IllegalStateException("Reduce operation failed");
                }
            }
        }
        return accumulator;
    }
}
