/*
 * Covers the share screen, the saved-work gallery and the single-picture viewer, all of which use
 * real files under Pictures/Background Remover on a Robolectric storage root. setUp points
 * external storage at /mnt/sdcard, creates the folder and empties the static
 * ImageStore.imagePaths, which the gallery fills and the viewer reads. tearDown removes the files
 * the tests make and the folders up to /mnt. Helpers write small JPEGs or raw byte files, start
 * the share screen with or without a "key" extra, and tap a view and return the intent it started.
 * Static fields on SharedData, addbackground and EditImage carry the picture between screens, so
 * tests set them before building a screen.
 */
package com.ixvinex.background_eraser;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.*;
import android.widget.ImageView;

import com.ixvinex.background_eraser.Activity.*;

import java.io.*;
import java.nio.file.*;
import java.util.Arrays;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.*;

import unnamed.*;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareScreensTest {
    /**
     * Must match the storage root set in setUp; the Pictures folder under /mnt/sdcard resolves
     * here.
     */
    static final File DIR = new File("/mnt/sdcard/Pictures/Background Remover");
    /**
     * One-element array used both to grant the permission and to answer request 5.
     */
    static final String[] READ = {"android.permission.READ_EXTERNAL_STORAGE"};

    @Before
    public void setUp() {
        ShadowEnvironment.setExternalStorageDirectory(Paths.get("/mnt/sdcard"));
        DIR.mkdirs();
        // imagePaths is static, so it is emptied before each test rather than relying on its start
        // state.
        ImageStore.imagePaths.clear();
    }

    @After
    public void tearDown() {
        // Walks from the app folder up through Pictures and /mnt/sdcard, stopping before /mnt. At
        // each level it deletes only names the tests make, then the folder itself, which
        // File.delete leaves in place if other entries remain.
        for (File dir = DIR; !dir.getPath().equals("/mnt"); dir = dir.getParentFile()) {
            for (File file : dir.listFiles((d, name) -> name.matches("[a-d]\\.\\w+|small.png|title-.*"))) {
                file.delete();
            }
            dir.delete();
        }
    }

    /**
     * Encodes a width-by-20 bitmap as JPEG at quality 90, so the width of a decoded preview tells
     * which file was shown.
     */
    static String jpeg(String name, int width) throws Exception {
        File file = new File(DIR, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(width, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getPath();
    }

    static void bytes(String name, int size) throws Exception {
        // Zero-filled file of exactly size bytes: not a valid image, since only its name and
        // length matter to the gallery's listing.
        Files.write(new File(DIR, name).toPath(), new byte[size]);
    }

    static ActivityShare share(int key) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityShare.class);
        // A key of zero or less sends no "key" extra at all, which is the erased-picture case.
        return Robolectric.buildActivity(ActivityShare.class, key > 0 ? intent.putExtra("key", key) : intent).setup().get();
    }

    static int width(ImageView v) {
        return v.getDrawable().getIntrinsicWidth();
    }

    /**
     * Returns null if the tap started nothing.
     */
    static Intent click(Activity a, int id) {
        a.findViewById(id).performClick();
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void keysOneAndTwoShowTheSavedFiles() throws Exception {
        // Key 1 previews SharedData.imagePath and key 2 addbackground.savedImagePath; widths 30
        // and 50 tell which one was read.
        SharedData.imagePath = jpeg("a.jpg", 30);
        addbackground.savedImagePath = jpeg("b.jpg", 50);
        assertEquals(30, width(share(1).preview));
        assertEquals(50, width(share(2).preview));
    }

    @Test
    public void noKeyInsertsTheErasedPicture() {
        // With no key, the screen takes EditImage.resultBitmap, inserts it into the media store
        // (authority "media") and previews it at its 40-pixel width.
        EditImage.resultBitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        ActivityShare activity = share(0);
        assertEquals("media", activity.imageUri.getAuthority());
        assertEquals(40, width(activity.preview));
    }

    @Test
    public void shareButtonsSendToAnyOrNamedApp() throws Exception {
        SharedData.imagePath = jpeg("a.jpg", 30);
        ActivityShare activity = share(1);
        // Starts that resolve to no activity now fail, so each app button first reports its app
        // missing through a toast.
        shadowOf(activity.getApplication()).checkActivities(true);
        int[] ids = {R.id.imgview_facebook, R.id.imgview_instagram, R.id.imgview_whatsapp};
        // Pairs of package and display name: index 2i is the package and 2i+1 the name shown in
        // the toast.
        String[] apps = {"com.facebook.katana", "Facebook", "com.instagram.android", "Instagram", "com.whatsapp", "WhatsApp"};
        for (int i = 0; i < 3; i++) {
            click(activity, ids[i]);
            assertEquals(apps[2 * i + 1] + " doesn't installed", ShadowToast.getTextOfLatestToast());
            ComponentName app = new ComponentName(apps[2 * i], "Share");
            shadowOf(activity.getPackageManager()).addActivityIfNotPresent(app);
            IntentFilter filter = new IntentFilter(Intent.ACTION_SEND, "image/*");
            filter.addCategory(Intent.CATEGORY_DEFAULT);
            shadowOf(activity.getPackageManager()).addIntentFilterForActivity(app, filter);
        }
        // Share after a tap on WhatsApp, missing then, goes to any app.
        Intent sent = click(activity, R.id.imgview_Share);
        // Action, type and package are compared at once: the general Share button sets no package.
        assertEquals(Intent.ACTION_SEND + " image/* null", sent.getAction() + " " + sent.getType() + " " + sent.getPackage());
        // The stream extra is a file URI built from the key-1 path.
        assertEquals(Uri.fromFile(new File(SharedData.imagePath)), sent.getParcelableExtra(Intent.EXTRA_STREAM));
        // On a fresh screen each app button reaches its app on its first tap.
        activity = share(1);
        for (int i = 0; i < 3; i++) {
            // All three apps are registered now, so each tap returns an intent aimed at that app's
            // package.
            assertEquals(apps[2 * i], click(activity, ids[i]).getPackage());
        }
    }

    @Test
    public void homeMyWorkAndBack() throws Exception {
        SharedData.imagePath = jpeg("a.jpg", 30);
        ActivityShare activity = share(1);
        ComponentName myWork = new ComponentName(activity, MyCreationActivity.class);
        // My creation, the back arrow and the system back all open the saved-work screen; Home
        // opens the home screen and finishes this one.
        assertEquals(myWork, click(activity, R.id.my_creation).getComponent());
        assertEquals(myWork, click(activity, R.id.ivBack).getComponent());
        activity.onBackPressed();
        assertEquals(myWork, shadowOf(activity).getNextStartedActivity().getComponent());
        assertEquals(new ComponentName(activity, MainActivity.class), click(activity, R.id.home).getComponent());
        assertTrue(activity.isFinishing());
    }

    MyCreationActivity myWork() {
        // Reaches the gallery as a user would, through Flow.home() and the My work button, so
        // storage permissions are already granted.
        MainActivity home = Flow.home();
        home.findViewById(R.id.myworkBtn).performClick();
        return Flow.next(home, MyCreationActivity.class);
    }

    @Test
    public void myWorkListsBigPicturesAndOpensThem() throws Exception {
        // Sizes straddle 1024 bytes: a.jpg at 1025 is listed while small.png at exactly 1024 is
        // not, and d.gif is left out despite its size.
        bytes("a.jpg", 1025);
        bytes("small.png", 1024);
        bytes("d.gif", 2000);
        bytes("b.png", 2000);
        bytes("c.jpeg", 2000);
        MyCreationActivity activity = myWork();
        // The expected order c, b, a is the reverse of both the names and the order the files were
        // written.
        assertEquals(Arrays.asList(DIR + "/c.jpeg", DIR + "/b.png", DIR + "/a.jpg"), ImageStore.imagePaths);
        assertEquals(3, activity.gridView.getCount());
        assertEquals(View.GONE, activity.noImagesView.getVisibility());
        // Position 1 must reach the viewer as the "position" extra.
        activity.gridView.performItemClick(null, 1, 1);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(new ComponentName(activity, ActivityDisplayImage.class), intent.getComponent());
        assertEquals(1, intent.getIntExtra("position", -1));
    }

    @Test
    public void myWorkShowsThePlaceholderWhenEmpty() {
        MyCreationActivity activity = myWork();
        // With nothing in the folder, the placeholder shows and the grid is hidden.
        assertEquals(View.VISIBLE, activity.noImagesView.getVisibility());
        assertEquals(View.GONE, activity.gridView.getVisibility());
    }

    static void answer(Activity a, int result) {
        Intent data = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", READ)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[] {result});
        // Replays the platform's answer to request code 5 as the activity result the framework
        // delivers, carrying READ and one result code (0 granted, -1 denied).
        shadowOf(a).internalCallDispatchActivityResult("@android:requestPermissions:", 5, Activity.RESULT_OK, data);
    }

    @Test
    public void permissionFiveAsksAgainUnlessRefusedForGoodThenLoads() throws Exception {
        bytes("c.jpeg", 2000);
        // Built directly with no granted permissions, so creating the screen requests code 5.
        MyCreationActivity activity = Robolectric.buildActivity(MyCreationActivity.class).setup().get();
        ShadowActivity.PermissionsRequest first = shadowOf(activity).getLastRequestedPermission();
        assertEquals(5, first.requestCode);
        // A cancelled answer with no data comes first and must be tolerated without a new request.
        shadowOf(activity).internalCallDispatchActivityResult("@android:requestPermissions:", 5, Activity.RESULT_CANCELED, null);
        // A denial while no rationale is due counts as refused for good, so the last request stays
        // the first one.
        answer(activity, -1);
        assertSame(first, shadowOf(activity).getLastRequestedPermission());
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(READ[0], true);
        // Once a rationale is due, a denial makes the screen ask again, which shows as a new
        // request object.
        answer(activity, -1);
        assertNotSame(first, shadowOf(activity).getLastRequestedPermission());
        shadowOf(activity.getApplication()).grantPermissions(READ);
        // Granted and answered with 0, the screen loads the folder and lists its one big file.
        answer(activity, 0);
        assertEquals(Arrays.asList(DIR + "/c.jpeg"), ImageStore.imagePaths);
    }

    ActivityDisplayImage display() throws Exception {
        // Two JPEGs, 70 and 60 wide; position 1 points at a.jpg, so a width of 60 shows the viewer
        // opened the right entry.
        ImageStore.imagePaths.addAll(Arrays.asList(jpeg("b.jpg", 70), jpeg("a.jpg", 60)));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityDisplayImage.class);
        return Robolectric.buildActivity(ActivityDisplayImage.class, intent.putExtra("position", 1)).setup().get();
    }

    @Test
    public void deleteAsksThenRemovesFileAndEntry() throws Exception {
        ActivityDisplayImage activity = display();
        assertEquals(60, width(activity.mainImage));
        // Delete first asks through a dialog themed DialogTheme; Yes removes both the file on disk
        // and its path in the static list.
        activity.deleteButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(R.style.DialogTheme, ((ContextThemeWrapper) dialog.getContext()).getThemeResId());
        dialog.findViewById(R.id.delete_yes).performClick();
        assertFalse(new File(DIR, "a.jpg").exists());
        assertEquals(Arrays.asList(DIR + "/b.jpg"), ImageStore.imagePaths);
    }

    @Test
    public void setAsWallpaper() throws Exception {
        ActivityDisplayImage activity = display();
        // Set makes the shown 60-pixel picture the system wallpaper and confirms with a toast.
        activity.setButton.performClick();
        assertEquals(60, shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM).getWidth());
        assertEquals("Wallpaper Set Sucessfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareUsesTheFileProvider() throws Exception {
        // Share wraps the send in a chooser whose inner intent streams a content URI from the
        // app's file provider, with the space in the folder name percent-encoded.
        Intent sent = click(display(), R.id.ivShare).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.parse("content://com.acmeapps.background_eraser.provider/pictures/Background%20Remover/a.jpg"),
                sent.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
