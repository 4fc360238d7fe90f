/*
 * Decides whether a JOSE object meets optional criteria: its type, header algorithm, content
 * encryption method, a JWK URL and a key ID. Each criterion is held as a set, and a null set means
 * that criterion is ignored. matches checks the non-null sets in turn and returns false at the
 * first one that fails, so an object must pass all of them. Builder fills the sets from single
 * values, varargs or whole sets, and build hands them to the constructor.
 */
package unnamed;

import com.nimbusds.jose.JWEObject;
import com.nimbusds.jose.JWSObject;

import java.net.URI;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class ObjectMatcher {

    /**
     * For every criterion field, null disables the check. A non-null set is applied even when it
     * is empty, and then no object can pass that check.
     */
    private final Set<Class<? extends ProtectedObject>> types;

    private final Set<HeaderAlgorithm> algorithms;

    private final Set<ContentEncryptionMethod> encryptionMethods;

    private final Set<URI> jwkURLs;

    private final Set<String> keyIDs;

    /**
     * Stores the given sets themselves, so changes a caller later makes through its own reference
     * also change what this matcher accepts and what the getters return.
     */
    public ObjectMatcher(final Set<Class<? extends ProtectedObject>> types,
                         final Set<HeaderAlgorithm> algorithms,
                         final Set<ContentEncryptionMethod> encryptionMethods,
                         final Set<URI> jwkURLs,
                         final Set<String> keyIDs) {
        this.types = types;
        this.algorithms = algorithms;
        this.encryptionMethods = encryptionMethods;
        this.jwkURLs = jwkURLs;
        this.keyIDs = keyIDs;
    }

    public Set<Class<? extends ProtectedObject>> getTypes() {
        return types;
    }

    public Set<HeaderAlgorithm> getAlgorithms() {
        return algorithms;
    }

    public Set<ContentEncryptionMethod> getEncryptionMethods() {
        return encryptionMethods;
    }

    public Set<URI> getJWKURLs() {
        return jwkURLs;
    }

    public Set<String> getKeyIDs() {
        return keyIDs;
    }


    public boolean matches(final ProtectedObject object) {

        if (types != null) {
            boolean typeMatches = false;
            // The listed types are alternatives: the object passes if it is an instance of any one
            // class, so a subclass of a listed class also passes. Null entries are skipped.
            for (Class<? extends ProtectedObject> type: types) {
                if (type != null && type.isInstance(object)) {
                    typeMatches = true;
                }
            }
            if (! typeMatches)
                return false;
        }

        if (algorithms != null) {
            if (! algorithms.contains(object.getHeader().getAlgorithm())) {
                return false;
            }
        }

        if (encryptionMethods != null) {
            // Any encryption-method constraint rejects objects that are not JWEObject instances
            // before their header is read.
            if (! (object instanceof JWEObject)) {
                return false;
            }
            if (! encryptionMethods.contains(((JWEObject)object).getHeader().getEncryptionMethod())) {
                return false;
            }
        }

        if (jwkURLs != null) {
            // The URI stays null for an object that is neither a JWSObject nor a JWEObject, so
            // such an object passes only if the set contains null.
            URI jwkURI = null;
            if (object instanceof JWSObject) {
                jwkURI = ((JWSObject)object).getHeader().isCompatVectorFromResourcesEnabled();
            } else if (object instanceof JWEObject) {
                jwkURI = ((JWEObject)object).getHeader().isCompatVectorFromResourcesEnabled();
            }
            if (! jwkURLs.contains(jwkURI)) {
                return false;
            }
        }

        if (keyIDs != null) {
            // Uses the same lookup as the JWK URL, with the header's getAuthRequestContext value
            // as the key ID. For example, with keyIDs {"k1"}, a JWS whose value is "k1" passes,
            // while one with "k2" returns false here.
            String kid = null;
            if (object instanceof JWSObject) {
                kid = ((JWSObject) object).getHeader().getAuthRequestContext();
            } else if (object instanceof JWEObject) {
                kid = ((JWEObject)object).getHeader().getAuthRequestContext();
            }
            if (! keyIDs.contains(kid)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Collects criteria for a new ObjectMatcher. Each setter replaces the earlier value for its
     * criterion rather than adding to it, and returns this so calls can be chained.
     */
    public static class Builder {

        private Set<Class<? extends ProtectedObject>> types;

        private Set<HeaderAlgorithm> algorithms;

        private Set<ContentEncryptionMethod> encryptionMethods;

        private Set<URI> jwkURLs;

        private Set<String> keyIDs;

        public Builder types(Class<? extends ProtectedObject> type) {
            // A null single value clears the criterion, so the built matcher ignores types. A
            // non-null value becomes a fresh one-element set.
            if (type == null) {
                this.types = null;
            } else {
                this.types = new HashSet<>(Collections.<Class<? extends ProtectedObject>>singletonList(type));
            }
            return this;
        }

        public Builder types(final Class<? extends ProtectedObject>... types) {
            // Copies the varargs into a new HashSet, dropping duplicates, and then the Set
            // overload stores it.
            return types(new HashSet<Class<? extends ProtectedObject>>(Arrays.asList(types)));
        }

        /**
         * Keeps the caller's set itself; passing null turns the check off.
         */
        public Builder types(final Set<Class<? extends ProtectedObject>> types) {
            this.types = types;
            return this;
        }

        public Builder algorithm(HeaderAlgorithm alg) {
            if (alg == null) {
                this.algorithms = null;
            } else {
                this.algorithms = new HashSet<>(Collections.singletonList(alg));
            }
            return this;
        }

        public Builder algorithms(final HeaderAlgorithm... algs) {
            return algorithms(new HashSet<>(Arrays.asList(algs)));
        }

        public Builder algorithms(final Set<HeaderAlgorithm> algs) {
            this.algorithms = algs;
            return this;
        }

        public Builder encryptionMethod(ContentEncryptionMethod enc) {
            if (enc == null) {
                this.encryptionMethods = null;
            } else {
                this.encryptionMethods = new HashSet<>(Collections.singletonList(enc));
            }
            return this;
        }

        public Builder encryptionMethods(final ContentEncryptionMethod... encryptionMethods) {
            return encryptionMethods(new HashSet<>(Arrays.asList(encryptionMethods)));
        }

        public Builder encryptionMethods(final Set<ContentEncryptionMethod> encryptionMethods) {
            this.encryptionMethods = encryptionMethods;
            return this;
        }

        public Builder jwkURL(URI jwkURL) {
            if (jwkURL == null) {
                this.jwkURLs = null;
            } else {
                jwkURLs = new HashSet<>(Collections.singletonList(jwkURL));
            }
            return this;
        }

        public Builder jwkURLs(final URI... jwkURLs) {
            return jwkURLs(new HashSet<>(Arrays.asList(jwkURLs)));
        }

        public Builder jwkURLs(final Set<URI> jwkURLs) {
            this.jwkURLs = jwkURLs;
            return this;
        }

        public Builder keyID(String kid) {
            if (kid == null) {
                this.keyIDs = null;
            } else {
                this.keyIDs = new HashSet<>(Collections.singletonList(kid));
            }
            return this;
        }

        public Builder keyIDs(final String... keyIDs) {
            return keyIDs(new HashSet<>(Arrays.asList(keyIDs)));
        }

        public Builder keyIDs(final Set<String> keyIDs) {
            this.keyIDs = keyIDs;
            return this;
        }

        public ObjectMatcher build() {
            return new ObjectMatcher(types, algorithms, encryptionMethods, jwkURLs, keyIDs);
        }
    }
}
