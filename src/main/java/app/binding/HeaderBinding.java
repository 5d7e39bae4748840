/*
 * Abstract binding for a header layout with a title and a subtitle over a container. Subclasses
 * drive it from a SessionExpiredDialogViewState through setHeaderModel.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import sessionexpired.SessionExpiredDialogViewState;

public abstract class HeaderBinding extends ViewDataBinding {
    public final RelativeLayout containerLayout;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView titleText;
    /**
     * State the subclass binds the two text views from.
     */
    public SessionExpiredDialogViewState headerModel;

    public HeaderBinding(Object obj, View view, int localFieldCount, AppCompatImageView appCompatImageView, RelativeLayout relativeLayout, AppCompatTextView titleView, AppCompatTextView subtitleView) {
        super(obj, view, localFieldCount);
        this.containerLayout = relativeLayout;
        this.titleText = titleView;
        this.subtitleText = subtitleView;
    }

    public abstract void setHeaderModel(SessionExpiredDialogViewState sessionExpiredDialogViewState);
}
