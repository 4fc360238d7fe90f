/*
 * Loader that reports a fixed name and accepts every JSON object.
 */
package unnamed;

import org.json.JSONObject;

public class SensitiveLoader
    extends Loader
{
    @Override
    public String getName()
    {
        return "SensitiveLoader";
    }

    public SensitiveLoader()
    {
        super(true, false);
    }

    @Override
    public boolean accepts(JSONObject jsonObject)
    {
        // The object is never inspected, so even null returns true.
        return true;
    }
}
