/*
 * Collects integer code constants, each named after its own numeric value, so callers compare
 * against a name instead of a bare literal. Kotlin inlines const vals into the code that uses
 * them, so changing a value here requires recompiling every caller.
 */
package unnamed

/**
 * 整型代码常量集合。
 */
object ResultCodes {
    const val CODE_4000 = 4000

    const val CODE_5555 = 5555

    const val CODE_5556 = 5556

    const val CODE_5561 = 5561

    const val CODE_5562 = 5562

    /**
     * The values below are not in numeric order; for example, 3500 comes before 3445. Any new
     * entry should be checked against the whole list for duplicates.
     */
    const val CODE_0 = 0
    const val CODE_2312 = 2312
    const val CODE_2412 = 2412
    const val CODE_2650 = 2650
    const val CODE_2666 = 2666
    const val CODE_2667 = 2667
    const val CODE_2668 = 2668
    const val CODE_2669 = 2669
    const val CODE_2900 = 2900
    const val CODE_2901 = 2901
    const val CODE_2902 = 2902
    const val CODE_2903 = 2903
    const val CODE_2904 = 2904
    const val CODE_2905 = 2905
    const val CODE_3500 = 3500
    const val CODE_3445 = 3445
    const val CODE_3446 = 3446
    const val CODE_3447 = 3447
    const val CODE_3631 = 3631
    const val CODE_3632 = 3632
    const val CODE_3633 = 3633
    const val CODE_3634 = 3634
    const val CODE_3635 = 3635
    const val CODE_4001 = 4001
    const val CODE_4002 = 4002
    const val CODE_4003 = 4003
    const val CODE_5557 = 5557
    const val CODE_5558 = 5558
    const val CODE_5559 = 5559
    const val CODE_5560 = 5560
}
