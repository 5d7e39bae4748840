/*
 * Abstract holder for the subscription dialog's views and its TorviLioDialogViewState. A subclass
 * implements setViewModel and fills the views from it.
 */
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

public abstract class SubscriptionLayoutBinding extends ViewDataBinding {
  /**
   * Declared here but never assigned in this class, so it stays null until a subclass sets it.
   */
  public TorviLioDialogViewState mViewModel;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final RecyclerView recyclerViewUserAvatars;

  @NonNull
  public final ViewPager viewPagerTorviLio;

  @NonNull
  public final PurchasableProductListView purchaseList;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final AppCompatTextView footerText;

  public SubscriptionLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutContainer, PurchasableProductListView subscription, RecyclerView products,
      AppCompatTextView footer, AppCompatTextView subtitle, AppCompatTextView description,
      AppCompatTextView title, ViewPager review) {
    // Fields are filled by argument position, not by parameter name. footer goes to titleText,
    // title to footerText, description to priceText, products to recyclerViewUserAvatars and
    // review to viewPagerTorviLio. Callers must therefore pass views in exactly this declared
    // order.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = footer;
    this.layoutContainer = layoutContainer;
    this.recyclerViewUserAvatars = products;
    this.viewPagerTorviLio = review;
    this.purchaseList = subscription;
    this.subtitleText = subtitle;
    this.priceText = description;
    this.footerText = title;
  }

  public abstract void setViewModel(TorviLioDialogViewState viewModel);
}
