package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import analyze.AnalyzeHeaderViewState;

/**
 * Abstract base holding the summary views. A subclass stores the state in mViewModel through
 * setViewModel and pushes its values into these views.
 */
public abstract class SummaryLayoutBinding extends ViewDataBinding {

  /**
   * Null until setViewModel supplies a state, because the constructor never assigns it.
   */
  public AnalyzeHeaderViewState mViewModel;

  @NonNull
  public final AppCompatImageView avatarImage;

  @NonNull
  public final LinearLayout layoutBody;

  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView secondValueText;

  @NonNull
  public final AppCompatTextView thirdValueText;

  @NonNull
  public final AppCompatTextView fourthValueText;

  @NonNull
  public final AppCompatTextView fifthValueText;

  @NonNull
  public final AppCompatTextView sixthValueText;

  @NonNull
  public final AppCompatTextView seventhValueText;

  @NonNull
  public final AppCompatTextView eighthValueText;

  @NonNull
  public final AppCompatTextView ninthValueText;

  // Each value text is preceded by a label text that the binding does not keep.
  public SummaryLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView avatarImage, LinearLayout layoutBody, LinearLayout layoutHeader,
      AppCompatTextView nameLabelText, AppCompatTextView nameText,
      AppCompatTextView secondLabelText, AppCompatTextView secondValueText,
      AppCompatTextView thirdLabelText, AppCompatTextView thirdValueText,
      AppCompatTextView fourthLabelText, AppCompatTextView fourthValueText,
      AppCompatTextView fifthLabelText, AppCompatTextView fifthValueText,
      AppCompatTextView sixthLabelText, AppCompatTextView sixthValueText,
      AppCompatTextView seventhLabelText, AppCompatTextView seventhValueText,
      AppCompatTextView eighthLabelText, AppCompatTextView eighthValueText,
      AppCompatTextView ninthLabelText, AppCompatTextView ninthValueText) {
    // _localFieldCount is the number of observable fields the base class may track for this
    // binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.layoutBody = layoutBody;
    this.layoutHeader = layoutHeader;
    this.nameText = nameText;
    this.secondValueText = secondValueText;
    this.thirdValueText = thirdValueText;
    this.fourthValueText = fourthValueText;
    this.fifthValueText = fifthValueText;
    this.sixthValueText = sixthValueText;
    this.seventhValueText = seventhValueText;
    this.eighthValueText = eighthValueText;
    this.ninthValueText = ninthValueText;
  }

  /**
   * The view fields are final and fixed at construction; only the state passed here changes
   * between binds.
   */
  public abstract void setViewModel(AnalyzeHeaderViewState viewModel);

}
