/*
 * Defines a closed set of singleton screen configurations, each bundling six boolean flags, a
 * Layout choice and a Positions table of reserved list slots. Every configuration, layout and
 * position table is an object that implements Parcelable by writing one marker int and reading it
 * back, then returning the same singleton. Because of this, values come back from a Parcel with
 * their identity intact and can be matched with == or in a when. Positions converts between
 * indices with and without reserved slots, and mediaPath maps each configuration to a fixed path
 * segment. Nothing here holds mutable state.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

/**
 * The constructor is private, so only the nested objects below can be instances. Each of them
 * passes all eight arguments, so the defaults here take effect only for a new subclass that omits
 * some.
 */
sealed class FontLoadingStrategy private constructor(
    val isShowActionBar: Boolean = true,
    val isModernNavigation: Boolean = true,
    val isSCHEDULED: Boolean = false,
    val isNavInitiated: Boolean = false,
    val isRounded: Boolean = false,
    val isCenteredTitleInit: Boolean = true,
    val layout: Layout = Layout.Right,
    val positions: Positions = Positions.Empty,
) : Parcelable {

    /**
     * Three data-free singletons; which one a configuration uses is fixed at construction, and
     * Left, Center and Right are told apart only by identity.
     */
    sealed class Layout : Parcelable {
        object Left : Layout() {
            override fun describeContents(): Int = 0
            /**
             * The int carries no information, since every Layout writes the same value. When a
             * Parcelable is written with writeParcelable, the platform records the concrete class
             * name, and that name selects which CREATOR reads it back.
             */
            override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
                parcel.writeInt(1)
            }
            @JvmField val CREATOR = object : android.os.Parcelable.Creator<Left> {
                override fun createFromParcel(parcel: android.os.Parcel): Left {
                    // The read must consume exactly the one int written above, or every later
                    // value in the same Parcel would be read from the wrong offset.
                    parcel.readInt()
                    return Left
                }
                // newArray only allocates a typed array of nulls of the requested size; the
                // platform fills it when reading Parcelable arrays.
                override fun newArray(size: Int): Array<Left?> = arrayOfNulls(size)
            }
        }
        object Center : Layout() {
            override fun describeContents(): Int = 0
            override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
                parcel.writeInt(1)
            }
            @JvmField val CREATOR = object : android.os.Parcelable.Creator<Center> {
                override fun createFromParcel(parcel: android.os.Parcel): Center {
                    parcel.readInt()
                    return Center
                }
                override fun newArray(size: Int): Array<Center?> = arrayOfNulls(size)
            }
        }
        object Right : Layout() {
            override fun describeContents(): Int = 0
            override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
                parcel.writeInt(1)
            }
            @JvmField val CREATOR = object : android.os.Parcelable.Creator<Right> {
                override fun createFromParcel(parcel: android.os.Parcel): Right {
                    parcel.readInt()
                    return Right
                }
                override fun newArray(size: Int): Array<Right?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * The private constructor limits the tables to the four objects below. Both adjust methods
     * assume ints is sorted ascending, because the forward pass lets an incremented index cross
     * later entries, which only works if they come in order.
     */
    sealed class Positions private constructor(val ints: IntArray = intArrayOf()) : Parcelable {
        // Moves the index forward once for every reserved position it reaches.
        fun adjust(i: Int): Int {
            // Worked example with Quad (3, 8, 13, 18) and i = 7: 7 ≥ 3 gives 8, 8 ≥ 8 gives 9, and
            // 9 is below 13 and 18, so 7 maps to 9. With i = 2 no entry is reached and it stays 2.
            var result = i
            for (value in ints) {
                // Comparing the running result rather than i is what lets a slot inserted earlier
                // push the index past a later reserved slot.
                if (result >= value) result++
            }
            return result
        }
        // Moves the index back once for every reserved position at or below it, unless skip is set.
        fun adjust(i: Int, skip: Boolean): Int {
            // With skip set, or with the Empty table, the index comes back unchanged.
            if (skip) return i
            var result = i
            for (value in ints) {
                // The test uses the original i, not result, so this undoes the forward mapping:
                // with Quad, 9 gives 9 − 2 = 7, matching adjust(7) = 9. An index that is itself
                // reserved maps to the item just before it, e.g. Quad 8 gives 6 and Single 3 gives
                // 2.
                if (i >= value) result--
            }
            return result
        }
        /**
         * Empty reserves nothing, so both adjust overloads return their input.
         */
        object Empty : Positions(intArrayOf()) {
            override fun describeContents(): Int = 0
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }
            @JvmField val CREATOR = object : Parcelable.Creator<Empty> {
                override fun createFromParcel(parcel: Parcel): Empty {
                    parcel.readInt()
                    return Empty
                }
                override fun newArray(size: Int): Array<Empty?> = arrayOfNulls(size)
            }
        }
        /**
         * Single and Sparse hold identical tables, one slot at index 3, but are separate objects,
         * so code that checks the Positions instance can still tell them apart. Single is used by
         * Feed and Home.
         */
        object Single : Positions(intArrayOf(3)) {
            override fun describeContents(): Int = 0
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }
            @JvmField val CREATOR = object : Parcelable.Creator<Single> {
                override fun createFromParcel(parcel: Parcel): Single {
                    parcel.readInt()
                    return Single
                }
                override fun newArray(size: Int): Array<Single?> = arrayOfNulls(size)
            }
        }
        /**
         * Sparse is used by Keyframe and Sr1; its index math is the same as Single's.
         */
        object Sparse : Positions(intArrayOf(3)) {
            override fun describeContents(): Int = 0
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }
            @JvmField val CREATOR = object : Parcelable.Creator<Sparse> {
                override fun createFromParcel(parcel: Parcel): Sparse {
                    parcel.readInt()
                    return Sparse
                }
                override fun newArray(size: Int): Array<Sparse?> = arrayOfNulls(size)
            }
        }
        /**
         * Four reserved slots spaced five apart, used only by Sr2. Content index 12 crosses 3, 8
         * and 13 to become 15, while 15 < 18 stops it there.
         */
        object Quad : Positions(intArrayOf(3, 8, 13, 18)) {
            override fun describeContents(): Int = 0
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }
            @JvmField val CREATOR = object : Parcelable.Creator<Quad> {
                override fun createFromParcel(parcel: Parcel): Quad {
                    parcel.readInt()
                    return Quad
                }
                override fun newArray(size: Int): Array<Quad?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Primary, Feed, Home, Keyframe and Sr1 are the configurations with the Center layout; Primary
     * is the only one among them with no reserved positions.
     */
    object Primary : FontLoadingStrategy(
        isShowActionBar = true,
        isModernNavigation = true,
        isSCHEDULED = false,
        isNavInitiated = false,
        isRounded = false,
        isCenteredTitleInit = true,
        layout = Layout.Center,
        positions = Positions.Empty,
    ) {
        override fun describeContents(): Int = 0
        /**
         * Every configuration writes the same marker int, so only the recorded class name tells
         * them apart in a Parcel. createFromParcel returns the existing singleton rather than
         * building a copy.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
        @JvmField val CREATOR = object : Parcelable.Creator<Primary> {
            override fun createFromParcel(parcel: Parcel): Primary {
                parcel.readInt()
                return Primary
            }
            override fun newArray(size: Int): Array<Primary?> = arrayOfNulls(size)
        }
    }

    /**
     * Explore's eight values equal the constructor defaults, yet mediaPath and other matching
     * still go by identity, not by these settings.
     */
    object Explore : FontLoadingStrategy(
        isShowActionBar = true,
        isModernNavigation = true,
        isSCHEDULED = false,
        isNavInitiated = false,
        isRounded = false,
        isCenteredTitleInit = true,
        layout = Layout.Right,
        positions = Positions.Empty,
    ) {
        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
        @JvmField val CREATOR = object : Parcelable.Creator<Explore> {
            override fun createFromParcel(parcel: Parcel): Explore {
                parcel.readInt()
                return Explore
            }
            override fun newArray(size: Int): Array<Explore?> = arrayOfNulls(size)
        }
    }

    /**
     * Feed and Home carry identical settings; they differ only in the path that mediaPath returns
     * for them.
     */
    object Feed : FontLoadingStrategy(
        isShowActionBar = true,
        isModernNavigation = true,
        isSCHEDULED = false,
        isNavInitiated = false,
        isRounded = false,
        isCenteredTitleInit = true,
        layout = Layout.Center,
        positions = Positions.Single,
    ) {
        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
        @JvmField val CREATOR = object : Parcelable.Creator<Feed> {
            override fun createFromParcel(parcel: Parcel): Feed {
                parcel.readInt()
                return Feed
            }
            override fun newArray(size: Int): Array<Feed?> = arrayOfNulls(size)
        }
    }

    object Home : FontLoadingStrategy(
        isShowActionBar = true,
        isModernNavigation = true,
        isSCHEDULED = false,
        isNavInitiated = false,
        isRounded = false,
        isCenteredTitleInit = true,
        layout = Layout.Center,
        positions = Positions.Single,
    ) {
        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
        @JvmField val CREATOR = object : Parcelable.Creator<Home> {
            override fun createFromParcel(parcel: Parcel): Home {
                parcel.readInt()
                return Home
            }
            override fun newArray(size: Int): Array<Home?> = arrayOfNulls(size)
        }
    }

    /**
     * Trending sets isSCHEDULED, isNavInitiated and isRounded together while keeping the action
     * bar and the Right layout.
     */
    object Trending : FontLoadingStrategy(
        isShowActionBar = true,
        isModernNavigation = true,
        isSCHEDULED = true,
        isNavInitiated = true,
        isRounded = true,
        isCenteredTitleInit = true,
        layout = Layout.Right,
        positions = Positions.Empty,
    ) {
        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
        @JvmField val CREATOR = object : Parcelable.Creator<Trending> {
            override fun createFromParcel(parcel: Parcel): Trending {
                parcel.readInt()
                return Trending
            }
            override fun newArray(size: Int): Array<Trending?> = arrayOfNulls(size)
        }
    }

    /**
     * Following differs from the constructor defaults only in isSCHEDULED.
     */
    object Following : FontLoadingStrategy(
        isShowActionBar = true,
        isModernNavigation = true,
        isSCHEDULED = true,
        isNavInitiated = false,
        isRounded = false,
        isCenteredTitleInit = true,
        layout = Layout.Right,
        positions = Positions.Empty,
    ) {
        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
        @JvmField val CREATOR = object : Parcelable.Creator<Following> {
            override fun createFromParcel(parcel: Parcel): Following {
                parcel.readInt()
                return Following
            }
            override fun newArray(size: Int): Array<Following?> = arrayOfNulls(size)
        }
    }

    /**
     * Search is the only configuration that turns off isShowActionBar, isModernNavigation and
     * isCenteredTitleInit.
     */
    object Search : FontLoadingStrategy(
        isShowActionBar = false,
        isModernNavigation = false,
        isSCHEDULED = false,
        isNavInitiated = true,
        isRounded = true,
        isCenteredTitleInit = false,
        layout = Layout.Right,
        positions = Positions.Empty,
    ) {
        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
        @JvmField val CREATOR = object : Parcelable.Creator<Search> {
            override fun createFromParcel(parcel: Parcel): Search {
                parcel.readInt()
                return Search
            }
            override fun newArray(size: Int): Array<Search?> = arrayOfNulls(size)
        }
    }

    /**
     * Keyframe and Sr1 share the Center layout, the Sparse table and a media path; Sr1 differs
     * only by setting isRounded.
     */
    object Keyframe : FontLoadingStrategy(
        isShowActionBar = true,
        isModernNavigation = true,
        isSCHEDULED = false,
        isNavInitiated = false,
        isRounded = false,
        isCenteredTitleInit = true,
        layout = Layout.Center,
        positions = Positions.Sparse,
    ) {
        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
        @JvmField val CREATOR = object : Parcelable.Creator<Keyframe> {
            override fun createFromParcel(parcel: Parcel): Keyframe {
                parcel.readInt()
                return Keyframe
            }
            override fun newArray(size: Int): Array<Keyframe?> = arrayOfNulls(size)
        }
    }

    object Sr1 : FontLoadingStrategy(
        isShowActionBar = true,
        isModernNavigation = true,
        isSCHEDULED = false,
        isNavInitiated = false,
        isRounded = true,
        isCenteredTitleInit = true,
        layout = Layout.Center,
        positions = Positions.Sparse,
    ) {
        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
        @JvmField val CREATOR = object : Parcelable.Creator<Sr1> {
            override fun createFromParcel(parcel: Parcel): Sr1 {
                parcel.readInt()
                return Sr1
            }
            override fun newArray(size: Int): Array<Sr1?> = arrayOfNulls(size)
        }
    }

    /**
     * Sr2 pairs isSCHEDULED with the Quad table, so an index for it can shift by up to four slots
     * in either direction.
     */
    object Sr2 : FontLoadingStrategy(
        isShowActionBar = true,
        isModernNavigation = true,
        isSCHEDULED = true,
        isNavInitiated = false,
        isRounded = false,
        isCenteredTitleInit = true,
        layout = Layout.Right,
        positions = Positions.Quad,
    ) {
        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
        @JvmField val CREATOR = object : Parcelable.Creator<Sr2> {
            override fun createFromParcel(parcel: Parcel): Sr2 {
                parcel.readInt()
                return Sr2
            }
            override fun newArray(size: Int): Array<Sr2?> = arrayOfNulls(size)
        }
    }

    /**
     * Profile media (JournalMediaList / JournalRestaurantPhotoList): the user's own stored list
     * only (Layout.Left: no explore or POI reels loaded), no ad positions. Own hides follow.
     */
    object Own : FontLoadingStrategy(
        isShowActionBar = true,
        isModernNavigation = true,
        isSCHEDULED = true,
        isNavInitiated = false,
        isRounded = false,
        isCenteredTitleInit = true,
        layout = Layout.Left,
        positions = Positions.Empty,
    ) {
        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
        @JvmField val CREATOR = object : Parcelable.Creator<Own> {
            override fun createFromParcel(parcel: Parcel): Own {
                parcel.readInt()
                return Own
            }
            override fun newArray(size: Int): Array<Own?> = arrayOfNulls(size)
        }
    }

    /**
     * Other has the same settings as Own except that isSCHEDULED is false; both use Layout.Left
     * and get the same media path.
     */
    object Other : FontLoadingStrategy(
        isShowActionBar = true,
        isModernNavigation = true,
        isSCHEDULED = false,
        isNavInitiated = false,
        isRounded = false,
        isCenteredTitleInit = true,
        layout = Layout.Left,
        positions = Positions.Empty,
    ) {
        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
        @JvmField val CREATOR = object : Parcelable.Creator<Other> {
            override fun createFromParcel(parcel: Parcel): Other {
                parcel.readInt()
                return Other
            }
            override fun newArray(size: Int): Array<Other?> = arrayOfNulls(size)
        }
    }

    /**
     * The when has no else branch, which the compiler accepts because every object of the sealed
     * class is listed. Adding a configuration without a branch here stops compilation. The result
     * depends only on the argument, not on the instance it is called on, e.g. Feed.mediaPath(Home)
     * returns the Home path.
     */
    fun mediaPath(strategy: FontLoadingStrategy): String = when (strategy) {
        Home -> ".Home.Explore.Reel.Media."
        Explore, Primary, Feed, Search, Trending, Following, Own, Other -> ".Explore.Reel.Media."
        Sr1, Keyframe -> ".SR1.Reel.Media."
        Sr2 -> ".Sr2.Reel.Media."
    }

    companion object {
        /**
         * Compile-time constants are inlined into every caller, so changing a value requires
         * recompiling the code that reads it.
         */
        const val KEY_CONFIG = "config"
        const val KEY_SHOW_ACTION_BAR = "isShowActionBar"
    }
}
