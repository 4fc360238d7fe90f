/*
 * Tracks three countdown depths for certificate path validation. Each validatePath call marks two
 * extension IDs as required. If the context is not done and no any-policy applies, the call
 * decrements every non-zero counter. It then lowers the counters to limits taken from the name
 * constraints and the policy node.
 */
package unnamed;

import java.math.BigInteger;
import org.bouncycastle.cert.path.CertPathValidationException;

public class PolicyDepthState
  implements PathValidation
{
  private int inhibitDepth;
  private int requireDepth;
  private int policyDepth;
  
  @Override
  public void validatePath(ValidationContext context, PathParams params)
    throws CertPathValidationException
  {
    // Both IDs are registered before the early return, so they stay required even when the
    // counters are left unchanged.
    context.addRequired(PolicyNode.CONSTRAINTS_ID);
    context.addRequired(PolicyNode.POLICY_ID);
    if ((context.isDone()) || (PolicyUtils.isAnyPolicy(params))) {
      return;
    }
    // Each counter drops by one per call and stops at zero: 3 becomes 2, and 0 stays 0.
    inhibitDepth = decrementNonZero(inhibitDepth);
    
    requireDepth = decrementNonZero(requireDepth);
    
    policyDepth = decrementNonZero(policyDepth);
    NameConstraints constraints = NameConstraints.getInstance(params.getConstraints());
    if (constraints != null)
    {
      BigInteger value = constraints.getInhibitDepth();
      if (value != null)
      {
        int _ib = value.intValue();
        // Limits only ever lower a counter: with inhibitDepth 4, a value of 2 sets it to 2, while
        // a value of 6 leaves it at 4.
        if (_ib < inhibitDepth) {
          inhibitDepth = _ib;
        }
      }
      value = constraints.getRequireDepth();
      if (value != null)
      {
        int _rb = value.intValue();
        if (_rb < policyDepth) {
          policyDepth = _rb;
        }
      }
    }
    PolicyNode node = params.getPolicyNode(PolicyNode.POLICY_ID);
    if (node != null)
    {
      int depth = PolicyMapper.getInstance(node.getPolicyList()).getDepth();
      if (depth < requireDepth) {
        requireDepth = depth;
      }
    }
  }
  
  @Override
  public void setState(PolicyState stateInfo)
  {
    PolicyDepthState state = (PolicyDepthState)stateInfo;
  }
  
  @Override
  public PolicyState createState()
  {
    // Starts from certIndex 0, so all three counters begin at 1.
    return new PolicyDepthState(0);
  }
  
  /**
   * A set flag starts its counter at 0; otherwise the counter starts at path + 1, so path 2 gives
   * 3.
   */
  PolicyDepthState(int path, boolean isInhibitAnyPolicy, boolean isExplicitPolicy, boolean isPolicyMapping)
  {
    if (isInhibitAnyPolicy) {
      inhibitDepth = 0;
    } else {
      inhibitDepth = (path + 1);
    }
    if (isExplicitPolicy) {
      requireDepth = 0;
    } else {
      requireDepth = (path + 1);
    }
    if (isPolicyMapping) {
      policyDepth = 0;
    } else {
      policyDepth = (path + 1);
    }
  }
  
  PolicyDepthState(int certIndex)
  {
    this(certIndex, false, false, false);
  }
  
  private int decrementNonZero(int depth)
  {
    return depth != 0 ? depth - 1 : 0;
  }
}
