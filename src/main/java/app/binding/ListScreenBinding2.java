/*
 * Abstract binding for a list screen with a title, an icon, header and footer rows and a
 * RecyclerView. Subclasses drive it from a FenmeTroViewState through setListModel.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import fenmetro.FenmeTroViewState;

public abstract class ListScreenBinding2 extends ViewDataBinding {
    public final AppCompatImageView iconImage;
    public final RecyclerView itemsList;
    public final LinearLayout footerLayout;
    public FenmeTroViewState listModel;

    public final TextView titleText;
    public final LinearLayout headerLayout;

    /**
     * The header and footer LinearLayouts have the same type and are told apart only by their
     * position in the parameter list, so the argument order matters.
     */
    public ListScreenBinding2(Object obj, View view, int localFieldCount, AppBarLayout appBarLayout, TextView textView, AppCompatImageView appCompatImageView, LinearLayout headerView, LinearLayout footerView, RecyclerView recyclerView, AppCompatTextView appCompatTextView) {
        super(obj, view, localFieldCount);
        titleText = textView;
        iconImage = appCompatImageView;
        headerLayout = headerView;
        footerLayout = footerView;
        itemsList = recyclerView;
    }
    public abstract void setListModel(FenmeTroViewState fenmeTroViewState);
}
