package fenmetro;

import androidx.lifecycle.q_2;

import app.resource.Resource;

import app.readtime.LastReadTime;

import app.common.ImageBindingAdapters;

/**
 * Kind 0 expects a Resource and any other kind expects a Boolean. Each replaces one field of the
 * current view state.
 */
public final class ReadStateObserver implements jh.e_2 {
    public final int kind;
    public final FenmeTroViewModel owner;

    @Override
    public final void d(Object obj) {
        switch (this.kind) {
            case 0:
                FenmeTroViewModel fenmeTroViewModel = this.owner;
                Resource resource = (Resource) obj;
                w.e_2.e(fenmeTroViewModel, "this$0");
                q_2<FenmeTroViewState> mutableLiveData = fenmeTroViewModel.viewState;
                Object value = mutableLiveData.d();
                w.e_2.c(value);
                FenmeTroViewState fenmeTroViewState = (FenmeTroViewState) value;
                w.e_2.d(resource, "it");
                // In the copy$default mask, bit 2 keeps the current boolean, so only the resource
                // field is replaced.
                mutableLiveData.j(FenmeTroViewState.copy$default(fenmeTroViewState, resource, false, 2));
                break;
            default:
                FenmeTroViewModel fenmeTroViewModel2 = this.owner;
                Boolean bool = (Boolean) obj;
                w.e_2.e(fenmeTroViewModel2, "this$0");
                q_2<FenmeTroViewState> mutableLiveData2 = fenmeTroViewModel2.viewState;
                Object value2 = mutableLiveData2.d();
                w.e_2.c(value2);
                FenmeTroViewState fenmeTroViewState2 = (FenmeTroViewState) value2;
                w.e_2.d(bool, "it");
                // Mask 1 keeps the current resource and replaces only the boolean.
                mutableLiveData2.j(FenmeTroViewState.copy$default(fenmeTroViewState2, null, bool.booleanValue(), 1));
                // The read time is stored only on true. A false emission leaves the stored value
                // untouched.
                if (bool.booleanValue()) {
                    fenmeTroViewModel2.lastReadTimePreferences.store.put("LAST_READ_TIME_STORY_STALKERS", new LastReadTime(ImageBindingAdapters.currentTime()));
                }
                break;
        }
    }

    public ReadStateObserver(FenmeTroViewModel fenmeTroViewModel, int kind) {
        this.kind = kind;
        this.owner = fenmeTroViewModel;
    }
}
