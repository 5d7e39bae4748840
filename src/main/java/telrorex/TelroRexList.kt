package telrorex

import com.talmetec.inreports.data.remote.selfinfo.model.TelroRex

/**
 * Binds the base's type argument to ArrayList<TelroRex>, so callers name one class.
 */
class TelroRexList : tf.a_2<ArrayList<TelroRex>>()
