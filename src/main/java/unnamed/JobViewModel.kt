/*
 * Keeps one job, an optional job list and paging data in observable fields for data binding, and
 * the constructor fills them once. Static binding adapters fill salary TextViews from layout
 * attributes without needing an instance. One chooses between post-time text and the first salary
 * type name, one formats a from/to pair, and one shows a view only when the to value stands alone.
 */
package unnamed

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.BindingAdapter
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.network.models.PointsHistoryRoot
import com.norvitix.android.network.models.job.JobModel

class JobViewModel(
    jobModel: JobModel,
    jobList: ArrayList<JobModel>?,
    paging: PointsHistoryRoot.Paging?,
    @field:Bindable val state: JobCallback
) : BaseObservable() {

    @field:Bindable
    val job: ObservableField<JobModel> = ObservableField()
    @field:Bindable
    val jobs: ObservableArrayList<JobModel> = ObservableArrayList()
    @field:Bindable
    val paging: ObservableField<PointsHistoryRoot.Paging> = ObservableField()

    init {
        job.set(jobModel)
        jobList?.let { jobs.addAll(it) }
        // The this qualifier is needed because the constructor parameter paging shadows the
        // property; a null paging leaves the field null.
        this.paging.set(paging)
    }

    companion object {
        const val PERCENT_DOWNLOADED = 8

        @JvmStatic
        @BindingAdapter(
            value = [
                "sr2JobDataSrc",
                "sr2JobIsNegotiable",
                "sr2JobNegotiableRes",
                "sr2JobCreateTime",
                "sr2JobIsShowSalary"
            ],
            requireAll = true
        )
        /**
         * With requireAll, this runs only when all five attributes are set; showSalaryType
         * receives the sr2JobNegotiableRes value.
         */
        fun applyJobSalaryText(
            textView: TextView,
            jobModel: JobModel?,
            isNegotiable: Boolean?,
            showSalaryType: String,
            createTime: String?,
            isShowSalary: Boolean?
        ) {
            val text = when {
                // An explicit false wins even when jobModel is set, while null or true falls
                // through to the salary branches.
                isShowSalary == false -> PoiTextHelper.buildPostTimeText(textView.context, createTime)

                // Only the first salary type counts; no list, an empty list or a null name gives
                // null text and leaves visibility untouched.
                jobModel != null ->
                    jobModel.salaryTypes
                        ?.getOrNull(0)
                        ?.name
                        ?.let { name ->
                            textView.visibility = View.VISIBLE
                            when {
                                isNegotiable == true -> "$name($showSalaryType)"

                                else -> name
                            }
                        }

                else -> null
            }
            textView.text = text
        }

        @JvmStatic
        @BindingAdapter(
            value = [
                "sr2JobSalaryFromTag",
                "sr2JobSalaryToTag",
                "sr2JobIsNegotiable",
                "sr2JobNegotiableRes"
            ],
            requireAll = true
        )
        fun applySalaryRange(
            textView: TextView,
            from: String?,
            to: String?,
            isNegotiable: Boolean,
            negotiableRes: String
        ) {
            textView.setTextColor(Color.parseColor("#3e52ff"))
            // The list order is to then from, so the pair is hasTo then hasFrom; null and empty
            // strings both count as absent.
            val (hasTo, hasFrom) = listOf(to, from).map { !it.isNullOrEmpty() }

            val text: String? = when {
                // With from "10" and to "20" the text is "10-20"; equal ends such as "15" give
                // just "15"; only from gives "10+"; only to gives "20".
                hasTo && hasFrom && from != to -> "$from-$to".also {
                    textView.textSize = 20f
                }

                hasTo && hasFrom && from == to -> from.also {
                    textView.textSize = 20f
                }

                !hasTo && hasFrom -> "$from+".also {
                    textView.textSize = 20f
                }

                hasTo && !hasFrom -> to.also {
                    textView.textSize = 20f
                }

                // This branch is reached only when both ends are absent, and the negotiable text
                // is drawn smaller, at 17 instead of 20.
                isNegotiable -> negotiableRes.also {
                    textView.textSize = 17f
                }

                else -> null
            }

            // Without a range or a negotiable flag the view is hidden, and its previous text is
            // not cleared.
            if (text == null) {
                textView.visibility = View.GONE
            } else {
                textView.text = text
                textView.visibility = View.VISIBLE
            }
        }

        @JvmStatic
        @BindingAdapter(
            value = [
                "sr2JobSalaryFromTag",
                "sr2JobSalaryToTag"
            ],
            requireAll = true
        )
        fun applySalaryVisibility(textView: TextView, from: String?, tag: String?) {
            textView.setTextColor(Color.parseColor("#3e52ff"))
            // The view is visible only when from is null or empty and tag is not; this adapter
            // sets no text.
            textView.visibility = if (from.isNullOrEmpty() && !tag.isNullOrEmpty()
            ) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }
}
