/*
 * Builds immutable ServiceProperties records that describe a digest-based service by name, purpose
 * and a strength derived from the digest size. Each factory method reads the size and name from
 * the given algorithm once and passes them to a holder. FixedDrain reports one strength whatever
 * the purpose. ConditionalDrain reports a caller-supplied strength when the purpose is PRF and the
 * size-derived one otherwise.
 */
package unnamed;

import org.bouncycastle.crypto.CryptoServicePurpose;

class DrainFactory {
    /**
     * Strength is four times the reported digest size, so a size of 32 gives 128.
     */
    static ServiceProperties fixedDrain(DigestAlgorithm visitor, CryptoServicePurpose purpose) {
        return new FixedDrain(visitor.getDigestSize() * 4, visitor.getAlgorithmName(), purpose);
    }

    /**
     * The size-derived value becomes the default and alternatePrfCost is used only for PRF, e.g. a
     * size of 20 with cost 160 reports 160 for PRF and 80 otherwise.
     */
    static ServiceProperties conditionalDrain(DigestAlgorithm visitor, int alternatePrfCost, CryptoServicePurpose purpose) {
        return new ConditionalDrain(visitor.getDigestSize() * 4, alternatePrfCost, visitor.getAlgorithmName(), purpose);
    }

    static class FixedDrain implements ServiceProperties {
        private final int size;
        private final String name;
        private final CryptoServicePurpose purpose;

        @Override
        public int securityBits() {
            return size;
        }

        @Override
        public String getServiceName() {
            return name;
        }

        @Override
        public CryptoServicePurpose getPurpose() {
            return purpose;
        }

        public FixedDrain(int size, String name, CryptoServicePurpose purpose) {
            this.size = size;
            this.name = name;
            this.purpose = purpose;
        }

        @Override
        public Object getParams() {
            return null;
        }
    }

    static class ConditionalDrain implements ServiceProperties {
        private final int defaultValue;
        private final int prfValue;
        private final String name;
        private final CryptoServicePurpose purpose;

        // PRF use has its own strength
        @Override
        public int securityBits() {
            // purpose is fixed at construction, so each instance always returns the same value.
            if (purpose == CryptoServicePurpose.PRF) {
                return prfValue;
            } else {
                return defaultValue;
            }
        }

        @Override
        public String getServiceName() {
            return name;
        }

        @Override
        public CryptoServicePurpose getPurpose() {
            return purpose;
        }

        public ConditionalDrain(int defaultValue, int prfValue, String name, CryptoServicePurpose purpose) {
            this.defaultValue = defaultValue;
            this.prfValue = prfValue;
            this.name = name;
            this.purpose = purpose;
        }

        @Override
        public Object getParams() {
            return null;
        }
    }
}
