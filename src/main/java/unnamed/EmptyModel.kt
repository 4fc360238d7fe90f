/*
 * Declares a model type with no fields, marked with ModelMarker.
 */
package unnamed

@ModelMarker
class EmptyModel
