/*
 * Shared ProjectionConfig, built once with its constructor defaults.
 */
package unnamed

val defaultProjectionConfig: ProjectionConfig = ProjectionConfig()
