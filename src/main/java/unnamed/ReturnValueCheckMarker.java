package unnamed;

/** Empty type that only carries the return value check annotation. */
@com.google.errorprone.annotations.CheckReturnValue
interface ReturnValueCheckMarker {
}
