package unnamed

/** Where the template SDK finds its effect resources (TalneNorSdkInitializer -> TalneNorSolution.init2). */
class EffectFetcherConfig(val effectDir: String) {
    override fun toString() = "EffectFetcherConfig(effectDir=$effectDir)"
}
