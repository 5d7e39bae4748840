/*
 * Abstract binding for a liker row with a profile image, bound to a DalnoTecItemViewState that
 * LikerAltItemBinding stores through setItem.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.dalnoTec.DalnoTecItemViewState;

public abstract class AbstractLikerAltBinding extends ViewDataBinding {


    public final AppCompatImageView imageView;

    /**
     * Mutable, so setItem can swap the row's data when the view is reused for another item.
     */
    public DalnoTecItemViewState item;


    public AbstractLikerAltBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatImageView imageView, LinearLayout layoutLikeCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }


    public abstract void setItem(DalnoTecItemViewState highlight);
}
