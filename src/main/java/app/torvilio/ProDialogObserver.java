/*
 * Implements one Observer that plays one of two roles, fixed by the kind value given at
 * construction. Kind 0 takes a TorviLioDialogViewState, rebuilds the avatar adapter's items from
 * the state's user list and hands the same state to the layout binding. Any other kind takes a
 * Boolean, reports a "pro_dialog_result" analytics event with item "success", and dismisses the
 * owning dialog fragment. Both roles read fields of the owner fragment, so its adapter and binding
 * must be assigned before a kind 0 value is delivered.
 */
package app.torvilio;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;

import app.analytics.AnalyticsEvent;
import app.analytics.AnalyticsEventWrapper;
import app.analytics.ContentEventType;
import app.analytics.InReportsAnalytics;
import app.store.FollowingUser;
import galsavan.ProUserAvatarAdapter;
import galsavan.ProUserAvatarItemViewState;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import app.binding.SubscriptionLayoutBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ProDialogObserver implements Observer {
    /**
     * Selects the branch in onChanged: 0 renders view state, and every other value (1, 2 or -5
     * alike) runs the purchase-result branch.
     */
    public final int kind;
    public final TorviLioDialogFragment owner;

    public ProDialogObserver(TorviLioDialogFragment torviLioDialogFragment, int i) {
        this.kind = i;
        this.owner = torviLioDialogFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                TorviLioDialogFragment torviLioDialogFragment = this.owner;
                TorviLioDialogViewState torviLioDialogViewState = (TorviLioDialogViewState) obj;
                int i = TorviLioDialogFragment.INITIAL_POSITION;
                Intrinsics.checkNotNullParameter(torviLioDialogFragment, "this$0");
                // If the fragment's adapter is still unset, this throws
                // UninitializedPropertyAccessException before anything is changed.
                ProUserAvatarAdapter proUserAvatarAdapter = torviLioDialogFragment.userAvatarAdapter;
                if (proUserAvatarAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("userAvatarAdapter");
                    throw null;
                }
                // A null state throws NullPointerException here, leaving the adapter untouched.
                Objects.requireNonNull(torviLioDialogViewState);
                ArrayList arrayList = new ArrayList();
                // When the resource has no data yet, the list stays empty, so the adapter below is
                // cleared rather than keeping its previous avatars.
                List users = (List) torviLioDialogViewState.userAvatarResource.data;
                if (users != null) {
                    Iterator it = users.iterator();
                    while (it.hasNext()) {
                        arrayList.add(new ProUserAvatarItemViewState((FollowingUser) it.next()));
                    }
                }
                // Clearing and then adding replaces the whole list, and notifyDataSetChanged is
                // used because no per-item change is computed.
                proUserAvatarAdapter.itemViewStateList.clear();
                proUserAvatarAdapter.itemViewStateList.addAll(arrayList);
                proUserAvatarAdapter.notifyDataSetChanged();
                SubscriptionLayoutBinding subscriptionLayoutBinding = torviLioDialogFragment.binding;
                if (subscriptionLayoutBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The binding gets the whole state object, so layout expressions read the same
                // snapshot the adapter was filled from.
                subscriptionLayoutBinding.setViewModel(torviLioDialogViewState);
                ViewDataBinding viewDataBinding = torviLioDialogFragment.binding;
                if (viewDataBinding != null) {
                    // Forces the bound views to update now instead of on the next frame, keeping
                    // them in step with the adapter refresh just made.
                    viewDataBinding.executePendingBindings();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            default:
                TorviLioDialogFragment torviLioDialogFragment2 = this.owner;
                // The Boolean is never read, so any emitted value, true or false, reports success
                // and closes the dialog.
                Boolean bool = (Boolean) obj;
                int i2 = TorviLioDialogFragment.INITIAL_POSITION;
                Intrinsics.checkNotNullParameter(torviLioDialogFragment2, "this$0");
                InReportsAnalytics analyticsReporter2 = InReportsAnalytics.INSTANCE;
                AnalyticsEvent analyticsEvent = new AnalyticsEvent();
                analyticsEvent.params.put("event_name", "pro_dialog_result");
                analyticsEvent.params.put("item_id", "success");
                InReportsAnalytics.report(new AnalyticsEventWrapper(ContentEventType.SELECT_CONTENT, "", analyticsEvent, null));
                // Runs after the report, so the event is queued before the fragment is dismissed.
                torviLioDialogFragment2.dismiss();
                return;
        }
    }
}
