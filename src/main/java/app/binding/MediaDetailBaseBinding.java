/*
 * Abstract binding for a media detail screen. After passing the binding component, root and local
 * field count to ViewDataBinding, it keeps a back image, a download container and a view pager as
 * final fields.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;

public abstract class MediaDetailBaseBinding extends ViewDataBinding {
  public final AppCompatImageView imageViewBack;

  public final RelativeLayout layoutPostDownload;

  public final ViewPager viewPagerMediaDetail;

  /**
   * Receives five views but stores only three; the app bar layout and the download image are
   * accepted and not kept, so no field reaches them.
   */
  public MediaDetailBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, AppCompatImageView imageViewBack,
      AppCompatImageView imageViewDownload, RelativeLayout layoutPostDownload,
      ViewPager viewPagerMediaDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewBack = imageViewBack;
    this.layoutPostDownload = layoutPostDownload;
    this.viewPagerMediaDetail = viewPagerMediaDetail;
  }
}
