/*
 * Abstract binding that exposes a TabLayout and a ViewPager so callers can attach tabs to the
 * pager.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class AbstractTabbedPagerBinding extends ViewDataBinding {


    public final TabLayout tabLayout;

    public final ViewPager viewPager;

    public AbstractTabbedPagerBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TabLayout tabLayout, ViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

}
