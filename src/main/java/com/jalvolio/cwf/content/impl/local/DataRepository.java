/*
 * Keeps a users table in an SQLite database and sends card add and delete requests through the
 * Retrofit CardApi for the user id read from Prefs. Table reads and writes run synchronously on
 * the calling thread. The card calls return Singles that do nothing until the caller subscribes.
 * Both card calls share toNetworkError, so HTTP error responses surface as RXNetworkException and
 * other failures pass through unchanged.
 */
package com.jalvolio.cwf.content.impl.local;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jalvolio.cwf.content.data.UsersData;
import com.jalvolio.cwf.content.impl.remote.CardApi;
import com.jalvolio.cwf.models.network_models.CreditCardModel;
import com.jalvolio.cwf.models.network_models.DeleteCreditCardModel;
import com.jalvolio.cwf.models.network_models.NWUserResponse;
import com.jalvolio.cwf.storage.Prefs;
import com.jalvolio.cwf.util.custom_exceptions.RXNetworkException;

import io.reactivex.Single;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit2.HttpException;

@Singleton
public class DataRepository extends SQLiteOpenHelper {

    private final Prefs mPrefs;
    private final CardApi mCardApi;

    @Inject
    public DataRepository(Context context, Prefs prefs, CardApi cardApi) {
        // Database file cwf.db at schema version 1; SQLiteOpenHelper calls onCreate only when the
        // file is first created and onUpgrade when this number is raised.
        super(context, "cwf.db", null, 1);
        mPrefs = prefs;
        mCardApi = cardApi;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Column order id, user_id, card_id, card_mask is what getUser's positional reads
        // getInt(0) to getString(3) rely on.
        db.execSQL("CREATE TABLE users (id INTEGER PRIMARY KEY, user_id TEXT, card_id TEXT, card_mask TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public List<UsersData> getUser(String userId) {
        List<UsersData> users = new ArrayList<>();
        // Null columns select every column in table order, and try-with-resources closes the
        // cursor; an unknown user gives an empty list, not null.
        try (Cursor cursor = getReadableDatabase().query("users", null, "user_id = ?", new String[]{userId}, null, null, null)) {
            while (cursor.moveToNext()) {
                users.add(new UsersData(cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getString(3)));
            }
        }
        return users;
    }

    public void insertOrUpdateUser(UsersData user) {
        ContentValues values = new ContentValues();
        values.put("id", user.getId());
        values.put("user_id", user.getUserId());
        values.put("card_id", user.getCardId());
        values.put("card_mask", user.getCardMask());
        // CONFLICT_REPLACE makes an insert with an existing id replace that row, so writing id 0
        // again overwrites the earlier row instead of failing.
        getWritableDatabase().insertWithOnConflict("users", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public Single<NWUserResponse> addCreditCard(CreditCardModel creditCardModel) {
        // The user id is read from Prefs when this method is called, not at subscription, and is
        // null if none was stored.
        return mCardApi.addCreditCard(mPrefs.getUserId(), creditCardModel).onErrorResumeNext(this::toNetworkError);
    }

    public Single<NWUserResponse> deleteCreditCard(DeleteCreditCardModel deleteCreditCardModel) {
        return mCardApi.deleteCreditCard(mPrefs.getUserId(), deleteCreditCardModel).onErrorResumeNext(this::toNetworkError);
    }

    /** An HTTP error response becomes an RXNetworkException with the server's message. */
    private Single<NWUserResponse> toNetworkError(Throwable throwable) throws IOException {
        if (throwable instanceof HttpException) {
            // Example: a 404 whose body is {"message":"No card card404 is saved for this user"}
            // yields an RXNetworkException with exactly that message.
            String body = ((HttpException) throwable).response().errorBody().string();
            String message = new Gson().fromJson(body, JsonObject.class).get("message").getAsString();
            return Single.error(new RXNetworkException(message));
        }
        return Single.error(throwable);
    }
}
