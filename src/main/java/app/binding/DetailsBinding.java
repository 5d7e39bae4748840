/*
 * Abstract data-binding base for a screen with nine row layouts and fourteen text labels, plus the
 * nullable AnalyzeFragmentViewState they display. The constructor only forwards the component,
 * root view and binding count to ViewDataBinding and stores each view reference. No view is read
 * or changed here; applying the state belongs to the concrete setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import analyze.AnalyzeFragmentViewState;

public abstract class DetailsBinding extends ViewDataBinding {

    /**
     * Row containers are assigned once in the constructor and cannot be reassigned because they
     * are final.
     */
    @NonNull
    public final RelativeLayout rowOne;
    @NonNull
    public final RelativeLayout rowTwo;
    @NonNull
    public final RelativeLayout rowThree;
    @NonNull
    public final RelativeLayout rowFour;
    @NonNull
    public final RelativeLayout rowFive;
    @NonNull
    public final RelativeLayout rowSix;
    @NonNull
    public final RelativeLayout rowSeven;
    @NonNull
    public final RelativeLayout rowEight;
    @NonNull
    public final RelativeLayout rowNine;
    /**
     * There are fourteen labels against nine rows, and nothing in this class ties a label to a
     * row.
     */
    @NonNull
    public final TextView labelOne;
    @NonNull
    public final TextView labelTwo;
    @NonNull
    public final TextView labelThree;
    @NonNull
    public final TextView labelFour;
    @NonNull
    public final TextView labelFive;
    @NonNull
    public final TextView labelSix;
    @NonNull
    public final TextView labelSeven;
    @NonNull
    public final TextView labelEight;
    @NonNull
    public final TextView labelNine;
    @NonNull
    public final TextView labelTen;
    @NonNull
    public final TextView labelEleven;
    @NonNull
    public final TextView labelTwelve;
    @NonNull
    public final TextView labelThirteen;
    @NonNull
    public final TextView labelFourteen;
    /**
     * Public and mutable; nothing in this class writes it, so it stays null until a subclass or
     * caller sets it.
     */
    @Nullable
    public AnalyzeFragmentViewState viewModel;

    /**
     * Views arrive positionally, nine RelativeLayouts and then fourteen TextViews. Swapping two
     * arguments of the same type still compiles but wires the wrong view to a field.
     */
    public DetailsBinding(Object component, View view, int bindingCount, RelativeLayout rowOne, RelativeLayout rowTwo, RelativeLayout rowThree, RelativeLayout rowFour, RelativeLayout rowFive, RelativeLayout rowSix, RelativeLayout rowSeven, RelativeLayout rowEight, RelativeLayout rowNine, TextView labelOne, TextView labelTwo, TextView labelThree, TextView labelFour, TextView labelFive, TextView labelSix, TextView labelSeven, TextView labelEight, TextView labelNine, TextView labelTen, TextView labelEleven, TextView labelTwelve, TextView labelThirteen, TextView labelFourteen) {
        super(component, view, bindingCount);
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.rowFour = rowFour;
        this.rowFive = rowFive;
        this.rowSix = rowSix;
        this.rowSeven = rowSeven;
        this.rowEight = rowEight;
        this.rowNine = rowNine;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.labelSeven = labelSeven;
        this.labelEight = labelEight;
        this.labelNine = labelNine;
        this.labelTen = labelTen;
        this.labelEleven = labelEleven;
        this.labelTwelve = labelTwelve;
        this.labelThirteen = labelThirteen;
        this.labelFourteen = labelFourteen;
    }

    /**
     * Receives null as well as a state; the base declares it without a body.
     */
    public abstract void setViewModel(@Nullable AnalyzeFragmentViewState viewModel);
}
