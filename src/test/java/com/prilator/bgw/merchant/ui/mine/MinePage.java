/*
 * Shared driver for the mine-area tests. It logs the owner in, builds the main screen, selects a
 * bottom-navigation tab and waits for that tab's fragment to have a view. On top of that it offers
 * helpers that find views by text, title, hint or type, tap them and return the intent they
 * started, and answer the gallery, album, photo picker and crop screens with small PNG files. An
 * instance holds only the main activity and the tab fragment's view; the static helpers work on
 * any activity or view tree. Most helpers call settle() before searching, so pending UI work has
 * run first.
 */
package com.prilator.bgw.merchant.ui.mine;

import static com.prilator.bgw.merchant.testing.Backend.editText;
import static com.prilator.bgw.merchant.testing.Backend.logInOwner;
import static com.prilator.bgw.merchant.testing.Backend.nextStarted;
import static com.prilator.bgw.merchant.testing.Backend.settle;
import static com.prilator.bgw.merchant.testing.Backend.type;
import static com.prilator.bgw.merchant.testing.Backend.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.prilator.bgw.merchant.R;
import com.prilator.bgw.merchant.ui.MainActivity;

import org.robolectric.Robolectric;

import java.io.File;

import app.ui.mine.MineFragment;
import app.util.PrefsStore;

/** The owner logged in as on the login screen, and the mine (or store) page as the main screen shows it. */
final class MinePage {
    static final String OWNER = "13800000000";
    /**
     * open() waits for this name to show as the sign that the page's store data has loaded.
     */
    static final String STORE_NAME = "鲜果优选旗舰店";

    /**
     * The activity whose started intents tap() and tapText() return.
     */
    final MainActivity main;
    /**
     * The root view of the tab fragment; tap() and tapText() search only below it.
     */
    final View view;

    private MinePage(MainActivity main, View view) {
        this.main = main;
        this.view = view;
    }

    /** Logs the demo owner in through the login screen, then opens the main screen's mine tab. */
    static MinePage open() {
        return open(0);
    }

    /** As {@link #open()}, with another store type than the login gave (0 keeps it). */
    static MinePage open(int storeType) {
        // The mine page is the last tab, one from the end.
        MinePage page = openTab(storeType, 1, MineFragment.class);
        // Waiting for the store name keeps callers from tapping rows before the page's data has
        // arrived.
        waitFor(() -> shows(page.view, STORE_NAME));
        return page;
    }

    /** The store page (the tab before the mine page), where staff and withdrawals are reached. */
    static MinePage openStorePage() {
        // The store page is two from the end. Its data counts as loaded once the text 1280.50
        // shows.
        MinePage page = openTab(0, 2, app.store.operations.StoreOperationsFragment.class);
        waitFor(() -> shows(page.view, "1280.50"));
        return page;
    }

    /** Logs in and opens the main screen's tab that is this far from the end. */
    private static MinePage openTab(int storeType, int fromEnd, Class<? extends Fragment> type) {
        // utilcode keeps the Application it was first given (AppInitializer runs once per process)
        com.blankj.utilcode.util.Utils.init(org.robolectric.RuntimeEnvironment.getApplication());
        // logInOwner returns the intent the login screen started, which becomes the main
        // activity's intent.
        Intent next = logInOwner();
        // The store type is written after login, so it overrides whatever the login stored, and
        // before the main screen is built and reads it.
        if (storeType != 0) PrefsStore.putInt("STORE_TYPE", storeType);
        // setup() runs create, start and resume, so the navigation view and its fragments exist.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        BottomNavigationView nav = main.findViewById(R.id.navigation);
        // The id passed is the menu size minus fromEnd, so this relies on item ids matching
        // positions. For example, with four items fromEnd 1 selects id 3, the last tab, and
        // fromEnd 2 selects id 2.
        nav.setSelectedItemId(nav.getMenu().size() - fromEnd);
        settle();
        // A one-element array lets the lambda hand the fragment out, because a lambda cannot
        // assign a local variable.
        Fragment[] page = new Fragment[1];
        waitFor(() -> {
            // A fragment counts only if it has the wanted type and its view has already been
            // created. When several match, the last one in the manager's list wins.
            for (Fragment f : main.getSupportFragmentManager().getFragments())
                if (type.isInstance(f) && f.getView() != null) page[0] = f;
            return page[0] != null;
        });
        // requireView cannot fail here, because the wait ends only once a matching fragment has a
        // view.
        return new MinePage(main, page[0].requireView());
    }

    /** The row (InfoItem and the like) whose title text is this, under root. */
    static View row(View root, String title) {
        View label = find(root, title);
        // A missing title fails with the title in the message. Otherwise the loop climbs from the
        // label to the first clickable view, which may be the label itself, so the title must sit
        // inside something clickable.
        if (label == null) throw new AssertionError("no row " + title);
        while (!label.isClickable()) label = (View) label.getParent();
        return label;
    }

    /**
     * Depth-first search in child order for a shown TextView whose text equals this text exactly.
     * contentEquals compares characters only, so styling spans do not matter. Returns the first
     * match, or null.
     */
    static View find(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) return root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    /** Taps a row by its title and returns the screen it starts. */
    static Intent tapRow(Activity activity, String title) {
        // Settling first lets the screen finish binding its rows before the title is searched.
        settle();
        row(activity.getWindow().getDecorView(), title).performClick();
        return nextStarted(activity);
    }

    /** Taps "confirm" on the alert dialog on screen (BaseAlertDialog). */
    static void confirmAlert() {
        settle();
        // The latest dialog Robolectric recorded is taken to be the one on screen.
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The button is found by its text. If the dialog lacks it, find returns null and the tap
        // throws.
        find(dialog.getWindow().getDecorView(), "确定").performClick();
        settle();
    }

