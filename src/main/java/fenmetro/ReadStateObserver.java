/*
 * Receives RxJava emissions and writes them into a view model's view-state LiveData, handling each
 * update by a kind code fixed at construction. Kind 0 takes a Resource and replaces the state's
 * resource while keeping the pro flag. Every other kind takes a Boolean, replaces the pro flag
 * while keeping the resource, and records the current time as the last read time when the flag is
 * true. The view state must already hold a value before any emission arrives.
 */
package fenmetro;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

import app.resource.Resource;

import app.readtime.LastReadTime;

import app.common.ImageBindingAdapters;

public final class ReadStateObserver implements Consumer {
    public final int kind;
    public final FenmeTroViewModel owner;

    @Override
    public final void accept(Object obj) {
        // Both branches rebuild the state with copy instead of mutating it, so observers see a new
        // object on each change.
        switch (this.kind) {
            case 0:
                FenmeTroViewModel fenmeTroViewModel = this.owner;
                Resource resource = (Resource) obj;
                Intrinsics.checkNotNullParameter(fenmeTroViewModel, "this$0");
                MutableLiveData<FenmeTroViewState> mutableLiveData = fenmeTroViewModel.viewState;
                Object value = mutableLiveData.getValue();
                // Throws if the LiveData has no value yet, so the view model must seed the initial
                // state before subscribing.
                Intrinsics.checkNotNull(value);
                FenmeTroViewState fenmeTroViewState = (FenmeTroViewState) value;
                Intrinsics.checkNotNullExpressionValue(resource, "it");
                // LiveData.setValue must run on the main thread, so the source feeding this
                // consumer has to deliver there.
                mutableLiveData.setValue(fenmeTroViewState.copy(resource, fenmeTroViewState.isUserPro));
                break;
            default:
                FenmeTroViewModel fenmeTroViewModel2 = this.owner;
                Boolean bool = (Boolean) obj;
                Intrinsics.checkNotNullParameter(fenmeTroViewModel2, "this$0");
                MutableLiveData<FenmeTroViewState> mutableLiveData2 = fenmeTroViewModel2.viewState;
                Object value2 = mutableLiveData2.getValue();
                Intrinsics.checkNotNull(value2);
                FenmeTroViewState fenmeTroViewState2 = (FenmeTroViewState) value2;
                Intrinsics.checkNotNullExpressionValue(bool, "it");
                mutableLiveData2.setValue(fenmeTroViewState2.copy(fenmeTroViewState2.fenmeTroResource, bool.booleanValue()));
                // A false flag only updates the state. A true flag also stores the current time
                // under this key, so repeated true emissions overwrite the stored time each time.
                if (bool.booleanValue()) {
                    fenmeTroViewModel2.getLastReadTimePreferencesController().store.put("LAST_READ_TIME_STORY_STALKERS", new LastReadTime(ImageBindingAdapters.currentTime()));
                }
                break;
        }
    }

    public ReadStateObserver(FenmeTroViewModel fenmeTroViewModel, int kind) {
        this.kind = kind;
        this.owner = fenmeTroViewModel;
    }
}
