/*
 * A binder interface for registering a status bar callback and checking a permission. Both calls
 * can throw RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface StatusBarService extends IInterface {
    void registerCallback(StatusBarCallback callback) throws RemoteException;

    boolean hasPermission(String com) throws RemoteException;
}
