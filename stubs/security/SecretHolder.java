// Stand-in for the outside `security.SecretHolder` (a secret-holding helper of the SDK's build, not
// served). RuntimeSecurityService only creates one; nothing reads it.
package security;

public class SecretHolder {
}
