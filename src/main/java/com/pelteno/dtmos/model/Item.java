/*
 * Immutable pair of strings that can travel in Bundles and Intents through Parcelable:
 * writeToParcel writes name then detail, and CREATOR reads them back in that same order.
 */
package com.pelteno.dtmos.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One row of the training-information tabs: a training kind and its duration text.
 */
public class Item implements Parcelable {

    private final String name;
    private final String detail;

    public Item(String name, String detail) {
        this.name = name;
        this.detail = detail;
    }

    public String getName() {
        return name;
    }

    public String getDetail() {
        return detail;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(detail);
    }

    public static final Parcelable.Creator<Item> CREATOR = new Parcelable.Creator<Item>() {
        @Override
        public Item createFromParcel(Parcel source) {
            // Java evaluates arguments left to right, so the first readString fills name and the
            // second fills detail; swapping the write order would swap the fields.
            return new Item(source.readString(), source.readString());
        }

        @Override
        public Item[] newArray(int size) {
            return new Item[size];
        }
    };
}
