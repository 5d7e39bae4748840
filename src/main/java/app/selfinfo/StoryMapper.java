package app.selfinfo;

import app.selfinfo2.SelfInfo;
import app.selfinfo2.SelfInfoStore;
import app.billing.TaskAction;

import com.talmetec.inreports.data.remote.selfinfo.model.SelfUserInfo;

import completables.EmitterOnSubscribe;

import functions.Transformer;

public final class StoryMapper implements Transformer {
    public final int kind;
    public final SelfInfoRepository viewModel;

    public StoryMapper(SelfInfoRepository arg1, int arg2) {
        super();
        this.kind = arg2;
        this.viewModel = arg1;
    }

    @Override
    public final Object transform(Object arg5) {
        // Kind 0 maps the response with the repository mapper. Any other kind returns a
        // completable that saves.
        switch(this.kind) {
            case 0: {
                return this.viewModel.mapper.map(((SelfUserInfo)arg5));
            }
            default: {
                SelfInfo info = (SelfInfo) arg5;
                SelfInfoStore store = this.viewModel.selfInfoStore;
                // Saves the self info when the returned completable is subscribed.
                TaskAction action = new TaskAction(store, info);
                // Nothing is saved until the returned completable is subscribed.
                return new EmitterOnSubscribe(action);
            }
        }
    }
}
