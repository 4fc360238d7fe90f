/*
 * Writes text to a WritableFile by wrapping its output stream in an OutputStreamWriter for
 * TextWriter.
 */
package unnamed

import bytekn.foundation.io.file.ContentEncoding
import java.io.OutputStreamWriter

class EncodedFileWriter(file: WritableFile, charset: ContentEncoding = ContentEncoding.Utf8) :
    TextWriter(
        OutputStreamWriter(
            file.openOutputStream(),
        )
    )
