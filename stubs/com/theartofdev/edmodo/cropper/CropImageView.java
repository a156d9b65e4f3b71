// Stand-in for Android Image Cropper (com.theartofdev.edmodo.cropper): no crop view is shown, so it
// holds only the CropResult that callers use (the cropped file's Uri, or the error that stopped it).
package com.theartofdev.edmodo.cropper;

import android.net.Uri;

public class CropImageView {
    public static class CropResult {
        private final Uri uri;
        private final Exception error;

        CropResult(Uri uri, Exception error) {
            this.uri = uri;
            this.error = error;
        }

        public Uri getUri() {
            return uri;
        }

        public Exception getError() {
            return error;
        }
    }
}
