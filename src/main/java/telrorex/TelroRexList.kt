package telrorex

import com.google.gson.reflect.TypeToken
import com.talmetec.inreports.data.remote.selfinfo.model.TelroRex

/**
 * Binds the base's type argument to ArrayList<TelroRex>, so callers name one class.
 */
class TelroRexList : TypeToken<ArrayList<TelroRex>>()
