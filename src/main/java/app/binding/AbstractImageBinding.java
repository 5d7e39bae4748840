/*
 * Base for a binding that shows one image from a ProfileViewerItemViewState; the constructor keeps
 * only the image view, and subclasses store the state in viewData when setImageData is called.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import profileviewer.ProfileViewerItemViewState;

public abstract class AbstractImageBinding extends ViewDataBinding {

	// views
	public final AppCompatImageView imageView;
	// variables
	public ProfileViewerItemViewState viewData;

	public AbstractImageBinding(Object bindingComponent, View root, int localFieldCount
		, AppCompatImageView imageViewView
		, LinearLayout imageLayoutView
		) {
		super(bindingComponent, root, localFieldCount);

		this.imageView = imageViewView;
	}

	public abstract void setImageData(ProfileViewerItemViewState imageData);

}
