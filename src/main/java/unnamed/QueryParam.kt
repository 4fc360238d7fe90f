/*
 * Holds the parameters of one media query and turns them into the parts a content query needs: the
 * column array, the selection string and its arguments, and an SQL suffix.
 * SqlLimitSupport.useSeparateLimit() splits the paging output. When it is true, getSQLSuffix
 * returns only the sort order and getOFFSETString carries the limit and offset. Otherwise the
 * suffix carries LIMIT and OFFSET and getOFFSETString returns null.
 */
package unnamed

import com.bytedance.creativex.mediaimport.repository.api.MediaType
import com.bytedance.creativex.mediaimport.repository.api.Selection

// 公开用于规格化查询的参数，以及提供 SQL 构造信息
//  sortOrders、limit 和 offset 用于构造拼接字符串
data class QueryParam(
    val mediaType: MediaType,
    val columns: List<String>,
    val selection: Selection? = null,
    val sortOrders: List<SortOrder>? = null,
) {
    fun getColumnsArray(): Array<String> {
        return columns.toTypedArray()
    }

    fun getSelectionString(): String? {
        return selection?.toString()
    }

    fun getSelectionArgs(): Array<String>? {
        return selection?.setCustomHttpHeaders()
    }

    /**
     * Sort orders are joined with ", ". A limit of 0 becomes -1, and OFFSET is added only when it
     * is positive. So limit 0 with offset 20 gives "<orders> LIMIT -1 OFFSET 20". With no sort
     * orders the result starts with a space.
     */
    fun getSQLSuffix(sqlParams: PagingParams): String? {
        val sortOrder = sortOrders?.joinToString()
        val limit = sqlParams.limit
        val offset = sqlParams.offset
        if (sortOrder == null && limit <= 0 && offset <= 0) {
            return null
        }
        if (SqlLimitSupport.useSeparateLimit()) {
            return sortOrder
        }
        val sb = StringBuilder(sortOrder ?: "")
        sb.append(" LIMIT ${if (limit <= 0) -1 else limit}")
        if (offset > 0) {
            sb.append(" OFFSET $offset")
        }
        return sb.toString()
    }

    // 分开传输 limit 和 offset 时使用
    fun getOFFSETString(sqlParams: PagingParams): String? {
        val limit = sqlParams.limit
        val offset = sqlParams.offset
        return when {
            SqlLimitSupport.useSeparateLimit() -> {
                if (limit <= 0 && offset <= 0) {
                    null
                } else {
                    "${if (limit <= 0) -1 else limit} OFFSET $offset"
                }
            }
            else -> null
        }
    }
}
