/*
 * Builds character classes by composing charRange, union and negate. digits is the only one made
 * from a pattern string, and it is cast to CharClass wherever it is combined with other classes.
 */
@file:JvmName("CampaignEventTypeEnum")

package unnamed

/**
 * 含有大写字母和小写字母
 */
fun letters(): CharClass {
    return union(charRange('a', 'z'), charRange('A', 'Z'))
}

/**
 *
 * 含有小写字母
 */
fun lowerCase(): CharClass {
    return charRange('a', 'z')
}

/**
 * 数字
 */
fun digits(): PatternCharClass = PatternCharClass("\\d")

/**
 * 十六进制数字(数字、A-F、a-f)
 */
fun hexDigits(): CharClass {
    // union takes two classes, so the three parts are nested: digits joined with A-F first, then
    // that result joined with a-f.
    return union(union(digits() as CharClass, charRange('A', 'F')), charRange('a', 'f'))
}

/**
 * 含有大写字母、小写字母、数字
 */
fun lettersAndDigits(): CharClass {
    return union(letters(), digits() as CharClass)
}

/**
 * 非英文字母(大小写都包含)
 */
fun notLetters(): CharClass {
    return negate(letters())
}

/**
 * 非数字
 */
fun notDigits(): CharClass {
    return negate(digits() as CharClass)
}
