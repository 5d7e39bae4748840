/*
 * Routes a click on a list row to the item-click callback of the view holder that owns the row.
 * Each constructor takes one of six holder types and tags the listener with a fixed kind number
 * (3, 5, 9, 19, 20 or 21). onClick switches on that number, casts the stored target back to the
 * matching holder type, reads the holder's callback and, when one is set, calls it with the view
 * state currently bound to the holder. If the holder has no callback, the click is ignored. Kind
 * and target are final, so one listener stays tied to one holder.
 */
package app.click;

import android.view.View;


import app.zalsanex.ZalsaNexAdapter;
import app.zalsanex.ZalsaNexItemViewState;
import app.storyviewer2.ActiveStoryViewerItemViewState;
import app.storyviewer2.ActiveTorvaBexAdapter;
import activestory.ActiveStoryListAdapter;
import activestory.ActiveStoryListItemViewState;
import bravoro.ArchivedStoryListAdapter;
import bravoro.ArchivedStoryListItemViewState;
import rennotec.RennoTecAdapter;
import rennotec.RennoTecItemViewState;
import storylist.StoryListAdapter;
import storylist.StoryListItemViewState;

import com.talmetec.inreports.data.remote.story.model.StoryItem;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;


/**
 * ActionClickListener as it stood in the first commit, for its kinds listed here:
 * Kinds of this merged lambda class that nothing in the tree constructs (their owners are not in
 * the tree, or hold the same lambdas inline); they stay out of the build (not-built.txt) until such
 * an owner exists.
 */
public final class ActionClickListenerUnconstructedParts {

