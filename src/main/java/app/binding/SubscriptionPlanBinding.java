/*
 * Binds one subscription plan card from a PurchasableProductListItemViewState. It fills the title,
 * the total price, the price per week, the percent saved against the monthly plan and a badge, and
 * sets the card background, divider and text colors. Each value depends on the sku of the plan's
 * own item, on whether that item is selected, and on the monthly and yearly items found among all
 * purchasable items. setProduct or setVariable flags the change and requests a rebind.
 * executeBindings snapshots and clears the flags under the lock, computes every value, then
 * applies them in one block.
 */
package app.binding;

import androidx.core.content.ContextCompat;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.text.TextViewSetter;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.talmetec.inreports.R;

import java.util.Iterator;

import app.purchase.PurchasableProductItem;
import app.purchase2.PurchasableProductListItemViewState;

public class SubscriptionPlanBinding extends ProductItemBinding {

    /**
     * Bit 0x1 marks a new product and bit 0x2 a full invalidation. The value -1 sets every bit, so
     * the first executeBindings fills the card.
     */
    public long dirtyFlags = -1L;
    /**
     * The eight view fields come from bindings[1] to bindings[8] in declaration order.
     * bindings[0], the root RelativeLayout, is not kept.
     */
    public final LinearLayout layoutCard;
    public final AppCompatTextView titleText;
    public final AppCompatTextView priceText;
    public final AppCompatTextView savingsText;
    public final View divider;
    public final AppCompatTextView descriptionText;
    public final AppCompatTextView periodText;
    public final AppCompatTextView badgeText;

    public SubscriptionPlanBinding(DataBindingComponent bindingComponent, View root) {
        // All nine slots are found by binding tag, with no id-only table, because every view here
        // takes part in the binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, null));
    }

