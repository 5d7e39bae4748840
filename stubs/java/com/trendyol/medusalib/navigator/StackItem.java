// Stand-in for Trendyol Medusa's StackItem (see MultipleStackNavigator.kt here): the tag of one
// fragment on a tab's stack, Parcelable so MainActivity can save the stacks.
package com.trendyol.medusalib.navigator;

import android.os.Parcel;
import android.os.Parcelable;

public final class StackItem implements Parcelable {
    public final String fragmentTag;

    public StackItem(String fragmentTag) {
        this.fragmentTag = fragmentTag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(fragmentTag);
    }

    public static final Creator<StackItem> CREATOR = new Creator<StackItem>() {
        @Override
        public StackItem createFromParcel(Parcel in) {
            return new StackItem(in.readString());
        }

        @Override
        public StackItem[] newArray(int size) {
            return new StackItem[size];
        }
    };
}
