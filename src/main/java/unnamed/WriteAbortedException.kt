/*
 * Pages PageItem results through BasePageLoader; next uses the PageLoader interface's
 * implementation, and nextWithExtra calls the overload with the value from faces.getJSHierarchy().
 */
package unnamed

public class WriteAbortedException(
    private val faces: ExtraProvider,
    out: PageFetcher<PageItem, LoadContext>,
    info: PageConfig,
    context: LoadContext = LoadContexts.getPercentDownloaded()
) : BasePageLoader(out, info, context), PageLoader<PageItem>{
    public override operator fun next(): LoadResult<List<PageItem>> {
        return super<PageLoader>.next();
    }

    public override fun nextWithExtra(): LoadResult<Pair<List<PageItem>, Unit>> {
        return nextWithExtra(faces.getJSHierarchy())
    }
}
