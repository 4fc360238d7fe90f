/*
 * Builds a fixed catalog of effect entries for a tabbed effect panel, as four tabs of face,
 * reshape, body and makeup entries. Creating an instance runs the tabItems initializer, which
 * calls the four private builders in a fixed order and wraps each returned list in a
 * ComposerTabItem. The builders keep no shared state and each returns a freshly built mutable
 * list, so nothing depends on call order beyond tab position. Each tab's list begins with a close
 * entry whose ComposerNode carries only id = -1. Makeup entries add a second level: the parent
 * node holds a number and a strength value, and each child holds the same number plus a node path
 * and key.
 */
package unnamed

import com.volcengine.ck.res.bean.ComposerItem
import com.volcengine.ck.res.bean.ComposerNode
import com.volcengine.ck.res.bean.ComposerTabItem
import com.dalrivio.verecorder.R

 /**
  * The only state is tabItems. Every ComposerTabItem, ComposerItem and ComposerNode is built by a
  * direct constructor call during construction, so two instances of this class never share entry
  * objects, and a change to one instance's lists does not show up in another's.
  */
 class EffectTabProvider {
    /**
     * Built eagerly while the object is constructed, so it is complete once the constructor
     * returns. A tab's position in this list is its index, 0 to 3. The property is a val, but its
     * type is MutableList, so callers can add, remove or reorder tabs and the entries inside them.
     * Such changes affect only this instance. The private builders read only resource constants
     * and literals, not other fields, so they can run from this initializer without meeting
     * uninitialised state.
     */
    val tabItems = mutableListOf<ComposerTabItem>().apply {
        // Each tab pairs a literal title with a string resource and its item list. The tab order
        // in tabItems is the order of these four add calls: face, reshape, body, then
        // makeup.
        add(
            ComposerTabItem(
                "美颜",
                R.string.ck_tab_face_beautification,
                getBeautyFaceItems()
            )
        )
        // Index 1: the reshape tab, with nine entries from getReshapeItems and its close entry
        // preselected.
        add(
            ComposerTabItem(
                "微整形",
                R.string.ck_tab_face_beauty_reshape,
                getReshapeItems()
            )
        )
        // Index 2: the body tab, whose ten entries come from getBodyItems. It is the tab where
        // every effect shares a single node path.
        add(
            ComposerTabItem(
                "美体",
                R.string.ck_tab_face_beauty_body,
                getBodyItems()
            )
        )
        // Index 3: the makeup tab, the only tab whose entries carry nested items lists. Its eight
        // top-level entries come from getMakeupItems.
        add(
            ComposerTabItem(
                "补妆",
                R.string.ck_tab_face_makeup,
                getMakeupItems()
            )
        )
    }

    /**
     * Returns four entries: close plus three adjustments. The three adjustments all use node
     * "beauty_Android_lite" and differ only by key, first ComposerNode argument and starting
     * value: 0.5f, 0.35f and 0.3f. No entry here is passed isSelected = true, unlike the close
     * entries of the other three tabs. Every entry in this list is therefore left at
     * ComposerItem's default selection state.
     */
    private fun getBeautyFaceItems(): MutableList<ComposerItem> {
        // The order of the add calls is the list order, so index 0 is the close entry and index 3
        // is the sharpen entry keyed "sharp". The icons used here carry a "2" suffix, such as
        // ic_beauty_smooth2. The same base drawable, ic_beauty_smooth, is used without the suffix
        // by three reshape-tab entries.
        return mutableListOf<ComposerItem>().apply {
            // 关闭
            add(
                ComposerItem(
                    R.drawable.ic_beauty_close, R.string.ck_close,
                    ComposerNode(id = -1)
                )
            )

            // 磨皮
            add(
                ComposerItem(
                    R.drawable.ic_beauty_smooth2, R.string.ck_beauty_face_smooth,
                    ComposerNode(
                        65792,
                        node = "beauty_Android_lite",
                        key = "smooth",
                        value = 0.5f
                    )
                )
            )

            // 美白
            add(
                ComposerItem(
                    R.drawable.ic_beauty_whiten2, R.string.ck_beauty_face_whiten,
                    ComposerNode(
                        66048,
                        node = "beauty_Android_lite",
                        key = "whiten",
                        value = 0.35f
                    )
                )
            )

            // 锐化
            add(
                ComposerItem(
                    R.drawable.ic_beauty_sharpen2, R.string.ck_beauty_face_sharpen,
                    ComposerNode(
                        66304,
                        node = "beauty_Android_lite",
                        key = "sharp",
                        value = 0.3f
                    )
                )
            )
        }
    }

    /**
     * Returns nine entries: a preselected close entry, then eight adjustments. The first five
     * adjustments use node "reshape_lite" with Internal_Deform_* keys. The last three use node
     * "beauty_4Items" with BEF_BEAUTY_* keys, so one tab mixes two node paths. Starting values are
     * 0.35f except the mouth entry, which passes 0.0f. The last three entries reuse the
     * ic_beauty_smooth icon, so their titles are what set them apart.
     */
    private fun getReshapeItems(): MutableList<ComposerItem> {
        // Entries appear in add order, not in order of their first ComposerNode argument. For
        // example, the chin entry passes 133376 and is added before the nose entry, which passes
        // the smaller 132864. Any code that looks entries up by position must follow this list
        // order.
        return mutableListOf<ComposerItem>().apply {
            // 关闭
            add(
                ComposerItem(
                    R.drawable.ic_none, R.string.ck_close,
                    ComposerNode(id = -1), isSelected = true
                )
            )

            // 微整形V脸
            add(
                ComposerItem(
                    R.drawable.ic_beauty_cheek_reshape,
                    R.string.ck_beauty_reshape_face_overall,
                    ComposerNode(
                        131328,
                        node = "reshape_lite",
                        key = "Internal_Deform_Overall",
                        value = 0.35f
                    )
                )
            )

            // 大眼
            add(
                ComposerItem(
                    R.drawable.ic_beauty_eye_reshape,
                    R.string.ck_beauty_reshape_eye,
                    ComposerNode(
                        131584,
                        node = "reshape_lite",
                        key = "Internal_Deform_Eye",
                        value = 0.35f
                    )
                )
            )

            // 下巴
            add(
                ComposerItem(
                    R.drawable.ic_beauty_reshape_chin, R.string.ck_beauty_reshape_chin,
                    ComposerNode(133376,
                        node = "reshape_lite",
                        key = "Internal_Deform_Chin",
                        value = 0.35f
                    )
                )
            )

            // 瘦鼻
            add(
                ComposerItem(
                    R.drawable.ic_beauty_reshape_nose_lean, R.string.ck_beauty_reshape_nose_lean,
                    ComposerNode(132864,
                        node = "reshape_lite",
                        key = "Internal_Deform_Nose",
                        value = 0.35f
                    )
                )
            )

            // 嘴形
            add(
                ComposerItem(
                    R.drawable.ic_beauty_reshape_mouth_zoom, R.string.ck_beauty_reshape_mouth_zoom,
                    ComposerNode(134144,
                        node = "reshape_lite",
                        key = "Internal_Deform_ZoomMouth",
                        value = 0.0f
                    )
                )
            )

            // 去黑眼圈
            add(
                ComposerItem(
                    R.drawable.ic_beauty_smooth, R.string.ck_beauty_face_remove_pouch,
                    ComposerNode(
                        135680,
                        node = "beauty_4Items",
                        key = "BEF_BEAUTY_REMOVE_POUCH",
                        value = 0.35f
                    )
                )
            )

            // 亮眼
            add(
                ComposerItem(
                    R.drawable.ic_beauty_smooth, R.string.ck_beauty_face_brighten_eye,
                    ComposerNode(
                        135424,
                        node = "beauty_4Items",
                        key = "BEF_BEAUTY_BRIGHTEN_EYE",
                        value = 0.35f
                    )
                )
            )

            // 牙齿美白
            add(
                ComposerItem(
                    R.drawable.ic_beauty_smooth, R.string.ck_beauty_face_whiten_teeth,
                    ComposerNode(
                        136192,
                        node = "beauty_4Items",
                        key = "BEF_BEAUTY_WHITEN_TEETH",
                        value = 0.35f
                    )
                )
            )
        }
    }

    /**
     * Returns ten entries: a preselected close entry and nine body adjustments. All nine pass node
     * "body/allslim" and differ only in key, first ComposerNode argument and value. Every value is
     * 0.2f except the hip entry, which starts at 0.5f. The thin and waist entries both use the
     * ic_beauty_body_thin icon, so only their title resources tell them apart.
     */
    private fun getBodyItems(): MutableList<ComposerItem> {
        // Display order again differs from numeric order. The shrink-head entry passes 198912, the
        // largest number in the tab, yet it is third, at index 3 counting the close entry. Every
        // other body entry's number lies between 196864 and 198656.
        return mutableListOf<ComposerItem>().apply {
            //关闭
            add(
                ComposerItem(
                    R.drawable.ic_beauty_close, R.string.ck_close,
                    ComposerNode(id = -1), isSelected = true
                )
            )
            // 瘦身
            add(
                ComposerItem(
                    R.drawable.ic_beauty_body_thin, R.string.ck_beauty_body_thin,
                    ComposerNode(
                        196864,
                        node = "body/allslim",
                        key = "BEF_BEAUTY_BODY_THIN",
                        value = 0.2f
                    )
                )
            )

            // 长腿
            add(
                ComposerItem(
                    R.drawable.ic_beauty_body_long_leg, R.string.ck_beauty_body_long_leg,
                    ComposerNode(
                        197120,
                        node = "body/allslim",
                        key = "BEF_BEAUTY_BODY_LONG_LEG",
                        value = 0.2f
                    )
                )
            )

            // 小头
            add(
                ComposerItem(
                    R.drawable.ic_beauty_body_shrink_head, R.string.ck_beauty_body_shrink_head,
                    ComposerNode(
                        198912,
                        node = "body/allslim",
                        key = "BEF_BEAUTY_BODY_SHRINK_HEAD",
                        value = 0.2f
                    )
                )
            )

            // 瘦腿
            add(
                ComposerItem(
                    R.drawable.ic_beauty_body_slim_leg, R.string.ck_beauty_body_leg_slim,
                    ComposerNode(
                        197376,
                        node = "body/allslim",
                        key = "BEF_BEAUTY_BODY_SLIM_LEG",
                        value = 0.2f
                    )
                )
            )

            // 瘦腰
            add(
                ComposerItem(
                    R.drawable.ic_beauty_body_thin, R.string.ck_beauty_body_waist_slim,
                    ComposerNode(
                        197632,
                        node = "body/allslim",
                        key = "BEF_BEAUTY_BODY_SLIM_WAIST",
                        value = 0.2f
                    )
                )
            )

            // 胸部放大
            add(
                ComposerItem(
                    R.drawable.ic_beauty_body_enlarge_breast, R.string.ck_beauty_body_breast_enlarge,
                    ComposerNode(
                        197888,
                        node = "body/allslim",
                        key = "BEF_BEAUTY_BODY_ENLARGR_BREAST",
                        value = 0.2f
                    )
                )
            )

            // 臀部增强
            add(
                ComposerItem(
                    R.drawable.ic_beauty_body_enhance_hip, R.string.ck_beauty_body_hip_enhance,
                    ComposerNode(
                        198144,
                        node = "body/allslim",
                        key = "BEF_BEAUTY_BODY_ENHANCE_HIP",
                        value = 0.5f
                    )
                )
            )

            // 颈部增强
            add(
                ComposerItem(
                    R.drawable.ic_beauty_body_enhance_neck, R.string.ck_beauty_body_neck_enhance,
                    ComposerNode(
                        198400,
                        node = "body/allslim",
                        key = "BEF_BEAUTY_BODY_ENHANCE_NECK",
                        value = 0.2f
                    )
                )
            )

            // 瘦手臂
            add(
                ComposerItem(
                    R.drawable.ic_beauty_body_slim_arm, R.string.ck_beauty_body_arm_slim,
                    ComposerNode(
                        198656,
                        node = "body/allslim",
                        key = "BEF_BEAUTY_BODY_SLIM_ARM",
                        value = 0.2f
                    )
                )
            )
        }
    }

    /**
     * Returns eight top-level entries: a preselected close entry and seven makeup groups, each
     * with its own items list. A group's parent ComposerNode is given only a number and a value,
     * such as 262656 with 0.2f, and no node or key. Its children repeat that number and add a node
     * path and key but pass no value. The strength is therefore set on the parent, and the style
     * on the chosen child. Every child list starts with an unselected close entry and marks
     * exactly one style with isSelected = true.
     */
    private fun getMakeupItems(): MutableList<ComposerItem>{
        // The top-level order is close, blusher, lip, facial, pupil, hair, eye shadow, eyebrow.
        // Only the first four carry an existing marker comment.
        return mutableListOf<ComposerItem>().apply {
            // 关闭
            add(
                ComposerItem(
                    R.drawable.ic_beauty_close, R.string.ck_close,
                    ComposerNode(id = -1), isSelected = true
                )
            )

            // 腮红
            add(
                ComposerItem(
                    R.drawable.ic_makeup_blusher, R.string.ck_makeup_blusher,
                    ComposerNode(
                        262656,
                        value = 0.2f
                    ),
                    items = mutableListOf<ComposerItem>().apply {
                        // Index 0 of the blusher sub-list uses the same ComposerNode(id = -1)
                        // shape as the tab-level close entries. It is not passed isSelected =
                        // true, so this group's default is a style entry rather than close.
                        add(
                            ComposerItem(
                                R.drawable.ic_none, R.string.ck_close,
                                ComposerNode(id = -1)
                            )
                        )
                        // Each blusher child passes 262656, the parent's number, and the key
                        // "Internal_Makeup_Blusher". Only the node path under "blush/" and the
                        // title resource differ. With close, the sub-list holds eight entries.
                        add(
                            ComposerItem(
                                R.drawable.ic_makeup_blusher,
                                R.string.ck_blusher_weixunfen,
                                ComposerNode(
                                    262656,
                                    node = "blush/weixun",
                                    key = "Internal_Makeup_Blusher"
                                )
                            )
                        )
                        // The preselected blusher style, at index 2 after close and the weixun
                        // entry. Every sub-list in this method marks exactly one child. To change
                        // the default, move the flag here to another entry rather than adding a
                        // second one.
                        add(
                            ComposerItem(
                                R.drawable.ic_makeup_blusher,
                                R.string.ck_blusher_richang,
                                ComposerNode(
                                    262656,
                                    node = "blush/richang",
                                    key = "Internal_Makeup_Blusher"
                                ), isSelected = true
                            )
                        )
                        // The parent and every blusher child use the ic_makeup_blusher drawable,
                        // so within this sub-list only the title resource tells styles apart
                        // visually.
                        add(
                            ComposerItem(
                                R.drawable.ic_makeup_blusher,
                                R.string.ck_blusher_mitao,
                                ComposerNode(
                                    262656,
                                    node = "blush/mitao",
                                    key = "Internal_Makeup_Blusher"
                                )
                            )
                        )
                        // New blusher styles follow this three-field shape: the parent's number, a
                        // node path and the shared key. They pass no value, because the parent's
                        // ComposerNode carries the 0.2f strength.
                        add(
                            ComposerItem(
                                R.drawable.ic_makeup_blusher,
                                R.string.ck_blusher_tiancheng,
                                ComposerNode(
                                    262656,
                                    node = "blush/tiancheng",
                                    key = "Internal_Makeup_Blusher"
                                )
                            )
                        )
                        add(
                            ComposerItem(
                                R.drawable.ic_makeup_blusher,
                                R.string.ck_blusher_qiaopi,
                                ComposerNode(
                                    262656,
                                    node = "blush/qiaopi",
                                    key = "Internal_Makeup_Blusher"
                                )
                            )
                        )
                        // Stays unselected, like every blusher style except the richang entry.
                        add(
                            ComposerItem(
                                R.drawable.ic_makeup_blusher,
                                R.string.ck_blusher_xinji,
                                ComposerNode(
                                    262656,
                                    node = "blush/xinji",
                                    key = "Internal_Makeup_Blusher"
                                )
                            )
                        )
                        // The last blusher child, index 7. Appending a style after it extends the
                        // sub-list without shifting the index of the preselected entry.
                        add(
                            ComposerItem(
                                R.drawable.ic_makeup_blusher,
                                R.string.ck_blusher_shaishang,
                                ComposerNode(
                                    262656,
                                    node = "blush/shaishang",
                                    key = "Internal_Makeup_Blusher"
                                )
                            )
                        )
                    }
                )
            )

            // 口红
            add(
                ComposerItem(
                    R.drawable.ic_makeup_lip, R.string.ck_makeup_lip,
                    ComposerNode(
                        262400,
                        value = 0.2f
                    ),
                    items = mutableListOf<ComposerItem>().apply {
                        // Close entry for the lip group, at index 0 and not preselected, matching
                        // the close entries of the other sub-lists.
                        add(
                            ComposerItem(
                                R.drawable.ic_none, R.string.ck_close,
                                ComposerNode(id = -1)
                            )
                        )
                        // Lip children share number 262400 with their parent and the key
                        // "Internal_Makeup_Lips", with node paths under "lip/". The trailing comma
                        // after key is allowed by Kotlin's trailing-comma syntax and has no
                        // effect.
                        add(
                            ComposerItem(
                                R.drawable.ic_makeup_lip,
                                R.string.ck_lip_fuguhong,
                                ComposerNode(
                                    262400,
                                    node = "lip/fuguhong",
                                    key = "Internal_Makeup_Lips",
                                )
                            )
                        )
                        // Another lip style that passes no value. Every lip child leaves the
                        // strength to the parent's 0.2f.
                        add(
                            ComposerItem(
                                R.drawable.ic_makeup_lip,
                                R.string.ck_lip_shaonvfen,
                                ComposerNode(
                                    262400,
                                    node = "lip/shaonvfen",
                                    key = "Internal_Makeup_Lips",
                                )
                            )
                        )
                        add(
                            ComposerItem(
                                R.drawable.ic_makeup_lip,
                                R.string.ck_lip_yuanqiju,
                                ComposerNode(
                                    262400,
                                    node = "lip/yuanqiju",
                                    key = "Internal_Makeup_Lips",
                                )
                            )
                        )
                        // The preselected lip style, at index 4 of 11: close, fuguhong, shaonvfen,
                        // yuanqiju, then this entry. Unlike its neighbours, its first ComposerNode
                        // argument sits on the same line as the call.
                        add(
                            ComposerItem(
                                R.drawable.ic_makeup_lip,
                                R.string.ck_lip_xiyouse,
                                ComposerNode(262400,
                                    node = "lip/xiyouse",
                                    key = "Internal_Makeup_Lips"
                                ), isSelected = true
                            )
                        )
                        // The lip sub-list is the longest in the file, with ten styles after
                        // close. Entries from here on follow the default entry and are unselected.
                        add(
                            ComposerItem(
                                R.drawable.ic_makeup_lip,
                                R.string.ck_lip_xiguahong,
                                ComposerNode(
                                    262400,
                                    node = "lip/xiguahong",
                                    key = "Internal_Makeup_Lips"
                                )
                            )
                        )
                        add(
                            ComposerItem(
                                R.drawable.ic_makeup_lip,
                                R.string.ck_lip_sironghong,
                                ComposerNode(
                                    262400,
                                    node = "lip/sironghong",
                                    key = "Internal_Makeup_Lips"
                                )
                            )
                        )
                        add(
                            ComposerItem(
                                R.drawable.ic_makeup_lip,
                                R.string.ck_lip_zangjuse,
                                ComposerNode(
                                    262400,
                                    node = "lip/zangjuse",
                                    key = "Internal_Makeup_Lips"
                                )
                            )
                        )
                        add(
                            ComposerItem(
                                R.drawable.ic_makeup_lip,
                                R.string.ck_lip_meizise,
                                ComposerNode(
                                    262400,
                                    node = "lip/meizise",
                                    key = "Internal_Makeup_Lips"
                                )
                            )
                        )
                        add(
                            ComposerItem(
                                R.drawable.ic_makeup_lip,
                                R.string.ck_lip_shanhuse,
                                ComposerNode(
                                    262400,
                                    node = "lip/shanhuse",
                                    key = "Internal_Makeup_Lips"
                                )
                            )
                        )
                        // The final lip child, index 10.
                        add(
                            ComposerItem(
                                R.drawable.ic_makeup_lip,
                                R.string.ck_lip_doushafen,
                                ComposerNode(
                                    262400,
                                    node = "lip/doushafen",
                                    key = "Internal_Makeup_Lips"
                                )
                            )
                        )
                    }
                )
            )

            //修容
            add(
                ComposerItem(
                    R.drawable.ic_makeup_facial, R.string.ck_makeup_facial,
                    ComposerNode(
                        value = 0.35f,
                        id = 263936
                    ),
                    items = mutableListOf<ComposerItem>().apply {
                        // Close entry for the facial group. The parent above passes its arguments
                        // by name as value = 0.35f and id = 263936, which gives the same result as
                        // positional arguments.
                        add(
                            ComposerItem(
                                R.drawable.ic_none, R.string.ck_close,
                                ComposerNode(id = -1)
                            )
                        )
                        // The facial children name their arguments in the order id, key, node.
                        // Because the arguments are named, this order differs from the blush and
                        // lip entries without changing meaning. Every facial child shares 263936
                        // and the key "Internal_Makeup_Facial".
                        add(
                            ComposerItem(
                                R.drawable.ic_makeup_facial,
                                R.string.ck_facial_1,
                                ComposerNode(
                                    id = 263936,
                                    key = "Internal_Makeup_Facial",
                                    node = "facial/xiurong01"
                                )
                            )
                        )
                        // Node paths in this group are numbered files under "facial/", matched
                        // one-to-one with the resources ck_facial_1 to ck_facial_4.
                        add(
                            ComposerItem(
                                R.drawable.ic_makeup_facial,
                                R.string.ck_facial_2,
                                ComposerNode(
                                    id = 263936,
                                    key = "Internal_Makeup_Facial",
                                    node = "facial/xiurong02"
                                )
                            )
                        )
                        // The preselected facial style, index 3 of 5 (close plus four styles).
                        add(
                            ComposerItem(
                                R.drawable.ic_makeup_facial,
                                R.string.ck_facial_3,
                                ComposerNode(
                                    id = 263936,
                                    key = "Internal_Makeup_Facial",
                                    node = "facial/xiurong03"
                                ), isSelected = true
                            )
                        )
                        // The last facial child, index 4, unselected.
                        add(
                            ComposerItem(
                                R.drawable.ic_makeup_facial,
                                R.string.ck_facial_4,
                                ComposerNode(
                                    id = 263936,
                                    key = "Internal_Makeup_Facial",
                                    node = "facial/xiurong04"
                                )
                            )
                        )
                    }
                )
            )

            // The pupil group is the first top-level entry without a marker comment. Its parent
            // passes 262912 with a starting value of 0.4f, the only parent in this method that
            // starts at 0.4f.
            add(
                ComposerItem(
                    R.drawable.ic_makeup_pupil, R.string.ck_makeup_pupil,
                    ComposerNode(
                        262912,
                        value = 0.4f
                    ),
                    items = mutableListOf<ComposerItem>().apply {
                        // Index 0 of the pupil sub-list, using the same unselected close shape.
                        add(
                            ComposerItem(
                                R.drawable.ic_none, R.string.ck_close,
                                ComposerNode(id = -1)
                            )
                        )
                        // Pupil children repeat 262912 and the key "Internal_Makeup_Pupil", with
                        // node paths under "pupil/".
                        add(
                            ComposerItem(
                                R.drawable.ic_makeup_pupil,
                                R.string.ck_pupil_hunxuezong,
                                ComposerNode(
                                    262912,
                                    node = "pupil/hunxuezong",
                                    key = "Internal_Makeup_Pupil"
                                )
                            )
                        )
                        // The preselected pupil style, at index 2 of 7: close, hunxuezong, then
                        // this entry.
                        add(
                            ComposerItem(
                                R.drawable.ic_makeup_pupil,
                                R.string.ck_pupil_kekezong,
                                ComposerNode(
                                    262912,
                                    node = "pupil/kekezong",
                                    key = "Internal_Makeup_Pupil"
                                ), isSelected = true
                            )
                        )
                        add(
                            ComposerItem(
                                R.drawable.ic_makeup_pupil,
                                R.string.ck_pupil_mitaofen,
                                ComposerNode(
                                    262912,
                                    node = "pupil/mitaofen",
                                    key = "Internal_Makeup_Pupil"
                                )
                            )
                        )
                        add(
                            ComposerItem(
                                R.drawable.ic_makeup_pupil,
                                R.string.ck_pupil_shuiguanghei,
                                ComposerNode(
                                    262912,
                                    node = "pupil/shuiguanghei",
                                    key = "Internal_Makeup_Pupil"
                                )
                            )
                        )
                        // An unselected pupil style. Like every child in this method, it takes its
                        // strength from the parent node.
                        add(
                            ComposerItem(
                                R.drawable.ic_makeup_pupil,
                                R.string.ck_pupil_xingkonglan,
                                ComposerNode(
                                    262912,
                                    node = "pupil/xingkonglan",
                                    key = "Internal_Makeup_Pupil"
                                )
                            )
                        )
                        // The last pupil child, index 6.
                        add(
                            ComposerItem(
                                R.drawable.ic_makeup_pupil,
                                R.string.ck_pupil_chujianhui,
                                ComposerNode(
                                    262912,
                                    node = "pupil/chujianhui",
                                    key = "Internal_Makeup_Pupil"
                                )
                            )
                        )
                    }
                )
            )

            // The hair group's parent names both its arguments: id = 263168 and value = 0.2f. Its
            // children use node paths under "hair/" and pass key as an empty string, where the
            // other groups pass an Internal_Makeup_* key.
            add(
                ComposerItem(
                    R.drawable.ic_makeup_hair,
                    R.string.ck_makeup_hair,
                    ComposerNode(id = 263168, value = 0.2f),
                    items = mutableListOf<ComposerItem>().apply {
                        // Close entry for the hair sub-list, index 0 of 4.
                        add(
                            ComposerItem(
                                R.drawable.ic_none, R.string.ck_close,
                                ComposerNode(id = -1)
                            )
                        )
                        // The preselected hair style. It is the first style, at index 1, so here
                        // the default sits directly after close.
                        add(
                            ComposerItem(
                                R.drawable.ic_makeup_hair, R.string.ck_hair_anlan,
                                ComposerNode(
                                    id = 263168,
                                    node = "hair/anlan",
                                    key = ""
                                ), isSelected = true
                            )
                        )

                        // An unselected hair style that shares 263168 with the parent.
                        add(
                            ComposerItem(
                                R.drawable.ic_makeup_hair, R.string.ck_hair_molv,
                                ComposerNode(
                                    id = 263168,
                                    node = "hair/molv",
                                    key = ""
                                )
                            )
                        )

                        // The last hair style, index 3. It takes its strength from the parent's
                        // 0.2f.
                        add(
                            ComposerItem(
                                R.drawable.ic_makeup_hair, R.string.ck_hair_shenzong,
                                ComposerNode(
                                    id = 263168,
                                    node = "hair/shenzong",
                                    key = ""
                                )
                            )
                        )
                    }
                )
            )

            // The eye-shadow group passes 263424 with a starting value of 0.35f. It has eight
            // styles after close, and each child uses the named argument id = 263424, the key
            // "Internal_Makeup_Eye" and a node path under "eyeshadow/".
            add(
                ComposerItem(
                    R.drawable.ic_makeup_eye, R.string.ck_makeup_eye,
                    ComposerNode(
                        263424,
                        value = 0.35f
                    ),
                    items = mutableListOf<ComposerItem>().apply {
                        // The same close shape as the other sub-lists, with its single argument
                        // placed on its own line.
                        add(
                            ComposerItem(
                                R.drawable.ic_none, R.string.ck_close,
                                ComposerNode(
                                    id = -1
                                )
                            )
                        )
                        // The first eye-shadow style, at index 1 and unselected.
                        add(
                            ComposerItem(
                                R.drawable.ic_makeup_eye,
                                R.string.ck_eye_dadizong,
                                ComposerNode(
                                    id = 263424,
                                    node = "eyeshadow/dadizong",
                                    key = "Internal_Makeup_Eye"
                                )
                            )
                        )
                        add(
                            ComposerItem(
                                R.drawable.ic_makeup_eye,
                                R.string.ck_eye_wanxiahong,
                                ComposerNode(
                                    id = 263424,
                                    node = "eyeshadow/wanxiahong",
                                    key = "Internal_Makeup_Eye"
                                )
                            )
                        )
                        add(
                            ComposerItem(
                                R.drawable.ic_makeup_eye,
                                R.string.ck_eye_shaonvfen,
                                ComposerNode(
                                    id = 263424,
                                    node = "eyeshadow/shaonvfen",
                                    key = "Internal_Makeup_Eye"
                                )
                            )
                        )
                        // The preselected eye-shadow style, at index 4 of 9: close, dadizong,
                        // wanxiahong, shaonvfen, then this entry.
                        add(
                            ComposerItem(
                                R.drawable.ic_makeup_eye,
                                R.string.ck_eye_qizhifen,
                                ComposerNode(
                                    id = 263424,
                                    node = "eyeshadow/qizhifen",
                                    key = "Internal_Makeup_Eye"
                                ), isSelected = true
                            )
                        )
                        // Entries after the default stay unselected, keeping one selected child
                        // per sub-list.
                        add(
                            ComposerItem(
                                R.drawable.ic_makeup_eye,
                                R.string.ck_eye_meizihong,
                                ComposerNode(
                                    id = 263424,
                                    node = "eyeshadow/meizihong",
                                    key = "Internal_Makeup_Eye"
                                )
                            )
                        )
                        add(
                            ComposerItem(
                                R.drawable.ic_makeup_eye,
                                R.string.ck_eye_jiaotangzong,
                                ComposerNode(
                                    id = 263424,
                                    node = "eyeshadow/jiaotangzong",
                                    key = "Internal_Makeup_Eye"
                                )
                            )
                        )
                        add(
                            ComposerItem(
                                R.drawable.ic_makeup_eye,
                                R.string.ck_eye_yuanqiju,
                                ComposerNode(
                                    id = 263424,
                                    node = "eyeshadow/yuanqiju",
                                    key = "Internal_Makeup_Eye"
                                )
                            )
                        )
                        // The last eye-shadow child, index 8. Its title resource and node path
                        // follow the same suffix pattern as its siblings.
                        add(
                            ComposerItem(
                                R.drawable.ic_makeup_eye,
                                R.string.ck_eye_naichase,
                                ComposerNode(
                                    id = 263424,
                                    node = "eyeshadow/naichase",
                                    key = "Internal_Makeup_Eye"
                                )
                            )
                        )
                    }
                )
            )

            // The eyebrow group's parent passes id = 263680 and value = 0.35f by name. It has four
            // styles after close, each keyed "Internal_Makeup_Brow" with a node path under
            // "eyebrow/".
            add(
                ComposerItem(
                    R.drawable.ic_makeup_eyebrow, R.string.ck_makeup_eyebrow,
                    ComposerNode(id = 263680, value = 0.35f),
                    items = mutableListOf<ComposerItem>().apply {
                        // Close entry for the eyebrow sub-list, the last close entry built in this
                        // method.
                        add(
                            ComposerItem(
                                R.drawable.ic_none, R.string.ck_close,
                                ComposerNode(id = -1)
                            )
                        )
                        // The first eyebrow style, at index 1. Its node path and title resource
                        // are listed together with its siblings, so each style's title and path
                        // stay paired by position.
                        add(
                            ComposerItem(
                                R.drawable.ic_makeup_eyebrow,
                                R.string.ck_eyebrow_BRO1,
                                ComposerNode(
                                    id = 263680,
                                    node = "eyebrow/BR01",
                                    key = "Internal_Makeup_Brow"
                                )
                            )
                        )
                        add(
                            ComposerItem(
                                R.drawable.ic_makeup_eyebrow,
                                R.string.ck_eyebrow_BKO1,
                                ComposerNode(
                                    id = 263680,
                                    node = "eyebrow/BK01",
                                    key = "Internal_Makeup_Brow"
                                )
                            )
                        )
                        // The preselected eyebrow style, at index 3 of 5: close, BR01, BK01, then
                        // this entry.
                        add(
                            ComposerItem(
                                R.drawable.ic_makeup_eyebrow,
                                R.string.ck_eyebrow_BKO2,
                                ComposerNode(
                                    id = 263680,
                                    node = "eyebrow/BK02",
                                    key = "Internal_Makeup_Brow"
                                ), isSelected = true
                            )
                        )
                        // The last eyebrow child and the last entry in the catalog, at index 4 and
                        // unselected.
                        add(
                            ComposerItem(
                                R.drawable.ic_makeup_eyebrow,
                                R.string.ck_eyebrow_BKO3,
                                ComposerNode(
                                    id = 263680,
                                    node = "eyebrow/BK03",
                                    key = "Internal_Makeup_Brow"
                                )
                            )
                        )
                    }
                )
            )
        }
    }
}
