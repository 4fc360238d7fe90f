/*
 * Walks a generic signature string once, left to right, and reports each element to a
 * SignatureVisitor. For bounds, parameters, the return type, exceptions, the superclass,
 * interfaces, arrays and type arguments, it descends into the child visitor that the visitor
 * returns. accept reads whole class or method signatures and acceptType reads a single type. Both
 * rely on parseType, which consumes one type from a given index and returns the index just past
 * it, so callers can chain it. Input is assumed well formed: a missing terminator surfaces as a
 * StringIndexOutOfBoundsException.
 */
package unnamed;

/**
 * A Java generics type signature reader. This class can be used to read a Java generics type
 * signature and to visit it with a {@link SignatureVisitor}.
 */
public class SignatureReader {
    private final String signature;

    /**
     * Characters after the first complete type are ignored, because the returned end index is
     * dropped.
     */
    public void acceptType(SignatureVisitor signatureVisitor) {
        parseType(this.signature, 0, signatureVisitor);
    }

    public void accept(SignatureVisitor signatureVisitor) {
        String signature = this.signature;
        int length = signature.length();
        int i = 0;
        // i stays one past the first character of the next parameter name. The ':' search
        // therefore starts after at least one name character, and substring(i - 1, ...) takes the
        // whole name. For "<T:Ljava/lang/Object;>" the name is "T".
        if (signature.charAt(0) == '<') {
            i = 2;
            char charAt;
            do {
                // 58 is ':', which separates a parameter name from its bounds.
                int indexOf = signature.indexOf(58, i);
                signatureVisitor.visitFormalTypeParameter(signature.substring(i - 1, indexOf));
                indexOf++;
                charAt = signature.charAt(indexOf);
                // An empty class bound appears as a second ':' right after the first, as in
                // "T::Ljava/lang/Comparable;". Only interface bounds follow it.
                if (charAt == 'L' || charAt == '[' || charAt == 'T') {
                    indexOf = parseType(signature, indexOf, signatureVisitor.visitClassBound());
                }
                // Each further ':' starts an interface bound. Any other character leaves i one
                // past it, which is what the next name needs. A '>' ends the list.
                while (true) {
                    i = indexOf + 1;
                    charAt = signature.charAt(indexOf);
                    if (charAt != ':') {
                        break;
                    }
                    indexOf = parseType(signature, i, signatureVisitor.visitInterfaceBound());
                }
            } while (charAt != '>');
        }
        // A '(' marks a method signature. Otherwise what remains is a superclass followed by zero
        // or more interfaces.
        if (signature.charAt(i) == '(') {
            i++;
            while (signature.charAt(i) != ')') {
                i = parseType(signature, i, signatureVisitor.visitParameterType());
            }
            i++;
            SignatureVisitor methodVisitor = signatureVisitor;
            signatureVisitor = signatureVisitor.visitReturnType();
            while (true) {
                i = parseType(signature, i, signatureVisitor);
                if (i >= length) {
                    return;
                }
                // Skips the '^' that precedes each thrown type.
                i++;
                signatureVisitor = methodVisitor.visitExceptionType();
            }
        } else {
            SignatureVisitor classVisitor = signatureVisitor;
            signatureVisitor = signatureVisitor.visitSuperclass();
            while (true) {
                i = parseType(signature, i, signatureVisitor);
                if (i >= length) {
                    return;
                }
                // Interfaces follow each other with no separator, so no character is skipped here.
                signatureVisitor = classVisitor.visitInterface();
            }
        }
    }

    private static int parseType(String str, int i, SignatureVisitor signatureVisitor) {
        int offset = i + 1;
        char charAt = str.charAt(i);
        // Primitive and void descriptors take one character. These letters, together with Z, B, C
        // and D below, end at visitBaseType.
        if (charAt != 'F' && charAt != 'V' && charAt != 'I' && charAt != 'J' && charAt != 'S') {
            if (charAt == 'T') {
                // 59 is ';', which ends a type-variable name.
                int end = str.indexOf(59, offset);
                signatureVisitor.visitTypeVariable(str.substring(offset, end));
                return end + 1;
            }
            if (charAt != 'Z') {
                if (charAt == '[') {
                    return parseType(str, offset, signatureVisitor.visitArrayType());
                }
                switch (charAt) {
                    case 'B':
                    case 'C':
                    case 'D':
                        break;
                    default:
                        {
                            // Class type: name parts separated by '.', each optionally followed by type arguments
                            int start = offset;
                            // visited marks that the current name part was already reported at its
                            // '<', so it is not reported again at '.' or ';'. inner switches
                            // reporting to visitInnerClassType after the first '.'.
                            boolean visited = false;
                            boolean inner = false;
                            nameLoop: while (true) {
                                int next = offset + 1;
                                char current = str.charAt(offset);
                                if (current != '.' && current != ';') {
                                    if (current != '<') {
                                        offset = next;
                                        continue;
                                    }
                                    String name = str.substring(start, offset);
                                    if (inner) {
                                        signatureVisitor.visitInnerClassType(name);
                                    } else {
                                        signatureVisitor.visitClassType(name);
                                    }
                                    offset = next;
                                    while (true) {
                                        char wildcard = str.charAt(offset);
                                        if (wildcard != '*') {
                                            if (wildcard != '+' && wildcard != '-') {
                                                // offset is left on the '>'. The outer loop then
                                                // steps over it like an ordinary character before it
                                                // meets '.' or ';'.
                                                if (wildcard == '>') {
                                                    visited = true;
                                                    continue nameLoop;
                                                }
                                                // An argument with no wildcard prefix is reported as
                                                // '='. Its first character is not skipped, because
                                                // it starts the type itself.
                                                wildcard = '=';
                                            } else {
                                                offset++;
                                            }
                                            offset = parseType(str, offset,
                                                    signatureVisitor.visitTypeArgument(wildcard));
                                            continue;
                                        }
                                        offset++;
                                        signatureVisitor.visitTypeArgument();
                                    }
                                }
                                if (!visited) {
                                    String name = str.substring(start, offset);
                                    if (inner) {
                                        signatureVisitor.visitInnerClassType(name);
                                    } else {
                                        signatureVisitor.visitClassType(name);
                                    }
                                }
                                // For "Lp/Outer<TT;>.Inner;" the visitor sees
                                // visitClassType("p/Outer"), visitTypeArgument('='),
                                // visitTypeVariable("T"), visitInnerClassType("Inner") and
                                // visitEnd. The returned index 20 equals the length.
                                if (current == ';') {
                                    signatureVisitor.visitEnd();
                                    return next;
                                }
                                offset = next;
                                start = offset;
                                visited = false;
                                inner = true;
                            }
                        }
                }
            }
        }
        signatureVisitor.visitBaseType(charAt);
        return offset;
    }

    public SignatureReader(String str) {
        this.signature = str;
    }
}
