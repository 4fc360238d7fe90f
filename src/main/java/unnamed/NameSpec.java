/*
 * Names of two kinds, Named and Qualified, each built by a static create that checks the name
 * before it builds the concrete class. accept picks a visitor by kind: a Named calls the first
 * visitor and a Qualified calls the second, so neither calls the base visitor. Because the
 * constructor is private, direct subclasses can only be nested classes.
 */
package unnamed;

public abstract class NameSpec {
    /**
     * Both create methods check the literal 255 and repeat the message text, so changing these
     * constants alone does not change the check.
     */
    static final int MAX_NAME_LENGTH = 255;
    private static final String NAME_ERROR_MESSAGE = "Name should be a ASCII string with a length no greater than 255 characters.";

    private NameSpec() {
    }

    public abstract String getNamespace();

    public abstract <T> T accept(NameVisitor<? super NameSpec.Named, T> namedVisitor, NameVisitor<? super NameSpec.Qualified, T> qualifiedVisitor, NameVisitor<? super NameSpec, T> baseVisitor);

    public abstract String getName();

    public abstract String getPrefix();

    public abstract static class Named extends NameSpec {
        Named() {
        }

        public static NameSpec.Named create(String name, String namespace, String prefix) {
            // Because of &&, the length is checked only for ASCII names. A 255-character name
            // passes and a 256-character name is rejected.
            Checks.checkArgument(AsciiChecker.isAscii(name) && name.length() <= 255, "Name should be a ASCII string with a length no greater than 255 characters.");
            return new NamedImpl(name, namespace, prefix);
        }

        @Override
        public abstract String getName();

        @Override
        public abstract String getPrefix();

        @Override
        public <T> T accept(NameVisitor<? super NameSpec.Named, T> namedVisitor, NameVisitor<? super NameSpec.Qualified, T> qualifiedVisitor, NameVisitor<? super NameSpec, T> baseVisitor) {
            return namedVisitor.visit(this);
        }

        @Override
        public abstract String getNamespace();
    }

    public abstract static class Qualified extends NameSpec {
        Qualified() {
        }

        public static NameSpec.Qualified create(String name, String namespace, String prefix) {
            Checks.checkArgument(AsciiChecker.isAscii(name) && name.length() <= 255, "Name should be a ASCII string with a length no greater than 255 characters.");
            // This builds its instance as SpacerMeasurePolicy, and it uses the same name check as
            // Named.create.
            return new SpacerMeasurePolicy(name, namespace, prefix);
        }

        @Override
        public abstract String getName();

        @Override
        public abstract String getPrefix();

        @Override
        public <T> T accept(NameVisitor<? super NameSpec.Named, T> namedVisitor, NameVisitor<? super NameSpec.Qualified, T> qualifiedVisitor, NameVisitor<? super NameSpec, T> baseVisitor) {
            return qualifiedVisitor.visit(this);
        }

        @Override
        public abstract String getNamespace();
    }
}
