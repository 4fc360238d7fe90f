package unnamed;

/**
 * The view model of the home explore no-result row (LayoutHomeExploreNoResultItemBinding's viewModel variable,
 * MediaSessionCompatQueueItem.ViewModel). Nothing calls a member on it and no caller sets it; written from the
 * binding, which only stores it.
 */
public final class MediaSessionCompatQueueItem {

    private MediaSessionCompatQueueItem() {
    }

    public static class ViewModel {
    }
}
