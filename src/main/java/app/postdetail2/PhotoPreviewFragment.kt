/*
 * Shows one photo item passed in the fragment arguments, through data binding. The layout is
 * inflated in onCreateView, and onViewCreated then binds the item, so the binding field is set
 * before it is used.
 */
package app.postdetail2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.binding.PhotoBinding
import app.click.BaseFragment
import com.talmetec.inreports.R

class PhotoPreviewFragment : BaseFragment<PhotoPreviewViewModel>() {
    private lateinit var binding: PhotoBinding
    private val viewCache: MutableMap<Int, View> = LinkedHashMap()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_photo_preview,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedViewState: Bundle?) {
        // With no arguments or no entry under this key, the binding receives null.
        binding.setPhotoItem(arguments?.getParcelable("KEY_BUNDLE_PHOTO_ITEM"))
        // This applies the binding now rather than on the next frame, so the photo shows at once.
        binding.executePendingBindings()
    }

    override fun getScreenName(): String {
        return "PostDetailPhotoPreviewFragment"
    }

    override fun getViewModelClass(): Class<PhotoPreviewViewModel> {
        return PhotoPreviewViewModel::class.java
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }
}
