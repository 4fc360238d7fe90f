package unnamed

import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * The template server's API as TemplateFetcher calls it (Retrofit, RxJava 2): the category list and
 * one page of a category's templates, each at the url the caller names.
 */
interface TemplateService {
    @GET
    fun loadCategoryList(@Url url: String, @QueryMap params: Map<String, @JvmSuppressWildcards Any>): Observable<CategoryListResponse>

    @GET
    fun loadTemplateList(@Url url: String, @QueryMap params: Map<String, @JvmSuppressWildcards Any>): Observable<TemplateListResponse>
}
