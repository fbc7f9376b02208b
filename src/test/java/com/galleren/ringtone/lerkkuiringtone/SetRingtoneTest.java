/*
 * Robolectric tests for the player's two gates, storage access below SDK 33 and write-settings
 * access, and for setting a ringtone from the action sheet through the download to the system
 * ringtone setting. Each test fixes the app-op mode and, where it matters, Build.VERSION.SDK_INT
 * before opening the player, because the player's state on opening depends on both. Shadows play
 * the system's parts: AppOpsManager for access, ShadowDownloadManager for the queue, a content
 * provider for finished files and a broadcast for completion.
 */
package com.galleren.ringtone.lerkkuiringtone;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.DownloadManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/** Jobs 7 and 8: the player's permissions and setting a ringtone. */
@RunWith(RobolectricTestRunner.class)
public class SetRingtoneTest {
    /**
     * The download assertion compares the request's URI against this, so it must be the URL the
     * player is opened with.
     */
    private static final String URL = "http://localhost:8080/ringtones/2.mp3";

    /** The host's download provider: it tells the type of a finished download. */
    public static class DownloadsProvider extends ContentProvider {
        public boolean onCreate() {
            return true;
        }

        public String getType(Uri uri) {
            return "audio/mpeg";
        }

        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return null;
        }

        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Switches the app's write-settings access, as the user does in the system settings. */
    private static void writeSettingsAllowed(boolean allowed) {
        shadowOf(app().getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OP_WRITE_SETTINGS,
                Process.myUid(), app().getPackageName(), allowed ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_DEFAULT);
    }

    private static ActivityController<PlayerActivity> openPlayer() {
        // A zero preparation delay makes the stream ready without moving the clock, and the
        // minute-long length keeps it playing for the whole test.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(URL), new MediaInfo(60000, 0));
        // The extras are written here the way GallerenActivity writes them for the second
        // ringtone, so these tests skip the list.
        Intent intent = new Intent(app(), PlayerActivity.class).putExtra("NO", "2").putExtra("TITLE", "Lerkkui Beat")
                .putExtra("URL", URL).putExtra("PREFIX", "lerkkui_ringtone_");
        return Robolectric.buildActivity(PlayerActivity.class, intent).setup();
    }

    private static boolean opensWriteSettings(PlayerActivity player) {
        // getNextStartedActivity consumes the intent it returns, so each call sees only activities
        // started since the previous call.
        Intent next = shadowOf(player).getNextStartedActivity();
        // Write-settings access is asked for by opening the system's manage-write-settings screen
        // for this package, named in a package: data URI.
        return next != null && Settings.ACTION_MANAGE_WRITE_SETTINGS.equals(next.getAction())
                && ("package:" + app().getPackageName()).equals(next.getDataString());
    }

