package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.torvilio.TorviLioDialogViewState;

import com.talmetec.inreports.ui.torvilio.subscription.view.PurchasableProductListView;

/**
 * Abstract base holding the subscription dialog's views; a concrete subclass supplies them and
 * implements setViewModel.
 */
public abstract class SubscriptionLayoutBinding extends ViewDataBinding {
  /**
   * Null until setViewModel supplies a state.
   */
  public TorviLioDialogViewState mViewModel;

  @NonNull
  public final AppCompatTextView footer;

  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final RecyclerView products;

  @NonNull
  public final ViewPager review;

  @NonNull
  public final PurchasableProductListView subscription;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Parameters come in a different order from the field declarations, so a subclass must pass
   * views by parameter position, not by field order.
   */
  public SubscriptionLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutContainer, PurchasableProductListView subscription, RecyclerView products,
      AppCompatTextView footer, AppCompatTextView subtitle, AppCompatTextView description,
      AppCompatTextView title, ViewPager review) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footer = footer;
    this.layoutContainer = layoutContainer;
    this.products = products;
    this.review = review;
    this.subscription = subscription;
    this.subtitle = subtitle;
    this.description = description;
    this.title = title;
  }

  public abstract void setViewModel(TorviLioDialogViewState viewModel);
}
