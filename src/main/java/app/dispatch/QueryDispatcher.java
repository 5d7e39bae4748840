package app.dispatch;

import app.profileviewer.ProfileViewerDao;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Emits the stored profile viewers once (TaskDispatcher kind 17 reads them before an insert).
 */
public final class QueryDispatcher implements ObservableOnSubscribe<Object> {

    public final ProfileViewerDao dao;

    public QueryDispatcher(ProfileViewerDao dao) {
        this.dao = dao;
    }

    @Override
    public void subscribe(ObservableEmitter<Object> emitter) {
        emitter.onNext(dao.getProfileViewers().blockingGet());
        emitter.onComplete();
    }
}
