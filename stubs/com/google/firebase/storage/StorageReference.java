// Stand-in for Cloud Storage for Firebase (com.google.firebase.storage.StorageReference): a path
// to an object; uploads copy the file there on the main thread, and the download URL is its file Uri.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class StorageReference {
    private final FirebaseStorage storage;
    private final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    public StorageReference child(String pathString) {
        String joined = (path + "/" + pathString).replaceAll("/+", "/").replaceAll("^/|/$", "");
        return new StorageReference(storage, joined);
    }

    private File file() {
        return new File(storage.folder, path);
    }

    public UploadTask putFile(Uri uri) {
        UploadTask task = new UploadTask();
        FirebaseStorage.post(() -> {
            try {
                File target = file();
                target.getParentFile().mkdirs();
                // The Uri's path is read as a local file, so a content: Uri fails with an
                // IOException; the real putFile opens any Uri through the ContentResolver.
                Files.copy(new File(uri.getPath()).toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
                task.finish(null);
            } catch (IOException e) {
                task.finish(e);
            }
        });
        return task;
    }

    public Task<Uri> getDownloadUrl() {
        TaskCompletionSource<Uri> source = new TaskCompletionSource<>();
        FirebaseStorage.post(() -> {
            File file = file();
            if (file.isFile()) {
                source.setResult(Uri.fromFile(file));
            } else {
                source.setException(new FileNotFoundException("Object does not exist at location " + path));
            }
        });
        return source.getTask();
    }
}
