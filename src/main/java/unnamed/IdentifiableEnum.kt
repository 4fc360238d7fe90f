package unnamed

/**
 * An enum whose entries carry an explicit id (ThirdPartyPartnerEnum), independent of their order.
 */
interface IdentifiableEnum {
    val id: Int
}
