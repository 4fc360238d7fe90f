/*
 * Change channel for key-value pairs. post pushes each change into a serialized broadcast subject.
 * Each stream from changes() checks every change against source and applies it before subscribers
 * receive it.
 */
package unnamed

import kotlin.Pair

class KeyValueChangeStream<K, V>(private val source: ItemStore<Pair<K, V>>) : ChangeChannel<Pair<K, V>> {

    private val subject: EventSubject<Change<Pair<K, V>>> =
        BroadcastSubject.create().serialized()

    override fun post(range: Change< Pair<K, V>>) {
        subject.onNext(range)
    }

    // 每个变更先经过检查并应用到 source，再交给订阅者
    override fun changes(): EventStream<Change<Pair<K, V>>> {
        return subject
            .doOnNext(object : EventConsumer<Change<Pair<K, V>>> {
                override fun accept(t: Change<Pair<K, V>>) {
                    ChangeChecks.check(t, source)
                    t.applyTo(source)
                }
            })
            .share()
    }
}
