package unnamed

class SingletonHolder<InstanceClass, Arg0Class>(creator: (Arg0Class) -> InstanceClass) {
    private val creator: ((Arg0Class) -> InstanceClass)
    @Volatile
    private var instance: InstanceClass? = null

    init {
        this.creator = creator
    }
    /**
     * The lock lets creator run at most once. Later calls ignore arg and return the first
     * instance. If creator throws, nothing is stored and the next call retries.
     */
    fun getInstance(arg: Arg0Class): InstanceClass {
        return synchronized(this) {
            val i = instance
                i ?: let {
                    val created = creator(arg)
                    instance = created
                    created
                }
        }
    }

    /**
     * This never creates an instance. It throws until getInstance or getOrCreate has stored one.
     */
    @Throws(Exception::class)
    fun getExisting(): InstanceClass {
        return synchronized(this) {
            val i = instance
                i ?: throw Exception("This class not yet initialized.")
        }
    }

    fun getOrCreate(arg: Arg0Class): InstanceClass {
        return synchronized(this) {
            val i = instance
                i ?: let {
                    val created = creator(arg)
                    instance = created
                    created
                }
        }
    }
}
