/*
 * Base for a binding over a layout with two buttons and two text views; subclasses pass all four
 * views, but only the two buttons are kept as fields.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractButtonsBinding extends ViewDataBinding {

	// views
	public final AppCompatButton positiveButton;
	public final AppCompatButton negativeButton;

	public AbstractButtonsBinding(Object bindingComponent, View root, int localFieldCount
		, AppCompatButton buttonOneView
		, AppCompatButton buttonTwoView
		, AppCompatTextView messageTextView
		, AppCompatTextView messageTitleView
		) {
		super(bindingComponent, root, localFieldCount);

		// Fields are filled by argument position, so the first button argument always becomes
		// positiveButton and the second negativeButton.
		this.positiveButton = buttonOneView;
		this.negativeButton = buttonTwoView;
	}

}
