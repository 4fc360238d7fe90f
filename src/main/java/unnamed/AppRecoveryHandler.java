package unnamed;

import android.app.Application;

/**
 * Subclasses define recover, which is given the Application to act on.
 */
public abstract class AppRecoveryHandler {

    /**
     * 回收方法
     * @param app 应用
     */
    public abstract void recover(Application app);

}
