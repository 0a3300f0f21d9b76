/*
 * Robolectric tests that drive the avatar maker through its screen. Each test opens the activity,
 * switches tabs and clicks cells, then checks avatar pixels, toasts, dialogs and started intents.
 * The static fields hold whatever open started last, so every helper works on that activity. Tests
 * call open again to check that state survives a restart. Main-looper tasks run only on idle,
 * which the helpers call after each action.
 */
package com.valtaza.cartoonavatarmaker.lib.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.*;
import android.content.*;
import android.graphics.*;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.*;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.*;
import com.valtaza.cartoonavatarmaker.lib.core.*;
import com.valtaza.cartoonavatarmaker.lib.databinding.ActivityCamAvatarMakeBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.*;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class AvatarMakeActivityTest {

    /**
     * The colours the default body and the two bundled hair images show at the sampled pixels.
     */
    static final int BODY = 0xFFFFCC99, HAIR_1 = 0xFF4E342E, HAIR_2 = 0xFFFBC02D;
    static ActivityController<AvatarMakeActivity> controller;
    static AvatarMakeActivity activity;
    static ActivityCamAvatarMakeBinding screen;

    /**
     * Fires start(app, template), then builds the activity from the intent it fired; null opens
     * the default avatar.
     */
    static AvatarMakeActivity open(AvatarTemplatePart template) {
        // Android installs the manifest's providers at start: utilcode initialises itself in its own.
        Robolectric.setupContentProvider(UtilsFileProvider.class);
        Application app = RuntimeEnvironment.getApplication();
        AvatarMakeActivity.start(app, template);
        // setup drives create, start and resume, and the idle after it runs the tasks those
        // posted.
        controller = Robolectric.buildActivity(AvatarMakeActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        idle();
        activity = controller.get();
        screen = activity.mDataBinding;
        return activity;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The fragment's root view is the grid itself; idle lets the pager create and resume the page.
     */
    static RecyclerView tab(int index) {
        screen.h.setCurrentItem(index);
        idle();
        return (RecyclerView) activity.mFragments.get(index).requireView();
    }

    static View cell(RecyclerView grid, int position) {
        // findViewHolderForAdapterPosition gives null for a cell that is not laid out, so this
        // throws a NullPointerException.
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    static void click(View view) {
        view.performClick();
        idle();
    }

    static int pixel(int x, int y) {
        // Multiplies both arguments by 5/2 with integer division: (32, 56) reads (80, 140), the
        // point the save and share tests read, and (1, 1) reads (2, 2).
        return ImageUtils.view2Bitmap(screen.a).getPixel(x * 5 / 2, y * 5 / 2);
    }

    static Uri image(String name) {
        // A bundled mipmap as a resource URI, so an import copies a known picture.
        return Uri.parse("android.resource://" + activity.getPackageName() + "/mipmap/" + name);
    }

    static void pick(RecyclerView grid, Intent data) {
        // Clicks the grid's last cell and answers the activity it started with RESULT_OK and the
        // data, as a picker would.
        click(cell(grid, grid.getAdapter().getItemCount() - 1));
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, data);
        idle();
    }

    static AlertDialog dialog() {
        // Null when no dialog has been shown in this test.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    static Bitmap read(Uri uri) throws Exception {
        return BitmapFactory.decodeStream(activity.getContentResolver().openInputStream(uri));
    }

    @Test
    public void opensWithTabsAndTemplateThenGoesBack() {
        open(null);
        String titles = "";
        for (int i = 0; i < screen.g.getTabCount(); i++) {
            titles += screen.g.getTabAt(i).getText() + ",";
        }
        // Twelve tabs: the part types in enum order, with a colour tab after body, eyeball and
        // hair. So tab 0 is background, tab 2 skin and tab 9 hair.
        assertEquals("Background,Face,Skin,Ears,Features,Eye frame,Eyes,Eye colour,Eyebrows,Hair,Hair colour,Glasses,", titles);
        // No colour is set yet, so the body image's own colour shows.
        assertEquals(BODY, pixel(32, 56));
        AvatarTemplatePart template = new AvatarTemplatePart();
        template.parts.put(AvatarPartType.hair, AvatarDataProvider.getAvatarPart(AvatarPartType.hair).get(1));
        // A template holding only the second hair: the pixel shows HAIR_2 and f starts hidden.
        open(template);
        assertEquals(HAIR_2, pixel(32, 12));
        assertEquals(View.GONE, screen.f.getVisibility());
        click(screen.b);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void picksPartsThenUndoesAndRedoes() {
        open(null);
        RecyclerView grid = tab(9);
        // Cell 0 is the none cell and cell 1 the first bundled hair; the picked cell gets the
        // highlight.
        click(cell(grid, 1));
        assertEquals(HAIR_1, pixel(32, 12));
        assertEquals(0xFFFFC107, ((android.graphics.drawable.ColorDrawable) cell(grid, 1).getBackground()).getColor());
        click(cell(grid, 0));
        // With the hair removed, that pixel is fully transparent.
        assertEquals(0, pixel(32, 12));
        // The test expects f to bring HAIR_1 back, a second f to leave f hidden, and c to return
        // to HAIR_1. After that, a fresh pick hides c.
        click(screen.f);
        assertEquals(HAIR_1, pixel(32, 12));
        click(screen.f);
        assertEquals(View.GONE, screen.f.getVisibility());
        click(screen.c);
        assertEquals(HAIR_1, pixel(32, 12));
        click(cell(grid, 2));
        assertEquals(HAIR_2, pixel(32, 12));
        assertEquals(View.GONE, screen.c.getVisibility());
    }

    @Test
    public void picksColours() {
        open(null);
        RecyclerView grid = tab(2);
        // Cell 1 is the first skin preset, COLORS[0][0]; cell 0 clears the tint, so the body
        // image's colour returns.
        click(cell(grid, 1));
        assertEquals(0xFFFFDBB4, pixel(32, 56));
        click(cell(grid, 0));
        assertEquals(BODY, pixel(32, 56));
        // Cell 5, after the four presets, opens ColorPicker. setView puts its bar layout inside
        // android.R.id.custom, so child 0 is that layout and its child 0 the red bar.
        click(cell(grid, 5));
        ViewGroup bars = (ViewGroup) ((ViewGroup) dialog().findViewById(android.R.id.custom)).getChildAt(0);
        ((SeekBar) bars.getChildAt(0)).setProgress(255);
        click(dialog().getButton(AlertDialog.BUTTON_POSITIVE));
        // Red 255 with green and blue at 0 is Color.RED, painted over the body by SRC_IN.
        assertEquals(Color.RED, pixel(32, 56));
    }

    @Test
    public void importsAndDeletesBackgrounds() {
        open(null);
        RecyclerView grid = tab(0);
        // One image comes in as data, then two as ClipData, one of them a hair image imported into
        // the background tab.
        pick(grid, new Intent().setData(image("cam_background_1")));
        Intent many = new Intent();
        many.setClipData(ClipData.newRawUri(null, image("cam_background_2")));
        many.getClipData().addItem(new ClipData.Item(image("cam_hair_2")));
        pick(grid, many);
        // Reopening checks that the imports were kept: the 7 cells are the 3 imports plus 4 other
        // cells.
        open(null);
        grid = tab(0);
        assertEquals(7, grid.getAdapter().getItemCount());
        click(cell(grid, 4));
        // The chosen background covers the view's corner, sampled at (2, 2).
        assertEquals(0xFFC8E6C9, pixel(1, 1));
        // A long press on bundled cell 1 opens no dialog. A long press on cell 3 asks first:
        // cancel keeps all 7 cells, and OK deletes.
        cell(grid, 1).performLongClick();
        assertNull(dialog());
        cell(grid, 3).performLongClick();
        click(dialog().getButton(AlertDialog.BUTTON_NEGATIVE));
        assertEquals(7, grid.getAdapter().getItemCount());
        cell(grid, 3).performLongClick();
        click(dialog().getButton(AlertDialog.BUTTON_POSITIVE));
        open(null);
        // After reopening, one entry is gone, and only two copied files remain in the import
        // folder.
        assertEquals(6, tab(0).getAdapter().getItemCount());
        assertEquals(2, new File(activity.getFilesDir(), "import").list().length);
    }

    @Test
    public void savesOnlyWhenGranted() throws Exception {
        // The test expects the first MediaStore insert to get id 1.
        Uri saved = Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1");
        click(open(null).mDataBinding.d);
        // The first press only asks for storage access. A denial (-1) gives the not-saved toast
        // and writes no image, so reading the URI throws.
        assertEquals("Saving needs storage access", ShadowToast.getTextOfLatestToast());
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {-1});
        assertEquals("Not saved", ShadowToast.getTextOfLatestToast());
        assertThrows(Exception.class, () -> read(saved));
        // Once the permission is granted, the same press saves at once, and the PNG holds the body
        // colour at (80, 140), matching pixel(32, 56).
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(screen.d);
        assertEquals("Saved to the gallery", ShadowToast.getTextOfLatestToast());
        assertEquals(BODY, read(saved).getPixel(80, 140));
    }

    @Test
    public void sharesOnceThenDeletesTheFile() throws Exception {
        // A second quick press must not start a second share: exactly one chooser is expected.
        open(null).mDataBinding.e.performClick();
        AlertDialog loading = dialog();
        assertTrue(loading.isShowing());
        screen.e.performClick();
        // The sleep lets the background write finish; idle then runs the posted result on the main
        // thread.
        Thread.sleep(1000);
        idle();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(loading.isShowing());
        // The chooser wraps the send intent, whose stream is the avatar PNG.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(BODY, read(send.getParcelableExtra(Intent.EXTRA_STREAM)).getPixel(80, 140));
        File file = new File(activity.mTmpShareFilePath);
        // A pause and resume is expected to delete the file recorded in mTmpShareFilePath.
        controller.pause().resume();
        assertFalse(file.exists());
    }

    /** The start: opens the maker as a calling app would; writes target/avatar-maker.png. */
    @RunWith(RobolectricTestRunner.class)
    public static class Start {

        @Test
        public void start() {
            // Captures the whole decor view, not just the avatar; the relative path resolves
            // against the working directory.
            Bitmap png = ImageUtils.view2Bitmap(open(null).getWindow().getDecorView());
            ImageUtils.save(png, "target/avatar-maker.png", Bitmap.CompressFormat.PNG);
        }
    }
}
