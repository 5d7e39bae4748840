/*
 * Binds an AnalyzeFragmentViewState to a statistics screen with nine count labels, nine loading
 * ProgressBars and five "new" badge labels. The constructor maps 33 view slots from the root and
 * passes nine RelativeLayouts and fourteen TextViews to the DetailsBinding super constructor. It
 * then calls invalidateAll. setViewModel, or setVariable with id 1, stores the model and sets a
 * dirty bit. executeBindings later takes and clears those bits under the object lock, derives each
 * visibility and text from the model's Resource lists, new counts and isUsePro flag, and writes
 * them all to the views in one pass.
 */
package app.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.text.TextViewSetter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import analyze.AnalyzeFragmentViewState;
import com.talmetec.inreports.R;
import database.PritaVikEntity;
import app.follower.FollowerItem;
import app.profileviewer.ProfileViewer;
import app.resource.Resource;
import app.renravio.StoryRenravioUser;
import app.stories2.StoryViewerEntity;
import app.store.FollowingUser;

import java.util.List;

public class FollowersStatsBinding extends DetailsBinding {

    // Binding indices of the views that are only looked up by id
    public static final SparseIntArray VIEW_IDS_BY_KEY = new SparseIntArray();

    static {
        VIEW_IDS_BY_KEY.put(R.id.layoutProfileViewers, 24);
        VIEW_IDS_BY_KEY.put(R.id.layoutFenmeTro, 25);
        VIEW_IDS_BY_KEY.put(R.id.layoutNotifyMeStoryRenravio, 26);
        VIEW_IDS_BY_KEY.put(R.id.layoutBlockedMeFollowers, 27);
        VIEW_IDS_BY_KEY.put(R.id.layoutLostFollowers, 28);
        VIEW_IDS_BY_KEY.put(R.id.layoutNotFollowingBack, 29);
        VIEW_IDS_BY_KEY.put(R.id.layoutNotFollowingMeBack, 30);
        VIEW_IDS_BY_KEY.put(R.id.layoutGainedFollowers, 31);
        VIEW_IDS_BY_KEY.put(R.id.layoutFollowUpEachOther, 32);
    }

    /**
     * Shows the loading state of blockedMeFollowersList: VISIBLE while that Resource reports
     * isLoading, GONE otherwise or when it is null. The next eight bars follow the same rule, in
     * order, for the lostFollowers, notFollowingBack, notFollowingMeBack, profileViewers,
     * gainedFollowers, followingEachOther, fenmeTro and notifyMeStoryRenravio lists.
     */
    public final ProgressBar progressBarOne;
    public final ProgressBar progressBarTwo;
    public final ProgressBar progressBarThree;
    public final ProgressBar progressBarFour;
    public final ProgressBar progressBarFive;
    public final ProgressBar progressBarSix;
    public final ProgressBar progressBarSeven;
    public final ProgressBar progressBarEight;
    public final ProgressBar progressBarNine;
    /**
     * Pending-rebind bits: 1 means setViewModel ran and 2 means invalidateAll ran, and
     * executeBindings acts when either is set (mask 3). The constructor's call to invalidateAll
     * overwrites the -1 start value with 2. Each read and write of this field happens inside
     * synchronized (this).
     */
    public long mDirtyFlags = -1L;

    public FollowersStatsBinding(DataBindingComponent bindingComponent, View root) {
        // Fills an array of 33 view slots, indices 0 to 32, from the root with no included
        // layouts. A view whose id is in VIEW_IDS_BY_KEY lands in the slot given there.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 33, null, VIEW_IDS_BY_KEY));
    }

