package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.storydetail.AvatarModel;

/**
 * Base holding only an AvatarModel. It declares no views of its own.
 */
public abstract class AvatarImageBindingBase extends ViewDataBinding {

    public AvatarModel avatar;

    public AvatarImageBindingBase(Object localFieldsObj, View rootView, int numberOfLocalFieldIds) {
        super(localFieldsObj, rootView, numberOfLocalFieldIds);
    }

}
