/*
 * Data-binding class for a news filter keyword row, holding the row's start icon, end icon and
 * keyword text views plus a bindable uiState value. A subclass implements setUiState, which takes
 * a nullable state; getUiState returns the stored field, so it is null until a state is assigned.
 * The static inflate overloads create the row from its layout, attached to a parent or not, and
 * bind wraps a view that already exists. Overloads without a component use the default
 * data-binding component.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.ui.activity.search.filter.viewmodel.NewsFilterKeywordListItemUiState;

@SuppressWarnings("unchecked")
public abstract class LayoutNewsFilterKeywordItemBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView iconStart;

    @NonNull
    public final AppCompatImageView iconEnd;

    @NonNull
    public final AppCompatTextView keywordText;

    // Bindable Variable Getter
    @Nullable
    public NewsFilterKeywordListItemUiState getUiState() {
        return uiState;
    }

    // Bindable Variable Setter
    public abstract void setUiState(@Nullable NewsFilterKeywordListItemUiState newValue);
    /**
     * Marked Bindable so data binding can track it; protected so the subclass's setUiState can
     * write it.
     */
    @Bindable
    protected NewsFilterKeywordListItemUiState uiState;


    /**
     * The three views arrive already resolved from the layout, so each final view field is set
     * exactly once here.
     */
    protected LayoutNewsFilterKeywordItemBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
            , @NonNull androidx.appcompat.widget.AppCompatImageView iconStart
            , @NonNull androidx.appcompat.widget.AppCompatImageView iconEnd
            , @NonNull androidx.appcompat.widget.AppCompatTextView keywordText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.iconStart = iconStart;
        this.iconEnd = iconEnd;
        this.keywordText = keywordText;
    }

    @NonNull
    public static LayoutNewsFilterKeywordItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutNewsFilterKeywordItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the keyword item layout and returns its binding; attachToRoot
        // decides whether the row joins root.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.norvitix.android.R.layout.layout_news_filter_keyword_item, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutNewsFilterKeywordItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutNewsFilterKeywordItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the row is inflated unattached, and the caller adds the binding's root
        // view itself.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.norvitix.android.R.layout.layout_news_filter_keyword_item, null, false, component);
    }

    public static LayoutNewsFilterKeywordItemBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutNewsFilterKeywordItemBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from the keyword item layout.
        return (LayoutNewsFilterKeywordItemBinding)bind(component, view, com.norvitix.android.R.layout.layout_news_filter_keyword_item);
    }
}
