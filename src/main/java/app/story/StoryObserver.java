/*
 * Runs a story item page from LiveData updates. Kind 0 acts only on successful view states: it
 * binds the state, gives the StoryPlayer the story data, a duration per item and a concatenated
 * ExoPlayer playlist, starts its progress runnable, rebuilds the progress indicators and, under a
 * TormeVexFragment parent, registers a kind 1 observer on the shared flow view model. Kind 1 plays
 * when the flow's current user is the user this page shows, pauses otherwise, and then shows the
 * controls. Photo and video items each add one duration and one playlist source in story order, so
 * both lists share indexes; the indicator row gets one view per item of any type.
 */
package app.story;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import app.binding.ProgressBinding;
import app.binding.StoryItemBaseBinding;
import app.common.CommonUtils;

import com.talmetec.inreports.R;
import com.talmetec.inreports.data.remote.feed.model.MediaType;
import com.talmetec.inreports.data.remote.feed.model.MediaTypeProvider;
import com.talmetec.inreports.data.remote.story.model.StoryData;
import com.talmetec.inreports.data.remote.story.model.StoryItem;
import com.talmetec.inreports.data.remote.story.model.StoryItemKt;
import com.talmetec.inreports.data.remote.story.model.StoryVideoVersionItem;

import java.util.ArrayList;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;

import kotlin.jvm.internal.Intrinsics;

import tormevex.TormeVexFragment;
import tormevex.TormeVexViewModel;

/**
 * Observes the story view state (kind 0) and the user currently shown by the story flow (kind 1).
 */
public final class StoryObserver implements Observer {
    public final int kind;
    public final StoryItemFragment fragment;

    public StoryObserver(StoryItemFragment arg1, int arg2) {
        super();
        this.kind = arg2;
        this.fragment = arg1;
    }

