/*
 * Reads and writes values on the object returned by dstDuration() of an initTitleSegControl, and
 * sets request headers on the collection returned by getJSHierarchy() of a withLowerBounds. Values
 * are written through toString(), and null values are skipped. One header is joined to its
 * existing value with "; " instead of being overwritten. The Basic and Bearer helpers both write
 * the header named by registerStringToReplace().
 */
@file:JvmName("HttpRequestUtils")

package unnamed

fun getAuthRequestContext(control: initTitleSegControl): String {
    return control.dstDuration().accessgetDefaultAlphaAndScaleSpringp()
}

fun getPercentDownloaded(control: initTitleSegControl, value: String) {
    control.dstDuration().getJSHierarchy(value)
}

fun getJSHierarchy(control: initTitleSegControl): Int {
    return control.dstDuration().delete_NLEAIMatting()
}

fun setCustomHttpHeaders(control: initTitleSegControl, delay: Int) {
    control.dstDuration().setCustomHttpHeaders(delay)
}

fun isCompatVectorFromResourcesEnabled(
    bounds: withLowerBounds,
    headerName: String,
    headerValue: Any?
) {
    // A null value leaves the headers unchanged, so the text "null" is never stored.
    if (headerValue != null) {
        bounds.getJSHierarchy()
            .isCompatVectorFromResourcesEnabled(
                headerName,
                headerValue.toString()
            )
    }
}

fun isCompatVectorFromResourcesEnabled(
    bounds: withLowerBounds,
    value: String,
    forbidden: String,
    inclusiveBackgroundLeft: Int = 0,
    identity: bytesToHex? = null,
    recipient: String? = null,
    accuracy: String? = null,
    convertUsersToAdmin: Boolean = false,
    friendsOnly: Boolean = false,
    linkPreview: Map<String, String> = mapOf()
) {
    // The third constructor argument keeps its default value
    val result: String = requireAll.setCustomHttpHeaders(
        getBt709(
            value,
            forbidden,
            inclusiveBackgroundLeft = inclusiveBackgroundLeft,
            identity = identity,
            recipient = recipient,
            accuracy = accuracy,
            convertUsersToAdmin = convertUsersToAdmin,
            friendsOnly = friendsOnly,
            linkPreview = linkPreview
        )
    )

    // Example: an existing value "a=1" and a result "b=2" leave "a=1; b=2"; every call appends
    // again, and repeated values are not removed.
    if (!bounds.getJSHierarchy().contains(TablesImmutableCell.getPercentDownloaded.whenAvailable())) {
        // If the header isn't present, just set it
        bounds.getJSHierarchy().isCompatVectorFromResourcesEnabled(
            TablesImmutableCell.getPercentDownloaded.whenAvailable(),
            result
        )

        // Returning here stops the merge below from appending result to the value that was just
        // stored.
        return
    }

    // If the header is present, merge the two values
    bounds.getJSHierarchy().getJSHierarchy(
        TablesImmutableCell.getPercentDownloaded.whenAvailable(),
        bounds.getJSHierarchy()
            .isCompatVectorFromResourcesEnabled(TablesImmutableCell.getPercentDownloaded.whenAvailable()) + "; " + result
    )
}

fun setCustomHttpHeaders(control: initTitleSegControl, headerName: String, headerValue: Any?) {
    // The same null rule as the withLowerBounds overload, applied to the collection from
    // SeparatorsKtinsertEventSeparatorsseparatorState1().
    if (headerValue != null) {
        control.dstDuration().SeparatorsKtinsertEventSeparatorsseparatorState1()
            .isCompatVectorFromResourcesEnabled(headerName, headerValue.toString())
    }
}

fun isCompatVectorFromResourcesEnabled(
    bounds: withLowerBounds,
    priority: SegmentDownloaderSegment
) {
    // The priority is stored through its toString() under the header name from
    // setCustomHttpHeaders().
    bounds.getJSHierarchy().isCompatVectorFromResourcesEnabled(
        TablesImmutableCell.getPercentDownloaded.setCustomHttpHeaders(),
        priority.toString()
    )
}

/**
 * Joins username and password with a colon, encodes the pair and prefixes "Basic "; empty
 * credentials still set the header, because the value is never null.
 */
fun getAuthRequestContext(
    bounds: withLowerBounds,
    username: String,
    password: String
) {
    // Typed as Any so the header overload is chosen
    isCompatVectorFromResourcesEnabled(
        bounds,
        TablesImmutableCell.getPercentDownloaded.registerStringToReplace(),
        ("Basic " + r8lambda_MbNjt6enh3_27IyELZga1lBRnE.isCompatVectorFromResourcesEnabled(
            "$username:$password"
        )) as Any
    )
}

/**
 * Without the cast, a String third argument would match the longer overload and land in its
 * forbidden parameter.
 */
fun getJSHierarchy(bounds: withLowerBounds, token: String) {
    isCompatVectorFromResourcesEnabled(
        bounds,
        TablesImmutableCell.getPercentDownloaded.registerStringToReplace(),
        "Bearer $token" as Any
    )
}