    private SubscriptionPlanBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.layoutCard = (LinearLayout) bindings[1];
        this.layoutCard.setTag(null);
        this.titleText = (AppCompatTextView) bindings[2];
        this.titleText.setTag(null);
        this.priceText = (AppCompatTextView) bindings[3];
        this.priceText.setTag(null);
        this.savingsText = (AppCompatTextView) bindings[4];
        this.savingsText.setTag(null);
        this.divider = (View) bindings[5];
        this.divider.setTag(null);
        this.descriptionText = (AppCompatTextView) bindings[6];
        this.descriptionText.setTag(null);
        this.periodText = (AppCompatTextView) bindings[7];
        this.periodText.setTag(null);
        this.badgeText = (AppCompatTextView) bindings[8];
        this.badgeText.setTag(null);
        // Registering the binding on the root comes after every tag is cleared and before
        // invalidateAll requests the first bind.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PurchasableProductListItemViewState product = this.product;
        // Boxed so a missing product can be told apart: it stays null then, and textColor keeps 0.
        Integer textColorValue = null;
        Drawable cardBackground = null;
        // cardBackground and savingsVisibility are set before the branch, so the no-change path
        // below need not assign them.
        int savingsVisibility = 0;
        long changed = dirtyFlags & 0x3L;
        String savingsText;
        int dividerVisibility;
        String priceText;
        String titleText;
        String weeklyPriceText;
        String badgeText;
        int textColor;
        int badgeVisibility;
        if (changed != 0L) {
            textColor = 0;
            if (product != null) {
                // Finds the first item whose sku is "monthly", or null when none matches. The
                // do-while keeps pulling items until a match or the end.
                Iterator<PurchasableProductItem> iterator = product.allPurchasableItems.iterator();
                PurchasableProductItem monthlyItem;
                do {
                    if (!iterator.hasNext()) {
                        monthlyItem = null;
                        break;
                    }
                    monthlyItem = iterator.next();
                } while (!Intrinsics.areEqual(monthlyItem.skuDetail.getSku(), "monthly"));
                // savings are shown only for yearly and six-monthly plans when a monthly plan exists
                savingsVisibility = !Intrinsics.areEqual(product.purchasableProductItem.skuDetail.getSku(), "yearly")
                        && !Intrinsics.areEqual(product.purchasableProductItem.skuDetail.getSku(), "six_monthly") || monthlyItem == null ? 4 : 0;
                Context context = getRoot().getContext();
                Intrinsics.checkNotNullParameter(context, "context");
                // This is a second monthly lookup for the savings text. Unlike the visibility
                // check, the text also needs a yearly item, which is searched next.
                Iterator<PurchasableProductItem> iterator1 = product.allPurchasableItems.iterator();
                PurchasableProductItem monthlyItem1;
                do {
                    if (!iterator1.hasNext()) {
                        monthlyItem1 = null;
                        break;
                    }
                    monthlyItem1 = iterator1.next();
                } while (!Intrinsics.areEqual(monthlyItem1.skuDetail.getSku(), "monthly"));
                PurchasableProductItem yearlyItem = null;
                Iterator<PurchasableProductItem> iterator2 = product.allPurchasableItems.iterator();
                while (iterator2.hasNext()) {
                    PurchasableProductItem item = iterator2.next();
                    if (Intrinsics.areEqual(item.skuDetail.getSku(), "yearly")) {
                        yearlyItem = item;
                        break;
                    }
                }
                // Stays "" for weekly and monthly plans and whenever the monthly or the yearly
                // item is missing, including for a six-monthly plan with no yearly item.
                savingsText = "";
                if (monthlyItem1 != null && yearlyItem != null) {
                    // percent saved against paying the monthly plan for the same period
                    switch (product.purchasableProductItem.skuDetail.getSku()) {
                        case "six_monthly": {
                            // The arithmetic uses long micros. Example: monthly 10,000,000 and
                            // six-monthly 48,000,000 give 8,000,000 per month, and (10,000,000 −
                            // 8,000,000) × 100 / 10,000,000 = 20, passed as "20".
                            long monthlyEquivalent = product.purchasableProductItem.skuDetail.getPriceAmountMicros() / 6;
                            savingsText = context.getString(R.string.save_percent,
                                    String.valueOf((monthlyItem1.skuDetail.getPriceAmountMicros() - monthlyEquivalent) * 100 / monthlyItem1.skuDetail.getPriceAmountMicros()));
                            Intrinsics.checkNotNullExpressionValue(savingsText, "context.getString(R.stri\u2026cent, percent.toString())");
                            break;
                        }
                        case "yearly": {
                            // Example: yearly 99,990,000 against monthly 10,000,000 gives
                            // 99,990,000 / 12 = 8,332,500. Then 166,750,000 / 10,000,000 truncates
                            // 16.675 to 16.
                            long monthlyEquivalent = product.purchasableProductItem.skuDetail.getPriceAmountMicros() / 12;
                            savingsText = context.getString(R.string.save_percent,
                                    String.valueOf((monthlyItem1.skuDetail.getPriceAmountMicros() - monthlyEquivalent) * 100 / monthlyItem1.skuDetail.getPriceAmountMicros()));
                            Intrinsics.checkNotNullExpressionValue(savingsText, "context.getString(R.stri\u2026cent, percent.toString())");
                            break;
                        }
                        default:
                            break;
                    }
                }
                PurchasableProductItem selectedItem = product.purchasableProductItem;
                // 8 is View.GONE. The divider disappears on the selected card and shows with 0 on
                // the others.
                dividerVisibility = selectedItem.isSelected ? 8 : 0;
                // Dividing micros by 1E06 as a double gives the currency amount, so 4,990,000
                // becomes 4.99 before formatPrice.
                priceText = product.formatPrice(selectedItem.skuDetail.getPriceAmountMicros() / 1E06);
                Context context1 = getRoot().getContext();
                Intrinsics.checkNotNullParameter(context1, "context");
                // The selected card gets the selected drawable; every other card gets the
                // unselected one.
                if (product.purchasableProductItem.isSelected) {
                    cardBackground = ContextCompat.getDrawable(context1, R.drawable.bg_pro_card_selected);
                } else {
                    cardBackground = ContextCompat.getDrawable(context1, R.drawable.bg_pro_card_unselected);
                }
                Context context2 = getRoot().getContext();
                Intrinsics.checkNotNullParameter(context2, "context");
                // The four known skus map to fixed resource strings. Any other sku uses the title
                // from skuDetail.
                switch (product.purchasableProductItem.skuDetail.getSku()) {
                    case "weekly":
                        titleText = context2.getString(R.string.one_week);
                        Intrinsics.checkNotNullExpressionValue(titleText, "context.getString(R.string.one_week)");
                        break;
                    case "yearly":
                        titleText = context2.getString(R.string.twelve_month);
                        Intrinsics.checkNotNullExpressionValue(titleText, "context.getString(R.string.twelve_month)");
                        break;
                    case "monthly":
                        titleText = context2.getString(R.string.one_month);
                        Intrinsics.checkNotNullExpressionValue(titleText, "context.getString(R.string.one_month)");
                        break;
                    case "six_monthly":
                        titleText = context2.getString(R.string.six_month);
                        Intrinsics.checkNotNullExpressionValue(titleText, "context.getString(R.string.six_month)");
                        break;
                    default:
                        titleText = product.purchasableProductItem.skuDetail.getTitle();
                        Intrinsics.checkNotNullExpressionValue(titleText, "purchasableProductItem.skuDetail.title");
                        break;
                }
                // price per week: the micros price divided by the plan's number of weeks
                switch (product.purchasableProductItem.skuDetail.getSku()) {
                    case "six_monthly":
                        // The divisors fold in the micros factor: 2.6E07 is 26 weeks × 1E06, 4E06
                        // is 4 weeks and 5.2E07 is 52 weeks. A yearly price of 52,000,000 micros
                        // gives 1.0.
                        weeklyPriceText = product.formatPrice(product.purchasableProductItem.skuDetail.getPriceAmountMicros() / 2.6E07);
                        break;
                    case "monthly":
                        weeklyPriceText = product.formatPrice(product.purchasableProductItem.skuDetail.getPriceAmountMicros() / 4E06);
                        break;
                    case "yearly":
                        weeklyPriceText = product.formatPrice(product.purchasableProductItem.skuDetail.getPriceAmountMicros() / 5.2E07);
                        break;
                    default:
                        // A weekly plan or any unknown sku gets no per-week text.
                        weeklyPriceText = "";
                        break;
                }
                Context context3 = getRoot().getContext();
                Intrinsics.checkNotNullParameter(context3, "context");
                // Only six-monthly and yearly plans have badge text; every other sku gets "".
                switch (product.purchasableProductItem.skuDetail.getSku()) {
                    case "six_monthly":
                        badgeText = context3.getString(R.string.popular);
                        Intrinsics.checkNotNullExpressionValue(badgeText, "context.getString(R.string.popular)");
                        break;
                    case "yearly":
                        badgeText = context3.getString(R.string.best);
                        Intrinsics.checkNotNullExpressionValue(badgeText, "context.getString(R.string.best)");
                        break;
                    default:
                        badgeText = "";
                        break;
                }
                PurchasableProductItem currentItem = product.purchasableProductItem;
                // Gives 0 only on the selected card when its sku is not monthly; otherwise it
                // gives 4, which hides the badge but keeps its space. A selected weekly plan
                // therefore shows the badge view with "" text.
                badgeVisibility = currentItem.isSelected && Intrinsics.areEqual(currentItem.skuDetail.getSku(), "monthly") || !product.purchasableProductItem.isSelected ? 4 : 0;
                Context context4 = getRoot().getContext();
                Intrinsics.checkNotNullParameter(context4, "context");
                // White on the selected card and gray elsewhere. Boxing it lets the null check
                // below tell whether a color was computed.
                textColorValue = product.purchasableProductItem.isSelected ? Integer.valueOf(ContextCompat.getColor(context4, R.color.color_white))
                        : Integer.valueOf(ContextCompat.getColor(context4, R.color.colorGray));
            } else {
                // For a null product, the texts and background are null and the three visibility
                // values are 0. textColor stays 0 because textColorValue stays null.
                cardBackground = null;
                priceText = null;
                savingsText = null;
                titleText = null;
                weeklyPriceText = null;
                badgeText = null;
                savingsVisibility = 0;
                dividerVisibility = 0;
                badgeVisibility = 0;
            }
            // Unboxes only when a color was computed.
            if (textColorValue != null) {
                textColor = textColorValue;
            }
        } else {
            // With no dirty bit, these values only satisfy Java's definite assignment; the apply
            // block below is skipped.
            priceText = null;
            savingsText = null;
            titleText = null;
            weeklyPriceText = null;
            badgeText = null;
            textColor = 0;
            badgeVisibility = 0;
            dividerVisibility = 0;
        }
        // Every view is written together, so any set bit refreshes the whole card.
        if (changed != 0L) {
            // A null drawable here removes the card's background.
            this.layoutCard.setBackground(cardBackground);
            TextViewSetter.setTextIfChanged(this.titleText, titleText);
            TextViewSetter.setTextIfChanged(this.priceText, priceText);
            TextViewSetter.setTextIfChanged(this.savingsText, savingsText);
            this.savingsText.setVisibility(savingsVisibility);
            this.divider.setVisibility(dividerVisibility);
            TextViewSetter.setTextIfChanged(this.descriptionText, weeklyPriceText);
            // descriptionText and periodText share the selected or unselected color, which is 0
            // when there is no product.
            this.descriptionText.setTextColor(textColor);
            this.periodText.setTextColor(textColor);
            TextViewSetter.setTextIfChanged(this.badgeText, badgeText);
            // The badge's visibility is set after its text, using the value worked out above.
            this.badgeText.setVisibility(badgeVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one set since the last snapshot, reports a pending bind.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces a pending 0x1 with 0x2. Both fall in the 0x3 mask, so the whole card is
            // still recomputed.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 17 is bound, and other ids return false. A value of another type for id
        // 17 throws ClassCastException at the cast.
        if (17 == variableId) {
            setProduct((PurchasableProductListItemViewState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setProduct(PurchasableProductListItemViewState Product) {
        this.product = Product;
        synchronized(this) {
            // The bit is set before notifying id 17 and requesting the rebind, so the scheduled
            // pass sees the new product.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The observable-field count passed to super is 0, so no field change ever triggers a
        // rebind here.
        return false;
    }
}
