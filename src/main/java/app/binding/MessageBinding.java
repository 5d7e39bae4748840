/*
 * Binds a layout made of a ConstraintLayout root and a message TextView that has no variables or
 * expressions, so executeBindings only clears the dirty flags. The constructor hands both views to
 * the base and calls invalidateAll, which sets bit 0x1 and requests a rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.talmetec.inreports.R;

public class MessageBinding extends StoriesTabsBinding  {

	public static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		// The message view has no binding tag and is found by id into slot 1; slot 0 is the root.
		sViewsWithIds.put(R.id.message, 1);
	}

	public long dirtyFlags = -1L;

	public MessageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
	}

	private MessageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, (ConstraintLayout) bindings[0]
		, (TextView) bindings[1]
		);

		((ConstraintLayout) bindings[0]).setTag(null);
		root.setTag(R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				dirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable)  {
		boolean variableSet = true;
		// Every variable id is reported as set, though nothing is stored.
		return variableSet;
	}


	@Override
	public void executeBindings() {
		// Nothing is evaluated; clearing the flags is enough for hasPendingBindings to return
		// false.
		synchronized(this) {
			this.dirtyFlags = 0;
		}
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
