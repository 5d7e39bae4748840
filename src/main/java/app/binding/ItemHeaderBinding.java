/*
 * Binds a HeaderModel to a header row made of two containers and four text views. The constructor
 * maps 7 view slots from the root, passes slots 5 and 3 to the TabsBinding super constructor and
 * calls invalidateAll. setVariable with id 17 stores the model and sets dirty bit 1.
 * executeBindings then writes fixed colours, texts and visibilities whenever a bit is set and the
 * model is non-null; the values written do not depend on the model's contents.
 */
package app.binding;

import androidx.core.content.ContextCompat;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.text.TextViewSetter;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import header.HeaderModel;

import com.talmetec.inreports.R;

public class ItemHeaderBinding extends TabsBinding {

    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView descriptionText;
    public final AppCompatTextView actionText;
    public long mDirtyFlags = -1L;

    public ItemHeaderBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots, indices 0 to 6, with no included layouts and no id-only views. Slot 0 is
        // the root LinearLayout, and slots 1, 2, 4 and 6 are the text views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, null));
    }

    private ItemHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] binderBindings) {
        super(bindingComponent, root, 0,
                (LinearLayout) binderBindings[5],
                (LinearLayout) binderBindings[3]);

        this.leftContainer.setTag(null);
        this.rightContainer.setTag(null);
        ((LinearLayout) binderBindings[0]).setTag(null);
        titleText = (AppCompatTextView) binderBindings[1];
        this.titleText.setTag(null);
        subtitleText = (AppCompatTextView) binderBindings[2];
        this.subtitleText.setTag(null);
        descriptionText = (AppCompatTextView) binderBindings[4];
        this.descriptionText.setTag(null);
        actionText = (AppCompatTextView) binderBindings[6];
        this.actionText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        HeaderModel model = this.sectionModel;
        // These defaults are what a null model leaves in place: the subtitle and right container
        // stay VISIBLE, every colour is 0 and every text is null. They are still written to the
        // views further down.
        int subtitleVisibility = View.VISIBLE;
        int descriptionColorProRes = 0;
        int subtitleTextColorProRes = 0;
        int actionBackgroundColorProRes = 0;
        int actionTextColorRes = 0;
        String subtitleValue = null;
        String actionText = null;
        String title = null;
        String description = null;

        long modelFlags = dirtyFlags & 3L;
        if (modelFlags != 0 && model != null) {
            // descriptionColorProRes and actionTextColorRes hold colour values resolved through
            // ContextCompat.getColor and are passed to setTextColor.
            descriptionColorProRes = ContextCompat.getColor(getRoot().getContext(), R.color.secondaryTextColor);
            actionBackgroundColorProRes = R.color.secondaryButtonColor;
            // No text resource is configured, so the fallback id 0 is requested
            actionText = getRoot().getContext().getString(0);
            subtitleTextColorProRes = R.color.color_black;
            actionTextColorRes = ContextCompat.getColor(getRoot().getContext(), R.color.color_white);
            subtitleValue = "";
            title = getRoot().getContext().getString(0);
            // A single value drives both the right container and the subtitle, so a non-null model
            // hides both.
            subtitleVisibility = View.GONE;
            description = "";
        }

        // Runs whenever a dirty bit is set, so a null model also writes the defaults to the views.
        if (modelFlags != 0) {
            // The left container is set VISIBLE on every pass, whatever the model.
            this.leftContainer.setVisibility(View.VISIBLE);
            this.leftContainer.setBackgroundColor(subtitleTextColorProRes);
            this.rightContainer.setVisibility(subtitleVisibility);
            this.rightContainer.setBackgroundColor(actionBackgroundColorProRes);
            TextViewSetter.setTextIfChanged(this.titleText, title);
            TextViewSetter.setTextIfChanged(this.subtitleText, subtitleValue);
            this.subtitleText.setVisibility(subtitleVisibility);
            TextViewSetter.setTextIfChanged(this.descriptionText, description);
            this.descriptionText.setTextColor(descriptionColorProRes);
            TextViewSetter.setTextIfChanged(this.actionText, actionText);
            this.actionText.setTextColor(actionTextColorRes);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (17 == variableId) {
            this.sectionModel = (HeaderModel) variable;
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            notifyPropertyChanged(17);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
