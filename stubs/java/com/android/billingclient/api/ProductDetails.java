// Stand-in for Google Play Billing (not available here): a product's store details, made up from its id.
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

public final class ProductDetails {

    private final String productId;
    private final String productType;
    private final List<SubscriptionOfferDetails> subscriptionOfferDetails;
    private final OneTimePurchaseOfferDetails oneTimePurchaseOfferDetails;

    private ProductDetails(String productId, String productType,
                           List<SubscriptionOfferDetails> subscriptionOfferDetails,
                           OneTimePurchaseOfferDetails oneTimePurchaseOfferDetails) {
        this.productId = productId;
        this.productType = productType;
        this.subscriptionOfferDetails = subscriptionOfferDetails;
        this.oneTimePurchaseOfferDetails = oneTimePurchaseOfferDetails;
    }

    // Price by the billing period named in the id: week, month (also the default), year; "life" for a one-time product.
    static ProductDetails fromId(String productId, String productType) {
        String id = productId.toLowerCase(Locale.ROOT);
        if (BillingClient.ProductType.INAPP.equals(productType)) {
            long micros = id.contains("life") ? 49_990_000L : 9_990_000L;
            return new ProductDetails(productId, productType, null,
                    new OneTimePurchaseOfferDetails(format(micros), micros));
        }
        long micros;
        String period;
        if (id.contains("week")) {
            micros = 1_990_000L;
            period = "P1W";
        } else if (id.contains("year") || id.contains("annual")) {
            micros = 29_990_000L;
            period = "P1Y";
        } else {
            micros = 4_990_000L;
            period = "P1M";
        }
        PricingPhase basePlan = new PricingPhase(format(micros), micros, period);
        SubscriptionOfferDetails offer = new SubscriptionOfferDetails(
                "offer-token." + productId, new PricingPhases(Collections.singletonList(basePlan)));
        return new ProductDetails(productId, productType, Collections.singletonList(offer), null);
    }

    private static String format(long micros) {
        // Prices are always formatted in US dollars in this stub; the real store formats them in
        // the user's currency.
        return String.format(Locale.US, "$%.2f", micros / 1_000_000.0);
    }

    public String getProductId() {
        return productId;
    }

    String getProductType() {
        return productType;
    }

    public String getTitle() {
        // The title is the bare product id in this stub; the real store returns the title set for
        // the product, followed by the app name.
        return productId;
    }

    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        return subscriptionOfferDetails;
    }

    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
        return oneTimePurchaseOfferDetails;
    }

    public static final class SubscriptionOfferDetails {

        private final String offerToken;
        private final PricingPhases pricingPhases;

        SubscriptionOfferDetails(String offerToken, PricingPhases pricingPhases) {
            this.offerToken = offerToken;
            this.pricingPhases = pricingPhases;
        }

        public String getOfferToken() {
            return offerToken;
        }

        public PricingPhases getPricingPhases() {
            return pricingPhases;
        }
    }

    public static final class PricingPhases {

        private final List<PricingPhase> pricingPhaseList;

        PricingPhases(List<PricingPhase> pricingPhaseList) {
            this.pricingPhaseList = pricingPhaseList;
        }

        public List<PricingPhase> getPricingPhaseList() {
            return pricingPhaseList;
        }
    }

    public static final class PricingPhase {

        private final String formattedPrice;
        private final long priceAmountMicros;
        private final String billingPeriod;

        PricingPhase(String formattedPrice, long priceAmountMicros, String billingPeriod) {
            this.formattedPrice = formattedPrice;
            this.priceAmountMicros = priceAmountMicros;
            this.billingPeriod = billingPeriod;
        }

        public String getFormattedPrice() {
            return formattedPrice;
        }

        public long getPriceAmountMicros() {
            return priceAmountMicros;
        }

        public String getBillingPeriod() {
            return billingPeriod;
        }
    }

    public static final class OneTimePurchaseOfferDetails {

        private final String formattedPrice;
        private final long priceAmountMicros;

        OneTimePurchaseOfferDetails(String formattedPrice, long priceAmountMicros) {
            this.formattedPrice = formattedPrice;
            this.priceAmountMicros = priceAmountMicros;
        }

        public String getFormattedPrice() {
            return formattedPrice;
        }

        public long getPriceAmountMicros() {
            return priceAmountMicros;
        }
    }
}
