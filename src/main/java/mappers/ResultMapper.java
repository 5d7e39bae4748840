/*
 * Holds a second set of eight RxJava mapping functions, chosen the same way by the final kind
 * field and exposed as the constants ZERO to SEVEN. The kinds sort or filter recent search
 * results, replace errors with an empty UserInfo or false, keep the top ten Resource items by
 * NmSumDescComparator, and replay recent searches newest first as an Observable. The last kind
 * turns a Resource holding SkuDetails into a Resource holding PurchasableProductListData. Apart
 * from kind, no state is kept between calls.
 */
package mappers;

import com.talmetec.inreports.data.remote.search.model.RecentSearchModel;
import com.talmetec.inreports.data.remote.search.model.RecentSearchResponse;
import com.talmetec.inreports.data.remote.userinfo.model.UserInfo;
import com.android.billingclient.api.SkuDetails;

import app.feed.UserFeedItemEntity;
import app.purchase.PurchasableProductItem;
import app.purchase.PurchasableProductListData;
import app.purchase.ThreadUtils;
import app.resource.Resource;
import app.resource.Status;

import kotlin.NoWhenBranchMatchedException;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import io.reactivex.functions.Function;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

import feed.order.NmSumDescComparator;

public final class ResultMapper implements Function {
    /**
     * SEVEN and any kind outside 0 to 6 run the default branch, which builds the product list.
     */
    public static final ResultMapper ZERO = new ResultMapper(0);
    public static final ResultMapper ONE = new ResultMapper(1);
    public static final ResultMapper TWO = new ResultMapper(2);
    public static final ResultMapper THREE = new ResultMapper(3);
    public static final ResultMapper FOUR = new ResultMapper(4);
    public static final ResultMapper FIVE = new ResultMapper(5);
    public static final ResultMapper SIX = new ResultMapper(6);
    public static final ResultMapper SEVEN = new ResultMapper(7);
    // Selects which mapping a() performs
    public final int kind;

    public ResultMapper(int i) {
        this.kind = i;
    }

    @Override
    public final Object apply(Object obj) {
        List topItems;
        List items;
        switch (this.kind) {
            case 0:
                List it = (List) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                // sortedWith returns a new sorted list, so the incoming list keeps its order.
                return CollectionsKt.sortedWith(it, new SearchedTimeComparator());
            case 1:
                RecentSearchResponse it2 = (RecentSearchResponse) obj;
                Intrinsics.checkNotNullParameter(it2, "it");
                Iterable<RecentSearchModel> recentSearchModelList = it2.getRecentSearchModelList();
                Collection destination = new ArrayList();
                for (RecentSearchModel element : recentSearchModelList) {
                    // Entries with no user are dropped; if every entry lacks one, the result is an
                    // empty list, not an error.
                    if (element.getUser() != null) {
                        destination.add(element);
                    }
                }
                return (List) destination;
            case 2:
                Intrinsics.checkNotNullParameter((Throwable) obj, "it");
                // Every error is replaced by UserInfo.Companion.empty(), so the stream goes on
                // with a value instead of ending.
                return UserInfo.Companion.empty();
            case 3:
                Resource it3 = (Resource) obj;
                Intrinsics.checkNotNullParameter(it3, "it");
                List list = (List) it3.data;
                if (list == null) {
                    items = null;
                } else {
                    // No media filter is applied here: all items are sorted by NmSumDescComparator
                    // and cut to ten, so 3 items stay 3 and 12 become 10.
                    topItems = CollectionsKt.take(CollectionsKt.sortedWith(list, new NmSumDescComparator()), 10);
                    items = topItems;
                }
                // Same ordinal mapping as the feed case: 0, 1 and 2 become SUCCESS, ERROR and
                // LOADING, SUCCESS needs non-null items, ERROR needs a throwable, and any other
                // ordinal throws.
                int ordinal = it3.status.ordinal();
                if (ordinal == 0) {
                    Intrinsics.checkNotNull(items);
                    return new Resource(Status.SUCCESS, items, null, 4);
                } else if (ordinal == 1) {
                    Throwable th = it3.throwable;
                    Intrinsics.checkNotNull(th);
                    return new Resource(Status.ERROR, items, th, null);
                } else if (ordinal == 2) {
                    return new Resource(Status.LOADING, items, null, 4);
                } else {
                    throw new NoWhenBranchMatchedException();
                }
            case 4:
                UserFeedItemEntity it4 = (UserFeedItemEntity) obj;
                Intrinsics.checkNotNullParameter(it4, "it");
                return it4.feedItemId;
            case 5:
                Intrinsics.checkNotNullParameter((Throwable) obj, "it");
                return Boolean.FALSE;
            case 6:
                RecentSearchResponse it5 = (RecentSearchResponse) obj;
                Intrinsics.checkNotNullParameter(it5, "it");
                List<RecentSearchModel> recentSearchModelList2 = it5.getRecentSearchModelList();
                Intrinsics.checkNotNullParameter(recentSearchModelList2, "<this>");
                // asReversed reverses the list before it is emitted, so models a, b, c come out as
                // c, b, a.
                List wrappedList = CollectionsKt.asReversed(recentSearchModelList2);
                return Observable.fromIterable(wrappedList);
            default:
                Resource resource2 = (Resource) obj;
                Intrinsics.checkNotNullParameter(resource2, "it");
                new ThreadUtils();
                // A loading resource yields an empty product list, so observers get a non-null
                // list while waiting.
                if (resource2.isLoading()) {
                    ArrayList<PurchasableProductItem> arrayList = new ArrayList<>();
                    return new Resource(Status.LOADING, new PurchasableProductListData(arrayList), null, 4);
                } else if (resource2.isError()) {
                    ArrayList<PurchasableProductItem> arrayList2 = new ArrayList<>();
                    PurchasableProductListData purchasableProductListData = new PurchasableProductListData(arrayList2);
                    Throwable th2 = resource2.throwable;
                    // A missing throwable is replaced by a generic one, so every ERROR result from
                    // this branch carries a throwable.
                    if (th2 == null) {
                        th2 = new Throwable("Can not load products");
                    }
                    return new Resource(Status.ERROR, purchasableProductListData, th2, null);
                } else {
                    ArrayList<PurchasableProductItem> arrayList3 = new ArrayList<>();
                    Iterable<SkuDetails> iterable = (List) resource2.data;
                    // Null data gives an empty product list; otherwise each SkuDetails becomes one
                    // PurchasableProductItem with false, keeping list order.
                    if (iterable != null) {
                        for (SkuDetails skuDetails : iterable) {
                            arrayList3.add(new PurchasableProductItem(skuDetails, false));
                        }
                    }
                    return new Resource(Status.SUCCESS, new PurchasableProductListData(arrayList3), null, 4);
                }
        }
    }
}
