/*
 * Shows the message of an InfoCardState in a card's description text. setModel or invalidateAll
 * sets a bit in mDirtyFlags and requests a rebind. executeBindings later reads and clears those
 * bits and pushes the message into the view. The model and the flags are the only state that the
 * setters and the binding pass share.
 */
package app.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.text.TextViewSetter;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import app.ui.infocard.InfoCardState;

import com.talmetec.inreports.R;

public class CardTextBinding2 extends TitleItemBinding {
  /**
   * Bit 0x1 marks a new model and bit 0x2 marks a full refresh. Starting at -1 sets every bit, so
   * the first pass updates the view whatever happened before it.
   */
  public long mDirtyFlags = -1L;

  public CardTextBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
  }
  private CardTextBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatTextView) bindings[1]);
    ((CardView) bindings[0]).setTag(null);
    this.descriptionText.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Copying and clearing the flags under the lock means a setter called during this pass marks
      // a fresh bit for the next pass instead of being wiped out.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    final InfoCardState model = mModel;

    java.lang.String modelMessage = null;

    // The mask 0x3 covers both bits. With a null model the description receives null.
    if ((dirtyFlags & 0x3L) != 0) {
      if (model != null) {
        modelMessage = model.getMessage();
      }
    }

    if ((dirtyFlags & 0x3L) != 0) {
      TextViewSetter.setTextIfChanged(this.descriptionText, modelMessage);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (17 == variableId) {
      setModel((InfoCardState) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable InfoCardState Model) {
    this.mModel = Model;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(17);
    super.requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Plain assignment drops a pending 0x1 bit without loss, because 0x2 is also inside the 0x3
      // mask.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
