/*
 * Shows a list of SpannableStringBuilder tags. When voteTags is non-empty, it rewrites the item
 * text so that a matching tag description ends on its own line, bold and colored. Items come from
 * the list submitted to ListAdapter, not from voteTags, which is used only for matching.
 * setTagText chooses between plain text followed by highlightLastLine and setFittedText when there
 * are no vote tags. The highlight needs the TextView's line layout. It runs at once when the view
 * is laid out; otherwise a one-shot layout listener repeats the same steps after the next layout.
 */
package unnamed

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.ViewCompat
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.norvitix.android.network.models.VoteTagModel

class VoteTagAdapter(
	private val voteTags: List<VoteTagModel>?
) : ListAdapter<SpannableStringBuilder, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<SpannableStringBuilder>() {

	override fun areItemsTheSame(
		oldItem: SpannableStringBuilder,
		newItem: SpannableStringBuilder
	): Boolean {
		// Both callbacks compare with equals. Equal items always have equal contents, so DiffUtil
		// reports only insertions and removals, never in-place changes.
		return oldItem == newItem
	}

	override fun areContentsTheSame(
		oldItem: SpannableStringBuilder,
		newItem: SpannableStringBuilder
	): Boolean {
		return oldItem == newItem
	}
}) {

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		return createVoteTagViewHolder(parent, viewType)
	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		// The cast holds because there is only one view type, built by createVoteTagViewHolder.
		bindVoteTag(holder as VoteTagViewHolder, position)
	}

	fun createVoteTagViewHolder(parent: ViewGroup, viewType: Int): VoteTagViewHolder {
		val binding = VoteTagItemBinding
			.inflate(LayoutInflater.from(parent.context), parent, false)
		// The lifecycle owner is null when the parent's context is not a LifecycleOwner.
		binding.setLifecycleOwner(parent.context as? LifecycleOwner)
		return VoteTagViewHolder(binding)
	}

	fun bindVoteTag(holder: VoteTagViewHolder, position: Int) {
		val spannable = getItem(position)
		holder.setTagText(spannable)
	}

	inner class VoteTagViewHolder(
		val binding: VoteTagItemBinding
	) : RecyclerView.ViewHolder(binding.root) {

		fun setTagText(spannable: SpannableStringBuilder) {
			// The vote tags are the same for every row, so every item in the list takes the same
			// branch.
			if (!voteTags.isNullOrEmpty()) {
				binding.tagTextView.text = spannable
				// Runs after the text is set because it reads the text and its layout back from
				// the view.
				highlightLastLine()
			} else {
				binding.tagTextView.setFittedText(spannable, 16, 2f, null)
			}
			binding.executePendingBindings()
		}

		// Moves the matching tag description onto its own line and colors it, once the text is laid out
		private fun highlightLastLine() {
			val textView = binding.tagTextView
			// A pending layout request means getLayout may still reflect the old text, so the work
			// waits for the next layout pass.
			if (ViewCompat.isLaidOut(textView) && !textView.isLayoutRequested) {
				// Does nothing when ContextGuard reports the row's context as invalid.
				if (ContextGuard.isInvalid(binding.root.context)) return
				val mContext = binding.root.context
				val tags = voteTags ?: return
				// The first tag wins whose non-empty desc, minus one leading space, ends the
				// current text. For example, desc " Spicy" matches "Great taste Spicy". Tags with
				// a null or empty desc are skipped.
				val model = tags.firstOrNull { fTag ->
					if (fTag.desc.isNullOrEmpty()) return@firstOrNull false
					val descTag = fTag.desc
					val isEnd = binding.tagTextView.text.endsWith(
						if (descTag!!.startsWith(" ")) descTag.replaceFirst(" ", "") else descTag
					)
					isEnd
				}
				if (model != null) {
					val fTag = model
					val desc = fTag.desc ?: return
					// The text needs at least two laid-out lines. Single-line text, or a view with
					// no layout yet, is left unchanged.
					val layout = binding.tagTextView.layout?.takeIf { it.lineCount > 1 } ?: return
					val lineIndex = layout.lineCount - 1
					val start = layout.getLineStart(lineIndex)
					val end = layout.getLineEnd(lineIndex)
					// The characters of the final wrapped line, as the layout broke them,
					// including any trailing newline.
					val lastLine = binding.tagTextView.text.subSequence(start, end).toString()
					val replacedText = binding.tagTextView.text.toString()
					val newDesc = if (desc.startsWith(" ")) desc.replaceFirst(" ", "") else desc
					// Once the description stands alone on the last line nothing changes, so a
					// repeat call adds no further breaks.
					if (lastLine == newDesc && replacedText.endsWith("\n" + newDesc)) return
					// Only the final occurrence gets a break. Converting to a String
					// also drops any spans the item text had. Example: desc " Spicy" on "Great
					// taste Spicy" gives "Great taste \nSpicy".
					val text = replacedText.removeSuffix(newDesc) + "\n" + newDesc
					val spannable = text as CharSequence
					val spannableStringBuilder = SpannableStringBuilder(spannable)
					// Uses the tag's color string, or the default when it has none, and parses it
					// with ColorParser against the row's context.
					val fontColor = fTag.color ?: TAG_COLOR_DEFAULT
					// The color and bold run from the final occurrence of the description to the
					// end of the text.
					spannableStringBuilder.setSpan(
						ForegroundColorSpan(ColorParser.parseColor(fontColor, mContext)),
						text.length - newDesc.length,
						text.length,
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
					)
					spannableStringBuilder.setSpan(
						StyleSpan(Typeface.BOLD),
						text.length - newDesc.length,
						text.length,
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
					)
					// Replaces the item's text in the view only. The submitted list item is not
					// changed, so a rebind starts again from the original text.
					binding.tagTextView.text = spannableStringBuilder
				}
			} else {
				// Waits for a single layout pass. The matching and rewrite below duplicate the
				// laid-out branch, so any change must be made in both places.
				textView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
					override fun onLayoutChange(
						view: View,
						left: Int,
						top: Int,
						right: Int,
						bottom: Int,
						oldLeft: Int,
						oldTop: Int,
						oldRight: Int,
						oldBottom: Int
					) {
						// Removing the listener first makes it fire only once. Otherwise every
						// later layout, including the one caused by setting the new text, would
						// run it again.
						view.removeOnLayoutChangeListener(this)
						if (ContextGuard.isInvalid(binding.root.context)) return
						val mContext = binding.root.context
						val tags = voteTags ?: return
						val model = tags.firstOrNull { fTag ->
							if (fTag.desc.isNullOrEmpty()) return@firstOrNull false
							val descTag = fTag.desc
							val isEnd = binding.tagTextView.text.endsWith(
								if (descTag!!.startsWith(" ")) descTag.replaceFirst(" ", "") else descTag
							)
							isEnd
						}
						if (model != null) {
							val fTag = model
							val desc = fTag.desc ?: return
							val layout = binding.tagTextView.layout?.takeIf { it.lineCount > 1 } ?: return
							val lineIndex = layout.lineCount - 1
							val start = layout.getLineStart(lineIndex)
							val end = layout.getLineEnd(lineIndex)
							val lastLine = binding.tagTextView.text.subSequence(start, end).toString()
							val replacedText = binding.tagTextView.text.toString()
							val newDesc = if (desc.startsWith(" ")) desc.replaceFirst(" ", "") else desc
							// Same guard as above: once the description sits alone after a newline
							// on the last line, nothing is rewritten.
							if (lastLine == newDesc && replacedText.endsWith("\n" + newDesc)) return
							val text = replacedText.removeSuffix(newDesc) + "\n" + newDesc
							val spannable = text as CharSequence
							val spannableStringBuilder = SpannableStringBuilder(spannable)
							val fontColor = fTag.color ?: TAG_COLOR_DEFAULT
							spannableStringBuilder.setSpan(
								ForegroundColorSpan(ColorParser.parseColor(fontColor, mContext)),
								text.length - newDesc.length,
								text.length,
								Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
							)
							spannableStringBuilder.setSpan(
								StyleSpan(Typeface.BOLD),
								text.length - newDesc.length,
								text.length,
								Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
							)
							binding.tagTextView.text = spannableStringBuilder
						}
					}
				})
			}
		}
	}

	companion object {

		/**
		 * Color string used when a matched tag has no color of its own.
		 */
		private const val TAG_COLOR_DEFAULT = "#E54E26"
	}
}
