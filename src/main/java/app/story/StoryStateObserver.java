/*
 * Wraps each incoming Resource in a new StoryItemFragmentViewState and sets it on the view model's
 * viewState LiveData; all three kinds run identical code.
 */
package app.story;

import androidx.lifecycle.MutableLiveData;

import app.resource.Resource;

import functions.Consumer;

/**
 * Replaces the resource of the current story view state, if there is one.
 */
public final class StoryStateObserver implements Consumer {
    public final int kind;
    public final StoryItemFragmentViewModel viewModel;

    @Override
    public final void accept(Object arg28)
    {
        int kind = this.kind;
        StoryItemFragmentViewState update = null;
        switch (kind)
        {
            case 0:
            {
                StoryItemFragmentViewModel viewModel = this.viewModel;
                Resource resource = (Resource) arg28;
                MutableLiveData<StoryItemFragmentViewState> lVar = viewModel.viewState;
                // A state is only replaced, never created: with a null current value the update
                // stays null, so null is set again.
                if (lVar.getValue() != null)
                {
                    update = new StoryItemFragmentViewState(resource);
                }
                // setValue must run on the main thread, where LiveData dispatches at once to
                // active observers such as StoryObserver kind 0.
                lVar.setValue(update);
                return;
            }
            case 1:
            {
                StoryItemFragmentViewModel viewModel = this.viewModel;
                Resource resource = (Resource) arg28;
                MutableLiveData<StoryItemFragmentViewState> lVar = viewModel.viewState;
                if (lVar.getValue() != null)
                {
                    update = new StoryItemFragmentViewState(resource);
                }
                lVar.setValue(update);
                return;
            }
            default:
            {
                StoryItemFragmentViewModel viewModel = this.viewModel;
                Resource resource = (Resource) arg28;
                MutableLiveData<StoryItemFragmentViewState> lVar = viewModel.viewState;
                if (lVar.getValue() != null)
                {
                    update = new StoryItemFragmentViewState(resource);
                }
                lVar.setValue(update);
                return;
            }
        }
    }

    /**
     * kind only selects a switch branch, and every branch behaves the same.
     */
    public StoryStateObserver(StoryItemFragmentViewModel arg1, int arg2)
    {
        super();
        this.kind = arg2;
        this.viewModel = arg1;
    }
}
