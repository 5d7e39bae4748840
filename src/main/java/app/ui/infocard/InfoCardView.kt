/*
 * A layout that shows one of three bindings chosen by InfoCardState and holds the timing that the
 * slide listeners read. Setting state clears the children and attaches the matching binding's
 * root. The layout listeners slide the card in by its measured height over slideDuration, then the
 * SlideUp or SlideDown listener waits dismissDelay before sliding it back out.
 */
package app.ui.infocard

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import app.binding.PromoCardBinding
import app.binding.TitleItemBinding
import app.binding.TitleTextBinding
import app.common.inflateBindingOptional
import com.talmetec.inreports.R
import com.talmetec.inreports.common.ui.view.info.AnimateFrom
import java.util.concurrent.TimeUnit

class InfoCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, null, defStyleAttr) {

    /**
     * The bindings are created by property initializers during construction and reused on every
     * state change.
     */
    val errorView = inflateBindingOptional<PromoCardBinding>(R.layout.include_info_card_error)
    val loadingView = inflateBindingOptional<TitleTextBinding>(R.layout.include_info_card_loading)
    val successView = inflateBindingOptional<TitleItemBinding>(R.layout.include_info_card_success)

    var animateFrom: AnimateFrom = AnimateFrom.TOP

    /**
     * The pause between the end of the slide-in and the start of the slide-out: 3000 ms.
     */
    var dismissDelay: Long = TimeUnit.SECONDS.toMillis(3)

    /**
     * 300 ms; converting milliseconds to milliseconds leaves the value unchanged.
     */
    val slideDuration: Long = TimeUnit.MILLISECONDS.toMillis(300)

    init {
        // Starts invisible, so the card isn't shown in place before a slide-in listener sets it
        // VISIBLE.
        visibility = View.INVISIBLE
    }

    var state: InfoCardState? = null
        set(state) {
        // Clearing first keeps only one state's layout attached at a time; a null state leaves the
        // card empty.
        removeAllViews()
        when (state) {
            is InfoCardState.LoadingState -> {
                loadingView.setTextModel(state)
                successView.executePendingBindings()
                addView(loadingView.root)
            }
            is InfoCardState.ErrorState -> {
                errorView.setData(state)
                successView.executePendingBindings()
                addView(errorView.root)
            }
            is InfoCardState.SuccessState -> {
                successView.setModel(state)
                // Running pending bindings here gives the view its data before it is added.
                successView.executePendingBindings()
                addView(successView.root)
            }
            null -> {}
        }
    }


}
