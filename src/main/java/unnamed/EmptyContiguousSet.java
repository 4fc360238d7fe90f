package unnamed;

/**
 * The item data of a social bottom-sheet row (ItemSocialBottomSheetBinding's itemData variable,
 * EmptyContiguousSet.getJSHierarchy, the obfuscated name kept). Nothing calls a member on it and no caller
 * sets it; written from the binding, which only stores it.
 */
public final class EmptyContiguousSet {

    private EmptyContiguousSet() {
    }

    public static class getJSHierarchy {
    }
}
