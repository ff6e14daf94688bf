/* Stand-in for EasyPhotos 3.0.x (not on Maven Central): instead of EasyPhotos' own album it opens
 * the system picker (images, plus videos with setVideo(true); several at once when the count is
 * above 1) from a headless fragment and hands at most `count` picks to the callback. Each Photo
 * gets the content uri and a file path: the file itself for file uris, else the media store's
 * path, else a copy in the app's cache. A cancelled pick calls nothing. */
package com.huantansheng.easyphotos.Builder;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class AlbumBuilder {
    private final FragmentActivity activity;
    private int count = 1;
    private boolean video;
    private String fileProviderAuthority;

    public AlbumBuilder(FragmentActivity activity, boolean isShowCamera, ImageEngine imageEngine) {
        // isShowCamera and imageEngine are ignored here; the library uses them to show a camera
        // item and to load thumbnails.
        this.activity = activity;
    }

    /**
     * The authority is stored but never read, so no camera capture happens here; the library uses
     * it for the camera's file uri.
     */
    public AlbumBuilder setFileProviderAuthority(String authority) { fileProviderAuthority = authority; return this; }
    public AlbumBuilder setCount(int selectorMaxCount) { count = Math.max(1, selectorMaxCount); return this; }
    public AlbumBuilder setVideo(boolean shouldShow) { video = shouldShow; return this; }

    public void start(SelectCallback callback) {
        HolderFragment fragment = new HolderFragment();
        fragment.count = count;
        fragment.video = video;
        fragment.callback = callback;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "EasyPhotosHolder").commitNowAllowingStateLoss();
    }

    public static class HolderFragment extends Fragment {
        int count;
        boolean video;
        SelectCallback callback;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (callback == null) { remove(); return; }
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType(video ? "*/*" : "image/*");
            if (video) intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, count > 1);
            startActivityForResult(intent, 1);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            SelectCallback cb = callback;
            remove();
            if (resultCode != Activity.RESULT_OK || data == null || cb == null) return;
            ArrayList<Uri> uris = new ArrayList<>();
            ClipData clip = data.getClipData();
            if (clip != null) for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
            else if (data.getData() != null) uris.add(data.getData());
            ArrayList<Photo> photos = new ArrayList<>();
            for (Uri uri : uris) {
                if (photos.size() >= count) break;
                photos.add(new Photo(uri, pathOf(requireContext(), uri)));
            }
            // isOriginal is always false here; the library passes whether the user chose the
            // original-picture option.
            cb.onResult(photos, false);
        }

        private void remove() {
            if (isAdded()) getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }

    static String pathOf(Context context, Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) return uri.getPath();
        ContentResolver resolver = context.getContentResolver();
        try (Cursor c = resolver.query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (c != null && c.moveToFirst() && c.getString(0) != null && new File(c.getString(0)).canRead()) return c.getString(0);
        } catch (RuntimeException ignored) {
            // not a media store uri
        }
        File dir = new File(context.getCacheDir(), "easyphotos");
        dir.mkdirs();
        File copy = new File(dir, System.currentTimeMillis() + "_" + Math.abs(uri.hashCode()));
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(copy)) {
            if (in == null) return uri.toString();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return copy.getAbsolutePath();
        } catch (Exception e) {
            return uri.toString();
        }
    }
}
