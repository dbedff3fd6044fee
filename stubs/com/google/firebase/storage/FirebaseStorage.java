/* Stand-in for Firebase Storage, whose servers can't be reached here: keeps each uploaded file under the app's files folder and gives its file URL. */
package com.google.firebase.storage;

import android.content.Context;
import android.net.Uri;

import com.google.common.io.ByteStreams;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FirebaseStorage {

    private static final FirebaseStorage INSTANCE = new FirebaseStorage();

    public static FirebaseStorage getInstance() {
        return INSTANCE;
    }

    /** Stores the content at uri under path and returns the stored file's URL. */
    public String putFile(Context context, String path, Uri uri) throws IOException {
        File file = new File(context.getFilesDir(), "storage/" + path);
        file.getParentFile().mkdirs();
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            ByteStreams.copy(in, out);
        }
        return Uri.fromFile(file).toString();
    }
}
