package com.dmcbig.mediapicker;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.dmcbig.mediapicker.entity.Media;

import java.io.File;
import java.util.ArrayList;

/**
 * Stand-in for MediaPicker (com.dmcbig.mediapicker): takes one photo with the device's camera app
 * into the app's pictures folder (shared through the FileProvider "<package>.fileprovider") and
 * returns it like PickerActivity does.
 */
public class TakePhotoActivity extends Activity {

    private static final int REQUEST_CAMERA = 1;
    private File photo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            photo = new File(savedInstanceState.getString("photo"));
            return;
        }
        photo = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                "IMG_" + System.currentTimeMillis() + ".jpg");
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", photo);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, uri)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        try {
            startActivityForResult(intent, REQUEST_CAMERA);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "没有可用的相机", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("photo", photo.getPath());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK && photo.length() > 0) {
            ArrayList<Media> result = new ArrayList<>();
            result.add(new Media(photo.getPath(), photo.getName(), System.currentTimeMillis(),
                    MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE, photo.length(), 0));
            setResult(PickerConfig.RESULT_CODE,
                    new Intent().putParcelableArrayListExtra(PickerConfig.EXTRA_RESULT, result));
        }
        finish();
    }
}
