/*
 * Contract for tracking X.509 name constraints: it narrows the permitted subtrees, adds excluded
 * ones, and checks a name against both, with a failed check throwing
 * NameConstraintValidatorException.
 */
package unnamed;

import org.bouncycastle.asn1.x509.NameConstraintValidatorException;

public interface NameConstraintChecker {
   void intersectPermitted(NameSubtree[] subtrees);

   void intersectEmpty(int type);

   void checkPermitted(ConstrainedName name) throws NameConstraintValidatorException;

   void intersectPermitted(NameSubtree subtree);

   void checkExcluded(ConstrainedName name) throws NameConstraintValidatorException;

   void addExcluded(NameSubtree subtree);
}
