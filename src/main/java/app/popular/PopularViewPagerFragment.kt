/*
 * Hosts the popular tabs: a ViewPager filled by PopularPagerAdapter and a TabLayout labelled from
 * its page titles.
 */
package app.popular

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.binding.AbstractTabbedPagerBinding
import app.click.BaseFragment
import com.talmetec.inreports.R

class PopularViewPagerFragment : BaseFragment<PopularViewModel>() {

    //region Fields

    private lateinit var binding : AbstractTabbedPagerBinding

    //endregion

    //region Lifecycle

    override fun getViewModelClass(): Class<PopularViewModel> = PopularViewModel::class.java

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_popular_viewpager, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Nothing is set up when the fragment has no activity, since the adapter needs a Context
        // and a FragmentManager.
        activity?.let {
            // Keeps two pages on each side of the current one, so nearby tab fragments are not
            // destroyed and re-created while swiping.
            binding.viewPager.offscreenPageLimit = 2
            binding.viewPager.adapter = PopularPagerAdapter(it, it.supportFragmentManager)
            // This runs after the adapter is set, so the tabs are built from getPageTitle.
            binding.tabLayout.setupWithViewPager(binding.viewPager)
        }
    }

    //endregion

    //region Screen Name

    override fun getScreenName(): String = "PopularViewPagerFragment"

    //endregion

}
