/*
 * Holds the views of the journal media list layout and its view model variable, as a base that a
 * subclass completes by implementing setViewModel. The inflate and bind factories either inflate
 * R.layout.fragment_journal_media_list or bind an existing view of it, and the overloads without a
 * component pass DataBindingUtil's default component. The view fields are final and set once in
 * the constructor, while the @Bindable viewModel changes only through setViewModel and is read
 * back by getViewModel.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.norvitix.android.R;
import com.norvitix.android.ui.activity.profile.media.JournalMediaListViewModel;

/**
 * Binding for fragment_journal_media_list. Written from FragmentJournalMediaListBindingImpl, which extends it: its views in the order
 * that class passes them, and the variables its setters store.
 */
public abstract class FragmentJournalMediaListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView emptyImage;

  @NonNull
  public final AppCompatTextView emptyMessage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Button emptyButton;

  @NonNull
  public final View uploadButton;

  @Bindable
  protected JournalMediaListViewModel viewModel;

  /**
   * The views must arrive in this parameter order, because each is assigned to its field as given
   * and nothing checks its type against its role.
   */
  protected FragmentJournalMediaListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView emptyImage,
      AppCompatTextView emptyMessage,
      RecyclerView recyclerView,
      SwipeRefreshLayout swipeRefresh,
      Button emptyButton, View uploadButton) {
    // _localFieldCount tells ViewDataBinding how many observed-field slots to reserve for this
    // binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyImage = emptyImage;
    this.emptyMessage = emptyMessage;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.emptyButton = emptyButton;
    this.uploadButton = uploadButton;
  }

  public abstract void setViewModel(@Nullable JournalMediaListViewModel viewModel);

  @Nullable
  public JournalMediaListViewModel getViewModel() {
    // Returns null until setViewModel has stored a view model.
    return viewModel;
  }

  @NonNull
  public static FragmentJournalMediaListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentJournalMediaListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated layout is added to root; root may be null only
    // when it is false.
    return ViewDataBinding.<FragmentJournalMediaListBinding>inflateInternal(inflater, R.layout.fragment_journal_media_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentJournalMediaListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentJournalMediaListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the layout is inflated detached, so the caller must
    // add getRoot() to a parent itself.
    return ViewDataBinding.<FragmentJournalMediaListBinding>inflateInternal(inflater, R.layout.fragment_journal_media_list, null, false, component);
  }

  public static FragmentJournalMediaListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentJournalMediaListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells data binding which binding class to create for the view, and the cast
    // holds only if that class extends this one.
    return (FragmentJournalMediaListBinding) bind(component, view, R.layout.fragment_journal_media_list);
  }
}
