/*
 * Abstract data-binding class for a layout with one image view. It keeps that view in a field, and
 * subclasses apply a StoryUserItemViewState to it through setAvatarModel.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.storyusers.StoryUserItemViewState;

public abstract class AvatarBinding3 extends ViewDataBinding {
    public final AppCompatImageView avatarView;

    public StoryUserItemViewState avatarModel;

    public AvatarBinding3(Object obj, View view, int localFieldCount, AppCompatImageView appCompatImageView) {
        super(obj, view, localFieldCount);
        this.avatarView = appCompatImageView;
    }
    
    public abstract void setAvatarModel(StoryUserItemViewState item);
}
