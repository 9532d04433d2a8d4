// Stand-in for a Firebase Realtime Database reference: GET {address}/{path}.json with OkHttp,
// parsed with Gson; the listener hears the answer on the main thread.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public class DatabaseReference {

    private final FirebaseDatabase mDatabase;
    private final String mPath;

    DatabaseReference(FirebaseDatabase database, String path) {
        mDatabase = database;
        mPath = path;
    }

    public DatabaseReference child(String path) {
        return new DatabaseReference(mDatabase, mPath.isEmpty() ? path : mPath + "/" + path);
    }

    public void addValueEventListener(ValueEventListener listener) {
        // This stub reads only once, unlike Firebase, whose addValueEventListener keeps calling
        // the listener on every later change until the listener is removed.
        addListenerForSingleValueEvent(listener);
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        Request request = new Request.Builder().url(mDatabase.url + "/" + mPath + ".json").build();
        mDatabase.client.newCall(request).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                try (response) {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    Object value = new Gson().fromJson(response.body().string(), Object.class);
                    mainHandler.post(() -> listener.onDataChange(new DataSnapshot(value)));
                } catch (Exception e) {
                    onFailure(call, new IOException(e));
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                mainHandler.post(() -> listener.onCancelled(new DatabaseError(String.valueOf(e.getMessage()))));
            }
        });
    }
}
