/*
 * Pushes values into TopTorvaBexViewModel's state live data, choosing what to do by classId. Id 0
 * takes a Resource and any other id takes a Boolean pro flag. Each branch reads the current view
 * state, which must already be set, and writes back a copy with only one field changed. One class
 * serves both subscriptions, told apart by the id given to the constructor.
 */
package app.ui.listeners;

import androidx.lifecycle.q_2;

import app.resource.Resource;

import w.e_2;

public final class ValueConsumer implements jh.e_2 {
    public final int $r8$classId;
    public final TopTorvaBexViewModel owner;

    @Override
    public final void d(Object obj) {
        switch ($r8$classId) {
            case 0: {
                TopTorvaBexViewModel tmp = this.owner;
                Resource resource = (Resource) obj;
                e_2.e(tmp, "this$0");
                q_2<TopTorvaBexFragmentViewState> liveData = tmp.state;
                TopTorvaBexFragmentViewState viewState = liveData.d();
                e_2.c(viewState);
                e_2.d(resource, "it");
                // Mask 2 tells copy$default to keep the second field from viewState, so only the
                // resource is replaced.
                liveData.j(TopTorvaBexFragmentViewState.copy$default(viewState, resource, false, 2));
                return;
            }
            default: {
                TopTorvaBexViewModel tmp = this.owner;
                Boolean isPro = (Boolean)obj;
                e_2.e(tmp, "this$0");
                q_2<TopTorvaBexFragmentViewState> liveData = tmp.state;
                TopTorvaBexFragmentViewState viewState = liveData.d();
                e_2.c(viewState);
                e_2.d(isPro, "it");
                // Mask 1 keeps the first field from viewState, so the null passed here is ignored
                // and only the pro flag changes.
                liveData.j(TopTorvaBexFragmentViewState.copy$default(viewState, null, isPro, 1));
                return;
            }
        }
    }

    public ValueConsumer(TopTorvaBexViewModel topTorvaBexViewModel, int i) {
        this.$r8$classId = i;
        this.owner = topTorvaBexViewModel;
    }
}