    @Override
    public final void onChanged(Object arg22) {
        switch(this.kind) {
            case 0: {
                StoryItemFragmentViewState viewState = (StoryItemFragmentViewState) arg22;
                // Loading and error states leave the binding, the player and the indicators as
                // they were.
                if (viewState.storyDataResource.isSuccess()) {
                    StoryItemBaseBinding binding = this.fragment.binding;
                    if (binding == null) {
                        // Reading binding before it is assigned throws
                        // UninitializedPropertyAccessException; the throw null after it is never
                        // reached.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    binding.setStoryViewModel(viewState);
                    StoryItemBaseBinding pendingBinding = this.fragment.binding;
                    if (pendingBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    // executePendingBindings applies the new view state to the views now instead
                    // of on the next frame, before the player work below.
                    pendingBinding.executePendingBindings();
                    // This is the same StoryPlayer whose current window index the click listeners
                    // read.
                    StoryPlayer controller = this.fragment.getStoryVideoController();
                    Object resourceData = viewState.storyDataResource.data;
                    // A successful resource must carry data; null throws here.
                    Intrinsics.checkNotNull(resourceData);
                    StoryData data = (StoryData) resourceData;
                    StoryItemFragmentConfig config = this.fragment.getViewModel().storyItemFragmentConfig;
                    if (config == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("storyItemFragmentConfig");
                        throw null;
                    }

                    // Fullscreen pages prepare paused; other pages start playing as soon as the
                    // player is ready.
                    boolean playWhenReady = !config.isFullscreen();
                    controller.storyData = data;
                    // Each entry starts at position 0 with the item's length in milliseconds.
                    ArrayList<StoryDataProgress.StoryItemProgress> progressList = new ArrayList<>();
                    Iterable storyList = data.getStoryList();
                    if (storyList != null) {
                        for (StoryItem item : (Iterable<StoryItem>) storyList) {
                            MediaType mediaType = MediaTypeProvider.INSTANCE.getMediaType(item.getMediaType());
                            switch(mediaType) {
                                case PHOTO: {
                                    // Photos show for a fixed 5000 ms.
                                    progressList.add(new StoryDataProgress.StoryItemProgress(0L, 5000L));
                                    continue;
                                }

                                case VIDEO: {
                                    Double videoDuration = item.getVideoDuration();
                                    Intrinsics.checkNotNull(videoDuration);
                                    // The video duration is in seconds and is truncated to
                                    // milliseconds: 12.3456 s gives 12345 ms. A null duration
                                    // throws.
                                    long duration = (long) (1000 * videoDuration);
                                    progressList.add(new StoryDataProgress.StoryItemProgress(0L, duration));
                                    continue;
                                }

                                default:
                                    // Other media types get no progress entry.
                                    continue;
                            }
                        }
                    }

                    // The progress state is replaced for the new story, not merged with the
                    // previous one.
                    controller.currentStory = new StoryDataProgress(progressList);
                    SimpleExoPlayer player = controller.player;
                    Context context = controller.context;
                    // "?" stays as the version if the package lookup fails.
                    String versionName = "?";
                    try {
                        String packageName = context.getPackageName();
                        versionName = context.getPackageManager().getPackageInfo(packageName, 0).versionName;
                    }
                    catch (PackageManager.NameNotFoundException e) {
                        // The user agent keeps "?" as version.
                    }

                    // With version 1.2 on Android 10 this yields "/1.2 (Linux;Android 10)
                    // ExoPlayerLib/2.11.3".
                    String userAgent = "/" + versionName + " (Linux;Android " + Build.VERSION.RELEASE + ") ExoPlayerLib/2.11.3";
                    DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(context, userAgent);
                    // The playlist starts empty and gains one source per photo or video item, in
                    // story order.
                    MediaSource[] mediaSources = new MediaSource[0];
                    ConcatenatingMediaSource concatenatedSource = new ConcatenatingMediaSource(mediaSources);
                    Iterable sourceStoryList = data.getStoryList();
                    if (sourceStoryList != null) {
                        for (StoryItem item : (Iterable<StoryItem>) sourceStoryList) {
                            MediaType mediaType = MediaTypeProvider.INSTANCE.getMediaType(item.getMediaType());
                            switch(mediaType) {
                                case PHOTO: {
                                    // Photos get a placeholder clip so every item has a source in the playlist.
                                    DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
                                    DrmSessionManager drmSessionManager = DrmSessionManager.DUMMY;
                                    DefaultLoadErrorHandlingPolicy errorHandlingPolicy = new DefaultLoadErrorHandlingPolicy();
                                    Uri uri = Uri.parse("file:///android_asset/empty_video.mp4");
                                    // 1048576 bytes, 1 MiB, are loaded between checks on whether
                                    // loading should continue.
                                    concatenatedSource.addMediaSource(new ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory)
                                            .setDrmSessionManager(drmSessionManager).setLoadErrorHandlingPolicy(errorHandlingPolicy).setContinueLoadingCheckIntervalBytes(1048576).createMediaSource(uri));
                                    continue;
                                }

                                case VIDEO: {
                                    DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
                                    DrmSessionManager drmSessionManager = DrmSessionManager.DUMMY;
                                    DefaultLoadErrorHandlingPolicy errorHandlingPolicy = new DefaultLoadErrorHandlingPolicy();
                                    StoryVideoVersionItem candidate = StoryItemKt.midVideoQualityCandidate(item);
                                    // An item without a mid-quality version plays the placeholder clip, so indexes stay aligned.
                                    Uri uri = Uri.parse(candidate == null ? "file:///android_asset/empty_video.mp4" : candidate.getUrl());
                                    concatenatedSource.addMediaSource(new ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory)
                                            .setDrmSessionManager(drmSessionManager).setLoadErrorHandlingPolicy(errorHandlingPolicy).setContinueLoadingCheckIntervalBytes(1048576).createMediaSource(uri));
                                    continue;
                                }

                                default:
                                    // Other media types add no source.
                                    continue;
                            }
                        }
                    }

                    // Both reset flags move playback to the start of the new playlist and drop the
                    // previous player state; this runs on every successful state.
                    player.prepare(concatenatedSource, true, true);
                    controller.player.setPlayWhenReady(playWhenReady);
                    Handler handler = controller.handler;
                    Runnable progressRunnable = controller.playerProgressRunnable;
                    if (progressRunnable == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("playerProgressRunnable");
                        throw null;
                    }

                    // The progress runnable is posted on the controller's handler; reading it
                    // before it is assigned throws.
                    handler.post(progressRunnable);
                    StoryItemBaseBinding progressBinding = this.fragment.binding;
                    if (progressBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    LinearLayout layoutStoryProgress = progressBinding.layoutStoryProgress;
                    // The indicators are built from the same story data the player received.
                    StoryData storyData = viewState.storyDataResource.data;
                    // Clearing first keeps repeated success states from stacking old indicators.
                    layoutStoryProgress.removeAllViews();
                    Iterable indicatorStoryList = storyData.getStoryList();
                    if (indicatorStoryList != null) {
                        // One equally weighted indicator per story item.
                        for (StoryItem item : (Iterable<StoryItem>) indicatorStoryList) {
                            // The indicator is inflated without attaching and is added with
                            // addView below, after its layout params are set.
                            ViewDataBinding indicatorBinding = (ProgressBinding) CommonUtils.inflateBindingWithAttach(layoutStoryProgress, R.layout.view_item_story_indicator, false);
                            // Width 0, WRAP_CONTENT height (-2) and weight 1 split the row evenly:
                            // four items give each indicator a quarter of the width.
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, -2, 1.0F);
                            indicatorBinding.getRoot().setLayoutParams(params);
                            layoutStoryProgress.addView(indicatorBinding.getRoot());
                        }
                    }

                    layoutStoryProgress.requestLayout();
                    Fragment parentFragment = this.fragment.getParentFragment();
                    // The flow view model is looked up only under a TormeVexFragment. Otherwise
                    // flowViewModel is not set and the kind 1 observer is never registered.
                    if (parentFragment != null && parentFragment instanceof TormeVexFragment) {
                        ViewModelStore viewModelStore = parentFragment.getViewModelStore();
                        ViewModelProvider.Factory factory = parentFragment.getDefaultViewModelProviderFactory();
                        // Same lookup as ViewModelProvider.get on the parent, so all item
                        // fragments share the parent's TormeVexViewModel.
                        String canonicalName = TormeVexViewModel.class.getCanonicalName();
                        if (canonicalName == null) {
                            // getCanonicalName is null for local and anonymous classes, which
                            // cannot be keyed.
                            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                        }

                        Class<TormeVexViewModel> viewModelClass = TormeVexViewModel.class;
                        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
                        ViewModel viewModel = viewModelStore.get(key);
                        // An existing instance is reused and an OnRequeryFactory is told of the
                        // reuse; a missing value or one of another class is replaced.
                        if (viewModelClass.isInstance(viewModel)) {
                            if (factory instanceof ViewModelProvider.OnRequeryFactory) {
                                ((ViewModelProvider.OnRequeryFactory) factory).onRequery(viewModel);
                            }
                        }
                        else {
                            // The new model is stored under the key so later lookups return it.
                            viewModel = factory.create(TormeVexViewModel.class);
                            viewModelStore.put(key, viewModel);
                        }

                        TormeVexViewModel flowViewModel = (TormeVexViewModel) viewModel;
                        this.fragment.flowViewModel = flowViewModel;
                        if (flowViewModel != null) {
                            LiveData currentUserId = flowViewModel.currentUserId;
                            if (currentUserId != null) {
                                // The observer is bound to the view lifecycle, so it stops
                                // receiving user ids once the page view is destroyed.
                                currentUserId.observe(this.fragment.getViewLifecycleOwner(), new StoryObserver(this.fragment, 1));
                            }
                        }
                    }
                }

                return;
            }
            default: {
                // The value is the user id the story flow currently shows, or null.
                String flowUserId = (String) arg22;
                StoryItemFragmentViewModel viewModel = this.fragment.getViewModel();
                StoryItemFragmentConfig config = viewModel.storyItemFragmentConfig;
                if (config == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("storyItemFragmentConfig");
                    throw null;
                }

                boolean isShownUser;
                if (config instanceof StoryItemFragmentConfig.UserConfig) {
                    // areEqual treats two nulls as equal and a null against a non-null id as
                    // different.
                    isShownUser = Intrinsics.areEqual(((StoryItemFragmentConfig.UserConfig) config).getUserId(), flowUserId);
                }
                else {
                    // Pages that are not for a single user always pause here.
                    isShownUser = false;
                }

                if (isShownUser) {
                    this.fragment.getStoryVideoController().play();
                }
                else if (!isShownUser) {
                    // pause gets true here, while the download click passes false.
                    this.fragment.getStoryVideoController().pause(true);
                }

                // Controls are shown whether the page plays or pauses.
                this.fragment.showStoryControls();
                return;
            }
        }
    }
}
