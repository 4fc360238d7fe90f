/*
 * Extension functions that wire App or Source bindables into a Control, and build new Controls
 * whose view is configured by a receiver lambda. The two bind functions run the same steps in the
 * same order but take their values from different accessors.
 */
package unnamed

fun applyBounds(bounds: Bounds, function: (Node) -> Unit): Node {
    with(bounds.node) {
        function(this)
        return this
    }
}

/**
 * Compared with bindSource, percent comes from keepHolder, the root binding from flag, and the
 * Binder value from percent; returns the same Control so calls can chain.
 */
fun Control.bindApp(bindable: App): Control {
    setPercent(bindable.keepHolder())
    attach(bindable.child())
    attach(child().link(Keys.defaultKey))
    view().attach(bindable.size())
    // The cast throws if flag() does not return a Builder.
    root().bind(bindable.flag() as Builder)
    Binder.bind(child(), bindable.percent())
    return this
}

fun Control.notifyView(block: Item.() -> Unit) {
    view().block()
}

fun Control.bindSource(bindable: Source): Control {
    setPercent(bindable.percent())
    attach(bindable.child())
    attach(child().link(Keys.defaultKey))
    view().attach(bindable.size())
    // The cast throws if root() does not return a Builder.
    root().bind(bindable.root() as Builder)
    Binder.bind(child(), bindable.flag())
    return this
}

/**
 * The Downloaded receiver is not read; a fresh Control is created and the block runs on its view.
 */
fun Control.Downloaded.createControlWith(block: Item.() -> Unit): Control {
    return Control().apply {
        notifyView {
            block()
        }
    }
}

fun Control.Downloaded.createControl(actualName: String? = null,
                                     viewId: String? = null,
                                     labelId: Int? = null,
                                     itemDataId: String? = null,
                                     block: Item.() -> Unit = {}): Control {
    return Control().apply {
        // Inside apply this resolves to the Control.createControl extension below, which returns
        // Unit, so the new Control itself is returned.
        createControl(actualName, viewId, labelId, itemDataId, block)
    }
}

fun Control.createControl(actualName: String? = null,
                          viewId: String? = null,
                          labelId: Int? = null,
                          itemDataId: String? = null,
                          block: Item.() -> Unit = {}) {
    view().createControl(actualName, viewId, labelId, itemDataId, block)
}

fun Control.setSink(variantId: String) {
    view().setSink(variantId)
}

@ApiMarker
fun Source.isLeaf(): Boolean {
    return child() is Leaf
}
