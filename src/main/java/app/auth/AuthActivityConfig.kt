/*
 * Lets an auth login mode travel in an Android Parcel. The mode is written as its enum name and
 * rebuilt by the creator, so writeToParcel and createFromParcel must stay in step.
 */
package app.auth

import android.os.Parcel
import android.os.Parcelable
import com.talmetec.inreports.ui.auth.LoginMode

data class AuthActivityConfig(val authenticationType: LoginMode) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AuthActivityConfig> = AuthActivityConfigCreator()
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The name is the only field written, so it is the only field read back.
        out.writeString(authenticationType.name)
    }

    override fun describeContents(): Int {
        return 0;
    }

    private class AuthActivityConfigCreator : Parcelable.Creator<AuthActivityConfig> {
        override fun createFromParcel(parcel: Parcel): AuthActivityConfig {
            return AuthActivityConfig(
                LoginMode.valueOf(
                    parcel.readString()!!
                )
            )
        }

        override fun newArray(size: Int): Array<AuthActivityConfig?> {
            return arrayOfNulls(size)
        }
    }
}
