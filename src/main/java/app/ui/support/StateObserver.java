/*
 * Receives one kind of value per index and folds it into an insights view model's state. It reads
 * the current state, copies it with one slot replaced, and hands the copy to viewState.j. Indices
 * 1 to 5 each own one resource slot, while index 0 and every other index set the trailing Boolean
 * slot.
 */
package app.ui.support;

import androidx.lifecycle.q_2;

import app.resource.Resource;

public final class StateObserver implements jh.e_2 {
    /**
     * Selects which state slot d fills. The value passed to d must match: a Boolean for 0 and the
     * default branch, a Resource for 1 to 5, or the cast throws.
     */
    public final int index;
    public final InsightsViewModel viewModel;

    public StateObserver(InsightsViewModel insightsViewModel, int i) {
        this.index = i;
        this.viewModel = insightsViewModel;
    }

    @Override
    public final void d(Object obj) {
        switch (this.index) {
            case 0: {
                InsightsViewModel insightsViewModel = this.viewModel;
                Boolean value = (Boolean) obj;
                q_2<InsightsFragmentViewState> viewState = insightsViewModel.viewState;
                // Reading the current state first means every slot except the replaced one keeps
                // its latest value.
                InsightsFragmentViewState currentState = insightsViewModel.getCurrentState();
                // In the mask, a set bit keeps the current state's field and a clear bit takes the
                // argument. 31 is binary 011111, so only the sixth slot, the Boolean, is replaced.
                viewState.j(InsightsFragmentViewState.copy$default(currentState, null, null, null, null, null, value, 31));
                return;
            }
            case 1: {
                InsightsViewModel insightsViewModel = this.viewModel;
                Resource resource = (Resource) obj;
                q_2<InsightsFragmentViewState> viewState = insightsViewModel.viewState;
                InsightsFragmentViewState currentState = insightsViewModel.getCurrentState();
                // 62 is binary 111110, so only the first slot takes the resource. The false passed
                // for the sixth slot is ignored because that slot's bit is set.
                viewState.j(InsightsFragmentViewState.copy$default(currentState, resource, null, null, null, null, false, 62));
                return;
            }
            case 2: {
                InsightsViewModel insightsViewModel = this.viewModel;
                Resource resource = (Resource) obj;
                q_2<InsightsFragmentViewState> viewState = insightsViewModel.viewState;
                InsightsFragmentViewState currentState = insightsViewModel.getCurrentState();
                // 61 is binary 111101, so only the second slot changes.
                viewState.j(InsightsFragmentViewState.copy$default(currentState, null, resource, null, null, null, false, 61));
                return;
            }
            case 3: {
                InsightsViewModel insightsViewModel = this.viewModel;
                Resource resource = (Resource) obj;
                q_2<InsightsFragmentViewState> viewState = insightsViewModel.viewState;
                InsightsFragmentViewState currentState = insightsViewModel.getCurrentState();
                // 59 is binary 111011, so only the third slot changes.
                viewState.j(InsightsFragmentViewState.copy$default(currentState, null, null, resource, null, null, false, 59));
                return;
            }
            case 4: {
                InsightsViewModel insightsViewModel = this.viewModel;
                Resource resource = (Resource) obj;
                q_2<InsightsFragmentViewState> viewState = insightsViewModel.viewState;
                InsightsFragmentViewState currentState = insightsViewModel.getCurrentState();
                // 55 is binary 110111, so only the fourth slot changes.
                viewState.j(InsightsFragmentViewState.copy$default(currentState, null, null, null, resource, null, false, 55));
                return;
            }
            case 5: {
                InsightsViewModel insightsViewModel = this.viewModel;
                Resource resource = (Resource) obj;
                q_2<InsightsFragmentViewState> viewState = insightsViewModel.viewState;
                InsightsFragmentViewState currentState = insightsViewModel.getCurrentState();
                // 47 is binary 101111, so only the fifth slot changes.
                viewState.j(InsightsFragmentViewState.copy$default(currentState, null, null, null, null, resource, false, 47));
                return;
            }
            default: {
                InsightsViewModel insightsViewModel = this.viewModel;
                Boolean value = (Boolean) obj;
                q_2<InsightsFragmentViewState> viewState = insightsViewModel.viewState;
                InsightsFragmentViewState currentState = insightsViewModel.getCurrentState();
                // Does exactly what index 0 does.
                viewState.j(InsightsFragmentViewState.copy$default(currentState, null, null, null, null, null, value, 31));
                return;
            }
        }
    }
}
