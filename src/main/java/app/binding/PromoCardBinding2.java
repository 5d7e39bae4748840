/*
 * Fills a promo card from the PromoCardRemoteConfigItem held by a ForceRedirectionViewState: an
 * app icon plus three texts chosen for the device language. setSummary stores the state under
 * variable id 17 and sets bit 0x1, and invalidateAll sets bit 0x2. executeBindings clears the
 * flags under the lock and recomputes everything when either bit is set. Each text follows the
 * same lookup on its own: the first entry matching the language, then the item's default, then an
 * empty string. The summary field and the three text views come from StorySummaryBindingBase,
 * while promoImage is kept here.
 */
package app.binding;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.text.TextViewSetter;
import kotlin.jvm.internal.Intrinsics;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talmetec.inreports.R;
import com.talmetec.inreports.data.remote.config.model.LanguageText;
import com.talmetec.inreports.data.remote.config.model.PromoCardRemoteConfigItem;

import java.util.Locale;

import app.common.ImageBindingAdapters;
import forceredirection.ForceRedirectionViewState;

public class PromoCardBinding2 extends StorySummaryBindingBase {

    public static final SparseIntArray sViewIds;
    static {
        sViewIds = new SparseIntArray();
        // Only the install container is found by id, in slot 5; the root, the image and the three
        // texts in slots 0 to 4 are mapped without this table.
        sViewIds.put(R.id.layoutInstall, 5);
    }

