/*
 * Abstract data-binding base for a settings screen. It keeps avatar and arrow images, nine row
 * layouts, three Switches and two text views as public final fields. It also holds three protected
 * view-state references, one SettingsPremiumViewState, one SyncInfoViewState and one
 * SettingsViewState, each with an abstract setter taking that type. The constructor passes
 * component, root and localFieldCount to ViewDataBinding and stores the row, switch, image and
 * text arguments in their fields.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.settings2.SettingsPremiumViewState;
import app.settings2.SettingsViewState;
import app.settings2.SyncInfoViewState;

public abstract class SettingsScreenBinding extends ViewDataBinding {

    public final AppCompatImageView avatarView;

    public final AppCompatImageView arrowView;

    public final RelativeLayout rowOne;

    public final RelativeLayout rowTwo;

    public final RelativeLayout rowThree;

    public final RelativeLayout syncLayout;

    public final RelativeLayout rowFive;

    public final RelativeLayout rowSix;

    public final RelativeLayout rowSeven;

    public final RelativeLayout rowEight;

    public final RelativeLayout premiumLayout;

    public final Switch notifySwitch;

    public final Switch blockSwitch;

    public final Switch muteSwitch;

    public final AppCompatTextView titleText;

    public final AppCompatTextView descriptionText;

    /**
     * These three fields have no getters here; the abstract setters further down take the same
     * three types.
     */
    protected SettingsPremiumViewState mSettingsHandler;
    protected SyncInfoViewState mStatsHandler;
    protected SettingsViewState mFollowerHandler;

    /**
     * Arguments are positional, and rowOne to rowNine are interleaved with the layoutOne to
     * layoutThirteen arguments, so a caller must pass each view in exactly this order.
     */
    public SettingsScreenBinding(Object component, View root, int localFieldCount,
                                 AppCompatImageView avatarView, AppCompatImageView arrowView,
                                 RelativeLayout layoutOne, RelativeLayout layoutTwo, RelativeLayout rowOne,
                                 RelativeLayout layoutThree, RelativeLayout rowTwo, RelativeLayout layoutFour,
                                 RelativeLayout layoutFive, RelativeLayout layoutSix, RelativeLayout layoutSeven,
                                 RelativeLayout rowThree, RelativeLayout layoutEight, RelativeLayout rowFour,
                                 RelativeLayout layoutNine, RelativeLayout rowFive, RelativeLayout layoutTen,
                                 RelativeLayout rowSix, RelativeLayout layoutEleven, RelativeLayout layoutTwelve,
                                 RelativeLayout rowSeven, RelativeLayout rowEight, RelativeLayout layoutThirteen,
                                 RelativeLayout rowNine, Switch notifySwitch, Switch blockSwitch, Switch muteSwitch,
                                 AppCompatTextView titleText, AppCompatTextView descriptionText) {
        super(component, root, localFieldCount);
        this.avatarView = avatarView;
        this.arrowView = arrowView;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        // The parameter named rowFour is stored as syncLayout, and rowNine further down as
        // premiumLayout, so the sync and premium rows must be passed in those positions.
        this.syncLayout = rowFour;
        this.rowFive = rowFive;
        this.rowSix = rowSix;
        this.rowSeven = rowSeven;
        this.rowEight = rowEight;
        this.premiumLayout = rowNine;
        this.notifySwitch = notifySwitch;
        this.blockSwitch = blockSwitch;
        this.muteSwitch = muteSwitch;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }

    /**
     * setSettingsHandler, setStatsHandler and setFollowerHandler take, in that order, the
     * SettingsPremiumViewState, SyncInfoViewState and SettingsViewState types of the three
     * protected fields.
     */
    public abstract void setSettingsHandler(SettingsPremiumViewState handler);

    public abstract void setStatsHandler(SyncInfoViewState handler);

    public abstract void setFollowerHandler(SettingsViewState handler);
}
