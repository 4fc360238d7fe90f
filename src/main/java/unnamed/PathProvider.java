/*
 * Declares a package-private Content subtype whose implementers supply an Android graphics Path.
 */
package unnamed;

import android.graphics.Path;

interface PathProvider extends Content {

    Path getPath();
}
