/*
 * Identifies a template workspace by id and last-modified time. Its replaceable metadata starts as
 * one shared empty WorkspaceMetadata.
 */
package unnamed

data class TemplateWorkspace(
    val id: String,
    val lastModifyTime: Long,
    var metadata: WorkspaceMetadata = DEFAULT_METADATA
) {
    companion object {
        private val DEFAULT_METADATA = WorkspaceMetadata("", "", "")

        fun defaultMetadata(): WorkspaceMetadata {
            return DEFAULT_METADATA
        }
    }

    override fun toString(): String {
        return "TemplateWorkspace(id=$id, lastModifyTime=$lastModifyTime, metadata=$metadata)"
    }
}
