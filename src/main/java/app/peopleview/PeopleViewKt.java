package app.peopleview;

import com.talmetec.inreports.common.ui.view.peopleview.PeopleView;

import imageloader.ImageLoaderUtils;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * The avatars of a PeopleView, as its binding sets them (formerly AppUtils.loadPeopleImages, moved
 * here so that AppUtils builds before the people view and its binding do).
 */
public final class PeopleViewKt {

    public static final void setImages(
            PeopleView peopleView, List<String> peopleImageURLs,
            boolean secondaryBitmapHollow) {
        Intrinsics.checkNotNullParameter(peopleView, "peopleView");
        Intrinsics.checkNotNullParameter(peopleImageURLs, "urls");

        // Only the first three entries are used. Each slot loads on its own, so a null entry
        // leaves only that slot alone.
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
}
