/*
 * Collects HTTP headers in one static Glide builder shared by all callers; headers() builds them
 * from every header added so far.
 */
package unnamed;

import com.bumptech.glide.load.model.Headers;
import com.bumptech.glide.load.model.LazyHeaders;

public class HeaderHolder {

  private static final LazyHeaders.Builder builder = new LazyHeaders.Builder();

  public static void addHeader(String key, String value) {
    builder.setHeader(key, value);
  }

  public static Headers headers() {
    return builder.build();
  }

}
