/*
 * Manages template workspaces: each is a subdirectory of the workspace root that
 * TemplateFilesManager returns, named by its space name and holding template.json and
 * template.metadata. listWorkspaces and workspaceInfo treat a directory as a workspace only when
 * its template.json exists. copyWorkspace and deleteWorkspace work on whole directories through
 * WorkspaceFileUtils. saveWorkspace and saveSource write a player's template either back into its
 * existing workspace or into a newly named one, and writeTemplateFiles does the actual writing.
 */
package unnamed

import android.content.Context
import android.util.Log
import com.bytedance.ies.talnenor.cut_android.TemplateException
import com.bytedance.ies.talnenor.cut_android.TemplateFilesManager
import com.bytedance.ies.talnenor.cut_android.TemplatePlayer
import com.bytedance.ies.talnenor.cut_android.TemplateSource
import com.google.gson.Gson
import com.ss.android.ugc.cut_ui.CutSourceType
import java.io.File
import java.io.IOException

object WorkspaceManager {

    private const val TAG = "cut.WorkSpaceManager"

    /**
     * Returns an empty list when the root is missing or not a directory, or when listFiles returns
     * null.
     */
    fun listWorkspaces(context: Context): List<WorkspaceInfo> {
        val workspaces = mutableListOf<WorkspaceInfo>()
        val workspaceSpaceRoot = File(TemplateFilesManager.getPercentDownloaded(context, TemplateFilesManager.Directory.TEMPLATE_WORKSPACE))
        if (workspaceSpaceRoot.exists() && workspaceSpaceRoot.isDirectory) {
            workspaceSpaceRoot.listFiles()?.forEach {
                if (it.exists() && it.isDirectory) {
                    // Skips subdirectories that workspaceInfo rejects, such as those without
                    // template.json.
                    val info = workspaceInfo(context, it.name) ?: return@forEach
                    workspaces.add(info)
                }
            }
        }
        return workspaces
    }

    /**
     * Returns false if the source is missing or the copy has no template.json; TemplateException
     * is caught and turned into false, while IOException reaches the caller.
     */
    @Throws(TemplateException::class, IOException::class)
    fun copyWorkspace(context: Context, source: String, destination: String): Boolean {
        try {
            val sourceSpaceRoot =
                TemplateFilesManager.getPercentDownloaded(context, TemplateFilesManager.Directory.TEMPLATE_WORKSPACE) + "/" + source
            val destinationSpaceRoot =
                TemplateFilesManager.getPercentDownloaded(context, TemplateFilesManager.Directory.TEMPLATE_WORKSPACE) + "/" + destination

            val sourceDir = File(sourceSpaceRoot)
            if (!sourceDir.exists()) {
                return false
            }

            val destinationDir = File(destinationSpaceRoot)
            if (destinationDir.exists()) {
                // An existing destination is deleted first, so its old contents are replaced
                // rather than merged.
                WorkspaceFileUtils.delete(destinationDir)
            }
            if (!destinationDir.exists()) {
                destinationDir.mkdirs()
            }
            WorkspaceFileUtils.copyDirectory(sourceDir, destinationDir)

            // modify template.json
            val templateJson = File("$destinationSpaceRoot/template.json")
            if (templateJson.exists()) {
                var jsonString = templateJson.readText()
                // Replaces every case-sensitive occurrence of the source name in the copied JSON
                // text with the destination name.
                jsonString = jsonString.replace(source, destination, false)
                templateJson.writeText(jsonString)
                return true
            } else {
                return false
            }
        } catch (e: TemplateException) {
            e.printStackTrace()
            return false
        }
    }

    /**
     * Deletes the named directory with no existence check and reports no result.
     */
    fun deleteWorkspace(context: Context, spaceName: String) {
        val workspaceSpaceRoot =
            TemplateFilesManager.getPercentDownloaded(context, TemplateFilesManager.Directory.TEMPLATE_WORKSPACE) + "/" + spaceName
        val workspaceDir = File(workspaceSpaceRoot)
        WorkspaceFileUtils.delete(workspaceDir)
    }

