/*
 * Maps each state emitted by a RecordDownloader to the matching RecordDownloadStatus, as an RxJava
 * Function bound to the downloader it was built with. The constructor fixes caseIndex at 13 and
 * stores the downloader in captured. apply sends every index through the switch's single default
 * branch, casting captured back to the downloader and the incoming value to DownloadState. Queued,
 * Completed and Failed carry the record across, and Failed also keeps its error. Downloading
 * becomes a progress fraction.
 */
package app.stories2;

import android.graphics.Bitmap;

import app.auth2.FriendshipDependencies;
import auth.AuthUserInfo;
import app.billing.BillingManager;
import app.blur.ImageBlurProcessor;
import com.talmetec.inreports.data.remote.feed.model.UserFeedResponse;
import com.talmetec.inreports.data.remote.story.model.StoryItem;
import com.talmetec.inreports.imageblur.ImageNative;
import com.talmetec.inreports.worker.storyviewer.StoryViewerWorker;

import combiners.StoryViewersCombiner;

import downloader.DownloadState;

import app.feed.UserFeedItemEntity;

import app.follower.FollowerItem;

import app.pritavik.PritaVikRepository;

import app.friendship5.PritaVikController;


import mappers.SearchedUser;

import app.beldevel.BeldeVelRepository;

import app.pages.BeldeVelSource;

import recording.RecordDownloadStatus;
import recording.RecordDownloader;
import recording.RecordItem;

import app.resource.Resource;
import app.resource.Status;

import search.SearchUserRepository;

import app.torvebex.TorveBexLikersUseCase;

import feed.item.SharingTimePostModel;

import feed.clock.ClockSlot;
import feed.clock.ClockSlotComparator;
import feed.clock.FeedRefreshAction;

import app.storyviewer.StoryViewerRepository;

import app.subscription.SubscriptionEntity;

import app.feed3.UserFeedRepository;

import app.util.AppUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import app.pages.DispatchTask;

import com.android.billingclient.api.AcknowledgePurchaseParams;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;


/**
 * Kind 13 of ResponseMapper: a lambda of the file-download library (RecordDownloader, DownloadState,
 * RecordDownloadStatus), a library that no registry serves and that is not in the tree. It stays out
 * of the build (not-built.txt).
 */
public final class ResponseMapperDownloaderParts {

    /** The merged class as it stood, for the kinds listed above. */
    static final class ResponseMapper implements Function {
    /**
     * The constructor sets this, but the switch has only a default branch, so its value does not
     * change which mapping runs.
     */
    public final int caseIndex;
    public final Object captured;

    public final Object apply(Object obj) {
        switch (this.caseIndex) {
            default:
                RecordDownloader recordDownloader = (RecordDownloader) this.captured;
                DownloadState downloadState = (DownloadState) obj;
                // Throws NullPointerException before any mapping when the downloader's
                // downloadStateMapper is null.
                Objects.requireNonNull(recordDownloader.downloadStateMapper);
                // The instanceof tests run in order. A null state matches none of them and, like
                // any other DownloadState subclass, falls through to the
                // NoWhenBranchMatchedException at the end.
                if (downloadState instanceof DownloadState.Queued) {
                    return new RecordDownloadStatus.Queued(downloadState.getRecord());
                }
                if (downloadState instanceof DownloadState.Downloading) {
                    RecordItem record = downloadState.getRecord();
                    DownloadState.Downloading progress = (DownloadState.Downloading) downloadState;
                    // Progress is a float fraction: 512 of 2048 bytes gives 0.25. Because the
                    // division is done in floating point, a totalBytes of 0 yields NaN or Infinity
                    // instead of throwing.
                    return new RecordDownloadStatus.Downloading(record, (float) progress.downloadedBytes / progress.totalBytes);
                } else if (downloadState instanceof DownloadState.Completed) {
                    return new RecordDownloadStatus.Completed(downloadState.getRecord());
                } else {
                    if (downloadState instanceof DownloadState.Failed) {
                        // Failed keeps the record and passes the state's error on unchanged.
                        return new RecordDownloadStatus.Failed(downloadState.getRecord(), ((DownloadState.Failed) downloadState).error);
                    }
                    throw new NoWhenBranchMatchedException();
                }
        }
    }

    /**
     * Binds the mapper to one downloader. These two final fields are its only state, so a single
     * instance can map any number of emissions.
     */
    public ResponseMapper(RecordDownloader captured) {
        caseIndex = 13;
        this.captured = captured;
    }

    }
}
