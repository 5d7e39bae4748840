/*
 * Abstract data-binding base that stores its one text view, passed in as titleText, in the
 * descriptionText field, and has a public InfoCardState mModel field with an abstract setModel
 * that a subclass implements.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.ui.infocard.InfoCardState;

public abstract class TitleItemBinding extends ViewDataBinding {

    public final AppCompatTextView descriptionText;

    public InfoCardState mModel;

    public TitleItemBinding(Object component, View root, int localFieldCount,
                            AppCompatTextView titleText) {
        super(component, root, localFieldCount);
        this.descriptionText = titleText;
    }

    public abstract void setModel(InfoCardState model);
}
