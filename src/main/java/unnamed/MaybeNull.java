package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.annotation.Nonnull;
import javax.annotation.meta.When;

/**
 * Used to annotate an element whose value may be null.
 */
@Nonnull(when = When.MAYBE) @Documented @Retention(RetentionPolicy.RUNTIME)
public @interface MaybeNull
{
}
