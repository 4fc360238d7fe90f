/*
 * Routes video-effect function items to actions: copying or deleting effects through
 * VideoEffectViewModel, or opening ApplyEffectFragment and VideoEffectFragment panels for
 * applying, adding and replacing. isNeedHandle claims only the types in handledTypes, and
 * onHandleClicked acts on them by type. Each VideoEffectFragment it opens calls
 * functionItemDeleted with the clicked item when it reports a deletion. The view model is fetched
 * lazily on first use, keyed to the activity.
 */
package unnamed

import androidx.collection.ArraySet
import androidx.fragment.app.FragmentActivity
import com.ss.ugc.android.editor.base.functions.BaseFunctionHandler
import com.ss.ugc.android.editor.base.functions.FunctionItem
import com.ss.ugc.android.editor.main.R
import com.ss.ugc.android.editor.main.bottom.panel.videoeffect.ApplyEffectFragment
import com.ss.ugc.android.editor.main.bottom.panel.videoeffect.VideoEffectFragment
import com.ss.ugc.android.editor.main.bottom.panel.videoeffect.VideoEffectViewModel

public class VideoEffectHandler(activity: FragmentActivity, containerId: Int) :
    BaseFunctionHandler(activity, containerId) {

    /**
     * isNeedHandle answers from this set, so a new branch in onHandleClicked also needs its type
     * added here.
     */
    private val handledTypes: ArraySet<String> = ArraySet<String>(
        listOf(
            "video_effect",
            "type_video_effect_add",
            "type_function_sub_video_effect",
            "type_function_sub_people_effect",
            "video_effect_replace",
            "video_effect_copy",
            "video_effect_apply",
            "video_effect_delete"
        )
    )

    /**
     * Resolved on first access, not at construction, from the activity passed in.
     */
    private val viewModel: VideoEffectViewModel by lazy {
        ViewModelSupplier.providerOf(activity).get(VideoEffectViewModel::class.java)
    }

    // The people-effect tip is shown only the first time that panel is opened.
    private var showPeopleEffectTip: Boolean = true

    override fun isNeedHandle(funcItem: FunctionItem): Boolean {
        return handledTypes.contains(funcItem.type)
    }

    public override fun onHandleClicked(item: FunctionItem) {
        when (item.type) {
            "video_effect_copy" -> {
                // Acts on the view model directly; no panel is opened.
                viewModel.copyVideoEffect()
            }
            "video_effect_apply" -> {
                showFragment(ApplyEffectFragment.newInstance())
            }
            "video_effect", "type_function_sub_video_effect" -> {
                // These and the add button open the same ADD panel with the initial category and
                // report the same click event.
                val resourceProvider = EditorSdk.instance.resourceProvider
                // A missing provider, config or init entry gives a null category key for the
                // panel.
                val categoryKey = resourceProvider?.getResourceConfig()?.forInit?.categoryKey
                val videoEffectFragment = VideoEffectFragment(VideoEffectFragment.WorkPos.ADD, categoryKey)
                videoEffectFragment.setOnItemDeleted {
                    // Runs later, when the panel reports a deletion, with the item that opened it.
                    functionItemDeleted?.invoke(item)
                }
                showFragment(videoEffectFragment)
                EventReporter.report(
                    "edit_tools_click",
                    mapOf("level_1_tools" to "effects", "level_2_tools" to "add_effects")
                )
            }
            "type_video_effect_add" -> {
                val resourceProvider = EditorSdk.instance.resourceProvider
                val categoryKey = resourceProvider?.getResourceConfig()?.forInit?.categoryKey
                val videoEffectFragment = VideoEffectFragment(VideoEffectFragment.WorkPos.ADD, categoryKey)
                videoEffectFragment.setOnItemDeleted {
                    functionItemDeleted?.invoke(item)
                }
                showFragment(videoEffectFragment)
                EventReporter.report(
                    "edit_tools_click",
                    mapOf("level_1_tools" to "effects", "level_2_tools" to "add_effects")
                )
            }
            "video_effect_replace" -> {
                // For replace, no selected slot or no stored extra leaves the key null; an empty
                // extra falls back to the initial category; any other value, such as "abc", is
                // used as given.
                var categoryKey: String? = null
                val slot = viewModel.nleEditorContext.selectedSlot
                if (slot != null) {
                    val extra = slot.getExtra("slot_extra_effect_parent_category_key")
                    if (extra != null) {
                        categoryKey = if (extra.isEmpty()) {
                            EditorSdk.instance.resourceProvider?.getResourceConfig()?.forInit?.categoryKey
                        } else {
                            extra
                        }
                    }
                }
                val videoEffectFragment = VideoEffectFragment(VideoEffectFragment.WorkPos.REPLACE, categoryKey)
                videoEffectFragment.setOnItemDeleted {
                    functionItemDeleted?.invoke(item)
                }
                showFragment(videoEffectFragment)
            }
            "video_effect_delete" -> {
                // The item is reported deleted at once here, unlike the panel branches, which wait
                // for the panel's callback.
                viewModel.deleteEffect(true)
                functionItemDeleted?.invoke(item)
            }
            "type_function_sub_people_effect" -> {
                val resourceProvider = EditorSdk.instance.resourceProvider
                // Uses forPeopleEffect instead of forInit, so this panel starts in the
                // people-effect category.
                val categoryKey = resourceProvider?.getResourceConfig()?.forPeopleEffect?.categoryKey
                val videoEffectFragment = VideoEffectFragment(VideoEffectFragment.WorkPos.ADD, categoryKey)
                videoEffectFragment.setOnItemDeleted {
                    functionItemDeleted?.invoke(item)
                }
                // The tip is shown before the panel opens, and only while the flag is still set.
                if (showPeopleEffectTip) {
                    Toaster.show(R.string.ck_editor_effect_humanffect_tips)
                    showPeopleEffectTip = false
                }
                showFragment(videoEffectFragment)
            }
        }
    }
}
