/*
 * Binds a card with a progress bar and a text view to an InfoCardState, writes the state's message
 * into the title view and tints the progress bar white. It follows the same dirty-flag cycle as
 * the other bindings. setTextModel marks bit 0 and invalidateAll marks bit 1. executeBindings
 * takes a snapshot of the flags and clears them before it updates the views.
 */
package app.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.text.TextViewSetter;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.util.AppUtils;
import app.ui.infocard.InfoCardState;

import com.talmetec.inreports.R;

public class LoadingCardBinding extends TitleTextBinding {

    public final ProgressBar progressBar;

    // Bit 0: the text model changed; bit 1: a full rebind was requested.
    public long dirtyFlags;

    public LoadingCardBinding(DataBindingComponent dataBindingComponent, View root) {
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(
                dataBindingComponent, root, 3, null, null));
    }

    private LoadingCardBinding(DataBindingComponent dataBindingComponent, View root, Object[] objs) {
        super(dataBindingComponent, root, 0, (AppCompatTextView) objs[2]);
        dirtyFlags = -1;

        CardView cardView = (CardView) objs[0];
        cardView.setTag(null);

        progressBar = (ProgressBar) objs[1];
        progressBar.setTag(null);

        // titleView comes from TitleTextBinding, which built it from slot 2; clearing its tag
        // completes the view lookup.
        titleView.setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {

        long dirty_flags;

        synchronized (this) {
            dirty_flags = this.dirtyFlags;
            dirtyFlags = 0L;
        }

        InfoCardState infoCardVs = textModel;
        String messageText = null;

        // With a null model the message stays null, and it is still passed to setTextIfChanged on
        // any pass that has a bit set.
        if ((dirty_flags & 3L) != 0L && infoCardVs != null)
            messageText = infoCardVs.getMessage();

        // The colour does not depend on the model, so it is applied again only on a full rebind
        // and not when setTextModel alone has set bit 0.
        if ((dirty_flags & 2L) != 0L) {
            int progressColor = ViewDataBinding.getColorFromResource(progressBar, R.color.color_white);
            AppUtils.setProgressColor(progressBar, progressColor);
        }

        if ((dirty_flags & 3L) != 0L)
            TextViewSetter.setTextIfChanged(titleView, messageText);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int id, Object variable) {
        if (17 == id) {
            setTextModel((InfoCardState) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setTextModel(InfoCardState value) {
        this.textModel = value;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(17);
        requestRebind();
    }

    /**
     * Returning false means no field change ever triggers a rebind; only the setter and
     * invalidateAll do.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
