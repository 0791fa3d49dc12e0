/*
 * Carries four strings (version, package path, size and contexts) and can be passed between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor must handle the
 * four strings in the same order.
 */
package com.velrarix.ihairhelmet4.model.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class HelmetFirmwareBean implements Parcelable {

    /**
     * version : 2.2
     * packages : folder/fedjegjhhhgbjkm.bin
     * size : 43
     */

    private String version;
    private String packages;
    /**
     * size is a String; the sample value 43 arrives as text, so parse it before comparing sizes.
     */
    private String size;
    private String contexts;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getPackages() {
        return packages;
    }

    public void setPackages(String packages) {
        this.packages = packages;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }


    public String getContexts() {
        return contexts;
    }

    public void setContexts(String contexts) {
        this.contexts = contexts;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel carries only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes in the order version, packages, size, contexts, and the constructor reads in that
        // same order. Swapping either side silently puts one string into another field.
        dest.writeString(this.version);
        dest.writeString(this.packages);
        dest.writeString(this.size);
        dest.writeString(this.contexts);
    }

    protected HelmetFirmwareBean(Parcel in) {
        this.version = in.readString();
        this.packages = in.readString();
        this.size = in.readString();
        this.contexts = in.readString();
    }

    /**
     * The Parcelable system uses this creator to rebuild instances through the protected Parcel
     * constructor and to allocate arrays of the requested size.
     */
    public static final Creator<HelmetFirmwareBean> CREATOR = new Creator<HelmetFirmwareBean>() {
        @Override
        public HelmetFirmwareBean createFromParcel(Parcel source) {
            return new HelmetFirmwareBean(source);
        }

        @Override
        public HelmetFirmwareBean[] newArray(int size) {
            return new HelmetFirmwareBean[size];
        }
    };
}