    /**
     * Slot 0 is the root LinearLayout. Every other slot is cast to the view type its position
     * expects, so a layout with a different view type at one of these slots fails here with a
     * ClassCastException.
     */
    private FollowersStatsBinding(DataBindingComponent bindingComponent, View root, Object[] binderBindings) {
        super(bindingComponent, root, 0,
                (RelativeLayout) binderBindings[27],
                (RelativeLayout) binderBindings[32],
                (RelativeLayout) binderBindings[31],
                (RelativeLayout) binderBindings[28],
                (RelativeLayout) binderBindings[29],
                (RelativeLayout) binderBindings[30],
                (RelativeLayout) binderBindings[26],
                (RelativeLayout) binderBindings[24],
                (RelativeLayout) binderBindings[25],
                (TextView) binderBindings[9],
                (TextView) binderBindings[19],
                (TextView) binderBindings[22],
                (TextView) binderBindings[12],
                (TextView) binderBindings[11],
                (TextView) binderBindings[21],
                (TextView) binderBindings[14],
                (TextView) binderBindings[3],
                (TextView) binderBindings[6],
                (TextView) binderBindings[15],
                (TextView) binderBindings[17],
                (TextView) binderBindings[7],
                (TextView) binderBindings[1],
                (TextView) binderBindings[4]);

        ((LinearLayout) binderBindings[0]).setTag(null);
        // The progress bars come from slots 10, 13, 16, 18, 2, 20, 23, 5 and 8. Each tag is set to
        // null once its view has been taken from the array.
        progressBarOne = (ProgressBar) binderBindings[10];
        this.progressBarOne.setTag(null);
        progressBarTwo = (ProgressBar) binderBindings[13];
        this.progressBarTwo.setTag(null);
        progressBarThree = (ProgressBar) binderBindings[16];
        this.progressBarThree.setTag(null);
        progressBarFour = (ProgressBar) binderBindings[18];
        this.progressBarFour.setTag(null);
        progressBarFive = (ProgressBar) binderBindings[2];
        this.progressBarFive.setTag(null);
        progressBarSix = (ProgressBar) binderBindings[20];
        this.progressBarSix.setTag(null);
        progressBarSeven = (ProgressBar) binderBindings[23];
        this.progressBarSeven.setTag(null);
        progressBarEight = (ProgressBar) binderBindings[5];
        this.progressBarEight.setTag(null);
        progressBarNine = (ProgressBar) binderBindings[8];
        this.progressBarNine.setTag(null);
        // labelOne to labelFourteen are inherited from DetailsBinding rather than declared here,
        // so they are touched only after the super constructor has returned.
        this.labelOne.setTag(null);
        this.labelTwo.setTag(null);
        this.labelThree.setTag(null);
        this.labelFour.setTag(null);
        this.labelFive.setTag(null);
        this.labelSix.setTag(null);
        this.labelSeven.setTag(null);
        this.labelEight.setTag(null);
        this.labelNine.setTag(null);
        this.labelTen.setTag(null);
        this.labelEleven.setTag(null);
        this.labelTwelve.setTag(null);
        this.labelThirteen.setTag(null);
        this.labelFourteen.setTag(null);
        // Stores this binding on the root view under the R.id.dataBinding key, so the binding can
        // be found again from that view.
        root.setTag(R.id.dataBinding, this);
        // Sets dirty bit 2 and requests a rebind, so the first executeBindings writes every view
        // even if setViewModel is never called.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared in one locked step. A setViewModel that arrives while
        // the views are being written sets a fresh bit and leads to another pass, so it is not
        // lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        AnalyzeFragmentViewState viewModel = this.viewModel;
        // Nonzero for either dirty bit. The same mask decides further down whether the views are
        // written at all.
        long viewModelFlags = dirtyFlags & 3L;

        // These defaults are what a null view model leaves in place: each visibility stays 0,
        // which equals View.VISIBLE, and each text stays null. They are still written to the views
        // further down.
        int notFollowingBackListLoading = 0;
        int notFollowingMeBackListLoading = 0;
        int followingEachOtherListLoading = 0;
        int blockedMeFollowersListLoading = 0;
        int fenmeTroListLoading = 0;
        int profileViewersListLoading = 0;
        int gainedFollowersListLoading = 0;
        int lostFollowersListLoading = 0;
        int notifyMeStoryRenravioListLoading = 0;
        int newBlockedMeCountExists = 0;
        int newGainedCountExists = 0;
        int newLostCountExists = 0;
        int newProfileViewersCountExists = 0;
        int newFenmeTroCountExists = 0;
        String blockedMeFollowersText = null;
        String notifyMeStoryRenravioListSize = null;
        String notificationsNewLostCount = null;
        String profileViewersTextValue = null;
        String gainedFollowersListSize = null;
        String newProfileViewersCount = null;
        String followingEachOtherCount = null;
        String notificationsNewGainedCount = null;
        String newFenmeTroCount = null;
        String notFollowingBackCount = null;
        String notFollowingMeCount = null;
        String lostFollowersListSize = null;
        String fenmeTroCount = null;
        String notificationsNewBlockedMeCount = null;

        // The derived values come from the model only inside this block, and only when a dirty bit
        // is set.
        if (viewModelFlags != 0 && viewModel != null) {
            Resource<List<FollowerItem>> notFollowingBackList = viewModel.notFollowingBackList;
            // Spinner rule shared by all nine lists: VISIBLE only when the Resource exists and
            // isLoading returns true. A null Resource gives GONE.
            notFollowingBackListLoading = notFollowingBackList != null && notFollowingBackList.isLoading()
                    ? View.VISIBLE : View.GONE;

            Resource<List<PritaVikEntity>> blockedMeFollowersList = viewModel.blockedMeFollowersList;
            // Badge rule: a new-count label shows only when its list has finished loading and the
            // count is positive. For example, a loaded list with newBlockedMeCount 3 gives
            // VISIBLE, while 0, null, or a list still loading gives GONE.
            if (blockedMeFollowersList != null && !blockedMeFollowersList.isLoading()) {
                Integer newBlockedMeCount = viewModel.newBlockedMeCount;
                newBlockedMeCountExists = newBlockedMeCount != null && newBlockedMeCount > 0 ? View.VISIBLE : View.GONE;
            } else {
                newBlockedMeCountExists = View.GONE;
            }

            Resource<List<ProfileViewer>> profileViewersList = viewModel.profileViewersList;
            profileViewersListLoading = profileViewersList != null && profileViewersList.isLoading()
                    ? View.VISIBLE : View.GONE;

            Resource<List<FollowingUser>> notFollowingMeBackList = viewModel.notFollowingMeBackList;
            notFollowingMeBackListLoading = notFollowingMeBackList != null && notFollowingMeBackList.isLoading()
                    ? View.VISIBLE : View.GONE;

            Resource<List<PritaVikEntity>> lostFollowersList = viewModel.lostFollowersList;
            // Count rule: the size of the Resource's data list, or 0 when the Resource or its data
            // is null. For example, data with 12 entries gives "12", and a null Resource gives
            // "0".
            int lostFollowersCount = 0;
            if (lostFollowersList != null && lostFollowersList.data != null) {
                lostFollowersCount = lostFollowersList.data.size();
            }
            lostFollowersListSize = String.valueOf(lostFollowersCount);

            Resource<List<PritaVikEntity>> gainedFollowersList = viewModel.gainedFollowersList;
            gainedFollowersListLoading = gainedFollowersList != null && gainedFollowersList.isLoading()
                    ? View.VISIBLE : View.GONE;

            Resource<List<FollowingUser>> followingEachOtherList = viewModel.followingEachOtherList;
            int followingEachOtherCountValue = 0;
            if (followingEachOtherList != null && followingEachOtherList.data != null) {
                followingEachOtherCountValue = followingEachOtherList.data.size();
            }
            followingEachOtherCount = String.valueOf(followingEachOtherCountValue);

            // Formats the new_count string resource with the count, or with an empty string when
            // the count is null. In the null case the matching badge is GONE anyway, because the
            // badge rule needs a positive count.
            newFenmeTroCount = getRoot().getContext().getString(
                    R.string.new_count,
                    viewModel.newFenmeTroCount != null ? viewModel.newFenmeTroCount : "");

            Resource<List<FollowerItem>> notFollowingBackListForCount = viewModel.notFollowingBackList;
            int notFollowingBackCountValue = 0;
            if (notFollowingBackListForCount != null && notFollowingBackListForCount.data != null) {
                notFollowingBackCountValue = notFollowingBackListForCount.data.size();
            }
            notFollowingBackCount = String.valueOf(notFollowingBackCountValue);

            Resource<List<StoryViewerEntity>> fenmeTroList = viewModel.fenmeTroList;
            if (fenmeTroList != null && !fenmeTroList.isLoading()) {
                Integer newFenmeTro = viewModel.newFenmeTroCount;
                newFenmeTroCountExists = newFenmeTro != null && newFenmeTro > 0 ? View.VISIBLE : View.GONE;
            } else {
                newFenmeTroCountExists = View.GONE;
            }

            Resource<List<FollowingUser>> followingEachOtherListLoad = viewModel.followingEachOtherList;
            followingEachOtherListLoading = followingEachOtherListLoad != null && followingEachOtherListLoad.isLoading()
                    ? View.VISIBLE : View.GONE;

            newProfileViewersCount = getRoot().getContext().getString(
                    R.string.new_count,
                    viewModel.newProfileViewersCount != null ? viewModel.newProfileViewersCount : "");

            Resource<List<PritaVikEntity>> lostFollowersListLoad = viewModel.lostFollowersList;
            lostFollowersListLoading = lostFollowersListLoad != null && lostFollowersListLoad.isLoading()
                    ? View.VISIBLE : View.GONE;

            // Without isUsePro the blocked-me label shows "?" instead of a number, whatever the
            // list holds.
            if (viewModel.isUsePro) {
                Resource<List<PritaVikEntity>> blockedMeFollowersListForCount = viewModel.blockedMeFollowersList;
                int blockedMeFollowersCount = 0;
                if (blockedMeFollowersListForCount != null && blockedMeFollowersListForCount.data != null) {
                    blockedMeFollowersCount = blockedMeFollowersListForCount.data.size();
                }
                blockedMeFollowersText = String.valueOf(blockedMeFollowersCount);
            } else {
                blockedMeFollowersText = "?";
            }

            Resource<List<StoryRenravioUser>> notifyMeStoryRenravioList = viewModel.notifyMeStoryRenravioList;
            int notifyMeStoryRenravioCount = 0;
            if (notifyMeStoryRenravioList != null && notifyMeStoryRenravioList.data != null) {
                notifyMeStoryRenravioCount = notifyMeStoryRenravioList.data.size();
            }
            notifyMeStoryRenravioListSize = String.valueOf(notifyMeStoryRenravioCount);

            notificationsNewBlockedMeCount = getRoot().getContext().getString(
                    R.string.new_count,
                    viewModel.newBlockedMeCount != null ? viewModel.newBlockedMeCount : "");

            Resource<List<PritaVikEntity>> gainedFollowersListForCount = viewModel.gainedFollowersList;
            int gainedFollowersCount = 0;
            if (gainedFollowersListForCount != null && gainedFollowersListForCount.data != null) {
                gainedFollowersCount = gainedFollowersListForCount.data.size();
            }
            gainedFollowersListSize = String.valueOf(gainedFollowersCount);

            String profileViewersText;
            // Profile viewers text: with isUsePro it is the list size. Without it, the text is "?"
            // only when the data list exists and is empty, and the size otherwise. For example,
            // without pro, 0 entries gives "?", 4 entries gives "4", and null data gives "0".
            if (viewModel.isUsePro) {
                Resource<List<ProfileViewer>> profileViewersListForCount = viewModel.profileViewersList;
                int profileViewersCount = 0;
                if (profileViewersListForCount != null && profileViewersListForCount.data != null) {
                    profileViewersCount = profileViewersListForCount.data.size();
                }
                profileViewersText = String.valueOf(profileViewersCount);
            } else {
                Resource<List<ProfileViewer>> profileViewersListForCheck = viewModel.profileViewersList;
                boolean profileViewersEmpty = profileViewersListForCheck != null && profileViewersListForCheck.data != null
                        && profileViewersListForCheck.data.size() == 0;
                if (profileViewersEmpty) {
                    profileViewersText = "?";
                } else {
                    Resource<List<ProfileViewer>> profileViewersListForText = viewModel.profileViewersList;
                    Integer size = 0;
                    if (profileViewersListForText != null && profileViewersListForText.data != null) {
                        size = profileViewersListForText.data.size();
                    }
                    profileViewersText = String.valueOf(size);
                }
            }
            profileViewersTextValue = profileViewersText;

            String fenmeTroText;
            // Applies the same three-way rule as the profile viewers text, this time to
            // fenmeTroList.
            if (viewModel.isUsePro) {
                Resource<List<StoryViewerEntity>> fenmeTroListForCount = viewModel.fenmeTroList;
                int fenmeTroCountValue = 0;
                if (fenmeTroListForCount != null && fenmeTroListForCount.data != null) {
                    fenmeTroCountValue = fenmeTroListForCount.data.size();
                }
                fenmeTroText = String.valueOf(fenmeTroCountValue);
            } else {
                Resource<List<StoryViewerEntity>> fenmeTroListForCheck = viewModel.fenmeTroList;
                boolean fenmeTroEmpty = fenmeTroListForCheck != null && fenmeTroListForCheck.data != null
                        && fenmeTroListForCheck.data.size() == 0;
                if (fenmeTroEmpty) {
                    fenmeTroText = "?";
                } else {
                    Resource<List<StoryViewerEntity>> fenmeTroListForText = viewModel.fenmeTroList;
                    Integer size = 0;
                    if (fenmeTroListForText != null && fenmeTroListForText.data != null) {
                        size = fenmeTroListForText.data.size();
                    }
                    fenmeTroText = String.valueOf(size);
                }
            }
            fenmeTroCount = fenmeTroText;

            Resource<List<StoryRenravioUser>> notifyMeStoryRenravioListLoad = viewModel.notifyMeStoryRenravioList;
            notifyMeStoryRenravioListLoading = notifyMeStoryRenravioListLoad != null && notifyMeStoryRenravioListLoad.isLoading()
                    ? View.VISIBLE : View.GONE;

            Resource<List<PritaVikEntity>> blockedMeLoad = viewModel.blockedMeFollowersList;
            blockedMeFollowersListLoading = blockedMeLoad != null && blockedMeLoad.isLoading()
                    ? View.VISIBLE : View.GONE;

            Resource<List<StoryViewerEntity>> fenmeTroLoad = viewModel.fenmeTroList;
            fenmeTroListLoading = fenmeTroLoad != null && fenmeTroLoad.isLoading()
                    ? View.VISIBLE : View.GONE;

            Resource<List<ProfileViewer>> profileViewersLoad = viewModel.profileViewersList;
            // The profile viewers badge follows the badge rule, using newProfileViewersCount.
            if (profileViewersLoad != null && !profileViewersLoad.isLoading()) {
                Integer newProfileViewers = viewModel.newProfileViewersCount;
                newProfileViewersCountExists = newProfileViewers != null && newProfileViewers > 0 ? View.VISIBLE : View.GONE;
            } else {
                newProfileViewersCountExists = View.GONE;
            }

            Resource<List<FollowingUser>> notFollowingMeBackListForCount = viewModel.notFollowingMeBackList;
            int notFollowingMeBackCountValue = 0;
            if (notFollowingMeBackListForCount != null && notFollowingMeBackListForCount.data != null) {
                notFollowingMeBackCountValue = notFollowingMeBackListForCount.data.size();
            }
            notFollowingMeCount = String.valueOf(notFollowingMeBackCountValue);

            notificationsNewGainedCount = getRoot().getContext().getString(
                    R.string.new_count,
                    viewModel.newGainedCount != null ? viewModel.newGainedCount : "");

            Resource<List<PritaVikEntity>> gainedFollowersLoad = viewModel.gainedFollowersList;
            if (gainedFollowersLoad != null && !gainedFollowersLoad.isLoading()) {
                Integer newGained = viewModel.newGainedCount;
                newGainedCountExists = newGained != null && newGained > 0 ? View.VISIBLE : View.GONE;
            } else {
                newGainedCountExists = View.GONE;
            }

            notificationsNewLostCount = getRoot().getContext().getString(
                    R.string.new_count,
                    viewModel.newLostCount != null ? viewModel.newLostCount : "");

            Resource<List<PritaVikEntity>> lostFollowersLoad = viewModel.lostFollowersList;
            if (lostFollowersLoad != null && !lostFollowersLoad.isLoading()) {
                Integer newLost = viewModel.newLostCount;
                newLostCountExists = newLost != null && newLost > 0 ? View.VISIBLE : View.GONE;
            } else {
                newLostCountExists = View.GONE;
            }
        }

        // Runs whenever a dirty bit is set, even with a null model, so the defaults above reach
        // the views in that case.
        if ((dirtyFlags & 3) != 0) {
            this.progressBarOne.setVisibility(blockedMeFollowersListLoading);
            this.progressBarTwo.setVisibility(lostFollowersListLoading);
            this.progressBarThree.setVisibility(notFollowingBackListLoading);
            this.progressBarFour.setVisibility(notFollowingMeBackListLoading);
            this.progressBarFive.setVisibility(profileViewersListLoading);
            this.progressBarSix.setVisibility(gainedFollowersListLoading);
            this.progressBarSeven.setVisibility(followingEachOtherListLoading);
            this.progressBarEight.setVisibility(fenmeTroListLoading);
            this.progressBarNine.setVisibility(notifyMeStoryRenravioListLoading);

            // Count labels: labelOne shows blocked-me (or "?"), labelTwo gained, labelThree
            // following each other and labelFour lost. labelTen to labelFourteen further down take
            // the not-following-back, not-following-me-back, notifyMeStoryRenravio, profile
            // viewers and fenmeTro texts.
            TextViewSetter.setTextIfChanged(this.labelOne, blockedMeFollowersText);
            TextViewSetter.setTextIfChanged(this.labelTwo, gainedFollowersListSize);
            TextViewSetter.setTextIfChanged(this.labelThree, followingEachOtherCount);
            TextViewSetter.setTextIfChanged(this.labelFour, lostFollowersListSize);
            TextViewSetter.setTextIfChanged(this.labelFive, notificationsNewBlockedMeCount);
            // labelFive to labelNine each pair a formatted new_count text with a visibility from
            // the badge rule. They cover the blocked-me, gained, lost, profile viewers and
            // fenmeTro counts, in that order.
            this.labelFive.setVisibility(newBlockedMeCountExists);

            TextViewSetter.setTextIfChanged(this.labelSix, notificationsNewGainedCount);
            this.labelSix.setVisibility(newGainedCountExists);

            TextViewSetter.setTextIfChanged(this.labelSeven, notificationsNewLostCount);
            this.labelSeven.setVisibility(newLostCountExists);

            TextViewSetter.setTextIfChanged(this.labelEight, newProfileViewersCount);
            this.labelEight.setVisibility(newProfileViewersCountExists);

            TextViewSetter.setTextIfChanged(this.labelNine, newFenmeTroCount);
            this.labelNine.setVisibility(newFenmeTroCountExists);

            TextViewSetter.setTextIfChanged(this.labelTen, notFollowingBackCount);
            TextViewSetter.setTextIfChanged(this.labelEleven, notFollowingMeCount);
            TextViewSetter.setTextIfChanged(this.labelTwelve, notifyMeStoryRenravioListSize);
            TextViewSetter.setTextIfChanged(this.labelThirteen, profileViewersTextValue);
            TextViewSetter.setTextIfChanged(this.labelFourteen, fenmeTroCount);
        }
    }

    /**
     * True while any dirty bit is set, that is, from construction or a setViewModel call until
     * executeBindings clears the bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Assigns 2 rather than OR-ing it in, so a pending bit 1 is replaced. Both bits lead to the
     * same full recompute, so the views end up the same either way.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    /**
     * Accepts only variable id 1 and routes it to setViewModel. Any other id returns false and
     * changes nothing. A value that is not an AnalyzeFragmentViewState throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((AnalyzeFragmentViewState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the model reference before the lock is taken, then sets bit 1, notifies observers of
     * property 1 and requests a rebind. A null model is accepted, and the next pass then writes
     * the defaults.
     */
    @Override
    public void setViewModel(AnalyzeFragmentViewState viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    /**
     * Returns false for every field, so no field change marks this binding dirty. Rebinding
     * follows only setViewModel or invalidateAll.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
