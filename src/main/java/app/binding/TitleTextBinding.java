/*
 * Abstract data-binding base holding one title text view and a nullable InfoCardState. The
 * constructor stores only the view, and setTextModel is declared without a body.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.ui.infocard.InfoCardState;

public abstract class TitleTextBinding extends ViewDataBinding {

    @Nullable
    public InfoCardState textModel;
    @NonNull
    public final AppCompatTextView titleView;

    public TitleTextBinding(Object component, View view, int bindingCount, AppCompatTextView titleView) {
        super(component, view, bindingCount);
        this.titleView = titleView;
    }

    public abstract void setTextModel(@Nullable InfoCardState textModel);
}
