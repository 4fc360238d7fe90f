package unnamed;

/**
 * The handler of a premium-menu sub-POI photo row (ItemPremiumMenuSubPoiPhotoBinding's userList variable).
 * Nothing calls a member on it and no caller sets it; written from the binding, which only stores it.
 */
public interface SubPoiPhotoHandler {
}