    public PromoCardBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewIds));
    }

    private PromoCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in reverse: slot 5 becomes the install layout, then slots 4, 3 and 2
        // fill the three text views in the base constructor's order.
        super(bindingComponent, root, 0
      ,(RelativeLayout) bindings[5]
      ,(AppCompatTextView) bindings[4]
      ,(AppCompatTextView) bindings[3]
      ,(AppCompatTextView) bindings[2]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        this.promoImage = (AppCompatImageView) bindings[1];
        this.promoImage.setTag(null);
        this.titleView.setTag(null);
        this.valueView.setTag(null);
        this.footerView.setTag(null);
        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 17 is the only accepted variable; any other id returns false.
        if (17 == variableId) {
            setSummary((ForceRedirectionViewState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSummary(ForceRedirectionViewState summary) {
        this.summary = summary;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long __dirtyFlags = 0;
        synchronized(this) {
            __dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ForceRedirectionViewState summary = this.summary;
        java.lang.String promoCardRemoteConfigItemPromoCardAppIconUrl = null;
        java.lang.String buttonText = null;
        java.lang.String title = null;
        java.lang.String description = null;

        // A null summary leaves the icon URL and all three texts null, and they are still written
        // below when the flags are set.
        if ((__dirtyFlags & 0x3L) != 0 && summary != null) {
            PromoCardRemoteConfigItem summaryPromoCardRemoteConfigItem = summary.promoCardRemoteConfigItem;
            // The icon URL is null when the state carries no config item.
            promoCardRemoteConfigItemPromoCardAppIconUrl = summaryPromoCardRemoteConfigItem == null ? null : summaryPromoCardRemoteConfigItem.getPromoCardAppIconUrl();

            // each text is the entry for the device language, else the default text, else ""
            Intrinsics.checkNotNullParameter(getRoot().getContext(), "context");
            // The context check above throws if the root has no context; the context is otherwise
            // unused. Only the language code of the default locale is compared, for example "de"
            // for a German locale.
            java.lang.String language = Locale.getDefault().getLanguage();
            PromoCardRemoteConfigItem buttonItem = summary.promoCardRemoteConfigItem;
            if (buttonItem != null) {
                Iterable<LanguageText> buttonTexts = buttonItem.getPromoCardRedirectionButtonText();
                if (buttonTexts != null) {
                    LanguageText match = null;
                    // Stops at the first entry whose code equals the language, so a duplicate code
                    // later in the list is ignored. With language "de" and entries en:"Install"
                    // and de:"Installieren", the text is "Installieren".
                    for (LanguageText languageText : buttonTexts) {
                        if (Intrinsics.areEqual(languageText.getLanguageCode(), language)) {
                            match = languageText;
                            break;
                        }
                    }
                    if (match != null) {
                        buttonText = match.getText();
                    }
                }
            }
            // Also reached when a matching entry has a null text. With no match and a default of
            // "Get it" the result is "Get it"; with no default, or no config item, it is the empty
            // string.
            if (buttonText == null) {
                PromoCardRemoteConfigItem buttonDefaultItem = summary.promoCardRemoteConfigItem;
                if (buttonDefaultItem != null) {
                    buttonText = buttonDefaultItem.getPromoCardRedirectionButtonTextDefault();
                    if (buttonText == null) {
                        buttonText = "";
                    }
                } else {
                    buttonText = "";
                }
            }

            // Repeats the check and the language read for the title, so each text uses the locale
            // current at its own lookup.
            Intrinsics.checkNotNullParameter(getRoot().getContext(), "context");
            java.lang.String language1 = Locale.getDefault().getLanguage();
            PromoCardRemoteConfigItem titleItem = summary.promoCardRemoteConfigItem;
            if (titleItem != null) {
                // Same rule as the button text, applied to the title list and
                // getPromoCardTitleDefault.
                Iterable<LanguageText> titles = titleItem.getPromoCardTitle();
                if (titles != null) {
                    LanguageText match = null;
                    for (LanguageText languageText : titles) {
                        if (Intrinsics.areEqual(languageText.getLanguageCode(), language1)) {
                            match = languageText;
                            break;
                        }
                    }
                    if (match != null) {
                        title = match.getText();
                    }
                }
            }
            if (title == null) {
                PromoCardRemoteConfigItem titleDefaultItem = summary.promoCardRemoteConfigItem;
                if (titleDefaultItem != null) {
                    title = titleDefaultItem.getPromoCardTitleDefault();
                    if (title == null) {
                        title = "";
                    }
                } else {
                    title = "";
                }
            }

            Intrinsics.checkNotNullParameter(getRoot().getContext(), "context");
            java.lang.String language2 = Locale.getDefault().getLanguage();
            PromoCardRemoteConfigItem descriptionItem = summary.promoCardRemoteConfigItem;
            if (descriptionItem != null) {
                // Same rule again, for the description list and getPromoCardDescriptionDefault.
                Iterable<LanguageText> descriptions = descriptionItem.getPromoCardDescription();
                if (descriptions != null) {
                    LanguageText match = null;
                    for (LanguageText languageText : descriptions) {
                        if (Intrinsics.areEqual(languageText.getLanguageCode(), language2)) {
                            match = languageText;
                            break;
                        }
                    }
                    if (match != null) {
                        description = match.getText();
                    }
                }
            }
            if (description == null) {
                PromoCardRemoteConfigItem descriptionDefaultItem = summary.promoCardRemoteConfigItem;
                if (descriptionDefaultItem != null) {
                    description = descriptionDefaultItem.getPromoCardDescriptionDefault();
                    if (description == null) {
                        description = "";
                    }
                } else {
                    description = "";
                }
            }
        }
        // All four views are written on every flagged pass, even when only one value changed.
        if ((__dirtyFlags & 0x3L) != 0) {
            // Uses placeholder_post as the placeholder drawable, resolved from the image view's
            // context.
            ImageBindingAdapters.loadImage(this.promoImage, promoCardRemoteConfigItemPromoCardAppIconUrl, AppCompatResources.getDrawable(this.promoImage.getContext(), R.drawable.placeholder_post), null, null);
            TextViewSetter.setTextIfChanged(this.titleView, buttonText);
            TextViewSetter.setTextIfChanged(this.valueView, description);
            TextViewSetter.setTextIfChanged(this.footerView, title);
        }
    }

    /**
     * Bit 0x1 marks a new summary and bit 0x2 a full invalidation; the constructor's invalidateAll
     * replaces the all-ones start with 0x2.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

/**
 * Assigned from slot 1 in the constructor; the three text views come from the base class.
 */
public final AppCompatImageView promoImage;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