    /** The gallery's content Uri of a picture file. */
    static android.net.Uri galleryUri(Activity activity, String path) {
        // The Uri's last segment is the hash of the file name, so two paths with the same file
        // name map to the same Uri.
        android.net.Uri uri = android.net.Uri.parse("content://gallery.example/images/" + new File(path).getName().hashCode());
        // The supplier lets the activity's ContentResolver open the Uri as if a gallery provider
        // served it, and each opening gets a new stream on the file.
        shadowOf(activity.getContentResolver()).registerInputStreamSupplier(uri, () -> {
            try {
                return new java.io.FileInputStream(path);
            } catch (java.io.FileNotFoundException e) {
                // A missing file fails the test at the point where the app opens the Uri.
                throw new AssertionError(e);
            }
        });
        return uri;
    }

    /**
     * Picks a picture in the cropping photo dialog on screen: the gallery hands back its Uri, the
     * crop screen the dialog starts writes the picture to the file it was given and answers OK.
     */
    static void pickAndCrop(androidx.fragment.app.FragmentActivity activity, String path) throws java.io.IOException {
        settle();
        // The album entry is tapped in every PhotoPickerDialog among the fragments, so exactly one
        // should be on screen.
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (f instanceof app.ui.common.PhotoPickerDialog)
                find(((app.ui.common.PhotoPickerDialog) f).requireDialog().getWindow().getDecorView(), "从相册选择").performClick();
        // The album tap starts the gallery. Answering it with the picture's Uri makes the dialog
        // start the crop screen next.
        Intent pick = nextStarted(activity);
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(galleryUri(activity, path)));
        Intent crop = nextStarted(activity);
        // The crop intent carries the output Uri the app reads afterwards. Copying the picture to
        // that path gives the app the file it expects, overwriting any earlier one.
        android.net.Uri out = crop.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        java.nio.file.Files.copy(new File(path).toPath(), new File(out.getPath()).toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        // The crop answer needs no data, because the file is already at the output path.
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, new Intent());
        settle();
    }

    /** Answers the album the app opened (EasyPhotos) with these pictures, as the system picker would. */
    static void pickFromAlbum(Activity activity, String... paths) {
        // Takes the album intent the app started and answers it with ClipData holding one gallery
        // Uri per path.
        Intent open = nextStarted(activity);
        android.content.ClipData clip = null;
        for (String path : paths) {
            android.content.ClipData.Item item = new android.content.ClipData.Item(galleryUri(activity, path));
            // The ClipData is created from the first item and later items are added to it. With no
            // paths the result's clip data stays null.
            if (clip == null) clip = new android.content.ClipData("pictures", new String[]{"image/png"}, item);
            else clip.addItem(item);
        }
        Intent result = new Intent();
        result.setClipData(clip);
        shadowOf(activity).receiveResult(open, Activity.RESULT_OK, result);
        settle();
    }

    /** Hands a picture to the photo picker on screen, as the gallery would (a content Uri). */
    static void pickPhoto(androidx.fragment.app.FragmentActivity activity, String path) {
        settle();
        android.net.Uri uri = galleryUri(activity, path);
        // The result is handed straight to the dialog fragment's onActivityResult with request
        // code 1, bypassing the activity, so only a dialog that handles that code reacts.
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (f instanceof app.ui.common.PhotoPickerDialog)
                f.onActivityResult(1, Activity.RESULT_OK, new Intent().setData(uri));
        settle();
    }

    /** Types digits on a keypad on screen, tapping the key that shows each one. */
    static void keys(View keypad, String digits) {
        settle();
        // Each digit's key is found as a clickable view holding a shown text equal to that digit.
        // A key without such a text makes row() throw.
        for (char c : digits.toCharArray()) row(keypad, String.valueOf(c)).performClick();
        settle();
    }

    /** The first view of this type under root. */
    static <T extends View> T first(View root, Class<T> type) {
        // Depth-first, and root itself counts. Returns null when nothing under it matches.
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = first(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        return null;
    }

    /** Whether a text view under root shows exactly this text. */
    static boolean shows(View root, String text) {
        // Unlike find(), a TextView with matching text settles its own branch: it answers with
        // isShown(). A hidden match elsewhere does not stop a visible duplicate from counting.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root.isShown();
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++)
                if (shows(((ViewGroup) root).getChildAt(i), text)) return true;
        return false;
    }

    /** Taps the view of the page that shows this text and returns the screen it starts. */
    Intent tapText(String text) {
        settle();
        // When no shown view has the text, find returns null and the tap throws.
        find(view, text).performClick();
        return nextStarted(main);
    }

    /** Taps a row of the page and returns the screen it starts. */
    Intent tap(int id) {
        settle();
        // The id is looked up only under the tab's view, not in the whole activity.
        view.findViewById(id).performClick();
        return nextStarted(main);
    }

    /** Types into the text field of the row with this title. */
    static void tipRow(Activity activity, String title, String text) {
        settle();
        // The field set is the text field that Backend's editText finds inside the row with this
        // title.
        editText(row(activity.getWindow().getDecorView(), title)).setText(text);
    }

    /** A small PNG file, as the pickers hand one over. */
    static String picture(Activity activity, String name) throws Exception {
        File file = new File(activity.getCacheDir(), name + ".png");
        // A 4-by-4 RGB image written with the JVM's ImageIO into the activity's cache directory.
        // Calling again with the same name overwrites the file.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(4, 4, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", file);
        return file.getAbsolutePath();
    }

    static Intent started(Activity activity) {
        // Reads the next activity started anywhere in the application, not only by this activity.
        return shadowOf(activity.getApplication()).getNextStartedActivity();
    }
}
