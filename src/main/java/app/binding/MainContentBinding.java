/*
 * Abstract data-binding base for a screen built from included layouts. It keeps the bindings of
 * the analyze, promotion-card and profile includes, plus one plain card view, along with three
 * state items that a subclass's setters store for binding.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import analyze.AnalyzeFragmentViewState;
import analyze.AnalyzeHeaderViewState;
import analyze.PromoCardViewState;

public abstract class MainContentBinding extends ViewDataBinding {

    public final DetailsBinding analyzeBinding;
    public final AbstractContentBinding promotionBinding;
    public final View cardSecretsView;
    public final SummaryLayoutBinding profileBinding;

    public AnalyzeFragmentViewState analyzeItem;
    public AnalyzeHeaderViewState headerItem;
    public PromoCardViewState promoCardItem;

    /**
     * Each argument is stored under a differently named field: includeAnalyze in analyzeBinding,
     * includePromotionCard in promotionBinding, includeCardZalsaNex in cardSecretsView and
     * includeProfile in profileBinding.
     */
    public MainContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              DetailsBinding includeAnalyze,
                              AbstractContentBinding includePromotionCard,
                              View includeCardZalsaNex,
                              SummaryLayoutBinding includeProfile) {
        super(_bindingComponent, _root, _localFieldCount);
        this.analyzeBinding = includeAnalyze;
        this.promotionBinding = includePromotionCard;
        this.cardSecretsView = includeCardZalsaNex;
        this.profileBinding = includeProfile;
    }

    public abstract void setAnalyzeItem(AnalyzeFragmentViewState item);

    public abstract void setHeaderItem(AnalyzeHeaderViewState item);

    public abstract void setPromoCardItem(PromoCardViewState item);

}
