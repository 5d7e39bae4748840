/*
 * Shows at most one info card at a time inside a FrameLayout. setState first hides the current
 * card. For loading, error and success states it then builds a new InfoCardView, replaces all of
 * this layout's children with it, and registers a layout listener that slides the card in from the
 * chosen edge. The three branches differ only in dismissDelay: one hour for loading and two
 * seconds for error and success. Any other state, including null, leaves only the hidden old card
 * in place and sets currentCard to null.
 */
package com.talmetec.inreports.common.ui.view.info

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.ui.infocard.InfoCardState
import app.ui.infocard.InfoCardView
import app.ui.infocard.SlideInFromBottomOnLayout
import app.ui.infocard.SlideInFromTopOnLayout
import java.util.concurrent.TimeUnit

class InfoCardDisplayerLayout(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {
    var currentCard: InfoCardView? = null

    fun setState(infoCardState: InfoCardState?) {
        // The unqualified removeAllViews here clears the old card's own children; the card itself
        // stays a child of this layout until a new card replaces it.
        currentCard?.run {
            clearAnimation()
            removeAllViews()
            visibility = GONE
        }

        currentCard = when (infoCardState) {
            is InfoCardState.LoadingState -> {
                InfoCardView(context).apply {
                    state = infoCardState
                    animateFrom = AnimateFrom.TOP
                    // TimeUnit.HOURS.toMillis(1) is 3,600,000 ms, against 2,000 ms for the other
                    // two states.
                    dismissDelay = TimeUnit.HOURS.toMillis(1)
                    clearAnimation()
                    // The qualified this targets the layout, so every child, including the hidden
                    // previous card, is removed and the layout ends up holding exactly one card.
                    this@InfoCardDisplayerLayout.removeAllViews()
                    this@InfoCardDisplayerLayout.addView(this)
                    // animateFrom was just set to TOP, so only the TOP branch runs in this case.
                    when (animateFrom) {
                        AnimateFrom.TOP -> {
                            // Registered after addView, so the listener is called once the
                            // attached card goes through layout.
                            viewTreeObserver.addOnGlobalLayoutListener(
                                SlideInFromTopOnLayout(this, 0L)
                            )
                        }
                        AnimateFrom.BOTTOM -> {
                            viewTreeObserver.addOnGlobalLayoutListener(
                                SlideInFromBottomOnLayout(this, 0L)
                            )
                        }
                    }
                }
            }
            is InfoCardState.ErrorState -> {
                InfoCardView(context).apply {
                    state = infoCardState
                    animateFrom = AnimateFrom.TOP
                    dismissDelay = TimeUnit.SECONDS.toMillis(2)
                    clearAnimation()
                    this@InfoCardDisplayerLayout.removeAllViews()
                    this@InfoCardDisplayerLayout.addView(this)
                    when (animateFrom) {
                        AnimateFrom.TOP -> {
                            viewTreeObserver.addOnGlobalLayoutListener(
                                SlideInFromTopOnLayout(this, 0L)
                            )
                        }
                        AnimateFrom.BOTTOM -> {
                            viewTreeObserver.addOnGlobalLayoutListener(
                                SlideInFromBottomOnLayout(this, 0L)
                            )
                        }
                    }
                }
            }
            is InfoCardState.SuccessState -> {
                InfoCardView(context).apply {
                    state = infoCardState
                    animateFrom = AnimateFrom.TOP
                    dismissDelay = TimeUnit.SECONDS.toMillis(2)
                    clearAnimation()
                    this@InfoCardDisplayerLayout.removeAllViews()
                    this@InfoCardDisplayerLayout.addView(this)
                    when (animateFrom) {
                        AnimateFrom.TOP -> {
                            viewTreeObserver.addOnGlobalLayoutListener(
                                SlideInFromTopOnLayout(this, 0L)
                            )
                        }
                        AnimateFrom.BOTTOM -> {
                            viewTreeObserver.addOnGlobalLayoutListener(
                                SlideInFromBottomOnLayout(this, 0L)
                            )
                        }
                    }
                }
            }
            else -> null
        }
    }
}
