/*
 * Binds the bottom navigation layout, which has no variables: the constructor maps the layout's
 * views into an array, hands them to the base and marks everything dirty. executeBindings then
 * fills the TabLayout with five fixed tabs whenever bit 0x1 is set. Dirty state lives in
 * dirtyFlags and is read and cleared under the object lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.talmetec.inreports.R;
import com.google.android.material.tabs.TabLayout;

public class BottomNavBinding extends TabsContainerBinding  {

	/**
	 * Maps the ids of views without binding tags to slots of the array returned by mapBindings;
	 * frameLayoutContainer, for example, lands in slot 2 and reaches the base as the FrameLayout.
	 */
	public static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.frameLayoutContainer, 2);
		sViewsWithIds.put(R.id.bottomBarShadow, 3);
	}

	/**
	 * Starts with all bits set, but invalidateAll in the constructor overwrites it with 0x1, the
	 * only bit this binding uses.
	 */
	public long dirtyFlags = -1L;

	public BottomNavBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
	}

	private BottomNavBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, (View) bindings[3]
		, (TabLayout) bindings[1]
		, (RelativeLayout) bindings[0]
		, (FrameLayout) bindings[2]
		);

		// Clears the tags that mapBindings used to locate these views.
		this.tabLayout.setTag(null);
		this.container.setTag(null);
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
		// No id is checked: every call returns true and changes nothing.
		boolean variableSet = true;
		return variableSet;
	}


	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}

		if ((dirtyFlags & 0x1L) != 0) {
				// the first tab added becomes the selected one
				TabLayout tabLayout = this.tabLayout;
				// Tabs are appended in a fixed order, and the selected flag is true only while the
				// layout is empty, so the analyze tab is the one selected. Each later pass with
				// bit 0x1 set appends five more tabs instead of replacing them.
				TabLayout.Tab analyzeTab = tabLayout.newTab();
				analyzeTab.setIcon(R.drawable.ic_menu_analyze);
				analyzeTab.setText(R.string.analyze);
				tabLayout.addTab(analyzeTab, tabLayout.getTabCount() == 0);
				TabLayout.Tab storiesTab = tabLayout.newTab();
				storiesTab.setIcon(R.drawable.ic_menu_story);
				storiesTab.setText(R.string.stories);
				tabLayout.addTab(storiesTab, tabLayout.getTabCount() == 0);
				TabLayout.Tab searchTab = tabLayout.newTab();
				searchTab.setIcon(R.drawable.ic_search);
				searchTab.setText(R.string.search);
				tabLayout.addTab(searchTab, tabLayout.getTabCount() == 0);
				TabLayout.Tab insightsTab = tabLayout.newTab();
				insightsTab.setIcon(R.drawable.ic_insight_24px);
				insightsTab.setText(R.string.insights);
				tabLayout.addTab(insightsTab, tabLayout.getTabCount() == 0);
				TabLayout.Tab settingsTab = tabLayout.newTab();
				settingsTab.setIcon(R.drawable.ic_menu_settings);
				settingsTab.setText(R.string.settings);
				tabLayout.addTab(settingsTab, tabLayout.getTabCount() == 0);
		}
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
