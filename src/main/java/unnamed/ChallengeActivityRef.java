/*
 * Holds the ChallengeActivity class object in a public constant for use elsewhere.
 */
package unnamed;

import com.brirara.android.ChallengeActivity;

public final class ChallengeActivityRef {
	public static final Class ACTIVITY_CLASS = ChallengeActivity.class;
}
