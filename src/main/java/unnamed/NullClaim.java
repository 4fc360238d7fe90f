/*
 * Represents an absent JWT claim: every scalar accessor returns null, while the array and list
 * accessors return empty results, so iteration needs no null check.
 */
package unnamed;

import com.auth0.android.jwt.DecodeException;

import java.lang.reflect.Array;
import java.util.Collections;
import java.util.Date;
import java.util.List;

class NullClaim implements JwtClaim {
    @Override
    public <T> T[] asArray(Class<T> cls) throws DecodeException {
        // Array.newInstance builds a zero-length array of the requested component type, so the
        // unchecked cast yields a correctly typed T[].
        return (T[]) Array.newInstance(cls, 0);
    }

    @Override
    public <T> List<T> asList(Class<T> cls) throws DecodeException {
        return Collections.emptyList();
    }

    @Override
    public String asString() {
        return null;
    }

    @Override
    public Integer asInt() {
        return null;
    }

    @Override
    public Double asDouble() {
        return null;
    }

    @Override
    public Long asLong() {
        return null;
    }

    @Override
    public java.lang.Boolean asBoolean() {
        return null;
    }

    @Override
    public <T> T asObject(Class<T> cls) throws DecodeException {
        return null;
    }

    @Override
    public Date asDate() {
        return null;
    }
}
