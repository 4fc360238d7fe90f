package unnamed

/**
 * An enum whose entries carry an explicit id (ThirdPartyPartnerEnum), independent of their order.
 */
interface IdentifiableEnum {
    val id: Int

    /** The enum constant's name (PointPartnerImageHelper builds partner image URLs from it). */
    val name: String
}
