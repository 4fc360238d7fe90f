/*
 * Marks type declarations; with SOURCE retention the marker is dropped at compile time and is
 * never visible at runtime.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE})
@Retention(RetentionPolicy.SOURCE)
@interface AnimatedImageDecoderByteBufferAnimatedImageDecoder {
}
