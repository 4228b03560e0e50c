/*
 * Immutable value for one row of the local users table; DataRepository.getUser builds it from the
 * cursor's four columns, and insertOrUpdateUser writes it back by id.
 */
package com.jalvolio.cwf.content.data;

/** The local user row. An empty card id means no card. */
public class UsersData {

    private final int mId;
    private final String mUserId;
    private final String mCardId;
    private final String mCardMask;

    public UsersData(int id, String userId, String cardId, String cardMask) {
        mId = id;
        mUserId = userId;
        mCardId = cardId;
        mCardMask = cardMask;
    }

    public int getId() {
        return mId;
    }

    public String getUserId() {
        return mUserId;
    }

    public String getCardId() {
        return mCardId;
    }

    public String getCardMask() {
        return mCardMask;
    }
}
