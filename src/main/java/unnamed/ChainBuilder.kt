/*
 * Builds named Chain objects. Their run creates a fresh config, lets the caller adjust it, and
 * wraps it with the block into a Step, while apply only forwards a request code to that step.
 */
package unnamed

object ChainBuilder {

    /**
     * In this variant the config factory returns Unit, so run's function receives Unit.
     */
    fun createUnitChain(
        name: String,
        block: ChainScope<Unit>.() -> Unit
    ): Chain<Unit> = createChain(name, { }, block)

    fun <PluginConfigT> createChain(
        name: String,
        create: () -> PluginConfigT,
        block: ChainScope<PluginConfigT>.() -> Unit
    ): Chain<PluginConfigT> {
        return object : Chain<PluginConfigT> {
            override val holder = Holder<Step<PluginConfigT>>(name)

            override fun run(function: (PluginConfigT) -> Unit): Step<PluginConfigT> {
                val cfg = create()
                function.invoke(cfg)
                return Step(
                    config = cfg,
                    name = name,
                    block = block
                )
            }

            override fun apply(step: Step<PluginConfigT>, code: RequestCode) {
                step.apply(code)
            }
        }
    }
}
