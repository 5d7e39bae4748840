package app.ui.home;

import androidx.lifecycle.q_2;

import app.resource.Resource;

/**
 * Writes one incoming value into the view model's state; mode picks the field, and any mode above
 * 2 targets the third.
 */
public final class StateObserver implements jh.e_2 {
    public final int mode;
    public final MySecretDetailViewModel viewModel;

    @Override
    public final void d(Object obj) {
        switch (mode) {
            case 0:
                MySecretDetailViewModel viewModel = this.viewModel;
                Resource it = (Resource) obj;
                w.e_2.e(viewModel, "this$0");
                // Mask 253 clears only bit 1, so only the second argument changes.
                viewModel.viewStateLiveData.j(MySecretDetailViewState.copy$default(viewModel.getViewState(), null, it, null, null, null, false, false, false, 253));
                return;
            case 1:
                MySecretDetailViewModel viewModel2 = this.viewModel;
                Boolean it2 = (Boolean) obj;
                w.e_2.e(viewModel2, "this$0");
                q_2<MySecretDetailViewState> viewState = viewModel2.viewStateLiveData;
                MySecretDetailViewState viewState2 = viewModel2.getViewState();
                w.e_2.d(it2, "it");
                // Mask 127 clears only bit 7: only the eighth argument, this Boolean, applies.
                viewState.j(MySecretDetailViewState.copy$default(viewState2, null, null, null, null, null, false, false, it2.booleanValue(), 127));
                return;
            case 2:
                MySecretDetailViewModel viewModel3 = this.viewModel;
                Resource it3 = (Resource) obj;
                w.e_2.e(viewModel3, "this$0");
                // Mask 247 clears only bit 3: only the fourth argument replaces a field.
                viewModel3.viewStateLiveData.j(MySecretDetailViewState.copy$default(viewModel3.getViewState(), null, null, null, it3, null, false, false, false, 247));
                return;
            default:
                MySecretDetailViewModel viewModel4 = this.viewModel;
                Resource it4 = (Resource) obj;
                w.e_2.e(viewModel4, "this$0");
                // Mask 251 clears only bit 2: only the third argument replaces a field.
                viewModel4.viewStateLiveData.j(MySecretDetailViewState.copy$default(viewModel4.getViewState(), null, null, it4, null, null, false, false, false, 251));
                return;
        }
    }

    public StateObserver(MySecretDetailViewModel viewModel, int i2) {
        this.mode = i2;
        this.viewModel = viewModel;
    }
}
