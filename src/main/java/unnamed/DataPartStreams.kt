package unnamed

import java.io.InputStream

// Returns a () -> InputStream that opens the item's source as a stream
fun DataPart.SourceItem.createStreamProvider(): () -> InputStream = {
  sourceProvider.invoke().asInputStream()
}
