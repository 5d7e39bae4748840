/*
 * Holds a private list of model codes and exposes a mutable list of density labels through
 * dpiOptions.
 */
package app.device

import android.content.Context

class DeviceDensityInfo(val context: Context) {

    private val nexus5Options = arrayOf("GT-N7000", "SM-N9000", "GT-I9220", "GT-I9100")
    private val nexus5OptionsList: ArrayList<String> = arrayListOf(*nexus5Options)
    private val nexus5Dpi = arrayOf("120dpi", "160dpi", "320dpi", "240dpi")
    val dpiOptions: ArrayList<String> = arrayListOf(*nexus5Dpi)


}
