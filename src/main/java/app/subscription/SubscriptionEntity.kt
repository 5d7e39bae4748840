package app.subscription

/**
 * Data class equality and hashCode compare all seven fields, including purchaseState.
 */
data class SubscriptionEntity constructor(
    val orderId: String,
    val productId: String,
    val purchasedToken: String,
    val isAcknowledged: Boolean,
    val purchaseTime: Long,
    val purchaseState: Int,
    val isAutoRenewing: Boolean,
)
