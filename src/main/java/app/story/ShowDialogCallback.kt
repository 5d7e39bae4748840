package app.story

import androidx.fragment.app.Fragment
import app.downloading.DownloadData
import app.downloading.DownloadingFragment
import com.afollestad.assent.AssentResult

/**
 * Runs once the storage permission is granted: shows the download sheet for [downloadData] on the
 * activity's fragment manager. Story, post and profile downloads all go through it.
 */
class ShowDialogCallback(private val downloadData: DownloadData, private val fragment: Fragment) :
    (AssentResult) -> Unit {

    override fun invoke(result: AssentResult) {
        DownloadingFragment.newInstance(downloadData)
            .show(fragment.requireActivity().supportFragmentManager, "")
    }
}
