/*
 * Abstract data-binding base holding a left and a right LinearLayout container and a nullable
 * HeaderModel. It declares no setter for sectionModel, and the constructor stores only the two
 * containers.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import header.HeaderModel;

public abstract class TabsBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout leftContainer;
    @NonNull
    public final LinearLayout rightContainer;
    @Nullable
    public HeaderModel sectionModel;

    public TabsBinding(Object component, View view, int bindingCount, LinearLayout leftContainer, LinearLayout rightContainer) {
        super(component, view, bindingCount);
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
    }
}
