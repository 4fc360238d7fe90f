/*
 * Describes a local media category as a type of all, video or image plus a display name, with
 * companion factories that build each kind.
 */
package com.bytedance.creativex.mediaimport.repository.api

import com.bytedance.creativex.mediaimport.R
import unnamed.MediaCategory
import unnamed.ResourcesProvider

data class LocalMediaCategory(
        val type: Type,
        override val name: String
) : MediaCategory() {

    companion object {

        /**
         * Returns the bare type, for callers that need no name.
         */
        fun allType(): Type {
            return Type.ALL
        }

        fun videoType(): Type {
            return Type.VIDEO
        }

        fun imageType(): Type {
            return Type.IMAGE
        }

        /**
         * The default title is read from the app resources on each call without a title argument;
         * passing one skips that lookup.
         */
        fun all(title: String = ResourcesProvider.getAppResources().getString(R.string.tools_media_category_all)): LocalMediaCategory {
            return LocalMediaCategory(Type.ALL, title)
        }

        fun video(title: String = ResourcesProvider.getAppResources().getString(R.string.tools_media_category_video)): LocalMediaCategory {
            return LocalMediaCategory(Type.VIDEO, title)
        }

        fun image(title: String = ResourcesProvider.getAppResources().getString(R.string.tools_media_category_image)): LocalMediaCategory {
            return LocalMediaCategory(Type.IMAGE, title)
        }
    }

    enum class Type {
        ALL, VIDEO, IMAGE
    }
}