    /**
     * A single listener class serves six unrelated holder types by tagging each instance with a
     * kind, so a new holder type needs a new constructor, a new kind value and a matching case in
     * onClick.
     */
    static final class ActionClickListener implements View.OnClickListener {
    /**
     * Set only by the constructors; any value outside the six case labels makes onClick return
     * without doing anything.
     */
    public final int kind;
    /**
     * Stored as Object, so the cast in onClick must agree with the kind; a mismatched pair would
     * throw ClassCastException on click.
     */
    public final Object target;

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        String filePath = "";
        StoryItem item = null;
        // There is no default branch: an unknown kind falls out of the switch silently.
        switch (kind) {
            case 3:
                ActiveTorvaBexAdapter.ViewHolder viewHolder = (ActiveTorvaBexAdapter.ViewHolder) this.target;
                int viewerViewType = ActiveTorvaBexAdapter.ViewHolder.VIEW_TYPE;
                Function1<ActiveStoryViewerItemViewState, Unit> function1 = viewHolder.onItemClick;
                // The callback is read at click time, not at construction, so a callback assigned
                // after the listener was attached still receives the click.
                if (function1 != null) {
                    ActiveStoryViewerItemViewState viewerState = viewHolder.binding.state;
                    // Kotlin's checkNotNull throws NullPointerException when the binding has no
                    // state yet, so a click before the state is bound fails instead of passing
                    // null to the callback.
                    Intrinsics.checkNotNull(viewerState);
                    function1.invoke(viewerState);
                    return;
                }
                return;
            case 5:
                // Same flow as case 3, but this holder exposes its callback as clickListener.
                RennoTecAdapter.DraleRaViewHolder draleRaViewHolder = (RennoTecAdapter.DraleRaViewHolder) this.target;
                int ghostViewType = RennoTecAdapter.DraleRaViewHolder.DEFAULT_VIEW_TYPE;
                Function1<RennoTecItemViewState, Unit> ghostClickListener = draleRaViewHolder.clickListener;
                if (ghostClickListener != null) {
                    RennoTecItemViewState ghostState = draleRaViewHolder.binding.state;
                    Intrinsics.checkNotNull(ghostState);
                    ghostClickListener.invoke(ghostState);
                    return;
                }
                return;
            case 9:
                // Same flow as case 3; the callback field here is onItemClick.
                ZalsaNexAdapter.ZalsaNexViewHolder zalsaNexViewHolder = (ZalsaNexAdapter.ZalsaNexViewHolder) this.target;
                int zalsaNexViewType = ZalsaNexAdapter.ZalsaNexViewHolder.viewType;
                Function1<ZalsaNexItemViewState, Unit> zalsaNexClick = zalsaNexViewHolder.onItemClick;
                if (zalsaNexClick != null) {
                    ZalsaNexItemViewState zalsaNexState = zalsaNexViewHolder.binding.state;
                    Intrinsics.checkNotNull(zalsaNexState);
                    zalsaNexClick.invoke(zalsaNexState);
                    return;
                }
                return;
            case 19:
                // Same flow as case 3; this holder names its callback onClickListener.
                ActiveStoryListAdapter.ActiveStoryViewHolder activeStoryViewHolder = (ActiveStoryListAdapter.ActiveStoryViewHolder) this.target;
                int activeStoryViewType = ActiveStoryListAdapter.ActiveStoryViewHolder.VIEW_TYPE;
                Function1<ActiveStoryListItemViewState, Unit> activeStoryClick = activeStoryViewHolder.onClickListener;
                if (activeStoryClick != null) {
                    ActiveStoryListItemViewState activeStoryState = activeStoryViewHolder.binding.state;
                    Intrinsics.checkNotNull(activeStoryState);
                    activeStoryClick.invoke(activeStoryState);
                    return;
                }
                return;
            case 20:
                // Same flow as case 3; the callback field is clickListener, as in case 5.
                ArchivedStoryListAdapter.ArchivedStoryViewHolder archivedStoryViewHolder = (ArchivedStoryListAdapter.ArchivedStoryViewHolder) this.target;
                int archivedViewType = ArchivedStoryListAdapter.ArchivedStoryViewHolder.DEFAULT_VIEW_TYPE;
                Function1<ArchivedStoryListItemViewState, Unit> archivedClickListener = archivedStoryViewHolder.clickListener;
                if (archivedClickListener != null) {
                    ArchivedStoryListItemViewState archivedState = archivedStoryViewHolder.binding.state;
                    Intrinsics.checkNotNull(archivedState);
                    archivedClickListener.invoke(archivedState);
                    return;
                }
                return;
            case 21:
                // Same flow as case 3; the callback field is onClick.
                StoryListAdapter.ViewHolder storyListHolder = (StoryListAdapter.ViewHolder) this.target;
                int storyListViewType = StoryListAdapter.ViewHolder.viewType;
                Function1<StoryListItemViewState, Unit> storyListClick = storyListHolder.onClick;
                if (storyListClick != null) {
                    StoryListItemViewState storyListState = storyListHolder.binding.state;
                    Intrinsics.checkNotNull(storyListState);
                    storyListClick.invoke(storyListState);
                    return;
                }
                return;
        }
    }


    /**
     * The kind set here must equal the case label that casts to this holder type. The numbers are
     * not contiguous, so they cannot be derived from one another.
     */
    public ActionClickListener(ZalsaNexAdapter.ZalsaNexViewHolder $receiver) {
        this.kind = 9;
        this.target = $receiver;
    }


    /**
     * Pairs with case 3.
     */
    public ActionClickListener(ActiveTorvaBexAdapter.ViewHolder $receiver) {
        this.kind = 3;
        this.target = $receiver;
    }


    /**
     * Pairs with case 19.
     */
    public ActionClickListener(ActiveStoryListAdapter.ActiveStoryViewHolder $receiver) {
        this.kind = 19;
        this.target = $receiver;
    }

    /**
     * Pairs with case 5.
     */
    public ActionClickListener(RennoTecAdapter.DraleRaViewHolder $receiver) {
        this.kind = 5;
        this.target = $receiver;
    }

    /**
     * Pairs with case 20.
     */
    public ActionClickListener(ArchivedStoryListAdapter.ArchivedStoryViewHolder $receiver) {
        this.kind = 20;
        this.target = $receiver;
    }

    /**
     * Pairs with case 21.
     */
    public ActionClickListener(StoryListAdapter.ViewHolder $receiver) {
        this.kind = 21;
        this.target = $receiver;
    }
}
}
