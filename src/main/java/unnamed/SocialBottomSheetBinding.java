/*
 * Binds the social_bottom_sheet layout, keeping final references to one ImageView and four
 * RecyclerViews that are assigned once in the constructor. Static inflate and bind methods are the
 * entry points. Each overload without a component argument forwards to its deprecated twin with
 * DataBindingUtil's default component, and that twin calls inflateInternal or bind with this
 * layout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SocialBottomSheetBinding extends ViewDataBinding {
  public final ImageView sheetImage;

  public final RecyclerView commentList;

  public final RecyclerView shareList;

  public final RecyclerView topList;

  public final RecyclerView actionList;

  /**
   * View references arrive in declaration order after the ViewDataBinding arguments; four of them
   * share the RecyclerView type, so two passed in the wrong order would still compile.
   */
  protected SocialBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView sheetImage, RecyclerView commentList, RecyclerView shareList, RecyclerView topList, RecyclerView actionList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sheetImage = sheetImage;
    this.commentList = commentList;
    this.shareList = shareList;
    this.topList = topList;
    this.actionList = actionList;
  }

  public static SocialBottomSheetBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SocialBottomSheetBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<SocialBottomSheetBinding>inflateInternal(inflater, com.norvitix.android.R.layout.social_bottom_sheet, root, attachToRoot, component);
  }

  public static SocialBottomSheetBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SocialBottomSheetBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and attachToRoot false, leaving the caller to add the returned root
    // view to a hierarchy.
    return ViewDataBinding.<SocialBottomSheetBinding>inflateInternal(inflater, com.norvitix.android.R.layout.social_bottom_sheet, null, false, component);
  }

  public static SocialBottomSheetBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SocialBottomSheetBinding bind(View view, Object component) {
    return (SocialBottomSheetBinding)bind(component, view, com.norvitix.android.R.layout.social_bottom_sheet);
  }
}
