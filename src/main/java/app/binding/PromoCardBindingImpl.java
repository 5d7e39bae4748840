/*
 * Binds a remote-config promo card to a card with an icon, a title, a description and a button
 * text. The constructor maps seven slots, two of them through viewIdMap, and schedules a first
 * bind. setViewModel and invalidateAll set dirty bits under a lock, and executeBindings clears
 * them. Each bind loads the icon url with a placeholder and resolves the three texts by one rule:
 * first the entry in the device language, then the card's default text, then an empty string.
 */
package app.binding;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.text.TextViewSetter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talmetec.inreports.R;
import com.talmetec.inreports.data.remote.config.model.LanguageText;
import com.talmetec.inreports.data.remote.config.model.PromoCardRemoteConfigItem;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import analyze.PromoCardViewState;
import app.common.ImageBindingAdapters;

public class PromoCardBindingImpl extends AbstractContentBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // The card layout and the redirect button are found by resource id into slots 5 and 6;
        // slots 1 to 4 are the tagged image and the texts.
        viewIdMap.put(R.id.cardPromo, 5);
        viewIdMap.put(R.id.buttonPromoCardRedirect, 6);
    }

    /**
     * Bit 1 marks a new view model and bit 2 a full invalidation; executeBindings acts when either
     * is set.
     */
    public long mDirtyFlags = -1L;
    public final AppCompatTextView description;
    public final AppCompatTextView buttonText;

    public PromoCardBindingImpl(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 7, null, viewIdMap));
    }

    private PromoCardBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // The superclass receives slot 6, slot 5, the image at slot 1 and the text at slot 2, in
        // that order.
        super(component, root, 0,
                (RelativeLayout) bindings[6],
                (ConstraintLayout) bindings[5],
                (AppCompatImageView) bindings[1],
                (AppCompatTextView) bindings[2]);

        imageView.setTag(null);
        ((CardView) bindings[0]).setTag(null);
        description = (AppCompatTextView) bindings[3];
        description.setTag(null);
        buttonText = (AppCompatTextView) bindings[4];
        buttonText.setTag(null);
        titleText.setTag(null);

        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public void executeBindings() {
        final long bindingFlags;
        String thumbnailImage = null;
        String descriptionString = null;
        String buttonTextString = null;
        String titleTextString = null;

        synchronized (this) {
            // Taking and zeroing the flags in one locked step means a setViewModel during the bind
            // sets bit 1 afresh and gets its own pass.
            bindingFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        PromoCardViewState viewModel = this.viewModel;

        long stateFlags = bindingFlags & 3L;
        boolean shouldExecute = stateFlags != 0L && viewModel != null;

        if (shouldExecute) {
            PromoCardRemoteConfigItem promoCard = viewModel.promoCard;
            // The icon url stays null when there is no promo item, and a null url still reaches
            // setImageUrl together with the placeholder.
            thumbnailImage = null;
            if (promoCard != null) {
                thumbnailImage = promoCard.getPromoCardAppIconUrl();
            }

            // Each text is taken in the device language, else the card's default text, else ""
            String buttonLanguageId = Locale.getDefault().getLanguage();
            PromoCardRemoteConfigItem buttonCard = viewModel.promoCard;
            if (buttonCard != null) {
                List<LanguageText> buttonTextList = buttonCard.getPromoCardRedirectionButtonText();
                if (buttonTextList != null) {
                    LanguageText match = null;
                    Iterator<LanguageText> iterator = buttonTextList.iterator();
                    while (iterator.hasNext()) {
                        LanguageText languageText = iterator.next();
                        if (Objects.equals(languageText.getLanguageCode(), buttonLanguageId)) {
                            match = languageText;
                            break;
                        }
                    }
                    // A matching entry with null text leaves buttonTextString null, so the default
                    // is tried next, just as when nothing matched.
                    if (match != null) {
                        buttonTextString = match.getText();
                    }
                }
            }
            // For example, entries for de and en with device language en give the en text; with
            // device language fr they give the default button text, or "" when that is null.
            if (buttonTextString == null) {
                PromoCardRemoteConfigItem defaultCard = viewModel.promoCard;
                if (defaultCard != null) {
                    buttonTextString = defaultCard.getPromoCardRedirectionButtonTextDefault();
                    if (buttonTextString == null) {
                        buttonTextString = "";
                    }
                } else {
                    buttonTextString = "";
                }
            }

            // The title repeats the button's lookup with its own entry list and default text.
            String titleLanguageId = Locale.getDefault().getLanguage();
            PromoCardRemoteConfigItem titleCard = viewModel.promoCard;
            if (titleCard != null) {
                List<LanguageText> titleList = titleCard.getPromoCardTitle();
                if (titleList != null) {
                    LanguageText match = null;
                    Iterator<LanguageText> iterator = titleList.iterator();
                    while (iterator.hasNext()) {
                        LanguageText languageText = iterator.next();
                        if (Objects.equals(languageText.getLanguageCode(), titleLanguageId)) {
                            match = languageText;
                            break;
                        }
                    }
                    if (match != null) {
                        titleTextString = match.getText();
                    }
                }
            }
            if (titleTextString == null) {
                PromoCardRemoteConfigItem defaultCard = viewModel.promoCard;
                if (defaultCard != null) {
                    titleTextString = defaultCard.getPromoCardTitleDefault();
                    if (titleTextString == null) {
                        titleTextString = "";
                    }
                } else {
                    titleTextString = "";
                }
            }

            // The description follows the same three-step fallback, using getPromoCardDescription
            // and getPromoCardDescriptionDefault.
            String descriptionLanguageId = Locale.getDefault().getLanguage();
            PromoCardRemoteConfigItem descriptionCard = viewModel.promoCard;
            if (descriptionCard != null) {
                List<LanguageText> descriptionList = descriptionCard.getPromoCardDescription();
                if (descriptionList != null) {
                    LanguageText match = null;
                    Iterator<LanguageText> iterator = descriptionList.iterator();
                    while (iterator.hasNext()) {
                        LanguageText languageText = iterator.next();
                        if (Objects.equals(languageText.getLanguageCode(), descriptionLanguageId)) {
                            match = languageText;
                            break;
                        }
                    }
                    if (match != null) {
                        descriptionString = match.getText();
                    }
                }
            }
            if (descriptionString == null) {
                PromoCardRemoteConfigItem defaultCard = viewModel.promoCard;
                if (defaultCard != null) {
                    descriptionString = defaultCard.getPromoCardDescriptionDefault();
                    if (descriptionString == null) {
                        descriptionString = "";
                    }
                } else {
                    descriptionString = "";
                }
            }
        }

        // When the view model is null but a bit is set, every text is written as null and the
        // image gets a null url with the placeholder.
        if (stateFlags != 0L) {
            // The placeholder drawable is fetched from the image view's own context on every bind;
            // the last two options are passed as null.
            ImageBindingAdapters.setImageUrl(imageView, thumbnailImage, AppCompatResources.getDrawable(imageView.getContext(), R.drawable.placeholder_post), null, null);
            TextViewSetter.setTextIfChanged(description, descriptionString);
            TextViewSetter.setTextIfChanged(buttonText, buttonTextString);
            TextViewSetter.setTextIfChanged(titleText, titleTextString);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean updated;
        switch (variableId) {
            case 10:
                // Id 10 is the only variable handled here; other ids return false, so the caller
                // knows the value was not taken.
                setViewModel((PromoCardViewState) variable);
                updated = true;
                break;
            default:
                updated = false;
                break;
        }
        return updated;
    }

    @Override
    public void setViewModel(PromoCardViewState viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(10);
        // The field and bit 1 are set before the rebind is requested, so the scheduled pass sees
        // the new model.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so field changes never cause a rebind.
        return false;
    }
}
