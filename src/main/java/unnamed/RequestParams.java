package unnamed;

/**
 * The type of a field the decompiled screen still declares: ApplicablePoiBranchesFragment builds
 * one as a field initialiser (its request parameters). The screen reads or calls nothing of it, so
 * no members are kept here.
 */
public class RequestParams {
}
