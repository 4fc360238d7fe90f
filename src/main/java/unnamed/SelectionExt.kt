/*
 * Builds Selection filters on the mime_type, media_type and _size columns and joins them with OR
 * or AND. combineMimeTypes folds a list of mime types into one OR chain.
 */
package unnamed

import com.bytedance.creativex.mediaimport.repository.api.MimeType
import com.bytedance.creativex.mediaimport.repository.api.Selection

/**
 * @param value 比较操作符右值参数
 * @param operator 比较操作符
 */
fun byMimeType(value: String, operator: Selection.Operator = Selection.Operator.EQUAL): Selection {
    return selectionOf("mime_type", value, operator)
}

fun byMediaType(value: String, operator: Selection.Operator = Selection.Operator.EQUAL): Selection {
    return selectionOf("media_type", value, operator)
}

fun bySize(size: Int = 0, operator: Selection.Operator = Selection.Operator.GREATER): Selection {
    // The size becomes a string argument; with the defaults, the filter matches a size greater
    // than 0.
    return selectionOf("_size", size.toString(), operator)
}

fun byMimeTypes(type0: MimeType, type1: MimeType): Selection {
    return orSelection(
        byMimeType(type0.mimeType),
        byMimeType(type1.mimeType)
    )
}

fun Selection.addMimeType(type: MimeType): Selection {
    return orSelection(
        this,
        byMimeType(type.mimeType)
    )
}

fun Selection.combineMimeType(type: MimeType): Selection {
    return andSelection(
        this,
        byMimeType(type.mimeType)
    )
}

fun Iterable<MimeType>.combineMimeTypes(): Selection? {
    var ret: Selection? = null
    this.forEach {
        // On the first item ret is still null, so that item starts the chain; each later item is
        // ORed on, and an empty list returns null.
        val newRet = ret?.addMimeType(it)
        if (newRet == null) {
            ret = byMimeType(it.mimeType)
        } else {
            ret = newRet
        }
    }
    return ret
}
