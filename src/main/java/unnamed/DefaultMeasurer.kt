/*
 * Measurer that passes each coordinate pair straight to the given MeasureDataSource.
 */
package unnamed

class DefaultMeasurer(
    private val onQueryResolved: MeasureDataSource
) : Measurer {

  override suspend fun measure(lat: Int, lon: Int): String {
    return onQueryResolved.measure(lat, lon)
  }

}
