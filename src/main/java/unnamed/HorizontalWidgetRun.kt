/*
 * Declares one suspending step that turns a TitleSegControl into a TitleSegResult.
 */
package unnamed

interface HorizontalWidgetRun
{
    suspend fun process(titleSegControl: TitleSegControl): TitleSegResult
}
