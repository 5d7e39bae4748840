/*
 * Takes a view state through setViewModel or setVariable, sets a dirty bit and requests a rebind.
 * executeBindings then clears the bits under the lock and hands the view state's
 * getProductListDataResource result to purchaseList. The resource is read only during a rebind, so
 * a new resource inside the same view state shows only after setViewModel or invalidateAll is
 * called again.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.torvilio.TorviLioDialogViewState;
import app.purchase.PurchasableProductListData;
import app.resource.Resource;

import com.talmetec.inreports.R;
import com.talmetec.inreports.ui.torvilio.subscription.view.PurchasableProductListView;

/**
 * Binds the product list resource of a TorviLioDialogViewState to purchaseList. The other views
 * are located here but never bound.
 */
public class TorviLioBindingImpl extends SubscriptionLayoutBinding
{
  /**
   * Slots 2 to 8 of the nine-slot bindings array are found by these ids; slot 0, the ScrollView
   * root, and slot 1, purchaseList, are filled by mapBindings and untagged in the constructor.
   */
  public static final SparseIntArray viewIdMap;

  static
  {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.textViewTitle, 2); // 9 total
    viewIdMap.put(R.id.textViewSubtitle, 3); // 9 total
    viewIdMap.put(R.id.recyclerViewUserAvatars, 4); // 9 total
    viewIdMap.put(R.id.viewPagerTorviLio, 5); // 9 total
    viewIdMap.put(R.id.buttonPurchase, 6); // 9 total
    viewIdMap.put(R.id.textViewBillingPolicyText, 7); // 9 total
    viewIdMap.put(R.id.textViewTermsOfUse, 8); // 9 total
  }

  /**
   * Bit 0x1 marks a new view state and 0x2 an invalidateAll; either bit triggers the same full
   * rebind.
   */
  public long dirtyFlags = -1L;

  public TorviLioBindingImpl(final DataBindingComponent bindingComponent, final View root)
  {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, viewIdMap));
  }

  private TorviLioBindingImpl(final DataBindingComponent bindingComponent,
      final View root, final Object[] bindings)
  {
    super(bindingComponent, root, 0, (LinearLayout) bindings[6], (PurchasableProductListView) bindings[1],
        (RecyclerView) bindings[4], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[3],
        (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[2], (ViewPager) bindings[5]);
    ((ScrollView) bindings[0]).setTag(null);
    this.purchaseList.setTag(null);
    // Lets DataBindingUtil.getBinding find this binding from the root view.
    root.setTag(R.id.dataBinding, this);
    this.invalidateAll();
  }

  @Override
  public void executeBindings()
  {
    long flags = 0;
    synchronized (this)
    {
      flags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    Resource<PurchasableProductListData> productListResource = null;
    final TorviLioDialogViewState viewModel = this.mViewModel;

    if ((flags & 0x3L) != 0)
    {

      if (viewModel != null)
      {
        // With a null view model the resource stays null, and null is passed to
        // setPurchasableProducts.
        productListResource = viewModel.getProductListDataResource();
      }

    }

    // batch finished
    if ((flags & 0x3L) != 0)
    {

      this.purchaseList.setPurchasableProducts(productListResource);
    }
  }

  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (dirtyFlags != 0)
      {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      dirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable)
  {
    boolean variableSet = true;
    // This is the same id that setViewModel passes to notifyPropertyChanged; any other id returns
    // false and changes nothing.
    if (17 == variableId)
    {
      setViewModel((TorviLioDialogViewState) variable);
    }
    else
    {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(final TorviLioDialogViewState ViewModel)
  {
    this.mViewModel = ViewModel;
    synchronized (this)
    {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(17);
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
