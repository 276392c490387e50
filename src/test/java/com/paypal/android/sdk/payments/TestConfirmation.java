package com.paypal.android.sdk.payments;

import java.math.BigDecimal;

/** Test helper: the confirmation the PayPal activity hands back for an approved payment. */
public class TestConfirmation {
    public static PaymentConfirmation approved(String paymentId) {
        return new PaymentConfirmation(PayPalConfiguration.ENVIRONMENT_PRODUCTION,
                new PayPalPayment(BigDecimal.ONE, "USD", "test", PayPalPayment.PAYMENT_INTENT_SALE),
                new ProofOfPayment("approved", paymentId, "", PayPalPayment.PAYMENT_INTENT_SALE, ""));
    }
}
