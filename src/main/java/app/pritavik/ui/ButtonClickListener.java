/*
 * Forwards a click on a row of the detail list to one of the two callbacks held by the view
 * holder. The callback receives the item view state currently bound to that holder. Since the
 * holder is read at click time, the listener always passes whatever item is bound to the holder
 * when the click happens.
 */
package app.pritavik.ui;

import android.view.View;

import functions.Function1;
import core.util.UnitObject;

import java.util.Objects;

public final class ButtonClickListener implements View.OnClickListener {
    // 0 forwards to the item click listener, any other value to the action click listener.
    public final int kind;
    public final PritaVikDetailAdapter.PritaVikViewHolder holder;

    @Override
    public final void onClick(final View view) {
        // Any nonzero kind, including negative values, goes to the action callback.
        if (kind != 0) {
            final PritaVikDetailAdapter.PritaVikViewHolder pritaVikViewHolder2 = holder;
            final Function1<PritaVikDetailItemViewState, UnitObject> actionClickListener = pritaVikViewHolder2.actionClickListener;
            // A holder without this callback ignores the click. The null check runs before the
            // item is read, so an unbound row without a listener does not throw.
            if (actionClickListener != null) {
                final PritaVikDetailItemViewState pritaVikDetailItemViewState = pritaVikViewHolder2.binding.item;
                // A listener set on a holder whose binding has no item throws NullPointerException
                // here instead of invoking the callback with null.
                Objects.requireNonNull(pritaVikDetailItemViewState);
                actionClickListener.invoke(pritaVikDetailItemViewState);
            }
        } else {
            final PritaVikDetailAdapter.PritaVikViewHolder pritaVikViewHolder = holder;
            final Function1<PritaVikDetailItemViewState, UnitObject> itemClickListener = pritaVikViewHolder.itemClickListener;
            if (itemClickListener != null) {
                final PritaVikDetailItemViewState item = pritaVikViewHolder.binding.item;
                // Same rule as the action path: when the item click listener is set, the bound
                // item must be non-null.
                Objects.requireNonNull(item);
                itemClickListener.invoke(item);
            }
        }
    }

    public ButtonClickListener(final PritaVikDetailAdapter.PritaVikViewHolder holder, final int kind) {
        this.kind = kind;
        this.holder = holder;
    }
}
