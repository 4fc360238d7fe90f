package unnamed

import kotlinx.coroutines.CoroutineDispatcher

/*
 * The quick-search rules chain that QuickSearchModule provides (API -> repository -> use case).
 * Its classes did not survive and nothing injects the chain, so they carry only the constructors
 * the module calls.
 */

/** The rules service (a Retrofit interface, built by RetrofitModule.createApiService). */
interface QuickSearchRulesApi

interface QuickSearchRulesRepository

class QuickSearchRulesRepositoryImpl(
    private val quickSearchRulesApi: QuickSearchRulesApi?,
    private val coroutineDispatcher: CoroutineDispatcher,
) : QuickSearchRulesRepository

interface QuickSearchRulesUseCase

class QuickSearchRulesUseCaseImpl(
    private val repository: QuickSearchRulesRepository,
) : QuickSearchRulesUseCase
