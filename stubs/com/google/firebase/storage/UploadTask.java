// Stand-in for Cloud Storage for Firebase (com.google.firebase.storage.UploadTask): the Task of putFile.
package com.google.firebase.storage;

import com.google.android.gms.tasks.Task;

public class UploadTask extends Task<UploadTask.TaskSnapshot> {
    public static class TaskSnapshot {
        TaskSnapshot() {
        }
    }

    UploadTask() {
    }

    void finish(Exception error) {
        complete(error == null ? new TaskSnapshot() : null, error);
    }
}
