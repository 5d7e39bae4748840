/*
 * Binds the rate-us dialog: from a RateUsDialogViewState it fills two text views, one with a fixed
 * subtitle string and one with a title that greets the user by first name. The two buttons are
 * placed in the bindings array through the ids map, but no expressions are bound to them. Setting
 * the state marks bit 1 and requests a rebind, and invalidateAll marks bit 2. executeBindings
 * clears the bits under the lock and writes both texts whenever either bit was set, writing nulls
 * when no state is present.
 */
package app.binding;

import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.text.TextViewSetter;
import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talmetec.inreports.R;
import app.rateus2.RateUsDialogViewState;

public class RateUsDialogBinding extends ButtonsBaseBinding {
    public long dirtyFlags;

    /**
     * Static and shared by all instances; filled once by the static block below, before any
     * binding is built.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // Views without binding expressions, with their slots in the bindings array.
    static {
        sViewsWithIds.put(R.id.buttonLater, 3);
        sViewsWithIds.put(R.id.buttonRateUs, 4);
    }

    public RateUsDialogBinding(DataBindingComponent bindingComponent, View view) {
        // Five slots: 0 is the root LinearLayout, 1 and 2 are the text views, and 3 and 4 are the
        // buttons placed by the ids map.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, sViewsWithIds));
        dirtyFlags = -1L;
        invalidateAll();
    }

    private RateUsDialogBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The buttons come from slots 3 and 4 and the text views from slots 2 and 1, in the order
        // the base constructor takes them.
        super(bindingComponent, view, 0, (AppCompatButton) bindings[3], (AppCompatButton) bindings[4], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[1]);
        dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        titleText.setTag(null);
        subtitleText.setTag(null);
        view.setTag(R.id.dataBinding, this);
    }

    @Override
    public void executeBindings() {
        long flags;
        String subtitle;
        String title;
        synchronized (this) {
            flags = dirtyFlags;
            // Snapshot and clear happen under the lock, so a setter that races the bind sets its
            // bit again and schedules another pass.
            dirtyFlags = 0L;
        }
        RateUsDialogViewState rateUsDialogViewState = buttonsState;
        // Bit 0: view state changed, bit 1: everything invalidated.
        long changed = 3 & flags;
        if (changed != 0 && rateUsDialogViewState != null) {
            Context context = getRoot().getContext();
            subtitle = context.getString(R.string.rate_us_subtitle);
            Context context2 = getRoot().getContext();
            // Takes the first space-separated word of userName as the first name; for example, Ana
            // Maria gives Ana. The whole name is used if the split yields no element.
            String firstName = (String) CollectionsKt.firstOrNull(StringsKt.split(rateUsDialogViewState.userName, new String[]{" "}, false, 0));
            if (firstName == null) {
                firstName = rateUsDialogViewState.userName;
            }
            // The first name is formatted into the placeholder of the title resource.
            title = context2.getString(R.string.rate_us_title, firstName);
        } else {
            subtitle = null;
            title = null;
        }
        if (changed != 0) {
            TextViewSetter.setText(titleText, subtitle);
            TextViewSetter.setText(subtitleText, title);
        }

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
            // Bit 2 makes the next pass rewrite both texts even when no state is present.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 17 is bound here; any other id returns false.
        if (17 != variableId) {
            return false;
        }
        setButtonsState((RateUsDialogViewState) variable);
        return true;
    }

    @Override
    public void setButtonsState(RateUsDialogViewState rateUsDialogViewState) {
        buttonsState = rateUsDialogViewState;
        synchronized (this) {
            // The OR keeps a pending full-refresh bit when the state is set before the bind runs.
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(17);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, because the base was built with zero local fields.
        return false;
    }
}
