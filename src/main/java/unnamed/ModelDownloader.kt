/*
 * Looks up a named model in the server model list for retryCount, then either reports it ready or
 * downloads its files with a ModelTask. startDownload goes through getModelInfo and then
 * isModelBuiltIn before starting any download. getModelInfo searches the list first, then asks the
 * model manager, then fetches from the server unless offline. A missing list, missing model or
 * empty URL list ends the flow early through notifyError. Otherwise the task's callbacks lead to
 * onModelReady or notifyError.
 */
package unnamed

class ModelDownloader(
    private val context: ModelContext,
    private val listener: ModelListener,
    private val modelRepository: ModelRepository,
    private val modelName: String,
    private val version: String,
    private val downloadFlag: Boolean = false,
    private val retryCount: Int = 0,
    private val downloadUrl: String? = null
) : BaseModelRequest() {

    override fun onComplete() {}

    /**
     * A null downloadUrl is reported as an empty string.
     */
    override fun downloadUrlOrEmpty(): String = downloadUrl ?: ""

    override fun startDownload() {
        val modelList = EffectPlatform.getEffectModelManager().getModelList(retryCount)
        if (modelList == null) {
            notifyError(RuntimeException("model list with $retryCount not found!"))
            return
        }

        val modelInfo = getModelInfo(retryCount, modelName, modelList)
        if (modelInfo == null) {
            notifyError(RuntimeException("model: $modelName not exist in server"))
            return
        }

        if (isModelBuiltIn(modelInfo, modelName)) {
            onModelReady()
            return
        }

        val fileList = modelInfo.fileList
        // A fresh ModelInfo holds the resolved name with the server's version, versionCode and
        // file list, and it is used to derive the local file name.
        val modelCallback = ModelInfo()
        modelCallback.modelName = ModelNameResolver.getModelName(modelName)
        modelCallback.version = modelInfo.version
        modelCallback.fileList = fileList
        modelCallback.versionCode = modelInfo.versionCode

        EffectLogger.log(
            "effect_platform",
            "download model: ${modelCallback.modelName}, version: ${modelCallback.version}"
        )

        val urls = modelCallback.fileList?.urls
        if (urls.isNullOrEmpty()) {
            notifyError(RuntimeException("model ${modelCallback.modelName} download url is empty!"))
            return
        }

        val fileName = ModelNameResolver.getModelFileName(modelCallback)
        val path = ModelPathResolver.getPath(fileName)

        // The files go under a root directory named after version, with the resolved path joined
        // below it by the storage separator. modelRepository must also be a ModelHolder, or the
        // cast throws.
        ModelTask(
            context = context,
            urlList = urls,
            rootDir = version,
            dirPath = version + StoragePaths.separator() + path,
            downloadFlag = downloadFlag,
            modelHolder = modelRepository as ModelHolder,
            fileName = modelCallback.fileList?.name,
            onModelReady = { onModelReady() },
            onError = { e -> notifyError(e) }
        ).run()
    }

    private fun getModelInfo(
        retryCount: Int,
        modelName: String,
        modelList: ModelInfoList
    ): ModelInfo? {
        var result: ModelInfo? = null
        val fileName = ModelNameResolver.getModelName(modelName)
        // The server list is searched first, and the model manager is used only on a miss.
        var foundModel = ModelStore.findModel(fileName, modelList)
        if (foundModel == null) {
            EffectLogger.log("effect_platform", "$fileName not exist in server")
            foundModel = EffectPlatform.getEffectModelManager().getModelInfo(retryCount, fileName, false)
            // The single-model network fetch is skipped in offline mode, so a model absent from
            // both the list and the manager fails there.
            if (foundModel == null && !ModelFlags.isOffline()) {
                EffectLogger.log("effect_platform", "fetch single model: $fileName from server")
                foundModel = EffectPlatform.getEffectModelManager().fetchModel(retryCount, fileName)
            }

            if (foundModel == null) {
                EffectLogger.logError(
                    "effect_platform",
                    "model: $fileName fetched failed!"
                )
            } else {
                result = foundModel
            }
        } else {
            result = foundModel
        }

        return result
    }

    // True when the built-in or locally stored model already matches the server's version.
    private fun isModelBuiltIn(model: ModelInfo, modelName: String): Boolean {
        val fileName = ModelNameResolver.getModelName(modelName)
        val localModelVersion = model.version
        val localModelFileVersion = model.versionCode
        // The built-in versions are compared as floats, so "1.0" matches "1", and non-numeric text
        // throws NumberFormatException. The versionCode must match too. On a mismatch the
        // local-file check below still runs.
        if (isBuiltInModel(modelName)) {
            val record = ModelNameResolver.getVersion(modelName)
            val supportBuiltInVersion = record.toFloat()
            val builtInModelVersion = localModelVersion.toFloat()
            val builtInVersionCode = ModelNameResolver.getVersionCode(modelName)
            if (supportBuiltInVersion.compareTo(builtInModelVersion) == 0 && builtInVersionCode == localModelFileVersion) {
                return true
            }
        }

        val modelFile = modelRepository.getLocalModel(fileName)
        // A missing local file is only logged, and ModelStore.isValid still gets the null to make
        // the final decision.
        if (modelFile == null) {
            EffectLogger.log(
                "effect_platform",
                "local model is null with name: $fileName"
            )
        }

        val isValid = ModelStore.isValid(modelFile, model)
        return isValid
    }

    private fun isBuiltInModel(modelName: String): Boolean {
        // A model counts as built in when the listener recognises its path under the model asset
        // directory.
        val isInternalModel = listener.isBuiltIn(AssetPaths.dirOf("model") + modelName)
        if (isInternalModel) {
            EffectLogger.log("effect_platform", "model: $modelName is built in resource")
        }

        return isInternalModel
    }
}
