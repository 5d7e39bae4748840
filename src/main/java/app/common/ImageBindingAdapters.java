package app.common;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import org.ocpsoft.prettytime.PrettyTime;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import image.ImageSize;
import image.transform.CircleCropTransformation;

/**
 * The image adapters the bindings call and the app's clock: every time here is Unix time in
 * seconds.
 */
public class ImageBindingAdapters {

    /** Each notification kind is shown at most once per two intervals. */
    private static final long NOTIFICATION_INTERVAL_SECONDS = TimeUnit.HOURS.toSeconds(12);

    /**
     * Loads url into view with Picasso; a null url shows the placeholder. circle crops the image
     * to a circle, size resizes and centre-crops it.
     */
    public static void loadImage(ImageView view, String url, Drawable placeholder, Boolean circle, ImageSize size) {
        RequestCreator request = Picasso.get().load(url);
        if (placeholder != null) {
            request.placeholder(placeholder);
        }
        if (Boolean.TRUE.equals(circle)) {
            request.transform(new CircleCropTransformation());
        }
        if (size != null) {
            request.resize(size.width, size.height).centerCrop();
        }
        request.into(view);
    }

    public static void setImageUrl(ImageView view, String url, Drawable placeholder, Boolean circle, ImageSize size) {
        loadImage(view, url, placeholder, circle, size);
    }

    /** 0 clears the image. */
    public static void setImageResource(ImageView view, int resId) {
        view.setImageResource(resId);
    }

    public static String formatTime(Context context, long unixSeconds) {
        return relative(context, unixSeconds);
    }

    public static String formatTimeAgo(Context context, long unixSeconds) {
        return relative(context, unixSeconds);
    }

    public static String getViewedTime(Context context, long unixSeconds) {
        return relative(context, unixSeconds);
    }

    private static String relative(Context context, long unixSeconds) {
        return new PrettyTime(context.getResources().getConfiguration().locale)
                .format(new Date(TimeUnit.SECONDS.toMillis(unixSeconds)));
    }

    public static long now() {
        return TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
    }

    public static long nowUnix() {
        return now();
    }

    public static long currentTime() {
        return now();
    }

    public static long currentTimeSeconds() {
        return now();
    }

    public static long currentUnixTime() {
        return now();
    }

    public static long currentTimestamp() {
        return now();
    }

    public static long interval() {
        return NOTIFICATION_INTERVAL_SECONDS;
    }

    /** Profile views older than one day are not stored. */
    public static long limitTimeUnix() {
        return now() - TimeUnit.DAYS.toSeconds(1);
    }

    /** Moves the pager one page on, back to the first page after the last. */
    public static void showNextPage(ViewPager pager) {
        PagerAdapter adapter = pager.getAdapter();
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        pager.setCurrentItem((pager.getCurrentItem() + 1) % adapter.getCount());
    }
}
