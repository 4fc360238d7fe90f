package unnamed

import java.util.ArrayList

/** Returns a factory that builds a Gap with [block] and wraps it with [wrapGap]. */
@Suppress("FunctionName")
public fun GapBuilderFactory(block: (GapBuilder) -> Unit): () -> Gap {
    // A fresh builder is made on every call of the returned factory, so block runs once per Gap
    // built.
    return {
        val builder = GapBuilder()
        block(builder)
        wrapGap(builder.build())
    }
}

/** Creates a wrapped [StringGap] for [key]. */
public fun Gap(key: String): Gap {
    return wrapGap(StringGap(key))
}

/** Wraps [key] in a [Ruler]. */
public fun wrapGap(key: Gap): Gap {
    return Ruler(key)
}

/** Combines this String and [other] into a [CompoundGap]. */
public fun String.combine(other: Gap): Gap {
    return StringGap(this).combine(other)
}

/** Combines this and [other] into a [CompoundGap]. */
public fun Gap.combine(other: Gap): Gap {
    return CompoundGap(listOf(this, other))
}

/** Combines this and the String [other] into a [CompoundGap]. */
public fun Gap.combine(other: String): Gap {
    return combine(StringGap(other))
}

/** Joins this and [other] into a [ChainedGap]. */
public fun Gap.join(other: Gap): Gap {
    return ChainedGap(listOf(this, other))
}

/** Joins this and the String [other] into a [ChainedGap]. */
public fun Gap.join(other: String): Gap {
    return join(StringGap(other))
}

/** Joins this String and [other] into a [ChainedGap]. */
public fun String.join(other: Gap): Gap {
    return StringGap(this).join(other)
}

/** Wraps this Gap in a [Positive]. */
public fun Gap.positive(): Gap {
    return Positive(this)
}

/** Wraps this Gap in a [Back]. */
public fun Gap.back(): Gap {
    return Back(this)
}

/** Wraps this Gap in a [DiscardGap] with [startMax]. */
public fun Gap.suffixGap(startMax: String): Gap {
    return DiscardGap(startMax, this)
}

/** Creates a [TextGap] for [key]. */
public fun textGap(key: String): Gap {
    return TextGap(key)
}

/** Creates a [CharGap] for [first] and [second]. */
public fun charGap(first: Char, second: Char): Gap {
    return CharGap(first, second)
}

/** Replaces every element of type [T] by its items, one level deep. */
public inline fun <reified T : Nested> List<Gap>.flattenNested(): List<Gap> {
    val working = ArrayList<Gap>()
    for (e in this) {
        when (e) {
            is T -> working.addAll(e.items)
            else -> working.add(e)
        }
    }
    return working
}
