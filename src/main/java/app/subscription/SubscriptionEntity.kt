/*
 * An immutable purchase record. As a data class it compares and copies by all seven fields, and
 * @JvmField exposes each one as a public Java field.
 */
package app.subscription

data class SubscriptionEntity constructor(
    @JvmField
    val orderId: String,
    @JvmField
    val productId: String,
    @JvmField
    val purchasedToken: String,
    @JvmField
    val isAcknowledged: Boolean,
    @JvmField
    val purchaseTime: Long,
    @JvmField
    val purchaseState: Int,
    @JvmField
    val isAutoRenewing: Boolean,
)
