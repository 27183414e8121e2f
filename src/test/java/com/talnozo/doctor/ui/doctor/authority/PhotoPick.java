/*
 * Gives the certification tests two ways to act on screens: finding a view by its exact text, and
 * feeding an image through the gallery picker and the photo editor. pick clicks the trigger, waits
 * for the picker's intent and answers it with a small JPEG built by pickedImage. It then builds
 * the editor from the intent the screen starts next, confirms it, and hands the editor's result
 * back to the screen.
 */
package com.talnozo.doctor.ui.doctor.authority;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.talnozo.doctor.R;
import com.talnozo.doctor.ui.doctor.authority.editphoto.BMEditPhotoActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

/** Steps the tests share: a picked gallery image (the picker is a device stand-in) and the photo editor. */
public final class PhotoPick {

    private PhotoPick() {
    }

    /** The first view under root that shows exactly this text. */
    public static View withText(View root, String text) {
        // contentEquals compares the CharSequence as it is: no trimming and no visibility check,
        // unlike DoctorScreenTest.findText.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The gallery picker's result for one picked (compressed) image. */
    public static Intent pickedImage(String name) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File file = new File(app.getCacheDir(), name + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 40 by 30 bitmap saved as JPEG at quality 90 gives the app a real, decodable image
            // file.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        // Path and compressed path name the same file and the media is flagged compressed, so
        // whichever path the app reads exists.
        media.setCompressPath(file.getPath());
        media.setCompressed(true);
        return PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media)));
    }

    /**
     * Clicks trigger on screen, answers the gallery picker with an image, confirms it in the photo
     * editor and hands the editor's result back; returns the editor's intent.
     */
    public static Intent pick(Activity screen, View trigger, String name) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Thread.sleep(850); // the picker ignores a second open within 800 ms
        trigger.performClick();
        Intent picker = null;
        // Polls up to 100 times, about 20 ms apart, for the picker's start intent; if none comes,
        // picker stays null.
        for (int i = 0; i < 100 && picker == null; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            picker = shadowOf(app).getNextStartedActivity();
            Thread.sleep(20);
        }
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, pickedImage(name));
        // The screen answers the picked image by starting the photo editor, and that intent is
        // taken from the started queue.
        Intent edit = shadowOf(app).getNextStartedActivity();
        BMEditPhotoActivity editor = Robolectric.buildActivity(BMEditPhotoActivity.class, edit).setup().get();
        editor.findViewById(R.id.tv_confirm).performClick();
        // Passes on the editor's own result code and intent, as Android does when an activity
        // returns.
        shadowOf(screen).receiveResult(edit, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return edit;
    }
}
