/*
 * Builds one recycler row that shows the reward amounts from a PointInfoModel. The row has up to
 * three reward tiles (base points, miles for users with a membership number, cash dollars), a
 * styled summary line and a prompt to link a miles account. inflateViewHolder inflates the
 * data-bound layout and keeps the binding in a field, and wrapViewHolder builds a PointViewHolder
 * from that same binding. onBindViewHolder forwards the item's model and listeners to bindPoint,
 * which rebuilds the tiles, sizes and shifts the tile container to fit the screen, and toggles the
 * prompt views. The companion builds the spannable texts and places icon spans over placeholder
 * tags.
 */
package unnamed

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.TextAppearanceSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner

import com.bumptech.glide.Glide
import com.facebook.FacebookSdk
import com.facebook.widget.text.span.BetterImageSpan
import com.norvitix.android.R
import com.norvitix.android.network.models.PointInfoModel
import com.norvitix.android.network.store.ProfileStore
import com.norvitix.android.ui.activity.bookingflow.BookingPreviewFragment

/**
 * Holds the model and every listener the row needs. Nothing is read until a holder is bound, and
 * the same values are passed again on each rebind. amlConnectClickListener may be null, which
 * keeps the connect prompt hidden in bindPoint.
 */
class DetailPointItem(
        private val pointInfo: PointInfoModel,
        private val pointLayoutPromptClickListener: View.OnClickListener,
        private val amlPromptClickListener: View.OnClickListener,
        private val amlConnectClickListener: View.OnClickListener?,
        private val pointTextTitleStringRes: Int,
        private val pointTncClickListener : View.OnClickListener
) : NorviTixRecyclerViewItem<NorviTixRecyclerViewHolder>() {
    /**
     * Set by inflateViewHolder and replaced on every inflation, so it refers to the most recently
     * inflated layout. wrapViewHolder reads it, so it must be assigned before any holder is
     * wrapped.
     */
    private lateinit var binding: DetailPointLayoutBinding
    override fun createViewHolder(parent: ViewGroup?): NorviTixRecyclerViewHolder {
        // A null parent throws here, since inflation needs its context.
        return inflateViewHolder(parent!!)
    }

    /**
     * A null holder is skipped without binding.
     */
    protected fun bindHolder(holder: PointViewHolder?) {
        holder?.bindPoint(pointInfo, pointLayoutPromptClickListener, amlPromptClickListener, amlConnectClickListener, pointTextTitleStringRes, pointTncClickListener)
    }

    /**
     * Inflates with attachToRoot false so the RecyclerView can attach the view itself. The context
     * becomes the lifecycle owner only when it is one; otherwise the owner is null. The binding is
     * stored first because wrapViewHolder builds the holder from that field.
     */
    fun inflateViewHolder(parent: ViewGroup): PointViewHolder {
        binding = DataBindingUtil.inflate<DetailPointLayoutBinding>(LayoutInflater.from(parent.context), getLayoutId(), parent, false)
        val context = parent.context
        binding.lifecycleOwner = context as? LifecycleOwner
        return super.createViewHolder(binding.root as ViewGroup) as PointViewHolder
    }

    override fun onBindViewHolder(holder: NorviTixRecyclerViewHolder?) {
        // Casts to PointViewHolder, so a holder of another type throws ClassCastException.
        bindHolder(holder as PointViewHolder?)
    }

    override fun getLayoutId(): Int {
        return R.layout.detail_point_layout
    }

    override fun onCreateViewHolder(parent: View?): NorviTixRecyclerViewHolder {
        return wrapViewHolder(parent!!)
    }

    /**
     * Wraps the stored binding, so calling this before inflateViewHolder throws
     * UninitializedPropertyAccessException.
     */
    protected fun wrapViewHolder(parent: View): PointViewHolder {
        return PointViewHolder(binding)
    }

    class PointViewHolder(var binding: DetailPointLayoutBinding) : NorviTixRecyclerViewHolder(binding.root) {

        /**
         * Captured once from the freshly inflated layout, before any bind widens the container.
         * Later binds use it to restore the width after a wide row has been shown.
         */
        private val defaultContainerWidth = binding.pointContainer.layoutParams.width

        fun bindPoint(pointInfo: PointInfoModel, pointLayoutPromptClickListener: View.OnClickListener, amlPromptClickListener: View.OnClickListener, amlConnectClickListener: View.OnClickListener?, pointTextTitleStringRes: Int, pointTncClickListener: View.OnClickListener) {
            val context = binding.root.context
            // Counts the tiles that will be added below. Each condition must match the one
            // guarding its tile block, or the width and translation math drifts from the real row.
            var pointsNum = 0
            if (pointInfo.baseAsiaMilesPoint > 0 && ProfileStore.getAmlMembershipNo() > 0) {
                pointsNum++
            }
            if (!pointInfo.cashDollar.isNullOrEmpty()) {
                pointsNum++
            }
            if (pointInfo.basePoint > 0) {
                pointsNum++
            }
            // Negative when the point row is wider than the screen
            val marginLeft = ResourceHelper.getScreenWidth(context) - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ((if (pointsNum > 1) {
                112 * pointsNum
            } else {
                150
            }) + 16 + 135).toFloat() + 16f, binding.root.resources.displayMetrics).toInt()
            // Row width is 112dp per tile when there are several tiles, or 150dp for one, plus 16
            // + 135 + 16dp. Example: three tiles at density 2 make 503dp, which is 1006px. On a
            // 720px screen marginLeft is -286, so the container shifts left by 143px and, further
            // down, widens to 1006px. On a 1080px screen marginLeft is 74, which leaves the
            // translation at 0.
            if (marginLeft < 0) {
                binding.pointContainer.translationX = marginLeft / 2f
            } else {
                binding.pointContainer.translationX = 0f
            }
            // The holder is recycled, so old tiles are cleared before rebuilding. Without this,
            // each bind would append another set of tiles.
            binding.pointItemsLayout.removeAllViews()
            // The base points tile comes first, then miles, then cash dollars. Each tile width
            // repeats the 112dp or 150dp used in the row width above.
            if (pointInfo.basePoint > 0) {
                val view = LayoutInflater.from(context).inflate(R.layout.layout_detail_point_item, binding.pointItemsLayout as ViewGroup, false)
                view.findViewById<ImageView>(com.lihang.R.id.icon).setImageResource(R.drawable.icon_currency_or_m)
                view.findViewById<TextView>(R.id.reward_price_tag).text = pointInfo.basePoint.toString()
                view.findViewById<TextView>(com.lihang.R.id.title).text = context.getString(com.daltelor.R.string.mypoint_or_history_title)
                val width = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, if (pointsNum > 1) {
                    112f
                } else {
                    150f
                }, context.resources.displayMetrics).toInt()
                val layoutParams = ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
                binding.pointItemsLayout.addView(view, layoutParams)
            }

            // The miles tile needs both miles and a positive membership number, the same test used
            // in the count. Glide loads its icon from AmlIconHelper.iconUrl, and the image may
            // appear after bind returns. Tapping the tile calls amlPromptClickListener.
            if (pointInfo.baseAsiaMilesPoint > 0 && ProfileStore.getAmlMembershipNo() > 0) {
                val view = LayoutInflater.from(context).inflate(R.layout.layout_detail_point_item, binding.pointItemsLayout as ViewGroup, false)
                val iconUrl = AmlIconHelper.iconUrl()
                Glide.with(view.findViewById<View>(com.lihang.R.id.icon)).load(iconUrl).into(view.findViewById<ImageView>(com.lihang.R.id.icon))
                view.findViewById<TextView>(R.id.reward_price_tag).text = pointInfo.baseAsiaMilesPoint.toString()
                view.findViewById<TextView>(com.lihang.R.id.title).text = context.getString(com.daltelor.R.string.mypoint_card_aml_title)
                val width = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, if (pointsNum > 1) {
                    112f
                } else {
                    150f
                }, context.resources.displayMetrics).toInt()
                val layoutParams = ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
                view.setOnClickListener(amlPromptClickListener)
                binding.pointItemsLayout.addView(view, layoutParams)
            }

            // The cash dollar amount is a string and is shown as given. Null or empty means no
            // tile.
            if (!pointInfo.cashDollar.isNullOrEmpty()) {
                val view = LayoutInflater.from(context).inflate(R.layout.layout_detail_point_item, binding.pointItemsLayout as ViewGroup, false)
                val bitmap = ResourceHelper.toBitmap(ResourceHelper.cashDollarIcon)
                view.findViewById<ImageView>(com.lihang.R.id.icon).setImageBitmap(bitmap)
                view.findViewById<TextView>(R.id.reward_price_tag).text = pointInfo.cashDollar
                view.findViewById<TextView>(com.lihang.R.id.title).text = context.getString(com.daltelor.R.string.takeaway_reward_hase_cash_dollar)
                val width = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, if (pointsNum > 1) {
                    112f
                } else {
                    150f
                }, context.resources.displayMetrics).toInt()
                val layoutParams = ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
                binding.pointItemsLayout.addView(view, layoutParams)
            }

            // A negative marginLeft widens the container to screen width minus marginLeft, which
            // equals the full row width. Otherwise the width captured at creation is restored, so
            // a recycled holder does not keep a widened container. requestLayout is needed because
            // the params are changed in place.
            if (marginLeft < 0) {
                binding.pointContainer.layoutParams.apply {
                    width = ResourceHelper.getScreenWidth(context) - marginLeft
                }
                binding.pointContainer.requestLayout()
            } else {
                binding.pointContainer.layoutParams.apply {
                    width = defaultContainerWidth
                }
                binding.pointContainer.requestLayout()
            }

            // With no tiles, the whole container is hidden.
            binding.pointContainer.visibility = if (pointsNum > 0) View.VISIBLE else View.GONE

            // The summary text and connect prompt are handled only when some points or miles
            // exist. The connect container is shown only for a user with no membership number who
            // has miles to earn, and only when a connect listener was supplied.
            if (pointInfo.basePoint > 0 || pointInfo.baseAsiaMilesPoint > 0) {
                if (ProfileStore.getAmlMembershipNo() > 0 || pointInfo.baseAsiaMilesPoint <= 0 || amlConnectClickListener == null) {
                    binding.amlPromptView.visibility = View.GONE
                    binding.amlConnectContainer.visibility = View.GONE
                } else {
                    binding.amlConnectContainer.visibility = View.VISIBLE
                    binding.amlConnectText.text = buildConnectAmlText(context)
                }

                // The terms listener is attached only for users without a membership number.
                if (ProfileStore.getAmlMembershipNo() <= 0) {
                    binding.amlPromptView.setOnClickListener(pointTncClickListener)
                }
                // buildPointText returns null when both amounts are zero, but this branch is
                // entered only when at least one amount is positive.
                binding.pointText.text = buildPointText(pointInfo, context, pointTextTitleStringRes)
            } else {
                binding.amlConnectContainer.visibility = View.GONE
                binding.amlPromptView.visibility = View.GONE
                binding.amlConnectContainer.visibility = View.GONE
            }

            // The divider shows between the tiles and the connect prompt only when both are
            // visible; with no tiles it is always shown. The prompt's top margin is also set
            // differently depending on whether the tiles are visible.
            if (binding.pointContainer.visibility == View.VISIBLE) {
                if (binding.amlConnectContainer.visibility == View.VISIBLE) {
                    binding.amlDivider.visibility = View.VISIBLE
                } else {
                    binding.amlDivider.visibility = View.GONE
                }
                (binding.amlPromptView.layoutParams as ConstraintLayout.LayoutParams).topMargin = CommonUtils.dispatch(arrayOf<Any>(context, 11), -1099337556, 1099337559, 11) as Int
            } else {
                (binding.amlPromptView.layoutParams as ConstraintLayout.LayoutParams).topMargin = CommonUtils.dispatch(arrayOf<Any>(context, 56), -1099337556, 1099337559, 56) as Int
                binding.amlDivider.visibility = View.VISIBLE
            }
            // Needed because the top margin was changed directly on the params.
            binding.amlPromptView.requestLayout()
            binding.pointLayoutPrompt.setOnClickListener(pointLayoutPromptClickListener)
            // A null connect listener clears any listener left from an earlier bind.
            binding.amlConnectText.setOnClickListener(amlConnectClickListener)
            // The root is made visible at the end of every bind.
            binding.root.visibility = View.VISIBLE
        }

    }

    companion object {

        /**
         * Returns null when the model is null or both amounts are zero. Otherwise it starts with
         * the title resource and a space, appends placeholder tags with the amounts, and passes
         * them to BookingPreviewFragment.appendSpan along with the icon span and text style. A
         * negative amount with the other zero passes the first check but matches no branch,
         * leaving only the title and a space.
         */
        fun buildPointText(itemModel: PointInfoModel?, context: Context, pointTextTitleStringRes: Int): SpannableStringBuilder? {
            var stringBuilder: SpannableStringBuilder? = null
            if (itemModel != null && (itemModel.basePoint != 0 || itemModel.baseAsiaMilesPoint != 0)) {
                var mForegroundColorOfFullColorAml: Drawable? = ContextCompat.getDrawable(context, R.drawable.icon_aml_fullcolor)
                // Replace the icon with the provided bitmap when one is available
                if ((ReflectionHelper.loadClass(12 - ViewConfiguration.getMinimumFlingVelocity().shr(16), MotionEvent.axisFromString("") + 1, (13489 - ViewConfiguration.getTapTimeout().shr(16)).toChar()) as Class<*>).getField("lookAheadTest").get(null) != null)
                    mForegroundColorOfFullColorAml = BitmapDrawable(context.resources,
                            DrawableHelper.scaleBitmapDp(context.resources, (ReflectionHelper.loadClass(12 - Gravity.getAbsoluteGravity(0, 0), android.graphics.Color.green(0), (android.graphics.Color.blue(0) + 13489).toChar()) as Class<*>).getField("lookAheadTest").get(null) as Bitmap, 12, 20))
                val mForegroundColorOfCurrency = ContextCompat.getDrawable(context, R.drawable.icon_currency_or_m)
                // Image spans size themselves from the drawable bounds, so both icons are given
                // their intrinsic size. A missing drawable is skipped by the safe call.
                mForegroundColorOfFullColorAml?.setBounds(0, 0, mForegroundColorOfFullColorAml.intrinsicWidth, mForegroundColorOfFullColorAml.intrinsicHeight)
                mForegroundColorOfCurrency?.setBounds(0, 0, mForegroundColorOfCurrency.intrinsicWidth, mForegroundColorOfCurrency.intrinsicHeight)

                // One dp in pixels, taken from the application context's display metrics rather
                // than from the passed context.
                val offSet = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, FacebookSdk.getApplicationContext().resources.displayMetrics).toInt()
                val drawable = DrawableHelper.insetDrawable(mForegroundColorOfFullColorAml, 0, 0, offSet, 3)
                val drawableC = DrawableHelper.insetDrawable(mForegroundColorOfCurrency, 0, 0, offSet, 3)

                val spanPoint = BetterImageSpan(drawable, BetterImageSpan.ALIGN_CENTER)
                val spanC = BetterImageSpan(drawableC, BetterImageSpan.ALIGN_CENTER)
                stringBuilder = SpannableStringBuilder(context.getString(pointTextTitleStringRes))
                        .append(" ")
                // The three branches cover only miles, only points, or both. In each case the tag
                // is followed directly by its number.
                if (itemModel.basePoint <= 0 && itemModel.baseAsiaMilesPoint > 0) {
                    stringBuilder.append(MILE_ICON_TAG).append(itemModel.baseAsiaMilesPoint.toString())
                    stringBuilder = BookingPreviewFragment.appendSpan(context, stringBuilder, spanPoint, MILE_ICON_TAG, itemModel.baseAsiaMilesPoint.toString(), com.norvitix.mpsdk.R.style.AMLB18B)
                } else if (itemModel.basePoint > 0 && itemModel.baseAsiaMilesPoint <= 0) {
                    stringBuilder.append(POINT_ICON_TAG).append(itemModel.basePoint.toString())
                    stringBuilder = BookingPreviewFragment.appendSpan(context, stringBuilder, spanC, POINT_ICON_TAG, itemModel.basePoint.toString(), com.norvitix.mpsdk.R.style.BGY18B)
                } else if (itemModel.basePoint > 0 && itemModel.baseAsiaMilesPoint > 0) {
                    // Example: title Earn with 120 points and 30 miles gives "Earn {points
                    // icon}120  / {mile icon}30". The points span covers 5 to 21 (13 tag
                    // characters plus 3 digits), the slash sits at 23, and the miles span covers
                    // 25 to 38. Ranges come from the first indexOf match, so a title containing a
                    // slash or tag text would shift them.
                    stringBuilder.append(POINT_ICON_TAG).append(itemModel.basePoint.toString()).append("  / ").append(MILE_ICON_TAG).append(itemModel.baseAsiaMilesPoint.toString())

                    var customTypeFaceSpan = TextAppearanceSpan(context, com.norvitix.mpsdk.R.style.AMLB18B)
                    stringBuilder.setSpan(customTypeFaceSpan,
                            stringBuilder.toString().indexOf(MILE_ICON_TAG),
                            stringBuilder.toString().indexOf(MILE_ICON_TAG) + MILE_ICON_TAG.length + itemModel.baseAsiaMilesPoint.toString().length,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    customTypeFaceSpan = TextAppearanceSpan(context, com.norvitix.mpsdk.R.style.BGY18B)
                    stringBuilder.setSpan(customTypeFaceSpan,
                            stringBuilder.toString().indexOf(POINT_ICON_TAG),
                            stringBuilder.toString().indexOf(POINT_ICON_TAG) + POINT_ICON_TAG.length + itemModel.basePoint.toString().length,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    customTypeFaceSpan = TextAppearanceSpan(context, com.norvitix.mpsdk.R.style.BGY18M)
                    stringBuilder.setSpan(customTypeFaceSpan,
                            stringBuilder.toString().indexOf("/"),
                            stringBuilder.toString().indexOf("/") + 1,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

                    // The text appearance spans above were set first, using positions in the
                    // string as built before these calls.
                    stringBuilder = BookingPreviewFragment.appendSpan(context, stringBuilder, spanC, POINT_ICON_TAG, itemModel.basePoint.toString(), com.norvitix.mpsdk.R.style.BGY18B)
                    stringBuilder = BookingPreviewFragment.appendSpan(context, stringBuilder, spanPoint, MILE_ICON_TAG, itemModel.baseAsiaMilesPoint.toString(), com.norvitix.mpsdk.R.style.AMLB18B)
                }
            }
            return stringBuilder
        }

        /**
         * The tags are literal text in the builder, and their lengths (13 and 11) enter the span
         * ranges above.
         */
        private const val POINT_ICON_TAG = "{points icon}"
        private const val MILE_ICON_TAG = "{mile icon}"


        /**
         * Builds the connect prompt from a string resource that contains MILE_ICON_TAG and lays an
         * image span over that tag. If the string lacks the tag, indexOf returns -1 and setSpan
         * throws IndexOutOfBoundsException.
         */
        fun buildConnectAmlText(context: Context): SpannableStringBuilder {
            val offSet = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, FacebookSdk.getApplicationContext().resources.displayMetrics).toInt()

            var drawable: Drawable? = ContextCompat.getDrawable(context, R.drawable.icon_amlinbutton_dark)
            // Replace the icon with the provided bitmap when one is available
            if ((ReflectionHelper.loadClass(12 - ViewConfiguration.getTouchSlop().shr(8), -1 - android.os.Process.getGidForName(""), (ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 13488).toChar()) as Class<*>).getField("lookAheadTest").get(null) != null)
                drawable = BitmapDrawable(context.resources,
                        DrawableHelper.scaleBitmapDp(context.resources, (ReflectionHelper.loadClass(11 - MotionEvent.axisFromString(""), KeyEvent.getModifierMetaStateMask().toByte() + 1, (13489 - TextUtils.getCapsMode("", 0, 0)).toChar()) as Class<*>).getField("lookAheadTest").get(null) as Bitmap, 12, 20))

            // The bounds give the image span its intrinsic size.
            drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            val spanPoint = BetterImageSpan(DrawableHelper.insetDrawable(drawable, 0, 0, offSet, 3), BetterImageSpan.ALIGN_CENTER)

            val string = context.getString(com.daltelor.R.string.takeaway_menu_connect_aml)
            val text = SpannableStringBuilder(string)
            text.run {
                // Only the first occurrence of the tag gets the icon. The tag text stays in the
                // builder underneath the span.
                setSpan(spanPoint,
                        toString().indexOf(MILE_ICON_TAG),
                        toString().indexOf(MILE_ICON_TAG) + MILE_ICON_TAG.length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            return text
        }
    }
}