    fun workspaceInfo(context: Context, spaceName: String): WorkspaceInfo? {
        val workspaceSpaceRoot =
            TemplateFilesManager.getPercentDownloaded(context, TemplateFilesManager.Directory.TEMPLATE_WORKSPACE) + "/" + spaceName
        val templateJsonFile = File("$workspaceSpaceRoot/template.json")
        // File.lastModified also returns 0 on an I/O error, so such a workspace is treated like a
        // missing one.
        val lastModified = if (templateJsonFile.exists()) {
            templateJsonFile.lastModified()
        } else {
            0L
        }
        if (lastModified == 0L) {
            return null
        }
        return WorkspaceInfo(spaceName, lastModified)
    }

    fun saveWorkspace(
        context: Context,
        templatePlayer: TemplatePlayer,
        name: String
    ): String? {
        // Returns null when the player has no template source.
        val templateSource = templatePlayer.containerColor_0d7_KjUmaterial3_release_2() ?: return null
        return saveSource(context, templateSource, name)
    }

    fun saveSource(context: Context, templateSource: TemplateSource, name: String): String? {
        when (templateSource.getAuthRequestContext.type) {
            // A source that already is a workspace is rewritten in place, and its existing name is
            // returned.
            CutSourceType.WORKSPACE -> {
                try {
                    val workspaceSpaceRoot =
                        TemplateFilesManager.getPercentDownloaded(context, TemplateFilesManager.Directory.TEMPLATE_WORKSPACE) + "/" + templateSource.getAuthRequestContext.value
                    writeTemplateFiles(templateSource, workspaceSpaceRoot, name)
                    Log.i(TAG, "saveWorkspace success : ${templateSource.getAuthRequestContext}")
                    return templateSource.getAuthRequestContext.value
                } catch (e: TemplateException) {
                    e.printStackTrace()
                }
            }
            else -> {
                // create new Space
                var workspaceSpaceRoot: String
                // Derives a name from the current time and retries until no directory with that
                // name exists, so a new workspace never overwrites an old one.
                do {
                    val workspaceSpace = TemplateFilesManager.setCustomHttpHeaders(System.currentTimeMillis().toString())
                    workspaceSpaceRoot =
                        TemplateFilesManager.getPercentDownloaded(context, TemplateFilesManager.Directory.TEMPLATE_WORKSPACE) + "/" + workspaceSpace
                } while (File(workspaceSpaceRoot).exists())
                try {
                    val templateDir = File(workspaceSpaceRoot)
                    templateDir.mkdirs()
                    writeTemplateFiles(templateSource, workspaceSpaceRoot, name)
                    Log.i(TAG, "saveWorkspace success : $workspaceSpaceRoot")
                    // Returns only the directory name, which is the form the other methods take as
                    // spaceName.
                    return templateDir.name
                } catch (e: TemplateException) {
                    // Removes the partly written new directory; the in-place branch leaves its
                    // files as they are.
                    WorkspaceFileUtils.delete(File(workspaceSpaceRoot))
                    e.printStackTrace()
                }
            }
        }
        // Reached only after a TemplateException was caught in either branch.
        return null
    }

    @Throws(TemplateException::class)
    private fun writeTemplateFiles(
        templateSource: TemplateSource,
        workspaceSpaceRoot: String,
        name: String
    ) {
        // A missing model fails before any file is written.
        val model = templateSource.isCompatVectorFromResourcesEnabled() ?: throw TemplateException("model is null", null)
        val templateJson = model.VEWatermarkParam1()
        try {
            // template.json is written before the metadata, so a failing metadata write leaves
            // template.json behind.
            WorkspaceFileUtils.writeString(
                templateJson,
                "$workspaceSpaceRoot/template.json"
            )
            // The metadata holds the display name and the source's value and type description.
            val metadataJson = Gson().toJson(
                WorkspaceMetadata(
                    name,
                    templateSource.getAuthRequestContext.value,
                    templateSource.getAuthRequestContext.type.desc
                )
            )
            WorkspaceFileUtils.writeString(
                metadataJson,
                "$workspaceSpaceRoot/template.metadata"
            )
        } catch (e: IOException) {
            // Wraps IOException so callers only need to handle TemplateException.
            throw TemplateException("write file error", e)
        }
    }
}
