/*
 * Process-wide holder for a single JSON object that is set once and then shared. The first
 * successful setData stores a copy and notifies every registered listener with code 0; later calls
 * leave the stored object unchanged. getData hands out a fresh copy each time, so callers cannot
 * alter the stored object.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonCache
{

    private CopyOnWriteArrayList<OnDataReadyListener> listeners = new CopyOnWriteArrayList<OnDataReadyListener>();

    private JSONObject data;

    private JsonCache()
    {
    }

    public static JsonCache getInstance()
    {
        return SingletonHolder.INSTANCE;
    }

    static class SingletonHolder
    {
        private static final JsonCache INSTANCE = new JsonCache();

        private SingletonHolder()
        {
        }
    }

    public void addListener(OnDataReadyListener prepare)
    {
        listeners.add(prepare);
    }

    public boolean setData(JSONObject data)
    {
        synchronized (this)
        {
            // Only the first successful call stores data; later calls still return true. The copy
            // is built before assignment, so a parse failure leaves data null and a later call can
            // try again.
            if (this.data == null)
            {
                try
                {
                    this.data = new JSONObject(data.toString());
                    notifyListeners();
                } catch (JSONException e)
                {
                    e.printStackTrace();
                    return false;
                }
            }
        }
        return true;
    }

    private void notifyListeners()
    {
        for (OnDataReadyListener c : listeners)
        {
            c.onDataReady(0);
        }
    }

    public JSONObject getData()
    {
        if (data != null)
            try
            {
                return new JSONObject(data.toString());
            } catch (JSONException e)
            {
                e.printStackTrace();

            }
        return null;
    }
}
