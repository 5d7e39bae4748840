package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Base binding holding the three circular people avatars. It declares no data variables.
 */
public abstract class PeopleBaseBinding extends ViewDataBinding {
  public final CircleImageView peopleItem1;

  public final CircleImageView peopleItem2;

  public final CircleImageView peopleItem3;

  /**
   * Views are stored as passed. The subclass decides which bindings slot feeds each one.
   */
  public PeopleBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView peopleItem1, CircleImageView peopleItem2, CircleImageView peopleItem3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.peopleItem1 = peopleItem1;
    this.peopleItem2 = peopleItem2;
    this.peopleItem3 = peopleItem3;
  }
}
