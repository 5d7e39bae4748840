package app.subscription;

import java.util.List;

/**
 * Data access for the subscription_entity table (SubscriptionDatabase); SubscriptionDao is its Room
 * implementation.
 */
public interface SubscriptionDaoInterface {
    List<SubscriptionEntity> getSubscriptions();
}
