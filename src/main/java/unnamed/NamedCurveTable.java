/*
 * Resolves a curve name or dotted object identifier to a NamedCurveSpec. It checks the custom
 * curve table before the standard one and returns null when neither knows the curve. The returned
 * spec keeps the caller's string as its name, even when that string was an identifier.
 */
package unnamed;

import java.util.Enumeration;

public class NamedCurveTable
{
    public static NamedCurveSpec getParameterSpec(String name)
    {
        ObjectIdentifier oid;
        CurveParameters parameters;
        try
        {
            if(NamedCurveTable.isObjectIdentifier(name))
            {
                oid = new ObjectIdentifier(name);
            }
            else
            {
                oid = null;
            }
        }
        catch(IllegalArgumentException e)
        {
            oid = null;
        }

        if(oid != null)
        {
            parameters = CustomCurves.getByOid(oid);
        }
        else
        {
            parameters = CustomCurves.getByName(name);
        }

        if(parameters == null)
        {
            if(oid != null)
            {
                parameters = StandardCurves.getByOid(oid);
            }
            else
            {
                parameters = StandardCurves.getByName(name);
            }
        }

        return parameters == null ? null : new NamedCurveSpec(name, parameters.getCurve(), parameters.getG(), parameters.getN(), parameters.getH(), parameters.getSeed());
    }

    public static Enumeration getNames()
    {
        // Only standard curve names are listed here; custom curves resolved by getParameterSpec do
        // not appear.
        return StandardCurves.getNames();
    }

    // A dotted object identifier starts with an arc of 0, 1 or 2 followed by '.'.
    private static boolean isObjectIdentifier(String name)
    {
        // "2.5" passes the check, while "10.1" fails because its second character is '0', and any
        // string shorter than three characters is treated as a name.
        if(name.length() >= 3 && name.charAt(1) == '.')
        {
            char firstArc = name.charAt(0);
            if(firstArc >= '0' && firstArc <= '2')
            {
                return true;
            }
        }

        return false;
    }
}
