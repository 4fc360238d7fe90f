/*
 * Builds the display models for a voting screen: place rows, category chips, a top tag banner and
 * a category title header. The rows, banner and header implement VotingItemUi so they can share
 * one list, while the category chip does not. Secondary constructors flatten PoiModel and
 * SearchKeyInfo into plain fields. A place row takes its subtitle from the companion's
 * subtitleFormatter, and the title header builds a styled SpannableStringBuilder using the
 * application context at construction time.
 */
package unnamed

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.network.models.PoiModel
import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo
import com.norvitix.mpsdk.R

/**
 * None of the nested types extend VotingUiModel; the sealed class only groups them under one name.
 */
sealed class VotingUiModel {

    /**
     * Marker interface with no members, so these item types can be mixed in one list.
     */
    interface VotingItemUi

    /**
     * Being a data class, equality also compares the two callbacks, which are lambdas compared by
     * reference, so rows with equal data but new lambdas are not equal.
     */
    data class VotingSr1ListingItemUi(
        val poiId: Int = 0,
        val poiName: String?,
        val poiCategories: String?,
        var votedStatus: Boolean = false,
        val tagDesc: String?,
        val voteEnable: Boolean = true,
        val onItemClicked: () -> Unit,
        val onVoteStatusChangedClicked: () -> Unit,
    ) : VotingItemUi {
        /**
         * The categories field is not PoiModel's raw categories but the joined string from
         * subtitleFormatter.
         */
        constructor(
            poiModel: PoiModel,
            voteEnable: Boolean,
            onItemClicked: () -> Unit,
            onVoteStatusChangedClicked: () -> Unit,
        ) : this(
            poiModel.poiId,
            poiModel.name,
            subtitleFormatter.invoke(poiModel),
            poiModel.isVoted,
            poiModel.tagDesc,
            voteEnable,
            onItemClicked,
            onVoteStatusChangedClicked
        )
    }

    /**
     * Does not implement VotingItemUi, so it cannot go into the same lists as the rows.
     */
    data class VotingCategoryListItemUI(
        val categoryName: String,
        val searchKey: String,
        val isSelected: Boolean = false,
        val onItemClicked: () -> Unit,
    ) {
        constructor(
            searchKeyInfo: SearchKeyInfo,
            onItemClicked: () -> Unit,
        ) : this(
            searchKeyInfo.name.replace("／", "/"),
            searchKeyInfo.searchKey,
            searchKeyInfo.isSelect,
            onItemClicked
        )
    }

    /**
     * A plain class, so two banners with the same text and flag are only equal if they are the
     * same object.
     */
    class VotingTopTagUi(
        val topTag: String,
        val voteEnable: Boolean
    ) : VotingItemUi

    data class VotingCategoryTopTitleUI(
        val voteCutOffDate: SpannableStringBuilder?,
        val categoryName: SpannableStringBuilder?,
        val timeDesc: String?,
        val voteEnable: Boolean
    ) : VotingItemUi {
        /**
         * A null searchKeyInfo gives an empty title, and a null voteTag leaves the title unstyled.
         */
        constructor(
            searchKeyInfo: SearchKeyInfo?,
            timeDesc: String?,
            voteTag: String?,
            voteCutOffDate: SpannableStringBuilder?,
            voteEnable: Boolean
        ) : this(
            voteCutOffDate,
            SpannableStringBuilder(searchKeyInfo?.name?.replace("／", "/") ?: "").also { categoryName ->
                voteTag?.also {
                    categoryName.append(" ")
                    // The start offset is taken after the space, so the colour covers only the
                    // tag; for name "Cafe" and tag "Top", the text is "Cafe Top" and the span runs
                    // from 5 to 8.
                    val from = categoryName.length
                    categoryName.append(voteTag)
                    (NorviTixApplication.instance(arrayOf<Any?>(), -2146534999, 2146535001, System.currentTimeMillis().toInt()) as NorviTixApplication).let { applicationRef ->
                        val context = applicationRef.applicationContext
                        val colorId = ContextCompat.getColor(context, R.color.o)
                        val ocs1Color = ForegroundColorSpan(colorId)
                        // With EXCLUSIVE_EXCLUSIVE, text appended later at either edge does not
                        // take on this colour.
                        categoryName.setSpan(ocs1Color, from, from + voteTag.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        // The whole title gets a 24f or 21f based size depending on a check on the application context
                        val sizeInSp = when {
                            UiUtil.dispatch(arrayOf<Any?>(context), 1793412468, -1793412447, System.currentTimeMillis().toInt()) as Boolean ->
                                CommonUtils.dispatch(arrayOf<Any?>(context, 24f), 1160793809, -1160793801, System.currentTimeMillis().toInt()) as Int
                            else ->
                                CommonUtils.dispatch(arrayOf<Any?>(context, 21f), 1160793809, -1160793801, System.currentTimeMillis().toInt()) as Int
                        }
                        // AbsoluteSizeSpan with a single argument reads the value as pixels.
                        val ass = AbsoluteSizeSpan(sizeInSp)
                        // The size span covers the whole text, name included, but is only set when
                        // a tag exists.
                        categoryName.setSpan(ass, 0, categoryName.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
            },
            timeDesc,
            voteEnable
        )
    }

    companion object {
        // District name followed by up to two category names, or else up to two cuisine, dish and amenity names in total
        val subtitleFormatter: (PoiModel) -> String = fun (poiModel: PoiModel): String {
            return StringBuilder().apply {
                // A district object with a non-empty name wins over the districtName string; if
                // neither is set, the subtitle starts empty.
                when {
                    poiModel.district != null && !TextUtils.isEmpty(poiModel.district.name) -> append(poiModel.district.name)
                    !TextUtils.isEmpty(poiModel.districtName) -> append(poiModel.districtName)
                }
                when {
                    // A non-empty categories list skips the cuisine branch even if every category
                    // name is empty, leaving only the district.
                    !poiModel.categories.isNullOrEmpty() -> {
                        poiModel.categories.filter { !it.name.isNullOrEmpty() }.take(2).forEach {
                            // The separator is added only after existing text, so a missing
                            // district never yields a leading " / ".
                            if (this.isNotEmpty()) {
                                append(" / ")
                            }
                            append(it.name)
                        }
                    }
                    else -> {
                        // One budget of two is shared across cuisines, dishes and amenities in
                        // that order; with one cuisine and three dishes the result is that cuisine
                        // plus the first dish, and later items are iterated but not appended.
                        var remainingCount = 2
                        poiModel.cuisines?.filter { !it.name.isNullOrEmpty() }?.forEach {
                            if (remainingCount > 0) {
                                remainingCount--
                                if (this.isNotEmpty()) {
                                    append(" / ")
                                }
                                append(it.name)
                            }
                        }
                        poiModel.dishes?.filter { !it.name.isNullOrEmpty() }?.forEach {
                            if (remainingCount > 0) {
                                remainingCount--
                                if (this.isNotEmpty()) {
                                    append(" / ")
                                }
                                append(it.name)
                            }
                        }
                        poiModel.amenities?.filter { !it.name.isNullOrEmpty() }?.forEach {
                            if (remainingCount > 0) {
                                remainingCount--
                                if (this.isNotEmpty()) {
                                    append(" / ")
                                }
                                append(it.name)
                            }
                        }
                    }
                }
            }.toString()
        }
    }
}
