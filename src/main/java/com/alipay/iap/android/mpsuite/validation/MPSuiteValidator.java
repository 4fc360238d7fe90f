package com.alipay.iap.android.mpsuite.validation;

import com.alipay.iap.android.wallet.acl.base.Result;

/**
 * Part of the MPSuite helper (Alipay+ mini-program suite, copied into this tree without this
 * package), written from its callers: a service's checks, run when the service calls back, when a
 * Griver screen resumes and when the last one ends. A non-null Error is a rule the host broke.
 */
public interface MPSuiteValidator<T extends Result> {
    enum TYPE {
        CALLBACK, SERVICE_RESUMED, SERVICE_ENDED
    }

    Error validateEnded();

    Error validatedResumed();

    Error validatedCallback(T result);

    class Error {
        public final String code;
        public final String message;
        public final String solution;

        public Error(String code, String message) {
            this(code, message, null);
        }

        public Error(String code, String message, String solution) {
            this.code = code;
            this.message = message;
            this.solution = solution;
        }
    }
}
