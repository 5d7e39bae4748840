/*
 * Abstract ViewDataBinding base that holds an AvatarModel in a public, mutable viewModel field.
 * Its constructor passes its arguments unchanged to the superclass.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.storydetail.AvatarModel;

public abstract class PopularPostBinding extends ViewDataBinding {

    public AvatarModel viewModel;

    public PopularPostBinding(Object localFieldsObj, View rootView, int numberOfLocalFieldIds) {
        super(localFieldsObj, rootView, numberOfLocalFieldIds);
    }

}
