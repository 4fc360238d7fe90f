package unnamed;

import com.norvitix.android.location.NorviTixLocation;

/**
 * <pre>
 *     desc   : 定位View
 * </pre>
 */
public interface LocatingView extends BaseView {

    /**
     * 定位成功
     */
    void onGpsAndPermissionSuccess(NorviTixLocation location);

    /**
     * 权限被拒，定位失败
     */
    void onPermissionRequestFailed();

    /**
     * 未开启GPS,定位失败
     */
    void onEnableGpsFailed();
}
