/*
 * Drives a profile picture download from the main screen through the app's own UI and its
 * permission flow. Each test signs in, mounts storage and grants the storage permission, then
 * opens its own profile from the Analyze tab's avatar and taps the download icon. It answers the
 * resulting permission request as granted. The download history in the preferences store is seeded
 * beforehand to place the attempt inside or outside the 24 hour window, and is counted afterwards.
 * The first test follows a completed download to the Open tap and the VIEW intent.
 */
package app.downloading

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Environment
import android.preference.PreferenceManager
import analyze.AnalyzeFragment
import app.common.ImageBindingAdapters
import app.torvilio.TorviLioDialogFragment
import app.userprofile.UserProfileFragment
import com.google.gson.Gson
import analyze.SignedInRun
import analyze.tap
import analyze.texts
import androidx.fragment.app.Fragment
import com.talmetec.inreports.ui.main.MainActivity
import download.action.DownloadAction
import download.action.DownloadActionWrapper
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowMediaScannerConnection
import preferences.JsonPreferenceStore
import storage.DownloadResult
import java.io.File
import java.net.URL

/**
 * Downloads from the app (the profile picture from a profile): the file lands in public storage
 * with the server's bytes, is recorded, scanned and opened through the FileProvider; without a
 * subscription the fourth download within 24 hours opens the paywall instead.
 */
@RunWith(RobolectricTestRunner::class)
class DownloadJobTest {
    /**
     * Starts the server and signs in during setUp, and stops the server in tearDown.
     */
    private val session = SignedInRun()
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The download history is kept in the default shared preferences under "DOWNLOAD_ACTION"; the
     * tests seed it and count it through this store.
     */
    private val actions = JsonPreferenceStore<DownloadActionWrapper>(PreferenceManager.getDefaultSharedPreferences(app), Gson())
    /**
     * This is a getter, so the path is resolved at each use, after setUp has set up storage,
     * rather than when the test object is built.
     */
    private val folder get() = File(Environment.getExternalStorageDirectory(), "InReports")

    @Before
    fun setUp() {
        session.start()
        // The device's part: storage is mounted and the user grants the storage permission.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        // Granted on the application, which is what the app checks; the activity's request is
        // still answered in download().
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    @After
    fun tearDown() {
        session.stop()
    }

    /** The tabs opened through the launcher. */
    private fun start(): MainActivity = session.main()

    /**
     * Looks only at top-level fragments and returns null while there is none, so it can be polled
     * inside waitFor without failing.
     */
    private inline fun <reified T : Fragment> MainActivity.shown(): T? =
        supportFragmentManager.fragments.firstOrNull { it is T && it.isVisible } as T?

    private fun downloadedHoursAgo(vararg hours: Long) = actions.put("DOWNLOAD_ACTION", DownloadActionWrapper(
        ArrayList(hours.map { DownloadAction(ImageBindingAdapters.nowUnix() - it * 3600) })))

    /**
     * Reads with an empty list as the default, so a store with nothing in it counts as 0.
     */
    private fun storedDownloads() = actions.get("DOWNLOAD_ACTION", DownloadActionWrapper(arrayListOf()), DownloadActionWrapper::class.java)
        .downloadActionList.size

    private fun openOwnProfile(): Pair<MainActivity, UserProfileFragment> {
        val main = start()
        // The posts count "5" comes from the server's account and shows that the profile numbers
        // have loaded before the avatar is tapped.
        session.waitFor("the account's numbers") { main.shown<AnalyzeFragment>()?.binding?.profileBinding?.postsText?.text?.toString() == "5" }
        main.shown<AnalyzeFragment>()!!.binding.profileBinding.avatarImage.performClick()
        session.waitFor("the profile's info") { main.shown<UserProfileFragment>()?.viewModel?.profileState?.value?.userInfoResource?.data != null }
        return main to main.shown<UserProfileFragment>()!!
    }

    /** Taps the profile picture's download icon; the system asks for the storage permission and the user grants it. */
    private fun download(main: MainActivity, profile: UserProfileFragment) {
        // The previous request is kept so the wait below detects a new request by identity (!==),
        // not merely a non-null one.
        val before = shadowOf(main).lastRequestedPermission
        profile.binding.settingsLayout.performClick()
        session.waitFor("the permission request") { shadowOf(main).lastRequestedPermission.let { it != null && it !== before } }
        val request = shadowOf(main).lastRequestedPermission
        // Answers every requested permission as granted; a request for one permission gets an
        // array holding a single PERMISSION_GRANTED.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
    }

    /**
     * The download sheet, if it is attached; null once it has closed.
     */
    private fun MainActivity.sheet() = supportFragmentManager.fragments.firstOrNull { it is DownloadingFragment } as DownloadingFragment?

    @Test
    fun theProfilePictureIsStoredWithTheServersBytesRecordedScannedAndOpened() {
        val (main, profile) = openOwnProfile()
        download(main, profile)
        session.waitFor("the download") { main.sheet()?.viewModel?.viewState?.value?.downloadResult is DownloadResult.Completed }
        val sheet = main.sheet()!!
        // single() also asserts that a profile picture download yields exactly one file.
        val file = (sheet.viewModel.viewState.value!!.downloadResult as DownloadResult.Completed).items.single()
        assertEquals(folder, File(file.filePath).parentFile)
        // The expected bytes are fetched again from the file's URL on the server and compared with
        // the saved file.
        assertArrayEquals(URL(file.url).readBytes(), File(file.filePath).readBytes())
        assertEquals(1, storedDownloads())
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(file.filePath))

        // The finished sheet shows the result and the Open button, which the user taps.
        session.waitFor("the finished sheet") { texts(sheet.binding.root).containsAll(listOf("Download complete.", "Open")) }
        // Delivered through the window as a real touch, so it reaches whichever clickable view
        // encloses rootContainer.
        tap(sheet.binding.rootContainer)
        session.waitFor("the file opened") { shadowOf(main).peekNextStartedActivity()?.action == Intent.ACTION_VIEW }
        val open = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, open.action)
        // The file is exposed through the app's FileProvider authority, under the InReports folder
        // of external storage.
        assertEquals("content://com.talmetec.inreports.provider/external/InReports/${File(file.filePath).name}", open.data.toString())
    }

    @Test
    fun aFourthDownloadWithin24HoursOpensThePaywallAndWritesNothing() {
        // Three downloads within the last three hours, so this fourth one falls inside the 24 hour
        // window.
        downloadedHoursAgo(1, 2, 3)
        val (main, profile) = openOwnProfile()
        download(main, profile)
        session.waitFor("the paywall") { main.supportFragmentManager.fragments.any { it is TorviLioDialogFragment } }
        session.waitFor("the sheet to close") { main.sheet() == null }
        // listFiles gives null when the folder was never created, and isNullOrEmpty accepts that
        // case as well as an empty folder.
        assertTrue(folder.listFiles().isNullOrEmpty())
        assertEquals(3, storedDownloads())
    }

    @Test
    fun aFourthDownloadAfterTheOldestAgedPast24HoursIsAllowed() {
        // The 25 hour old entry lies outside the window, leaving only two recent downloads, so the
        // download proceeds. The stored count reaches 4 because that old entry stays in the list.
        downloadedHoursAgo(1, 2, 25)
        val (main, profile) = openOwnProfile()
        download(main, profile)
        session.waitFor("the download") { main.sheet()?.viewModel?.viewState?.value?.downloadResult is DownloadResult.Completed }
        assertEquals(1, folder.listFiles()!!.size)
        assertEquals(4, storedDownloads())
    }
}
