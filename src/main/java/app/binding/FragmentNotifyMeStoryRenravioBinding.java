/*
 * Exposes the watch list screen's three action buttons and its RecyclerView as final fields and
 * keeps the NotifyStoryRenravioFragmentViewState in mViewState. setViewState is implemented by
 * FragmentNotifyMeStoryRenravioBindingImpl. getViewState returns the last stored state, or null.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.notify.storystalked.NotifyStoryRenravioFragmentViewState;

/**
 * Base binding of fragment_notify_me_story_renravio: the watch list with its three actions.
 */
public abstract class FragmentNotifyMeStoryRenravioBinding extends ViewDataBinding {

    public final AppCompatButton addTordaRenB;
    public final AppCompatButton followStoryUserB;
    public final AppCompatButton recommendedTordaRenB;
    public final RecyclerView recyclerview;

    protected NotifyStoryRenravioFragmentViewState mViewState;

    /**
     * All three buttons share one type. A subclass that passed them out of this order would still
     * compile, but each field would then hold the wrong button.
     */
    protected FragmentNotifyMeStoryRenravioBinding(Object bindingComponent, View root, int localFieldCount,
            AppCompatButton addTordaRenB, AppCompatButton followStoryUserB,
            AppCompatButton recommendedTordaRenB, RecyclerView recyclerview) {
        super(bindingComponent, root, localFieldCount);
        this.addTordaRenB = addTordaRenB;
        this.followStoryUserB = followStoryUserB;
        this.recommendedTordaRenB = recommendedTordaRenB;
        this.recyclerview = recyclerview;
    }

    public abstract void setViewState(NotifyStoryRenravioFragmentViewState viewState);

    public NotifyStoryRenravioFragmentViewState getViewState() {
        return mViewState;
    }
}
