/*
 * Binds a download progress layout to a DownloadingViewState. setData stores the state and sets
 * bit 0x1, invalidateAll sets bit 0x2, and executeBindings runs when either bit is set. It derives
 * the percent text, bar progress, status text and action label from the state's DownloadResult,
 * which must be InProgress, Completed or Failed. The container is shown only while downloading and
 * the status line only afterwards.
 */
package app.binding;

import kotlin.NoWhenBranchMatchedException;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.text.TextViewSetter;
import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.downloading.DownloadingViewState;
import storage.DownloadResult;

import com.talmetec.inreports.R;

public class DownloadProgressBinding extends ContainerBinding  {

	/**
	 * Only buttonAction lacks a binding tag; it fills slot 6 and is passed to the base as a
	 * RelativeLayout.
	 */
	public static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.buttonAction, 6);
	}
	// views
	public final LinearLayout container;
	public final AppCompatTextView percentView;
	public final ProgressBar progressBar;
	public final AppCompatTextView statusView;
	public final AppCompatTextView actionView;

	public long dirtyFlags = -1L;

	public DownloadProgressBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
	}

	private DownloadProgressBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, (RelativeLayout) bindings[6]
		);

		LinearLayout mboundView0 = (LinearLayout) bindings[0];
		mboundView0.setTag(null);
		this.container = (LinearLayout) bindings[1];
		this.container.setTag(null);
		this.percentView = (AppCompatTextView) bindings[2];
		this.percentView.setTag(null);
		this.progressBar = (ProgressBar) bindings[3];
		this.progressBar.setTag(null);
		this.statusView = (AppCompatTextView) bindings[4];
		this.statusView.setTag(null);
		this.actionView = (AppCompatTextView) bindings[5];
		this.actionView.setTag(null);
		root.setTag(R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Bit 0x2 means a full rebind; executeBindings tests the mask 0x3, so this bit and
				// the 0x1 set by setData both trigger it.
				dirtyFlags = 0x2L;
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
		// Only variable id 17 is accepted, and its value is cast to DownloadingViewState, so a
		// value of another type throws.
		if (17 == variableId) {
			setData((DownloadingViewState) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setData(DownloadingViewState ViewData) {
		this.mViewData = ViewData;
		synchronized(this) {
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(17);
		requestRebind();
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}

		// When viewData is null these stay at 0, which is View.VISIBLE, and the texts stay null.
		int containerVisibility = 0;
		java.lang.String percentText = null;
		java.lang.String actionLabel;
		java.lang.String statusText;
		int progress;
		int statusVisibility;
		DownloadingViewState viewData = mViewData;

		if ((dirtyFlags & 0x3L) != 0 && viewData != null) {
			DownloadResult downloadResult = viewData.downloadResult;
			boolean downloading = downloadResult instanceof DownloadResult.InProgress;

			// The fraction is scaled to a whole percent and truncated: 0.427 gives 42, so the text
			// reads "%42" and the bar shows 42; any finished result shows "%100" and a full bar.
			percentText = downloading ? "%" + (int) (((DownloadResult.InProgress) downloadResult).progress * 100.0F) : "%100";
			// INVISIBLE, not GONE, keeps the container's space in the layout after the download
			// ends.
			containerVisibility = downloading ? View.VISIBLE : View.INVISIBLE;
			progress = downloading ? (int) (((DownloadResult.InProgress) downloadResult).progress * 100.0F) : 100;

			Context context = getRoot().getContext();
			// A result that is none of the three types, including a null downloadResult, throws
			// NoWhenBranchMatchedException here.
			if (downloadResult instanceof DownloadResult.InProgress) {
				actionLabel = context.getString(R.string.cancel_download);
			} else if (downloadResult instanceof DownloadResult.Completed) {
				actionLabel = context.getString(R.string.go_to_gallery);
			} else {
				if (!(downloadResult instanceof DownloadResult.Failed)) {
					throw new NoWhenBranchMatchedException();
				}
				actionLabel = context.getString(R.string.retry_download);
			}

			if (downloadResult instanceof DownloadResult.InProgress) {
				statusText = "";
			} else if (downloadResult instanceof DownloadResult.Completed) {
				statusText = context.getString(R.string.successfull_download);
			} else {
				if (!(downloadResult instanceof DownloadResult.Failed)) {
					throw new NoWhenBranchMatchedException();
				}
				statusText = context.getString(R.string.error_download);
			}

			// The status line is the reverse of the container: hidden while downloading, shown
			// with the success or error text afterwards.
			statusVisibility = downloading ? View.INVISIBLE : View.VISIBLE;
		} else {
			actionLabel = null;
			statusText = null;
			progress = 0;
			statusVisibility = 0;
		}
		// All six views are written in one pass whenever either dirty bit was set.
		if ((dirtyFlags & 0x3L) != 0) {
			this.container.setVisibility(containerVisibility);
			TextViewSetter.setTextIfChanged(this.percentView, percentText);
			this.progressBar.setProgress(progress);
			TextViewSetter.setTextIfChanged(this.statusView, statusText);
			this.statusView.setVisibility(statusVisibility);
			TextViewSetter.setTextIfChanged(this.actionView, actionLabel);
		}
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
