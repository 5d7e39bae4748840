/*
 * Two RxJava functions picked by kind: kind 0 maps a remote SelfUserInfo through the repository's
 * mapper, and any other kind turns a SelfInfo into a Completable that inserts it into the local
 * DAO.
 */
package app.selfinfo;

import app.selfinfo2.SelfInfo;

import com.talmetec.inreports.data.remote.selfinfo.model.SelfUserInfo;

import io.reactivex.Completable;
import io.reactivex.functions.Function;

public final class StoryMapper implements Function {
    public final int kind;
    public final SelfInfoRepository viewModel;

    public StoryMapper(SelfInfoRepository arg1, int arg2) {
        super();
        this.kind = arg2;
        this.viewModel = arg1;
    }

    @Override
    public final Object apply(Object arg5) {
        switch(this.kind) {
            case 0: {
                return this.viewModel.getSelfInfoMapper().map(((SelfUserInfo)arg5));
            }
            default: {
                // Deferring the insert lets flatMapCompletable in StoryFetcher finish the save
                // before the local re-read.
                SelfInfo info = (SelfInfo) arg5;
                app.selfinfo2.SelfInfoRepository store = this.viewModel.selfInfoLocalDataSource;
                // Saves the self info when the returned completable is subscribed.
                return Completable.fromAction(() -> store.selfInfoDao.insert(info));
            }
        }
    }
}
