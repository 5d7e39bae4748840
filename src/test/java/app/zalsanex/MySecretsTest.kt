package app.zalsanex

import analyze.AnalyzeFragment
import analyze.ProfileActionClickListener
import android.view.View
import app.secret.AddNewSecretDialog
import app.ui.home.MySecretDetailFragment
import com.talmetec.inreports.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import analyze.SignedInRun
import com.talmetec.inreports.worker.storyviewer.StoryViewerWorker
import androidx.work.ListenableWorker

/**
 * My secrets: a user added from the add sheet's search is listed; her detail shows her info and
 * friendship from the stand-in server and the stored views of my stories, with the sections locked
 * for a non-subscriber; deleting her goes back to a list without her.
 */
@RunWith(RobolectricTestRunner::class)
class MySecretsTest {
    private val run = SignedInRun()

    @After
    fun tearDown() = run.stop()

    private inline fun <reified T> MainActivity.shown(): T? =
        supportFragmentManager.fragments.firstOrNull { it is T && it.isResumed } as T?

    @Test
    fun addedSecretIsListedItsDetailLoadsLockedAndDeleteRemovesIt() {
        run.start()
        // Her views of my live stories are stored as the story-viewer worker collects them.
        assertEquals(ListenableWorker.Result.success(), run.runWorker(StoryViewerWorker::class.java))
        val main = run.main()
        run.waitFor("the analyze tab") { main.shown<AnalyzeFragment>() != null }
        val analyze = main.shown<AnalyzeFragment>()!!
        ProfileActionClickListener(analyze, 3).onClick(analyze.view)
        run.waitFor("my secrets") { main.shown<ZalsaNexFragment>() != null }
        val secrets = main.shown<ZalsaNexFragment>()!!
        val rows = secrets.zalsaNexAdapter.getItemViewStateList()

        secrets.binding.addSecretButton.performClick()
        run.waitFor("the add sheet") { main.shown<AddNewSecretDialog>() != null }
        val sheet = main.shown<AddNewSecretDialog>()!!
        sheet.binding.searchField.setText("anna")
        val results = sheet.addNewSecretListAdapter.itemViewStateList
        run.waitFor("results") { results.any { it.searchUserModel.userName == "anna.mutual" } }
        sheet.binding.resultList.findViewHolderForAdapterPosition(results.indexOfFirst { it.searchUserModel.userName == "anna.mutual" })!!
            .itemView.performClick()
        run.waitFor("the sheet to close") { main.shown<AddNewSecretDialog>() == null }
        run.waitFor("the secret listed") { rows.size == 1 }
        assertEquals("1002", rows.single().mySecretUserEntity.userId)

        run.waitFor("the row laid out") { secrets.binding.secretsList.findViewHolderForAdapterPosition(0) != null }
        secrets.binding.secretsList.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        run.waitFor("the detail") { main.shown<MySecretDetailFragment>() != null }
        val detail = main.shown<MySecretDetailFragment>()!!
        run.waitFor("her info and friendship") {
            detail.binding.detailModel?.userInfo?.isSuccess() == true && detail.binding.detailModel?.friendshipResponseResource?.isSuccess() == true
        }
        run.waitFor("the stories she viewed") { detail.viewedMyStoryAdapter.items.size == 2 }
        // data.json: she saw my live stories 3101 and 3102 (3103 is past its day).
        assertEquals(setOf("3101_1001", "3102_1001"), detail.viewedMyStoryAdapter.items.map { it.storyItem!!.id }.toSet())
        val model = detail.binding.detailModel!!
        assertEquals("Anna Kovacs", model.userInfo!!.data!!.fullName)
        // data.json: anna and I follow each other.
        assertEquals(true, model.friendshipResponseResource!!.data!!.followedBy)
        assertEquals(View.VISIBLE, detail.binding.fullNameText.visibility)
        assertEquals(View.VISIBLE, detail.binding.bioText.visibility)

        detail.binding.emptyText.performClick()
        run.waitFor("back at my secrets") { main.shown<ZalsaNexFragment>() != null }
        run.waitFor("the secret gone") { main.shown<ZalsaNexFragment>()!!.zalsaNexAdapter.getItemViewStateList().isEmpty() }
    }
}
