/*
 * Abstract binding over three circular images, stored as final fields after the binding component,
 * root and local field count reach ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class PeopleBaseBinding extends ViewDataBinding {
  public final CircleImageView ivImage;

  public final CircleImageView ivList;

  public final CircleImageView ivLoading;

  /**
   * Parameters are stored in order: peopleItem1 becomes ivImage, peopleItem2 becomes ivList and
   * peopleItem3 becomes ivLoading.
   */
  public PeopleBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView peopleItem1, CircleImageView peopleItem2, CircleImageView peopleItem3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = peopleItem1;
    this.ivList = peopleItem2;
    this.ivLoading = peopleItem3;
  }
}
