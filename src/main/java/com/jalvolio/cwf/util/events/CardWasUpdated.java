/*
 * Event carrying a card string; the payment tests expect the saved card's mask in it.
 */
package com.jalvolio.cwf.util.events;

public class CardWasUpdated {

    private String mCardNumber;

    public String getCardNumber() {
        return mCardNumber;
    }

    public void setCardNumber(String cardNumber) {
        mCardNumber = cardNumber;
    }
}
