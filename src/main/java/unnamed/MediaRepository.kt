/*
 * Contract for a local media source, generic over media and folder types. It exposes observable
 * category state, per-category and full media lists, folder lists, a load controller, overall
 * state and release.
 */
package unnamed

import com.bytedance.creativex.mediaimport.repository.api.LocalMediaCategory

interface MediaRepository<MEDIA, FOLDER> {

    fun release()

    fun getCategoryState(): ValueObservable<CategoryState>

    fun getCategoryMediaProvider(type: LocalMediaCategory.Type): CategoryMediaProvider<MEDIA>

    fun getMediaListProvider(): MediaListProvider<MEDIA>

    fun getLoadController(): MediaLoadController

    fun getFolderListProvider(): FolderListProvider<FOLDER>

    fun getRepositoryState(): MediaRepositoryState
}
