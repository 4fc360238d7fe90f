/*
 * generate delegates to the public, reassignable static generator, whose create returns a fresh
 * random UUID string.
 */
package unnamed;

import java.util.UUID;

public class UuidGenerator {
    public static String generate() {
        return generator.get();
    }

    public static ValueFactory<String> generator = new ValueFactory<String>() {
        @Override
        public Object create(Object[] args) {
            return UUID.randomUUID().toString();
        }
    };
}