    private static void answer(PlayerActivity player, int grant) {
        PermissionsRequest request = shadowOf(player).getLastRequestedPermission();
        // The request must ask for exactly this one permission. Its result is then delivered by
        // hand through onRequestPermissionsResult, as the system would deliver it after the
        // dialog.
        assertArrayEquals(new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);
        player.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {grant});
    }

    @Test
    public void belowSdk33StorageIsAskedThenWriteSettings() {
        writeSettingsAllowed(false);
        // SDK_INT is a static final field, so it is changed by reflection.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 32);
        PlayerActivity player = openPlayer().get();
        // Opening the player already asked for storage access. A denial ends the chain there:
        // write settings is not opened and the icon stays dimmed.
        answer(player, PackageManager.PERMISSION_DENIED);
        assertFalse(opensWriteSettings(player));
        assertTrue(player.permissionIcon.getAlpha() < 1f);

        // Tapping the icon asks again, and this time the grant leads on to the write-settings
        // screen.
        player.permissionIcon.performClick();
        answer(player, PackageManager.PERMISSION_GRANTED);
        assertTrue(opensWriteSettings(player));
    }

    @Test
    public void iconStaysDimUntilStorageAndWriteSettingsAreBothHeld() {
        writeSettingsAllowed(true);
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 32);
        // Below SDK 33, write-settings access alone is not enough, so the icon stays below full
        // opacity.
        assertTrue(openPlayer().get().permissionIcon.getAlpha() < 1f);

        // From SDK 33 on, storage counts as held.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        PlayerActivity player = openPlayer().get();
        // An alpha of exactly 1 with zero tolerance: both gates are held, so allPermissionsGranted
        // is true.
        assertEquals(1f, player.permissionIcon.getAlpha(), 0f);
        assertTrue(player.allPermissionsGranted);
    }

    @Test
    public void withoutWriteSettingsTheRingtoneButtonOpensThePermissionSheet() {
        writeSettingsAllowed(false);
        PlayerActivity player = openPlayer().get();
        // With the SDK left at the test default and write access off, opening the player already
        // asks for write settings.
        assertTrue(opensWriteSettings(player));
        assertTrue(player.permissionIcon.getAlpha() < 1f);

        player.ringtoneButton.performClick();
        // allPermissionsGranted is false, so ClickHandler's code 2 shows the permission sheet
        // instead of the action sheet.
        assertTrue(player.optionsSheet.isShowing());
        assertFalse(player.actionSheet.isShowing());
        // On this sheet popupButton2 only closes it, while popupButton1 closes it and asks again,
        // matching ClickHandler's codes 6 and 5.
        player.optionsSheet.findViewById(R.id.popupButton2).performClick();
        assertFalse(player.optionsSheet.isShowing());

        player.ringtoneButton.performClick();
        player.optionsSheet.findViewById(R.id.popupButton1).performClick();
        assertFalse(player.optionsSheet.isShowing());
        assertTrue(opensWriteSettings(player));
    }

    @Test
    public void setAsRingtoneDownloadsTheRingtoneAndSetsIt() {
        writeSettingsAllowed(true);
        // The provider must be in place before the download finishes, so that the finished file
        // can be given a URI.
        Robolectric.setupContentProvider(DownloadsProvider.class, "downloads");
        PlayerActivity player = openPlayer().get();
        player.ringtoneButton.performClick();
        assertTrue(player.actionSheet.isShowing());
        // On the action sheet popupButton2 only closes the sheet. The set button used next also
        // closes it and shows the loading dialog.
        player.actionSheet.findViewById(R.id.popupButton2).performClick();
        assertFalse(player.actionSheet.isShowing());

        player.ringtoneButton.performClick();
        player.actionSheet.findViewById(R.id.popup_action_sheet_button_1).performClick();
        assertFalse(player.actionSheet.isShowing());
        assertTrue(player.loadingDialog.isShowing());
        // The loading dialog's wait ends within 2000 ms, and ActivityTask then closes the dialog
        // and enqueues the request.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertFalse(player.loadingDialog.isShowing());

        ShadowDownloadManager downloads = shadowOf(app().getSystemService(DownloadManager.class));
        // Exactly one request is expected, for the URL the player was opened with, saved in the
        // Ringtones folder as prefix plus number plus .mp3.
        assertEquals(1, downloads.getRequestCount());
        DownloadManager.Request request = downloads.getRequest(0);
        assertEquals(URL, shadowOf(request).getUri().toString());
        assertTrue(shadowOf(request).getDestination().getPath().endsWith("/Ringtones/lerkkui_ringtone_2.mp3"));

        // The host's part: the download finishes and the system says so.
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        // Id 0 is the id the first queued request gets. The broadcast reaches the player's
        // DownloadReceiver only once the looper idles.
        app().sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L));
        shadowOf(Looper.getMainLooper()).idle();
        String ringtone = Settings.System.getString(app().getContentResolver(), Settings.System.RINGTONE);
        // The stored value is the content URI of download 0, resolved through the provider
        // registered above.
        assertTrue(ringtone, ringtone.endsWith("downloads/all_downloads/0"));
        assertEquals("Ringtone set", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aDownloadWithoutAFileSetsNothing() {
        // No downloads provider is set up and the request is never marked successful, so id 0
        // yields no file URI. DownloadReceiver returns before writing the setting or showing a
        // toast.
        writeSettingsAllowed(true);
        PlayerActivity player = openPlayer().get();
        player.ringtoneButton.performClick();
        player.actionSheet.findViewById(R.id.popup_action_sheet_button_1).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));

        app().sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(Settings.System.getString(app().getContentResolver(), Settings.System.RINGTONE));
        assertNull(ShadowToast.getLatestToast());
    }
}
