/*
 * Abstract holder for the analysis summary header's views and its AnalyzeHeaderViewState. This
 * class only keeps view references, and a subclass implements setViewModel to fill them.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import analyze.AnalyzeHeaderViewState;

public abstract class SummaryLayoutBinding extends ViewDataBinding {

  /**
   * Declared here but never assigned in this class, so it stays null until a subclass sets it.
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
  public final AppCompatTextView followersText;

  @NonNull
  public final AppCompatTextView followingText;

  @NonNull
  public final AppCompatTextView postsText;

  @NonNull
  public final AppCompatTextView statsText;

  @NonNull
  public final AppCompatTextView bioText;

  @NonNull
  public final AppCompatTextView locationText;

  @NonNull
  public final AppCompatTextView websiteText;

  @NonNull
  public final AppCompatTextView actionText;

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
    // Every label argument is dropped, nameLabelText included. The second through ninth value
    // texts land in order in followersText, followingText, postsText, statsText, bioText,
    // locationText, websiteText and actionText. Swapping two value arguments in a call therefore
    // swaps which view each field points to, and nothing here detects it.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.layoutBody = layoutBody;
    this.layoutHeader = layoutHeader;
    this.nameText = nameText;
    this.followersText = secondValueText;
    this.followingText = thirdValueText;
    this.postsText = fourthValueText;
    this.statsText = fifthValueText;
    this.bioText = sixthValueText;
    this.locationText = seventhValueText;
    this.websiteText = eighthValueText;
    this.actionText = ninthValueText;
  }

  /**
   * A subclass must implement this to take the view state; the constructor only stores view
   * references.
   */
  public abstract void setViewModel(AnalyzeHeaderViewState viewModel);

}
