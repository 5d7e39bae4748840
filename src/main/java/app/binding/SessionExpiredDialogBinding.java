/*
 * Binds a SessionExpiredDialogViewState into the session-expired dialog's two text views. The
 * private constructor receives five mapped views, two of them found through viewsWithIds, and
 * passes four to HeaderBinding. When the model is set, executeBindings builds a subtitle from the
 * first word of the user's name and a fixed title from string resources. It writes both with
 * setTextIfChanged, and a null model passes null for both.
 */
package app.binding;

import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.text.TextViewSetter;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.talmetec.inreports.R;

import sessionexpired.SessionExpiredDialogViewState;

public class SessionExpiredDialogBinding extends HeaderBinding {

    /**
     * Gives the two id-only views slots 3 and 4; slots 0 to 2 come from binding tags.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    /**
     * Bit 0x1 marks a new header model and bit 0x2 a full invalidation. The value -1 sets every
     * bit so the first pass writes the texts.
     */
    public long dirtyFlags = -1L;

    static {
        viewsWithIds.put(R.id.layoutLogin, 3);
        viewsWithIds.put(R.id.imageViewInstagramIcon, 4);
    }

    public SessionExpiredDialogBinding(DataBindingComponent bindingComponent, View root) {
        // The five slots are: 0 the root LinearLayout, 1 and 2 the text views, 3 the login layout
        // and 4 the icon image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewsWithIds));
    }

    private SessionExpiredDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
              (AppCompatImageView) bindings[4],
              (RelativeLayout) bindings[3],
              (AppCompatTextView) bindings[2],
              (AppCompatTextView) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Called last, after the tags are cleared and the root is registered, so the first bind
        // sees a fully built binding.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are copied and zeroed under the lock, so a setHeaderModel call made during
        // this pass is kept for the next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SessionExpiredDialogViewState headerModel = this.headerModel;
        // Pre-set to null because the else branch only resets the title.
        String headerModelSubtitleText = null;
        long changed = dirtyFlags & 0x3L;
        String headerModelTitleText;
        if (changed != 0L && headerModel != null) {
            // Both strings are resolved from the root view's context.
            Context context = getRoot().getContext();
            // Kotlin's Intrinsics throws if the context is null. The same checks guard each
            // getString result below.
            Intrinsics.checkNotNullParameter(context, "context");
            // first word of the user name, falling back to the whole name
            String firstName = (String) CollectionsKt.firstOrNull(StringsKt.split(headerModel.userName, new String[]{" "}, false, 0));
            // The chosen word fills the placeholder in session_expired_dialog_subtitle.
            headerModelSubtitleText = context.getString(R.string.session_expired_dialog_subtitle, firstName == null ? headerModel.userName : firstName);
            Intrinsics.checkNotNullExpressionValue(headerModelSubtitleText, "context.getString(R.stri\u2026e, firstName ?: userName)");
            Context context1 = getRoot().getContext();
            Intrinsics.checkNotNullParameter(context1, "context");
            headerModelTitleText = context1.getString(R.string.session_expired_dialog_title);
            Intrinsics.checkNotNullExpressionValue(headerModelTitleText, "context.getString(R.stri\u2026ion_expired_dialog_title)");
        } else {
            headerModelTitleText = null;
        }
        // Both views are written only when bit 0x1 or 0x2 was set.
        if (changed != 0L) {
            TextViewSetter.setTextIfChanged(this.titleText, headerModelSubtitleText);
            TextViewSetter.setTextIfChanged(this.subtitleText, headerModelTitleText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a bind is still owed.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites a pending 0x1 with 0x2. Both bits fall in the 0x3 mask, so the texts are
            // still recomputed.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 17 is bound; other ids return false. A value of the wrong type for id
        // 17 throws ClassCastException.
        if (17 == variableId) {
            setHeaderModel((SessionExpiredDialogViewState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHeaderModel(SessionExpiredDialogViewState HeaderModel) {
        this.headerModel = HeaderModel;
        synchronized(this) {
            // The bit is set before requestRebind, so the scheduled pass sees the new model.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is nothing to react to.
        return false;
    }
}
